/*
 * Abstract base that holds an icon and two text views, plus a selected flag and a
 * BaseStringsViewModel. Subclasses implement both setters and decide how a new value leads to a
 * rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView icon;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    // variables
    protected boolean selected;
    protected app.orders.detail.BaseStringsViewModel item;

    public abstract void setSelected(boolean selected);

    public abstract void setItem(app.orders.detail.BaseStringsViewModel Item);


    /**
     * Views arrive already resolved by the subclass; _localFieldCount goes to ViewDataBinding to
     * size its observable slots.
     */
    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
