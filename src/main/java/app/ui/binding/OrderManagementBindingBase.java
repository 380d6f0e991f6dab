/*
 * Abstract data-binding base for an order-management screen. A subclass locates twenty views and
 * nested bindings and passes them to the constructor, which stores each one as a public final
 * field so callers can reach them without findViewById. This class never reads the
 * OrderManagementViewModel in mViewModel; assigning and binding it is left to the subclass. Nested
 * bindings such as headerBinding and bannerBinding stay separate ViewDataBinding objects, so their
 * own variables must be set on them rather than here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.options.OrderManagementViewModel;

public abstract class OrderManagementBindingBase extends ViewDataBinding {

    protected OrderManagementBindingBase(Object bindingComponent, View root, int localFieldCount
        , Guideline guideline
        , ImageView logoImage
        , ImageView bannerImage
        , ImageView iconImage
        , ProductItemBinding6 headerBinding
        , ImageView closeButton
        , ConstraintLayout contentLayout
        , ConstraintLayout footerLayout
        , PromoCardBinding2 bannerBinding
        , FlagBinding3 cartBinding
        , LinearLayout container
        , TripleTextBinding emptyBinding
        , RecyclerView categoriesList
        , RecyclerView productsList
        , TextView titleText
        , TextView subtitleText
        , TextView priceText
        , TextView countText
        , View topDivider
        , View bottomDivider
        ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of observable
        // registrations with it; the view arguments play no part in that count.
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.bannerImage = bannerImage;
        this.iconImage = iconImage;
        this.headerBinding = headerBinding;
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bannerBinding = bannerBinding;
        this.cartBinding = cartBinding;
        this.container = container;
        this.emptyBinding = emptyBinding;
        this.categoriesList = categoriesList;
        this.productsList = productsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public final Guideline guideline;
    public final ImageView logoImage;
    public final ImageView bannerImage;
    public final ImageView iconImage;
    /**
     * Included layouts are exposed as their generated binding types rather than as plain views,
     * which gives access to their own fields and variables.
     */
    public final ProductItemBinding6 headerBinding;
    public final ImageView closeButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final PromoCardBinding2 bannerBinding;
    public final FlagBinding3 cartBinding;
    public final LinearLayout container;
    public final TripleTextBinding emptyBinding;
    /**
     * These are two separate lists, and this class sets no adapter on either of them.
     */
    public final RecyclerView categoriesList;
    public final RecyclerView productsList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView countText;
    public final View topDivider;
    public final View bottomDivider;
    protected OrderManagementViewModel mViewModel;

}
