/*
 * Base for a binding with no exposed views whose only state is a bindable NormalizedTextViewModel;
 * subclasses assign it and pass the constructor arguments on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.NormalizedTextViewModel;

public abstract class SectionHeaderBinding extends ViewDataBinding {

    @Bindable
    protected NormalizedTextViewModel viewModel;

    protected SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
