/*
 * Abstract base that holds a root view and an ItemQuantityViewModel reference for subclasses to
 * bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ItemQuantityViewModel;

public abstract class HeaderBinding extends ViewDataBinding {

    protected ItemQuantityViewModel viewModel;

    protected HeaderBinding(Object viewModel, View view, int viewIndex) {
        super(viewModel, view, viewIndex);
    }
}
