/*
 * Binds a RecyclerViewModel to a layout whose only bound view is a RecyclerView. setViewModel
 * marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings swaps pendingFlags for zero under
 * the lock. On either bit it builds a view-type resolver from ItemViewTypes and hands the model's
 * items to a diff list adapter; only on the init bit does it also fix the list size. No LiveData
 * is observed, so onFieldChange reports no change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.helpcenter.viewmodel.RecyclerViewModel;
import app.ui.binding2.ItemViewTypes;
import app.ui.bindings.VisibilityUtils;

import io.reactivex.Observable;

import java.util.List;

// ==================================================================================
//                                                                 CLASS RecyclerOnlyBinding
// ==================================================================================
public class RecyclerOnlyBinding extends ActivityBinding {

    private static final ViewDataBinding.IncludedLayouts unusedInfo = null;
    private static final SparseIntArray unusedMap = null;

    private final RecyclerView recyclerView;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    public RecyclerOnlyBinding(DataBindingComponent bindingComponent,
                                          View root) {

        // One slot is mapped, and slot 0 is read as the RecyclerView in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, unusedInfo, unusedMap));
    }

    private RecyclerOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches executeBindings, which makes no
        // updateLiveDataRegistration call.
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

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
            pendingFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z;
        switch (variableId) {
        case 22 :
            // Variable id 22 is the only one handled. The value is cast to RecyclerViewModel, so
            // an object of another type passed with that id throws ClassCastException.
            setViewModel((RecyclerViewModel) value);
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
    public void setViewModel(@Nullable RecyclerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Setting bit 0x1 and requesting a rebind refreshes the list on the next pass, even if
            // the same model is set again.
            pendingFlags |= 0x1L;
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
        RecyclerViewModel viewModel2 = viewModel;

        Observable<List<DataListItem>> viewModelRecyclerItems = null;
        ViewTypeProvider listItemViewTypeProvider = null;

        long dirtyFlags = pendingFlags;
        // Example: after setViewModel alone the flags are 0x1. Then 0x1 & 0x3 is non-zero, so the
        // list is rebound, while 0x1 & 0x2 is 0, so setHasFixedSize is skipped. A null model still
        // reaches bindDiffListAdapter, with null items.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ItemViewTypes.createViewTypeResolver()
                listItemViewTypeProvider = ItemViewTypes.createViewTypeResolver();
                if (viewModel2 != null) {
                    // read viewModel.recyclerItems
                    viewModelRecyclerItems = viewModel2.getItems();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelRecyclerItems, listItemViewTypeProvider);
        }
    }

    // Bit flags of the bindings that still have to be executed.
    private long pendingFlags = -1;
}
