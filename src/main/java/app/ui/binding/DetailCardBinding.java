/*
 * Abstract binding base that holds eight views of a product card (a Guideline, an ImageView and
 * six TextViews) plus a bindable ProductViewModel for subclasses to fill. The constructor passes
 * the root and the observable-slot count to ViewDataBinding, then stores each view in the field of
 * the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.ProductViewModel;

public abstract class DetailCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;


    @Bindable
    protected ProductViewModel viewModel;

    protected DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ImageView iconImage, TextView titleText, TextView subtitleText, TextView priceText, TextView extraText, TextView footerText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.actionText = actionText;
    }
}
