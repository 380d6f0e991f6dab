/*
 * Holds references to two RelativeLayouts, six text views and a separator view, plus a bindable
 * StoreAlertViewModel. The constructor forwards the binding component, root and observable-slot
 * count to ViewDataBinding and stores each view as given; this type declares no setter, so
 * subclasses manage the model field directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import notifications.StoreAlertViewModel;

public abstract class OrderSummaryBinding3 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final View separator;

    @Bindable
    protected StoreAlertViewModel viewModel;

    protected OrderSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout topLayout, RelativeLayout bottomLayout, TextView titleText, TextView subtitleText, TextView priceText, TextView quantityText, TextView totalText, TextView noteText, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.noteText = noteText;
        this.separator = separator;
    }
}
