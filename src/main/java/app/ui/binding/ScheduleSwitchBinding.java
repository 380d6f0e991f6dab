/*
 * Binds a ProductModifierViewModel to a layout with five text views and an availability switch, in
 * both directions. View-model observables come in through onFieldChange and setViewModel, which
 * set bits in mDirtyFlags and request a rebind; executeBindings clears the flags, re-reads the
 * observables whose masks match and updates the views. The switch sends changes back out:
 * CheckedChangeHandler forwards its checked changes to onCheckedChanged, which writes the new
 * state to the view model through setActivated. The listener is attached only on a full refresh
 * (bit 0x80), which the constructor's invalidateAll triggers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.storemenu.availability.ProductModifierViewModel;
import callback.CheckedChangeHandler;
import com.valvavan.restaurants.R;

public class ScheduleSwitchBinding extends AbstractScheduleSwitchBinding implements CheckedChangeHandler.CheckedCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of two title text views to slots 7 and 8 of the mapBindings array, so they can
     * be handed to the parent class without binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView_turn_off_since_title, 7);
        sViewsWithIds.put(R.id.textView_available_since_title, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView turnOffSinceText;
    @NonNull
    private final SwitchCompat availabilitySwitch;
    // listeners
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    // dirty flag
    private  long mDirtyFlags = -1L;


    public ScheduleSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: slot 0 is the root, slots 1 to 6 are the bound views and slots 7 and
        // 8 are the ids from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ScheduleSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] holder) {
        // 6 sizes the observed-field table for local ids 0 to 5, which onFieldChange uses.
        super(bindingComponent, root, 6
            , null
            , null
            , (TextView) holder[8]
            , (TextView) holder[3]
            , (TextView) holder[4]
            , (TextView) holder[2]
            , (TextView) holder[1]
            , (TextView) holder[7]
            );

        this.rootLayout = (ConstraintLayout) holder[0];
        this.rootLayout.setTag(null);

        this.turnOffSinceText = (TextView) holder[5];
        this.turnOffSinceText.setTag(null);

        this.availabilitySwitch = (SwitchCompat) holder[6];
        this.availabilitySwitch.setTag(null);

        this.titleText.setTag(null);

        this.appliedForText.setTag(null);

        this.selectedTitleText.setTag(null);

        this.descriptionText.setTag(null);

        setRootTag(root);
        // listeners
        checkedListener = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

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
    	    // 0x80 is in every mask tested in executeBindings, and it is the only bit that
    	    // attaches the switch listener, so setting it both redraws every view and installs the
    	    // listener.
    	    mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateRegistration calls: 0 appliedFor, 1 title, 2 suspension
        // message, 3 description, 4 selected title and 5 activated.
        switch (localFieldId) {
            case 0 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeTurnOffText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeAvailableText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeSwitchChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        // Each of these handlers marks its own bit only for fieldId 0 and returns true so that the
        // base class schedules a rebind. Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTurnOffText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailableText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitchChecked(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 sets the view model; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((ProductModifierViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton view, boolean switchChecked) {
        // The field is read once into a local, so the null check and the call both use the same
        // reference.
        ProductModifierViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model the toggle is not written anywhere, and the switch keeps the state
        // the user gave it.
        if (viewModelJavaLangObjectNull) {
            // If setActivated updates the activated observable, onChangeSwitchChecked marks 0x20
            // and the next pass sets the switch to that value.
            viewModel.setActivated(switchChecked);
        }
    }
    public void setViewModel(@Nullable ProductModifierViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask except the listener mask 0x80, so all six observables are
            // re-read and re-registered against the new model while the listener stays attached.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means that changes arriving during the
            // pass queue another pass.
            mDirtyFlags = 0;
        }
        app.storemenu.availability.ProductModifierViewModel viewModel = this.viewModel;
        java.lang.String viewModelTurnOffTextString = null;
        java.lang.String viewModelAvailableTextString = null;
        java.lang.String viewModelTitleString = null;
        ObservableField<String> viewModelTurnOffText = null;
        java.lang.String viewModelDescriptionString = null;
        ObservableField<String> viewModelSubtitle = null;
        boolean viewModelActivatedGet = false;
        ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelSubtitleString = null;
        ObservableField<String> viewModelDescription = null;
        ObservableBoolean viewModelActivated = null;
        ObservableField<String> viewModelAvailableText = null;

        // 0xff covers all eight bits; if none of them is set, no observable is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is appliedFor (0x1) plus view model (0x40) plus full refresh (0x80). For
            // example, a description change sets 0x8, which matches only 0xc8 among the field
            // masks, so only descriptionText is rewritten.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getAppliedFor();
                    }
                    // Registering a null observable still clears any listener that the previous
                    // model left in slot 0.
                    updateRegistration(0, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.get()
                        viewModelSubtitleString = viewModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleString = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.turnOffText
                        viewModelTurnOffText = viewModel.getSuspensionMessage();
                    }
                    // The suspension message is what fills turnOffSinceText.
                    updateRegistration(2, viewModelTurnOffText);


                    if (viewModelTurnOffText != null) {
                        // read viewModel.turnOffText.get()
                        viewModelTurnOffTextString = viewModelTurnOffText.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.getDescription();
                    }
                    updateRegistration(3, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionString = viewModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.availableText
                        viewModelAvailableText = viewModel.getSelectedTitle();
                    }
                    // Slot 4 watches the selected title, which fills selectedTitleText.
                    updateRegistration(4, viewModelAvailableText);


                    if (viewModelAvailableText != null) {
                        // read viewModel.availableText.get()
                        viewModelAvailableTextString = viewModelAvailableText.get();
                    }
            }
            // 0xe0 is activated (0x20) plus view model plus full refresh. With no view model or no
            // observable, viewModelActivatedGet stays false.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.activated
                        viewModelActivated = viewModel.getActivated();
                    }
                    updateRegistration(5, viewModelActivated);


                    if (viewModelActivated != null) {
                        // read viewModel.activated.get()
                        viewModelActivatedGet = viewModelActivated.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.turnOffSinceText, viewModelTurnOffTextString);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // This runs before setListeners in the same pass, so the first bind sets the initial
            // state without going through onCheckedChanged.
            CompoundButtonBindingAdapter.setChecked(this.availabilitySwitch, viewModelActivatedGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // This runs only when the full-refresh bit is set, so a new view model alone does not
            // reattach the listener. onCheckedChanged reads this.viewModel at toggle time, so the
            // listener does not need reattaching to reach the current model.
            CompoundButtonBindingAdapter.setListeners(this.availabilitySwitch, checkedListener, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelTitleString);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // appliedForText shows the appliedFor observable, which is registered in slot 0.
            TextViewBindingAdapter.setText(this.appliedForText, viewModelSubtitleString);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.selectedTitleText, viewModelAvailableTextString);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.subtitle
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.turnOffText
        flag 3 (0x8L): viewModel.description
        flag 4 (0x10L): viewModel.availableText
        flag 5 (0x20L): viewModel.activated
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
