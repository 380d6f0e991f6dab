/*
 * Binds a store-off information layout that only locates its views and has no variables or
 * observables to bind. The root LinearLayout is slot 0, and slots 1 to 5 are found by the ids
 * below, so mapBindings is asked for 6 slots. Its single dirty bit exists so that
 * hasPendingBindings reports one pass after construction, and it is cleared when executeBindings
 * runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class StoreOffInfoBinding extends ActionButtonsBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView_store_off_info, 1);
        sViewsWithIds.put(R.id.layout_store_schedule, 2);
        sViewsWithIds.put(R.id.textView_open_store_schedule, 3);
        sViewsWithIds.put(R.id.button_turn_off_store, 4);
        sViewsWithIds.put(R.id.button_cancel, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layout;

    private long mDirtyFlags = -1;

    public StoreOffInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 6 covers the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StoreOffInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The mapped views are passed in the order the base constructor declares, which is not
        // their slot order: slot 5 comes first and slot 1 last.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[5]
                , (android.widget.Button) bindings[4]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        // The root is cached only so its binding tag can be cleared. No later pass touches it.
        this.layout = (android.widget.LinearLayout) bindings[0];
        this.layout.setTag(null);
        setRootTag(root);
        // Schedules the one pass that clears the initial flags.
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
            // Bit 0 is the only flag; executeBindings() just clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observable is registered (the local field count is 0), so every notification is
        // reported as not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings() report no pending bindings.
            mDirtyFlags = 0;
        }
    }
}
