/*
 * Binds the support image row with no variables and no observed fields. mapBindings finds the root
 * by its tag and finds the icon and time views by id. After that, each rebind only clears the
 * dirty flag, so the views keep whatever the caller puts in them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

/**
 * Binding of support_chat_support_image_view: an image sent by support and its time. It has no
 * variables; the chat widget fills both views itself.
 */
public class SupportChatSupportImageViewBinding extends SupportChatImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two ids map to slots 1 and 2; slot 0 is the root, which makes the slot count 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.textView_time, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public SupportChatSupportImageViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SupportChatSupportImageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a registration to answer.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so setting any variable on this layout is a no-op reported as
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
