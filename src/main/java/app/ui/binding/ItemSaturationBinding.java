/*
 * Base binding for an item layout with one icon and two text views, plus a protected
 * SupportMessageItem view model that a subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.support.SupportMessageItem;

public abstract class ItemSaturationBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    protected SupportMessageItem mViewModel;

    /**
     * Takes title before subtitle, unlike the field order. The views arrive already inflated and
     * are only stored.
     */
    protected ItemSaturationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
