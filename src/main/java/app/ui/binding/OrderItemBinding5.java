/*
 * Binds an OrderProgressViewModel to a card that shows a formatted order-id title and responds to
 * taps. The order-id observable and setViewModel set bits in dirtyFlags and request a rebind.
 * executeBindings takes those bits under the lock, reformats the title on any change and rebuilds
 * the card's click listener only when the view model is set or everything is invalidated. The
 * progress bar and the other two text views are held but not bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.home.OrderProgressViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valvavan.restaurants.R;

public class OrderItemBinding5 extends ProgressTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_rejected_order_description, 2);
        sViewsWithIds.put(R.id.minutes_progressBar, 3);
        sViewsWithIds.put(R.id.textView_rejected_order_text, 4);
    }

    private final CardView cardView;
    /**
     * Bits: 0x1 order-id observable changed, 0x2 new view model, 0x4 full refresh; guarded by
     * synchronized(this).
     */
    private long dirtyFlags = -1;

    public OrderItemBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, is used for the order id. bindings[1] becomes the title, and
        // slots 2 to 4, mapped by id in sViewsWithIds, are passed on unbound.
        super(bindingComponent, root, 1,
                (android.widget.ProgressBar) bindings[3],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[4]);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks that executeBindings uses, 0x7 and 0x6, so it refreshes both
            // the title and the click listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int msgId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrderId((ObservableField<String>) object, msgId);
        }
        return false;
    }

    private boolean onChangeOrderId(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderProgressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OrderProgressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final OrderProgressViewModel viewModel = this.mViewModel;

        ObservableField<String> orderId = null;
        ClickAction clickAction = null;
        String stringFormatTitleViewGetResourcesGetStringOrderItemOrderIdOrderIdG = null;
        String orderIdGet = null;

        // Example: when only the order id changes, dirtyFlags is 0x1. Since 0x1 & 0x7 is nonzero,
        // the title is reformatted; since 0x1 & 0x6 is zero, the click listener stays. A null view
        // model or null id still formats the string, with null as its argument.
        if ((dirtyFlags & 0x7L) != 0) {
            orderId = viewModel != null ? viewModel.getOrderId() : null;
            updateRegistration(0, orderId);
            orderIdGet = orderId != null ? orderId.get() : null;
            // The id is filled into a format string resource, so the whole title is rebuilt
            // whenever the id changes.
            stringFormatTitleViewGetResourcesGetStringOrderItemOrderIdOrderIdG = this.titleView.getResources().getString(R.string.order_item_order_id, orderIdGet);
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    clickAction = viewModel.getClickAction();
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The listener is rebuilt from the view model's current action; with no view model, a
            // null action is passed.
            this.cardView.setOnClickListener(RecyclerViewBindings.createClickListener(clickAction));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, stringFormatTitleViewGetResourcesGetStringOrderItemOrderIdOrderIdG);
        }
    }
}
