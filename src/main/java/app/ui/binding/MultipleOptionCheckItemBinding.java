/*
 * Binds a multiple-option check row whose bullet image and checked title have no binding
 * expressions, so the binding only locates those views and tracks its dirty state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class MultipleOptionCheckItemBinding extends MultipleOptionCheckSubItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView_multiple_option_bullet, 1);
        sViewsWithIds.put(R.id.textView_multiple_option_check_sub_item_title, 2);
    }

    private long mDirtyFlags = -1;
    private final ConstraintLayout mRoot;

    public MultipleOptionCheckItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * The bindings array has three slots: the root layout in slot 0, and the bullet and title in
     * slots 1 and 2 from sViewsWithIds. The 0 passed up means there are no observed fields.
     */
    private MultipleOptionCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatCheckedTextView) bindings[2]
            );

        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored, so any setVariable call
        // on this row returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the only work is resetting mDirtyFlags, so hasPendingBindings is
        // false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
