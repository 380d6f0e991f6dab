/*
 * Base for a layout bound to a single boolean enabled property, which subclasses receive through
 * setEnabled.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

abstract public class FlagBinding extends ViewDataBinding {

    @Bindable
    protected boolean enabled;

    protected FlagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEnabled(boolean enabled);
}
