/*
 * Abstract data-binding base that only forwards its constructor arguments to ViewDataBinding and
 * keeps a CartItemViewModel field for subclasses to fill and bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.CartItemViewModel;

public abstract class BaseViewModelBinding2 extends ViewDataBinding {

    protected CartItemViewModel mViewModel;

    protected BaseViewModelBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
