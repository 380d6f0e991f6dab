/*
 * Abstract data-binding base for layouts driven by an OrderTrackingViewModel, which subclasses
 * keep in viewModel through setViewModel (null allowed), passing component, root and field count
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderTrackingViewModel;

public abstract class AbstractViewModelBinding extends ViewDataBinding{

    protected OrderTrackingViewModel viewModel;

    protected AbstractViewModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable OrderTrackingViewModel viewModel);
}
