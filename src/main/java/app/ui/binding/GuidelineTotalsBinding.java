/*
 * Abstract binding base that keeps a guideline and four text views, plus a
 * ToppingActivationViewModel for subclasses to bind; the constructor hands the observed-field
 * count to ViewDataBinding and stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ToppingActivationViewModel;

public abstract class GuidelineTotalsBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView totalText;
    public final TextView discountText;

    /**
     * Nothing in this class assigns it, so subclasses must set it before binding.
     */
    protected ToppingActivationViewModel viewModel;

    protected GuidelineTotalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, TextView titleText, TextView subtitleText, 
            TextView totalText, TextView discountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.totalText = totalText;
        this.discountText = discountText;
    }
}
