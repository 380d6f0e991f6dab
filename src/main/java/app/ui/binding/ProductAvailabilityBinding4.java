/*
 * Binds one menu item row to a MenuItemViewModel: six observables from the view model feed a logo
 * image, four texts and a switch, and switch toggles are sent back through setActivated. Changes
 * arrive three ways, each setting bits in dirtyFlags under the object lock: onFieldChange for a
 * registered observable, setViewModel for a new model, and invalidateAll for a full refresh.
 * requestRebind then schedules executeBindings, which takes and clears the bits. It re-reads and
 * re-registers only the observables whose masks match, then updates only the matching views. The
 * switch listener is built once in the constructor and installed on full refreshes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.storemenu.availability.MenuItemViewModel;
import callback.CheckedChangeHandler;

public class ProductAvailabilityBinding4 extends SwitchSettingsBinding2 implements CheckedChangeHandler.CheckedCallback {

  /**
   * There are no included layouts, so mapBindings has no child bindings to create.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Keyed by view id; both entries name views that are only handed to the superclass and are never
   * bound to data in this class.
   */
  private static final SparseIntArray viewIdIndexes = new SparseIntArray();
  static {
    viewIdIndexes.put(R.id.textView_turn_off_since_title, 7);
    viewIdIndexes.put(R.id.textView_available_since_title, 8);
  }
  // views
  private final TextView availableSinceText;
  private final SwitchCompat availableSwitch;
  private final ConstraintLayout rootLayout;
  /**
   * Created once and kept for the binding's life; executeBindings reinstalls this same instance on
   * every full refresh.
   */
  private final CompoundButton.OnCheckedChangeListener checkedListener;
  // dirty flags: bits 0-5 observable fields, bit 6 view model, bit 7 listener setup
  private long dirtyFlags = -1L;

  public ProductAvailabilityBinding4(DataBindingComponent bindingComponent, View root) {
    // 9 is the size of the bindings array, one slot for each index from 0 to 8 used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, viewIdIndexes));
  }

  private ProductAvailabilityBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Six observable fields are tracked; the bindings array indices match the layout's view order,
    // with indices 7 and 8 coming from viewIdIndexes rather than binding tags.
    super(bindingComponent, root, 6
        , null
        , (ImageView) bindings[1]
        , null
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , null
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        );
    // This clears the tags that mapBindings used to find each view, giving the tag slot back to
    // the view; the root instead gets this binding as its tag through setRootTag.
    this.logoImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.availableSinceText = (TextView) bindings[5];
    this.availableSinceText.setTag(null);
    this.availableSwitch = (SwitchCompat) bindings[6];
    this.availableSwitch.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    this.valueText.setTag(null);
    // Source id 1 is passed back to onCheckedChanged; the view model is read at callback time, so
    // a later setViewModel needs no new listener.
    this.checkedListener = new CheckedChangeHandler(this, 1);
    setRootTag(root);
    // The constructor ends by scheduling the first pass, so the views are filled and the listener
    // installed without a caller having to ask.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 7 is set, yet every mask in executeBindings includes 0x80 (0xc1, 0xc2 and so
        // on), so a full invalidate still refreshes every view and reinstalls the listener.
        dirtyFlags = 0x80L;
    }
    // Schedules executeBindings rather than running it now, so several invalidations before the
    // next frame share one pass.
    requestRebind();
  }

  /**
   * With no included bindings, pending work means only that some dirty bit is still set.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (22 == variableId) {
      setViewModel((MenuItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MenuItemViewModel ViewModel) {
    // Assigned before the dirty bit is set, so the pass that follows reads the new model.
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 6 is also part of every field mask, so a new view model re-reads and re-registers all
      // six observables.
      dirtyFlags |= 0x40L;
    }
    // Tells observers of this binding that the viewModel property changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings; slot 0 is
    // registered with the image URL, slot 5 with the title, so the handler names do not match what
    // they watch.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleText((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeSwitchChecked((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeStatusText((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeAvailableText((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeOffText((ObservableField<String>) object, fieldId);
      case 5 :
        return onChangeTurnOffText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  /**
   * Slot 0 holds the image URL; its bit 0x1 leads to the logo image being reloaded.
   */
  private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
    // fieldId 0 means the whole observable changed; other property ids are ignored and return
    // false so no rebind is scheduled.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 holds the enabled flag, and bit 0x2 refreshes the switch's checked state.
   */
  private boolean onChangeSwitchChecked(ObservableBoolean SwitchChecked, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 holds the description, and bit 0x4 refreshes subtitleText.
   */
  private boolean onChangeStatusText(ObservableField<String> StatusText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 holds the override-suspend-until text, and bit 0x8 refreshes availableSinceText.
   */
  private boolean onChangeAvailableText(ObservableField<String> AvailableText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 holds the suspended-until text, and bit 0x10 refreshes valueText.
   */
  private boolean onChangeOffText(ObservableField<String> OffText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5 holds the title, and bit 0x20 refreshes detailText.
   */
  private boolean onChangeTurnOffText(ObservableField<String> TurnOffText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock so changes arriving during this pass set
    // fresh bits and schedule another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelTurnOffTextGet = null;
    java.lang.String viewModelStatusTextGet = null;
    java.lang.String viewModelAvailableTextGet = null;
    java.lang.String viewModelOffTextGet = null;
    // Read once, so every getter in this pass uses the same model even if setViewModel runs
    // meanwhile.
    MenuItemViewModel viewModel = this.viewModel;
    // These defaults stand for a missing model or observable: the texts are set to null and the
    // switch to unchecked.
    boolean viewModelSwitchCheckedGet = false;
    java.lang.String imageUrlValue = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelAvailableText = null;
    androidx.databinding.ObservableBoolean viewModelSwitchChecked = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelOffText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTurnOffText = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;

    // 0xff covers the six field bits plus the view model and invalidate bits; with none set, no
    // getter runs and no view is touched.
    if ((dirtyFlags & 0xffL) != 0) {
      // Each block tests its own field bit plus 0xc0. After setViewModel the flags are 0x40, which
      // matches all six masks, so every observable is fetched and registered again. A change to
      // the image URL alone gives 0x01, so only this block and the image load below run.
      if ((dirtyFlags & 0xc1L) != 0) {
          if (viewModel != null) {
            viewModelImageUrl = viewModel.getImageUrl();
          }
          // Registration runs even when the observable is null so an earlier registration in this
          // slot is dropped when the view model goes away.
          updateRegistration(0, viewModelImageUrl);
          if (viewModelImageUrl != null) {
            imageUrlValue = viewModelImageUrl.get();
          }
      }
      if ((dirtyFlags & 0xc2L) != 0) {
          if (viewModel != null) {
            viewModelSwitchChecked = viewModel.getEnabled();
          }
          updateRegistration(1, viewModelSwitchChecked);
          if (viewModelSwitchChecked != null) {
            viewModelSwitchCheckedGet = viewModelSwitchChecked.get();
          }
      }
      if ((dirtyFlags & 0xc4L) != 0) {
          if (viewModel != null) {
            viewModelStatusText = viewModel.getDescription();
          }
          updateRegistration(2, viewModelStatusText);
          if (viewModelStatusText != null) {
            viewModelStatusTextGet = viewModelStatusText.get();
          }
      }
      if ((dirtyFlags & 0xc8L) != 0) {
          if (viewModel != null) {
            viewModelAvailableText = viewModel.getOverrideSuspendUntil();
          }
          updateRegistration(3, viewModelAvailableText);
          if (viewModelAvailableText != null) {
            viewModelAvailableTextGet = viewModelAvailableText.get();
          }
      }
      if ((dirtyFlags & 0xd0L) != 0) {
          if (viewModel != null) {
            viewModelOffText = viewModel.getSuspendedUntil();
          }
          updateRegistration(4, viewModelOffText);
          if (viewModelOffText != null) {
            viewModelOffTextGet = viewModelOffText.get();
          }
      }
      if ((dirtyFlags & 0xe0L) != 0) {
          if (viewModel != null) {
            viewModelTurnOffText = viewModel.getTitle();
          }
          updateRegistration(5, viewModelTurnOffText);
          if (viewModelTurnOffText != null) {
            viewModelTurnOffTextGet = viewModelTurnOffText.get();
          }
      }
    }
    if ((dirtyFlags & 0xc1L) != 0) {
        // A null URL, from a missing view model or field, is passed on with the empty product
        // drawable as the fallback.
        app.ui.bindings.VisibilityUtils.loadImage(this.logoImage, imageUrlValue, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.ic_empty_product));
    }
    if ((dirtyFlags & 0xc8L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableSinceText, viewModelAvailableTextGet);
    }
    // The adapter calls setChecked only when the state differs. On the first full pass this runs
    // before the listener below is installed, so checkedListener does not send the initial state
    // to setActivated. On later passes, a change that comes from the model does go through it.
    if ((dirtyFlags & 0xc2L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.availableSwitch, viewModelSwitchCheckedGet);
    }
    // Only a full invalidate reinstalls the checked listener; setting a view model alone leaves it
    // in place.
    if ((dirtyFlags & 0x80L) != 0) {
        // The null inverse listener means the switch has no two-way binding attribute, so toggles
        // reach the model only through onCheckedChanged.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.availableSwitch, this.checkedListener, null);
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelStatusTextGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelTurnOffTextGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelOffTextGet);
    }
  }

  @Override
  public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // Read once, so the null check and the call see the same model; sourceId and the button are
    // not used.
    MenuItemViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // callbackArg_1 is the switch's new checked state. With no model bound, a toggle changes
      // only the switch itself.
      viewModel.setActivated(callbackArg_1);
    }
  }
}
