/*
 * Abstract base for a content layout bound to a QrCodeViewModel. It keeps two icons and three text
 * views as final public fields, each passed in once through the constructor. The view model sits
 * in a protected field for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.QrCodeViewModel;

public abstract class BaseContentBinding extends ViewDataBinding {


    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    protected QrCodeViewModel viewModel;
    protected BaseContentBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView leftIcon
            , ImageView rightIcon
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
}
