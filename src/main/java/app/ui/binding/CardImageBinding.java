/*
 * Abstract binding base that holds a ConstraintLayout, an image and a title text, plus a protected
 * OrderManagementViewModel field. Concrete subclasses pass the views to the constructor and must
 * implement setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.options.OrderManagementViewModel;

public abstract class CardImageBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final ImageView image;
    public final TextView titleText;
    protected OrderManagementViewModel mViewModel;

    protected CardImageBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final ConstraintLayout layout, final ImageView image,
            final TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.image = image;
        this.titleText = titleText;
    }

    public abstract void setViewModel(OrderManagementViewModel viewModel);
}
