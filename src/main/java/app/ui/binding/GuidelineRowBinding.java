/*
 * Abstract row binding that keeps a guideline and two text views given by its subclass as public
 * final fields and forwards the other arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.options.OptionDetailViewModel;

public abstract class GuidelineRowBinding extends ViewDataBinding {
    public final Guideline guideline;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Protected so a subclass can store its OptionDetailViewModel here; this class never reads it.
     */
    protected OptionDetailViewModel viewModel;

    protected GuidelineRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline
        , TextView titleView
        , TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
