/*
 * Base binding for a layout with title and subtitle text views framed by two dividers, tied to a
 * SuggestionViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import stockout.SuggestionViewModel;

public abstract class SaturationSummaryBinding extends ViewDataBinding {
    public final View dividerBottom;
    public final View dividerTop;
    public final TextView subtitleText;
    public final TextView titleText;
    protected SuggestionViewModel mViewModel;

    /**
     * Subtitle precedes title, and the top divider precedes the bottom one; arguments must follow
     * that order.
     */
    protected SaturationSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView subtitleText, TextView titleText, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setViewModel(SuggestionViewModel viewModel);
}
