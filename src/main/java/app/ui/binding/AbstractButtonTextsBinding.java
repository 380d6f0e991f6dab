/*
 * Holds one button and three text views as public final references, so code that has this binding
 * reaches those views directly instead of looking them up in the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonTextsBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * Each view is stored exactly once, after the superclass has taken the binding component, root
     * view and count of observed fields.
     */
    protected AbstractButtonTextsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton, TextView firstText, TextView secondText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
