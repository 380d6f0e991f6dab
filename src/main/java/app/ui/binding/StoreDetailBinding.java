/*
 * Abstract holder for the views of a store detail layout (images, layout containers and text
 * views) plus the BagsAndDrinksViewModel they display. The constructor only stores the view
 * references a subclass passes in. setViewModel is left for that subclass to implement, so the
 * view fields are fixed once built while the view model can change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.BagsAndDrinksViewModel;

public abstract class StoreDetailBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout infoLayout;
    public final RelativeLayout badgeLayout;
    public final LinearLayout hoursLayout;
    public final TextView scheduleView;
    public final LinearLayout ratingLayout;
    public final TextView ratingView;
    /**
     * The only field here that is not final, and it is protected rather than public.
     */
    protected BagsAndDrinksViewModel storeViewModel;
    public final LinearLayout tagsLayout;
    public final TextView addressView;
    public final TextView phoneView;
    public final TextView nameView;
    public final ImageView logoView;
    public final TextView descriptionView;
    public final TextView priceView;
    public final TextView statusView;
    public final ImageView coverView;
    public final ImageView iconView;
    public final TextView discountView;
    public final ImageView photoView;

    /**
     * Parameter order differs from the field declaration order; localFieldCount goes straight to
     * ViewDataBinding as the number of observable slots a subclass may register.
     */
    protected StoreDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                 ConstraintLayout rootLayout, ImageView logoView, ImageView coverView,
                                 ImageView photoView, ImageView iconView, RelativeLayout badgeLayout,
                                 ConstraintLayout infoLayout, LinearLayout hoursLayout, LinearLayout ratingLayout,
                                 LinearLayout tagsLayout, TextView nameView, TextView addressView, TextView phoneView,
                                 TextView scheduleView, TextView priceView, TextView discountView, TextView statusView,
                                 TextView descriptionView, TextView ratingView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.logoView = logoView;
        this.coverView = coverView;
        this.photoView = photoView;
        this.iconView = iconView;
        this.badgeLayout = badgeLayout;
        this.infoLayout = infoLayout;
        this.hoursLayout = hoursLayout;
        this.ratingLayout = ratingLayout;
        this.tagsLayout = tagsLayout;
        this.nameView = nameView;
        this.addressView = addressView;
        this.phoneView = phoneView;
        this.scheduleView = scheduleView;
        this.priceView = priceView;
        this.discountView = discountView;
        this.statusView = statusView;
        this.descriptionView = descriptionView;
        this.ratingView = ratingView;
    }

    /**
     * Each concrete subclass decides how the view model is stored and when a rebind is requested.
     */
    public abstract void setViewModel(BagsAndDrinksViewModel viewModel);
}
