/*
 * Abstract binding base with no views of its own; it carries a protected SearchViewModel and
 * requires subclasses to implement setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.options.SearchViewModel;

public abstract class SimpleBinding extends ViewDataBinding {
    protected SearchViewModel mViewModel;

    protected SimpleBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(SearchViewModel viewModel);
}
