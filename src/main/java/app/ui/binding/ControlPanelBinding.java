/*
 * Holds the views of a suggestion panel: icon, close button, logo, action row, title, subtitle,
 * description, footer and two dividers. It also holds a SuggestionViewModel that a concrete
 * subclass binds to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;


import stockout.SuggestionViewModel;
abstract public class ControlPanelBinding extends ViewDataBinding {

    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayoutCompat actionsLayout;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;

    /**
     * This field is bindable so layout expressions can read it, and setViewModel is where an
     * implementation assigns it.
     */
    @Bindable
    protected SuggestionViewModel viewModel;

    /**
     * The parameter order differs from the field order and includes four TextViews and two Views
     * in a row. They are told apart only by position, so passing them out of order compiles but
     * stores the wrong views.
     */
    protected ControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ImageButton closeButton, ImageView logoView,  LinearLayoutCompat actionsLayout, TextView titleView, TextView subtitleView, TextView descriptionView, TextView footerView, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.logoView = logoView;
        this.actionsLayout = actionsLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.footerView = footerView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setViewModel(@Nullable SuggestionViewModel viewModel);
}
