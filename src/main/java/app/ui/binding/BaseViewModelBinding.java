/*
 * Abstract data-binding base that keeps a protected OrderDetailViewModel4 slot for subclasses and
 * leaves setViewModel for each concrete binding to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDetailViewModel4;

public abstract class BaseViewModelBinding extends ViewDataBinding {

    protected OrderDetailViewModel4 viewModel;

    protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(OrderDetailViewModel4 viewModel);
}
