/*
 * Abstract binding base for a row with a SwitchCompat, a title TextView and a value TextView, all
 * exposed as public final fields, plus a bindable ProductViewModel. It has no binding logic, so
 * subclasses read the model and update the three views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ProductViewModel;

public abstract class SwitchTextBinding extends ViewDataBinding {

    @NonNull
    public final SwitchCompat cbCheckbox;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemValue;

    @Bindable
    protected ProductViewModel mItemModel;

    protected SwitchTextBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchCompat cbCheckbox, TextView itemTitle, TextView itemValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbCheckbox = cbCheckbox;
        this.itemTitle = itemTitle;
        this.itemValue = itemValue;
    }
}
