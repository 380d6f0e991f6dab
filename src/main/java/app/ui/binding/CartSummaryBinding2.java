/*
 * Abstract data-binding base that keeps final references to a layout's views, from a root
 * ConstraintLayout through buttons, images, texts and containers, plus a protected
 * DefectClaimViewModel. The constructor only stores the views it is given and passes the binding
 * component, root and local field count to ViewDataBinding. Binding the model to the views is left
 * to a subclass through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.notifications2.DefectClaimViewModel;

public abstract class CartSummaryBinding2 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageButton backButton;

    public final ImageButton closeButton;

    public final ImageView logo;

    public final ImageView banner;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final RelativeLayout headerLayout;

    public final RelativeLayout footerLayout;

    public final ScrollView scrollView;

    public final TextView priceText;

    public final TextView discountText;

    public final TextView taxText;

    public final TextView deliveryText;

    public final TextView totalText;

    public final LinearLayout checkoutLayout;

    public final TextView checkoutText;

    /**
     * Nothing in this class reads or writes it; only subclasses do.
     */
    protected DefectClaimViewModel viewModel;

    /**
     * Arguments are stored strictly by position, so names differ: productsPrice goes to
     * discountText, productsAmount to taxText, productsTotal to deliveryText and deliveryPrice to
     * totalText. Callers must pass the views in exactly this order, since two swapped TextViews
     * still compile.
     */
    protected CartSummaryBinding2(Object dataBindingComponent, View root, int localFieldCount,
                                  ConstraintLayout container,
                                  ImageButton back,
                                  ImageButton close,
                                  ImageView logo,
                                  ImageView banner,
                                  TextView title,
                                  ConstraintLayout layoutDetailContainer,
                                  RelativeLayout headerContainer,
                                  RelativeLayout footerContainer,
                                  ScrollView scrollView,
                                  TextView priceTotal,
                                  TextView productsPrice,
                                  TextView productsAmount,
                                  TextView productsTotal,
                                  TextView deliveryPrice,
                                  LinearLayout checkoutLayout,
                                  TextView checkoutText) {
        super(dataBindingComponent, root, localFieldCount);
        this.rootLayout = container;
        this.backButton = back;
        this.closeButton = close;
        this.logo = logo;
        this.banner = banner;
        this.titleText = title;
        this.contentLayout = layoutDetailContainer;
        this.headerLayout = headerContainer;
        this.footerLayout = footerContainer;
        this.scrollView = scrollView;
        this.priceText = priceTotal;
        this.discountText = productsPrice;
        this.taxText = productsAmount;
        this.deliveryText = productsTotal;
        this.totalText = deliveryPrice;
        this.checkoutLayout = checkoutLayout;
        this.checkoutText = checkoutText;
    }

    /**
     * Subclasses decide how the model is stored and applied to the views.
     */
    public abstract void setViewModel(DefectClaimViewModel viewModel);

}
