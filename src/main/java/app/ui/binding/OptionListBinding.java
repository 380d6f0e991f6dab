/*
 * Declares the views and view-model slot for bindings of a layout holding a check box, a recycler
 * view, two dividers and an empty view. The constructor only stores the views it is given, in
 * parameter order, and passes _localFieldCount to the base class as the number of observable
 * slots.
 */
package app.ui.binding;

import android.view.View;

public abstract class OptionListBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.CheckBox checkBox;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View topDivider;
    public final android.view.View bottomDivider;
    public final android.view.View emptyView;
    // variables
    protected app.orders.detail.CheckoutItemViewModel mViewModel;

    protected OptionListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View topDivider
        , android.view.View bottomDivider
        , android.view.View emptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.recyclerView = recyclerView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.emptyView = emptyView;
    }
}
