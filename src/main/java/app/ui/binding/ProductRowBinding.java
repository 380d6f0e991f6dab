/*
 * Abstract binding for a product row. It holds a CommentItemViewModel slot and public references
 * to an ImageView, two RelativeLayouts and seven TextViews. It declares no setters, so subclasses
 * pass the views in the constructor's parameter order and decide how the model reaches them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.notifications2.CommentItemViewModel;

public abstract class ProductRowBinding extends ViewDataBinding {

    protected CommentItemViewModel model;
    public final android.widget.ImageView image;
    public final android.widget.RelativeLayout leftLayout;
    public final android.widget.RelativeLayout rightLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView quantityText;
    public final android.widget.TextView extraText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView badgeText;

    protected ProductRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , android.widget.RelativeLayout leftLayout
        , android.widget.RelativeLayout rightLayout
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        , android.widget.TextView quantityText
        , android.widget.TextView extraText
        , android.widget.TextView statusText
        , android.widget.TextView badgeText
    ) {
        // The base constructor records the root and how many observables the subclass will track;
        // each final view field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.extraText = extraText;
        this.statusText = statusText;
        this.badgeText = badgeText;
    }
}
