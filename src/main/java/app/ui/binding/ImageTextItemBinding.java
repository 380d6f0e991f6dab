/*
 * Pairs an icon image and a label text view with a bindable ImageTextViewModel; subclasses
 * implement setViewModel to assign the model for these two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ImageTextViewModel;

public abstract class ImageTextItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @Bindable
    protected ImageTextViewModel viewModel;

    /**
     * Forwards the first three arguments to ViewDataBinding and keeps both view references as
     * given.
     */
    protected ImageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    public abstract void setViewModel(@Nullable ImageTextViewModel viewModel);
}
