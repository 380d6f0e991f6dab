/*
 * Hands the courier card's twenty-three named views to a concrete subclass and holds the
 * OrderTrackingViewModel it binds. The constructor only stores each argument in the field of the
 * same name and changes no view. Any text, visibility or click wiring is left to the subclass's
 * own bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderTrackingViewModel;

/**
 * Base binding of layout_delivery_boy_info: the courier's card (name, phone, geo queue, free and
 * report actions), bound to an OrderTrackingViewModel.
 */
public abstract class DeliveryBoyInfoBinding extends ViewDataBinding {
    public final ConstraintLayout constraintRoot;
    public final LinearLayout contentLayout;
    /**
     * A constraint-layout Flow is a helper that lays out the views it references in a chain or
     * wrap; it draws nothing itself.
     */
    public final Flow flow;
    public final ImageView freeArrow;
    public final ImageView freeImg;
    public final ConstraintLayout headerLayout;
    public final TextView freeText;
    /**
     * A Guideline is never shown; it only gives other views a line to constrain against.
     */
    public final Guideline guidelineDivider;
    public final ImageView imageView4;
    public final ImageView backIcon;
    public final ImageView imageViewRtGeoqueue;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    public final ImageView reportArrow;
    public final ImageView reportImg;
    public final ConstraintLayout rtLayout;
    public final TextView reportText;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView textView8;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView textViewRtGeoqueue;
    protected OrderTrackingViewModel viewModel;

    /**
     * Arguments must come in exactly this order. Many share the ImageView or TextView type, so a
     * swapped pair compiles but puts the wrong view in a field, for example freeImg and reportImg.
     */
    protected DeliveryBoyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintRoot, LinearLayout contentLayout, Flow flow, ImageView freeArrow,
            ImageView freeImg, ConstraintLayout headerLayout, TextView freeText, Guideline guidelineDivider,
            ImageView imageView4, ImageView backIcon, ImageView imageViewRtGeoqueue, RelativeLayout leftPanel,
            RelativeLayout rightPanel, ImageView reportArrow, ImageView reportImg, ConstraintLayout rtLayout,
            TextView reportText, TextView labelTwo, TextView labelThree, TextView textView8,
            TextView labelFive, TextView labelSix, TextView textViewRtGeoqueue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintRoot = constraintRoot;
        this.contentLayout = contentLayout;
        this.flow = flow;
        this.freeArrow = freeArrow;
        this.freeImg = freeImg;
        this.headerLayout = headerLayout;
        this.freeText = freeText;
        this.guidelineDivider = guidelineDivider;
        this.imageView4 = imageView4;
        this.backIcon = backIcon;
        this.imageViewRtGeoqueue = imageViewRtGeoqueue;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.reportArrow = reportArrow;
        this.reportImg = reportImg;
        this.rtLayout = rtLayout;
        this.reportText = reportText;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.textView8 = textView8;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.textViewRtGeoqueue = textViewRtGeoqueue;
    }

    public abstract void setViewModel(@Nullable OrderTrackingViewModel viewModel);
}
