/*
 * Binding for a layout whose root is a single TextView, accepting a TextItemViewModel under
 * variable id 22. setItem stores the model in the inherited mContentBinding field without setting
 * a dirty bit or requesting a rebind, and executeBindings only clears the dirty mask and writes
 * nothing to the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.TextItemViewModel;

@SuppressWarnings("all")
public class TitleBinding extends ContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView titleView;
    private long mDirtyFlags = -1L;

    public TitleBinding(final DataBindingComponent component, @NonNull final View root) {
        // One slot: the root view itself, cast to the TextView at index 0.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private TitleBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Zero observed fields are declared, matching onFieldChange, which accepts no changes.
        super(component, root, 0);
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; nothing else in this class sets or tests bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 22 is accepted; other ids return false so the caller knows the variable was not
        // used.
        if (22 == variableId) {
            setItem((TextItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable final TextItemViewModel item) {
        mContentBinding = item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
