/*
 * Abstract binding that adds only a StoreDeactivationViewModel field to ViewDataBinding, passing
 * the component, root and slot count straight through.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.StoreDeactivationViewModel;

public abstract class ViewModelBinding2 extends ViewDataBinding {

    protected StoreDeactivationViewModel viewModel;

    protected ViewModelBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
