/*
 * Holds the views of a dialog-style layout for a subclass that binds them. The subclass passes
 * each view in once through the constructor, and they are kept in public final fields. A protected
 * DisabledProductDialogViewModel field is left for subclasses to set and read while binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import store.viewmodel.DisabledProductDialogViewModel;

public abstract class ActionsLayoutBinding extends ViewDataBinding {
    
    public final Button buttonPrimary;
    public final Button buttonSecondary;
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final View divider;
    protected DisabledProductDialogViewModel viewModel;
    
    /**
     * localFieldId goes straight to ViewDataBinding, which uses it as the number of observable
     * slots a subclass may register through updateRegistration.
     */
    protected ActionsLayoutBinding(final Object bindingComponent, final View root, final int localFieldId, final Button buttonPrimary, final Button buttonSecondary, final ConstraintLayout container, final ImageView iconView, final TextView titleText, final TextView subtitleText, final TextView detailText, final View divider) {
        super(bindingComponent, root, localFieldId);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.container = container;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.divider = divider;
    }
}
