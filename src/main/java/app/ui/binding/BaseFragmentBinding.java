/*
 * Abstract data-binding base that has no view references of its own and holds only the
 * PartnerConnectionViewModel that subclasses bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.PartnerConnectionViewModel;

public abstract class BaseFragmentBinding extends ViewDataBinding {

    protected BaseFragmentBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    protected PartnerConnectionViewModel mModel;

}
