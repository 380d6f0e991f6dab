/*
 * Abstract binding for a schedule row. It exposes its image, four linear layouts, five text views
 * and two plain views as public final fields, set once by the constructor after ViewDataBinding
 * gets the binding component, root and observed-field count. The ScheduleItemViewModel2 sits in a
 * protected field for subclasses, and this class declares no setter for it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.schedule2.ScheduleItemViewModel2;

/**
 * Base of the extend-schedule item binding: the start and end hour rows and their texts, bound to
 * a ScheduleItemViewModel2.
 */
public abstract class ScheduleBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout layoutInfoExtendSchedule;
    public final LinearLayout linearLayout;
    public final LinearLayout linearLayoutEndsHour;
    public final LinearLayout linearLayoutStartsHour;
    public final TextView headerText;
    public final TextView detailText;
    public final TextView actionText;
    public final TextView priceText;
    public final TextView totalText;
    public final View separatorView;
    public final View backgroundView;
    /**
     * Holds the row's view model despite its name, and stays null until a subclass assigns it.
     */
    protected ScheduleItemViewModel2 includedLayout;

    /**
     * Arguments are stored in the order given, so a caller must pass views in this parameter
     * order; swapping two views of the same type would still compile.
     */
    protected ScheduleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, LinearLayout layoutInfoExtendSchedule, LinearLayout linearLayout,
            LinearLayout linearLayoutEndsHour, LinearLayout linearLayoutStartsHour, TextView headerText,
            TextView detailText, TextView actionText, TextView priceText, TextView totalText,
            View separatorView, View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layoutInfoExtendSchedule = layoutInfoExtendSchedule;
        this.linearLayout = linearLayout;
        this.linearLayoutEndsHour = linearLayoutEndsHour;
        this.linearLayoutStartsHour = linearLayoutStartsHour;
        this.headerText = headerText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.separatorView = separatorView;
        this.backgroundView = backgroundView;
    }
}
