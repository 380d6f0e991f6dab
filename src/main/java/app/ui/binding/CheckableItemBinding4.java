/*
 * Abstract data-binding holder for a checkable row: a check box, a LinearLayout container, an
 * icon, a title, a subtitle and a divider, plus a bindable OptionItemViewModel. A concrete binding
 * finds the views and passes them in that order to the constructor, which keeps each in a final
 * public field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding4 extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.view.View divider;
    // variables
    @Bindable
    protected app.options.OptionItemViewModel viewModel;


    protected CheckableItemBinding4(Object bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox checkBox
        , android.widget.LinearLayout container
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.view.View divider
    ) {
            // ViewDataBinding gets the root and the count of observables the subclass will
            // register; the views are stored only after it returns.
            super(bindingComponent, root, localFieldCount);
            this.checkBox = checkBox;
            this.container = container;
            this.iconView = iconView;
            this.titleView = titleView;
            this.subtitleView = subtitleView;
            this.divider = divider;
    }

}
