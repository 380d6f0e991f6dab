/*
 * Fixes references to the views of a layout: an image, two frame containers, an icon, the root
 * layout and two texts. It also reserves a ChatViewModel slot that concrete subclasses fill
 * through the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

public abstract class AbstractSupportChatBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout leftLayout;
    @NonNull
    public final FrameLayout rightLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    protected ChatViewModel viewModel;

    /**
     * The views arrive in a fixed positional order and are stored once. The model field is not
     * touched here, so it stays null until it is set.
     */
    protected AbstractSupportChatBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView, FrameLayout leftLayout, FrameLayout rightLayout
            , AppCompatImageView iconView, ConstraintLayout rootLayout, TextView titleText
            , TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract, so each concrete binding controls how a ChatViewModel, or null, is stored and
     * pushed into the views.
     */
    public abstract void setViewModel(@Nullable ChatViewModel ViewModel);
}
