/*
 * Holds the two views of an image container layout, a RelativeLayout and an ImageView, with an
 * OrderStatusViewModel slot for subclasses. The class is abstract and has no inflate methods, so
 * instances only come from a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderStatusViewModel;

public abstract class ImageContainerBinding extends ViewDataBinding {

    public final RelativeLayout container;

    protected OrderStatusViewModel mViewModel;

    public final ImageView image;


    protected ImageContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
    }
}
