/*
 * Holds accept and cancel buttons, an icon, and title and subtitle texts for a two-button layout.
 * It declares no bindable variables, so content goes onto these views directly or through a
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button acceptButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /**
     * The two Buttons and the two TextViews are told apart only by position.
     */
    protected DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button acceptButton, Button cancelButton, ImageView iconImage, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
