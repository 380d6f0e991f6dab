/*
 * Holds typed references to the views of a store-menu option layout, plus a protected
 * CancelOrderViewModel slot for a concrete binding to use. The constructor hands the binding
 * component, root view and observable-field count to ViewDataBinding and stores each view. It
 * leaves viewModel null. Subclasses must pass the views in the constructor's parameter order,
 * which differs from the order in which the fields are declared.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.cargo2.CancelOrderViewModel;

public abstract class StoreMenuBaseBinding extends ViewDataBinding {

    public final ImageView checkIcon;
    public final TextView customText;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView notInMenuText;
    public final View productView;
    public final TextView scheduleText;
    public final ImageView scheduleIcon;
    public final TextView titleText;
    public final TextView todayText;
    public final ImageView todayIcon;
    public final ConstraintLayout customContainer;
    public final ConstraintLayout todayContainer;
    public final ConstraintLayout scheduleContainer;
    public final ConstraintLayout notInMenuContainer;

    /**
     * The constructor never assigns this, so any code that reads it must cope with null until a
     * subclass sets it.
     */
    protected CancelOrderViewModel viewModel;

    protected StoreMenuBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout customContainer
            , ConstraintLayout todayContainer
            , ConstraintLayout scheduleContainer
            , ConstraintLayout notInMenuContainer
            , ImageView todayIcon
            , ImageView scheduleIcon
            , ImageView checkIcon
            , TextView titleText
            , TextView descriptionText
            , TextView todayText
            , TextView customText
            , TextView dateText
            , TextView notInMenuText
            , TextView scheduleText
            , View productView
    ) {
        // localFieldCount tells ViewDataBinding how many observable slots a subclass will register
        // through updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.todayContainer = todayContainer;
        this.scheduleContainer = scheduleContainer;
        this.notInMenuContainer = notInMenuContainer;
        this.customContainer = customContainer;
        this.todayIcon = todayIcon;
        this.scheduleIcon = scheduleIcon;
        this.checkIcon = checkIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.todayText = todayText;
        this.customText = customText;
        this.dateText = dateText;
        this.notInMenuText = notInMenuText;
        this.scheduleText = scheduleText;
        this.productView = productView;
    }
}
