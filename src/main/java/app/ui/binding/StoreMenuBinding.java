/*
 * Binds a StoreListViewModel to a store menu screen. A RecyclerView is fed by the model's search
 * view models, while an icon and an empty-state text have visibility that follows the model's
 * empty state; the list gets the opposite value. Two observables are watched: local field 0 is
 * getEmptyState() and local field 1 is getLoading(). dirtyFlags holds bit 1 for field 0, bit 2 for
 * field 1, bit 4 for a new model and bit 8 for a full invalidation. executeBindings applies each
 * group of views only when its mask overlaps the cleared snapshot.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import notifications.StoreListViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.store.SchedulerProvider;
import app.ui.bindings.VisibilityUtils;

public class StoreMenuBinding extends AbstractOrderDetailsIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final RecyclerView list;
    private long dirtyFlags = -1L;

    public StoreMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StoreMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // localFieldCount is 2, one for each watched ObservableBoolean, and bindings[2] is handed
        // up as the inherited iconImage.
        super(bindingComponent, root, 2, (ImageView) bindings[2]);

        this.iconImage.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.list = (RecyclerView) bindings[1];
        this.list.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Receives changes of local field 1, the observable from getLoading(). fieldId 0 sets bit 2,
     * which only masks 14 and 15 contain, so just the empty text is recomputed.
     */
    private boolean onChangeViewModelItems(ObservableBoolean viewModelItems, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Receives changes of local field 0, the observable from getEmptyState(). Bit 1 is contained
     * only in masks 13 and 15, so only the three visibilities are recomputed.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask executeBindings tests (15, 12, 13, 14 and 8), so this single
            // value rebinds everything.
            dirtyFlags = 8L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 22 is rejected with false.
        if (22 == variableId) {
            setViewModel((StoreListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoreListViewModel ViewModel) {
        // Bit 4 appears in masks 12, 13 and 14. A new model therefore rebinds the list source,
        // both observables and the empty text, but not the one-time list setup.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String getResourcesGetStringLoading = null;
        boolean loadingIEmptyList = false;
        io.reactivex.Observable searchViewModels = null;
        ViewTypeProvider layoutProvider = null;
        StoreListViewModel viewModel = this.viewModel;
        boolean loadingIEmptyListViewEmpty = false;
        if ((dirtyFlags & 15) != 0) {
            // Under mask 12 (new model or full invalidation), a fresh layout provider is created
            // and the list source is re-read; a null model leaves the source null.
            if ((dirtyFlags & 12) != 0) {
                layoutProvider = SchedulerProvider.createLayoutProvider();
                searchViewModels = null;
                if (viewModel != null) {
                    searchViewModels = viewModel.getSearchViewModels();
                }
            }
            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean observableBooleanLoading = null;
                if (viewModel != null) {
                    observableBooleanLoading = viewModel.getEmptyState();
                }
                // Registering on every qualifying pass moves the listener to the current model's
                // observable, or removes it when the model is null.
                updateRegistration(0, observableBooleanLoading);

                // Example: an empty state of true gives the icon and empty text toVisibility(true)
                // and the list toVisibility(false). A missing observable counts as false, which
                // reverses these.
                loadingIEmptyList = observableBooleanLoading != null ? observableBooleanLoading.get() : false;
                loadingIEmptyListViewEmpty = !loadingIEmptyList;
            }
            if ((dirtyFlags & 14) != 0) {

                ObservableBoolean observableBooleanItems = null;
                if (viewModel != null) {
                    observableBooleanItems = viewModel.getLoading();
                }
                updateRegistration(1, observableBooleanItems);

                boolean loadingIEmptyItems = observableBooleanItems != null ? observableBooleanItems.get() : false;
                if ((dirtyFlags & 14) != 0) {
                    if (loadingIEmptyItems) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                // When getLoading() is true the text is store_menu_no_items_found; when it is
                // false or the observable is missing, the text is store_menu_not_available.
                getResourcesGetStringLoading = this.emptyText.getResources().getString(
                        loadingIEmptyItems ? R.string.store_menu_no_items_found : R.string.store_menu_not_available);
            }
        }

        if ((dirtyFlags & 13) != 0) {
            this.iconImage.setVisibility(VisibilityUtils.toVisibility(loadingIEmptyList));
            this.list.setVisibility(VisibilityUtils.toVisibility(loadingIEmptyListViewEmpty));
            this.emptyText.setVisibility(VisibilityUtils.toVisibility(loadingIEmptyList));
        }

        // List setup runs only on a full invalidation.
        if ((dirtyFlags & 8) != 0) {
            VisibilityUtils.configureList(this.list, true);
        }

        if ((dirtyFlags & 12) != 0) {
            RecyclerViewBindings.bindList(this.list, searchViewModels, layoutProvider);
        }

        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, getResourcesGetStringLoading);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
