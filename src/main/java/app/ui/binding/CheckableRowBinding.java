/*
 * Keeps a checkbox row in step with a ToppingItemViewModel in both directions. Four observable
 * fields of the model drive the checkbox's checked state and text, and the label's text and
 * visibility. The checkbox's own checked changes are written back into the model's selected field.
 * Each change sets a bit in mDirtyFlags, and executeBindings later reads and clears those bits and
 * touches only the views whose bits are set. Bits 1, 2, 4 and 8 stand for the four observed
 * fields, 16 for a new view model and 32 for a full invalidate, so a full rebind runs every
 * branch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.orders.detail.ToppingItemViewModel;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.bindings.VisibilityUtils;
public class CheckableRowBinding extends CheckboxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the view_left id in slot 3 of the bindings array, which the private constructor passes
     * to the superclass as its plain View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView labelView;
    // Pushes the checkbox state back into the view model's selected field
    @NonNull
    private InverseBindingListener checkedChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = checkBox.isChecked();
            ToppingItemViewModel item = viewModel;
            // Without a view model or a selected field the new checked state is dropped and
            // nothing in the model changes.
            boolean hasItem = item != null;
            if (hasItem) {
                ObservableBoolean selectedField = item.getSelectedField();
                boolean hasField = selectedField != null;
                if (hasField) {
                    selectedField.set(checked);
                }
            }

        }
    };
    /**
     * Starts with every bit set so hasPendingBindings reports work before the first pass; the
     * constructor's invalidateAll then narrows it to bit 32, because field initializers run before
     * the constructor body.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.view_left, 3);
    }

    public CheckableRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects four views from the inflated tree into an array indexed by binding
        // slot, which the private constructor unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 holds the model's enabled field, as registered in executeBindings, so its change sets
     * bit 1; only fieldId 0, the whole-value change, is handled and any other id is reported as
     * unhandled.
     */
    private boolean onChangeCheckedData(ObservableBoolean checkedData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 1;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 1 holds the selected field; bit 2 reruns the branch that sets the checked state.
     */
    private boolean onChangeCheckedFlagData(ObservableBoolean checkedFlagData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 2;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 3 holds the data field shown in the label; bit 8 refreshes the label text.
     */
    private boolean onChangeHintData(ObservableField<String> hintData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 8;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 2 holds the description field shown as the checkbox text; bit 4 refreshes it.
     */
    private boolean onChangeTitleData(ObservableField<String> titleData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags | 4;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 32 marks the initial bind that attaches the inverse listener
            this.mDirtyFlags = 32;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so
        // these cases follow the order fields are registered there, not the handler names.
        switch(localFieldId) {
            case 0:
                return this.onChangeCheckedData((ObservableBoolean)object, fieldId);
            case 1:
                return this.onChangeCheckedFlagData((ObservableBoolean)object, fieldId);
            case 2:
                return this.onChangeTitleData((ObservableField)object, fieldId);
            case 3:
                return this.onChangeHintData((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 22 is the view model's variable id; any other id returns false so the caller knows it
        // was not applied.
        if (22 == variableId) {
            this.setViewModel((ToppingItemViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable ToppingItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 16 is part of every read mask except the lone 32 check, so a new model rereads
            // all four fields and the click action.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits and is not wiped by this pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ToppingItemViewModel item = this.viewModel;
        boolean labelVisible = false;
        boolean enabled = false;
        String description = null;
        ClickAction onClickAction = null;
        String data = null;
        // Mask 63 covers all six bits; each inner mask is 48, a new model or full invalidate, plus
        // one field bit. Example: only the selected field changes, so dirtyFlags is 2; 2 & 50 is
        // nonzero and the checked state is reread and set, while 2 & 48, 2 & 52, 2 & 56 and 2 & 49
        // are zero and the other views are left alone.
        if ((dirtyFlags & 63L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                ObservableBoolean enabledField = item != null ? item.getEnabledField() : null;
                // updateRegistration moves slot 0's observation onto the current field, or drops
                // it when the model or field is null, so a replaced model stops driving this row.
                this.updateRegistration(0, enabledField);
                if (enabledField != null) {
                    // The enabled field's value decides the label's visibility at the end of the
                    // method; with no model or field it stays false.
                    labelVisible = enabledField.get();
                }
            }

            if ((dirtyFlags & 50L) != 0L) {
                ObservableBoolean selectedField = item != null ? item.getSelectedField() : null;
                this.updateRegistration(1, selectedField);
                if (selectedField != null) {
                    // The selected field's value becomes the checkbox's checked state; false when
                    // the model or field is absent.
                    enabled = selectedField.get();
                }
            }

            if ((dirtyFlags & 52L) != 0L) {
                ObservableField<String> descriptionField = item != null ? item.getDescriptionField() : null;
                this.updateRegistration(2, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                }
            }

            // The click action is not observable, so it is read only on a new model or a full
            // invalidate.
            if ((dirtyFlags & 48L) != 0L && item != null) {
                onClickAction = item.getOnClickAction();
            }

            if ((dirtyFlags & 56L) != 0L) {
                ObservableField<String> dataField = item != null ? item.getDataField() : null;
                this.updateRegistration(3, dataField);
                if (dataField != null) {
                    data = dataField.get();
                }
            }
        }

        if ((dirtyFlags & 50L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, enabled);
        }

        if ((dirtyFlags & 48L) != 0L) {
            this.checkBox.setOnClickListener(RecyclerViewBindings.createClickListener(onClickAction));
        }

        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.checkBox, description);
        }

        if ((dirtyFlags & 32L) != 0L) {
            // Only bit 32 attaches the inverse listener, so setViewModel does not reattach it; the
            // listener reads viewModel at change time and so follows a new model anyway.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedChangeListener);
        }

        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, data);
        }

        if ((dirtyFlags & 49L) != 0L) {
            this.labelView.setVisibility(VisibilityUtils.toVisibility(labelVisible));
        }
    }

    private CheckableRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Slots 2 and 3 go to the superclass as the checkbox and the plain view; the 4 is the
        // number of observable slots, matching the four cases in onFieldChange.
        super(bindingComponent, view, 4, (CheckBox)bindings[2], (View)bindings[3]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.checkBox.setTag((Object)null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag((Object)null);
        this.labelView = (TextView)bindings[1];
        this.labelView.setTag((Object)null);
        this.setRootTag(view);
        // invalidateAll sets bit 32 and schedules the first executeBindings, which also attaches
        // the inverse listener.
        this.invalidateAll();
    }
}
