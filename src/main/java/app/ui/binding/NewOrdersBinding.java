/*
 * Shows a count of cooking orders from an OrdersPresenter in a text view, toggles an empty label
 * against the orders RecyclerView, and feeds the presenter's cooking-orders Observable to the list
 * adapter. Changes are kept as bits in one dirty-flag long: 1 for the count LiveData, 2 for a new
 * view model, 4 for a full invalidation. setViewModel, onFieldChange and invalidateAll only set
 * bits and request a rebind; executeBindings later reads and clears them and updates just the
 * views those bits affect.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.OrdersPresenter;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import storestatus.binding.BindingAdapters;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

public class NewOrdersBinding extends TitleDividerBinding {

    private static final IncludedLayouts sIncludes4;
    private static final SparseIntArray sViewsWithIds4;

    static {
        // There are no included layouts; the two views found by id fill slots 4 and 5, which go to
        // the superclass, while slots 0 to 3 are the tagged root, labels and list.
        sIncludes4 = null;
        sViewsWithIds4 = new SparseIntArray();
        sViewsWithIds4.put(R.id.textView_new_orders, 4);
        sViewsWithIds4.put(R.id.view_divider, 5);
    }

    private final RelativeLayout mRootLayout;
    private final TextView emptyText;
    private final TextView countText;
    private final RecyclerView ordersList;
    /**
     * Starts at -1 so every bit is set; the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags5 = -1;

    public NewOrdersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes4, sViewsWithIds4));
    }

    private NewOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[4], (View) bindings[5]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.ordersList = (RecyclerView) bindings[3];
        this.ordersList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for slot 0, which executeBindings registers to the count
     * LiveData; it marks bit 1 so the next pass re-reads the count without refetching the orders
     * stream.
     */
    private boolean onChangeNewOrderCountText(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags5 |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags5 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags5 = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNewOrderCountText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 22 is accepted; any other id returns false and leaves the view model
        // unchanged.
        boolean _boolean = true;
        if (22 != variableId) {
            _boolean = false;
        } else {
            setViewModel((OrdersPresenter) value);
        }
        return _boolean;
    }

    @Override
    public void setViewModel(OrdersPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags5 |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        io.reactivex.Observable cookingOrders = null;
        ViewTypeProvider orderLayoutSelector = null;
        boolean isZero = false;
        boolean hasOrders = false;
        String safe = null;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            j = this.mDirtyFlags5;
            this.mDirtyFlags5 = 0;
        }
        OrdersPresenter ordersPresenter = this.mViewModel;
        if ((6 & j) != 0) {
            orderLayoutSelector = BindingAdapters.orderLayoutSelector();
        }
        if ((7 & j) != 0) {
            // On a count-only change (bit 1) the stream stays null, but the adapter step is then
            // skipped too, so the list keeps its current source.
            cookingOrders = ((j & 6) == 0 || ordersPresenter == null) ? null : ordersPresenter.getCookingOrders();
            LiveData cookingCount = ordersPresenter != null ? ordersPresenter.getCookingCount() : null;
            // Registering slot 0 again on each pass moves the observer to the current presenter's
            // LiveData, or drops it when the presenter is null.
            updateLiveDataRegistration(0, cookingCount);
            if (cookingCount != null) {
                safe = (String) cookingCount.getValue();
            }
            // A null count leaves isZero false, so hasOrders is true; a value of "0" gives isZero
            // true and hasOrders false.
            if (safe != null) {
                isZero = safe.equals("0");
            }
            hasOrders = !isZero;
        }
        if ((7 & j) != 0) {
            // The label and the list swap visibility depending on whether the count is "0".
            this.emptyText.setVisibility(VisibilityUtils.toVisibility(isZero));
            TextViewBindingAdapter.setText(this.countText, safe);
            this.ordersList.setVisibility(VisibilityUtils.toVisibility(hasOrders));
        }
        // Runs only after invalidateAll, not on count or view model updates.
        if ((4 & j) != 0) {
            VisibilityUtils.setEnabled(this.ordersList, true);
        }
        if ((6 & j) != 0) {
            RecyclerViewBindings.bindDiffListAdapter(this.ordersList, cookingOrders, orderLayoutSelector);
        }
    }
}
