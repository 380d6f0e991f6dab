/*
 * Abstract binding for the support chat empty widget layout; both bind methods attach it to an
 * already inflated view, and the one-argument form uses the default DataBindingComponent.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class EmptyWidgetBinding extends ViewDataBinding {
    protected EmptyWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static EmptyWidgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmptyWidgetBinding bind(View view, Object component) {
        return (EmptyWidgetBinding)bind(component, view, R.layout.layout_supportchat_empty_widget);
    }
}
