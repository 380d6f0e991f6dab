/*
 * Abstract binding for a row with an icon, a SwitchCompat toggle and two text views, which the
 * subclass constructor passes in. It also holds a MenuCatalogItemsViewModel field that the
 * subclass binds from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.MenuCatalogItemsViewModel;

public abstract class ToggleRowBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final SwitchCompat toggleSwitch;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Nothing in this class assigns it; a concrete subclass sets and binds it.
     */
    protected MenuCatalogItemsViewModel viewModel;

    protected ToggleRowBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView iconImage,
            SwitchCompat toggleSwitch,
            TextView titleText,
            TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
