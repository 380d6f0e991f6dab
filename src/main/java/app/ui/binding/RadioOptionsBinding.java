/*
 * Abstract base of a binding for a radio button with a title and a subtitle; it stores those views
 * once in its constructor and keeps an EditOrderButtonViewModel for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.options.EditOrderButtonViewModel;

public abstract class RadioOptionsBinding extends ViewDataBinding {
    public final RadioButton radioButton;
    public final TextView subtitleText;
    public final TextView titleText;

    protected EditOrderButtonViewModel viewModel;

    protected RadioOptionsBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        RadioButton radioButton,
        TextView titleText,
        TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.radioButton = radioButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
