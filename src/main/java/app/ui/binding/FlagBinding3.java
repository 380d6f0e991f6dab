/*
 * Abstract binding base with two labels, a divider and a container, taking two variables, a
 * PriceViewModel and a Boolean flag, each through its own abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.options.PriceViewModel;

public abstract class FlagBinding3 extends ViewDataBinding {
    public final View divider;
    public final LinearLayout container;
    public final TextView labelOne;
    public final TextView labelTwo;
    protected PriceViewModel mViewModel;
    /**
     * Boxed, so besides true and false it can be null, a third state that subclass binding code
     * must handle.
     */
    protected Boolean mFlag;

    protected FlagBinding3(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final TextView labelOne, final TextView labelTwo,
            final View divider, final LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.divider = divider;
        this.container = container;
    }

    public abstract void setViewModel(PriceViewModel viewModel);

    public abstract void setFlag(Boolean flag);
}
