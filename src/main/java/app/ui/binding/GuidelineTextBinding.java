/*
 * Declares the fields shared by bindings of a layout with four text views and a constraint
 * guideline, plus a ToppingViewModel slot for subclasses to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storemenu.search.ToppingViewModel;

public abstract class GuidelineTextBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;
    public final android.widget.TextView fourthText;
    public final androidx.constraintlayout.widget.Guideline guideline;
    // variables
    protected ToppingViewModel viewModel;

    protected GuidelineTextBinding(Object receiver, View root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline, android.widget.TextView firstText, android.widget.TextView secondText
        , android.widget.TextView thirdText, android.widget.TextView fourthText) {
        // localFieldCount is the number of observable slots a subclass will register; the views
        // are stored exactly as they are passed in.
        super(receiver, root, localFieldCount);
        this.guideline = guideline;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
