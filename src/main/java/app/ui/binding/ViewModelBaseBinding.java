/*
 * Abstract base binding that keeps a TextViewModel for subclasses and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storemenu.search.TextViewModel;

public abstract class ViewModelBaseBinding extends ViewDataBinding {

    // variables
    protected TextViewModel viewModel;

    protected ViewModelBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
