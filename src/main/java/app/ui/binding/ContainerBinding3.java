/*
 * Abstract data-binding base holding a SuggestionViewModel; subclasses pass the root view and
 * observable count up and supply all binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;


import stockout.SuggestionViewModel;
public abstract class ContainerBinding3 extends ViewDataBinding {

    protected SuggestionViewModel viewModel;

    protected ContainerBinding3(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
