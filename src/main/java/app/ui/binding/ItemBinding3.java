/*
 * Abstract binding with no view fields that holds an OrderDetailViewModel4 item, which subclasses
 * must store and bind through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDetailViewModel4;

public abstract class ItemBinding3 extends ViewDataBinding {
    protected OrderDetailViewModel4 item;

    protected ItemBinding3(final Object bindingComponent
            , final View root
            , final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(final OrderDetailViewModel4 item);

}
