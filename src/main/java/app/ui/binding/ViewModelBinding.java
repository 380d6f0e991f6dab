package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.notifications2.DetailViewModel;

/**
 * Base binding whose layouts take a DetailViewModel. Subclasses decide how setting it triggers a
 * rebind.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
    
    protected DetailViewModel viewModel;
    
    protected ViewModelBinding(final Object bindingComponent, final View root, final int localFieldId) {
        super(bindingComponent, root, localFieldId);
    }
    
    public abstract void setViewModel(final DetailViewModel p0);
}
