/*
 * Abstract data-binding base that keeps the layout's root LinearLayout and a protected
 * AddWhimViewModel slot for subclasses, handing the binding component, root view and
 * observable-slot count on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import app.orders.detail.AddWhimViewModel;

public abstract class TurnOffBaseBinding extends ViewDataBinding {
    protected AddWhimViewModel viewModelHolder;

    public final LinearLayout rootLinearLayout;

    protected TurnOffBaseBinding(Object dataBindingComponent, View rootView, int bindingFragment, LinearLayout linearlayoutRoot) {
        super(dataBindingComponent, rootView, bindingFragment);
        this.rootLinearLayout = linearlayoutRoot;
    }
}
