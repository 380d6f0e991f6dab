/*
 * Abstract data-binding base for the support chat screen that exposes two frame containers, an
 * avatar image, an input layout and title and subtitle text views as final fields. It keeps a
 * protected ChatViewModel that subclasses receive through the abstract setChatViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

public abstract class SupportChatBinding extends ViewDataBinding {

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public final AppCompatImageView avatarImage;

    public final ConstraintLayout inputLayout;

    /**
     * {@link TextView} with the title text.
     */
    public final TextView titleText;


    /**
     * {@link TextView} with the subtitle text.
     */
    public final TextView subtitleText;

    protected ChatViewModel chatViewModel;

    /**
     * Every view is resolved by the concrete binding before this runs and is stored once; the
     * local field count sizes the observer slots ViewDataBinding keeps.
     */
    protected SupportChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout leftContainer, FrameLayout rightContainer, AppCompatImageView avatarImage,
                                 ConstraintLayout inputLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.avatarImage = avatarImage;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setChatViewModel(ChatViewModel chatViewModel);
}
