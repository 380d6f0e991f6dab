/*
 * Binds an orders header layout to an OrdersPresenter: a count text, a title shown only when there
 * are no new orders, and a RecyclerView of order items. State lives in mDirtyFlags, where 0x1
 * marks a change of the observed new-orders LiveData, 0x2 a new presenter and 0x4 a full rebind
 * requested by invalidateAll. setItem and LiveData callbacks arriving through onFieldChange only
 * set bits and request a rebind. executeBindings later snapshots the bits and updates just the
 * views those bits touch.
 */
package app.ui.binding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import storestatus.binding.BindingAdapters;

public class OrdersHeaderBinding extends SimpleItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids are stored under indexes 4 and 5 of the bindings array and handed to the
     * superclass; indexes 0 to 3 are views without ids that this class keeps.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView_new_orders, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
    }

    private final android.widget.RelativeLayout rootLayout;
    private final androidx.recyclerview.widget.RecyclerView ordersList;
    private final android.widget.TextView titleView3;
    private final android.widget.TextView subtitleView;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to the
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    public OrdersHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the six views under root into an array that the private constructor
        // reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OrdersHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (android.view.View) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView3 = (android.widget.TextView) bindings[1];
        this.titleView3.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.ordersList = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.ordersList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted; any other id returns false so the caller knows
        // it was ignored.
        if (22 == variableId) {
            setItem((app.home.OrdersPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(app.home.OrdersPresenter Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 makes the next pass refetch both the count LiveData and the order stream;
        // notifyPropertyChanged lets observers of this binding see the new item.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the count as dirty; returning true makes the base class schedule a
     * rebind, while any other field id is ignored.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are read and cleared together under the lock, so a change arriving during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.home.OrdersPresenter item = this.item;
        java.lang.String titleValue = null;
        long itemDirtyFlags = dirtyFlags & 0x6L;
        // The layout selector is only needed when the adapter is rebound, which happens for a new
        // item or a full rebind (mask 0x6).
        ViewTypeProvider orderLayoutSelector = itemDirtyFlags != 0 ? BindingAdapters.orderLayoutSelector() : null;
        boolean noNewOrders = false;
        long countDirtyFlags = dirtyFlags & 0x7L;
        boolean recyclerVisible;
        io.reactivex.Observable orderItemsObservable;
        if (countDirtyFlags != 0) {
            LiveData title;
            if (item != null) {
                title = item.getNewOrdersCount();
            } else {
                title = null;
            }
            // Re-registering on each count-related pass swaps the observed LiveData when the
            // presenter changes and drops the old one when item is null.
            updateLiveDataRegistration(0, title);
            if (title != null) {
                titleValue = (java.lang.String) title.getValue();
            } else {
                titleValue = null;
            }
            if (titleValue != null) {
                // Example: a value of "0" gives noNewOrders true, so the title gets
                // toVisibility(true) and the list toVisibility(false); "3" or a null value leave
                // noNewOrders false and reverse both.
                noNewOrders = titleValue.equals("0");
            }
            recyclerVisible = !noNewOrders;
            // When only the count changed (dirty bits 0x1), the observable stays null and the
            // adapter call below is skipped, so the existing list is not rebound.
            orderItemsObservable = itemDirtyFlags != 0 && item != null ? item.getOrderItems() : null;
        } else {
            orderItemsObservable = null;
            recyclerVisible = false;
        }
        if (countDirtyFlags != 0) {
            this.titleView3.setVisibility(VisibilityUtils.toVisibility(noNewOrders));
            TextViewBindingAdapter.setText(this.subtitleView, titleValue);
            this.ordersList.setVisibility(VisibilityUtils.toVisibility(recyclerVisible));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Fixed size is applied only on the full rebind, bit 0x4, since it never depends on
            // the presenter.
            VisibilityUtils.setHasFixedSize(this.ordersList, true);
        }
        if (itemDirtyFlags != 0) {
            RecyclerViewBindings.bindDiffListAdapter(this.ordersList, orderItemsObservable, orderLayoutSelector);
        }
    }

}
