/*
 * Holds five views of a support chat layout, fixed at construction, and a protected ChatViewModel
 * field, leaving setViewModel abstract for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

public abstract class SupportChatBinding5 extends ViewDataBinding {

    public final ImageView iconView;
    public final ConstraintLayout containerLayout;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;
    /**
     * Protected so that subclasses can store and read the model; nothing in this class sets it.
     */
    protected ChatViewModel viewModel;

    /**
     * Passes component, root and index straight to ViewDataBinding and only stores the views. The
     * parameter order differs from the field order, so callers must follow the parameter list.
     */
    protected SupportChatBinding5(Object component, View root, int index, Button primaryButton, Button secondaryButton, ImageView iconView, ConstraintLayout containerLayout, TextView titleText) {
        super(component, root, index);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ChatViewModel chatViewModel);
}
