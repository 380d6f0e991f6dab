/*
 * Abstract binding base holding the layout's back button, content and footer containers,
 * guideline, item list and five text views, plus a ToppingItemViewModel2 for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.detail.ToppingItemViewModel2;

public abstract class OrderSummaryBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final ConstraintLayout contentLayout;
    public final Guideline guideline;
    public final LinearLayout footerLayout;
    public final RecyclerView itemsList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView totalText;
    public final TextView discountText;
    public final TextView footerText;

    /**
     * Left null by this class; subclasses assign it.
     */
    protected ToppingItemViewModel2 viewModel;

    /**
     * Passes the observed-field count up to ViewDataBinding and stores each view in the final
     * field of the same name; subclasses must pass the views in this parameter order, since
     * nothing here checks their types or nulls.
     */
    protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton, ConstraintLayout contentLayout, Guideline guideline, 
            LinearLayout footerLayout, RecyclerView itemsList, TextView titleText, 
            TextView subtitleText, TextView totalText, TextView discountText, 
            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.footerLayout = footerLayout;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.footerText = footerText;
    }
}
