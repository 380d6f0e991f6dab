/*
 * Binds a SaturationTypeViewModel to a fast-operation card. A checked flag shows or hides the top
 * section and the saturation container, and a selected flag chooses which of two switches appears.
 * Two more observables control the bottom and footer rows, and two recycler views list time
 * entries. The observables are registered in slots 0 to 5; each change sets a dirty bit, and
 * executeBindings reads the bits, recomputes only the affected values and applies them. Four
 * included detail rows share the type state and are run at the end of every pass, while switch
 * toggles flow back to the view model through onCheckedChanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.binding2.SaturationBinder;
import callback.CheckedChangeHandler;
import storestatus.binding.BindingAdapters;
import app.data.model.ItemActions;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.home.SaturationTypeViewModel;
import orders.model.SaturationTypeState;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState;

import java.util.List;

public class SaturationFastOperationBinding extends FastOperationDetailBindingBase implements CheckedChangeHandler.CheckedCallback {

    /**
     * Sized for 24 views; a view's index is its slot in the array that mapBindings returns.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);

    /**
     * Views that carry an id but no binding expression; they take slots 21 to 23, after the bound
     * views.
     */
    private static final SparseIntArray sViewsWithIds;

    // Dirty bits: 0x1 fastOperationSelected, 0x2 delayedTimeVisible, 0x4 timeEnabled, 0x8 typeState,
    // 0x10 titleText, 0x20 fastOperationChecked, 0x40 view model, 0x80 full rebind.
    private long mDirtyFlags = -1L;

    private final CardView mboundView0;

    /**
     * Receives the selected background, computed from both the type state and the current state.
     */
    private final LinearLayout mboundView1;

    /**
     * First of four included detail rows. Each row gets the same type state and its own title
     * string.
     */
    private final FastOperationDetailItem mboundView17;

    private final FastOperationDetailItem mboundView18;

    private final FastOperationDetailItem mboundView19;

    private final FastOperationDetailItem mboundView20;

    /**
     * Tinted from the type state and shown only while the fast operation is checked.
     */
    private final LinearLayout saturationContainer;

    /**
     * Listeners for switchFirst and switchSecond. The ids given to CheckedChangeHandler, 2 and 1,
     * come back as sourceId in onCheckedChanged.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback15;
    private final CompoundButton.OnCheckedChangeListener mCallback16;

    static {
        // The four included detail rows are placed inside the view at index 10.
        sIncludes.setIncludes(10, new String[]{"item_fast_operation_detail", "item_fast_operation_detail",
                        "item_fast_operation_detail", "item_fast_operation_detail"}, new int[]{17, 18, 19, 20},
                new int[]{R.layout.item_fast_operation_detail,
                        R.layout.item_fast_operation_detail,
                        R.layout.item_fast_operation_detail,
                        R.layout.item_fast_operation_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout_saturation, 21);
        sViewsWithIds.put(R.id.textView_saturation_type, 22);
        sViewsWithIds.put(R.id.spacer, 23);
    }

    /**
     * Maps the inflated tree into a 24-entry array, finding views by tag or id and including the
     * detail rows, then hands the array to the private constructor.
     */
    public SaturationFastOperationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private SaturationFastOperationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding registers, ids 0 to 5 in
        // onFieldChange. Each cast relies on the view sitting at that index, so moving a bound
        // view in the layout must be mirrored here.
        super(bindingComponent, root, 6
                , (ImageView) bindings[5], (ImageView) bindings[2], (LinearLayout) bindings[10]
                , (TextView) bindings[11], (LinearLayout) bindings[21], (LinearLayout) bindings[15]
                , (LinearLayout) bindings[12], (RecyclerView) bindings[16], (RecyclerView) bindings[14]
                , (Space) bindings[23], (Switch) bindings[9], (Switch) bindings[8]
                , (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3]
                , (TextView) bindings[22], (TextView) bindings[13]);
        // Clearing the tags removes the markers that mapBindings used to find each bound view.
        this.imageStart.setTag(null);
        this.imageEnd.setTag(null);
        this.layoutTop.setTag(null);
        this.titleView.setTag(null);
        this.layoutBottom.setTag(null);
        this.layoutFooter.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView17 = (FastOperationDetailItem) bindings[17];
        // Registers the included row as a child, so its rebind requests go through this binding.
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (FastOperationDetailItem) bindings[18];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (FastOperationDetailItem) bindings[19];
        setContainedBinding(this.mboundView19);
        this.mboundView20 = (FastOperationDetailItem) bindings[20];
        setContainedBinding(this.mboundView20);
        this.saturationContainer = (LinearLayout) bindings[4];
        this.saturationContainer.setTag(null);
        this.listView.setTag(null);
        this.gridView.setTag(null);
        this.switchFirst.setTag(null);
        this.switchSecond.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        this.mCallback15 = new CheckedChangeHandler(this, 2);
        this.mCallback16 = new CheckedChangeHandler(this, 1);
        // Marks a full rebind, so the first pass sets every view, including the one-time listeners
        // and titles.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock. Changes that arrive during the pass then
        // set bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SaturationTypeViewModel viewModel = this.viewModel;
        // Bits 0x40 and 0x80 mean the view model was replaced or everything is being rebound.
        // Values read without observation, such as the lists and the selector, refresh only then.
        long viewModelDirty = dirtyFlags & 0xc0L;
        ViewTypeProvider saturationTimeLayoutSelector;
        if (viewModelDirty != 0L) {
            saturationTimeLayoutSelector = BindingAdapters.saturationTimeLayoutSelector();
        } else {
            saturationTimeLayoutSelector = null;
        }
        SaturationState viewModelCurrentState;
        boolean delayedTimeVisibleGet;
        io.reactivex.Observable<List<ItemActions>> saturationTimeDelayedOperationViewModels;
        io.reactivex.Observable<List<ItemActions>> saturationTimeViewModels;
        boolean timeEnabledGet;
        SaturationTypeState typeStateGet;
        String titleTextGetValue;
        boolean fastOperationChecked;
        // Skipped entirely when no low bit is set, as in a pass that runs only for the included
        // rows. Every value then keeps its default.
        if ((dirtyFlags & 0xffL) != 0L) {
            // Current state is read but never observed. It refreshes only on a type-state change,
            // a new view model or a full rebind.
            if ((dirtyFlags & 0xc8L) != 0L && viewModel != null) {
                viewModelCurrentState = viewModel.getCurrentState();
            } else {
                viewModelCurrentState = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableBoolean viewModelDelayedTimeVisible;
                if (viewModel != null) {
                    viewModelDelayedTimeVisible = viewModel.getDelayedTimeVisible();
                } else {
                    viewModelDelayedTimeVisible = null;
                }
                // Passing the new observable, or null, to slot 1 replaces the previous
                // registration, so changes on an old view model stop reaching this binding.
                updateRegistration(1, viewModelDelayedTimeVisible);
                if (viewModelDelayedTimeVisible != null) {
                    delayedTimeVisibleGet = viewModelDelayedTimeVisible.get();
                } else {
                    delayedTimeVisibleGet = false;
                }
            } else {
                delayedTimeVisibleGet = false;
            }
            if (viewModelDirty != 0L && viewModel != null) {
                // Both time streams are fetched only when the view model changes or on a full
                // rebind; they are not observed here.
                saturationTimeDelayedOperationViewModels = viewModel.getSaturationTimeDelayedOperationViewModels();
                saturationTimeViewModels = viewModel.getSaturationTimeViewModels();
            } else {
                saturationTimeDelayedOperationViewModels = null;
                saturationTimeViewModels = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableBoolean viewModelTimeEnabled;
                if (viewModel != null) {
                    viewModelTimeEnabled = viewModel.getTimeEnabled();
                } else {
                    viewModelTimeEnabled = null;
                }
                updateRegistration(2, viewModelTimeEnabled);
                if (viewModelTimeEnabled != null) {
                    timeEnabledGet = viewModelTimeEnabled.get();
                } else {
                    timeEnabledGet = false;
                }
            } else {
                timeEnabledGet = false;
            }
            // Type state and title text share one block. A change to either rereads both, because
            // the demand bindings further down need both values.
            if ((dirtyFlags & 0xd8L) != 0L) {
                ObservableField<SaturationTypeState> viewModelTypeState;
                LiveData<String> viewModelTitleText;
                if (viewModel != null) {
                    viewModelTypeState = viewModel.getTypeState();
                    viewModelTitleText = viewModel.getTitleText();
                } else {
                    viewModelTypeState = null;
                    viewModelTitleText = null;
                }
                updateRegistration(3, viewModelTypeState);
                // LiveData is observed only while a lifecycle owner is set; without one, title
                // text changes do not trigger a rebind.
                updateLiveDataRegistration(4, viewModelTitleText);
                if (viewModelTypeState != null) {
                    typeStateGet = viewModelTypeState.get();
                } else {
                    typeStateGet = null;
                }
                if (viewModelTitleText != null) {
                    titleTextGetValue = viewModelTitleText.getValue();
                } else {
                    titleTextGetValue = null;
                }
            } else {
                typeStateGet = null;
                titleTextGetValue = null;
            }
            // Also includes bit 0x1, so a selected change recomputes the checked value that gates
            // the switches.
            long checkedDirty = dirtyFlags & 0xe1L;
            if (checkedDirty != 0L) {
                ObservableField<Boolean> viewModelFastOperationChecked;
                if (viewModel != null) {
                    viewModelFastOperationChecked = viewModel.getFastOperationChecked();
                } else {
                    viewModelFastOperationChecked = null;
                }
                updateRegistration(5, viewModelFastOperationChecked);
                // safeUnbox turns a null value, or a missing field, into false.
                fastOperationChecked = safeUnbox(viewModelFastOperationChecked != null ? viewModelFastOperationChecked.get() : null);
                if (checkedDirty != 0L) {
                    // Bits above 0xff record which side of the checked test was taken. 0x800 or
                    // 0x8000 lets the next block read the selected flag.
                    if (fastOperationChecked) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                fastOperationChecked = false;
            }
        } else {
            fastOperationChecked = false;
            delayedTimeVisibleGet = false;
            saturationTimeDelayedOperationViewModels = null;
            timeEnabledGet = false;
            saturationTimeViewModels = null;
            viewModelCurrentState = null;
            typeStateGet = null;
            titleTextGetValue = null;
        }
        boolean fastOperationNotSelected;
        boolean fastOperationSelected;
        // Selected is read and registered in slot 0 only on the checked branch. While unchecked,
        // both switch flags stay false without reading it.
        if ((dirtyFlags & 0x8800L) != 0L) {
            ObservableField<Boolean> viewModelFastOperationSelected;
            if (viewModel != null) {
                viewModelFastOperationSelected = viewModel.getFastOperationSelected();
            } else {
                viewModelFastOperationSelected = null;
            }
            updateRegistration(0, viewModelFastOperationSelected);
            fastOperationSelected = safeUnbox(viewModelFastOperationSelected != null ? viewModelFastOperationSelected.get() : null);
            if ((dirtyFlags & 0x800L) != 0L) {
                // Example: with checked true and selected false, fastOperationNotSelected becomes
                // true, so switchSecond will show.
                fastOperationNotSelected = !fastOperationSelected;
            } else {
                fastOperationNotSelected = false;
            }
        } else {
            fastOperationSelected = false;
            fastOperationNotSelected = false;
        }
        long switchesDirty = dirtyFlags & 0xe1L;
        int switchSecondVisibility;
        int switchFirstVisibility;
        if (switchesDirty != 0L) {
            // Both switches are hidden while the fast operation is not checked.
            if (!fastOperationChecked) {
                fastOperationNotSelected = false;
            }
            if (!fastOperationChecked) {
                fastOperationSelected = false;
            }
            if (switchesDirty != 0L) {
                dirtyFlags |= fastOperationNotSelected ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xe1L) != 0L) {
                dirtyFlags |= fastOperationSelected ? 0x2000L : 0x1000L;
            }
            // Result: switchFirst shows only when checked and selected, and switchSecond only when
            // checked and not selected; otherwise both are GONE.
            switchSecondVisibility = fastOperationNotSelected ? View.VISIBLE : View.GONE;
            switchFirstVisibility = fastOperationSelected ? View.VISIBLE : View.GONE;
        } else {
            // Zero equals View.VISIBLE, but these values are never applied, because the block that
            // sets switch visibility uses the same 0xe1 mask.
            switchSecondVisibility = 0;
            switchFirstVisibility = 0;
        }
        // The type state styles the icon, title, backgrounds and text color, and is pushed into
        // each included row.
        if ((dirtyFlags & 0xc8L) != 0L) {
            SaturationBinder.bindIconTint(this.imageStart, typeStateGet);
            SaturationBinder.bindTextTint(this.titleView, typeStateGet);
            SaturationBinder.bindSelectedBackground(this.mboundView1, typeStateGet, viewModelCurrentState);
            this.mboundView17.setItem(typeStateGet);
            this.mboundView18.setItem(typeStateGet);
            this.mboundView19.setItem(typeStateGet);
            this.mboundView20.setItem(typeStateGet);
            SaturationBinder.bindBackground(this.saturationContainer, typeStateGet);
            SaturationBinder.bindSelectionTextColor(this.titleText, typeStateGet);
        }
        // The demand icon, description and label each depend on both the title text and the type
        // state.
        if ((dirtyFlags & 0xd8L) != 0L) {
            SaturationBinder.bindDemandIcon(this.imageEnd, titleTextGetValue, typeStateGet);
            SaturationBinder.bindDemandDescription(this.subtitleText, titleTextGetValue, typeStateGet);
            SaturationBinder.bindDemandLabel(this.detailText, titleTextGetValue, typeStateGet);
        }
        // The 0xe0 mask leaves out 0x1, because a selected change alone does not alter the checked
        // value.
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.layoutTop.setVisibility(VisibilityUtils.toVisibility(fastOperationChecked));
            this.saturationContainer.setVisibility(VisibilityUtils.toVisibility(fastOperationChecked));
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.layoutBottom.setVisibility(VisibilityUtils.toVisibility(timeEnabledGet));
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.layoutFooter.setVisibility(VisibilityUtils.toVisibility(delayedTimeVisibleGet));
        }
        // Runs only on a full rebind. Titles come from string resources, the recycler views are
        // told their size may change, and the switch listeners are attached once.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.mboundView17.setTitle(getRoot().getResources().getString(R.string.saturation_fast_operation_details_one));
            this.mboundView18.setTitle(getRoot().getResources().getString(R.string.saturation_fast_operation_details_two));
            this.mboundView19.setTitle(getRoot().getResources().getString(R.string.saturation_fast_operation_details_three));
            this.mboundView20.setTitle(getRoot().getResources().getString(R.string.saturation_fast_operation_details_four));
            VisibilityUtils.setHasFixedSize(this.listView, false);
            VisibilityUtils.setHasFixedSize(this.gridView, false);
            // Null as the second listener leaves the switches with no inverse binding, so changes
            // reach the view model only through mCallback15 and mCallback16.
            CompoundButtonBindingAdapter.setListeners(this.switchFirst, this.mCallback15, null);
            CompoundButtonBindingAdapter.setListeners(this.switchSecond, this.mCallback16, null);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Both lists use the same layout selector. With no view model, both lists and the
            // selector receive null.
            RecyclerViewBindings.bindSimpleList(this.listView, saturationTimeViewModels, saturationTimeLayoutSelector);
            RecyclerViewBindings.bindSimpleList(this.gridView, saturationTimeDelayedOperationViewModels, saturationTimeLayoutSelector);
            SaturationBinder.bindMinutesLabel(this.hintText, viewModelCurrentState);
        }
        if ((dirtyFlags & 0xe1L) != 0L) {
            this.switchFirst.setVisibility(switchFirstVisibility);
            this.switchSecond.setVisibility(switchSecondVisibility);
        }
        // Included rows are run on every pass, even when no flag here was set, so their own
        // pending changes are applied.
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView19);
        executeBindingsOn(mboundView20);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any included row still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView20.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x80;
        }
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView20.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 is the view model variable, and any other id is reported as not set. A value of
        // the wrong type throws ClassCastException.
        if (22 == variableId) {
            setViewModel((SaturationTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SaturationTypeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 makes the next pass reread every view model property and re-register all
            // six observables.
            mDirtyFlags |= 0x40L;
        }
        // Lets property callbacks on this binding know the variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, and each case sets the matching
        // dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFastOperationSelected((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDelayedTimeVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTimeEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTypeState((ObservableField<SaturationTypeState>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelFastOperationChecked((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFastOperationSelected(ObservableField<Boolean> ViewModelFastOperationSelected, int fieldId) {
        // Field id 0 means the whole value changed, and returning true asks for a rebind; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDelayedTimeVisible(ObservableBoolean ViewModelDelayedTimeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeEnabled(ObservableBoolean ViewModelTimeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypeState(ObservableField<SaturationTypeState> ViewModelTypeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<String> ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFastOperationChecked(ObservableField<Boolean> ViewModelFastOperationChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included rows get the same owner, so their LiveData observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
        mboundView20.setLifecycleOwner(lifecycleOwner);
    }

    // Both switches forward their checked state to the view model.
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg0, boolean callbackArg1) {
        // Source 1 comes from switchSecond and 2 from switchFirst. Both pass the new checked value
        // to setSelected, and nothing happens while no view model is set.
        switch (sourceId) {
            case 1: {
                SaturationTypeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setSelected(callbackArg1);
                }
                break;
            }
            case 2: {
                SaturationTypeViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setSelected(callbackArg1);
                }
                break;
            }
        }
    }
}
