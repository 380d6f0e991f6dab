/*
 * Holds a StoreMenuToppingsPresenter field with no setter or getter, so only subclasses or package
 * code can assign or read it; it starts null.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storemenu.search.StoreMenuToppingsPresenter;

/**
 * Base for a layout with no child views exposed; it only holds the toppings presenter.
 */
public abstract class FragmentProductDetailOldBinding extends ViewDataBinding {
    protected StoreMenuToppingsPresenter viewModel;

    protected FragmentProductDetailOldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
