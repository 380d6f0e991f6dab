/*
 * Abstract data-binding base for an order actions layout. It keeps final references to an image, a
 * close button, title and subtitle texts and a divider, all handed in by the subclass constructor.
 * It also keeps a protected RejectOrderViewModel slot, which this constructor leaves null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.RejectOrderViewModel;

public abstract class AbstractOrderActionsBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView image;
    public final ImageButton closeButton;
    public final TextView titleText;
    public final TextView subtitleText;
    protected RejectOrderViewModel viewModel;

    protected AbstractOrderActionsBinding(Object bindingComponent, View root, int localFieldCount, ImageView image,
                                          ImageButton closeButton, TextView titleText, TextView subtitleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
