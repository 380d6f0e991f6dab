/*
 * Abstract binding base that exposes a recycler view and a title view from its layout, plus a
 * protected StoreSummaryViewModel field. Subclasses supply setViewModel, and the constructor only
 * stores the two views after passing the local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storestatus.StoreSummaryViewModel;

public abstract class OrderViewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleView;
    protected StoreSummaryViewModel viewModel;

    protected OrderViewBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(StoreSummaryViewModel viewModel);

}
