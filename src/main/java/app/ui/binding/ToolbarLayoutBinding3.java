/*
 * Abstract data-binding base for a toolbar layout with back, search, filter and menu controls,
 * titles and an app bar, holding a StoreManagementViewModel that is replaced through the abstract
 * setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import notifications.StoreManagementViewModel;

public abstract class ToolbarLayoutBinding3 extends ViewDataBinding {

    public final ImageButton backButton;

    /**
     * A separate view from titleText; both are TextViews, so constructor argument order alone
     * tells them apart.
     */
    public final TextView titleView;

    public final AppBarLayout appBar;

    public final ImageButton searchButton;

    public final TextView cancelText;

    public final LinearLayout searchContainer;

    public final EditText searchInput;

    /**
     * Likewise distinct from subtitleText further down.
     */
    public final TextView subtitleView;

    public final Guideline centerGuideline;

    /**
     * filterButton, filterText and filterContainer are passed one after another, as are the three
     * menu views below.
     */
    public final ImageButton filterButton;

    public final TextView filterText;

    public final LinearLayout filterContainer;

    /**
     * The androidx Toolbar, written fully qualified, not the platform android.widget.Toolbar.
     */
    public final androidx.appcompat.widget.Toolbar toolbar;

    public final ImageButton menuButton;

    public final TextView menuText;

    public final LinearLayout menuContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final RelativeLayout rootLayout;

    /**
     * Held for subclasses, which replace it only through setViewModel.
     */
    protected StoreManagementViewModel viewModel;

    /**
     * Nineteen views are stored exactly as passed. Seven TextViews, four ImageButtons and three
     * LinearLayouts share types, so a misplaced argument compiles and binds the wrong view.
     */
    protected ToolbarLayoutBinding3(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                    final ImageButton backButton, final TextView titleView,
                                    final AppBarLayout appBar, final ImageButton searchButton,
                                    final TextView cancelText, final LinearLayout searchContainer,
                                    final EditText searchInput, final TextView subtitleView,
                                    final Guideline centerGuideline, final ImageButton filterButton,
                                    final TextView filterText, final LinearLayout filterContainer,
                                    final androidx.appcompat.widget.Toolbar toolbar, final ImageButton menuButton,
                                    final TextView menuText, final LinearLayout menuContainer,
                                    final TextView titleText, final TextView subtitleText,
                                    final RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleView = titleView;
        this.appBar = appBar;
        this.searchButton = searchButton;
        this.cancelText = cancelText;
        this.searchContainer = searchContainer;
        this.searchInput = searchInput;
        this.subtitleView = subtitleView;
        this.centerGuideline = centerGuideline;
        this.filterButton = filterButton;
        this.filterText = filterText;
        this.filterContainer = filterContainer;
        this.toolbar = toolbar;
        this.menuButton = menuButton;
        this.menuText = menuText;
        this.menuContainer = menuContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
    }

    /**
     * The only abstract method; subclasses define how the model reaches these views.
     */
    public abstract void setViewModel(final StoreManagementViewModel viewModel);
}
