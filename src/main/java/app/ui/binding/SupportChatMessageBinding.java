/*
 * Binds a support chat message layout that has no data variables. The constructor pulls the root
 * LinearLayout and four child views out of the inflated tree, passes them to TextMessageBinding,
 * and requests one rebind. No variables are stored and no observables are watched, so each rebind
 * only clears the dirty mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class SupportChatMessageBinding extends TextMessageBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 hold the child views and slot 0 is the root, so mapBindings is asked for 5
        // slots.
        sViewsWithIds.put(R.id.layout_message_container, 1);
        sViewsWithIds.put(R.id.textView_message_user, 2);
        sViewsWithIds.put(R.id.textView_time_user, 3);
        sViewsWithIds.put(R.id.textView_supportchat_notification_body, 4);
    }

    private long mDirtyFlags = -1L;

    public SupportChatMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SupportChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself, slot 0, is handed up as the container view.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.container.setTag(null);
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
            // Replaces the starting -1 mask with 0x1, so hasPendingBindings stays true until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything, so a caller setting a variable gets true and
        // sees no change in the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
