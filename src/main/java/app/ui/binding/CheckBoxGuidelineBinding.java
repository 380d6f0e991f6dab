/*
 * Binds one topping row, made of a check box, a description text and a vertical guideline, to a
 * ToppingItemViewModel. Setting the model, or a change in its observable title or selected flag,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and refreshes only the views they cover. The check box works both ways: the
 * model's selected flag sets its state, and checkedListener writes user toggles back into the same
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.options.ToppingItemViewModel;
import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
public class CheckBoxGuidelineBinding extends CheckBoxBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings puts the view found by this id in slot 3 of its array. Slot 0 is the root, 1 the
     * description text and 2 the check box.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits are 0x1 for a title change, 0x2 for a selected change, 0x4 for a new view model and 0x8
     * for a full refresh. Starting at -1 marks everything pending until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    // Writes the check box state back into the view model's selected flag
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the model or its selected flag is null, the box state read here is dropped rather
            // than stored.
            boolean vmSelectedGet = checkBox.isChecked();
            ToppingItemViewModel viewModel = CheckBoxGuidelineBinding.this.viewModel;
            if ((viewModel != null) ? true : false) {
                androidx.databinding.ObservableBoolean vmSelected = viewModel.getSelected();
                if ((vmSelected != null) ? true : false) {
                    vmSelected.set(vmSelectedGet);
                }
            }
        }
    };

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine_vertical, 3);
    }

    public CheckBoxGuidelineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CheckBoxGuidelineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The value 2 is the count of observed fields: slot 0 is the title and slot 1 the selected
        // flag, matching onFieldChange.
        super(bindingComponent, view, 2
                , bindings[2] == null ? null : (CheckBox) bindings[2]
                , bindings[3] == null ? null : (Guideline) bindings[3]
                , bindings[1] == null ? null : (TextView) bindings[1]
        );
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(view);
        // The first bind runs with only bit 0x8, which every mask in executeBindings includes, so
        // everything is applied once.
        invalidateAll();
    }

    /**
     * A fieldId of 0 means the whole observable changed. Any other property id is ignored, and
     * false tells the caller no rebind is needed.
     */
    private boolean onChangeCheckedState(ObservableBoolean CheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
            // This assignment replaces the flags rather than OR-ing them, because 0x8 alone
            // already matches every mask used in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each cast
        // matches what was registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeCheckedState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the id of the view-model variable
        if (22 == variableId) {
            setViewModel((ToppingItemViewModel) variable);
        } else {
            // Any other id is rejected, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ToppingItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next bind re-read the title, selected flag and click handler from
            // the new model and move the observers onto its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String descriptionViewTitleGet = null;
        boolean vmSelectedGet = false;
        ClickAction vmClickHandler = null;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during the
            // bind sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToppingItemViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<String> vmTitle = null;
        androidx.databinding.ObservableBoolean vmSelected = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The mask 0xd covers a title change, a new model or a full refresh. For example, if
            // only the title changed, dirtyFlags is 0x1; 0x1 & 0xd is nonzero, so the text is
            // re-read, while 0x1 & 0xe and 0x1 & 0xc are zero, so the check box and its click
            // listener stay untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    vmTitle = viewModel.getDescriptionField();
                }
                // This call also runs when vmTitle is null, which drops the observer on the
                // previous model's field.
                updateRegistration(0, vmTitle);


                if (vmTitle != null) {
                    descriptionViewTitleGet = vmTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    vmSelected = viewModel.getSelected();
                }
                updateRegistration(1, vmSelected);


                if (vmSelected != null) {
                    vmSelectedGet = vmSelected.get();
                }
            }


            // The click handler depends only on which model is set, not on its observable fields.
            if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    vmClickHandler = viewModel.getClickHandler();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, vmSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.checkBox.setOnClickListener(RecyclerViewBindings.createClickListener(vmClickHandler));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only on a full refresh. The inverse listener reads this.viewModel when a
            // change happens, so replacing the model needs no new listener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, checkedListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, descriptionViewTitleGet);
        }
    }

}
