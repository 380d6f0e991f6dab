package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.bluetooth.OrientationSettingsViewModel;

/**
 * Base binding for a list of up to five icons, four texts and two dividers; the fifth icon has no
 * matching text.
 */
abstract public class ProductInfoBinding extends ViewDataBinding {

    /**
     * {@link ImageView} with the icon for the first option.
     */
    public final ImageView firstImage;

    /**
     * {@link ImageView} with the icon for the second option.
     */
    public final ImageView secondImage;

    /**
     * {@link ImageView} with the icon for the third option.
     */
    public final ImageView thirdImage;

    /**
     * {@link ImageView} with the icon for the fourth option.
     */
    public final ImageView fourthImage;

    /**
     * {@link ImageView} with the icon for the fifth option.
     */
    public final ImageView fifthImage;

    /**
     * {@link TextView} with the text for the first option.
     */
    public final TextView firstText;

    /**
     * {@link TextView} with the text for the second option.
     */
    public final TextView secondText;

    /**
     * {@link TextView} with the text for the third option.
     */
    public final TextView thirdText;

    /**
     * {@link TextView} with the text for the fourth option.
     */
    public final TextView fourthText;

    /**
     * Set through setViewModel; subclasses bind it to the views.
     */
    protected OrientationSettingsViewModel viewModel;

    public final View firstDivider;

    public final View secondDivider;

    protected ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
                                 ImageView fifthImage, TextView firstText, TextView secondText, TextView thirdText,
                                 TextView fourthText, View firstDivider, View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(OrientationSettingsViewModel viewModel);
}
