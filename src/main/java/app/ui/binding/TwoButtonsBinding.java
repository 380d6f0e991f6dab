/*
 * Base for a layout with a primary and a secondary button; it keeps the two buttons handed in by a
 * subclass as public final fields and passes the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonsBinding extends ViewDataBinding {

    public final Button buttonPrimary;
    public final Button buttonSecondary;

    protected TwoButtonsBinding(Object bindingComponent, View rootView, int localFieldCount
            , Button buttonPrimary, Button buttonSecondary) {
        super(bindingComponent, rootView, localFieldCount);

        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
    }
}
