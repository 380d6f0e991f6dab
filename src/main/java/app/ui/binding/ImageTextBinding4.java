/*
 * Base binding that exposes two images, four text views and their ConstraintLayout container, plus
 * a ChangesDialogViewModel slot. A concrete subclass looks the views up, passes them to the
 * constructor and binds the view model to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.options.ChangesDialogViewModel;

public abstract class ImageTextBinding4 extends ViewDataBinding {

    public final ImageView mainImage;
    public final ImageView secondaryImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView footerText;
    public final ConstraintLayout container;

    /**
     * Nothing here assigns it, so it stays null until a subclass sets it.
     */
    protected ChangesDialogViewModel viewModel;

    /**
     * Arguments must come in the field order: the two images, the four texts, then the container.
     */
    protected ImageTextBinding4(Object bindingComponent, View root, int localFieldCount, ImageView mainImage, ImageView secondaryImage, TextView titleText, TextView subtitleText, TextView priceText, TextView footerText, ConstraintLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.mainImage = mainImage;
        this.secondaryImage = secondaryImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerText = footerText;
        this.container = container;
    }
}
