/*
 * Abstract base for a binding that exposes a guideline, a LinearLayout and two text views, and
 * holds a StoreViewModel2 for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.home.StoreViewModel2;

public abstract class TimeoutContentBinding extends ViewDataBinding {
    /**
     * Not assigned here; being protected, subclasses can set it.
     */
    protected StoreViewModel2 viewModel;
    public final Guideline guideline;
    public final LinearLayout layout;
    public final TextView titleView;
    public final TextView descriptionView;

    protected TimeoutContentBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline guideline
            , LinearLayout layout
            , TextView titleView
            , TextView descriptionView) {
        // localFieldCount sizes the framework's observable registration slots.
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.layout = layout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }
}
