/*
 * Abstract data-binding base for a layout with two cards, each in its own LinearLayout, a title
 * and a confirm button, plus static helpers that attach a binding to an already inflated view.
 * bind supplies the default binding component and delegates to bindWithComponent, which asks
 * ViewDataBinding for the binding of the support_chat_multiple_options_list layout and casts it to
 * this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

abstract public class MultipleOptionsListBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final ConstraintLayout firstCard;

    public final ConstraintLayout secondCard;

    /**
     * {@link TextView} with the title text.
     */
    public final TextView titleText;

    protected MultipleOptionsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Button confirmButton, LinearLayout firstLayout, LinearLayout secondLayout,
                                         ConstraintLayout firstCard, ConstraintLayout secondCard, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.titleText = titleText;
    }

    /**
     * Uses whatever default component DataBindingUtil holds at the moment of the call.
     */
    public static MultipleOptionsListBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param convertView The root {@link View}.
     * @param bindingComponent The binding component.
     * @return A new instance of the {@link MultipleOptionsListBinding} type.
     */
    @Deprecated
    public static MultipleOptionsListBinding bindWithComponent(View convertView, Object bindingComponent) {
        // The cast relies on the layout id passed here belonging to this binding's layout, so the
        // two must stay in step.
        return (MultipleOptionsListBinding) bind(bindingComponent, convertView, R.layout.support_chat_multiple_options_list);
    }
}
