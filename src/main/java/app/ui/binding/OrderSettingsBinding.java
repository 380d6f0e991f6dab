/*
 * Binds a Bluetooth print settings screen to a BluetoothPrintViewModel. Seven ObservableBoolean
 * states drive switch checks, enabled states, visibility and a progress overlay, and user toggles
 * go back to view model setters. Each observed state owns one dirty bit (0x1 to 0x40),
 * setViewModel sets 0x80 and invalidateAll sets 0x100. onFieldChange raises a state's bit;
 * executeBindings then re-reads and re-registers only the states whose masks match and writes the
 * views tied to them. An included progress binding shares the lifecycle owner, invalidation and
 * pending check, and runs its own bindings at the end of each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import actions.ClickAction;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.CheckedChangeHandler;
import callback.ClickHandler;
import app.layout.DeviceLayouts;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.bluetooth.BluetoothPrintViewModel;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

import java.util.List;

public class OrderSettingsBinding extends MainScreenBinding implements CheckedChangeHandler.CheckedCallback, ClickHandler.ClickListener {

    /**
     * 26 slots in all; the included progress layout sits inside the view in slot 1, and its
     * binding is stored in slot 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, new String[]{"view_progress"},
            new int[]{10},
            new int[]{R.layout.view_progress});
        // Ids take slots 11 to 25; slots 1 to 9 are absent, so mapBindings finds those views by
        // their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.textView_settings, 12);
        sViewsWithIds.put(R.id.view_divider_top, 13);
        sViewsWithIds.put(R.id.textView_orientation_settings_title, 14);
        sViewsWithIds.put(R.id.switch_orientation_settings, 15);
        sViewsWithIds.put(R.id.layout_auto_take_orders, 16);
        sViewsWithIds.put(R.id.textView_cooking_time_title, 17);
        sViewsWithIds.put(R.id.layout_auto_print_orders, 18);
        sViewsWithIds.put(R.id.textView_auto_print_title, 19);
        sViewsWithIds.put(R.id.layout_order_print, 20);
        sViewsWithIds.put(R.id.textView_order_print_title, 21);
        sViewsWithIds.put(R.id.layout_order_checklist_print, 22);
        sViewsWithIds.put(R.id.textView_checklist_print_title, 23);
        sViewsWithIds.put(R.id.layout_enable_bluetooth, 24);
        sViewsWithIds.put(R.id.textView_enable_bluetooth, 25);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootLayout;
    private final android.widget.FrameLayout mFrameContainer;
    private final SwitchCompat mAutoPrintSwitch;
    private final SwitchCompat mBluetoothSwitch;
    private final Button mScanButton;
    private final ProgressBinding mProgressBinding;
    // listeners
    private final View.OnClickListener mOnClickListener;
    private final CompoundButton.OnCheckedChangeListener mOnCheckedListenerOne;
    private final CompoundButton.OnCheckedChangeListener mOnCheckedListenerTwo;
    private final CompoundButton.OnCheckedChangeListener mOnCheckedListenerThree;
    private final CompoundButton.OnCheckedChangeListener mOnCheckedListenerFour;
    private final CompoundButton.OnCheckedChangeListener mOnCheckedListenerFive;

    public OrderSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 26 must match the IncludedLayouts size and stay above the highest slot, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private OrderSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed fields; it matches registration slots 0 to 6 in
        // executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , null
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[22]
            , null
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Clears the binding tags of the tag-located views now that they are found; the root
        // receives this binding as its tag through setRootTag.
        this.footerLayout.setTag(null);
        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFrameContainer = (android.widget.FrameLayout) bindings[1];
        this.mFrameContainer.setTag(null);
        this.mProgressBinding = (ProgressBinding) bindings[10];
        // Makes this binding the container of the progress binding, so the two are handled as one
        // tree.
        setContainedBinding(mProgressBinding);
        this.mAutoPrintSwitch = (SwitchCompat) bindings[4];
        this.mAutoPrintSwitch.setTag(null);
        this.mBluetoothSwitch = (SwitchCompat) bindings[7];
        this.mBluetoothSwitch.setTag(null);
        this.mScanButton = (Button) bindings[9];
        this.mScanButton.setTag(null);
        this.recyclerView.setTag(null);
        this.primarySwitch.setTag(null);
        this.secondarySwitch.setTag(null);
        this.tertiarySwitch.setTag(null);
        setRootTag(root);
        // listeners
        this.mOnCheckedListenerOne = new CheckedChangeHandler(this, 5);
        this.mOnClickListener = new ClickHandler(this, 1);
        this.mOnCheckedListenerTwo = new CheckedChangeHandler(this, 6);
        this.mOnCheckedListenerThree = new CheckedChangeHandler(this, 2);
        this.mOnCheckedListenerFour = new CheckedChangeHandler(this, 3);
        this.mOnCheckedListenerFive = new CheckedChangeHandler(this, 4);
        invalidateAll();
    }
    /**
     * Bits: 0x1 scanning, 0x2 print option, 0x4 auto mode, 0x8 in progress, 0x10 loading, 0x20
     * Bluetooth enabled, 0x40 connecting, 0x80 new view model, 0x100 full rebind; the
     * constructor's invalidateAll replaces -1 with 256.
     */
    private long mDirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress binding also counts, so a caller waiting on this
        // binding waits for the overlay too.
        if (mProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 256 is 0x100 alone, yet every mask in executeBindings includes it, so a full
                // rebind re-reads all seven states and reattaches the listeners.
                mDirtyFlags = 256L;
        }
        // The included binding is invalidated too, and its views are rebuilt in the same pass
        // through executeBindingsOn.
        mProgressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; every slot 0 to 6 registers an
        // ObservableBoolean, which is why each case casts to it. Any other id returns false and
        // changes no flag.
        switch (localFieldId) {
            case 0 :
                return onChangeModelField0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelField1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelField2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelField3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelField4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelField5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelField6((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeModelField0(androidx.databinding.ObservableBoolean ModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern for the print option state with bit 0x2; each of these handlers differs
     * only in the bit it sets.
     */
    private boolean onChangeModelField1(androidx.databinding.ObservableBoolean ModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelField2(androidx.databinding.ObservableBoolean ModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelField3(androidx.databinding.ObservableBoolean ModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelField4(androidx.databinding.ObservableBoolean ModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is the Bluetooth-enabled state, which drives six views in executeBindings.
     */
    private boolean onChangeModelField5(androidx.databinding.ObservableBoolean ModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelField6(androidx.databinding.ObservableBoolean ModelField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mProgressBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id of the view model
        if (22 == variableId) {
            setViewModel((BluetoothPrintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BluetoothPrintViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The source id is not checked because footerLayout holds the only ClickHandler built
        // here; with no view model set, the tap does nothing.
        BluetoothPrintViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.requestOrientationSettings();
        }
    }
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Routes by the handler id set in the constructor and passes on the new checked state;
        // with a null view model the change is dropped.
        boolean viewModelJavaLangObjectNull = false;
        BluetoothPrintViewModel viewModel = this.viewModel;

        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setAutoModeEnabled(callbackArg_1);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setPrintingEnabled(callbackArg_1);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setSecondOption(callbackArg_1);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setFirstOption(callbackArg_1);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.setIsBluetoothEnabled(callbackArg_1);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so bits raised during the pass wait for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Unboxed values default to false, but each is written to a view only under the same mask
        // that read it, so a default never overwrites a view whose state did not change.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsScanningState = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPrintOptionState = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAutoModeState = false;
        androidx.databinding.ObservableBoolean viewModelInProgressState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressState = false;
        io.reactivex.Observable<List<DataListItem>> viewModelViewModels = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBluetoothEnabledState = false;
        ClickAction viewModelScanAction = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelConnectingState = false;
        ViewTypeProvider layoutResolver = null;
        androidx.databinding.ObservableBoolean viewModelLoadingState = null;
        androidx.databinding.ObservableBoolean viewModelBluetoothEnabledState = null;
        androidx.databinding.ObservableBoolean viewModelConnectingState = null;
        BluetoothPrintViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        androidx.databinding.ObservableBoolean viewModelIsScanningState = null;
        androidx.databinding.ObservableBoolean viewModelPrintOptionState = null;
        androidx.databinding.ObservableBoolean viewModelAutoModeState = null;

        // Computed once for all blocks. With a null model each ObservableBoolean stays null,
        // updateRegistration drops the old observer, and the value stays false.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Mask 0x181 is scanning's bit plus 0x80 and 0x100. Example: a scanning change
                // alone gives dirtyFlags 0x1, and 0x1 & 0x181 is nonzero, so only this read and
                // the later mBluetoothSwitch enable run.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                            viewModelIsScanningState = viewModel.getScanningState();
                        }
                        // Registering slot 0 replaces any observer on a previous
                        // ObservableBoolean, so changes in an old view model stop reaching this
                        // binding.
                        updateRegistration(0, viewModelIsScanningState);


                        if (viewModelIsScanningState != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelIsScanningState = viewModelIsScanningState.get();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                            viewModelPrintOptionState = viewModel.getPrintOptionState();
                        }
                        updateRegistration(1, viewModelPrintOptionState);


                        if (viewModelPrintOptionState != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelPrintOptionState = viewModelPrintOptionState.get();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                            viewModelAutoModeState = viewModel.getAutoModeState();
                        }
                        updateRegistration(2, viewModelAutoModeState);


                        if (viewModelAutoModeState != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelAutoModeState = viewModelAutoModeState.get();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                            viewModelInProgressState = viewModel.getInProgressState();
                        }
                        updateRegistration(3, viewModelInProgressState);


                        if (viewModelInProgressState != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressState = viewModelInProgressState.get();
                        }
                }
                // The list stream and the scan action are not observed, so they refresh only on a
                // new view model or a full rebind; a new layout resolver is created on each such
                // pass.
                if ((dirtyFlags & 0x180L) != 0) {

                        if (viewModel != null) {
                            viewModelViewModels = viewModel.getViewModels();
                            viewModelScanAction = viewModel.getScanAction();
                        }

                        layoutResolver = DeviceLayouts.createLayoutResolver();
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                            viewModelLoadingState = viewModel.getLoadingState();
                        }
                        updateRegistration(4, viewModelLoadingState);


                        if (viewModelLoadingState != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState = viewModelLoadingState.get();
                        }
                }
                // Example: a Bluetooth-enabled change gives 0x20; 0x20 & 0x1a0 is nonzero while
                // every other mask misses, so only this state is re-read.
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                            viewModelBluetoothEnabledState = viewModel.getBluetoothEnabledState();
                        }
                        updateRegistration(5, viewModelBluetoothEnabledState);


                        if (viewModelBluetoothEnabledState != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelBluetoothEnabledState = viewModelBluetoothEnabledState.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModelJavaLangObjectNull) {
                            viewModelConnectingState = viewModel.getConnectingState();
                        }
                        updateRegistration(6, viewModelConnectingState);


                        if (viewModelConnectingState != null) {
                            androidxDatabindingViewDataBindingSafeUnboxViewModelConnectingState = viewModelConnectingState.get();
                        }
                }
        }
        // bit 0x100 is only set on a full rebind: attach listeners once
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners go on before the setChecked calls below. On a full rebind, a state that
            // differs from a switch's current check therefore also reaches the view model setters
            // through onCheckedChanged.
            this.footerLayout.setOnClickListener(mOnClickListener);
            // The third argument is null, so only the checked-change listener is set and no
            // two-way attribute listener.
            CompoundButtonBindingAdapter.setListeners(this.mAutoPrintSwitch, mOnCheckedListenerFour, null);
            CompoundButtonBindingAdapter.setListeners(this.mBluetoothSwitch, mOnCheckedListenerTwo, null);
            RecyclerViewBindings.setVisible(this.recyclerView, true);
            CompoundButtonBindingAdapter.setListeners(this.primarySwitch, mOnCheckedListenerThree, null);
            CompoundButtonBindingAdapter.setListeners(this.secondarySwitch, mOnCheckedListenerOne, null);
            CompoundButtonBindingAdapter.setListeners(this.tertiarySwitch, mOnCheckedListenerFive, null);

            // setNestedScrollingEnabled exists only from API 21, so builds below that skip it.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Feeds the in-progress state to the overlay; its views update when executeBindingsOn
            // runs at the end of the pass.
            this.mProgressBinding.setLoading(androidxDatabindingViewDataBindingSafeUnboxViewModelInProgressState);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mAutoPrintSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelConnectingState);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // One Bluetooth-enabled value drives six views: it enables the auto-print, secondary
            // and tertiary switches, checks the Bluetooth switch, and sets the visibility of the
            // scan button and the list.
            this.mAutoPrintSwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelBluetoothEnabledState);
            CompoundButtonBindingAdapter.setChecked(this.mBluetoothSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelBluetoothEnabledState);
            this.mScanButton.setVisibility(VisibilityUtils.toVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBluetoothEnabledState));
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelBluetoothEnabledState));
            this.secondarySwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelBluetoothEnabledState);
            this.tertiarySwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelBluetoothEnabledState);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mBluetoothSwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelIsScanningState);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // A new click listener is built from the scan action each time the view model changes,
            // and it replaces the previous one.
            this.mScanButton.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelScanAction));
            // The list stream is null when no view model is set, while the resolver is always
            // freshly created above.
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelViewModels, layoutResolver);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.primarySwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingState);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.secondarySwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelPrintOptionState);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.tertiarySwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelAutoModeState);
        }
        // Runs the progress binding's pending work after setLoading above, so the overlay reflects
        // this pass.
        executeBindingsOn(mProgressBinding);
    }
}
