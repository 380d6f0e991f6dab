/*
 * Abstract binding for a list item layout with left and right icons, title, subtitle and footer
 * texts, the root ConstraintLayout, and a nested two-text binding. The constructor stores the
 * references. An UndoChangesViewModel field is held for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.options.UndoChangesViewModel;

public abstract class ItemBinding2 extends ViewDataBinding {

    /**
     * Binding of an included layout rather than a view; its contents are reached through its own
     * fields.
     */
    public final TwoTextBinding twoText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final ConstraintLayout rootLayout;
    /**
     * No setter is declared in this class, so only a subclass can assign this field.
     */
    protected UndoChangesViewModel mViewModel;

    protected ItemBinding2(Object _bindingComponent, View _root,
            int _localFieldCount, TwoTextBinding twoText, ImageView leftIcon, ImageView rightIcon,
            TextView titleText, TextView subtitleText, TextView footerText,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.twoText = twoText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.rootLayout = rootLayout;
    }
}
