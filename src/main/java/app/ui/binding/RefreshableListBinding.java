/*
 * Abstract data-binding base for a refreshable list screen held with an OrderDetailViewModel4. It
 * exposes three images, two containers, a RecyclerView inside a SwipeRefreshLayout, an empty-state
 * text and five nested bindings of included layouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.orders.detail.OrderDetailViewModel4;

public abstract class RefreshableListBinding extends ViewDataBinding {

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    /**
     * This field and the others of binding types hold child bindings of included layouts, not
     * plain views; their own variables and rebinds go through those objects.
     */
    public final MultiOrderBinding multiOrderLayout;

    public final PromoCardBinding2 bannerLayout;

    public final SubtotalSectionBinding cartLayout;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final RecyclerView recyclerList;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyText;

    public final DetailBinding2 detailLayout;

    public final NotificationsScreenBinding notificationsLayout;

    /**
     * Set and read only by subclasses; no setter is declared in this class.
     */
    protected OrderDetailViewModel4 viewModel;

    /**
     * Arguments are stored in the order given, without checks. Swapping two parameters of the same
     * type, such as the three images or the two containers, compiles and binds the wrong views
     * silently.
     */
    protected RefreshableListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                     final ImageView firstImage, final ImageView secondImage,
                                     final ImageView thirdImage, final MultiOrderBinding multiOrderLayout,
                                     final PromoCardBinding2 bannerLayout, final SubtotalSectionBinding cartLayout,
                                     final LinearLayout firstContainer, final LinearLayout secondContainer,
                                     final RecyclerView recyclerList, final SwipeRefreshLayout refreshLayout,
                                     final TextView emptyText, final DetailBinding2 detailLayout,
                                     final NotificationsScreenBinding notificationsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.multiOrderLayout = multiOrderLayout;
        this.bannerLayout = bannerLayout;
        this.cartLayout = cartLayout;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.detailLayout = detailLayout;
        this.notificationsLayout = notificationsLayout;
    }
}
