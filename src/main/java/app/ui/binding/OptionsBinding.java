/*
 * Abstract binding base declaring four bindable properties (a click action, an enabled flag, a
 * label and a visible flag) and one abstract setter per property for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;

public abstract class OptionsBinding extends ViewDataBinding {

    @Bindable
    protected ClickAction action;

    @Bindable
    protected boolean enabled;

    @Bindable
    protected String label;

    @Bindable
    protected boolean visible;

    protected OptionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAction(ClickAction action);

    public abstract void setEnabledState(boolean enabled);

    public abstract void setLabel(String label);

    public abstract void setVisibleState(boolean visible);
}
