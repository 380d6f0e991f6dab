/*
 * Holds a ChatMessageItem for a concrete binding to read when it binds the message; the item gets
 * in only through the subclass's setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.support.ChatMessageItem;

/**
 * Base binding of item_chat_outgoing: a sent chat message, bound to a ChatMessageItem.
 */
public abstract class BaseTitleBinding extends ViewDataBinding {
    protected ChatMessageItem viewModel;

    protected BaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ChatMessageItem viewModel);
}
