/*
 * Abstract data-binding base that exposes a guideline, three image views and their container as
 * public final fields, and holds a ProxySessionPresenter for subclasses; the views are fixed once
 * in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProxySessionPresenter;

public abstract class GuidelineImagesBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final ImageView firstImage;

    public final ImageView secondImage;

    public final ImageView thirdImage;

    public final LinearLayout imageContainer;

    /**
     * Set and read only by subclasses; this class declares no setter for it.
     */
    protected ProxySessionPresenter viewModel;

    /**
     * Views must be passed in exactly this parameter order; each is stored as given into the field
     * of the same role.
     */
    protected GuidelineImagesBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                     final Guideline guideline, final ImageView firstImage,
                                     final ImageView secondImage, final ImageView thirdImage,
                                     final LinearLayout imageContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.imageContainer = imageContainer;
    }
}
