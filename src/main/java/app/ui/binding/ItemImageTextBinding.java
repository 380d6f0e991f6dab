/*
 * Keeps an image view and a text view as public non-null fields, together with a bindable
 * OrderManagementViewModel in mViewModel. No setter for the model appears in this class, and the
 * constructor just records the two views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.options.OrderManagementViewModel;

public abstract class ItemImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    @Bindable
    protected OrderManagementViewModel mViewModel;

    protected ItemImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

}
