/*
 * Binds a diagnostic row layout that only locates its views and has no variables or observables to
 * bind. Its dirty flag exists only so that hasPendingBindings and the base class's rebind cycle
 * see one pass after construction. Once executeBindings clears the flag, nothing in this class
 * sets it again except invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class LordeToBinding extends DiagnosticStoreValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView_store_diagnostic_title, 1);
        sViewsWithIds.put(R.id.guideLine_vertical, 2);
        sViewsWithIds.put(R.id.textView_store_diagnostic_value, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    private long mDirtyFlags = -1;

    public LordeToBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LordeToBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange never
        // has a field to report.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        // The root is cached for its tag to be cleared; no binding later touches it.
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // Forces one pass so that hasPendingBindings turns false only after executeBindings has
        // run once.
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
            // The single full-rebind bit; executeBindings() clears it without touching any view.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change notification is reported as not handled.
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
            mDirtyFlags = 0;
        }
    }
}
