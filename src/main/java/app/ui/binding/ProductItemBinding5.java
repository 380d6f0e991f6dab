/*
 * Abstract binding for a product row that holds thirteen views, from three ConstraintLayouts and
 * an action button to name, price, stock and badge texts, plus a protected
 * StoreSuspensionViewModel for subclasses. It has no binding logic: the constructor forwards the
 * binding arguments to ViewDataBinding and records each view once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.StoreSuspensionViewModel;

// ==================================================================================
//                                                            CLASS ProductItemBinding5
// ==================================================================================
public abstract class ProductItemBinding5 extends ViewDataBinding {

    // ----------------------------------------------------------------------------------
    // MEMBERS
    // ----------------------------------------------------------------------------------
    protected StoreSuspensionViewModel viewModel;

    /**
     * All view fields are public and final. Screens and adapters read them directly, and they
     * cannot change after construction.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ImageButton actionButton;
    public final ImageView imageView;
    public final ConstraintLayout priceLayout;
    public final TextView nameText;
    public final TextView priceText;
    public final TextView discountText;
    public final TextView descriptionText;
    public final TextView stockText;
    public final TextView unitText;
    public final TextView badgeText;
    /**
     * divider is typed as plain View, so any kind of view can be passed for it.
     */
    public final View divider;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    protected ProductItemBinding5(Object bindingComponent,
                                             View root,
                                             int localFieldCount,
                                             ConstraintLayout rootLayout,
                                             ConstraintLayout contentLayout,
                                             ImageButton actionButton,
                                             ImageView imageView,
                                             ConstraintLayout priceLayout,
                                             TextView nameText,
                                             TextView priceText,
                                             TextView discountText,
                                             TextView descriptionText,
                                             TextView stockText,
                                             TextView unitText,
                                             TextView badgeText,
                                             View divider) {

        // localFieldCount comes from the subclass and must cover every observable it registers
        // later, because ViewDataBinding sizes its observer slots from it.
        super(bindingComponent, root, localFieldCount);

        // Views are matched purely by position. Three ConstraintLayouts and seven TextViews share
        // types, so passing two of them in swapped order still compiles but binds text or layout
        // to the wrong view.
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.priceLayout = priceLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.descriptionText = descriptionText;
        this.stockText = stockText;
        this.unitText = unitText;
        this.badgeText = badgeText;
        this.divider = divider;
    }
}
