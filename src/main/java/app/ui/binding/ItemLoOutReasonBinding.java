/*
 * Binds a logout reason row: the reason text goes into a TextView, and a progress view is shown or
 * hidden from the model's loading flag. Setting the view model marks bit 0x4. Each of the two
 * observables is registered under its own local id, so a change to one comes back through
 * onFieldChange, marks only its own bit and triggers a rebind. executeBindings reads and clears
 * the flags under the lock, then re-reads and re-registers each flagged observable so the listener
 * follows the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.LogoutReasonViewModel;
import app.ui.bindings.VisibilityUtils;

/**
 * Binding of item_lo_out_reason: a logout reason row showing the reason text, with a mark on the
 * chosen reason; the list's adapter handles the row's click.
 */
public class ItemLoOutReasonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final View rootLayout;
    private final TextView reasonText;
    private final View progressView;
    private LogoutReasonViewModel viewModel;
    // 0x1 reasonText, 0x2 loading, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ItemLoOutReasonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemLoOutReasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 holds the reason text observable and id 1 the loading flag,
        // matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.reasonText = (TextView) bindings[1];
        this.reasonText.setTag(null);
        this.progressView = (View) bindings[2];
        this.progressView.setTag(null);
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
        setViewModel((LogoutReasonViewModel) variable);
        return true;
    }

    public void setViewModel(LogoutReasonViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change reported with field id 0, the id an observable sends when its whole value
        // is set, is acted on; any other id returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Local id 0 maps to the text bit 0x1, and any other id maps to the loading bit 0x2.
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
        LogoutReasonViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> reason = viewModel != null ? viewModel.getReasonText() : null;
            updateRegistration(0, reason);
            TextViewBindingAdapter.setText(this.reasonText, reason != null ? reason.get() : null);
        }
        // Mask 0xe is 0x2 | 0x4 | 0x8: a loading change, a new view model or a full rebind. A null
        // model or a null flag counts as not loading.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
            updateRegistration(1, loading);
            this.progressView.setVisibility(VisibilityUtils.toVisibility(loading != null && loading.get()));
        }
    }
}
