/*
 * Holds the DetailViewModel that concrete variants bind to the row. Each variant stores it through
 * its setViewModel, and getViewModel returns the last value stored, or null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.helpcenter.viewmodel.DetailViewModel;

/**
 * Base binding of item_category: a clickable help-centre row bound to a DetailViewModel. The
 * large-land variant has no arrow and passes null for it.
 */
public abstract class CardItemBinding extends ViewDataBinding {
    /**
     * Final and possibly null, so code touching the arrow must check it rather than assume the
     * default layout.
     */
    @Nullable
    public final ImageView imageViewIcArrow;
    @Bindable
    protected DetailViewModel viewModel;

    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageViewIcArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewIcArrow = imageViewIcArrow;
    }

    public abstract void setViewModel(@Nullable DetailViewModel viewModel);

    @Nullable
    public DetailViewModel getViewModel() {
        return viewModel;
    }
}
