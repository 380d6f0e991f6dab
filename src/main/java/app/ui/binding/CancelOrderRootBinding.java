/*
 * Binding with no view references, only a protected ActiveOrdersViewModel slot; its constructor
 * forwards everything to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.home.ActiveOrdersViewModel;

public abstract class CancelOrderRootBinding extends ViewDataBinding
{

    protected ActiveOrdersViewModel mViewModel;

    protected CancelOrderRootBinding(Object obj, View view, int i)
    {
        super(obj, view, i);
    }
}
