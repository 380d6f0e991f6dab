/*
 * Abstract binding with a single bindable CategoryViewModel field; the constructor only forwards
 * its arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.CategoryViewModel;

public abstract class ProductSheetBinding extends ViewDataBinding {

    @Bindable
    protected CategoryViewModel category;

    protected ProductSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
