/*
 * Holds the delivery row's text and bottom divider, plus the OrderDeliveryViewModel that a
 * subclass stores through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDeliveryViewModel;

/**
 * Base binding of item_order_summary: an order's delivery row bound to an OrderDeliveryViewModel.
 */
public abstract class DetailBaseBinding extends ViewDataBinding {
    public final TextView textView;
    public final View viewDividerBottom;
    /**
     * Named holder while the accessors say viewModel; getViewModel returns this field, so both
     * names refer to the same value.
     */
    @Bindable
    protected OrderDeliveryViewModel holder;

    protected DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textView, View viewDividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.viewDividerBottom = viewDividerBottom;
    }

    public abstract void setViewModel(@Nullable OrderDeliveryViewModel viewModel);

    @Nullable
    public OrderDeliveryViewModel getViewModel() {
        return holder;
    }
}
