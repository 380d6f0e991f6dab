/*
 * Declares the OrderPresenter slot that a concrete connection-button binding fills through
 * setViewModel. @Bindable on the field exposes it as a bindable property. getViewModel returns
 * whatever was last stored, or null before that.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderPresenter;

/**
 * Base binding of fragment_state_store: the partner connection button with its state texts and
 * progress, bound to an OrderPresenter.
 */
public abstract class BaseLoginButtonBinding extends ViewDataBinding {
    @Bindable
    protected OrderPresenter viewModel;

    protected BaseLoginButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrderPresenter viewModel);

    @Nullable
    public OrderPresenter getViewModel() {
        return viewModel;
    }
}
