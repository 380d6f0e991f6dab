/*
 * Holds two independent variables, the saturation state and the title string. A concrete subclass
 * stores them through setItem and setTitle before binding the icon and label.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import orders.model.SaturationTypeState;

/**
 * Base binding of item_fast_operation_detail: an icon and a label tinted by the saturation type,
 * with the label's title as a second variable.
 */
public abstract class FastOperationDetailItem extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;
    /**
     * Both fields start null and have separate setters, so either one may still be null after the
     * other is set.
     */
    protected SaturationTypeState item;
    protected String title;

    protected FastOperationDetailItem(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
            TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setItem(@Nullable SaturationTypeState item);

    public abstract void setTitle(@Nullable String title);
}
