/*
 * Abstract binding base that holds a title TextView and a divider View, both given once by the
 * subclass constructor, and an OrdersPresenter that subclasses accept through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.OrdersPresenter;

public abstract class TitleDividerBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final View dividerView;

    /**
     * Protected so that subclasses can read the presenter while binding.
     */
    protected OrdersPresenter mViewModel;

    protected TitleDividerBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView titleText, View dividerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    public abstract void setViewModel(@Nullable OrdersPresenter viewModel);

}
