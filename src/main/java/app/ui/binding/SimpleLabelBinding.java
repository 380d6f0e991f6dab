/*
 * Abstract data-binding base for a label row with an action text inside a container, holding a
 * ProfileStoresViewModel for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.ProfileStoresViewModel;

public abstract class SimpleLabelBinding extends ViewDataBinding {

    public final TextView labelText;

    public final LinearLayout labelContainer;

    public final TextView actionText;

    protected ProfileStoresViewModel viewModel;

    /**
     * labelText and actionText share a type, so their argument order alone decides which field
     * gets which view.
     */
    protected SimpleLabelBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                 final TextView labelText, final LinearLayout labelContainer,
                                 final TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.labelContainer = labelContainer;
        this.actionText = actionText;
    }
}
