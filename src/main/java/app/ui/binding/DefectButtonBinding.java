/*
 * Holds a single boolean that a concrete subclass sets through setIsSoldOut; getIsSoldOut returns
 * false until a value is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_product_with_defect_button: the product-with-defect button, whose state
 * follows the product's sold-out flag.
 */
public abstract class DefectButtonBinding extends ViewDataBinding {
    @Bindable
    protected boolean isSoldOut;

    protected DefectButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIsSoldOut(boolean isSoldOut);

    public boolean getIsSoldOut() {
        return isSoldOut;
    }
}
