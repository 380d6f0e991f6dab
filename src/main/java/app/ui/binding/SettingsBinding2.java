/*
 * Binds a settings screen's switches, footer, settings button, device list and nested progress
 * view to a BluetoothPrintViewModel, redrawing only what a bit mask marks as stale. Seven
 * ObservableBoolean states of the view model are registered under local slots 0–6, and a change to
 * slot n sets bit 1<<n. Setting the view model sets 0x80, and invalidateAll sets 0x100.
 * executeBindings takes and clears the mask under the lock, rereads only the states whose bit,
 * 0x80 or 0x100 is set, and pushes them into the views. Switch toggles and footer clicks come back
 * through handlers carrying small integer ids and are forwarded to view model setters; nothing
 * happens while no view model is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import actions.ClickAction;
import callback.CheckedChangeHandler;
import callback.ClickHandler;
import app.bluetooth.BluetoothPrintViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import io.reactivex.Observable;
import app.layout.DeviceLayouts;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

/**
 * Implements both callback interfaces so this one instance receives every switch toggle and the
 * footer click, told apart by the id each handler was built with.
 */
public class SettingsBinding2 extends MainScreenBinding implements CheckedChangeHandler.CheckedCallback, ClickHandler.ClickListener {

    // region IDs
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    /**
     * Maps view ids to the slots 11–20 of the array that mapBindings fills, which the private
     * constructor casts and hands to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Puts the view_progress include inside the view at slot 1 and stores its binding in slot
        // 10, which the constructor reads as progressBinding.
        sIncludes.setIncludes(1, new String[]{"view_progress"}, new int[]{10}, new int[]{R.layout.view_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.textView_settings, 12);
        sViewsWithIds.put(R.id.view_divider_top, 13);
        sViewsWithIds.put(R.id.textView_orientation_settings_title, 14);
        sViewsWithIds.put(R.id.switch_orientation_settings, 15);
        sViewsWithIds.put(R.id.layout_auto_take_orders, 16);
        sViewsWithIds.put(R.id.layout_auto_print_orders, 17);
        sViewsWithIds.put(R.id.layout_order_command_print, 18);
        sViewsWithIds.put(R.id.layout_order_checklist_print, 19);
        sViewsWithIds.put(R.id.layout_enable_bluetooth, 20);
    }
    // endregion IDs

    // region Listeners
    private final CompoundButton.OnCheckedChangeListener autoTakeListener;
    private final CompoundButton.OnCheckedChangeListener autoPrintListener;
    private final CompoundButton.OnCheckedChangeListener orderCommandPrintListener;
    /**
     * Attached to footerLayout on a full rebind; its clicks reach onClick, which ignores the id
     * and calls requestOrientationSettings.
     */
    private final View.OnClickListener dividerClickListener;
    /**
     * Carries id 2, so onCheckedChanged routes this switch's toggles to setAutoModeEnabled; the
     * ids of the listeners around it decide their setters in the same way.
     */
    private final CompoundButton.OnCheckedChangeListener orientationListener;
    private final CompoundButton.OnCheckedChangeListener orderChecklistPrintListener;
    // endregion Listeners

    // region Properties
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Nested binding whose pending state, invalidation, lifecycle owner and execution are all
     * forwarded from this binding.
     */
    private final LoadingBinding progressBinding;
    private final SwitchCompat switchOrientation;
    private final SwitchCompat switchAutoTakeOrders;
    private final SwitchCompat switchAutoPrintOrders;
    private final SwitchCompat switchOrderCommandPrint;
    private final SwitchCompat switchOrderChecklistPrint;
    private final Button settingsButton;

    /**
     * Bits 1 through 64 stand for the seven registered states, 128 for a new view model and 256
     * for a full rebind. The initial -1 is replaced by 256 when the constructor calls
     * invalidateAll. Every access holds the lock on this.
     */
    private long mDirtyFlags = -1;
    // endregion Properties

