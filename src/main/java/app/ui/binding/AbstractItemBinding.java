/*
 * Abstract data-binding base that stores one image view and two text views given by a subclass
 * constructor, passes the binding component, root view and local field count straight to
 * ViewDataBinding, and keeps a DefectClaimViewModel in itemModel for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.notifications2.DefectClaimViewModel;

public abstract class AbstractItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected DefectClaimViewModel itemModel;

    protected AbstractItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
