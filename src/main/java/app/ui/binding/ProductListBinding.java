/*
 * Binds an OrdersPresenter to a layout with an empty-state text and a RecyclerView. When the
 * presenter's new-orders count equals "0", emptyText gets toVisibility(true) and the list
 * toVisibility(false); otherwise the two are reversed. The presenter's recycler items feed a diff
 * list adapter. setItem and the LiveData observer in slot 0 mark bits in pendingFlags, and
 * executeBindings takes and clears them under the lock, then updates only the views whose bits
 * were set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.home.OrdersPresenter;
import app.ui.binding2.OrderViewTypes;
import app.ui.bindings.VisibilityUtils;

import io.reactivex.Observable;

import java.util.List;

// ==================================================================================
//                                                               CLASS ProductListBinding
// ==================================================================================
public class ProductListBinding extends SimpleItemBinding {

    private static final ViewDataBinding.IncludedLayouts unusedInfo = null;
    private static final SparseIntArray unusedMap = null;

    private final RelativeLayout container;
    private final TextView emptyText;
    private final RecyclerView recyclerView;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    public ProductListBinding(DataBindingComponent bindingComponent,
                                          View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, unusedInfo, unusedMap));
    }

    private ProductListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because exactly one LiveData (slot 0) is observed. The two nulls are
        // passed for the two views the superclass constructor takes.
        super(bindingComponent, root, 1, null, null);
        this.container = (RelativeLayout) bindings[0];
        // Each setTag(null) clears the tag mapBindings used to locate the view, once the view is
        // held in a field.
        this.container.setTag(null);
        this.emptyText = (TextView) bindings[1];
        this.emptyText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Slot 0 must match updateLiveDataRegistration(0, ...) in executeBindings().
            return onVisibleTextChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleTextChanged(MutableLiveData<String> visibleText, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes ViewDataBinding schedule a
        // rebind. Any other id returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the init bit. It falls inside both the 0x6 and 0x7 masks, so it refreshes the
            // list and visibilities, and it is the only bit that runs setHasFixedSize.
            pendingFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z;
        // Only variable id 22 is accepted and routed to setItem. Any other id returns false, so
        // the caller knows it was not handled here.
        switch (variableId) {
        case 22 :
            setItem((OrdersPresenter) value);
            z = true;
            break;
        default:
            z = false;
        }
        if (z) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setItem(@Nullable OrdersPresenter item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 marks the presenter as replaced, so the next pass re-reads both the count
            // LiveData and the recycler items from the new object.
            pendingFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        OrdersPresenter item4 = item;

        Observable<List<DataListItem>> itemRecyclerItems = null;
        // 0x6 (new item or init) rebinds the list, and 0x7 (also a count change) recomputes
        // visibilities. Example: a count change alone gives flags 0x1, so 0x1 & 0x6 is 0 and the
        // adapter is left alone while the two visibilities update.
        long dirtyFlags_1 = pendingFlags & 0x6L;
        ViewTypeProvider listItemViewTypeProvider = dirtyFlags_1 != 0 ? OrderViewTypes.createViewTypeResolver() : null;
        boolean itemNewOrdersCountEquals = false;
        boolean itemNewOrdersCountNotEquals;

        long dirtyFlags_0 = pendingFlags & 0x7L;
        if (dirtyFlags_0 != 0) {
            LiveData<String> itemNewOrdersCount2 = null;
            if (item4 != null) {
                // read item.newOrdersCount
                itemNewOrdersCount2 = item4.getNewOrdersCount();
            }
            // Re-pointing slot 0 at the current presenter's LiveData moves the observer when the
            // presenter changes. With a null presenter it passes null, and no LiveData is
            // observed.
            updateLiveDataRegistration(0, itemNewOrdersCount2);

            String itemNewOrdersCount = null;
            if (itemNewOrdersCount2 != null) {
                // read item.newOrdersCount.value
                itemNewOrdersCount = itemNewOrdersCount2.getValue();
            }
            // A null presenter, LiveData or value keeps equals false. In that case emptyText
            // receives toVisibility(false) and recyclerView toVisibility(true).
            if (itemNewOrdersCount != null) {
                itemNewOrdersCountEquals = itemNewOrdersCount.equals("0");
            }
            itemNewOrdersCountNotEquals = !itemNewOrdersCountEquals;

            if (dirtyFlags_1 != 0 && item4 != null) {
                // read item.recyclerItems
                itemRecyclerItems = item4.getRecyclerItems();
            }
        } else {
            itemNewOrdersCountNotEquals = false;
        }
        if ((dirtyFlags_0) != 0) {

            this.emptyText.setVisibility(VisibilityUtils.toVisibility(itemNewOrdersCountEquals));
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(itemNewOrdersCountNotEquals));
        }
        if ((pendingFlags & 0x4L) != 0) {

            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
        }
        if (dirtyFlags_1 != 0) {

            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, itemRecyclerItems, listItemViewTypeProvider);
        }
    }

    // Bit flags of the bindings that still have to be executed.
    private long pendingFlags = -1;
}
