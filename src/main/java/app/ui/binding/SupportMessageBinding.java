/*
 * Binds a support chat message layout that only locates its message and time text views and passes
 * them to the base class. Nothing is registered or bound, so the dirty flag only tracks whether
 * the single pass after construction or after invalidateAll has run. Slot 0 is the root and slots
 * 1 and 2 are found by id, which gives the array length 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class SupportMessageBinding extends ChatSupportTextMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView_message_support, 1);
        sViewsWithIds.put(R.id.textView_time_data, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 1.
     */
    private long mDirtyFlags = -1;

    public SupportMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SupportMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable can be registered, so onFieldChange never
        // receives a field.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings located the root by its binding tag. The tag is cleared once the root has
        // been captured.
        this.constraintLayout.setTag(null);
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
            // The single bit that executeBindings clears, which turns hasPendingBindings false.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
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
            // Clearing the flag is the whole pass, because no view value depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
