/*
 * Binds an ItemQuantityViewModel to a ConstraintLayout row: the row's padding follows the model's
 * quantity field, and the inherited label shows the model's name followed by a colon. setViewModel
 * or setVariable stores the model and raises its dirty bit. The two ObservableFields are
 * registered as local observables 0 and 1, so their changes reach onFieldChange and raise their
 * own bits. executeBindings takes and clears the bits under the lock, rereads only the parts whose
 * masks match, re-registers the observables and pushes values to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;


import androidx.databinding.adapters.TextViewBindingAdapter;
public class LabeledTextBinding extends TextBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds both views through
     * their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public LabeledTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has two slots: index 0 is the root layout and index 1 the TextView
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LabeledTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the views are mapped, their binding tags have served their purpose and are cleared.
        this.root.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Raises the invalidate-all bit, so the first pass binds padding and label even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it lies in both the 0xd and 0xe masks, so padding
                // and label are both refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id accepted; any other id returns false. A value of the wrong
        // type throws ClassCastException on the cast.
        if (22 == variableId) {
            setViewModel((app.storemenu.availability.ItemQuantityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.storemenu.availability.ItemQuantityViewModel ViewModel) {
        this.mTextModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both read masks, so a new model rereads both fields and moves both
            // registrations to the new model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the quantity field, 1 for
        // the name field.
        switch (localFieldId) {
            case 0 :
                return onChangeValue((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeValue(ObservableField<java.lang.Integer> ViewModelQuantityField, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole value, raises the quantity bit; returning
            // true lets the library schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField<String> ViewModelNameField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags inside the lock means a change that arrives while the
            // views are being set raises new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ViewModelQuantityFieldGet = null;
        java.lang.String ViewModelNameFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelQuantityField = null;
        int viewModelQuantityFieldGetInt = 0;
        app.storemenu.availability.ItemQuantityViewModel ViewModel = this.mTextModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelNameField = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.quantityField
                        ViewModelQuantityField = ViewModel.getQuantityField();
                    }
                    // Called even with null, so a missing model or field drops the listener left
                    // from an earlier model.
                    updateRegistration(0, ViewModelQuantityField);


                    if (ViewModelQuantityField != null) {
                        // read viewModel.quantityField.get()
                        ViewModelQuantityFieldGet = ViewModelQuantityField.get();
                    }


                    // read safeUnbox(viewModel.quantityField.get())
                    viewModelQuantityFieldGetInt = ViewDataBinding.safeUnbox(ViewModelQuantityFieldGet);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.nameField
                        ViewModelNameField = ViewModel.getNameField();
                    }
                    updateRegistration(1, ViewModelNameField);


                    if (ViewModelNameField != null) {
                        // read viewModel.nameField.get()
                        ViewModelNameFieldGet = ViewModelNameField.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            app.ui.binding2.OrderDetailBindings.setLayoutPadding(this.root, viewModelQuantityFieldGetInt);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // String concatenation: a name of Total gives Total:, and a null name gives null:.
            TextViewBindingAdapter.setText(this.label, (ViewModelNameFieldGet) + (":"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quantityField
        flag 1 (0x2L): viewModel.nameField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
