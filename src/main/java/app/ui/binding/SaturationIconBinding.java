/*
 * Base binding for a layout with two image views, tied to a SearchViewModel that subclasses accept
 * through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.options.SearchViewModel;

public abstract class SaturationIconBinding extends ViewDataBinding {
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    protected SearchViewModel mViewModel;

    protected SaturationIconBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconFirst, ImageView iconSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
    }

    /**
     * Each concrete subclass implements this to receive the view model; the base only declares the
     * field.
     */
    public abstract void setViewModel(SearchViewModel viewModel);
}
