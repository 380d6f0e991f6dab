/*
 * Holds the views of the home app bar for its generated subclasses. The constructor only stores
 * each view it is given, and setting and binding the view model and the showFilters flag are left
 * to the subclass. statusLayout and closeIcon are marked nullable, so callers must check them
 * before use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.home.HomeViewModel;

/**
 * Base of the app_bar_main binding: the app bar with its store status sections. A folder variant
 * passes null for the views its layout does not have.
 */
public abstract class NotificationStatusLayoutBinding extends ViewDataBinding {
    /**
     * The view fields are public and final, so callers read views straight from the binding, and
     * each view is fixed for the binding's lifetime.
     */
    public final AppBarLayout appBar;
    public final RelativeLayout rootLayout;
    @Nullable
    public final View statusLayout;
    public final ImageView backIcon;
    @Nullable
    public final View closeIcon;
    public final LinearLayout firstSection;
    public final LinearLayout layoutRtCode;
    public final LinearLayout thirdSection;
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout bottomSection;
    public final TextView textViewFilters;
    public final TextView secondLabel;
    public final Toolbar toolbar;
    /**
     * Both fields start at Java defaults, null and false, and nothing in this class changes them.
     */
    protected HomeViewModel viewModel;
    protected boolean showFilters;

    protected NotificationStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, RelativeLayout rootLayout, View statusLayout, ImageView backIcon,
            View closeIcon, LinearLayout firstSection, LinearLayout layoutRtCode, LinearLayout thirdSection,
            TextView firstText, TextView secondText, LinearLayout bottomSection, TextView textViewFilters,
            TextView secondLabel, Toolbar toolbar) {
        // The views are stored without checks, so a null passed for a non-nullable field is kept
        // and fails only where it is used.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.statusLayout = statusLayout;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.firstSection = firstSection;
        this.layoutRtCode = layoutRtCode;
        this.thirdSection = thirdSection;
        this.firstText = firstText;
        this.secondText = secondText;
        this.bottomSection = bottomSection;
        this.textViewFilters = textViewFilters;
        this.secondLabel = secondLabel;
        this.toolbar = toolbar;
    }
}
