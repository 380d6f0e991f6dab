/*
 * Abstract base that holds five inflated views, two icons and three texts, plus a QrCodeViewModel
 * field for a subclass to fill and bind. The constructor only stores the views it is given. The
 * three TextView parameters share a type, so a swapped argument order still compiles but binds the
 * wrong views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.QrCodeViewModel;

public abstract class IconTextBinding2 extends ViewDataBinding {

    /**
     * Null until a subclass assigns it.
     */
    protected QrCodeViewModel viewModel;
    // views
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    protected IconTextBinding2(final Object bindingComponent,
                               final View root,
                               final int localFieldCount,
                               final ImageView leftIcon,
                               final ImageView rightIcon,
                               final TextView titleText,
                               final TextView subtitleText,
                               final TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        // initialize components
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

}
