/*
 * Abstract base binding for a row that exposes an icon, a container, and title and subtitle text
 * views. It holds a bindable StoreMenuCategoryViewModel for a subclass to bind, and its
 * constructor only stores the views it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.StoreMenuCategoryViewModel;

public abstract class ItemRowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected StoreMenuCategoryViewModel viewModel;

    /**
     * The views arrive already located by the subclass, and none of them is checked for null here.
     */
    protected ItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, LinearLayout container, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
