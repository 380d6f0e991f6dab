/*
 * Abstract data binding base for a row with a switch, an icon and three text views, exposed as
 * public final fields set once in the constructor, plus a protected ModifierItemViewModel for
 * subclasses to bind. Subclasses pass in the views they resolved; the first three constructor
 * arguments go to ViewDataBinding unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ModifierItemViewModel;

@SuppressWarnings("all")
public abstract class SwitchRowBinding extends ViewDataBinding {

    // bindings
    @NonNull
    public final SwitchCompat switchView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    // variables
    protected ModifierItemViewModel presenter;

    protected SwitchRowBinding(final Object component, final View root, final int layoutId, final SwitchCompat switchView, final ImageView iconView, final TextView titleView, final TextView subtitleView, final TextView priceView) {
        super(component, root, layoutId);
        this.switchView = switchView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }
}
