/*
 * Binds a support-chat list item whose layout has no bound variables or observed fields. The
 * constructor maps four views, passes three of them to OptionListItemBinding and keeps the root
 * FrameLayout, while executeBindings only clears the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class SupportChatListItemBinding extends OptionListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from layout ids; slot 0, the root container, is the one view found by
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_support_chat_list_item_container, 1);
        sViewsWithIds.put(R.id.textView_support_chat_simple_item, 2);
        sViewsWithIds.put(R.id.textView_support_chat_textView_time_user, 3);
    }

    private final FrameLayout containerLayout;
    private long dirtyFlags = -1L;

    public SupportChatListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SupportChatListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object observable, int i2) {
        // With local field count 0, no observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as set, though nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
