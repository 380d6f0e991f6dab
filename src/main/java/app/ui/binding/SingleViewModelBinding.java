/*
 * Abstract binding base with no views of its own, only a ScheduleItemViewModel field for
 * subclasses; its constructor just forwards to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.schedule2.ScheduleItemViewModel;

public abstract class SingleViewModelBinding extends ViewDataBinding {

    protected ScheduleItemViewModel viewModel;

    protected SingleViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
