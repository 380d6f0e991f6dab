/*
 * Abstract binding for a user text message row, with a container, a ConstraintLayout, and text
 * views for the message, time and user. The static bind methods attach a binding to a view already
 * inflated from support_chat_user_text_message, using the default binding component unless one is
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class TextMessageBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ConstraintLayout layout;
    public final TextView messageText;
    public final TextView timeText;
    public final AppCompatTextView userText;

    protected TextMessageBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final LinearLayout container,
            final ConstraintLayout layout, final TextView messageText,
            final AppCompatTextView userText, final TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.layout = layout;
        this.messageText = messageText;
        this.userText = userText;
        this.timeText = timeText;
    }

    /**
     * Attaches to an existing view rather than inflating one; the view must come from that layout.
     */
    public static TextMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TextMessageBinding bind(View view, Object component) {
        // Passes the layout id to the library's bind so the binding class for that layout is
        // chosen; if the result is another class, the cast throws ClassCastException.
        return (TextMessageBinding)bind(component, view, R.layout.support_chat_user_text_message);
    }
}
