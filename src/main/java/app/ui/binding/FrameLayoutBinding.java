/*
 * Binds a layout whose single bound view is a FrameLayout container and which has no binding
 * expressions. No observable slots are declared, so onFieldChange has nothing to react to.
 * setStatusModel only stores the model, and executeBindings just clears the dirty flags, so the
 * bound model never changes what the view shows.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.options.ActivityHolder;

public class FrameLayoutBinding extends FrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // runtime
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of bound views; index 0 is the FrameLayout handed to the base class
        // as its container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared, so no field change can mark this binding dirty.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
        );
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit ever set, and executeBindings clears it without touching the
            // views.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots, every field notification returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; others return false.
        if (22 == variableId) {
            setStatusModel((ActivityHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStatusModel(ActivityHolder statusModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, because no view
        // depends on it.
        this.mStatusModel = statusModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is enough to make hasPendingBindings report false after the first
            // pass.
            mDirtyFlags = 0;
        }
    }
}
