/*
 * Concrete data binding for a chat notification row that embeds a user text message include above
 * a title and body text. It declares no variables of its own: executeBindings only clears the
 * dirty flags and runs the include, held in mHeader, while dirty checks, invalidation and
 * lifecycle owner changes are all forwarded to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.valvavan.restaurants.R;

public class SupportChatNotificationBinding extends SupportChatNotificationWidgetBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four mapped slots; the root at slot 0 includes support_chat_user_text_message into slot
        // 1, and the title and body are matched by id into slots 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"support_chat_user_text_message"}, new int[] {1}, new int[] {R.layout.support_chat_user_text_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_support_chat_title_notification, 2);
        sViewsWithIds.put(R.id.textView_supportchat_notification_body, 3);
    }
    
    private final LinearLayout rootLayout;
    /**
     * 0x1 marks a change reported by the include and 0x2 a full invalidation; executeBindings
     * tests neither, since it has nothing of its own to set.
     */
    private long mDirtyFlags = -1;

    public SupportChatNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Field id 0 means a general change; returning true makes the base class schedule a rebind.
     */
    private boolean onChangeChatMessage(TextMessageBinding ChatMessage, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= (long) 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts.
        if (mHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        mHeader.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChatMessage((TextMessageBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass.
        executeBindingsOn(this.mHeader);

    }

    private SupportChatNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextMessageBinding) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Attached as a child so the include's rebind requests go through this binding.
        setContainedBinding(this.mHeader);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // runs the bindings
        invalidateAll();
    }
}
