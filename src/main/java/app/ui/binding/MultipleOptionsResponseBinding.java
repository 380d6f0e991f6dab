/*
 * Binds a multiple-options response layout that has no variable-driven content. mapBindings
 * collects six views, and the constructor hands them to MultipleOptionsListBinding. The single
 * dirty bit set by invalidateAll is then cleared by executeBindings without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class MultipleOptionsResponseBinding extends MultipleOptionsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 5 by layout id; slot 0 is the only view located by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_multiple_options_container, 1);
        sViewsWithIds.put(R.id.layout_multiple_options_response_main, 2);
        sViewsWithIds.put(R.id.layout_multiple_options_container_values, 3);
        sViewsWithIds.put(R.id.textView_multiple_option_response_time, 4);
        sViewsWithIds.put(R.id.button_multiple_options_send, 5);
    }

    /**
     * Starts at -1 and is reset to 1 by the constructor's invalidateAll; either way,
     * hasPendingBindings reports true until executeBindings zeroes it.
     */
    private long dirtyFlags = -1L;

    public MultipleOptionsResponseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MultipleOptionsResponseBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[5],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[3],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[4]
        );
        this.firstCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object observable, int i2) {
        // No observable fields are registered (local field count 0), so no change can require a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set while storing nothing, so a caller binding any variable
        // sees success.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
