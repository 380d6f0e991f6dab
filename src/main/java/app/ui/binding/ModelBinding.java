/*
 * Base for a layout bound to one StoreSchedulesViewModel named model, which subclasses receive
 * through setModel; null is accepted.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.schedule2.StoreSchedulesViewModel;

abstract public class ModelBinding extends ViewDataBinding {

    @Bindable
    protected StoreSchedulesViewModel model;

    protected ModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable StoreSchedulesViewModel item);
}
