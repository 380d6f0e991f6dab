/*
 * Abstract base binding for a screen built on a ConstraintLayout. It exposes its buttons, images,
 * three bars, a RecyclerView, five text views and a divider as public final fields so callers can
 * reach them directly. A StoreSaturationViewModel is held as a bindable value for a subclass to
 * bind. The constructor only forwards the binding component, root and slot count to
 * ViewDataBinding and stores each view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.StoreSaturationViewModel;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final LinearLayout middleBar;

    @NonNull
    public final LinearLayout bottomBar;

    /**
     * This class does not set the list's adapter or layout manager.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    /**
     * Protected and without a setter here, so a subclass decides how it is set and applied.
     */
    @Bindable
    protected StoreSaturationViewModel viewModel;

    /**
     * Each argument is stored as given, so a subclass must pass its mapped views in exactly this
     * parameter order.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout, Button button, ImageButton imageButton,
        ImageView iconImage, ImageView logoImage, LinearLayout topBar, LinearLayout middleBar,
        LinearLayout bottomBar, RecyclerView itemList, TextView titleText, TextView subtitleText,
        TextView statusText, TextView priceText, TextView amountText, TextView footerText,
        View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.button = button;
        this.imageButton = imageButton;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.topBar = topBar;
        this.middleBar = middleBar;
        this.bottomBar = bottomBar;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.footerText = footerText;
        this.divider = divider;
    }
}
