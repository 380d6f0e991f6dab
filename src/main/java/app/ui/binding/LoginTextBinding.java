/*
 * Declares an abstract binding for a layout with one message TextView and a bindable
 * TextItemViewModel, which subclasses use to fill the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import store.viewmodel.TextItemViewModel;

public abstract class LoginTextBinding extends ViewDataBinding{
    @Bindable
    protected TextItemViewModel viewModel;
    @NonNull
    public final TextView messageText;

    /**
     * localFieldCount goes to ViewDataBinding unchanged; the TextView is kept as given and is
     * marked non-null for callers.
     */
    protected LoginTextBinding(Object bindingComponent, View root, int localFieldCount, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
}
