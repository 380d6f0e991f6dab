/*
 * Keeps an image view, a title and a subtitle for a concrete subclass. The protected
 * StoreStatusCountViewModel field has no setter here, so only subclasses and this package can
 * assign it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.storestatus.StoreStatusCountViewModel;

public abstract class ItemImageBinding extends ViewDataBinding {

    protected StoreStatusCountViewModel viewModel;
    public final ImageView image;
    public final TextView title;
    public final TextView subtitle;

    protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView image,
                               TextView title,
                               TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }
}
