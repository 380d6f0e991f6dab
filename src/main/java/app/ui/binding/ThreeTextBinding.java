/*
 * Abstract binding base that holds three TextViews and a protected HighDemandDialogViewModel slot
 * for subclasses. It declares no setter, so assigning the model is left to subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.HighDemandDialogViewModel;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public final android.widget.TextView subtitleTextView;
    public final android.widget.TextView timeTextView;
    public final android.widget.TextView titleTextView;
    protected HighDemandDialogViewModel viewModel;

    /**
     * The parameter order is subtitle, time, title, and a subclass must pass its views in that
     * order.
     */
    protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView subtitleTextView
        , android.widget.TextView timeTextView
        , android.widget.TextView titleTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleTextView = subtitleTextView;
        this.timeTextView = timeTextView;
        this.titleTextView = titleTextView;
    }

}
