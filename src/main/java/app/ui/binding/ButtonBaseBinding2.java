/*
 * Abstract binding base that keeps three views fixed at construction (an image button, a text view
 * and a divider) plus a protected view-model slot for subclasses to fill; the first three
 * constructor arguments go straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.storemenu.search.StoreMenuToppingsPresenter;

public abstract class ButtonBaseBinding2 extends ViewDataBinding {

    public final ImageButton actionButton;

    public final TextView titleText;
    
    public final View divider;
    
    protected StoreMenuToppingsPresenter viewModel;

    protected ButtonBaseBinding2(Object bindingComponent, View root, int localFieldCount,
            ImageButton actionButton, TextView titleText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.divider = divider;
    }

}
