/*
 * Holds the views of an order's bags and drinks section for its generated subclass. The
 * constructor stores each view as given, and the subclass implements setViewModel and keeps the
 * model in the protected viewModel field. None of the view fields is marked nullable, and none is
 * checked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.BagsAndDrinksViewModel;

/**
 * Base of the layout_delivery_detail_order_item binding: the bags and drinks rows of an order and
 * their buttons, bound to a BagsAndDrinksViewModel.
 */
public abstract class OrderAuditLayoutBinding extends ViewDataBinding {
    /**
     * The view fields are public and final: each is set once in the constructor and read directly
     * by callers for the binding's whole lifetime.
     */
    public final ConstraintLayout detailsLayout;
    public final ImageView packagesAddButton;
    public final ImageView deliveryWarningIcon;
    public final ImageView packagesHelpButton;
    public final ImageView drinksHelpButton;
    public final ImageView drinksAddButton;
    public final ImageView drinksIcon;
    public final RelativeLayout outsideDrinksActionButton;
    public final ConstraintLayout bottomActionsLayout;
    public final LinearLayout linearLayoutDeliveryDetailDrinks;
    public final LinearLayout drinksToggleButton;
    public final LinearLayout outsideDrinksAddButton;
    public final TextView textViewProductsQuantity;
    public final TextView textViewDeliveryMessage;
    public final TextView textViewDeliveryDetailOutsideDrinks;
    public final TextView textViewDeliveryDetailPackagesQuantity;
    public final TextView defectTitleText;
    /**
     * Starts as null, Java's default; this class never writes it, so only a subclass's
     * setViewModel can set it.
     */
    protected BagsAndDrinksViewModel viewModel;

    protected OrderAuditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout detailsLayout, ImageView packagesAddButton, ImageView deliveryWarningIcon,
            ImageView packagesHelpButton, ImageView drinksHelpButton, ImageView drinksAddButton,
            ImageView drinksIcon, RelativeLayout outsideDrinksActionButton, ConstraintLayout bottomActionsLayout,
            LinearLayout linearLayoutDeliveryDetailDrinks, LinearLayout drinksToggleButton,
            LinearLayout outsideDrinksAddButton, TextView textViewProductsQuantity,
            TextView textViewDeliveryMessage, TextView textViewDeliveryDetailOutsideDrinks,
            TextView textViewDeliveryDetailPackagesQuantity, TextView defectTitleText) {
        // The local field count decides how many observables the subclass can register with
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given, with no null check, so the argument order must match
        // the subclass's call exactly. Swapping two views of the same type would still compile but
        // would bind the wrong view.
        this.detailsLayout = detailsLayout;
        this.packagesAddButton = packagesAddButton;
        this.deliveryWarningIcon = deliveryWarningIcon;
        this.packagesHelpButton = packagesHelpButton;
        this.drinksHelpButton = drinksHelpButton;
        this.drinksAddButton = drinksAddButton;
        this.drinksIcon = drinksIcon;
        this.outsideDrinksActionButton = outsideDrinksActionButton;
        this.bottomActionsLayout = bottomActionsLayout;
        this.linearLayoutDeliveryDetailDrinks = linearLayoutDeliveryDetailDrinks;
        this.drinksToggleButton = drinksToggleButton;
        this.outsideDrinksAddButton = outsideDrinksAddButton;
        this.textViewProductsQuantity = textViewProductsQuantity;
        this.textViewDeliveryMessage = textViewDeliveryMessage;
        this.textViewDeliveryDetailOutsideDrinks = textViewDeliveryDetailOutsideDrinks;
        this.textViewDeliveryDetailPackagesQuantity = textViewDeliveryDetailPackagesQuantity;
        this.defectTitleText = defectTitleText;
    }

    /**
     * Abstract: how a new model is stored and rebound is left to the subclass, and the parameter
     * may be null.
     */
    public abstract void setViewModel(@Nullable BagsAndDrinksViewModel viewModel);
}
