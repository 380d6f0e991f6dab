/*
 * Holds every view of the store orders screen as public final fields set once in the constructor:
 * a drawer with a navigation view, a toolbar, Compose-drawn header and footer, tabs with a
 * ViewPager2, a swipe-refresh layout, a search field and several texts. Three members,
 * contentLayout, toolbarContent and emptyState, are typed as nested bindings rather than views, so
 * their own views are reached through those objects. Subclasses receive the StoreOrdersViewModel
 * through setViewModel; the OrdersPresenter field has no setter here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import app.home.OrdersPresenter;
import app.home.StoreOrdersViewModel;

public abstract class StoreBaseBinding extends ViewDataBinding {
    public final ComposeView composeFooter;
    public final ComposeView composeHeader;
    /**
     * A nested binding, not a view; the views it holds are reached through it, as with
     * toolbarContent and emptyState.
     */
    public final RelativeBaseBinding contentLayout;
    public final FrameLayout frameContainer;
    public final LinearLayout bottomBar;
    public final ImageView menuIcon;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final ImageView logoImage;
    public final ConstraintLayout mainLayout;
    public final EditText searchInput;
    public final ConstraintLayout headerLayout;
    public final LinearLayout footerLayout;
    public final OrderViewBinding toolbarContent;
    public final TextView badgeText;
    public final TextView counterText;
    public final TextView statusText;
    public final TextView infoText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout tabContainer;
    public final ConstraintLayout rootLayout;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final CardInfoBinding emptyState;
    public final ViewPager2 pager;
    public final SwipeRefreshLayout refreshLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    /**
     * Protected, so subclass binding code can read both; only viewModel has an abstract setter
     * below.
     */
    protected OrdersPresenter toolbarViewModel;
    protected StoreOrdersViewModel viewModel;

    /**
     * Arguments are positional and their order differs from the field order. Many share a type
     * (two ComposeViews, three ConstraintLayouts, two Guidelines, six TextViews), so a swapped
     * pair would compile but bind the wrong views.
     */
    protected StoreBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ComposeView composeFooter, ComposeView composeHeader, RelativeBaseBinding contentLayout, OrderViewBinding toolbarContent,
                               ConstraintLayout mainLayout, ConstraintLayout headerLayout, DrawerLayout drawerLayout, EditText searchInput,
                               Guideline guidelineEnd, Guideline guidelineStart, ImageView menuIcon, ImageView logoImage, LinearLayout bottomBar,
                               ConstraintLayout rootLayout, RelativeLayout tabContainer, FrameLayout frameContainer, LinearLayout footerLayout,
                               NavigationView navigationView, CardInfoBinding emptyState, SwipeRefreshLayout refreshLayout, TabLayout tabLayout,
                               TextView badgeText, TextView counterText, TextView statusText, TextView infoText, TextView titleText,
                               TextView subtitleText, Toolbar toolbar, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.composeFooter = composeFooter;
        this.composeHeader = composeHeader;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.bottomBar = bottomBar;
        this.menuIcon = menuIcon;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.logoImage = logoImage;
        this.mainLayout = mainLayout;
        this.searchInput = searchInput;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.toolbarContent = toolbarContent;
        this.badgeText = badgeText;
        this.counterText = counterText;
        this.statusText = statusText;
        this.infoText = infoText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tabContainer = tabContainer;
        this.rootLayout = rootLayout;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.emptyState = emptyState;
        this.pager = pager;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }
    /**
     * The only abstract member; the concrete binding for this layout implements it.
     */
    public abstract void setViewModel(StoreOrdersViewModel viewModel);
}
