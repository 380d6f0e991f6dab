/*
 * Abstract binding base that holds a BooleanItemViewModel for subclasses and passes its
 * constructor arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.BooleanItemViewModel;

public abstract class DataModelBinding extends ViewDataBinding {
    protected BooleanItemViewModel dataModel;

    protected DataModelBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
