/*
 * Abstract binding for a layout with a title TextView and a root view, exposed as final fields,
 * plus an OrdersPresenter item that subclasses receive through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.OrdersPresenter;

public abstract class SimpleItemBinding extends ViewDataBinding {
    public final TextView titleView;
    public final View rootView;

    protected SimpleItemBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, TextView titleView, View rootView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rootView = rootView;
    }

    public abstract void setItem(OrdersPresenter item);

    protected OrdersPresenter item;

}
