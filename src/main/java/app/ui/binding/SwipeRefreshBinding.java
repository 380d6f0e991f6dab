/*
 * Base binding for an order detail screen built on a SwipeRefreshLayout. It exposes back and close
 * images, two included bindings, emptyContainer, a NestedScrollView and bottomContainer, plus an
 * OrderDetailViewModel4 slot that subclasses bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.orders.detail.OrderDetailViewModel4;

public abstract class SwipeRefreshBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final ImageView closeImage;
    public final AbstractTotalBinding toolbarBinding;
    public final LinearLayout emptyContainer;
    public final NestedScrollView scrollView;
    public final ExpandableSectionBinding includeBinding;
    public final LinearLayout bottomContainer;
    public final SwipeRefreshLayout swipeRefresh;

    protected OrderDetailViewModel4 viewModel;

    /**
     * includeBinding is the last parameter, after swipeRefresh, although its field is declared
     * between scrollView and bottomContainer; callers must follow this parameter order, not the
     * field order.
     */
    protected SwipeRefreshBinding(Object bindingComponent, View root, int localFieldCount, ImageView backImage, ImageView closeImage, AbstractTotalBinding toolbarBinding, LinearLayout emptyContainer, NestedScrollView scrollView, LinearLayout bottomContainer, SwipeRefreshLayout swipeRefresh, ExpandableSectionBinding includeBinding) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.toolbarBinding = toolbarBinding;
        this.emptyContainer = emptyContainer;
        this.scrollView = scrollView;
        this.bottomContainer = bottomContainer;
        this.swipeRefresh = swipeRefresh;
        this.includeBinding = includeBinding;
    }

}
