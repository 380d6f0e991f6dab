/*
 * Drives a store menu search section, made up of a results list, an image and a message view, from
 * a StoreMenuSearchViewModel. The view model's loading and empty ObservableBooleans are registered
 * as local slots 0 and 1. Their changes, a new view model or a full invalidate each set a dirty
 * bit. executeBindings then re-reads only the values whose bits are set and updates visibility,
 * the list contents and the message text. The divider and the enabled state are applied only on a
 * full invalidate.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bindings.VisibilityUtils;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.binding2.ItemLayoutMappers;
import app.storemenu.availability.StoreMenuSearchViewModel;

import com.valvavan.restaurants.R;

public class StoreMenuEmptyBinding extends ImageSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final TextView mboundView3;
    /**
     * Bits are 0x1 loading changed, 0x2 empty changed, 0x4 view model replaced and 0x8 full
     * invalidate. Each group in executeBindings tests its own bit together with 0x4 and 0x8, so a
     * new view model or an invalidate refreshes everything.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StoreMenuEmptyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StoreMenuEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the registration slots for loading and empty.
        // bindings[2] becomes the imageView field used below.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]);
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreMenuSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoreMenuSearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading observable and slot 1 the empty observable, matching the
                // updateRegistration calls in executeBindings.
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNoItemsVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        // ObservableBoolean reports a change of its value with field id 0. Any other id is ignored
        // and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoItemsVisible(ObservableBoolean NoItemsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreMenuSearchViewModel viewModel = this.viewModel;
        // These defaults cover a null view model: loading and empty read as false, and the message
        // stays null unless its group runs.
        String noItemsMessage = null;
        io.reactivex.Observable viewModelSearchResults = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelEmptyGet = false;
        boolean listVisible = false;
        if ((dirtyFlags & 0xfL) != 0) {
            // The search results are an Rx Observable that is not registered in any slot, so it is
            // read again only after a new view model or a full invalidate.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelSearchResults = viewModel.getSearchResults();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                } else {
                    loading = null;
                }
                // Registering slot 0 routes later changes of this observable to onFieldChange.
                // Passing null when there is no view model clears the previous registration.
                updateRegistration(0, loading);
                if (loading != null) {
                    viewModelLoadingGet = loading.get();
                }
                // The list is shown exactly when loading is false, so a null view model leaves the
                // list visible and the image hidden.
                listVisible = !viewModelLoadingGet;
            }
            long emptyFlags = dirtyFlags & 0xeL;
            if (emptyFlags != 0) {
                ObservableBoolean empty;
                if (viewModel != null) {
                    empty = viewModel.getEmpty();
                } else {
                    empty = null;
                }
                updateRegistration(1, empty);
                if (empty != null) {
                    viewModelEmptyGet = empty.get();
                }
                if (emptyFlags != 0) {
                    dirtyFlags |= viewModelEmptyGet ? 0x20L : 0x10L;
                }
                // For example, empty true picks store_menu_no_items_found, while empty false,
                // including the null view model case, picks store_menu_not_available.
                noItemsMessage = mboundView3.getResources().getString(viewModelEmptyGet
                        ? R.string.store_menu_no_items_found
                        : R.string.store_menu_not_available);
            }
        }
        long searchResultsFlags = dirtyFlags & 0xcL;
        // The item layout mapper is needed only when the list is rebound, so it is fetched under
        // the same 0xc condition as the search results.
        ViewTypeProvider layoutSelector = searchResultsFlags != 0 ? ItemLayoutMappers.itemLayoutMapper() : null;

        if ((dirtyFlags & 0xdL) != 0) {
            // The image and the message view follow the loading flag, and the list follows its
            // inverse.
            this.imageView.setVisibility(VisibilityUtils.visibleOrGone(viewModelLoadingGet));
            this.mboundView1.setVisibility(VisibilityUtils.visibleOrGone(listVisible));
            this.mboundView3.setVisibility(VisibilityUtils.visibleOrGone(viewModelLoadingGet));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These run only when bit 0x8 is set, which happens on construction or an explicit
            // invalidateAll, never on view model or field changes.
            RecyclerViewBindings.addDividerDecoration(mboundView1, true);
            VisibilityUtils.setEnabled(mboundView1, true);
        }
        if (searchResultsFlags != 0) {
            RecyclerViewBindings.bindList(mboundView1, viewModelSearchResults, layoutSelector);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(mboundView3, noItemsMessage);
        }
    }
}
