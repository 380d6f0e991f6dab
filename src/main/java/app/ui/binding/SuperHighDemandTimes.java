/*
 * Holds the views of the onboarding item layout as public final references, plus the
 * OnboardingViewModel they are bound to. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding and then stores each view. The subclass supplies
 * setViewModel, which decides how the model reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import onboarding.OnboardingViewModel;

/**
 * Base of the onboarding item binding: image, step progress and texts, bound to an
 * OnboardingViewModel.
 */
public abstract class SuperHighDemandTimes extends ViewDataBinding {
    public final Guideline guideLineHorizontal;
    public final Guideline guideLineVerticalLeft;
    public final Guideline guideLineVerticalRight;
    public final ImageView productImage;
    public final ScrollView layoutInfo;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    /**
     * Protected and never assigned here, so only subclass code sets and reads it.
     */
    protected OnboardingViewModel viewModel;

    /**
     * _localFieldCount sizes ViewDataBinding's table of observed-field listeners, one slot per
     * observable the subclass registers.
     */
    protected SuperHighDemandTimes(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideLineHorizontal, Guideline guideLineVerticalLeft, Guideline guideLineVerticalRight,
            ImageView productImage, ScrollView layoutInfo, ProgressBar progressBar, TextView titleText,
            TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLineHorizontal = guideLineHorizontal;
        this.guideLineVerticalLeft = guideLineVerticalLeft;
        this.guideLineVerticalRight = guideLineVerticalRight;
        this.productImage = productImage;
        this.layoutInfo = layoutInfo;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public abstract void setViewModel(@Nullable OnboardingViewModel viewModel);
}
