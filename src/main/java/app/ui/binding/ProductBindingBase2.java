/*
 * Abstract data-binding base for a layout that exposes one TextView and two bindable variables, an
 * OrderTotalsViewModel and a ClickAction. Concrete subclasses store values through the abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderTotalsViewModel;
import actions.ClickAction;

abstract public class ProductBindingBase2 extends ViewDataBinding {

    @Bindable
    protected OrderTotalsViewModel mProduct;

    @Bindable
    protected ClickAction mAction;

    public final TextView labelView;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its observer slots from
     * it.
     */
    protected ProductBindingBase2(Object bindingComponent, View root,
                                 int localFieldCount, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }

    public abstract void setProduct(@Nullable OrderTotalsViewModel product);

    public abstract void setAction(@Nullable ClickAction action);
}
