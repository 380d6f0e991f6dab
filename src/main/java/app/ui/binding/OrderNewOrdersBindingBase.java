/*
 * Abstract data-binding base that holds a title view, a divider and an OrdersPresenter; subclasses
 * set the presenter, and anyone can read it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.OrdersPresenter;

public abstract class OrderNewOrdersBindingBase extends ViewDataBinding {

    protected OrderNewOrdersBindingBase(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , View divider
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
    }

    public final TextView titleView;
    public final View divider;
    /**
     * Set only through the subclass's setModel.
     */
    protected OrdersPresenter mModel;

    public abstract void setModel(OrdersPresenter model);

    /**
     * Returns the last presenter stored by setModel, or null if none has been set yet.
     */
    public OrdersPresenter getModel() {
        return mModel;
    }

}
