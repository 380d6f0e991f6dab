/*
 * Declares the abstract base of a binding that holds its views as public final fields, together
 * with a ProductInfoViewModel reference. The constructor forwards bindingComponent, root and
 * localFieldCount to ViewDataBinding and stores each view once, so none of these fields changes
 * afterwards. Binding logic and view-model setting are left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.options.ProductInfoViewModel;

public abstract class OrderSummaryBinding2 extends ViewDataBinding {
    public final ImageView context;
    public final ImageView context1;
    public final ConstraintLayout contextLayout;
    /**
     * Left null by this constructor; a subclass stores the current view model here and reads it
     * when binding.
     */
    protected ProductInfoViewModel viewModel;
    public final Guideline guideline;
    public final ConstraintLayout productsLayout;
    public final RecyclerView subtotalLabel;
    public final TextView yesLabel;
    public final TextView tipsImage;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView stateText;
    public final TextView detailText;

    protected OrderSummaryBinding2(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ConstraintLayout productsLayout,
        Guideline guideline,
        ImageView context,
        ImageView context1,
        ConstraintLayout contextLayout,
        RecyclerView subtotalLabel,
        TextView yesLabel,
        TextView tipsImage,
        TextView priceText,
        TextView quantityText,
        TextView stateText,
        TextView detailText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.productsLayout = productsLayout;
        this.guideline = guideline;
        this.context = context;
        this.context1 = context1;
        this.contextLayout = contextLayout;
        this.subtotalLabel = subtotalLabel;
        this.yesLabel = yesLabel;
        this.tipsImage = tipsImage;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.stateText = stateText;
        this.detailText = detailText;
    }
}
