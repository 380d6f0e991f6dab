/*
 * Abstract binding base for a product detail layout. It stores one image view, nine text views and
 * six plain divider views as public final fields, plus a bindable OrderItemViewModel. It has no
 * logic, so filling the views from the model is done entirely by subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rate.OrderItemViewModel;

public abstract class ProductDetailBinding9 extends ViewDataBinding {

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final TextView brandText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final View discountDivider;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final View extraDivider;

    @NonNull
    public final TextView extrasText;

    @NonNull
    public final View leftDivider;

    @NonNull
    public final TextView nameText;

    @Bindable
    protected OrderItemViewModel mDetailModel;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final View rightDivider;

    @NonNull
    public final TextView stockText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final View topDivider;

    /**
     * The constructor takes the image first, then the nine text views, then the six dividers. This
     * order differs from the field declarations, so callers must pass the views in parameter
     * order; each is stored as given.
     */
    protected ProductDetailBinding9(Object _bindingComponent, View _root, int _localFieldCount, ImageView productImage2, TextView brandText2, TextView categoryText2, TextView descriptionText2, TextView discountText2, TextView extrasText2, TextView nameText2, TextView quantityText2, TextView stockText2, TextView totalText2, View bottomDivider2, View discountDivider2, View extraDivider2, View leftDivider2, View rightDivider2, View topDivider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage2;
        this.brandText = brandText2;
        this.categoryText = categoryText2;
        this.descriptionText = descriptionText2;
        this.discountText = discountText2;
        this.extrasText = extrasText2;
        this.nameText = nameText2;
        this.quantityText = quantityText2;
        this.stockText = stockText2;
        this.totalText = totalText2;
        this.bottomDivider = bottomDivider2;
        this.discountDivider = discountDivider2;
        this.extraDivider = extraDivider2;
        this.leftDivider = leftDivider2;
        this.rightDivider = rightDivider2;
        this.topDivider = topDivider2;
    }
}
