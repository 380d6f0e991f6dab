/*
 * Holds the topping row's switch and subtitle views and the ToppingViewModel2 that a subclass
 * binds them to. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.ToppingViewModel2;

/**
 * Base of the topping toggle row binding: the availability switch and its subtitle, bound to a
 * ToppingViewModel2.
 */
public abstract class ToggleRowBaseBinding extends ViewDataBinding {
    public final SwitchCompat toggleSwitch;
    public final TextView subtitleText;
    /**
     * Protected and never assigned here, so subclass code owns it.
     */
    protected ToppingViewModel2 toggleViewModel;

    protected ToggleRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat toggleSwitch, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.subtitleText = subtitleText;
    }
}
