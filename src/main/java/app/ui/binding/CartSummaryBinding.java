/*
 * Holds direct references to seventeen views (two ConstraintLayouts, one RelativeLayout, three
 * LinearLayouts, six ImageViews and five TextViews) together with a bindable
 * BagsAndDrinksViewModel, and leaves the binding itself to a subclass. The constructor hands the
 * binding component, root view and observable-slot count to ViewDataBinding and stores every view
 * it is given, so each public view field is fixed at construction. A subclass supplies
 * setViewModel to assign the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.BagsAndDrinksViewModel;

public abstract class CartSummaryBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    @NonNull
    public final ImageView fifthIcon;

    @NonNull
    public final ImageView sixthIcon;

    @NonNull
    public final RelativeLayout bottomLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView fifthText;

    @Bindable
    protected BagsAndDrinksViewModel viewModel;

    /**
     * Views arrive already looked up by the caller; only the first three arguments go to
     * ViewDataBinding, and each view reference is copied unchanged. _localFieldCount tells
     * ViewDataBinding how many observable slots the subclass will register.
     */
    protected CartSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, RelativeLayout bottomLayout, ConstraintLayout contentLayout, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout footerLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.footerLayout = footerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    /**
     * Subclasses decide how assigning the model leads to a rebind; the argument may be null.
     */
    public abstract void setViewModel(@Nullable BagsAndDrinksViewModel viewModel);
}
