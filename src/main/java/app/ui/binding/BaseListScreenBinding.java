/*
 * Abstract data binding for a list screen. It keeps final references to its toolbar, header,
 * empty-state, content, footer, bottom and loading containers, a Lottie loading animation, a
 * RecyclerView and three text views, all handed in once by a subclass constructor. An
 * OrderListViewModel sits in a protected field that subclasses fill through
 * setOrderStatusViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.OrderListViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseListScreenBinding extends ViewDataBinding {
    protected OrderListViewModel viewModel;
    public final ItemTextLinearBinding toolbarLayout;
    public final RelativeLayout headerLayout;
    public final LinearLayout emptyStateLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout bottomLayout;
    public final RelativeLayout loadingLayout;
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView itemsList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView actionText;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * by it. Each view argument is stored as given with no null check, and since every field is
     * final it cannot be swapped later.
     */
    protected BaseListScreenBinding(Object bindingComponent, View root, int localFieldCount, ItemTextLinearBinding toolbarLayout, RelativeLayout headerLayout, LinearLayout emptyStateLayout, ConstraintLayout contentLayout, LinearLayout footerLayout, LinearLayout bottomLayout, RelativeLayout loadingLayout, LottieAnimationView loadingAnimation, RecyclerView itemsList, TextView titleText, TextView subtitleText, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.headerLayout = headerLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.loadingLayout = loadingLayout;
        this.loadingAnimation = loadingAnimation;
        this.itemsList = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Subclasses are expected to store the model in viewModel, which this class itself never
     * reads.
     */
    public abstract void setOrderStatusViewModel(OrderListViewModel viewModel);
}
