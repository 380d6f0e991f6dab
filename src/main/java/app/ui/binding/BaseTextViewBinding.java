/*
 * Base binding that keeps a text view and a plain view as public final fields and leaves the
 * OrderDeliveryViewModel in the protected holder field for subclasses to assign and bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDeliveryViewModel;

public abstract class BaseTextViewBinding extends ViewDataBinding {

    public final android.widget.TextView textView;
    public final android.view.View view;
    protected OrderDeliveryViewModel holder;

    protected BaseTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        , android.view.View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.view = view;
    }
}
