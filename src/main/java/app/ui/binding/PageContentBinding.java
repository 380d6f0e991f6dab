/*
 * Declares the views of a page layout for subclasses to fill: three LinearLayouts, a header
 * include bound through CardContentBinding, a footer include bound through CardImageBinding, and
 * five text views. It also holds fields for an order management view model and an order detail
 * view model. The constructor only stores the references it is given, and subclasses implement
 * both setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.options.OrderManagementViewModel;
import app.orders.detail.OrderDetailViewModel2;

public abstract class PageContentBinding extends ViewDataBinding {

    public final LinearLayout layoutTop;

    public final LinearLayout layoutMiddle;

    public final LinearLayout layoutBottom;

    /**
     * Included layouts are exposed as their own bindings, so their views are reached through these
     * objects.
     */
    public final CardContentBinding includeHeader;

    public final CardImageBinding includeFooter;

    public final TextView textViewFirst;

    public final TextView textViewSecond;

    public final TextView textViewThird;

    public final TextView textViewFourth;

    public final TextView textViewFifth;
    /**
     * Both model fields stay null until a subclass assigns them; the setters accept null.
     */
    protected OrderManagementViewModel mOrderManagementViewModel;
    protected OrderDetailViewModel2 mOrderDetailViewModel;

    protected PageContentBinding(Object bindingComponent, View rootView, int localFieldCount
            , LinearLayout layoutTop, LinearLayout layoutMiddle, LinearLayout layoutBottom
            , CardContentBinding includeHeader, CardImageBinding includeFooter
            , TextView textViewFirst, TextView textViewSecond, TextView textViewThird
            , TextView textViewFourth, TextView textViewFifth) {
        // localFieldCount tells ViewDataBinding how many observable slots a subclass may register.
        super(bindingComponent, rootView, localFieldCount);

        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.includeHeader = includeHeader;
        this.includeFooter = includeFooter;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        this.textViewThird = textViewThird;
        this.textViewFourth = textViewFourth;
        this.textViewFifth = textViewFifth;
    }

    public abstract void setOrderManagementViewModel(@Nullable OrderManagementViewModel orderManagementViewModel);

    public abstract void setOrderDetailViewModel(@Nullable OrderDetailViewModel2 orderDetailViewModel);
}
