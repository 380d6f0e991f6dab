/*
 * Abstract binding base that declares a setItem hook for a store schedules view model, with a
 * protected item field that subclasses can read. It adds no views and passes the local field count
 * straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.schedule2.StoreSchedulesViewModel;

public abstract class ListContainerBindingBase extends ViewDataBinding {

    protected ListContainerBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(StoreSchedulesViewModel item);

    protected StoreSchedulesViewModel item;
}
