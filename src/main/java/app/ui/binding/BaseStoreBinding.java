/*
 * Abstract ViewDataBinding base that passes its constructor arguments straight through and keeps
 * an AttachableViewModel field for subclasses to use.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.data.model.AttachableViewModel;

public abstract class BaseStoreBinding extends ViewDataBinding {

    protected BaseStoreBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected AttachableViewModel viewModel;
}
