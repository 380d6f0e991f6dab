/*
 * Holds the image, switch and text views of a row bound to a CategoryViewModel2, with a protected
 * viewModel field for which this class declares no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.CategoryViewModel2;

public abstract class SwitchRowBinding3 extends ViewDataBinding {
    public final ImageView imageView2;
    public final SwitchCompat switchWidget;
    public final TextView textView2;

    protected CategoryViewModel2 viewModel;

    /**
     * The parameters are stored, in order, in imageView2, switchWidget and textView2.
     */
    protected SwitchRowBinding3(Object dataBindingComponent, View root, int additionalLaunches, ImageView imageView, SwitchCompat switchCompat, TextView textView) {
        super(dataBindingComponent, root, additionalLaunches);
        this.imageView2 = imageView;
        this.switchWidget = switchCompat;
        this.textView2 = textView;
    }
}
