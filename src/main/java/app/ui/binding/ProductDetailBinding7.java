/*
 * Abstract base holding public final references to a product detail screen's views. It also holds
 * two nested bindings for included layouts, ratingView and footerView, and two view model fields
 * of different types for the subclass to bind. The subclass constructor supplies every reference;
 * this class only stores them and adds no change tracking or binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import app.home.OrderDetailViewModel;

import app.orders.detail.OrderDetailViewModel2;

/**
 * Concrete subclasses own the dirty flags, observable slots and executeBindings for this screen.
 */
public abstract class ProductDetailBinding7 extends ViewDataBinding {

    /**
     * These two are binding objects rather than views, so the included layouts' views and bindings
     * are reached through them.
     */
    public final EmptyLayoutBinding footerView;
    public final ItemTextLinearBinding ratingView;
    /**
     * Progress ring view from the circleprogress library.
     */
    public final CircleProgressView progressView;
    public final ImageView productImage;
    public final ImageView favoriteImage;
    public final ImageView shareImage;
    public final ImageView closeImage;
    public final LinearLayout headerLayout;
    public final RelativeLayout priceLayout;
    public final RelativeLayout discountLayout;
    public final ConstraintLayout detailsLayout;
    public final LinearLayout tagsLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout ratingLayout;
    public final LinearLayout optionsLayout;
    public final LinearLayout ingredientsLayout;
    public final LinearLayout quantityLayout;
    public final RelativeLayout stockLayout;
    public final ConstraintLayout bottomLayout;
    /**
     * Typed as a TextView, unlike the LinearLayout fields with the same suffix.
     */
    public final TextView summaryLayout;
    public final TextView nameText;
    public final LinearLayout legendLayout;
    public final LinearLayout legendLayoutAlt;
    public final ConstraintLayout rootLayout;
    public final TextView priceText;
    public final TextView oldPriceText;
    public final TextView discountText;
    public final TextView descriptionText;
    public final TextView ingredientsText;
    public final TextView sizeText;
    public final TextView quantityText;
    public final TextView totalText;
    public final TextView deliveryText;
    public final TextView noteText;
    public final ImageView bannerImage;
    /**
     * Typed as plain View, so only the generic View API is available on these two.
     */
    public final View dividerView;
    public final View spacerView;

    /**
     * Both fields start null and nothing here assigns them; a subclass may set either one
     * independently of the other.
     */
    protected OrderDetailViewModel detailViewModel;
    protected OrderDetailViewModel2 actionsViewModel;

    /**
     * Parameter order differs from field order: progressView comes first, and the nested
     * ratingView and footerView follow closeImage. The subclass call must follow this list, and
     * same-typed neighbours would compile if swapped.
     */
    protected ProductDetailBinding7(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CircleProgressView progressView,
            ImageView productImage,
            ImageView favoriteImage,
            ImageView shareImage,
            ImageView closeImage,
            ItemTextLinearBinding ratingView,
            EmptyLayoutBinding footerView,
            LinearLayout headerLayout,
            RelativeLayout priceLayout,
            RelativeLayout discountLayout,
            ConstraintLayout detailsLayout,
            LinearLayout tagsLayout,
            LinearLayout infoLayout,
            LinearLayout ratingLayout,
            LinearLayout optionsLayout,
            LinearLayout ingredientsLayout,
            LinearLayout quantityLayout,
            RelativeLayout stockLayout,
            ConstraintLayout bottomLayout,
            TextView summaryLayout,
            TextView nameText,
            LinearLayout legendLayout,
            LinearLayout legendLayoutAlt,
            ConstraintLayout rootLayout,
            TextView priceText,
            TextView oldPriceText,
            TextView discountText,
            TextView descriptionText,
            TextView ingredientsText,
            TextView sizeText,
            TextView quantityText,
            TextView totalText,
            TextView deliveryText,
            TextView noteText,
            ImageView bannerImage,
            View dividerView,
            View spacerView
    ) {
        // Sets up the ViewDataBinding base before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerView = footerView;
        this.ratingView = ratingView;
        this.progressView = progressView;
        this.productImage = productImage;
        this.favoriteImage = favoriteImage;
        this.shareImage = shareImage;
        this.closeImage = closeImage;
        this.headerLayout = headerLayout;
        this.priceLayout = priceLayout;
        this.discountLayout = discountLayout;
        this.detailsLayout = detailsLayout;
        this.tagsLayout = tagsLayout;
        this.infoLayout = infoLayout;
        this.ratingLayout = ratingLayout;
        this.optionsLayout = optionsLayout;
        this.ingredientsLayout = ingredientsLayout;
        this.quantityLayout = quantityLayout;
        this.stockLayout = stockLayout;
        this.bottomLayout = bottomLayout;
        this.summaryLayout = summaryLayout;
        this.nameText = nameText;
        this.legendLayout = legendLayout;
        this.legendLayoutAlt = legendLayoutAlt;
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.descriptionText = descriptionText;
        this.ingredientsText = ingredientsText;
        this.sizeText = sizeText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.deliveryText = deliveryText;
        this.noteText = noteText;
        this.bannerImage = bannerImage;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
    }

}
