/*
 * Holds one inbox conversation for a concrete binding to show in the icon, title and subtitle
 * views it passes up. Unlike most bases here, the variable is named conversation, so its setter is
 * setConversation rather than setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import supportchat.ConversationItemViewModel;

/**
 * Base binding of item_support_inbox_conversation: a support inbox row (icon, order id and unread
 * count) bound to a ConversationItemViewModel.
 */
public abstract class ConversationItemBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageViewConversationIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    @Bindable
    protected ConversationItemViewModel conversation;

    protected ConversationItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageViewConversationIcon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewConversationIcon = imageViewConversationIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setConversation(@Nullable ConversationItemViewModel conversation);

    @Nullable
    public ConversationItemViewModel getConversation() {
        return conversation;
    }
}
