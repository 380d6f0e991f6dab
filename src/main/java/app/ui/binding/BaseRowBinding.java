/*
 * Base binding for a selectable product row: it holds the row's arrow buttons, check box,
 * container, texts, price, divider and an included ChatOptionsListBinding, all fixed at
 * construction and exposed as public finals. Subclasses locate these views, pass them in, and keep
 * the ProductItemViewModel in the protected model field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.options.ProductItemViewModel;

public abstract class BaseRowBinding extends ViewDataBinding {

    public final android.widget.ImageButton previousButton;
    public final android.widget.ImageButton nextButton;
    public final android.widget.CheckBox checkBox;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.LinearLayout linearLayout;
    /**
     * A nested binding object rather than a view, so callers reach its views and variables through
     * it.
     */
    public final ChatOptionsListBinding infoView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView priceView;
    public final android.view.View divider;
    /**
     * Never assigned here; subclasses set and read it when they bind.
     */
    protected ProductItemViewModel model;

    protected BaseRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton previousButton
        , android.widget.ImageButton nextButton
        , android.widget.CheckBox checkBox
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.LinearLayout linearLayout
        , ChatOptionsListBinding infoView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView priceView
        , android.view.View divider
    ) {
        // The local field count tells ViewDataBinding how many observable slots to reserve for
        // subclasses to register later.
        super(_bindingComponent, _root, _localFieldCount);
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.checkBox = checkBox;
        this.container = container;
        this.guideline = guideline;
        this.linearLayout = linearLayout;
        this.infoView = infoView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.divider = divider;
    }
}
