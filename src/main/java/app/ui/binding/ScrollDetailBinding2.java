/*
 * Declares the view references for an onboarding layout: a scroll view, an image, a progress bar,
 * three texts and three guidelines. It also holds an OnboardingViewModel that concrete subclasses
 * receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import onboarding.OnboardingViewModel;

public abstract class ScrollDetailBinding2 extends ViewDataBinding {
    public final Guideline guidelineTop;
    public final Guideline guidelineMiddle;
    public final Guideline guidelineBottom;
    public final ImageView imageView;
    public final ProgressBar progress;
    public final ScrollView scrollView;
    public final TextView textPrice;
    public final TextView textSubtitle;
    public final TextView textTitle;

    protected OnboardingViewModel viewModel;

    /**
     * The arguments place scrollView before progress, unlike the field order, so callers must pass
     * them in this order. Each argument is stored in the field of the same name.
     */
    protected ScrollDetailBinding2(Object dataBindingComponent, View root, int additionalLaunches, Guideline guidelineTop, Guideline guidelineMiddle, Guideline guidelineBottom, ImageView imageView, ScrollView scrollView, ProgressBar progress, TextView textPrice, TextView textSubtitle, TextView textTitle) {
        super(dataBindingComponent, root, additionalLaunches);
        this.guidelineTop = guidelineTop;
        this.guidelineMiddle = guidelineMiddle;
        this.guidelineBottom = guidelineBottom;
        this.imageView = imageView;
        this.progress = progress;
        this.scrollView = scrollView;
        this.textPrice = textPrice;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    /**
     * This is abstract, so each concrete binding decides how the new model is stored and rebound.
     */
    public abstract void setViewModel(OnboardingViewModel viewModel);
}
