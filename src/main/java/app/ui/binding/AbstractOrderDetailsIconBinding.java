/*
 * Abstract data-binding base that exposes one ImageView, handed in by the subclass constructor,
 * and holds a StoreListViewModel that a concrete subclass stores and binds through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import notifications.StoreListViewModel;

public abstract class AbstractOrderDetailsIconBinding extends ViewDataBinding {
    protected StoreListViewModel viewModel;
    public final ImageView iconImage;

    protected AbstractOrderDetailsIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
    }
    public abstract void setViewModel(StoreListViewModel viewModel);
}
