/*
 * Binds the items-off layout, which has no variables or expressions. It maps the root, two text
 * views and two buttons into ButtonsBinding and only tracks whether a pass is pending.
 * executeBindings just clears the flags, so hasPendingBindings stays false until invalidateAll
 * runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class OffItemsBinding extends ButtonsBinding {

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These ids fill slots 1 to 4 of the size-5 array from mapBindings; slot 0 is the root,
        // cast to LinearLayout below.
        sViewsWithIds.put(R.id.textView_items_off, 1);
        sViewsWithIds.put(R.id.textView_items_off_info, 2);
        sViewsWithIds.put(R.id.button_cancel, 3);
        sViewsWithIds.put(R.id.button_open_store_menu, 4);
    }

    /**
     * -1 marks the binding pending before its first pass; invalidateAll then uses the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public OffItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds));
    }

    private OffItemsBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);

        // views
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(rootView);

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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted, though no field is assigned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
