/*
 * Binds a layout holding a SwitchCompat and a title TextView, both fixed at construction, with a
 * ToppingViewModel field that the constructor leaves null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ToppingViewModel;

public abstract class AbstractSwitchTextBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final TextView titleText;

    protected ToppingViewModel viewModel;

    /**
     * The two views are stored in the order given, after the superclass has taken the component,
     * root and observed-field count.
     */
    protected AbstractSwitchTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SwitchCompat toggleSwitch, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
    }
}
