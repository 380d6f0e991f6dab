/*
 * Exposes the views of a chat status screen, namely back and retry buttons, an image, a message
 * text and their container, together with a chat view model that a concrete subclass binds to
 * them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

// chat data binding class
abstract public class ChatBinding extends ViewDataBinding {

    @NonNull
    public final Button backButton;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView messageText;

    @Bindable
    protected ChatViewModel viewModel;

    /**
     * The image comes before the container here, unlike the field order, and the two Buttons are
     * told apart only by position.
     */
    protected ChatBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backButton, Button retryButton,  ImageView imageView,  ConstraintLayout container, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.retryButton = retryButton;
        this.imageView = imageView;
        this.container = container;
        this.messageText = messageText;
    }

    /**
     * Null is accepted, and what a null model shows is left to the implementing subclass.
     */
    public abstract void setViewModel(@Nullable ChatViewModel viewModel);
}
