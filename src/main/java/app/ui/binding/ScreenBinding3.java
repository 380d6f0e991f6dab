/*
 * Holds the typed view references for a screen bound to a ProductDetailViewModel. The screen has a
 * header with a close button, a content area with an item list, and loading and empty states kept
 * as nested bindings. A footer holds the price, count and total texts. viewModel is protected so
 * subclasses can store and read the bound model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.detail.ProductDetailViewModel;

public abstract class ScreenBinding3 extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LayoutProductWithDefectButtonBinding emptyState;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final DefectBinding loadingState;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    public final ConstraintLayout headerLayout;

    protected ProductDetailViewModel viewModel;

    /**
     * Stores each argument in the field of the same name. The parameters follow a different order
     * from the fields, so callers must match arguments by position against this list.
     * _localFieldCount goes straight to ViewDataBinding.
     */
    protected ScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount
                                    , ImageButton closeButton
                                    , ConstraintLayout headerLayout
            , ConstraintLayout contentLayout
            , Guideline guideline
            , DefectBinding loadingState
            , LayoutProductWithDefectButtonBinding emptyState
            , LinearLayout footerLayout
            , LinearLayout priceLayout
            , LinearLayout actionsLayout
            , RecyclerView itemsList
            , TextView titleText
            , TextView subtitleText
            , TextView priceText
            , TextView countText
            , TextView totalText
            , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.loadingState = loadingState;
        this.emptyState = emptyState;
        this.footerLayout = footerLayout;
        this.priceLayout = priceLayout;
        this.actionsLayout = actionsLayout;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
        this.totalText = totalText;
        this.divider = divider;
    }
}
