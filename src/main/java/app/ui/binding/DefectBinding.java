/*
 * Gives a concrete binding the defect row's check box, root, description, second text and bar
 * view, plus a ProductDetailViewModel slot that it fills in setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProductDetailViewModel;

/**
 * Base binding of layout_product_with_defect: a product row with its defect check box, bar and
 * description, bound to a ProductDetailViewModel.
 */
public abstract class DefectBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final ConstraintLayout rootLayout;
    public final TextView textViewProductDefectDescription;
    public final TextView secondText;
    public final View viewProductDefectBar;
    protected ProductDetailViewModel viewModel;

    protected DefectBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox,
            ConstraintLayout rootLayout, TextView textViewProductDefectDescription, TextView secondText,
            View viewProductDefectBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.textViewProductDefectDescription = textViewProductDefectDescription;
        this.secondText = secondText;
        this.viewProductDefectBar = viewProductDefectBar;
    }

    public abstract void setViewModel(ProductDetailViewModel viewModel);
}
