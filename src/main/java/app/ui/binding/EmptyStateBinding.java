/*
 * Base for a binding whose only state is a bindable ErrorViewModel; it exposes no views and no
 * setter, so subclasses manage the model field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;


import app.helpcenter.viewmodel.ErrorViewModel;
public abstract class EmptyStateBinding extends ViewDataBinding {

    @Bindable
    protected ErrorViewModel viewModel;

    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
