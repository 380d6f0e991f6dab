/*
 * Abstract data-binding base that holds final references to a row layout's views: an included text
 * layout, an included empty layout, three linear rows, a title text and an icon. It also keeps a
 * view model slot for subclasses to fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.OrderItemViewModel4;

public abstract class ContentBaseBinding extends ViewDataBinding {

    protected OrderItemViewModel4 viewModel;
    public final ItemTextLinearBinding toggleButton;
    public final EmptyLayoutBinding switchControl;
    public final LinearLayout firstRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final TextView titleView;
    public final ImageView iconView;

    /**
     * Arguments are stored by position, so include goes to toggleButton and toggle goes to
     * switchControl. Subclasses must pass the views in this order.
     */
    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemTextLinearBinding include, EmptyLayoutBinding toggle, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        toggleButton = include;
        switchControl = toggle;
        firstRow = linearLayout;
        secondRow = linearLayout2;
        thirdRow = linearLayout3;
        titleView = textView;
        iconView = imageView;
    }
}
