/*
 * Binds an empty-state layout that has a single root and takes no data. The mapping step yields
 * only the root linear layout, whose tag is cleared before this binding attaches itself to the
 * root view. invalidateAll and executeBindings only raise and clear one dirty bit, setVariable
 * accepts any id without storing it, and field changes are ignored.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToppingsEmptyBinding extends EmptyLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sparseViewIds = null;
    private final LinearLayout rootLayout;
    /**
     * -1 keeps the binding pending until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ToppingsEmptyBinding(
            DataBindingComponent bindingComponent, View view) {
        // One slot, the root, is requested and no id map is needed.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, sparseViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id even though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private ToppingsEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
