/*
 * Holds references to the views of a screen (root and content layouts, a guideline, two icons, a
 * header area, a RecyclerView and six text views) and a ProductSubstitutionViewModel variable. It
 * contains no binding logic: a subclass resolves the views, passes them to the constructor and
 * manages viewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView descriptionText;
    // variables
    protected app.options.ProductSubstitutionViewModel viewModel;
    // views
    public final android.widget.TextView headerText;
    public final android.widget.TextView substitutionLabel;


    /**
     * The parameter order differs from the field order and starts with rootLayout. Several
     * parameters share the same type, so a subclass that swaps two of them still compiles but
     * wires the wrong views.
     */
    protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , androidx.recyclerview.widget.RecyclerView itemsList
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView priceText
        , android.widget.TextView descriptionText
        , android.widget.TextView headerText
        , android.widget.TextView substitutionLabel
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
        this.substitutionLabel = substitutionLabel;
    }
}
