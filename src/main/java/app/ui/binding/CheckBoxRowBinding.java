/*
 * Abstract row binding that stores the check box and two text views its subclass passes in, after
 * handing the remaining arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ModifierOptionViewModel;

public abstract class CheckBoxRowBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Left for subclasses to set; nothing in this class reads it.
     */
    protected ModifierOptionViewModel viewModel;

    protected CheckBoxRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
