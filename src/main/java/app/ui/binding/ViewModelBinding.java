package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.notifications2.NewsViewModel;

/**
 * Base binding whose layouts take a NewsViewModel. Subclasses decide how setting it triggers a
 * rebind.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
    
    protected NewsViewModel viewModel;
    
    protected ViewModelBinding(final Object bindingComponent, final View root, final int localFieldId) {
        super(bindingComponent, root, localFieldId);
    }
    
    public abstract void setViewModel(final NewsViewModel p0);
}
