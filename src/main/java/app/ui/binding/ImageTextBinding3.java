package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import app.home.OrderItemViewModel;

/**
 * Abstract binding for imageView and textView
 */
public abstract class ImageTextBinding3 extends ViewDataBinding {
    /**
     * Bound model
     */
    protected OrderItemViewModel model;

    /**
     * Binds the imageView
     */
    public final ImageView imageView;
    /**
     * Binds the textView
     */
    public final TextView textView;


    /**
     * @param bindingComponent bound components
     * @param rootView         bound view
     * @param localFieldCount  number of observable fields bound to this view
     * @param imageView        imageView
     * @param textView         textView
     */
    protected ImageTextBinding3(Object bindingComponent, View rootView, int localFieldCount
            , ImageView imageView
            , TextView textView) {
        // localFieldCount sets how many observable slots the binding tracks.
        super(bindingComponent, rootView, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }
}
