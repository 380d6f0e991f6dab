/*
 * Abstract binding base that holds an OrderIdViewModel for subclasses and passes its constructor
 * arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderIdViewModel;

public abstract class ViewModelBinding3 extends ViewDataBinding {
    protected OrderIdViewModel viewModel;

    protected ViewModelBinding3(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
