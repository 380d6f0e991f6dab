/*
 * Collects every named view of the cancel dialog into public final fields and holds the
 * CancelOrderViewModel in mViewModel. A concrete subclass passes the views in constructor order
 * and implements setViewModel. getViewModel returns mViewModel, which is null until that setter
 * runs. Other bases in this package name the field viewModel, but here it is mViewModel, so
 * subclass code must use this name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cargo2.CancelOrderViewModel;

/**
 * Base binding of dialog_cancel_order_cargo: the cancel-a-courier dialog (question, cost and
 * success states) bound to a CancelOrderViewModel.
 */
public abstract class CargoCancelOrderBaseBinding extends ViewDataBinding {
    public final ConstraintLayout todayContainer;
    public final ConstraintLayout constraintLayoutCargoCancelOrderContent;
    public final ConstraintLayout notInMenuContainer;
    public final ConstraintLayout constraintlayoutCargoCancelOrderCost;
    public final ImageView todayIcon;
    public final ImageView imageViewCargoCancelOrderSuccess;
    public final ImageView imageViewCargoCancelOrderWarning;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView todayText;
    public final TextView customText;
    public final TextView textViewCargoCancelOrderSuccessSubtitle;
    public final TextView textViewCargoCancelOrderSuccessTitle;
    public final TextView textViewCargoCancelOrderTitle;
    /**
     * The one child typed only as View; every other child is typed as its concrete class.
     */
    public final View view;
    @Bindable
    protected CancelOrderViewModel mViewModel;

    /**
     * Takes fifteen views in a fixed order: four containers, three images, seven texts and a plain
     * view. Several share a type, so swapping two same-typed arguments still compiles but binds
     * the wrong view to the field.
     */
    protected CargoCancelOrderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout todayContainer, ConstraintLayout constraintLayoutCargoCancelOrderContent,
            ConstraintLayout notInMenuContainer, ConstraintLayout constraintlayoutCargoCancelOrderCost,
            ImageView todayIcon, ImageView imageViewCargoCancelOrderSuccess, ImageView imageViewCargoCancelOrderWarning,
            TextView titleText, TextView descriptionText, TextView todayText, TextView customText,
            TextView textViewCargoCancelOrderSuccessSubtitle, TextView textViewCargoCancelOrderSuccessTitle,
            TextView textViewCargoCancelOrderTitle, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.todayContainer = todayContainer;
        this.constraintLayoutCargoCancelOrderContent = constraintLayoutCargoCancelOrderContent;
        this.notInMenuContainer = notInMenuContainer;
        this.constraintlayoutCargoCancelOrderCost = constraintlayoutCargoCancelOrderCost;
        this.todayIcon = todayIcon;
        this.imageViewCargoCancelOrderSuccess = imageViewCargoCancelOrderSuccess;
        this.imageViewCargoCancelOrderWarning = imageViewCargoCancelOrderWarning;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.todayText = todayText;
        this.customText = customText;
        this.textViewCargoCancelOrderSuccessSubtitle = textViewCargoCancelOrderSuccessSubtitle;
        this.textViewCargoCancelOrderSuccessTitle = textViewCargoCancelOrderSuccessTitle;
        this.textViewCargoCancelOrderTitle = textViewCargoCancelOrderTitle;
        this.view = view;
    }

    public abstract void setViewModel(@Nullable CancelOrderViewModel viewModel);

    @Nullable
    public CancelOrderViewModel getViewModel() {
        return mViewModel;
    }
}
