/*
 * Holds an image view and a text view as public non-null fields, plus a bindable
 * StoreStateItemViewModel in mViewModel. This class declares no setter for that model; the
 * constructor only stores the views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import store.viewmodel.StoreStateItemViewModel;

public abstract class ImageTextBinding7 extends ViewDataBinding {

    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;
    @Bindable
    protected StoreStateItemViewModel mViewModel;

    protected ImageTextBinding7(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

}
