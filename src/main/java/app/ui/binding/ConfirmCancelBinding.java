/*
 * Binds a two-button bar inside a LinearLayout without any variables or observable data.
 * mapBindings fills three slots: the root layout goes to slot 0, and viewIdMap places the cancel
 * and confirm buttons at 1 and 2, which are passed to the base binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class ConfirmCancelBinding extends ButtonBarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // views
    private final LinearLayout rootLayout;
    // notify change flag
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.button_cancel, 1);
        viewIdMap.put(R.id.button_confirm, 2);
    }

    public ConfirmCancelBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ConfirmCancelBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
        );
        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout's binding tag from the root view before setRootTag attaches this
        // binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Any variable id is reported as accepted and then ignored, because the layout binds
        // nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flags, since there are no values or listeners to apply.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
