/*
 * Abstract data binding base whose subclasses keep a StoreItemViewModel in the protected item
 * field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.StoreItemViewModel;

public abstract class ContentBinding2 extends ViewDataBinding {
    protected StoreItemViewModel item;

    protected ContentBinding2(Object component, View root, int index) {
        super(component, root, index);
    }
}
