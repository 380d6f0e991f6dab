/*
 * Abstract data-binding holder for a row with a check box, a guideline, a text view and a divider,
 * plus a bindable ProductItemViewModel2. A concrete binding finds the views and passes them to the
 * constructor, which stores each in a final public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckGuidelineBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.view.View divider;
    // variables
    @Bindable
    protected app.options.ProductItemViewModel2 viewModel;


    /**
     * localFieldCount is the number of observables a subclass may register; it goes to
     * ViewDataBinding unchanged.
     */
    protected CheckGuidelineBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox checkBox
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView textView
        , android.view.View divider
    ) {
            super(bindingComponent, root, localFieldCount);
            this.checkBox = checkBox;
            this.guideline = guideline;
            this.textView = textView;
            this.divider = divider;
    }

}
