/*
 * Keeps a card's container, image and title views together with a protected
 * OrderManagementViewModel field, and leaves setCardModel for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.options.OrderManagementViewModel;

public abstract class CardContentBinding extends ViewDataBinding {

    protected OrderManagementViewModel viewModel;
    public final ConstraintLayout container;
    public final ImageView image;
    public final TextView title;

    protected CardContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout container,
                                 ImageView image,
                                 TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.title = title;
    }

    /**
     * Subclasses receive the model here; viewModel is the field this base class provides to hold
     * it.
     */
    public abstract void setCardModel(OrderManagementViewModel viewModel);
}
