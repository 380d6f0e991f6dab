/*
 * Holds the OrderTrackingViewModel for a layout that binds no expressions. setViewModel stores the
 * model in the AbstractViewModelBinding field and notifies observers. executeBindings only clears
 * the dirty flags and touches no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderTrackingViewModel;

/**
 * Binding of layout_rt_in_store, the "courier in the store" step of order tracking. The layout
 * binds no expressions; it holds the tracking view model its parent passes.
 */
public class LayoutRtInStoreBinding extends AbstractViewModelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public LayoutRtInStoreBinding(DataBindingComponent bindingComponent, View root) {
        // The one-slot array from mapBindings is passed to the private constructor, which reads
        // nothing from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LayoutRtInStoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields, so nothing is ever registered and onFieldChange never has a
        // change to act on.
        super(bindingComponent, root, 0);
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
        if (22 != variableId) {
            return false;
        }
        setViewModel((OrderTrackingViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable OrderTrackingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 only makes hasPendingBindings true until the next pass; no view depends on
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass: both bits are consumed and no view is changed.
            mDirtyFlags = 0;
        }
    }
}
