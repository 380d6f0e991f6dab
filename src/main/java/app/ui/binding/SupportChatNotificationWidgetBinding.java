/*
 * Holds the views of the support chat notification widget (a nested header binding, a message text
 * and a badge) and attaches an already inflated view to them through
 * layout_support_chat_notification_widget_plain.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class SupportChatNotificationWidgetBinding extends ViewDataBinding {
    public final TextMessageBinding mHeader;
    public final TextView mMessage;
    public final AppCompatTextView mBadge;

    protected SupportChatNotificationWidgetBinding(Object component, View root, int localFieldCount
        , TextMessageBinding header
        , TextView message
        , AppCompatTextView badge
        ) {
        super(component, root, localFieldCount);
        this.mHeader = header;
        this.mMessage = message;
        this.mBadge = badge;
    }

    public static SupportChatNotificationWidgetBinding as(View root) {
        // Uses the default binding component and delegates to the two-argument overload. The cast
        // assumes the view was inflated from that layout.
        return as(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupportChatNotificationWidgetBinding as(View root, Object component) {
        return (SupportChatNotificationWidgetBinding)ViewDataBinding.bind(component, root, R.layout.layout_support_chat_notification_widget_plain);
    }
}
