/*
 * Binds an OrdersPresenter to the finished-orders list. The count LiveData fills the count text
 * and decides whether the new-orders text or the RecyclerView is shown. The finished-orders
 * Observable feeds the RecyclerView through a diff list adapter. The count is the only observed
 * field; setModel and invalidateAll set their own bits, and executeBindings snapshots and clears
 * the bits under the lock before applying only the parts whose masks are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.home.OrdersPresenter;
import com.valvavan.restaurants.R;
import io.reactivex.Observable;
import storestatus.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

public class OrderNewOrdersBinding extends OrderNewOrdersBindingBase {
    /**
     * No included layouts, so mapBindings is given null.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-only views: textView_new_orders in slot 4 and view_divider in slot 5, both passed to the
     * base constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout container;
    private final RecyclerView ordersRecycler;
    private final TextView textNewOrders;
    private final TextView textOrderId;
    /**
     * Bits: 1 count changed, 2 model replaced, 4 full rebind.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_new_orders, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
    }

    public OrderNewOrdersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrderNewOrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the count LiveData in slot 0.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (View) bindings[5]
        );
        this.dirtyFlags = -1L;
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.textNewOrders = (TextView) bindings[1];
        this.textNewOrders.setTag(null);
        this.textOrderId = (TextView) bindings[2];
        this.textOrderId.setTag(null);
        this.ordersRecycler = (RecyclerView) bindings[3];
        this.ordersRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeOrdersCount(MutableLiveData<String> OrdersCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is part of every mask that executeBindings tests (4, 6 and 7), so assigning it
            // covers every step.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other slot returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeOrdersCount((MutableLiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable id 22 is the model
        if (22 == variableId) {
            setModel((OrdersPresenter) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setModel(OrdersPresenter model) {
        this.mModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        OrdersPresenter model;
        boolean ordersCountLengthEquals0;
        boolean booleanValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Observable modelFinishedOrders = null;
        model = this.mModel;
        String ordersCountGetValue = null;
        // 6 means model replaced or full rebind. Only then are the layout selector and the
        // finished-orders Observable fetched and rebound; a count change alone (bit 1) skips them.
        long j = dirtyFlags & 6;
        ViewTypeProvider oRDER_TYPE_PROVIDER = null;
        if (j != 0) {
            oRDER_TYPE_PROVIDER = BindingAdapters.orderLayoutSelector();
        }
        if ((dirtyFlags & 7) != 0) {
            // Equivalent to j != 0 and model != null.
            if (!(j == 0 || model == null)) {
                modelFinishedOrders = model.getFinishedOrders();
            }
            LiveData<String> modelOrdersCount = null;
            if (model != null) {
                modelOrdersCount = model.getFinishedOrdersCount();
            }
            // Re-registering on each pass moves the observer to the current model's LiveData, or
            // drops it when model is null.
            updateLiveDataRegistration(0, modelOrdersCount);
            if (modelOrdersCount != null) {
                ordersCountGetValue = modelOrdersCount.getValue();
            }
            // Example: a count of "0" gives booleanValue true and ordersCountLengthEquals0 false;
            // "3" or a null count gives the opposite pair.
            if (ordersCountGetValue == null) {
                booleanValue = false;
            } else {
                booleanValue = ordersCountGetValue.equals("0");
            }
            ordersCountLengthEquals0 = !booleanValue;
        } else {
            ordersCountLengthEquals0 = false;
            booleanValue = false;
        }
        if ((dirtyFlags & 7) != 0) {
            // textNewOrders gets booleanValue and the recycler gets its negation, so whether the
            // count equals "0" picks which of the two is shown.
            this.textNewOrders.setVisibility(VisibilityUtils.toVisibility(booleanValue));
            TextViewBindingAdapter.setText(this.textOrderId, ordersCountGetValue);
            this.ordersRecycler.setVisibility(VisibilityUtils.toVisibility(ordersCountLengthEquals0));
        }
        if ((dirtyFlags & 4) != 0) {
            // Applied only on a full rebind, since it depends on no model value.
            VisibilityUtils.setHasFixedSize(this.ordersRecycler, true);
        }
        if (j != 0) {
            // This call still runs with a null Observable when model is null.
            RecyclerViewBindings.bindDiffListAdapter(this.ordersRecycler, modelFinishedOrders, oRDER_TYPE_PROVIDER);
        }
    }
}
