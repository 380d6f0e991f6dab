/*
 * Abstract data-binding base whose only state is a protected StoreDiagnosticsViewModel slot, left
 * unset by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.profile.stores.StoreDiagnosticsViewModel;

public abstract class AbstractOrderSummaryBinding extends ViewDataBinding {
    protected StoreDiagnosticsViewModel viewModel;

    protected AbstractOrderSummaryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
