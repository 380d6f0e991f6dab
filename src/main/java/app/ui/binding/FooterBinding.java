/*
 * Base for a binding holding only a bindable SoldOutToppingViewModel, with no exposed views and no
 * setter; subclasses assign the model field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.SoldOutToppingViewModel;

public abstract class FooterBinding extends ViewDataBinding {

    @Bindable
    protected SoldOutToppingViewModel viewModel;

    protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
