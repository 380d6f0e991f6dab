/*
 * Abstract data-binding base that keeps final references to a product row's icon, title, subtitle,
 * price text and divider, plus a nullable CardViewModel that subclasses assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.notifications2.CardViewModel;

public abstract class ProductBindingBase extends ViewDataBinding {

    public final View divider;
    public final ImageView icon;
    public final TextView price;
    public final TextView subtitle;
    public final TextView title;
    @Nullable
    protected CardViewModel mViewModel;

    /**
     * Subclasses pass views as icon, title, subtitle, price, divider, which is not the order the
     * fields are declared in.
     */
    protected ProductBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, TextView subtitle, TextView price, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.divider = divider;
    }
}
