/*
 * Binds a list screen to a StoreMenuProductsViewModel. The view model's products Observable goes
 * to a RecyclerView through RecyclerViewBindings.bindList, and its loading flag goes to an
 * included progress binding. Changes set bits in mDirtyFlags: 0x1 for the loading field, 0x2 for a
 * new view model and 0x4 for a full rebind. executeBindings applies only the parts those bits
 * cover and then runs the included binding's own pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.ui.binding2.ItemLayoutMappers;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storemenu.availability.StoreMenuProductsViewModel;
import app.ui.bindings.VisibilityUtils;

public class ProgressRecyclerBinding2 extends FragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    private final FrameLayout mboundView0;
    private final LoadingBinding mBindingProgress;
    private final RecyclerView recycler;
    private          long           mDirtyFlags;

    static
    {
        // Three-slot array: the root is at 0 and the recycler at 1, and view_progress is included
        // into the root at slot 2. No views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_progress"}, new int[]{2}, new int[]{R.layout.view_progress});
        sViewsWithIds = null;
    }

    public ProgressRecyclerBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Local field 0 is the loading ObservableBoolean. A whole-value change, fieldId 0, sets bit
     * 0x1 and returns true so a rebind is scheduled.
     */
    private boolean onChangeLoadingState(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included progress binding may still have work pending even when this binding's own
        // flags are clear.
        if (mBindingProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks and is the only bit that enables the
                // recycler setup, so a full pass rebinds everything.
                mDirtyFlags = 0x4L;
        }
        mBindingProgress.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mBindingProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreMenuProductsViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read both products and loading; notifyPropertyChanged(22)
     * then tells observers, and a rebind is scheduled.
     */
    public void setViewModel(StoreMenuProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // The flags are copied and cleared under the lock so that changes arriving mid-pass
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean loadingState = false;
        io.reactivex.Observable productsList = null;
        ViewTypeProvider viewTypeProvider = null;
        StoreMenuProductsViewModel viewModel = this.mViewModel;
        ObservableBoolean loading = null;
        if ((dirtyFlags & 0x7L) != 0) {

            // Products are fetched only for a new view model or a full rebind. A loading change
            // alone (0x1) leaves productsList null, and the bindList branch below is skipped as
            // well, so the list is not rebound.
            if (((dirtyFlags & 0x6L) != 0) && (viewModel != null)) {
                productsList = viewModel.getProducts();
            }
            // Loading is read whenever any bit is set, so registration slot 0 follows the current
            // view model; with no view model, null is registered and loadingState stays false.
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            updateRegistration(0, loading);

            if(loading != null) {
                loadingState = loading.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Fetched under the same 0x6 condition as the products, so both reach bindList
            // together.
            viewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mBindingProgress.setLoading(loadingState);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Fixed size and nested scrolling are set up only on a full rebind, not on each
            // view-model change.
            VisibilityUtils.setHasFixedSize(this.recycler, true);
            VisibilityUtils.setNestedScroll(this.recycler, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            RecyclerViewBindings.bindList(this.recycler, productsList, viewTypeProvider);
        }
        // Runs the progress binding's pass after setLoading has given it its input.
        executeBindingsOn(this.mBindingProgress);
    }

    private ProgressRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // The 1 is the local field count, which covers the loading slot only.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mBindingProgress = (LoadingBinding) bindings[2];
        // Attaches the progress binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.mBindingProgress);
        this.recycler = (RecyclerView) bindings[1];
        this.recycler.setTag(null);
        setRootTag(root);
        // Schedules the first full pass with bit 0x4.
        invalidateAll();
    }
}
