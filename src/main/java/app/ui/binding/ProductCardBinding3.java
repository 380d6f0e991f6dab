/*
 * Holds an image view and five text views with a bindable NotificationItemViewModel; the
 * constructor passes the binding component, root and slot count to ViewDataBinding and keeps each
 * view unchanged. There is no setter in this type, so subclasses assign the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.notifications2.NotificationItemViewModel;

public abstract class ProductCardBinding3 extends ViewDataBinding {

    /**
     * Declared ahead of the view fields but assigned only by subclasses; null by default.
     */
    @Bindable
    protected NotificationItemViewModel viewModel;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView reviewText;

    protected ProductCardBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView productImage, TextView nameText, TextView priceText, TextView discountText, TextView ratingText, TextView reviewText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.nameText = nameText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
    }
}
