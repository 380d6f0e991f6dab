/*
 * Keeps a check box, its containing layout, two text views and a divider as fixed references. It
 * also keeps a ProductDetailViewModel slot that concrete subclasses fill through the abstract
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProductDetailViewModel;

public abstract class AbstractCheckBoxItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final View divider;

    /**
     * The constructor never assigns this field, so it stays null until something sets it.
     */
    protected ProductDetailViewModel viewModel;

    protected AbstractCheckBoxItemBinding(Object _bindingComponent, View _root
            , int _localFieldCount, CheckBox checkBox, ConstraintLayout rootLayout
            , TextView firstText, TextView secondText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }

    /**
     * Abstract, so each concrete binding decides how a new model, or null, is stored and how it
     * reaches the views.
     */
    public abstract void setViewModel(@Nullable ProductDetailViewModel ViewModel);
}
