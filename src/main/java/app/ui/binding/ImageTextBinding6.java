/*
 * Abstract binding base that exposes one ImageView and a protected StoreListViewModel slot.
 * Subclasses must implement setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import notifications.StoreListViewModel;

public abstract class ImageTextBinding6 extends ViewDataBinding {
    public final android.widget.ImageView imageView;
    protected StoreListViewModel viewModel;

    /**
     * How the model reaches viewModel, and whether assigning it triggers a rebind, is left to each
     * subclass.
     */
    public abstract void setViewModel(StoreListViewModel ViewModel);
    protected ImageTextBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
