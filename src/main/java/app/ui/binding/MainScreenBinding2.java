/*
 * Abstract data binding for a screen built around an app bar, a toolbar, two RecyclerViews and
 * many nested sub-layouts, each exposed as a final public field set once by the constructor. It
 * declares no abstract setter of its own, so the protected OrderDetailViewModel4 field is left for
 * subclasses to assign and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.orders.detail.OrderDetailViewModel4;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MainScreenBinding2 extends ViewDataBinding {
    protected OrderDetailViewModel4 viewModel;
    public final AppBarLayout appBarLayout;
    public final DetailBinding2 headerView;
    public final ImageTextItemBinding tabView;
    public final BaseConstraintBinding searchView;
    public final LinearLayout contentLayout;
    public final DeliveryDetailBinding bannerView;
    public final DeliveryBoyInfoBinding promoView;
    public final PromoCardBinding2 filterView;
    public final ItemBinding3 sortView;
    public final FrameLayout frameContainer;
    public final ProductBindingBase2 cartView;
    public final BaseViewModelBinding emptyView;
    public final PageContentBinding progressView;
    /**
     * itemsList and categoriesList are separate RecyclerViews, so each needs its own adapter and
     * layout manager before it shows anything.
     */
    public final RecyclerView itemsList;
    public final RecyclerView categoriesList;
    /**
     * This is the androidx appcompat Toolbar rather than the platform one, so it pairs with
     * setSupportActionBar on an AppCompat activity.
     */
    public final Toolbar toolbar;
    public final NotificationsScreenBinding footerView;

    /**
     * localFieldCount is handed to ViewDataBinding to size its table of observed fields. The
     * remaining arguments are stored as given, in the order passed, with no null checks.
     */
    protected MainScreenBinding2(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, DetailBinding2 headerView, ImageTextItemBinding tabView, BaseConstraintBinding searchView, LinearLayout contentLayout, DeliveryDetailBinding bannerView, DeliveryBoyInfoBinding promoView, PromoCardBinding2 filterView, ItemBinding3 sortView, FrameLayout frameContainer, ProductBindingBase2 cartView, BaseViewModelBinding emptyView, PageContentBinding progressView, RecyclerView itemsList, RecyclerView categoriesList, Toolbar toolbar, NotificationsScreenBinding footerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.headerView = headerView;
        this.tabView = tabView;
        this.searchView = searchView;
        this.contentLayout = contentLayout;
        this.bannerView = bannerView;
        this.promoView = promoView;
        this.filterView = filterView;
        this.sortView = sortView;
        this.frameContainer = frameContainer;
        this.cartView = cartView;
        this.emptyView = emptyView;
        this.progressView = progressView;
        this.itemsList = itemsList;
        this.categoriesList = categoriesList;
        this.toolbar = toolbar;
        this.footerView = footerView;
    }

}
