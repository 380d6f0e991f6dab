/*
 * Holds a two-button layout with no variables and no expressions. The buttons are found by id and
 * handed to TwoButtonsBinding, and the caller attaches their behavior. The dirty flag only tracks
 * whether a binding pass is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

/**
 * Binding of layout_items_off, the items-off reminder: two buttons that the caller wires. The
 * layout has no variables.
 */
public class LayoutItemsOffBinding extends TwoButtonsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The buttons are found by id into slots 1 and 2; slot 0 is the root, so mapBindings needs
        // three slots.
        sViewsWithIds.put(R.id.button_primary, 1);
        sViewsWithIds.put(R.id.button_secondary, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutItemsOffBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutItemsOffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough: hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags = 0x1L;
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
