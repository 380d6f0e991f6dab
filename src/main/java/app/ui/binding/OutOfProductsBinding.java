/*
 * Holds the views of an out-of-products support chat screen: an action button, an icon, product
 * and empty layouts, header, content and footer areas, and title and description texts. It
 * declares no bindable variables. Its two static helpers attach a binding to a view already
 * inflated from the support_chat_out_of_products layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

abstract public class OutOfProductsBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout productsLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;

    /**
     * Three LinearLayouts and two ConstraintLayouts are passed by position, so swapping them
     * compiles but stores the wrong containers.
     */
    protected OutOfProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, AppCompatImageView iconView,
                                   LinearLayout productsLayout, LinearLayout emptyLayout, ConstraintLayout headerLayout,
                                   ConstraintLayout contentLayout, LinearLayout footerLayout, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.productsLayout = productsLayout;
        this.emptyLayout = emptyLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @Deprecated
    @NonNull
    public static OutOfProductsBinding inflateWithComponent(@NonNull View view, @NonNull Object bindingComponent) {
        // ViewDataBinding.bind attaches to the given existing view rather than inflating a new
        // one. The cast assumes the view was inflated from this layout.
        return (OutOfProductsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.support_chat_out_of_products);
    }

    @NonNull
    public static OutOfProductsBinding inflate(@NonNull View view) {
        // getDefaultComponent returns null unless a default DataBindingComponent has been set for
        // the app.
        return inflateWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
