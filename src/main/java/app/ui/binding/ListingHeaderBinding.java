/*
 * Abstract data-binding base for a header layout that exposes its button, close button, guideline,
 * content layout, divider and title, subtitle and footer text views as final fields. It keeps a
 * protected SoldOutViewModel slot but declares no setter for it, so filling it is left to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.options.SoldOutViewModel;

abstract public class ListingHeaderBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final ConstraintLayout contentLayout;

    public final Guideline guideline;

    public final ImageButton closeButton;

    /**
     * {@link TextView} with the title text.
     */
    public final TextView titleText;

    /**
     * {@link TextView} with the subtitle text.
     */
    public final TextView subtitleText;

    /**
     * {@link TextView} with the footer text.
     */
    public final TextView footerText;

    public final View divider;

    protected SoldOutViewModel viewModel;

    /**
     * The concrete binding resolves every view before calling this; the local field count sizes
     * the observer slots ViewDataBinding keeps for subclasses to register observables in.
     */
    protected ListingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton,
                                ConstraintLayout contentLayout, Guideline guideline, ImageButton closeButton,
                                TextView titleText, TextView subtitleText, TextView footerText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
    }
}
