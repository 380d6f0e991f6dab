/*
 * Connects a notification widget layout to its base class without any data bindings: a card, a
 * title, a body, a time text and a progress bar. Views are found by id into a six-entry array and
 * the root is tagged. The binding keeps only a dirty flag, so the standard pending and rebind
 * checks still work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valvavan.restaurants.R;

public class SupportChatWidgetNotificationBinding extends ChatNotificationWidgetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Five views with ids fill slots 1 to 5; slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cardView_support_chat_widget_notification_container, 1);
        sViewsWithIds.put(R.id.textView_support_chat_title_notification, 2);
        sViewsWithIds.put(R.id.textView_supportchat_notification_body, 3);
        sViewsWithIds.put(R.id.textView_widget_notification_time, 4);
        sViewsWithIds.put(R.id.progress_bar_loader, 5);
    }

    public SupportChatWidgetNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SupportChatWidgetNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1], (ProgressBar) bindings[5]
                , (TextView) bindings[2], (AppCompatTextView) bindings[3]
                , (TextView) bindings[4]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 only marks the binding as pending until the next pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id and value is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to apply. It only clears the flags, so hasPendingBindings turns
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
