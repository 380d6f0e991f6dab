/*
 * Abstract binding that exposes a layout's app bar, toolbar, guideline and header views as public
 * fields, plus an OrderHistoryViewModel that subclasses bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.rate.OrderHistoryViewModel;

public abstract class ToolbarBinding4 extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Guideline guideline;
    public final LinearLayout headerLayout;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final Toolbar toolbar;
    protected OrderHistoryViewModel viewModel;

    /**
     * The image comes before the header layout here, unlike the field order, and the title text
     * comes before the subtitle. Subclasses must pass their views in this parameter order.
     */
    protected ToolbarBinding4(Object obj, View view, int i, AppBarLayout appBarLayout, Guideline guideline, ImageView imageView, LinearLayout linearLayout, TextView titleTextView, TextView subtitleTextView, Toolbar toolbar) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.guideline = guideline;
        this.iconImage = imageView;
        this.headerLayout = linearLayout;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.toolbar = toolbar;
    }
}
