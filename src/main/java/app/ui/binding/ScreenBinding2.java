/*
 * Abstract binding holding one bindable TextItemViewModel for subclasses; the constructor only
 * forwards the component, root and slot count.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.TextItemViewModel;

public abstract class ScreenBinding2 extends ViewDataBinding {

    @Bindable
    protected TextItemViewModel dataModel;

    protected ScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
