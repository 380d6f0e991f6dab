/*
 * Abstract data-binding base that passes the binding component, root view and local field count to
 * ViewDataBinding, and holds a SearchQueryViewModel field for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.SearchQueryViewModel;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    protected SearchQueryViewModel primaryButton;

    protected ButtonBaseBinding(final Object bindingComponent, final View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
