/*
 * Holds the views of a card layout as public non-null fields: a ConstraintLayout container, an
 * icon image, and title and subtitle texts. It also holds a bindable ToppingItemViewModel2, which
 * concrete subclasses receive through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ToppingItemViewModel2;

public abstract class CardLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @Bindable
    protected ToppingItemViewModel2 mViewModel;

    protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, ImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Each concrete subclass supplies this setter; the parameter is marked nullable, so a null
     * model must be accepted.
     */
    public abstract void setViewModel(@Nullable ToppingItemViewModel2 viewModel);

}
