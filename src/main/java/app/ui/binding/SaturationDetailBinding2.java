/*
 * Base binding that exposes the views of a detail layout: three constraint sections, seven images,
 * eight texts and one linear container, plus a protected CargoDialogViewModel for a subclass. It
 * only stores the views passed to it and applies no values itself. A concrete subclass supplies
 * the views and the binding work that ViewDataBinding leaves abstract.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cargo2.CargoDialogViewModel;

public abstract class SaturationDetailBinding2 extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final ImageView imageFifth;
    public final ImageView imageFirst;
    public final ImageView imageFourth;
    public final ImageView imageSecond;
    public final ImageView imageSeventh;
    public final ImageView imageSixth;
    public final ImageView imageThird;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final ConstraintLayout layoutThird;
    public final TextView textEighth;
    public final TextView textFifth;
    public final TextView textFirst;
    public final TextView textFourth;
    public final TextView textSecond;
    public final TextView textSeventh;
    public final TextView textSixth;
    public final TextView textThird;
    /**
     * Nothing here assigns this field, so it stays null until a subclass sets it.
     */
    protected CargoDialogViewModel mViewModel;

    /**
     * Parameters come in a fixed order: layouts, then images, then the container, then texts. This
     * differs from the alphabetical field order, so a caller must follow it; swapping two views of
     * the same type would still compile. The first three arguments go straight to ViewDataBinding.
     */
    protected SaturationDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth, ImageView imageFifth, ImageView imageSixth, ImageView imageSeventh, LinearLayout containerLayout, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, TextView textSixth, TextView textSeventh, TextView textEighth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.imageSeventh = imageSeventh;
        this.containerLayout = containerLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
    }
}
