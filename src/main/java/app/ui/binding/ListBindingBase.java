/*
 * Declares the shared shape of the sold-out items list binding: subclasses store a
 * CartItemViewModel in mViewModel and implement setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.CartItemViewModel;

/**
 * Base binding of fragment_sold_out_items (both folder variants): a list with a progress overlay,
 * bound to a CartItemViewModel.
 */
public abstract class ListBindingBase extends ViewDataBinding {
    /**
     * Starts as null, Java's default, until a subclass's setViewModel stores a model.
     */
    protected CartItemViewModel mViewModel;

    protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable CartItemViewModel viewModel);
}
