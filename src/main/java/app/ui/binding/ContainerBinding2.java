/*
 * Exposes a nested ItemTextLinearBinding, a LinearLayout and two image views together with a
 * bindable OrderDetailViewModel4, and a subclass implements setViewModel. The constructor forwards
 * the first three arguments to ViewDataBinding and keeps each reference as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDetailViewModel4;

public abstract class ContainerBinding2 extends ViewDataBinding {

    /**
     * Binding of an included layout; that layout's views are reached through this field.
     */
    @NonNull
    public final ItemTextLinearBinding includedBinding;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @Bindable
    protected OrderDetailViewModel4 viewModel;

    protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ItemTextLinearBinding includedBinding, LinearLayout layout, ImageView icon1, ImageView icon2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.layout = layout;
        this.icon1 = icon1;
        this.icon2 = icon2;
    }

    public abstract void setViewModel(@Nullable OrderDetailViewModel4 viewModel);
}
