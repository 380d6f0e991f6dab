/*
 * Declares the abstract binding for a support-chat prompt layout: a confirm button, a cancel
 * button, an avatar image, a constraint container and a message text are exposed as final public
 * views assigned once in the constructor. The ChatViewModel lives in the protected viewModel
 * field, and concrete subclasses must implement setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

public abstract class SupportChatBinding4 extends ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView messageText;

    protected ChatViewModel viewModel;

    protected SupportChatBinding4(Object bindingComponent, View root, int localFieldCount, Button confirmButton, Button cancelButton, ImageView avatar, ConstraintLayout container, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.avatar = avatar;
        this.container = container;
        this.messageText = messageText;
    }

    
    public abstract void setViewModel(@Nullable ChatViewModel ViewModel);
}
