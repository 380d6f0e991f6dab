/*
 * Abstract binding that keeps a RelativeViewModel, leaving to subclasses how setViewModel stores
 * it and triggers a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.splash.RelativeViewModel;

/**
 * Base of the activity_splash binding: holds the bound RelativeViewModel.
 */
public abstract class RelativeContainerBindingBase extends ViewDataBinding {
    protected RelativeViewModel viewModel;

    protected RelativeContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Returns whatever was last stored, or null before any model is set.
     */
    public RelativeViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(RelativeViewModel viewModel);
}
