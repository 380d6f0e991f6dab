/*
 * Abstract data-binding base whose one bound variable is a StoreSchedulesViewModel, kept in a
 * protected field that a concrete subclass fills through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.schedule2.StoreSchedulesViewModel;

public abstract class AbstractDeliveryDetailsBinding extends ViewDataBinding {
    protected StoreSchedulesViewModel viewModel;

    protected AbstractDeliveryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(StoreSchedulesViewModel viewModel);
}
