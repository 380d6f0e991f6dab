/*
 * Gives subclasses the total's text view and a protected ProductCountViewModel slot, which a
 * concrete binding fills through its setViewModel and then reads when it binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProductCountViewModel;

/**
 * Base binding of item_products_qty: the products' total, bound to a ProductCountViewModel.
 */
public abstract class AbstractTotalBinding extends ViewDataBinding {
    public final TextView textviewTotal;
    /**
     * Null until setViewModel runs on the concrete subclass; there is no getter, so only
     * subclasses and package code see it.
     */
    protected ProductCountViewModel viewModel;

    protected AbstractTotalBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textviewTotal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textviewTotal = textviewTotal;
    }

    public abstract void setViewModel(@Nullable ProductCountViewModel viewModel);
}
