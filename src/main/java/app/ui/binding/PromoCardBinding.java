package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.profile.stores.LordeToItemViewModel;

/**
 * Abstract binding with no exposed views that holds only a LordeToItemViewModel.
 */
public abstract class PromoCardBinding extends ViewDataBinding {

    @Bindable
    protected LordeToItemViewModel viewModel;

    /**
     * The local field count passed up sizes how many observables subclasses can register.
     */
    protected PromoCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
