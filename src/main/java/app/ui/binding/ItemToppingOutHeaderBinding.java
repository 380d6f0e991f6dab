/*
 * Binds a header row from an ItemQuantityViewModel: a string name field fills the name view, and
 * an integer quantity field is turned into text for the quantity view. setViewModel marks bit 0x4,
 * and each observable marks its own bit through onFieldChange. executeBindings then re-reads and
 * re-registers only the observables whose own bit or the model bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.storemenu.availability.ItemQuantityViewModel;

/**
 * Binding of item_topping_out_header: a header row with a name and a quantity.
 */
public class ItemToppingOutHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView nameText;
    private final TextView quantityText;
    private ItemQuantityViewModel viewModel;
    // 0x1 name, 0x2 quantity, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemToppingOutHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at index 0, which this class does not keep, and the two text views
        // at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemToppingOutHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local id 0 is the name field and id 1 the quantity field.
        super(bindingComponent, root, 2);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.quantityText = (TextView) bindings[2];
        this.quantityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 != variableId) {
            return false;
        }
        setViewModel((ItemQuantityViewModel) variable);
        return true;
    }

    public void setViewModel(ItemQuantityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Any local id other than 0 maps to the quantity bit 0x2.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemQuantityViewModel viewModel = this.viewModel;
        // 0xd is name 0x1, view model 0x4 and full rebind 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> name = viewModel != null ? viewModel.getNameField() : null;
            updateRegistration(0, name);
            TextViewBindingAdapter.setText(this.nameText, name != null ? name.get() : null);
        }
        // 0xe is quantity 0x2, view model 0x4 and full rebind 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<Integer> quantity = viewModel != null ? viewModel.getQuantityField() : null;
            updateRegistration(1, quantity);
            Integer value = quantity != null ? quantity.get() : null;
            // The Integer is shown with toString, so a quantity of 3 shows "3". A null model,
            // field or value sets the text to null.
            TextViewBindingAdapter.setText(this.quantityText, value != null ? value.toString() : null);
        }
    }
}
