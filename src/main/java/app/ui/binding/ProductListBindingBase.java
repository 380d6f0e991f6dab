/*
 * Abstract binding with no views of its own that keeps a SearchViewModel for subclasses;
 * setViewModel is left to them and must accept null.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.options.SearchViewModel;

/**
 * Base of the layout_order_management_recent_search binding: holds the bound SearchViewModel.
 */
public abstract class ProductListBindingBase extends ViewDataBinding {
    protected SearchViewModel viewModel;

    protected ProductListBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
