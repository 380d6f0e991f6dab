/*
 * Abstract data-binding base that keeps a RecyclerViewModel in a protected field for subclasses
 * and requires each concrete binding to supply setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;


import app.helpcenter.viewmodel.RecyclerViewModel;
public abstract class ActivityBinding extends ViewDataBinding {
    protected RecyclerViewModel viewModel;

    protected ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(RecyclerViewModel viewModel);

}
