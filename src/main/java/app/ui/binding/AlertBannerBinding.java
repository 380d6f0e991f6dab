/*
 * Abstract data binding base for an alert banner layout. It exposes the banner's guideline, icon,
 * container and two text views, and keeps a StoreViewModel2 that subclasses bind from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.home.StoreViewModel2;

public abstract class AlertBannerBinding extends ViewDataBinding {

    public final Guideline guideline;

    public final ImageView alertIcon;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView messageText;

    protected StoreViewModel2 viewModel;

    /**
     * Subclasses pass the views in this parameter order. localFieldCount goes to ViewDataBinding
     * and sets how many observable slots the subclass can register.
     */
    protected AlertBannerBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline guideline, ImageView alertIcon, LinearLayout container, TextView titleText, TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.alertIcon = alertIcon;
        this.container = container;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public abstract void setViewModel(StoreViewModel2 viewModel);
}
