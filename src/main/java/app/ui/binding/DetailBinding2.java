package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDetailViewModel3;

/**
 * Order detail item views, bound to an OrderDetailViewModel3 and a nullable selected flag.
 */
public abstract class DetailBinding2 extends ViewDataBinding {

    protected OrderDetailViewModel3 viewModel;
    /**
     * Kept as a boxed Boolean, so null is a possible state besides true and false.
     */
    protected Boolean selected;
    public final android.widget.RelativeLayout root;
    public final android.widget.FrameLayout frame;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView oldPriceText;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView stockText;
    public final android.widget.TextView brandText;
    public final android.widget.TextView ratingText;
    public final android.view.View divider;

    /**
     * Views arrive in this fixed order from subclasses. The root parameter is a RelativeLayout
     * field separate from the binding's own root view.
     */
    protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout root
        , android.widget.FrameLayout frame
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        , android.widget.TextView oldPriceText
        , android.widget.TextView descriptionText
        , android.widget.TextView stockText
        , android.widget.TextView brandText
        , android.widget.TextView ratingText
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.frame = frame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.descriptionText = descriptionText;
        this.stockText = stockText;
        this.brandText = brandText;
        this.ratingText = ratingText;
        this.divider = divider;
    }
    public abstract void setViewModel(OrderDetailViewModel3 viewModel);
    /**
     * Subclasses store the value and trigger a rebind. Null is accepted.
     */
    public abstract void setSelected(Boolean selected);
}
