/*
 * Declares only the StoreMenuProductsViewModel slot and its abstract setter, leaving the list and
 * progress views to each concrete variant.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.StoreMenuProductsViewModel;

/**
 * Base binding of fragment_products_category_old (both folder variants): a list with a progress
 * overlay, bound to a StoreMenuProductsViewModel.
 */
public abstract class BaseProgressListBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores a model; there is no getter.
     */
    protected StoreMenuProductsViewModel viewModel;

    protected BaseProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable StoreMenuProductsViewModel viewModel);
}
