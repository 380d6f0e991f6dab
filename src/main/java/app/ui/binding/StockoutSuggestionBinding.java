package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import stockout.SuggestionViewModel;

/**
 * Base binding of fragment_stockout_suggestion: the four suggestion states as includes, bound to a
 * SuggestionViewModel.
 */
public abstract class StockoutSuggestionBinding extends ViewDataBinding {
    protected SuggestionViewModel mViewModel;

    protected StockoutSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable SuggestionViewModel viewModel);
}
