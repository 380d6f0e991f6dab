/*
 * Holds the switch, image and two text views of a row bound to a ProductCategoryViewModel, with a
 * protected viewModel field for which this class declares no setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.ProductCategoryViewModel;

public abstract class ToggleRowBinding3 extends ViewDataBinding {
    public final SwitchCompat switchWidget;
    public final ImageView imageView7;
    public final TextView textView3;
    public final TextView textView5;

    protected ProductCategoryViewModel viewModel;

    /**
     * The switch comes first and the image second; firstText becomes textView3 and secondText
     * becomes textView5.
     */
    protected ToggleRowBinding3(Object dataBindingComponent, View root, int additionalLaunches, SwitchCompat switchCompat, ImageView imageView, TextView firstText, TextView secondText) {
        super(dataBindingComponent, root, additionalLaunches);
        this.switchWidget = switchCompat;
        this.imageView7 = imageView;
        this.textView3 = firstText;
        this.textView5 = secondText;
    }
}