    public SettingsBinding2(DataBindingComponent bindingComponent, View view) {
        // Finds the tagged and id-mapped views under the root and returns them in a 21-slot array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21,
            sIncludes, sViewsWithIds));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 7 sets how many observable slots the superclass can register, matching cases 0–6 in
        // onFieldChange.
        super(bindingComponent, view, 7
            , (View) bindings[17], (View) bindings[16], (FrameLayout) bindings[1], (View) bindings[20]
            , (View) bindings[19], (LinearLayout) bindings[18], null, (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[8], null, (AppCompatImageView) bindings[15], null, null
            , null, null, null, null, null
            , (TextView) bindings[14], (TextView) bindings[12], (Toolbar) bindings[11], (View) bindings[13]);

        // Clears the layout tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.footerLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressBinding = (LoadingBinding) bindings[10];
        // Makes progressBinding a child of this binding; its pending work is run by
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.progressBinding);
        this.switchOrientation = (SwitchCompat) bindings[3];
        this.switchOrientation.setTag(null);
        this.switchAutoTakeOrders = (SwitchCompat) bindings[4];
        this.switchAutoTakeOrders.setTag(null);
        this.switchAutoPrintOrders = (SwitchCompat) bindings[5];
        this.switchAutoPrintOrders.setTag(null);
        this.switchOrderCommandPrint = (SwitchCompat) bindings[6];
        this.switchOrderCommandPrint.setTag(null);
        this.switchOrderChecklistPrint = (SwitchCompat) bindings[7];
        this.switchOrderChecklistPrint.setTag(null);
        this.settingsButton = (Button) bindings[9];
        this.settingsButton.setTag(null);
        this.recyclerView.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(view);

        // Ids 2–6 must match the cases in onCheckedChanged. invalidateAll runs last because it
        // schedules executeBindings, which attaches these listeners.
        this.autoTakeListener = new CheckedChangeHandler(this, 3);
        this.autoPrintListener = new CheckedChangeHandler(this, 4);
        this.orderCommandPrintListener = new CheckedChangeHandler(this, 5);
        this.dividerClickListener = new ClickHandler(this, 1);
        this.orientationListener = new CheckedChangeHandler(this, 2);
        this.orderChecklistPrintListener = new CheckedChangeHandler(this, 6);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observedObject, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. An unknown
        // slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((ObservableBoolean) observedObject, fieldId);

            case 1 :
                return onChangeObservable1((ObservableBoolean) observedObject, fieldId);

            case 2 :
                return onChangeObservable2((ObservableBoolean) observedObject, fieldId);

            case 3 :
                return onChangeObservable3((ObservableBoolean) observedObject, fieldId);

            case 4 :
                return onChangeObservable4((ObservableBoolean) observedObject, fieldId);

            case 5 :
                return onChangeObservable5((ObservableBoolean) observedObject, fieldId);

            case 6 :
                return onChangeObservable6((ObservableBoolean) observedObject, fieldId);

            default :
                return false;
        }
    }

    /**
     * ObservableBoolean.set notifies with field id 0, so only that id marks slot 0
     * (connectingState) dirty through bit 1. Returning true makes the superclass request a rebind.
     */
    private boolean onChangeObservable0(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable1(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds printOptionState, and its bit is 4.
     */
    private boolean onChangeObservable2(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable3(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds inProgressState, and its bit is 16.
     */
    private boolean onChangeObservable4(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable5(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds bluetoothEnabledState, and its bit is 64.
     */
    private boolean onChangeObservable6(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the nested progress binding has work of
            // its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask tested in executeBindings includes
            // 0x100, so the single bit already forces every branch.
            this.mDirtyFlags = 256;
        }
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding needs the same owner to observe lifecycle-aware data.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int j, Object o) {
        boolean variableSet = true;
        // 22 is the view model's variable id, also passed to notifyPropertyChanged. Any other id
        // returns false so the caller knows it was not consumed.
        if (22 == j) {
            setViewModel((BluetoothPrintViewModel) o);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BluetoothPrintViewModel bluetoothPrintViewModel) {
        this.viewModel = bluetoothPrintViewModel;
        synchronized (this) {
            // Bit 0x80 is part of every mask in executeBindings, so a new view model rereads all
            // seven states, the list source and the scan action.
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(final int action, final CompoundButton element, final boolean checked) {
        BluetoothPrintViewModel model;
        // Pairs are orientation 2 to setAutoModeEnabled, auto-take 3 to setPrintingEnabled,
        // auto-print 4 to setSecondOption, order-command 5 to setFirstOption and checklist 6 to
        // setIsBluetoothEnabled. Other ids are ignored.
        switch (action) {
            case 2:
                model = viewModel;
                boolean variableSet = model != null;
                if (variableSet) {
                    model.setAutoModeEnabled(checked);
                }
                break;
            case 3:
                model = viewModel;
                variableSet = model != null;
                if (variableSet) {
                    model.setPrintingEnabled(checked);
                }
                break;
            case 4:
                model = viewModel;
                variableSet = model != null;
                if (variableSet) {
                    model.setSecondOption(checked);
                }
                break;
            case 5:
                model = viewModel;
                variableSet = model != null;
                if (variableSet) {
                    model.setFirstOption(checked);
                }
                break;
            case 6:
                model = viewModel;
                variableSet = model != null;
                if (variableSet) {
                    model.setIsBluetoothEnabled(checked);
                }
                break;
        }
    }

    @Override
    public final void onClick(int action, View v) {
        // The action id is not checked, because dividerClickListener is the only ClickHandler
        // created here.
        BluetoothPrintViewModel viewModel = this.viewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.requestOrientationSettings();
        }
    }

    @Override
    protected void executeBindings() {
        // region Variables
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BluetoothPrintViewModel localViewModel = viewModel;
        final ObservableBoolean connectingState;
        final ObservableBoolean scanningState;
        final ObservableBoolean printOptionState;
        final ObservableBoolean autoModeState;
        final ObservableBoolean inProgressState;
        final ObservableBoolean loadingState;
        final ObservableBoolean bluetoothEnabledState;

        // Bit 0x100 is set by invalidateAll() and forces every binding below.
        long viewModelDirty = dirtyFlags & 0x180;
        // The layout resolver is built only when the view model changed or a full rebind is
        // running, the only times the list adapter is rebound.
        ViewTypeProvider viewTypeProvider = null;
        if (viewModelDirty != 0) {
            viewTypeProvider = DeviceLayouts.createLayoutResolver();
        }

        // Each state is fetched only if its own bit, 0x80 or 0x100 is set. For example, a change
        // to connectingState sets bit 1: 1 & 0x181 is nonzero, so it is reread, while 1 & 0x182 is
        // zero, so scanningState stays null and its views are untouched.
        connectingState = (dirtyFlags & 0x181) != 0 ? (localViewModel != null ? localViewModel.getConnectingState() : null) : null;
        scanningState = (dirtyFlags & 0x182) != 0 ? (localViewModel != null ? localViewModel.getScanningState() : null) : null;
        printOptionState = (dirtyFlags & 0x184) != 0 ? (localViewModel != null ? localViewModel.getPrintOptionState() : null) : null;
        autoModeState = (dirtyFlags & 0x188) != 0 ? (localViewModel != null ? localViewModel.getAutoModeState() : null) : null;
        inProgressState = (dirtyFlags & 0x190) != 0 ? (localViewModel != null ? localViewModel.getInProgressState() : null) : null;

        Observable<List<DataListItem>> observable = null;
        ClickAction clickAction = null;
        // With a null view model both stay null and are still passed to the list and button
        // bindings below.
        if (viewModelDirty != 0 && localViewModel != null) {
            observable = localViewModel.getViewModels();
            clickAction = localViewModel.getScanAction();
        }

        loadingState = (dirtyFlags & 0x1a0) != 0 ? (localViewModel != null ? localViewModel.getLoadingState() : null) : null;
        bluetoothEnabledState = (dirtyFlags & 0x1c0) != 0 ? (localViewModel != null ? localViewModel.getBluetoothEnabledState() : null) : null;

        // These false defaults are used when the view model or a state is null; a value is only
        // applied to views when its mask matches.
        boolean connected = false;
        boolean scanning = false;
        boolean getPrintOption = false;
        boolean autoMode = false;
        boolean inProgress = false;
        boolean loading = false;
        boolean bluetoothEnabled = false;
        // endregion Variables

        if ((dirtyFlags & 0x181) != 0) {
            // Points slot 0 at the current object, so changes to a previous state object stop
            // dirtying this binding; a null argument unregisters the slot.
            updateRegistration(0, connectingState);
            connected = connectingState != null ? connectingState.get() : false;
        }
        if ((dirtyFlags & 0x182) != 0) {
            updateRegistration(1, scanningState);
            scanning = scanningState != null ? scanningState.get() : false;
        }
        if ((dirtyFlags & 0x184) != 0) {
            updateRegistration(2, printOptionState);
            getPrintOption = printOptionState != null ? printOptionState.get() : false;
        }
        if ((dirtyFlags & 0x188) != 0) {
            updateRegistration(3, autoModeState);
            autoMode = autoModeState != null ? autoModeState.get() : false;
        }
        if ((dirtyFlags & 0x190) != 0) {
            updateRegistration(4, inProgressState);
            inProgress = inProgressState != null ? inProgressState.get() : false;
        }
        if ((dirtyFlags & 0x1a0) != 0) {
            updateRegistration(5, loadingState);
            loading = loadingState != null ? loadingState.get() : false;
        }
        if ((dirtyFlags & 0x1c0) != 0) {
            updateRegistration(6, bluetoothEnabledState);
            bluetoothEnabled = bluetoothEnabledState != null ? bluetoothEnabledState.get() : false;
        }

        // One-time setup done only on a full rebind. Nested scrolling is turned off only when the
        // build SDK is 21 or higher.
        if ((dirtyFlags & 256) != 0) {
            this.footerLayout.setOnClickListener(dividerClickListener);
            CompoundButtonBindingAdapter.setListeners(this.switchOrientation, orientationListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchAutoTakeOrders, autoTakeListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchAutoPrintOrders, autoPrintListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchOrderCommandPrint, orderCommandPrintListener, null);
            CompoundButtonBindingAdapter.setListeners(this.switchOrderChecklistPrint, orderChecklistPrintListener, null);
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x190) != 0) {
            // The inProgress state drives the nested progress view's loading flag.
            this.progressBinding.setLoading(inProgress);
        }
        if ((dirtyFlags & 0x1a0) != 0) {
            // The orientation switch's checked state follows loadingState.
            CompoundButtonBindingAdapter.setChecked(this.switchOrientation, loading);
        }
        if ((dirtyFlags & 0x181) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchAutoTakeOrders, connected);
        }
        // A single bluetoothEnabled value enables three switches, checks the checklist switch and
        // sets the visibility of both the settings button and the list.
        if ((dirtyFlags & 0x1c0) != 0) {
            this.switchAutoTakeOrders.setEnabled(bluetoothEnabled);
            this.switchAutoPrintOrders.setEnabled(bluetoothEnabled);
            this.switchOrderCommandPrint.setEnabled(bluetoothEnabled);
            CompoundButtonBindingAdapter.setChecked(this.switchOrderChecklistPrint, bluetoothEnabled);
            this.settingsButton.setVisibility(VisibilityUtils.toVisibility(bluetoothEnabled));
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(bluetoothEnabled));
        }
        if ((dirtyFlags & 0x188) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchAutoPrintOrders, autoMode);
        }
        if ((dirtyFlags & 0x184) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchOrderCommandPrint, getPrintOption);
        }
        if ((dirtyFlags & 0x182) != 0) {
            // The checklist switch takes its checked state from bluetoothEnabled and its enabled
            // state from scanning.
            this.switchOrderChecklistPrint.setEnabled(scanning);
        }
        if (viewModelDirty != 0) {
            // The scan action and list source are rebound only with a new view model or a full
            // rebind, so the adapter is not rebuilt on every state change.
            this.settingsButton.setOnClickListener(RecyclerViewBindings.createClickListener(clickAction));
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, observable, viewTypeProvider);
        }
        // Runs the nested binding's pending work in the same pass, so setLoading above takes
        // effect now.
        ViewDataBinding.executeBindingsOn(this.progressBinding);
    }
}
