package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

/**
 * Base binding for one option row with a title and a description.
 */
abstract public class OptionListItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * {@link TextView} with the title text.
     */
    public final TextView titleText;

    /**
     * {@link TextView} with the description text.
     */
    public final TextView descriptionText;

    protected OptionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout rootLayout, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static OptionListItemBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater    The {@link LayoutInflater}.
     * @param _bindingComponent The binding component.
     * @return A new instance of the {@link OptionListItemBinding} type.
     */
    @Deprecated
    public static OptionListItemBinding inflateWithComponent(LayoutInflater inflater, Object _bindingComponent) {
        // Inflated with no parent and without attaching, so the caller must add the root view, for
        // example as a RecyclerView item.
        return (OptionListItemBinding) inflateInternal(inflater, R.layout.supportchat_option_list_item, null, false, _bindingComponent);
    }
}
