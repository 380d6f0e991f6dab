/*
 * Abstract binding for a check-item row: two icons, three linear containers, a checked text view,
 * a label and a divider, all exposed as final public fields. The static inflate methods build the
 * row from the support_chat_multiple_option_check_item_out_of_product layout with no parent and
 * without attaching it, then cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class CheckItemBinding extends ViewDataBinding {
    public final AppCompatCheckedTextView checkedItem;
    public final LinearLayout containerOne;
    public final LinearLayout containerThree;
    public final LinearLayout containerTwo;
    public final View divider;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final TextView labelText;

    protected CheckItemBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final AppCompatImageView iconOne,
            final AppCompatImageView iconTwo, final LinearLayout containerOne,
            final LinearLayout containerTwo, final LinearLayout containerThree,
            final AppCompatCheckedTextView checkedItem, final TextView labelText,
            final View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.containerOne = containerOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.checkedItem = checkedItem;
        this.labelText = labelText;
        this.divider = divider;
    }

    /**
     * Uses the default DataBindingComponent, so adapters set globally through DataBindingUtil
     * apply to this row.
     */
    public static CheckItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent the root gets no layout params from a container, and the caller must add
     * it to a parent itself; the cast throws ClassCastException if the layout maps to another
     * binding class.
     */
    @Deprecated
    public static CheckItemBinding inflate(LayoutInflater inflater, Object component) {
        return (CheckItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.support_chat_multiple_option_check_item_out_of_product, null, false, component);
    }
}
