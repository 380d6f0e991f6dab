/*
 * Abstract data-binding base that adds no views of its own. It only keeps a protected
 * BaseViewModel slot that concrete subclasses can fill and read while they bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.BaseViewModel;

// ==================================================================================
//                                                                CLASS BaseInnerBinding
// ==================================================================================
public abstract class BaseInnerBinding extends ViewDataBinding {

    // ----------------------------------------------------------------------------------
    // MEMBERS
    // ----------------------------------------------------------------------------------
    protected BaseViewModel viewModel;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    protected BaseInnerBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount) {

        // localFieldCount is passed through unchanged. ViewDataBinding sizes its observer slots
        // from it, so a subclass must give at least the number of observables it later registers.
        super(bindingComponent, root, localFieldCount);
    }
}
