/*
 * Base binding for a summary layout with ten text views, a guideline and a divider, plus a
 * protected PrintSummaryViewModel for subclasses. It only stores the views passed to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.report.PrintSummaryViewModel;

public abstract class SaturationInfoBinding extends ViewDataBinding {
    public final View divider;
    public final Guideline guideline;
    public final TextView textEighth;
    public final TextView textFifth;
    public final TextView textFirst;
    public final TextView textFourth;
    public final TextView textNinth;
    public final TextView textSecond;
    public final TextView textSeventh;
    public final TextView textSixth;
    public final TextView textTenth;
    public final TextView textThird;
    protected PrintSummaryViewModel mViewModel;

    /**
     * The guideline comes first and the divider last, with the texts in first-to-tenth order
     * between them. Callers must follow this order, since two swapped text views would still
     * compile.
     */
    protected SaturationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh, TextView textEighth, TextView textNinth, TextView textTenth, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.divider = divider;
    }

    /**
     * Subclasses implement this to accept and store the view model; the base only declares
     * mViewModel.
     */
    public abstract void setViewModel(PrintSummaryViewModel viewModel);
}
