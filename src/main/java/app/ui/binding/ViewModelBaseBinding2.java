/*
 * Abstract base binding that holds a protected OrderItemViewModel3 for subclasses; its constructor
 * just forwards the root view and observable slot count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.OrderItemViewModel3;

public abstract class ViewModelBaseBinding2 extends ViewDataBinding {

    protected OrderItemViewModel3 viewModel;

    protected ViewModelBaseBinding2(Object bindingComponent, View root, int fieldCount) {
        super(bindingComponent, root, fieldCount);
    }
}
