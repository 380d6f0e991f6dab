/*
 * Declares the view references and two bindable variables for an expandable section layout tied to
 * an OrderDetailViewModel3. Concrete subclasses supply the views through the constructor and
 * implement both setters, which receive the section visibility and the view model for their
 * binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDetailViewModel3;

public abstract class ExpandableSectionBinding extends ViewDataBinding {
    public final RelativeLayout containerLayout;
    public final FrameLayout frameLayout;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textPrice;
    public final TextView textLabel;
    public final TextView textDetail;
    public final TextView textCount;
    public final TextView textBadge;
    public final TextView textView5;
    public final View view5;

    /**
     * This is a boxed Boolean, so it can hold null as well as true or false.
     */
    protected Boolean isVisible;

    protected OrderDetailViewModel3 viewModel;

    /**
     * Each view argument is stored in the field of the same name, and additionalLaunches goes
     * straight to ViewDataBinding.
     */
    protected ExpandableSectionBinding(Object dataBindingComponent, View root, int additionalLaunches, RelativeLayout containerLayout, FrameLayout frameLayout, TextView textTitle, TextView textSubtitle, TextView textPrice, TextView textLabel, TextView textDetail, TextView textCount, TextView textBadge, TextView textView5, View view5) {
        super(dataBindingComponent, root, additionalLaunches);
        this.containerLayout = containerLayout;
        this.frameLayout = frameLayout;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textPrice = textPrice;
        this.textLabel = textLabel;
        this.textDetail = textDetail;
        this.textCount = textCount;
        this.textBadge = textBadge;
        this.textView5 = textView5;
        this.view5 = view5;
    }

    public abstract void setViewModel(OrderDetailViewModel3 viewModel);

    public abstract void setSectionVisible(Boolean isVisible);
}
