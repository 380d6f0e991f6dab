/*
 * Abstract data binding base that keeps a CategoryViewModel in a protected field and leaves how it
 * gets assigned to each subclass's setLabelViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.CategoryViewModel;

public abstract class BaseBinding extends ViewDataBinding {
    protected CategoryViewModel viewModel;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLabelViewModel(CategoryViewModel viewModel);
}
