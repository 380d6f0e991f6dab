/*
 * Abstract binding that exposes the views of an order search detail screen as public final fields.
 * These include a search box, title and price texts, guidelines, a logo, a scroll view, two
 * sections and five plain text views. It also holds three nested bindings for a promo card, a
 * product list and a saturation icon. The constructor only stores the references that a generated
 * subclass passes in. The OrderSearchViewModel is supplied through the abstract setViewModel, so
 * how it is stored and rebound is left to that subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.options.OrderSearchViewModel;

public abstract class DetailBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final EditText searchEditText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ImageView logoImage;
    /**
     * Nested binding for an included layout, not a plain view; its own variables are set through
     * this object.
     */
    public final PromoCardBinding2 banner;
    public final LinearLayout firstSection;
    public final LinearLayout secondSection;
    public final TextView firstLabel;
    public final ProductListBinding3 productList;
    public final ScrollView scrollView;
    public final SaturationIconBinding saturationIcon;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    /**
     * No setter is declared here; setViewModel is abstract, and a subclass decides whether and
     * when this field is assigned.
     */
    protected OrderSearchViewModel mViewModel;

    protected DetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout rootLayout, EditText searchEditText,
            TextView titleText, TextView subtitleText, TextView priceText, Guideline startGuideline,
            Guideline endGuideline, ImageView logoImage, PromoCardBinding2 banner,
            LinearLayout firstSection, LinearLayout secondSection, TextView firstLabel,
            ProductListBinding3 productList, ScrollView scrollView,
            SaturationIconBinding saturationIcon, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText) {
        // The local field count tells the base class how many observable slots the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.logoImage = logoImage;
        this.banner = banner;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.firstLabel = firstLabel;
        this.productList = productList;
        this.scrollView = scrollView;
        this.saturationIcon = saturationIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public abstract void setViewModel(OrderSearchViewModel viewModel);
}
