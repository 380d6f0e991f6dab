/*
 * Abstract data-binding base for a layout with a content LinearLayout and a title TextView,
 * holding an OrderDetailViewModel2 and an OrderManagementViewModel that concrete subclasses
 * receive through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.options.OrderManagementViewModel;
import app.orders.detail.OrderDetailViewModel2;

public abstract class ChatOptionsBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    /**
     * {@link TextView} for the title text.
     */
    public final TextView titleText;

    protected OrderDetailViewModel2 scheduleViewModel;

    protected OrderManagementViewModel viewModel;

    /**
     * Views arrive already resolved by the concrete binding; each is stored once in a final field.
     */
    protected ChatOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout contentLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    public abstract void setScheduleViewModel(OrderDetailViewModel2 viewModel);

    public abstract void setViewModel(OrderManagementViewModel viewModel);
}
