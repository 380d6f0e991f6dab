/*
 * Base binding for a layout with one guideline and two text views; subclasses pass in views
 * already found in the inflated layout, and the constructor stores them as public final fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.WhimItemViewModel;

public abstract class BaseGuidelineBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.TextView primaryText;
    public final android.widget.TextView secondaryText;
    /**
     * Left for subclasses to assign and read; this class never touches it.
     */
    protected WhimItemViewModel model;

    protected BaseGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
