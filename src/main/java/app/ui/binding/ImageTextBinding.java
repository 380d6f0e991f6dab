/*
 * Abstract base binding that holds an icon and a label view plus two bindable values, a title
 * string and a SaturationTypeState item. A subclass supplies setTitle and setItem to store them
 * and refresh the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import orders.model.SaturationTypeState;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @Bindable
    protected String title;

    @Bindable
    protected SaturationTypeState item;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass registers.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setItem(
        @Nullable orders.model.SaturationTypeState item);
}
