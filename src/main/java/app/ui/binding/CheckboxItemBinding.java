/*
 * Keeps a checkbox and a divider view from an item layout plus a bindable ToppingItemViewModel,
 * and leaves assigning the model to a subclass through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ToppingItemViewModel;

public abstract class CheckboxItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final View divider;

    @Bindable
    protected ToppingItemViewModel viewModel;

    /**
     * Forwards the binding component, root and observable-slot count to ViewDataBinding, then
     * stores both views unchanged.
     */
    protected CheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable ToppingItemViewModel viewModel);
}
