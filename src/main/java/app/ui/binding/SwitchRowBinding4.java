/*
 * Binds a settings-style row, made of a SwitchCompat and two TextViews, to a ProductViewModel.
 * Three observable slots track the model's fields: slot 0 holds activated (bit 0x1), slot 1
 * description (0x2) and slot 2 title (0x4). setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings re-reads each field whose mask matches the dirty bits and updates the switch and
 * texts. Toggles of the switch go to the model's onCheckedChange through the checked-change
 * callback, which is attached only on a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.storemenu.availability.ProductViewModel;
import callback.CheckedChangeHandler;

public class SwitchRowBinding4 extends SwitchTextBinding implements CheckedChangeHandler.CheckedCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both lookup tables are null, so mapBindings finds only the four tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    // listeners
    private final CompoundButton.OnCheckedChangeListener mCallback1;
    // runtime
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SwitchRowBinding4(DataBindingComponent bindingComponent, View root) {
        // Four bound views: the root at index 0, the two texts at 1 and 2, and the switch at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SwitchRowBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are declared, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (SwitchCompat) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                );
        // Clears the tag that mapBindings used to find each view, now that the references are
        // stored.
        this.cbCheckbox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemTitle.setTag(null);
        this.itemValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CheckedChangeHandler(this, 1);
        // Starts with a full pass that reads all three fields and attaches the switch listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x10, which lies inside every mask in executeBindings, so everything
            // refreshes.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    /**
     * Slot 2 is the view model's title field. It sets bit 4.
     */
    private boolean onChangeItemModelTitle(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 is the description field; fieldId 0 sets bit 0x2.
     */
    private boolean onChangeItemModelDescription(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 is the activated flag; fieldId 0 sets bit 0x1.
     */
    private boolean onChangeItemModelActivated(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelActivated((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemModelDescription((ObservableField) object, fieldId);
            case 2 :
                return onChangeItemModelTitle((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false.
        if (22 == variableId) {
            setViewModel((ProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackView, boolean value) {
        // The model is read at toggle time, so a toggle with no model set is ignored and the
        // switch keeps its new visual state.
        final ProductViewModel viewModel = this.mItemModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
            viewModel.onCheckedChange(callbackView, value);
        }
    }

    public void setViewModel(ProductViewModel viewModel) {
        this.mItemModel = viewModel;
        synchronized(this) {
            // Bit 0x8 is part of all three field masks, so a new model re-reads and re-registers
            // every field.
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<String> itemModelDescription;
        String itemModelTitleGet = null;
        ObservableBoolean itemModelActivated;
        boolean itemModelActivatedGet = false;
        ObservableField<String> itemModelTitle;
        String itemModelDescriptionGet = null;
        // Snapshot and reset under the lock, so changes that arrive during this pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductViewModel viewModel = this.mItemModel;
        // 0x1f covers all five bits; the three inner checks narrow it down to each field.
        if ((dirtyFlags & 0x1f) != 0) {

            // 0x19 is the activated bit, the model bit and the full-invalidation bit. Example: if
            // only the title changes, dirtyFlags is 0x4, so this block and the description block
            // are skipped.
            if ((dirtyFlags & 0x19) != 0) {

                if (viewModel != null) {
                    // read viewModel.activated
                    itemModelActivated = viewModel.getActivated();
                }
                else {
                    itemModelActivated = null;
                }
                // Moves the slot 0 observer to the current flag, or drops it when the model is
                // null.
                updateRegistration(0, itemModelActivated);


                // The switch reads unchecked (false) when there is no model or flag.
                if (itemModelActivated != null) {
                    // read viewModel.activated.get()
                    itemModelActivatedGet = itemModelActivated.get();
                }
            }
            // 0x1a is the description bit, the model bit and the full-invalidation bit.
            if ((dirtyFlags & 0x1a) != 0) {

                if (viewModel != null) {
                    // read viewModel.description
                    itemModelDescription = viewModel.getDescription();
                }
                else {
                    itemModelDescription = null;
                }
                updateRegistration(1, itemModelDescription);


                if (itemModelDescription != null) {
                    // read viewModel.description.get()
                    itemModelDescriptionGet = itemModelDescription.get();
                }
            }
            // 0x1c is the title bit, the model bit and the full-invalidation bit.
            if ((dirtyFlags & 0x1c) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    itemModelTitle = viewModel.getTitle();
                }
                else {
                    itemModelTitle = null;
                }
                updateRegistration(2, itemModelTitle);


                if (itemModelTitle != null) {
                    // read viewModel.title.get()
                    itemModelTitleGet = itemModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x19) != 0) {

            // The androidx adapter changes the switch only when its current state differs, so
            // echoing the user's own toggle back does not set the state again.
            CompoundButtonBindingAdapter.setChecked(this.cbCheckbox, itemModelActivatedGet);
        }
        if ((dirtyFlags & 0x10) != 0) {

            // The callback is attached once, on a full invalidation; the null second argument
            // means no inverse-binding listener, so the switch does not write its state back into
            // the model.
            CompoundButtonBindingAdapter.setListeners(this.cbCheckbox, mCallback1, null);
        }
        if ((dirtyFlags & 0x1a) != 0) {

            // The description text goes into the view held as itemTitle.
            TextViewBindingAdapter.setText(this.itemTitle, itemModelDescriptionGet);
        }
        if ((dirtyFlags & 0x1c) != 0) {

            // The title text goes into the view held as itemValue.
            TextViewBindingAdapter.setText(this.itemValue, itemModelTitleGet);
        }
    }
}
