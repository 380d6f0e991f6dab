/*
 * Binds an order item layout: a card whose click runs the view model's ClickAction, and a text
 * view showing the order id formatted through the order_item_order_id string. setOrder,
 * setVariable and changes to the observed order-id field each set a bit in mDirtyFlags and ask for
 * a rebind. executeBindings then takes and clears those bits and updates only the views they
 * touch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ClickAction;
import app.home.OrderItemViewModel3;
import app.data.model.RecyclerViewBindings;

public class OrderItemBinding6 extends ViewModelBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * Bit 1 means the order-id field changed, bit 2 means a new order view model was set, and bit
     * 4 means everything must be rebound.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public OrderItemBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * mapBindings found two views, and one local field slot is reserved for the observed order-id
     * field.
     */
    private OrderItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the -1 start value with the full-rebind bit, so the first pass sets both the
        // text and the click listener.
        invalidateAll();
    }

    private boolean onChangeOrderId(ObservableField<String> orderId, int fieldId) {
        // Only a whole-field change (fieldId 0) marks the text dirty; other property ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeOrderId((ObservableField<String>) observable, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted; any other id returns false so the caller can
        // tell the value was not applied.
        if (22 == variableId) {
            setOrder((OrderItemViewModel3) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(@Nullable OrderItemViewModel3 Order) {
        this.viewModel = Order;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String stringBuilderOrderIdAndroidContentResOrder_item_order_id;
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderItemViewModel3 viewModel = this.viewModel;
        ClickAction action = null;
        // Example: after setOrder the flags are 2, so 7&2 and 6&2 are both non-zero and both the
        // text and the listener are refreshed; if only the order-id field changed, the flags are
        // 1, the text is redone, and the listener, guarded by mask 6, is left as it was.
        if ((7 & dirtyFlags) != 0) {
            ObservableField<String> orderIdField = viewModel != null ? viewModel.getOrderIdText() : null;
            // Re-registers slot 0 on the current field so its later changes reach onFieldChange;
            // with a null view model the slot is cleared.
            updateRegistration(0, orderIdField);
            String orderId = orderIdField != null ? orderIdField.get() : null;
            stringBuilderOrderIdAndroidContentResOrder_item_order_id = this.mboundView1.getResources().getString(R.string.order_item_order_id, new Object[]{orderId});
            if (!((dirtyFlags & 6) == 0 || viewModel == null)) {
                action = viewModel.getClickAction();
            }
        } else {
            stringBuilderOrderIdAndroidContentResOrder_item_order_id = null;
        }
        if ((dirtyFlags & 6) != 0) {
            this.mboundView0.setOnClickListener(RecyclerViewBindings.createClickListener(action));
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, stringBuilderOrderIdAndroidContentResOrder_item_order_id);
        }
    }
}
