/*
 * Binds a schedule item view model to a card that shows a type label, start and end times with
 * status-based colors, and an error image and message. Changes on seven observables arrive through
 * onFieldChange and set one dirty bit each, while setViewModel and invalidateAll set 0x80 and
 * 0x100. executeBindings takes and clears the bits, re-reads the observables whose masks match,
 * and re-registers listeners on them. It then pushes text, visibility, colors, backgrounds and
 * click listeners to the views. There are no included layouts, so no child bindings are run.
 */
package app.ui.binding;

import androidx.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class ScheduleInfoBinding extends ScheduleBindingBase {

  /**
   * Null because this layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Lists four containers that are found by resource id, at slots 10 to 13.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView titleText;
  /**
   * Dirty bits: 0x1 type label, 0x2 end time, 0x4 has-error flag, 0x8 start status, 0x10 start
   * time, 0x20 end status, 0x40 error message, 0x80 view model replaced, 0x100 full rebind.
   */
  private long mDirtyFlags;

  public ScheduleInfoBinding(
      @Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings fills a 14-slot array, with the root at slot 0, the title at slot 1 and the base
    // class views in the other slots.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes,
            sViewsWithIds));
  }

  private ScheduleInfoBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] bindings) {
    // 7 matches the local field ids 0 to 6 used by onFieldChange and updateRegistration.
    super(bindingComponent, root, 7,
        (android.widget.ImageView) bindings[8],
        (android.widget.LinearLayout) bindings[11],
        (android.widget.LinearLayout) bindings[10],
        (android.widget.LinearLayout) bindings[13],
        (android.widget.LinearLayout) bindings[12],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[2],
        (android.view.View) bindings[7],
        (android.view.View) bindings[4]
    );
    // Starts with every bit set, and invalidateAll below narrows this to 0x100.
    this.mDirtyFlags = -1;
    // Clears the tags that mapBindings used to locate these views.
    this.imageView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.headerText.setTag(null);
    this.detailText.setTag(null);
    this.actionText.setTag(null);
    this.priceText.setTag(null);
    this.totalText.setTag(null);
    this.separatorView.setTag(null);
    this.backgroundView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Only the binding's own flags count, since it holds no child bindings.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x100 is part of every mask in executeBindings, so this bit alone makes the next pass
      // rebind every view.
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Going by the updateRegistration calls in executeBindings, local id 0 is the type label, 1
    // the end time, 2 the has-error flag, 3 the start status, 4 the start time, 5 the end status
    // and 6 the error message.
    switch (localFieldId) {
      case 0:
        return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1:
        return onChangeHeader((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2:
        return onChangeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3:
        return onChangeStartsHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4:
        return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5:
        return onChangeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6:
        return onChangeEndsHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object object) {
    boolean variableSet = true;
    // 22 is the only variable id this layout takes; any other id returns false.
    if (22 == variableId) {
      setViewModel((app.schedule2.ScheduleItemViewModel2) object);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable final app.schedule2.ScheduleItemViewModel2 viewModel) {
    // The view model is kept in the base class field includedLayout, which executeBindings reads.
    this.includedLayout = viewModel;
    synchronized (this) {
      // Bit 0x80 is part of every data mask, so all seven observables and both click actions are
      // re-read from the new model.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared under one lock, so changes that land during the pass
    // trigger a later pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.schedule2.ScheduleItemViewModel2 includedLayout = this.includedLayout;
    // These are the defaults when the view model or an observable is null: strings are null and
    // the error flag is false.
    java.lang.String viewModelGetErrorMessageGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelGetEndStatus = null;
    java.lang.String viewModelGetTypeLabelGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelGetTypeLabel = null;
    java.lang.String viewModelGetStartStatusGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelGetHasError = null;
    java.lang.Boolean viewModelGetHasErrorGet = null;
    boolean viewModelGetHasErrorGetBoolean = false;
    androidx.databinding.ObservableField<java.lang.String> viewModelGetEndTime = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelGetStartStatus = null;
    java.lang.String viewModelGetEndStatusGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelGetStartTime = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelGetErrorMessage = null;
    actions.ClickAction viewModelGetEndClickAction = null;
    java.lang.String viewModelGetEndTimeGet = null;
    java.lang.String viewModelGetStartTimeGet = null;
    actions.ClickAction viewModelGetStartClickAction = null;

    // 0x1ff covers all nine bits.
    if ((dirtyFlags & 0x1ffL) != 0) {


      // Mask 0x181 means the type label, a new view model, or a full rebind.
      if ((dirtyFlags & 0x181L) != 0) {

        if (includedLayout != null) {
          // read viewModel.typeLabel
          viewModelGetTypeLabel = includedLayout.getTypeLabel();
        }
        updateRegistration(0, viewModelGetTypeLabel);


        if (viewModelGetTypeLabel != null) {
          // read viewModel.typeLabel.get()
          viewModelGetTypeLabelGet = viewModelGetTypeLabel.get();
        }
      }
      // Mask 0x180 has no observable bit. The two click actions come from plain getters, so they
      // are re-read only when the view model is replaced or everything is invalidated.
      if ((dirtyFlags & 0x180L) != 0) {

        if (includedLayout != null) {
          // read viewModel.startClickAction
          viewModelGetStartClickAction = includedLayout.getStartClickAction();
          // read viewModel.endClickAction
          viewModelGetEndClickAction = includedLayout.getEndClickAction();
        }
      }
      // Mask 0x182 means the end time.
      if ((dirtyFlags & 0x182L) != 0) {

        if (includedLayout != null) {
          // read viewModel.endTime
          viewModelGetEndTime = includedLayout.getEndTime();
        }
        updateRegistration(1, viewModelGetEndTime);


        if (viewModelGetEndTime != null) {
          // read viewModel.endTime.get()
          viewModelGetEndTimeGet = viewModelGetEndTime.get();
        }
      }
      // Mask 0x184 means the has-error flag.
      if ((dirtyFlags & 0x184L) != 0) {

        if (includedLayout != null) {
          // read viewModel.getHasError()
          viewModelGetHasError = includedLayout.getHasError();
        }
        updateRegistration(2, viewModelGetHasError);


        if (viewModelGetHasError != null) {
          // read viewModel.getHasError().get()
          viewModelGetHasErrorGet = viewModelGetHasError.get();
        }
        // safeUnbox turns a null Boolean, whether from a missing field or an unset value, into
        // false.
        viewModelGetHasErrorGetBoolean = ViewDataBinding.safeUnbox(viewModelGetHasErrorGet);
      }
      // Mask 0x188 means the start status.
      if ((dirtyFlags & 0x188L) != 0) {

        if (includedLayout != null) {
          // read viewModel.startStatus
          viewModelGetStartStatus = includedLayout.getStartStatus();
        }
        updateRegistration(3, viewModelGetStartStatus);


        if (viewModelGetStartStatus != null) {
          // read viewModel.startStatus.get()
          viewModelGetStartStatusGet = viewModelGetStartStatus.get();
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {

        if (includedLayout != null) {
          // read viewModel.startTime
          viewModelGetStartTime = includedLayout.getStartTime();
        }
        updateRegistration(4, viewModelGetStartTime);


        if (viewModelGetStartTime != null) {
          // read viewModel.startTime.get()
          viewModelGetStartTimeGet = viewModelGetStartTime.get();
        }
      }
      // Mask 0x1a0 means the end status.
      if ((dirtyFlags & 0x1a0L) != 0) {

        if (includedLayout != null) {
          // read viewModel.endStatus
          viewModelGetEndStatus = includedLayout.getEndStatus();
        }
        updateRegistration(5, viewModelGetEndStatus);


        if (viewModelGetEndStatus != null) {
          // read viewModel.endStatus.get()
          viewModelGetEndStatusGet = viewModelGetEndStatus.get();
        }
      }
      // Mask 0x1c0 means the error message.
      if ((dirtyFlags & 0x1c0L) != 0) {

        if (includedLayout != null) {
          // read viewModel.errorMessage
          viewModelGetErrorMessage = includedLayout.getErrorMessage();
        }
        updateRegistration(6, viewModelGetErrorMessage);


        if (viewModelGetErrorMessage != null) {
          // read viewModel.errorMessage.get()
          viewModelGetErrorMessageGet = viewModelGetErrorMessage.get();
        }
      }
    }
    // The same error flag drives the visibility of both the image and the message text.
    if ((dirtyFlags & 0x184L) != 0) {

      this.imageView.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(viewModelGetHasErrorGetBoolean));
      this.actionText.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(viewModelGetHasErrorGetBoolean));
    }
    if ((dirtyFlags & 0x181L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGetTypeLabelGet);
    }
    // The end click action goes on headerText and the start click action goes on priceText.
    // RecyclerViewBindings builds each listener from an action that may be null.
    if ((dirtyFlags & 0x180L) != 0) {

      this.headerText.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(viewModelGetEndClickAction));
      this.priceText.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(viewModelGetStartClickAction));
    }
    // headerText shows the end time.
    if ((dirtyFlags & 0x182L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelGetEndTimeGet);
    }
    // The end status recolors headerText and detailText and sets the background of separatorView.
    // For example, when only the end status changes it sets bit 0x20, so just this block and the
    // read under 0x1a0 run.
    if ((dirtyFlags & 0x1a0L) != 0) {

      app.stores.schedule.ViewStateHelper.setTextColorByState(this.headerText, viewModelGetEndStatusGet);
      app.stores.schedule.ViewStateHelper.setTextColorByState(this.detailText, viewModelGetEndStatusGet);
      app.stores.schedule.ViewStateHelper.setBackgroundByState(this.separatorView, viewModelGetEndStatusGet);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, viewModelGetErrorMessageGet);
    }
    // priceText shows the start time, and its color comes from the start status block below.
    if ((dirtyFlags & 0x190L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelGetStartTimeGet);
    }
    // The start status recolors priceText and totalText and sets the background of backgroundView.
    if ((dirtyFlags & 0x188L) != 0) {

      app.stores.schedule.ViewStateHelper.setTextColorByState(this.priceText, viewModelGetStartStatusGet);
      app.stores.schedule.ViewStateHelper.setTextColorByState(this.totalText, viewModelGetStartStatusGet);
      app.stores.schedule.ViewStateHelper.setBackgroundByState(this.backgroundView, viewModelGetStartStatusGet);
    }
  }

  /**
   * Each handler reacts only to property id 0. It sets its bit under the lock and returns true so
   * that a rebind is scheduled.
   */
  private boolean onChangeHeader(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  private boolean onChangeStartsHour(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    return true;
  }

  private boolean onChangeVisible(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    return true;
  }

  private boolean onChangeEndsHour(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x40L;
    }
    return true;
  }

  private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  private boolean onChangeDescription(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    return true;
  }

  static {
    // There are no includes, so only the four id-based containers need a lookup table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout, 10);
    sViewsWithIds.put(R.id.layout_info_extend_schedule, 11);
    sViewsWithIds.put(R.id.linearLayout_starts_hour, 12);
    sViewsWithIds.put(R.id.linearLayout_ends_hour, 13);
  }
}
