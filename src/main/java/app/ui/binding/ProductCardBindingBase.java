/*
 * Abstract binding that holds one image view and five text views as public final fields, set once
 * by the constructor after ViewDataBinding receives the binding component, root and observed-field
 * count. The NotificationItemViewModel sits in a protected field for subclasses to fill and read
 * when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.notifications2.NotificationItemViewModel;

/**
 * Base of the item_claim_notification binding: the product image and its texts, bound to a
 * NotificationItemViewModel.
 */
public abstract class ProductCardBindingBase extends ViewDataBinding {
    public final ImageView productImage;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView discountText;
    public final TextView ratingText;
    public final TextView reviewText;
    /**
     * No setter is declared here; protected access lets subclasses and this package assign it.
     */
    protected NotificationItemViewModel viewModel;

    protected ProductCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView productImage, TextView nameText, TextView priceText, TextView discountText,
            TextView ratingText, TextView reviewText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
    }
}
