/*
 * Binds a ProductItemViewModel2 to a check box and a label. The view model's selected flag drives
 * the check box in both directions: executeBindings pushes it into the view, and checkedListener
 * writes user changes back. The name field fills the label, and the click handler becomes a click
 * listener on the check box. Slots 0 and 1 observe selected and nameField, and the dirty bits
 * record which of those, the view model or a full rebind still need applying.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.options.ProductItemViewModel2;
import app.data.model.RecyclerViewBindings;

import com.valvavan.restaurants.R;

public class SaturationToggleBinding extends CheckGuidelineBinding {

    /**
     * No included layouts; views are found by tag or by the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The guideline and the plain view have ids but no bindings, so they get slots 3 and 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout mboundView0;
    // Dirty bits: 0x1 selected, 0x2 nameField, 0x4 view model, 0x8 full rebind.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.guideLine_vertical, 3);
        sViewsWithIds.put(R.id.view, 4);
    }

    public SaturationToggleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Field initializers such as checkedListener run before this body, so the listener exists when
     * invalidateAll schedules the first pass.
     */
    private SaturationToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots. The array indexes must match the positions of the layout's bound
        // views.
        super(bindingComponent, root, 2
                , (CheckBox) bindings[2], (Guideline) bindings[3]
                , (TextView) bindings[1], (View) bindings[4]);
        this.checkBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers every block, because each mask includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 is the view model, and other ids report false.
        if (22 == variableId) {
            setViewModel((ProductItemViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ProductItemViewModel2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 rereads selected, nameField and the click handler on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelNameField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // Only a whole-value change, field id 0, marks selected dirty, and returning true asks for
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameField(ObservableField<String> ViewModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelNameFieldGet = null;
        ProductItemViewModel2 viewModel = this.viewModel;
        boolean viewModelSelectedGet = false;
        ClickAction viewModelClickHandler = null;
        ObservableField<String> viewModelNameField = null;
        ObservableBoolean viewModelSelected = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers selected, a new view model and a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                    // Registers the new selected observable, or null, replacing the old one in
                    // slot 0.
                    updateRegistration(0, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }
            }
            // The click handler is not observed. Changing it on the same view model has no effect
            // until the view model is set again or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickHandler
                        viewModelClickHandler = viewModel.getClickHandler();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameField
                        viewModelNameField = viewModel.getNameField();
                    }
                    updateRegistration(1, viewModelNameField);


                    if (viewModelNameField != null) {
                        // read viewModel.nameField.get()
                        viewModelNameFieldGet = viewModelNameField.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // setChecked changes the box only when the value differs, which stops the write-back
            // listener from looping.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // When no view model is set, a null handler is passed straight to createClickListener.
            this.checkBox.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelClickHandler));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind. This inverse listener is what lets user taps update
            // the view model.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.textView, viewModelNameFieldGet);
        }
    }
    // Writes the check box state back into the view model.
    private InverseBindingListener checkedListener = new InverseBindingListener(){

        @Override
        public void onChange() {
            // Runs after the box changes. Its value is copied into selected, which marks bit 0x1,
            // and the next pass finds the box already in that state.
            boolean checkboxIsChecked = checkBox.isChecked();
            ProductItemViewModel2 viewModel = SaturationToggleBinding.this.viewModel;

            if (viewModel != null) {
                ObservableBoolean viewModelSelected = viewModel.getSelected();

                if (viewModelSelected != null) {
                    // read viewModel.selected.set(checkboxIsChecked)
                    viewModelSelected.set(checkboxIsChecked);
                }
            }
        }
    };
}
