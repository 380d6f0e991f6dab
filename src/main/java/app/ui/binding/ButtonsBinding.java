/*
 * Holds two buttons and two text views as public final fields, each set once by the constructor
 * from the views that a subclass passes in; everything else comes from ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which uses it to size its table of
     * observed fields.
     */
    protected ButtonsBinding(Object bindingComponent, View root, int localFieldCount, Button primaryButton, Button secondaryButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
