/*
 * Shows a stock-out banner for one ProductDetailViewModel. The container is visible only while the
 * item's sold-out observable is true, and its text is the product's name formatted into a string
 * resource. setItem, and changes to the sold-out observable, set bits in mDirtyFlags and request a
 * rebind. executeBindings then updates the visibility, and it updates the text only when the item
 * itself was replaced or all was invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.orders.detail.ProductDetailViewModel;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product;

public class ProductStockoutBinding extends StockoutStateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 sold-out observable, 0x2 new item, 0x4 full invalidation. The field is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id has no binding expression, so it is located through its id at slot
        // 3 and passed to the superclass.
        sViewsWithIds.put(R.id.view7, 3);
    }

    public ProductStockoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProductStockoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the container whose visibility follows the stock-out state, and slot 2 is the
        // text showing the message.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[1], (TextView) bindings[2], (View) bindings[3]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stockoutText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(ProductDetailViewModel item) {
        // Stores the item into the superclass field item. Bit 0x2 is in both masks (0x7 and 0x6),
        // so a new item updates both the visibility and the message.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        if (22 == variableId) {
            setItem((ProductDetailViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Product itemData;
        String stockoutTextResourcesGetString = null;
        boolean itemStockout;
        int containerVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductDetailViewModel item = this.item;
        ObservableBoolean itemStockout1 = null;

        if ((dirtyFlags & 0x7L) != 0L) {
            if (item != null) {
                itemStockout1 = item.isSoldOut2();
            }
            updateRegistration(0, itemStockout1);
            if (itemStockout1 != null) {
                itemStockout = itemStockout1.get();
            } else {
                itemStockout = false;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                if (itemStockout) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // For example, setting sold-out to true gives dirtyFlags 0x1. Then 0x1 & 0x7 is
            // nonzero, so the container becomes VISIBLE, while 0x1 & 0x6 is zero, so the message
            // is not reformatted. A null item or observable counts as not sold out and yields
            // GONE.
            containerVisibility = itemStockout ? View.VISIBLE : View.GONE;
            // The name is read from the item's data and is not observed, so a rename inside the
            // same data shows only after setItem or invalidateAll. A missing item or data passes a
            // null name to getString.
            if ((dirtyFlags & 0x6L) != 0L) {
                if (item != null) {
                    itemData = item.getData();
                } else {
                    itemData = null;
                }
                String itemDataName = null;
                if (itemData != null) {
                    itemDataName = itemData.getName();
                }
                stockoutTextResourcesGetString = this.stockoutText.getResources().getString(R.string.order_management_product_stockout, itemDataName);
            }
        } else {
            containerVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.stockoutText, stockoutTextResourcesGetString);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4, replacing the constructor's -1. 0x4 lies in both masks, so the first
            // pass sets visibility and text.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStockout((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStockout(ObservableBoolean Stockout, int fieldId) {
        // Only fieldId 0 marks the sold-out value as changed; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
