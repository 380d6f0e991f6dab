/*
 * Declares a data binding base for a button layout with a ConstraintLayout container, a title
 * TextView and an action View. Subclasses supply the views and apply a ProductDetailViewModel
 * through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProductDetailViewModel;

public abstract class LayoutButtonBinding extends ViewDataBinding {

    public final ConstraintLayout mContainer;
    public final View mActionView;
    public final TextView mTitleView;

    protected ProductDetailViewModel mHeader;

    /**
     * Views arrive as container, title, action, which is not the order the fields are declared in;
     * subclasses must pass them in this order.
     */
    protected LayoutButtonBinding(Object component, View root, int localFieldCount,
                                  ConstraintLayout container, TextView title, View action) {
        super(component, root, localFieldCount);
        this.mContainer = container;
        this.mTitleView = title;
        this.mActionView = action;
    }

    public abstract void setItem(ProductDetailViewModel header);
}
