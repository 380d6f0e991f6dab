/*
 * The layout's views are final fields, set once by the constructor. The view model sits in a
 * protected field without a getter or @Bindable. Concrete subclasses implement setViewModel, which
 * accepts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.options.SimpleSubstitutionViewModel;

/**
 * Base binding of item_product_order_management_summary: title, subtitle and enabled texts of a
 * substituted product, bound to a SimpleSubstitutionViewModel.
 */
public abstract class AbstractProductDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayoutProductDetails;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView enabledText;
    /**
     * Protected and without a getter, so only the binding classes reach the bound view model.
     */
    protected SimpleSubstitutionViewModel viewModel;

    protected AbstractProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayoutProductDetails, TextView subtitleText, TextView titleText,
            TextView enabledText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayoutProductDetails = constraintLayoutProductDetails;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.enabledText = enabledText;
    }

    public abstract void setViewModel(@Nullable SimpleSubstitutionViewModel viewModel);
}
