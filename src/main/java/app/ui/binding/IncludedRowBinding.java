/*
 * Base for a row layout whose only bindable variable, includedRow, is an ItemQuantityViewModel. No
 * setter and no views are declared here.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ItemQuantityViewModel;

public abstract class IncludedRowBinding extends ViewDataBinding {

    @Bindable
    protected ItemQuantityViewModel includedRow;

    protected IncludedRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
