/*
 * Abstract data binding for a dialog with a confirm button and title, message and cancel text
 * views, each passed in once by a subclass constructor and kept as a final field. The
 * NotificationSettingsViewModel sits in a protected field set through setActionButtonsViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.home.NotificationSettingsViewModel;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    protected NotificationSettingsViewModel viewModel;
    public final Button confirmButton;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView cancelText;

    protected DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount, Button confirmButton, TextView titleText, TextView messageText, TextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelText = cancelText;
    }

    public abstract void setActionButtonsViewModel(NotificationSettingsViewModel viewModel);
}
