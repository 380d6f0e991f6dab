/*
 * Abstract holder for an image, a divider and two text views, plus an EditOrderButtonViewModel
 * reference; subclasses supply the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.options.EditOrderButtonViewModel;

public abstract class ImageTextBinding5 extends ViewDataBinding {

    public final ImageView imageView;
    public final View dividerView;
    public final TextView addressView;
    public final TextView nameView;
    protected EditOrderButtonViewModel viewModel;

    /**
     * Arguments arrive as image, name, address, divider, an order that differs from the field
     * order, so callers must keep to it.
     */
    protected ImageTextBinding5(Object viewModel, View view, int viewIndex, ImageView imageView, TextView nameView, TextView addressView, View dividerView) {
        super(viewModel, view, viewIndex);
        this.imageView = imageView;
        this.nameView = nameView;
        this.addressView = addressView;
        this.dividerView = dividerView;
    }
}
