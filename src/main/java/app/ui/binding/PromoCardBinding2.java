/*
 * Abstract binding base for a card made of a ConstraintLayout root, a logo image and three text
 * views, carrying a bindable SaturationCountdown and a selected flag. The constructor only stores
 * the views, and subclasses implement the two setters for the bindable values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.SaturationCountdown;

public abstract class PromoCardBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout cardRoot;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @Bindable
    protected SaturationCountdown itemModel;

    /**
     * A plain boolean field, so it is false until a subclass assigns it.
     */
    @Bindable
    protected boolean selected;

    protected PromoCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout cardRoot, ImageView logoImage, TextView titleText, TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    /**
     * The abstract setters let callers update the bindable fields through this base type without
     * knowing the concrete subclass.
     */
    public abstract void setItemModel(SaturationCountdown itemModel);

    public abstract void setSelectedState(boolean selected);
}
