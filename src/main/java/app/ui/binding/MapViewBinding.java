/*
 * Declares the view references and the OrderTrackingViewModel slot for a layout that combines a
 * MapView with header, content, footer and action rows. The constructor only forwards the binding
 * component, root and observable slot count to ViewDataBinding and stores each passed view in a
 * public final field. Setting the view model and updating the views are left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import app.home.OrderTrackingViewModel;

public abstract class MapViewBinding extends ViewDataBinding {
    public final LinearLayout actionLayout;
    public final LinearLayout bottomLayout;
    public final Button button;
    public final LinearLayout contentLayout;
    public final TextView descriptionText;
    public final LinearLayout footerLayout;
    public final LinearLayout headerLayout;
    public final MapView mapView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView actionText;

    /**
     * The model for the layout's expressions; it is protected so that a subclass can assign it and
     * read it when binding.
     */
    protected OrderTrackingViewModel viewModel;

    protected MapViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             Button button,
                             TextView titleText,
                             TextView subtitleText,
                             LinearLayout headerLayout,
                             TextView descriptionText,
                             ImageView leftIcon,
                             ImageView rightIcon,
                             LinearLayout contentLayout,
                             LinearLayout buttonLayout,
                             LinearLayout footerLayout,
                             MapView mapView,
                             LinearLayout bottomLayout,
                             TextView info) {
        // _localFieldCount is the number of observable slots the concrete subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.descriptionText = descriptionText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        // The buttonLayout argument is stored as actionLayout; the field names do not match the
        // parameter names one for one.
        this.actionLayout = buttonLayout;
        this.footerLayout = footerLayout;
        this.mapView = mapView;
        this.bottomLayout = bottomLayout;
        // The info argument ends up in actionText.
        this.actionText = info;
    }
}
