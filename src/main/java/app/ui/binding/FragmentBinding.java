/*
 * Abstract binding base with no view fields. It only holds a StoreMenuProductsViewModel for
 * subclasses and forwards its constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.StoreMenuProductsViewModel;

public abstract class FragmentBinding extends ViewDataBinding {

    protected StoreMenuProductsViewModel mViewModel;

    protected FragmentBinding(Object bindingComponent, View root,
                                      int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
