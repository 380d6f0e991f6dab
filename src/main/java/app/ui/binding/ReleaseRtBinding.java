/*
 * Binds an order-tracking screen (root layout, a map view, header, steps, footer, a progress
 * include and three content includes) to an OrderTrackingViewModel, keeping visibility,
 * included-layout data and click handling in step with it. Changes from setViewModel,
 * invalidateAll or the observables registered in slots 0 to 5 each set a bit in mDirtyFlags;
 * executeBindings takes and clears those bits, re-reads only the values whose mask intersects
 * them, re-registers observers, and pushes results into the views and includes. Five click
 * listeners funnel into onClick, which forwards each source id to one view-model method.
 * invalidateAll must run once before the first pass so the 0x80 bit installs listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valvavan.restaurants.R;

import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import app.home.OrderTrackingViewModel;

/**
 * Observer slots map to dirty bits one to one: slot n sets bit 1 << n (slot 0 gives 0x1 up to slot
 * 5 giving 0x20), 0x40 is the view model and 0x80 is a full invalidation.
 */
public class ReleaseRtBinding extends MapViewBinding implements ClickHandler.ClickListener {

    /**
     * Describes which layouts are included where: the root (index 0) holds the progress layout at
     * binding index 14, and contentLayout4 (index 3) holds three content layouts at indexes 11 to
     * 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array indexes 15 to 22 so mapBindings can place views that carry
     * ids but receive no bound expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x80 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds a 23-slot array of views and include bindings from the inflated root, then passes it
     * to the private constructor that casts each slot.
     */
    public ReleaseRtBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Precondition: bindings must be the 23-slot array from mapBindings, with each index holding
     * the view type cast here, or construction fails with a ClassCastException.
     */
    private ReleaseRtBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable registration slots, matching cases 0 to 5 in
        // onFieldChange; the views that follow go to the superclass in the order its constructor
        // expects.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (com.google.android.gms.maps.MapView) bindings[22]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.TextView) bindings[20]
        );
        // Clearing the tags placed for binding lookup leaves these views with no tag once they are
        // captured.
        this.button.setTag(null);
        this.headerLayout.setTag(null);
        this.rightIcon.setTag(null);
        this.actionLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each include is registered as a contained binding so its lifecycle and pending work are
        // tied to this binding.
        this.loadingBinding = (ProgressBinding) bindings[14];
        setContainedBinding(this.loadingBinding);
        this.contentLayout4 = (android.widget.LinearLayout) bindings[3];
        this.contentLayout4.setTag(null);
        this.profileInclude = (ItemBaseBinding) bindings[11];
        setContainedBinding(this.profileInclude);
        this.storeInclude = (AbstractViewModelBinding) bindings[12];
        setContainedBinding(this.storeInclude);
        this.wayInclude = (VisibilityBinding) bindings[13];
        setContainedBinding(this.wayInclude);
        this.storeInfoLayout = (android.widget.LinearLayout) bindings[4];
        this.storeInfoLayout.setTag(null);
        this.stepsLayout = (android.widget.LinearLayout) bindings[5];
        this.stepsLayout.setTag(null);
        this.wayInfoLayout = (android.widget.LinearLayout) bindings[6];
        this.wayInfoLayout.setTag(null);
        this.wayLayout = (android.widget.LinearLayout) bindings[7];
        this.wayLayout.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback12 = new ClickHandler(this, 5);
        // Each listener gets this binding and a distinct number from 1 to 5, and those numbers are
        // the sourceId cases onClick handles.
        mCallback10 = new ClickHandler(this, 3);
        mCallback8 = new ClickHandler(this, 1);
        mCallback11 = new ClickHandler(this, 4);
        mCallback9 = new ClickHandler(this, 2);
        // Marks everything dirty so the first executeBindings pass reads every value and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x80 is in every mask that executeBindings tests, so any bits
        // it replaces would have been covered anyway.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        // Invalidates each include as well, so a full refresh also redraws the included layouts.
        this.profileInclude.invalidateAll();
        this.storeInclude.invalidateAll();
        this.wayInclude.invalidateAll();
        this.loadingBinding.invalidateAll();
        // Schedules a binding pass instead of running one immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the local bits under the same lock that the writers use; if they are clear, it
        // checks each include in turn and returns true on the first that is pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.profileInclude.hasPendingBindings()) {
            return true;
        }
        if (this.storeInclude.hasPendingBindings()) {
            return true;
        }
        if (this.wayInclude.hasPendingBindings()) {
            return true;
        }
        if (this.loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 22 is accepted; any other id leaves the binding unchanged and returns false so
        // the caller knows this layout has no such variable.
        boolean variableSet = true;
        // 22 is the variable id of viewModel
        if (22 == variableId) {
            // A non-null argument that is not an OrderTrackingViewModel throws a
            // ClassCastException here.
            setViewModel((OrderTrackingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderTrackingViewModel ViewModel) {
        // Sets 0x40, which is in every value mask, so swapping or clearing the view model re-reads
        // all observables and re-registers every slot against the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to each include so that all of them observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.profileInclude.setLifecycleOwner(lifecycleOwner);
        this.storeInclude.setLifecycleOwner(lifecycleOwner);
        this.wayInclude.setLifecycleOwner(lifecycleOwner);
        this.loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls in executeBindings, so the observable each
        // case sees is whatever was registered under that number; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeDeliveryFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeStepsObservable((ObservableField<app.orders.detail.OrderTrackingViewModel>) object, fieldId);
            case 2:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeInWayFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeInStoreFlag((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeShowMainContent((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDeliveryFlag(ObservableBoolean ViewModelStep2Active, int fieldId) {
        // Only property id 0 marks the slot dirty; a change reported under any other id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStepsObservable(ObservableField<app.orders.detail.OrderTrackingViewModel> ViewModelStepsObservable, int fieldId) {
        // Sets 0x2, which is in the 0xe6, 0xc6, 0xe2 and 0xc2 masks, so a new modalEvents value
        // refreshes the step visibilities and the data passed into all three content includes.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(ObservableBoolean ViewModelLoadingState, int fieldId) {
        // Slot 2 is registered with the step2Active observable, so bit 0x4 drives the 0xe6 and
        // 0xc6 branches that recompute that visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInWayFlag(ObservableBoolean ViewModelStep1Active, int fieldId) {
        // Slot 3 is registered with the observable from getFallbackVisible, so bit 0x8 feeds only
        // the 0xc8 branch that sets actionLayout visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInStoreFlag(ObservableBoolean ViewModelStep0Active, int fieldId) {
        // Slot 4 is registered with the progress observable, so bit 0x10 feeds only the 0xd0
        // branch that updates the loading include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowMainContent(ObservableBoolean ViewModelShowMainContent, int fieldId) {
        // Slot 5 is registered with the step1Active observable, so bit 0x20 drives the 0xe2 branch
        // for the in-way include's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at false, null or 0, so a null view model or a null link in a chain
        // leaves those results at their defaults; the step visibilities, for example, become
        // View.GONE.
        int ViewModelStep2ActiveGoneViewModelStep2ActiveVisible = 0;
        boolean ViewModelStep2ActiveE = false;
        boolean ViewModelProgressVisibleE = false;
        ObservableField<app.orders.detail.OrderTrackingViewModel> ViewModelStepsobj = null;
        int ViewModelStep1ActiveGoneViewModelStep1ActiveVisible = 0;
        OrderTrackingViewModel viewModel = this.viewModel;
        ObservableBoolean ViewModelShowMainContent = null;
        app.orders.detail.OrderTrackingViewModel ViewModelSteps = null;
        boolean ViewModelStep1ActiveE = false;
        boolean ViewModelShowMainContentViewModelDelivery = false;
        boolean ViewModelDelivery_get = false;
        ObservableBoolean ViewModelDelivery = null;
        ObservableBoolean ViewModelLoadingState = null;
        ObservableBoolean ViewModelStep2Active = null;
        ObservableBoolean ViewModelStep1Active = null;

        // 0xff covers all eight state bits; the value-reading section is skipped when none are
        // set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only slot 0's observable changed (bit 0x1), this branch and the footer
            // update run, while every other mask, which lacks 0x1, skips its work.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.delivery
                        ViewModelDelivery = viewModel.getRtContentVisible();
                    }
                    // Registers slot 0 against the current observable, so later changes to it
                    // arrive through onFieldChange case 0.
                    updateRegistration(0, ViewModelDelivery);


                if (ViewModelDelivery != null) {
                    // read viewModel.delivery.get()
                    ViewModelDelivery_get = ViewModelDelivery.get();
                }
            }
            // Reads modalEvents whenever either step flag may be needed; the nested 0xc6 and 0xe2
            // checks then choose which of the two step values to recompute.
            if ((dirtyFlags & 0xe6L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.modalEvents
                            ViewModelStepsobj = viewModel.getModalEvents();
                        }
                        // Registering modalEvents in slot 1 means replacing its value sets 0x2 and
                        // re-runs both step branches below against the new object.
                        updateRegistration(1, ViewModelStepsobj);


                        if (ViewModelStepsobj != null) {
                            // read viewModel.modalEvents.get()
                            ViewModelSteps = ViewModelStepsobj.get();
                        }


                        // Example: only step2Active fired (bit 0x4), so 0xe6 and 0xc6 match but
                        // 0xe2 does not; the step-2 visibility is recomputed and step1Active is
                        // neither read nor re-registered.
                        if ((dirtyFlags & 0xc6L) != 0) {

                                if (ViewModelSteps != null) {
                                    // read viewModel.modalEvents.get().step2Active
                                    ViewModelStep2Active = ViewModelSteps.getStep2Active();

                                }
                                updateRegistration(2, ViewModelStep2Active);


                            if (ViewModelStep2Active != null) {
                                // read viewModel.modalEvents.get().step2Active.get()
                                ViewModelStep2ActiveE = ViewModelStep2Active.get();

                            }
                        if((dirtyFlags & 0xc6L) != 0) {
                            // These added bits sit above 0xff and are set only on this local copy,
                            // which none of the later view updates test.
                            if(ViewModelStep2ActiveE) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                            // read viewModel.modalEvents.get().step2Active.get() ? View.VISIBLE : View.GONE
                            ViewModelStep2ActiveGoneViewModelStep2ActiveVisible = ViewModelStep2ActiveE ? View.VISIBLE : View.GONE;
                        }


                        // 0xe2 omits 0x4, so a change to step2Active alone does not re-read or
                        // re-register step1Active.
                        if ((dirtyFlags & 0xe2L) != 0) {

                                if (ViewModelSteps != null) {
                                    // read viewModel.modalEvents.get().step1Active
                                    ViewModelStep1Active = ViewModelSteps.getStep1Active();

                                }
                                updateRegistration(5, ViewModelStep1Active);


                            if (ViewModelStep1Active != null) {
                                // read viewModel.modalEvents.get().step1Active.get()
                                ViewModelStep1ActiveE = ViewModelStep1Active.get();

                            }
                        if((dirtyFlags & 0xe2L) != 0) {
                            if(ViewModelStep1ActiveE) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                            // read viewModel.modalEvents.get().step1Active.get() ? View.VISIBLE : View.GONE
                            ViewModelStep1ActiveGoneViewModelStep1ActiveVisible = ViewModelStep1ActiveE ? View.VISIBLE : View.GONE;
                        }
            }
            // Visibility for actionLayout comes from getFallbackVisible and is registered in slot
            // 3, separately from the header click that calls showFallback.
            if ((dirtyFlags & 0xc8L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.showMainContent
                            ViewModelShowMainContent = viewModel.getFallbackVisible();
                        }
                        updateRegistration(3, ViewModelShowMainContent);


                        if (ViewModelShowMainContent != null) {
                            // read viewModel.showMainContent.get()
                            ViewModelShowMainContentViewModelDelivery = ViewModelShowMainContent.get();
                        }
            }
            // Progress state is read only when the view model, a full invalidation or slot 4
            // changed.
            if ((dirtyFlags & 0xd0L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.progressVisible
                            ViewModelLoadingState = viewModel.getProgressVisible();
                        }
                        updateRegistration(4, ViewModelLoadingState);


                        if (ViewModelLoadingState != null) {
                            // read viewModel.progressVisible.get()
                            ViewModelProgressVisibleE = ViewModelLoadingState.get();
                        }
                    }
                }

        // 0x80 comes only from invalidateAll, so the listeners and the selected state on
        // profileInclude are applied on full refreshes and not on ordinary value changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.button.setOnClickListener(mCallback11);
            this.headerLayout.setOnClickListener(mCallback12);
            this.rightIcon.setOnClickListener(mCallback8);
            this.profileInclude.setSelected(true);
            this.stepsLayout.setOnClickListener(mCallback9);
            this.wayLayout.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The boolean-to-visibility mapping is left to VisibilityUtils.toVisibility here,
            // unlike the step visibilities computed above with VISIBLE and GONE.
            this.actionLayout.setVisibility(VisibilityUtils.toVisibility(ViewModelShowMainContentViewModelDelivery));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.footerLayout.setVisibility(VisibilityUtils.toVisibility(ViewModelDelivery_get));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.loadingBinding.setLoading(ViewModelProgressVisibleE);
        }
        // The same steps object, or null, goes to all three content includes whenever modalEvents,
        // the view model or everything is invalidated.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.profileInclude.setItem(ViewModelSteps);
            this.storeInclude.setViewModel(ViewModelSteps);
            this.wayInclude.setState(ViewModelSteps);
        }
        if ((dirtyFlags & 0xc6L) != 0) {

            // One step-2 value sets three views, so the in-store include and the two info layouts
            // always show or hide together.
            this.storeInclude.getRoot().setVisibility(ViewModelStep2ActiveGoneViewModelStep2ActiveVisible);
            this.storeInfoLayout.setVisibility(ViewModelStep2ActiveGoneViewModelStep2ActiveVisible);
            this.wayInfoLayout.setVisibility(ViewModelStep2ActiveGoneViewModelStep2ActiveVisible);
        }
        if ((dirtyFlags & 0xe2L) != 0) {

            this.wayInclude.getRoot().setVisibility(ViewModelStep1ActiveGoneViewModelStep1ActiveVisible);
        }
        // Runs pending work in each include after its inputs are set, so the includes draw the
        // values pushed in this pass.
        executeBindingsOn(profileInclude);
        executeBindingsOn(storeInclude);
        executeBindingsOn(wayInclude);
        executeBindingsOn(loadingBinding);
    }
    /**
     * Dispatches by the number each listener was built with: 1 header image, 2 steps, 3 delivery
     * person, 4 close dialog, 5 fallback; ids outside 1 to 5 do nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OrderTrackingViewModel viewModel4;
        ObservableField<app.orders.detail.OrderTrackingViewModel> viewModelModalEvents;
        OrderTrackingViewModel viewModel3;
        OrderTrackingViewModel viewModel5;
        OrderTrackingViewModel viewModel;
        OrderTrackingViewModel viewModel2;
        app.orders.detail.OrderTrackingViewModel viewModelModalEventsViewModel;
        // viewModel.modalEvents
        ObservableField<app.orders.detail.OrderTrackingViewModel> viewModelModalEvents1 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.modalEvents.get() != null
        boolean viewModelModalEventsViewModelJavaLangObjectNull = false;
        // viewModel.modalEvents.get()
        app.orders.detail.OrderTrackingViewModel viewModelModalEventsViewModel1 = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel.modalEvents != null
        boolean viewModelModalEventsJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;

        // Each case reads this.viewModel once into a local, so the null check and the call use the
        // same reference even if setViewModel runs in between.
        switch(sourceId) {
            // Source 5 comes from headerLayout's listener.
            case 5: {
                // viewModel
                viewModel5 = this.viewModel;
                viewModelJavaLangObjectNull2 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel5.showFallback();
                }
                break;
            }
            // Source 3 comes from wayLayout and needs the whole chain present: view model,
            // modalEvents, and its current value; if any link is null the click is dropped.
            case 3: {
                // viewModel
                viewModel4 = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.modalEvents
                    viewModelModalEvents = viewModel4.getModalEvents();

                    viewModelModalEventsJavaLangObjectNull = (viewModelModalEvents) != (null);

                    viewModelModalEvents1 = viewModelModalEvents;
                    if (viewModelModalEventsJavaLangObjectNull) {


                        // viewModel.modalEvents.get()
                        viewModelModalEventsViewModel = viewModelModalEvents1.get();

                        viewModelModalEventsViewModelJavaLangObjectNull = (viewModelModalEventsViewModel) != (null);
                        if (viewModelModalEventsViewModelJavaLangObjectNull) {



                            viewModelModalEventsViewModel1 = viewModelModalEventsViewModel;
                            // viewModel.modalEvents.get().onShowDeliveryBoy()
                            viewModelModalEventsViewModel1.onShowDeliveryBoy();
                        }
                    }
                }
                break;
            }
            // Source 1 comes from rightIcon's listener.
            case 1: {
                // viewModel
                viewModel3 = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel3.onHeaderImageClick();
                }
                break;
            }
            // Source 4 comes from the button's listener.
            case 4: {
                // viewModel
                viewModel2 = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull3) {


                    viewModel2.emitCloseDialog();
                }
                break;
            }
            // Source 2 comes from stepsLayout's listener.
            case 2: {
                // viewModel
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {


                    viewModel.onStepsClick();
                }
                break;
            }
        }
    }
    /**
     * The views and include bindings below are assigned once in the constructor from fixed
     * binding-array indexes and are only read after that.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout4;
    @NonNull
    private final android.widget.LinearLayout storeInfoLayout;
    @NonNull
    private final android.widget.LinearLayout stepsLayout;
    @NonNull
    private final android.widget.LinearLayout wayInfoLayout;
    @NonNull
    private final android.widget.LinearLayout wayLayout;
    @NonNull
    private final ProgressBinding loadingBinding;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final ItemBaseBinding profileInclude;
    @NonNull
    private final AbstractViewModelBinding storeInclude;
    @NonNull
    private final VisibilityBinding wayInclude;
    // listeners
    private final View.OnClickListener mCallback12; // viewModel.showFallback()
    private final View.OnClickListener mCallback10; // viewModel.modalEvents.get().onShowDeliveryBoy()
    private final View.OnClickListener mCallback8; // viewModel.onHeaderImageClick()
    private final View.OnClickListener mCallback11; // viewModel.emitCloseDialog()
    private final View.OnClickListener mCallback9; // viewModel.onStepsClick()
    static {
        // 23 matches the binding-array size passed to mapBindings; every include and id index
        // below must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0
                , new String[]{"view_progress"}
                , new int[]{14}
                , new int[]{R.layout.view_progress});
        sIncludes.setIncludes(3
                , new String[]{"item_profile", "layout_rt_in_store", "layout_rt_in_way"}
                , new int[]{11, 12, 13}
                , new int[]{R.layout.item_profile, R.layout.layout_rt_in_store, R.layout.layout_rt_in_way});
        // Each id gets a distinct index from 15 to 22, after the include slots 11 to 14, so no two
        // entries share a binding-array slot.
        sViewsWithIds = new SparseIntArray();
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
