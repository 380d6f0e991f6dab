/*
 * Declares an abstract view binding whose only added state is a protected TextItemViewModel
 * reference for subclasses to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.TextItemViewModel;

public abstract class ContentBinding extends ViewDataBinding {

    protected TextItemViewModel mContentBinding;

    protected ContentBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
