/*
 * Abstract binding that holds a close image, a title view and a WebViewModel. The constructor
 * hands the binding component, root view and observed-field count to ViewDataBinding and keeps
 * both views as public final fields, while concrete subclasses supply setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.helpcenter.viewmodel.WebViewModel;

/**
 * Base of the fragment_article binding: the close image and title over a web view, bound to a
 * WebViewModel.
 */
public abstract class OrderChatBindingBase extends ViewDataBinding {
    public final AppCompatImageView imageViewClose;
    public final TextView titleView;
    protected WebViewModel viewModel;

    protected OrderChatBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imageViewClose, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewClose = imageViewClose;
        this.titleView = titleView;
    }

    /**
     * Marked nullable, so an implementation must accept null.
     */
    public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
