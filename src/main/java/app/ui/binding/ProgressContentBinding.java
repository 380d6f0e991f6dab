/*
 * Declares the common shape of a progress layout binding. It holds a progress bar, a container and
 * title and subtitle text views, all fixed at construction. It also holds a bindable ItemState
 * that concrete subclasses take through setItem and render in their own bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ItemState;

public abstract class ProgressContentBinding extends ViewDataBinding{
    @NonNull public final ProgressBar progressBar;
    @NonNull public final RelativeLayout container;
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    @Bindable
    protected ItemState item;

    protected ProgressContentBinding(Object bindingComponent, View root, int localFieldCount
        , ProgressBar progressBar
        , RelativeLayout container
        , TextView titleView
        , TextView subtitleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setItem(@Nullable ItemState item);
}
