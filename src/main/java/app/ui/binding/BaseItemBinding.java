/*
 * Abstract base binding that only passes its constructor arguments up to ViewDataBinding and keeps
 * a protected view-model field for subclasses to set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.rate.CargoProblemsViewModel;

public abstract class BaseItemBinding extends ViewDataBinding {
    protected CargoProblemsViewModel dataObject;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
