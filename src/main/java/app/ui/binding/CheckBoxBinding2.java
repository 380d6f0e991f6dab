/*
 * Abstract data-binding holder for a layout with a check box, a guideline and a description text,
 * plus a protected view-model slot for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.options.ToppingItemViewModel;

public abstract class CheckBoxBinding2 extends ViewDataBinding {

    // views
    public final CheckBox checkBox;
    public final Guideline guideline;
    public final TextView descriptionView;
    // variables
    protected ToppingItemViewModel viewModel;

    /**
     * Passes the binding component, root and observed-field count to the base class, then keeps
     * each view it is given.
     */
    protected CheckBoxBinding2(Object bindings, View root, int localFieldCount, CheckBox checkBox, Guideline guideline, TextView descriptionView) {
        super(bindings, root, localFieldCount);
        this.checkBox = checkBox;
        this.guideline = guideline;
        this.descriptionView = descriptionView;
    }
}
