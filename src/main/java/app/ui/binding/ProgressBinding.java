/*
 * Shows or hides a progress layout from a single boolean. setLoading stores the value and sets bit
 * 0x1, and invalidateAll sets bit 0x2. When either bit is set, executeBindings passes the stored
 * flag through VisibilityUtils.visibilityOf and applies the result to progressLayout. No
 * observables are registered, so this binding changes only through those two calls.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.ui.bindings.VisibilityUtils;

public class ProgressBinding extends LoadingBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.progress_bar_loader, 1);
    }

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        if (6 == variableId) {
            // The cast unboxes, so a null variable throws NullPointerException; any id other than
            // 6 returns false.
            setLoading((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean isLoading;
        int isLoadingViewVISIBLEViewGONE = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the lock is released; a setLoading call racing this pass sets bit 0x1 again,
        // so its value is applied on the next pass.
        isLoading = this.isLoading;
        // Mask 0x3 means either a new flag value or a full invalidation recomputes and sets the
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            isLoadingViewVISIBLEViewGONE = VisibilityUtils.visibilityOf(isLoading);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.progressLayout.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }

    /**
     * -1 keeps hasPendingBindings true from construction until the first pass.
     */
    private long dirtyFlags = -1L;

    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
