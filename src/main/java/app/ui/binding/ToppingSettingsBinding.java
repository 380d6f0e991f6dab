/*
 * Concrete data binding that shows a topping's description, its out-of-stock creation and
 * activation dates and an on/off switch, all read from a ToppingActivationViewModel, and sends
 * switch changes back through updateActivation. Each of the four observables has its own dirty bit
 * and update block in executeBindings, so a change to one re-reads and re-renders just its view; a
 * new model or invalidateAll refreshes all four. The checked-change listener is a
 * CheckedChangeHandler built in the constructor and attached to the switch only when everything is
 * invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.storemenu.availability.ToppingActivationViewModel;
import callback.CheckedChangeHandler;
import com.valvavan.restaurants.R;

public class ToppingSettingsBinding extends GuidelineTotalsBinding implements CheckedChangeHandler.CheckedCallback {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views matched by id: guideline at slot 5 and the three title labels at 6, 7 and 8; slots
        // 1 to 4 hold the bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine_vertical, 5);
        sViewsWithIds.put(R.id.textView_turn_off_topping_since_title, 6);
        sViewsWithIds.put(R.id.textView_topping_available_since_title, 7);
        sViewsWithIds.put(R.id.textView_topping_turn_on_title, 8);
    }
    
    private final ConstraintLayout rootLayout;
    private final TextView turnOffSinceTitle;
    private final TextView availableSinceTitle;
    private final SwitchCompat toppingSwitch;
    private final CompoundButton.OnCheckedChangeListener toggleListener;
    /**
     * Bits: 0x1 activation date, 0x2 creation date, 0x4 description, 0x8 activated, 0x10 new
     * model, 0x20 full invalidation; -1 leaves everything dirty until the constructor's
     * invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1;

    public ToppingSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Field id 0 is a general change of the observable; only then is the bit set and true
     * returned, so the base class schedules a rebind. The three methods below work the same way
     * with their own bits.
     */
    private boolean onChangeToggleValue(ObservableBoolean ToggleValue, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= (long) 8;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeToppingTitle(ObservableField<String> ToppingActivationViewModelDescription5, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= (long) 4;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeAvailableSince(ObservableField<String> ToppingActivationViewModelOutOfStockActivationDate2, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= (long) 1;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeTurnOffSince(ObservableField<String> ToppingActivationViewModelOutOfStockCreationDate2, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= (long) 2;
                }
                return true;
        }
        return false;
    }

    /**
     * No nested bindings, so only this binding's flags count.
     */
    @Override
    public boolean hasPendingBindings() {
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
            // 0x20 alone satisfies every mask in executeBindings and is the only bit that attaches
            // the switch listener.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    /**
     * Cases line up with the updateRegistration slots in executeBindings: 0 activation date, 1
     * creation date, 2 description, 3 activated.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvailableSince((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTurnOffSince((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeToppingTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeToggleValue((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the only accepted variable id; any other returns false.
        if (22 == variableId) {
            setViewModel((ToppingActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(ToppingActivationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the four value masks but not in 0x20, so a new model re-reads every
            // observable without re-attaching the listener.
            mDirtyFlags |= (long) 16;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Called through the CheckedChangeHandler built with source id 1.
     */
    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ToppingActivationViewModel viewModel = this.viewModel;

        // Without a model the new state is dropped and the switch keeps whatever it shows.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.updateActivation(callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets a new bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelOutOfStockActivationDate = null;
        String viewModelOutOfStockCreationDate = null;
        String viewModelDescription = null;
        boolean viewModelActivatedGet = false;
        // viewModel.getOutOfStockActivationDate()
        ObservableField<String> viewModelOutOfStockActivationDate2 = null;
        // viewModel.getActivated()
        ObservableBoolean viewModelActivated3 = null;
        // viewModel.getOutOfStockCreationDate()
        ObservableField<String> viewModelOutOfStockCreationDate2 = null;
        // viewModel.getDescription()
        ObservableField<String> viewModelDescription5 = null;
        // viewModel
        ToppingActivationViewModel viewModel = this.viewModel;

        // Worked case: the activated flag flips, flags = 0x8. 0x8 & 0x31, 0x32 and 0x34 are zero,
        // 0x8 & 0x38 is not, so only the activated value is re-read, re-registered and applied to
        // the switch.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelOutOfStockActivationDate2 = viewModel.getOutOfStockActivationDate();
                }
            // Points local slot 0 at the current model's observable, dropping the observer on any
            // previous one; null only unregisters.
            updateRegistration(0, viewModelOutOfStockActivationDate2);


            if (viewModelOutOfStockActivationDate2 != null) {
                // read viewModel.outOfStockActivationDate2.get()
                viewModelOutOfStockActivationDate = viewModelOutOfStockActivationDate2.get();
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelActivated3 = viewModel.getActivated();
                }
            updateRegistration(3, viewModelActivated3);


            if (viewModelActivated3 != null) {
                // read viewModel.activated3.get()
                viewModelActivatedGet = viewModelActivated3.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelOutOfStockCreationDate2 = viewModel.getOutOfStockCreationDate();
                }
            updateRegistration(1, viewModelOutOfStockCreationDate2);


            if (viewModelOutOfStockCreationDate2 != null) {
                // read viewModel.outOfStockCreationDate2.get()
                viewModelOutOfStockCreationDate = viewModelOutOfStockCreationDate2.get();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelDescription5 = viewModel.getDescription();
                }
            updateRegistration(2, viewModelDescription5);


            if (viewModelDescription5 != null) {
                // read viewModel.description5.get()
                viewModelDescription = viewModelDescription5.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            TextViewBindingAdapter.setText(this.turnOffSinceTitle, viewModelOutOfStockCreationDate);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.availableSinceTitle, viewModelOutOfStockActivationDate);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The adapter only calls setChecked when the value differs from what the switch shows.
            CompoundButtonBindingAdapter.setChecked(this.toppingSwitch, viewModelActivatedGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Passing null as the attribute-change listener installs toggleListener directly; this
            // runs only on full invalidation, first from the constructor.
            CompoundButtonBindingAdapter.setListeners(this.toppingSwitch, this.toggleListener, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // titleText is the parent's field, filled from the description observable.
            TextViewBindingAdapter.setText(this.titleText, viewModelDescription);
        }
    }

    /**
     * The listener must exist before invalidateAll runs, because the first pass attaches it to the
     * switch; invalidateAll itself only requests the rebind.
     */
    private ToppingSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one for each onFieldChange case.
        super(bindingComponent, root, 4
            , (Guideline) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.turnOffSinceTitle = (TextView) bindings[2];
        this.turnOffSinceTitle.setTag(null);
        this.availableSinceTitle = (TextView) bindings[3];
        this.availableSinceTitle.setTag(null);
        this.toppingSwitch = (SwitchCompat) bindings[4];
        this.toppingSwitch.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        toggleListener = new CheckedChangeHandler(this, 1);
        // runs the bindings
        invalidateAll();
    }
}
