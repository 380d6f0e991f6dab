/*
 * Abstract base that exposes twenty-two views of a screen as public final fields and holds a
 * BluetoothPrintViewModel for subclasses. A subclass passes the inflated views to the constructor,
 * which stores each one unchanged. The subclass must also supply setViewModel. getViewModel simply
 * returns whatever is stored in the field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.BluetoothPrintViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {

    public final View topDivider;
    public final View bottomDivider;
    public final FrameLayout container;
    public final View separatorTop;
    public final View separatorBottom;
    public final LinearLayout actionsLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final RecyclerView recyclerView;
    public final SwitchCompat primarySwitch;
    public final AppCompatImageView iconView;
    public final SwitchCompat secondarySwitch;
    public final SwitchCompat tertiarySwitch;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView captionText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView errorText;
    public final Toolbar toolbar;
    public final View bottomBar;
    /**
     * Stays null until a setViewModel implementation assigns it, so callers of getViewModel must
     * handle null.
     */
    protected BluetoothPrintViewModel viewModel;

    /**
     * Parameters are positional and many share a type: five plain Views, three SwitchCompats and
     * seven TextViews. Swapping two of the same type compiles silently but wires the wrong view to
     * the public field.
     */
    protected MainScreenBinding(final Object bindingComponent
            , final View root
            , final int localFieldCount
            , final View topDivider
            , final View bottomDivider
            , final FrameLayout container
            , final View separatorTop
            , final View separatorBottom
            , final LinearLayout actionsLayout
            , final RelativeLayout headerLayout
            , final RelativeLayout footerLayout
            , final RecyclerView recyclerView
            , final SwitchCompat primarySwitch
            , final AppCompatImageView iconView
            , final SwitchCompat secondarySwitch
            , final SwitchCompat tertiarySwitch
            , final TextView titleText
            , final TextView subtitleText
            , final TextView captionText
            , final TextView labelText
            , final TextView valueText
            , final TextView hintText
            , final TextView errorText
            , final Toolbar toolbar
            , final View bottomBar
    ) {
        // localFieldCount tells the base how many observable slots to reserve for a subclass.
        super(bindingComponent, root, localFieldCount);
        // initialize components
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.container = container;
        this.separatorTop = separatorTop;
        this.separatorBottom = separatorBottom;
        this.actionsLayout = actionsLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.primarySwitch = primarySwitch;
        this.iconView = iconView;
        this.secondarySwitch = secondarySwitch;
        this.tertiarySwitch = tertiarySwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.toolbar = toolbar;
        this.bottomBar = bottomBar;
    }

    /**
     * Returns the stored model without side effects, and returns null before one is set.
     */
    public BluetoothPrintViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(BluetoothPrintViewModel viewModel);

}
