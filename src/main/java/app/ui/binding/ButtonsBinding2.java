/*
 * Base binding for a layout that exposes one LinearLayout container, with a PickUpOrderViewModel
 * slot that subclasses fill and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.PickUpOrderViewModel;

public abstract class ButtonsBinding2 extends ViewDataBinding {

    public final LinearLayout container;

    protected PickUpOrderViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass will register; it is handed
     * straight to ViewDataBinding.
     */
    protected ButtonsBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

}
