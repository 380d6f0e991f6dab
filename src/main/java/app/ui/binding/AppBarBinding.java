/*
 * Holds typed references to the views of an app bar layout: a toolbar, back and close icons, three
 * sections, a bottom section, two text and label pairs, a guideline and a root layout. It also
 * declares two bindable properties, an enabled flag and a home view model. A concrete subclass
 * supplies the views through the constructor and does all binding work, since this class declares
 * no setters and no binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.home.HomeViewModel;

abstract public class AppBarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout bottomSection;
    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final LinearLayout thirdSection;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Layout expressions can read these bindable properties, but no setter exists here for either
     * one, so assigning them and asking for a rebind happens in a subclass.
     */
    @Bindable
    protected boolean enabled;
    @Bindable
    protected HomeViewModel viewModel;

    /**
     * Views arrive in a different order from the field declarations, with rootLayout and guideline
     * right after appBar. Several parameters share a type, so swapping two LinearLayouts or
     * TextViews still compiles but stores the wrong view. _localFieldCount is handed to
     * ViewDataBinding as the number of observable fields the subclass tracks.
     */
    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, RelativeLayout rootLayout,
                            Guideline guideline, ImageView backIcon, ImageView closeIcon,
                            LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection,
                            TextView firstText, TextView secondText, LinearLayout bottomSection,
                            TextView firstLabel, TextView secondLabel, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.thirdSection = thirdSection;
        this.firstText = firstText;
        this.secondText = secondText;
        this.bottomSection = bottomSection;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.toolbar = toolbar;
    }
}
