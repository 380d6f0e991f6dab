/*
 * Holds the confirm button and message text views of a data-binding layout for subclasses; the
 * constructor passes the binding component, root view and observed-field count to ViewDataBinding
 * and then stores both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionTextBaseBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final TextView messageText;

    protected ActionTextBaseBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }
}
