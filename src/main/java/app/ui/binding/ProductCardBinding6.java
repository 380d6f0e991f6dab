/*
 * Holds references to a product card's views for subclasses to bind: three image, view and text
 * groups, a LinearLayout container and two included ItemProfileBinding sections. It also has an
 * OrderSummaryViewModel field for subclasses to set. The constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderSummaryViewModel;

public abstract class ProductCardBinding6 extends ViewDataBinding {
    public final ImageView firstImage;
    public final View firstView;
    public final TextView firstText;
    public final ImageView secondImage;
    public final View secondView;
    public final TextView secondText;
    public final ImageView thirdImage;
    public final View thirdView;
    public final TextView thirdText;
    public final LinearLayout container;
    public final ItemProfileBinding sectionOne;
    public final ItemProfileBinding sectionTwo;
    protected OrderSummaryViewModel viewModel;

    /**
     * Parameters come in a different order from the fields: images, container, first section,
     * texts, second section, then views. Subclasses must pass views in this order, not in field
     * order.
     */
    protected ProductCardBinding6(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, LinearLayout container, ItemProfileBinding sectionOne, TextView firstText, TextView secondText, TextView thirdText, ItemProfileBinding sectionTwo, View firstView, View secondView, View thirdView) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.container = container;
        this.sectionOne = sectionOne;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.sectionTwo = sectionTwo;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }
}
