/*
 * Holds the help centre screen's app bar, toolbar and banner views and the BannerPresenter they
 * show. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and stores each view. setViewModel is left to the layout's subclass, and
 * getViewModel reads back the stored presenter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.helpcenter.viewmodel.BannerPresenter;

/**
 * Base binding of activity_help_center: a toolbar over a banner (title and image), bound to a
 * BannerPresenter. A folder variant passes null for the views its layout does not have.
 */
public abstract class ToolbarLayoutBinding2 extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Guideline guideLineVertical;
    /**
     * Callers must null-check this field and layoutDetailContainer before touching them.
     */
    @Nullable
    public final Guideline guideLineVerticalBanner;
    public final ImageView imageViewBanner;
    @Nullable
    public final FrameLayout layoutDetailContainer;
    public final ConstraintLayout mToolbarContainer;
    public final TextView textViewTitleBanner;
    public final Toolbar mToolbar;
    @Bindable
    protected BannerPresenter mViewModel;

    protected ToolbarLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, Guideline guideLineVertical, Guideline guideLineVerticalBanner,
            ImageView imageViewBanner, FrameLayout layoutDetailContainer, ConstraintLayout mToolbarContainer,
            TextView textViewTitleBanner, Toolbar mToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.guideLineVertical = guideLineVertical;
        this.guideLineVerticalBanner = guideLineVerticalBanner;
        this.imageViewBanner = imageViewBanner;
        this.layoutDetailContainer = layoutDetailContainer;
        this.mToolbarContainer = mToolbarContainer;
        this.textViewTitleBanner = textViewTitleBanner;
        this.mToolbar = mToolbar;
    }

    public abstract void setViewModel(@Nullable BannerPresenter viewModel);

    @Nullable
    public BannerPresenter getViewModel() {
        return mViewModel;
    }
}
