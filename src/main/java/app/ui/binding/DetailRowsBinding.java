/*
 * Abstract binding base for a print summary layout: ten value text views aligned on a guideline, a
 * divider, and a PrintSummaryViewModel that subclasses bind through setViewModel. The constructor
 * only stores the views it is given, so subclasses must pass them in its exact order: the
 * guideline, then values one to ten, then the divider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.report.PrintSummaryViewModel;

public abstract class DetailRowsBinding extends ViewDataBinding {
    public final View divider;
    public final Guideline guideline;
    public final TextView valueTextEight;
    public final TextView valueTextFive;
    public final TextView valueTextFour;
    public final TextView valueTextNine;
    public final TextView valueTextOne;
    public final TextView valueTextSeven;
    public final TextView valueTextSix;
    public final TextView valueTextTen;
    public final TextView valueTextThree;
    public final TextView valueTextTwo;
    /**
     * Starts as null, so subclass binding code has to cope with a missing model.
     */
    protected PrintSummaryViewModel mViewModel;

    protected DetailRowsBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final Guideline guideline, final TextView valueTextOne,
            final TextView valueTextTwo, final TextView valueTextThree,
            final TextView valueTextFour, final TextView valueTextFive, final TextView valueTextSix,
            final TextView valueTextSeven, final TextView valueTextEight,
            final TextView valueTextNine, final TextView valueTextTen, final View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.valueTextOne = valueTextOne;
        this.valueTextTwo = valueTextTwo;
        this.valueTextThree = valueTextThree;
        this.valueTextFour = valueTextFour;
        this.valueTextFive = valueTextFive;
        this.valueTextSix = valueTextSix;
        this.valueTextSeven = valueTextSeven;
        this.valueTextEight = valueTextEight;
        this.valueTextNine = valueTextNine;
        this.valueTextTen = valueTextTen;
        this.divider = divider;
    }

    public abstract void setViewModel(PrintSummaryViewModel viewModel);
}
