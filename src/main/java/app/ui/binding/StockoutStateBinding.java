/*
 * Abstract binding for a product's stock-out state that keeps a container, a message text and one
 * plain view as public final fields, and the ProductDetailViewModel in a protected field named
 * item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProductDetailViewModel;

/**
 * Base of the item_product_stockout_state binding: the stock-out message of a product, bound to
 * its ProductDetailViewModel.
 */
public abstract class StockoutStateBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView stockoutText;
    public final View view7;
    protected ProductDetailViewModel item;

    protected StockoutStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout container, TextView stockoutText, View view7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.stockoutText = stockoutText;
        this.view7 = view7;
    }

    /**
     * Subclasses define how the item is stored and rebound.
     */
    public abstract void setItem(ProductDetailViewModel item);
}
