/*
 * Groups a close button, a frame container, a TabLayout, a title, a header row and a ViewPager2
 * with a bindable NotificationsViewModel. The constructor forwards the first three arguments to
 * ViewDataBinding and keeps each view; subclasses implement setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.notifications2.NotificationsViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final ViewPager2 pager;

    @Bindable
    protected NotificationsViewModel viewModel;

    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton closeButton, FrameLayout container, TabLayout tabLayout, TextView titleText, LinearLayout header, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.container = container;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.header = header;
        this.pager = pager;
    }

    /**
     * Implementations receive a possibly null model.
     */
    public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);
}
