/*
 * Declares an abstract binding for a row with a switch, an arrow image and two text lines, keeping
 * those views and a bindable ProductCategoryViewModel for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ProductCategoryViewModel;

public abstract class ProductSwitchBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final SwitchCompat rememberSwitch;
    public final TextView subtitleText;
    public final TextView titleText;
    @Bindable
    protected ProductCategoryViewModel toggleHandler;

    /**
     * The parameters come in the order switch, arrow, title, subtitle, unlike the field
     * declarations, so callers must pass the views in this sequence; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ProductSwitchBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat rememberSwitch, ImageView arrowImage, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rememberSwitch = rememberSwitch;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
