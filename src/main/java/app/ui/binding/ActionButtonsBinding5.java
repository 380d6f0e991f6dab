/*
 * Holds the five views of an action-buttons layout (two buttons, a linear layout and two text
 * labels) for a concrete subclass, which passes them to the protected constructor and implements
 * the abstract ViewDataBinding methods.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding5 extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayout actionsLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    protected ActionButtonsBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button primaryButton,
                                    Button secondaryButton, LinearLayout actionsLayout,
                                    TextView titleView,
                                    TextView subtitleView) {
        // The base class receives the binding component, the root view and the number of
        // observable local fields the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.actionsLayout = actionsLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;}
}
