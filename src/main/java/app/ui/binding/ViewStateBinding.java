/*
 * Abstract binding base with a protected OrderTrackingViewModel named state and an abstract
 * setState that subclasses implement to assign it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderTrackingViewModel;

public abstract class ViewStateBinding extends ViewDataBinding {
    protected OrderTrackingViewModel state;

    public abstract void setState(OrderTrackingViewModel State);
    protected ViewStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
