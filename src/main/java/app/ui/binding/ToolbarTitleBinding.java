/*
 * Abstract data-binding base for a single title TextView that keeps a protected TextItemViewModel
 * slot; it declares no setter, so subclasses decide how the slot is filled.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.options.TextItemViewModel;

public abstract class ToolbarTitleBinding extends ViewDataBinding {

    public final TextView titleText;

    protected TextItemViewModel viewModel;

    protected ToolbarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
