/*
 * Binds an order-tracking view model to a release screen with a map, a footer, a fallback area, a
 * progress overlay and four included child layouts. Observable changes arrive through
 * onFieldChange, which sets one bit in mDirtyFlags per observable, while setViewModel and
 * invalidateAll set bits 0x40 and 0x80. executeBindings takes and clears those bits, re-reads only
 * the observables whose masks match, re-registers listeners on them, pushes values to views and
 * child bindings, and then runs the children. Clicks go through five ClickHandler listeners that
 * call back into onClick with a source id, and each id is routed to one view model action.
 */
package app.ui.binding;

import androidx.databinding.ObservableField;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valvavan.restaurants.R;

import callback.ClickHandler;

public class ReleaseRtLayoutBinding extends MapViewBinding implements ClickHandler.ClickListener {

  /**
   * Built once in the static block, this tells mapBindings which of the 23 slots hold included
   * layouts and which parent slot each one sits under.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Lists the views that are found by resource id rather than by binding tag, mapped to slots 15
   * through 22.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * Each of the four included child bindings receives every invalidateAll, setLifecycleOwner and
   * executeBindings pass that this binding makes, and each is counted in hasPendingBindings.
   */
  @NonNull
  private final LoadingBinding loadingBinding;
  @NonNull
  private final LinearLayout profileContainer;
  @NonNull
  private final ItemBaseBinding profileBinding;
  @NonNull
  private final AbstractViewModelBinding rtInStoreBinding;
  @NonNull
  private final ViewStateBinding rtInWayBinding;
  @NonNull
  private final LinearLayout stepsContainer;
  @NonNull
  private final LinearLayout cancelContainer;
  @NonNull
  private final LinearLayout stepsTwoContainer;
  @NonNull
  private final LinearLayout helpContainer;
  /**
   * There are five click listeners, each a ClickHandler carrying a source id from 1 to 5. onClick
   * receives that id back and uses it to pick the view model call.
   */
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private final View.OnClickListener mCallback5;
  @Nullable
  private final View.OnClickListener mCallback3;
  @Nullable
  private final View.OnClickListener mCallback4;
  @Nullable
  private final View.OnClickListener mCallback2;
  /**
   * Dirty bits: 0x1 fallback visible, 0x2 modal events field, 0x4 step-4 flag, 0x8 rt content
   * visible, 0x10 progress visible, 0x20 step-3 flag, 0x40 view model replaced, 0x80 full rebind.
   */
  private long mDirtyFlags;

