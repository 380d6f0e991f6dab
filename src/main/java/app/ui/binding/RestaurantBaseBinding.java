/*
 * Holds a toolbar header layout's resolved views: an app bar, two guidelines, a logo image, a
 * toolbar frame and container, a title text and the toolbar itself. The constructor forwards the
 * binding arguments to ViewDataBinding and stores each view in a public final field. Callers can
 * read those fields directly. The BannerPresenter that the views display is supplied later through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.helpcenter.viewmodel.BannerPresenter;
import com.google.android.material.appbar.AppBarLayout;

public abstract class RestaurantBaseBinding extends ViewDataBinding {

    public final AppBarLayout mAppBar;
    public final Guideline mGuidelineStart;
    public final Guideline mGuidelineEnd;
    public final ImageView mLogoImage;
    public final FrameLayout mToolbarFrame;
    public final ConstraintLayout mToolbarContainer;
    public final TextView mTitleText;
    public final Toolbar mToolbar;
    protected BannerPresenter mViewModel;

    protected RestaurantBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout mAppBar
            , Guideline mGuidelineStart
            , Guideline mGuidelineEnd
            , ImageView mLogoImage
            , FrameLayout mToolbarFrame
            , ConstraintLayout mToolbarContainer
            , TextView mTitleText
            , Toolbar mToolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mAppBar = mAppBar;
        this.mGuidelineStart = mGuidelineStart;
        this.mGuidelineEnd = mGuidelineEnd;
        this.mLogoImage = mLogoImage;
        this.mToolbarFrame = mToolbarFrame;
        this.mToolbarContainer = mToolbarContainer;
        this.mTitleText = mTitleText;
        this.mToolbar = mToolbar;
    }

    /**
     * Abstract, so each concrete subclass decides how the presenter is kept in mViewModel and when
     * the views are refreshed from it.
     */
    public abstract void setViewModel(BannerPresenter viewModel);

}
