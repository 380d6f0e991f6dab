/*
 * Holds a Guideline, a logo image, a SwitchCompat and six text views together with a bindable
 * MenuItemViewModel. The constructor forwards the binding component, root and observable-slot
 * count to ViewDataBinding and stores each view as given; this type declares no setter, so
 * subclasses assign the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.MenuItemViewModel;

public abstract class SwitchSettingsBinding2 extends ViewDataBinding {

    /**
     * A ConstraintLayout helper that positions other views; it is not drawn itself.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final SwitchCompat toggleSwitch;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footnoteText;

    /**
     * Null until a subclass assigns it.
     */
    @Bindable
    protected MenuItemViewModel viewModel;

    protected SwitchSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ImageView logoImage, SwitchCompat toggleSwitch, TextView titleText, TextView subtitleText, TextView descriptionText, TextView detailText, TextView valueText, TextView footnoteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.footnoteText = footnoteText;
    }
}
