/*
 * Holds a single label view and a protected OrderTotalItemViewModel field for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderTotalItemViewModel;

public abstract class SingleTextBinding6 extends ViewDataBinding {

    protected OrderTotalItemViewModel viewModel;
    public final TextView label;

    protected SingleTextBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
