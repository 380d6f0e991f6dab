/*
 * Holds the views of a detail layout with a header (back image, close button, title and subtitle),
 * a RecyclerView and two dividers, as public final fields set once in the constructor, plus a
 * protected SupportPresenter for subclasses; this class declares no setter for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.support.SupportPresenter;

public abstract class OrderDetailBindingBase extends ViewDataBinding {
    public final ImageView backImage;
    public final ImageButton closeButton;
    public final View bottomDivider;
    public final LinearLayout container;
    public final View divider;
    protected SupportPresenter viewModel;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Views are received already looked up; the parameter order differs from the field order, and
     * the two plain View dividers share a type, so swapping them would compile but bind the wrong
     * views.
     */
    protected OrderDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView backImage, ImageButton closeButton,
                                     LinearLayout container, RecyclerView recyclerView,
                                     TextView titleText, TextView subtitleText,
                                     View bottomDivider, View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.backImage = backImage;
        this.closeButton = closeButton;
        this.bottomDivider = bottomDivider;
        this.container = container;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
