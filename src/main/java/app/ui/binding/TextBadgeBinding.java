/*
 * Abstract binding with a single title TextView and a bindable ProductLabelItem; the constructor
 * stores the view after passing the root and slot count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProductLabelItem;

public abstract class TextBadgeBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @Bindable
    protected ProductLabelItem dataModel;

    protected TextBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
