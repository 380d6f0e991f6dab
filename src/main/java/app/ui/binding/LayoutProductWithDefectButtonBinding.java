/*
 * Shows a sold-out flag as the activated state of the root view. setIsSoldOut stores the flag in
 * the DefectButtonBinding field and marks bit 0x1, and invalidateAll marks 0x2. executeBindings
 * applies the stored flag when either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout_product_with_defect_button: the button shows the sold-out flag as its
 * activated state.
 */
public class LayoutProductWithDefectButtonBinding extends DefectButtonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View buttonLayout;
    // 0x1 isSoldOut, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public LayoutProductWithDefectButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutProductWithDefectButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The view at index 0 is the root itself, and its activated state carries the flag.
        this.buttonLayout = (View) bindings[0];
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // The flag cannot be set through setVariable, only by calling setIsSoldOut directly.
        return false;
    }

    @Override
    public void setIsSoldOut(boolean isSoldOut) {
        this.isSoldOut = isSoldOut;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // There is no notifyPropertyChanged call here, so observers of the binding are not told of
        // the change.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A full rebind re-applies whatever isSoldOut holds, so after each pass the view
            // matches the field.
            this.buttonLayout.setActivated(isSoldOut);
        }
    }
}
