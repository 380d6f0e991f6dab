/*
 * Abstract data-binding base that exposes a LinearLayout and a title TextView as final fields; a
 * concrete subclass resolves both views, passes them up through the constructor, and stores its
 * StoreSaturationViewModel through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.StoreSaturationViewModel;

public abstract class AbstractOrderDetailsBinding extends ViewDataBinding {
    protected StoreSaturationViewModel viewModel;
    public final LinearLayout layout;
    public final TextView titleText;

    protected AbstractOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout layout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.titleText = titleText;
    }
    public abstract void setViewModel(StoreSaturationViewModel viewModel);
}
