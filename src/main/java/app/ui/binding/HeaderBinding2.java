/*
 * Abstract data-binding base for a header. Its constructor receives six views that a subclass has
 * already located and keeps them as public final fields, next to a RateRtViewModel slot that
 * subclasses fill and read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.rate.RateRtViewModel;

public abstract class HeaderBinding2 extends ViewDataBinding {

    protected HeaderBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , ImageButton backButton
        , TextView titleText
        , TextView subtitleText
        , TextView actionText
        , View divider
        ) {
        // The superclass is initialised first; localFieldCount tells it how many observable
        // registration slots to reserve.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.backButton = backButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.divider = divider;
    }

    public final ImageView icon;
    public final ImageButton backButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;
    public final View divider;
    protected RateRtViewModel mModel;

}
