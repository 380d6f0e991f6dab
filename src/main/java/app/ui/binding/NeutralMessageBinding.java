/*
 * Binding for a static neutral message row with no variables and no observed fields: the
 * constructor maps the root, divider and title views, and executeBindings has nothing to update
 * beyond clearing dirtyFlags.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class NeutralMessageBinding extends ChatNeutralMessageBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.view_neutral_message_divider, 1);
        viewsWithIds.put(R.id.textView_neutral_message_title, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NeutralMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, 1 for the divider and 2 for the title, matching the id
        // table and the constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here because executeBindings only clears the flags; it keeps
            // hasPendingBindings true until that pass runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no field change can affect this
        // binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables; every id is accepted
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * -1 marks the binding as pending from construction.
     */
    private long dirtyFlags = -1L;

    private NeutralMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[1]
        );
        // initialize fields
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