  public ReleaseRtLayoutBinding(
      @Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks the view tree into a 23-slot array using sIncludes and sViewsWithIds, and
    // the private constructor then picks views out of that array by slot.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes,
            sViewsWithIds));
  }

  private ReleaseRtLayoutBinding(
      final DataBindingComponent bindingComponent,
      final View root,
      final Object[] bindings) {
    // 6 is the number of observables this binding can listen to, local field ids 0 to 5, as used
    // in onFieldChange and executeBindings.
    super(bindingComponent, root, 6,
        (android.widget.Button) bindings[9],
        (android.widget.TextView) bindings[16],
        (android.widget.TextView) bindings[18],
        (android.widget.LinearLayout) bindings[10],
        (android.widget.TextView) bindings[17],
        (android.widget.ImageView) bindings[19],
        (android.widget.ImageView) bindings[1],
        (android.widget.LinearLayout) bindings[15],
        (android.widget.LinearLayout) bindings[2],
        (android.widget.LinearLayout) bindings[8],
        (com.google.android.gms.maps.MapView) bindings[22],
        (android.widget.LinearLayout) bindings[21],
        (android.widget.TextView) bindings[20]
    );
    // Starts with every bit set, but invalidateAll at the end replaces this with 0x80, so the
    // first executeBindings does a full bind.
    this.mDirtyFlags = -1;
    // Clears the tag each view carried for mapBindings, which leaves the view's tag empty.
    this.button.setTag(null);
    this.headerLayout.setTag(null);
    this.rightIcon.setTag(null);
    this.footerLayout.setTag(null);
    this.bottomLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingBinding = (app.ui.binding.LoadingBinding) bindings[14];
    // Registers the included binding as contained by this one.
    this.setContainedBinding(this.loadingBinding);
    this.profileContainer = (android.widget.LinearLayout) bindings[3];
    this.profileContainer.setTag(null);
    this.profileBinding = (app.ui.binding.ItemBaseBinding) bindings[11];
    this.setContainedBinding(this.profileBinding);
    this.rtInStoreBinding = (app.ui.binding.AbstractViewModelBinding) bindings[12];
    this.setContainedBinding(this.rtInStoreBinding);
    this.rtInWayBinding = (app.ui.binding.ViewStateBinding) bindings[13];
    this.setContainedBinding(this.rtInWayBinding);
    this.stepsContainer = (android.widget.LinearLayout) bindings[4];
    this.stepsContainer.setTag(null);
    this.cancelContainer = (android.widget.LinearLayout) bindings[5];
    this.cancelContainer.setTag(null);
    this.stepsTwoContainer = (android.widget.LinearLayout) bindings[6];
    this.stepsTwoContainer.setTag(null);
    this.helpContainer = (android.widget.LinearLayout) bindings[7];
    this.helpContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ClickHandler(this, 1);
    mCallback5 = new ClickHandler(this, 5);
    mCallback3 = new ClickHandler(this, 3);
    mCallback4 = new ClickHandler(this, 4);
    mCallback2 = new ClickHandler(this, 2);
    // Marks everything dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The binding's own flags are read under the same lock that the writers use. The children are
    // checked outside that lock, and any child with pending work makes the whole binding pending.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (profileBinding.hasPendingBindings()) {
      return true;
    }
    if (rtInStoreBinding.hasPendingBindings()) {
      return true;
    }
    if (rtInWayBinding.hasPendingBindings()) {
      return true;
    }
    if (loadingBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs because 0x80 is part of every mask in executeBindings. That
      // one bit forces every block to run, including the click listener setup that is guarded by
      // 0x80 alone.
      mDirtyFlags = 0x80L;
    }
    profileBinding.invalidateAll();
    rtInStoreBinding.invalidateAll();
    rtInWayBinding.invalidateAll();
    loadingBinding.invalidateAll();
    // This only schedules a pass; the views change when executeBindings runs.
    requestRebind();
  }

  /**
   * A true return means the change set a dirty bit and a rebind is wanted. An unknown local id, or
   * a property id other than 0, returns false.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Ids match the updateRegistration calls in executeBindings.
    switch (localFieldId) {
      case 0:
        return onChangeFallbackVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1:
        return onChangeModalEvents((androidx.databinding.ObservableField<app.orders.detail.OrderTrackingViewModel>) object, fieldId);
      case 2:
        return onChangeStep4Active((androidx.databinding.ObservableBoolean) object, fieldId);
      case 3:
        return onChangeRtContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 4:
        return onChangeProgressVisible((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5:
        return onChangeStep3Active((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    // Passes the same owner to each child so that any lifecycle-aware data they observe follows
    // this binding's owner.
    super.setLifecycleOwner(lifecycleOwner);
    profileBinding.setLifecycleOwner(lifecycleOwner);
    rtInStoreBinding.setLifecycleOwner(lifecycleOwner);
    rtInWayBinding.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object object) {
    boolean variableSet = true;
    // 22 is the only variable id this layout accepts. Any other id returns false, so the caller
    // knows the variable was not applied here.
    if (22 == variableId) {
      setViewModel((app.home.OrderTrackingViewModel) object);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every case reads the current view model and does nothing while it is null, so clicks made
   * before setViewModel are ignored.
   */
  @Override
  public final void onClick(final int sourceId, final android.view.View backFlowView) {
    switch (sourceId) {
      // Source 2 belongs to the cancel container and calls showRtContent.
      case 2: {
        // viewModel
        final app.home.OrderTrackingViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
          viewModel.showRtContent();
        }
        break;
      }
      // Source 4 belongs to the button and calls releaseRt.
      case 4: {
        // viewModel
        final app.home.OrderTrackingViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
          viewModel.releaseRt();
        }
        break;
      }
      // Source 3 belongs to the help container and goes one level deeper: the object held in the
      // modal events field receives onShowDeliveryBoy. A null field or a null held value skips the
      // call.
      case 3: {
        // viewModel
        final app.home.OrderTrackingViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
          // viewModel.getOrder()
          final androidx.databinding.ObservableField<app.orders.detail.OrderTrackingViewModel> viewModelGetOrder = viewModel.getModalEvents();
          if (viewModelGetOrder != null) {
            // viewModel.getOrder().get()
            final app.orders.detail.OrderTrackingViewModel viewModelGetOrderGet = viewModelGetOrder.get();
            if (viewModelGetOrderGet != null) {
              viewModelGetOrderGet.onShowDeliveryBoy();
            }
          }
        }
        break;
      }
      // Source 5 belongs to the header layout and calls showFallback.
      case 5: {
        // viewModel
        final app.home.OrderTrackingViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
          viewModel.showFallback();
        }
        break;
      }
      // Source 1 belongs to the right icon and calls emitCloseDialog.
      case 1: {
        // viewModel
        final app.home.OrderTrackingViewModel viewModel = this.viewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
          viewModel.emitCloseDialog();
        }
        break;
      }
    }
  }

  public void setViewModel(@Nullable final app.home.OrderTrackingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Sets only bit 0x40. Every data mask includes that bit, so all observables are re-read and
      // re-registered on the new model, but the block guarded only by 0x80, which attaches the
      // listeners, does not run again.
      mDirtyFlags |= 0x40L;
    }
    // Notifies observers of this binding that variable 22 changed, before the rebind is scheduled.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are copied and cleared in one locked step. A change that arrives during the pass
    // sets fresh bits and leads to another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // These are the defaults used when the view model or an observable is null: booleans are false
    // and visibilities are 0.
    boolean viewModelGetRtContentVisibleGet = false;
    boolean viewModelGetProgressVisibleGet = false;
    int step4Visibility = 0;
    app.orders.detail.OrderTrackingViewModel viewModelGetOrderGet = null;
    app.home.OrderTrackingViewModel viewModel = this.viewModel;
    int step3Visibility = 0;
    boolean viewModelGetFallbackVisibleGet = false;
    boolean step4Active = false;
    boolean step3Active = false;
    androidx.databinding.ObservableBoolean viewModelGetFallbackVisible = null;
    androidx.databinding.ObservableBoolean viewModelGetRtContentVisible = null;
    androidx.databinding.ObservableBoolean viewModelGetProgressVisible = null;
    androidx.databinding.ObservableField<app.orders.detail.OrderTrackingViewModel> viewModelGetOrder = null;
    androidx.databinding.ObservableBoolean viewModelGetStep3Active = null;
    androidx.databinding.ObservableBoolean viewModelGetStep4Active = null;

    // 0xff covers bits 0x1 through 0x80, so any dirty bit enters the read phase.
    if ((dirtyFlags & 0xffL) != 0) {


      // Mask 0xc1 means fallback visible, a new view model, or a full rebind. For example, a
      // change to the fallback flag alone sets 0x1, so only this read and the bottom layout update
      // run.
      if ((dirtyFlags & 0xc1L) != 0) {

        if (viewModel != null) {
          // read viewModel.getFallbackVisible()
          viewModelGetFallbackVisible = viewModel.getFallbackVisible();
        }
        // Registering with a null observable drops any earlier listener for id 0, so an observable
        // that was replaced or removed stops triggering rebinds.
        updateRegistration(0, viewModelGetFallbackVisible);


        if (viewModelGetFallbackVisible != null) {
          // read viewModel.getFallbackVisible().get()
          viewModelGetFallbackVisibleGet = viewModelGetFallbackVisible.get();
        }
      }
      // Mask 0xc8 means rt content visible, a new view model, or a full rebind.
      if ((dirtyFlags & 0xc8L) != 0) {

        if (viewModel != null) {
          // read viewModel.getRtContentVisible()
          viewModelGetRtContentVisible = viewModel.getRtContentVisible();
        }
        updateRegistration(3, viewModelGetRtContentVisible);


        if (viewModelGetRtContentVisible != null) {
          // read viewModel.getRtContentVisible().get()
          viewModelGetRtContentVisibleGet = viewModelGetRtContentVisible.get();
        }
      }
      // Mask 0xd0 means progress visible, a new view model, or a full rebind.
      if ((dirtyFlags & 0xd0L) != 0) {

        if (viewModel != null) {
          // read viewModel.getProgressVisible()
          viewModelGetProgressVisible = viewModel.getProgressVisible();
        }
        updateRegistration(4, viewModelGetProgressVisible);


        if (viewModelGetProgressVisible != null) {
          // read viewModel.getProgressVisible().get()
          viewModelGetProgressVisibleGet = viewModelGetProgressVisible.get();
        }
      }
      // Mask 0xe6 joins the modal events bit with both step bits, because the step observables are
      // read from the object held in that field. The field therefore has to be read again even
      // when only a step flag changed.
      if ((dirtyFlags & 0xe6L) != 0) {

        if (viewModel != null) {
          // read viewModel.getOrder()
          viewModelGetOrder = viewModel.getModalEvents();
        }
        updateRegistration(1, viewModelGetOrder);


        if (viewModelGetOrder != null) {
          // read viewModel.getOrder().get()
          viewModelGetOrderGet = viewModelGetOrder.get();
        }


        // Mask 0xc6 means the step-4 flag, the modal events field, a new view model, or a full
        // rebind. When the field holds a new object, its step-4 observable is re-read and
        // re-registered under id 2. A null held object leaves step4Active false, so the visibility
        // becomes GONE.
        if ((dirtyFlags & 0xc6L) != 0) {

          if (viewModelGetOrderGet != null) {
            // read viewModel.getOrder().get().getStep4Active()
            viewModelGetStep4Active = viewModelGetOrderGet.isStep4Active();
          }
          updateRegistration(2, viewModelGetStep4Active);


          if (viewModelGetStep4Active != null) {
            // read viewModel.getOrder().get().getStep4Active().get()
            step4Active = viewModelGetStep4Active.get();
          }
          if((dirtyFlags & 0xc6L) != 0) {
            if(step4Active) {
              dirtyFlags |= 0x800L;
            }
            else {
              dirtyFlags |= 0x400L;
            }
          }


          // read viewModel.getOrder().get().getStep4Active().get() ? View.VISIBLE : View.GONE
          step4Visibility = ((step4Active) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xe2 is the same for the step-3 flag, under id 5. For example, when only the step-3
        // flag changes it sets 0x20, so this read and the rt-in-way visibility update run, while
        // the setItem block under 0xc2 does not.
        if ((dirtyFlags & 0xe2L) != 0) {

          if (viewModelGetOrderGet != null) {
            // read viewModel.getOrder().get().getStep3Active()
            viewModelGetStep3Active = viewModelGetOrderGet.isStep3Active();
          }
          updateRegistration(5, viewModelGetStep3Active);


          if (viewModelGetStep3Active != null) {
            // read viewModel.getOrder().get().getStep3Active().get()
            step3Active = viewModelGetStep3Active.get();
          }
          if((dirtyFlags & 0xe2L) != 0) {
            if(step3Active) {
              dirtyFlags |= 0x200L;
            }
            else {
              dirtyFlags |= 0x100L;
            }
          }


          // read viewModel.getOrder().get().getStep3Active().get() ? View.VISIBLE : View.GONE
          step3Visibility = ((step3Active) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
      }
    }
    // The listeners and the profile child's selected state are applied only on a full rebind,
    // because they depend on no observable and not on the view model.
    if ((dirtyFlags & 0x80L) != 0) {

      this.button.setOnClickListener(mCallback4);
      this.headerLayout.setOnClickListener(mCallback5);
      this.rightIcon.setOnClickListener(mCallback1);
      this.profileBinding.setSelected(true);
      this.cancelContainer.setOnClickListener(mCallback2);
      this.helpContainer.setOnClickListener(mCallback3);
    }
    // The footer's visibility follows the rt content flag, converted by VisibilityUtils. When the
    // view model is null, the default false is what gets converted.
    if ((dirtyFlags & 0xc8L) != 0) {

      this.footerLayout.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(viewModelGetRtContentVisibleGet));
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      this.bottomLayout.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(viewModelGetFallbackVisibleGet));
    }
    // Passes the progress flag into the loading child.
    if ((dirtyFlags & 0xd0L) != 0) {

      this.loadingBinding.setLoading(viewModelGetProgressVisibleGet);
    }
    // The same object held in the modal events field goes to three children. They receive null
    // when the field or the view model is absent.
    if ((dirtyFlags & 0xc2L) != 0) {

      this.profileBinding.setItem(viewModelGetOrderGet);
      this.rtInStoreBinding.setViewModel(viewModelGetOrderGet);
      this.rtInWayBinding.setState(viewModelGetOrderGet);
    }
    // One step-4 visibility value drives the in-store child's root and both step containers
    // together.
    if ((dirtyFlags & 0xc6L) != 0) {

      this.rtInStoreBinding.getRoot().setVisibility(step4Visibility);
      this.stepsContainer.setVisibility(step4Visibility);
      this.stepsTwoContainer.setVisibility(step4Visibility);
    }
    if ((dirtyFlags & 0xe2L) != 0) {

      this.rtInWayBinding.getRoot().setVisibility(step3Visibility);
    }
    // The children run after their inputs were set above, so they bind the values from this pass.
    executeBindingsOn(profileBinding);
    executeBindingsOn(rtInStoreBinding);
    executeBindingsOn(rtInWayBinding);
    executeBindingsOn(loadingBinding);
  }

  /**
   * Each onChange handler ignores property ids other than 0. It sets its observable's dirty bit
   * under the lock and returns true, so a rebind is scheduled.
   */
  private boolean onChangeModalEvents(androidx.databinding.ObservableField<app.orders.detail.OrderTrackingViewModel> ObservableField, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  private boolean onChangeStep4Active(androidx.databinding.ObservableBoolean observable, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  private boolean onChangeRtContentVisible(androidx.databinding.ObservableBoolean observable, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    return true;
  }

  private boolean onChangeProgressVisible(androidx.databinding.ObservableBoolean observable, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    return true;
  }

  private boolean onChangeStep3Active(androidx.databinding.ObservableBoolean observable, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    return true;
  }

  private boolean onChangeFallbackVisible(androidx.databinding.ObservableBoolean observable, int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  static {
    // Slot 0, the root, hosts the progress include at slot 14. Slot 3, the profile container,
    // hosts three includes at slots 11 to 13, matching the casts in the private constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    sIncludes.setIncludes(0,
        new String[] {"view_progress"},
        new int[] {14},
        new int[] {R.layout.view_progress});
    sIncludes.setIncludes(3,
        new String[] {"item_profile","layout_rt_in_store","layout_rt_in_way"},
        new int[] {11,12,13},
        new int[] {R.layout.item_profile,R.layout.layout_rt_in_store,R.layout.layout_rt_in_way});
    sViewsWithIds = new SparseIntArray();
    // Slots 15 to 22 are found by id, and they match the casts passed to the super constructor.
    sViewsWithIds.put(R.id.layout_container, 15);
    sViewsWithIds.put(R.id.button_release_rt_description_one, 16);
    sViewsWithIds.put(R.id.button_release_rt_steps, 17);
    sViewsWithIds.put(R.id.button_release_rt_description_two, 18);
    sViewsWithIds.put(R.id.imageView_release_rt_show_main_content, 19);
    sViewsWithIds.put(R.id.textView_release_rt_show_main_content, 20);
    sViewsWithIds.put(R.id.map_content, 21);
    sViewsWithIds.put(R.id.map, 22);
  }
}
