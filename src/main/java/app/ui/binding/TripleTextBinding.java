/*
 * Holds three text views as public non-null fields and a bindable OrderConfirmationViewModel in
 * mViewModel. The constructor only stores the views it is given, and the model setter is left to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.options.OrderConfirmationViewModel;

public abstract class TripleTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView first;
    @NonNull
    public final TextView second;
    @NonNull
    public final TextView third;
    @Bindable
    protected OrderConfirmationViewModel mViewModel;

    protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView first, TextView second, TextView third) {
        super(_bindingComponent, _root, _localFieldCount);
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Each concrete subclass supplies this setter; because the parameter is nullable, it must cope
     * with a null model.
     */
    public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);

}
