/*
 * Abstract data binding base holding an ItemPresenter in the protected item field for subclasses;
 * the constructor only forwards its arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.notifications2.ItemPresenter;

@SuppressWarnings("all")
public abstract class ItemBinding extends ViewDataBinding {

    protected ItemPresenter item;

    protected ItemBinding(final Object component, final View root, final int layoutId) {
        super(component, root, layoutId);
    }
}
