/*
 * Holds the view references and the view model slot of the restaurant layout for a subclass to
 * bind. A subclass passes the resolved views to the constructor in a fixed order and implements
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.options.SoldOutViewModel2;

/**
 * Base binding that holds the views of the restaurant layout and its bound view model.
 */
public abstract class RestaurantLayoutBinding extends ViewDataBinding {

    /**
     * Starts as null; being protected, it is set and read by whatever subclass implements
     * setViewModel.
     */
    protected SoldOutViewModel2 viewModel;

    @NonNull
    public final ConstraintLayout containerTop;

    @NonNull
    public final TextView buttonIncrease;

    public final ConstraintLayout buttonDecrease;

    @NonNull
    public final ImageView productImage;

    public final TextView priceText;

    @NonNull
    public final LinearLayout optionsLayout;

    public final RecyclerView optionsList;

    public final TextView titleText;

    public final TextView quantityText;

    public final TextView noteText;

    public final TextView unitPriceText;

    public final TextView discountText;

    public final TextView descriptionText;

    public final TextView originalPriceText;

    public final TextView stockText;

    public final TextView sizeText;

    @NonNull
    public final ConstraintLayout alertBar;

    @NonNull
    public final RelativeLayout relativeTop;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it, so
     * it must cover every local field id the subclass registers. The increase, decrease and
     * size_text parameters are stored in buttonIncrease, buttonDecrease and sizeText. Because
     * several parameters share the TextView type, views passed in the wrong order still compile
     * but end up in the wrong fields.
     */
    protected RestaurantLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                      ConstraintLayout containerTop,
                                      TextView increase,ConstraintLayout decrease,
                                      ImageView productImage,
                                      TextView priceText,
                                      LinearLayout optionsLayout, RecyclerView optionsList,
                                      TextView titleText, TextView quantityText, TextView noteText, TextView unitPriceText,
                                      TextView discountText, TextView descriptionText,
                                      TextView originalPriceText, TextView stockText, TextView size_text,
                                      ConstraintLayout alertBar,
                                      RelativeLayout relativeTop) {
        super(bindingComponent, root, localFieldCount);
        this.containerTop = containerTop;


        this.buttonIncrease = increase;
        this.buttonDecrease = decrease;

        this.productImage = productImage;


        this.priceText = priceText;


        this.optionsLayout = optionsLayout;


        this.optionsList = optionsList;


        this.titleText = titleText;

        this.quantityText = quantityText;


        this.noteText = noteText;

        this.unitPriceText = unitPriceText;


        this.discountText = discountText;

        this.descriptionText = descriptionText;


        this.originalPriceText = originalPriceText;

        this.stockText = stockText;


        this.sizeText = size_text;

        this.alertBar = alertBar;


        this.relativeTop = relativeTop;
    }

    /**
     * The only abstract member; the subclass decides how a new model is stored and when the views
     * refresh.
     */
    public abstract void setViewModel(@Nullable SoldOutViewModel2 viewModel);
}
