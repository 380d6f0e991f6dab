/*
 * Declares the views and view-model slot for a binding over a layout with one image, two linear
 * layouts and ten text views. The constructor stores each view in parameter order and passes
 * _localFieldCount to the base class as the number of observable slots. The view fields are final,
 * so the views stay fixed for the binding's life and only mViewModel can change.
 */
package app.ui.binding;

import android.view.View;

public abstract class SummaryDetailBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView priceView;
    public final android.widget.TextView quantityView;
    public final android.widget.TextView totalView;
    public final android.widget.TextView extraView;
    public final android.widget.TextView noteView;
    public final android.widget.TextView discountView;
    public final android.widget.TextView statusView;
    public final android.widget.TextView footerView;
    // variables
    protected app.profile.stores.StoreItemViewModel mViewModel;

    protected SummaryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , android.widget.LinearLayout firstLayout
        , android.widget.LinearLayout secondLayout
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView priceView
        , android.widget.TextView quantityView
        , android.widget.TextView totalView
        , android.widget.TextView extraView
        , android.widget.TextView noteView
        , android.widget.TextView discountView
        , android.widget.TextView statusView
        , android.widget.TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.totalView = totalView;
        this.extraView = extraView;
        this.noteView = noteView;
        this.discountView = discountView;
        this.statusView = statusView;
        this.footerView = footerView;
    }
}
