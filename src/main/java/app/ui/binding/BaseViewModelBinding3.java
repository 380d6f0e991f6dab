/*
 * Abstract data-binding base that passes its constructor arguments straight to ViewDataBinding and
 * keeps a protected BaseViewModel field that subclasses can read and set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.BaseViewModel;

public abstract class BaseViewModelBinding3 extends ViewDataBinding {

    protected BaseViewModelBinding3(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected BaseViewModel viewModel;
}
