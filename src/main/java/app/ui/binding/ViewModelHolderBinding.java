/*
 * Base for a layout with title and subtitle texts, a divider and a spacer, bound to a
 * SuggestionViewModel. Subclasses pass in the four views, which are kept as public final fields,
 * and implement setViewModel. mViewModel stays null until a subclass assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import stockout.SuggestionViewModel;

public abstract class ViewModelHolderBinding extends ViewDataBinding {

    public final TextView textViewTitle;

    public final TextView textViewSubtitle;

    public final View viewDivider;

    public final View viewSpacer;
    protected SuggestionViewModel mViewModel;

    protected ViewModelHolderBinding(Object bindingComponent, View rootView, int localFieldCount, TextView textViewTitle, TextView textViewSubtitle, View viewDivider, View viewSpacer) {
        super(bindingComponent, rootView, localFieldCount);

        this.textViewTitle = textViewTitle;
        this.textViewSubtitle = textViewSubtitle;
        this.viewDivider = viewDivider;
        this.viewSpacer = viewSpacer;
    }

    public abstract void setViewModel(@Nullable SuggestionViewModel viewModel);
}
