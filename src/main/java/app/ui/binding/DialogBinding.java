/*
 * Abstract binding that exposes the views of an onboarding dialog layout: three guidelines, a
 * close button, an illustration, a scrolling body with title and text, a primary button and a
 * divider. The constructor only stores these references. The OnboardingViewModel arrives through
 * the abstract setViewModel, which a concrete subclass implements.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import onboarding.OnboardingViewModel;

public abstract class DialogBinding extends ViewDataBinding {

    public final Guideline topGuideline;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ImageButton closeButton;
    public final ImageView illustration;
    public final ScrollView contentScroll;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView primaryButton;
    public final View divider;
    /**
     * No assignment happens in this class; only an implementation of setViewModel can fill it.
     */
    protected OnboardingViewModel mViewModel;

    protected DialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline topGuideline, Guideline startGuideline,
            Guideline endGuideline, ImageButton closeButton, ImageView illustration,
            ScrollView contentScroll, TextView titleText, TextView bodyText,
            TextView primaryButton, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topGuideline = topGuideline;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.closeButton = closeButton;
        this.illustration = illustration;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.primaryButton = primaryButton;
        this.divider = divider;
    }

    /**
     * Abstract, so each concrete subclass decides how the view model is stored and what rebinding
     * it triggers.
     */
    public abstract void setViewModel(OnboardingViewModel viewModel);
}
