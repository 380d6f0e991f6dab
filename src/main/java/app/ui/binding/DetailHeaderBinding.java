/*
 * Abstract data-binding base holding two images and two texts; the constructor stores them in
 * order as firstImage, secondImage, firstText and secondText and passes the rest to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cargo2.CargoHelpViewModel;

public abstract class DetailHeaderBinding extends ViewDataBinding {

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final TextView firstText;

    public final TextView secondText;

    /**
     * No setter is declared here, so only subclasses can assign the CargoHelpViewModel.
     */
    protected CargoHelpViewModel viewModel;

    protected DetailHeaderBinding(Object dataBindingComponent, View root, int localFieldCount,
                                  ImageView detailHeaderImage,
                                  ImageView detailHeaderArrowImage,
                                  TextView detailHeaderTitle,
                                  TextView detailHeaderInstructions) {
        super(dataBindingComponent, root, localFieldCount);
        this.firstImage = detailHeaderImage;
        this.secondImage = detailHeaderArrowImage;
        this.firstText = detailHeaderTitle;
        this.secondText = detailHeaderInstructions;
    }
}
