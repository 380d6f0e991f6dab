/*
 * Holds the views of a list dialog (title, subtitle, icon, close button, item RecyclerView,
 * content layout, footer and action texts, two buttons and two divider views) plus an
 * ExtendedSchedulesViewModel slot for subclasses. The class is abstract and has only a protected
 * constructor, so it is created through a concrete subclass that finds the layout's views and
 * passes them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule2.ExtendedSchedulesViewModel;

public abstract class ItemListDialogBinding extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final ImageButton closeButton;

    public final ImageView iconImage;

    public final LinearLayout contentLayout;

    protected ExtendedSchedulesViewModel mViewModel;

    public final RecyclerView itemList;

    public final TextView footerText;

    public final TextView titleText;

    public final View bottomDivider;

    public final TextView actionText;

    public final TextView subtitleText;

    public final View topDivider;


    /**
     * Arguments arrive in a different order from the field declarations, with the texts and
     * dividers last, so a subclass must pass them by position as listed. The two trailing View
     * arguments are the top divider and then the bottom divider.
     */
    protected ItemListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button primaryButton, Button secondaryButton, ImageButton closeButton, ImageView iconImage, LinearLayout contentLayout, RecyclerView itemList, TextView titleText, TextView subtitleText, TextView actionText, TextView footerText, View topDivider, View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
