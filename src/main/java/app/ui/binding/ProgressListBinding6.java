/*
 * Binds a list and an included progress view to a StoreMenuProductsViewModel. The view model's
 * loading observable, local field 0, drives the progress view, while its products stream and a
 * layout mapper feed the RecyclerView's diff adapter. Setting the view model, or a loading change,
 * marks dirtyFlags and requests a rebind. executeBindings applies the changed parts and then runs
 * the child binding's own bindings. Pending state, invalidation and the lifecycle owner are
 * forwarded to the child.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storemenu.search.StoreMenuProductsViewModel;
import app.ui.bindings.VisibilityUtils;
import app.ui.binding2.ItemLayoutMappers;

import com.valvavan.restaurants.R;

public class ProgressListBinding6 extends BaseProgressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot 0, the root, includes view_progress, whose binding goes to slot 2; the list in slot
        // 1 is found by its tag.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"view_progress"},
                new int[]{2}, new int[]{R.layout.view_progress});
        viewIds = null;
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final ProgressBinding progressView;
    @NonNull
    private final RecyclerView recyclerList;

    /**
     * Bits: 0x1 loading changed, 0x2 view model replaced, 0x4 full rebind. Every bit is set until
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ProgressListBinding6(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ProgressListBinding6(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.progressView = (ProgressBinding) bindings[2];
        setContainedBinding(this.progressView);
        this.recyclerList = (RecyclerView) bindings[1];
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local field 0, which is registered as viewModel.loading, sets bit 0x1. Only fieldId 0
     * counts.
     */
    private boolean onChangeLoading(@Nullable final ObservableBoolean observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included progress binding is also asked, so work pending in either one counts.
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too and is rebound through executeBindingsOn.
        progressView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((StoreMenuProductsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final StoreMenuProductsViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final StoreMenuProductsViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelLoading = null;
        io.reactivex.Observable productsStream = null;
        // The list is rebound only for a new view model or a full rebind. A loading change alone,
        // 0x1, leaves it as it is.
        final long listDirtyFlags = dirtyFlags & 0x6L;
        final ViewTypeProvider productLayoutResolver =
                listDirtyFlags != 0L ? ItemLayoutMappers.itemLayoutMapper() : null;
        boolean loading = false;
        // Loading is re-read for any bit, because a new view model brings a new loading field.
        final long loadingDirtyFlags = dirtyFlags & 0x7L;

        if (loadingDirtyFlags != 0L) {
            // read viewModel.productsStream
            productsStream = listDirtyFlags != 0L && viewModel != null ? viewModel.getProductsStream() : null;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // A null field drops the listener, so switching to a null view model stops watching
            // the old one.
            updateRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                loading = viewModelLoading.get();
            }
        }

        if (loadingDirtyFlags != 0L) {
            this.progressView.setLoading(loading);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // The list is made visible only on a full rebind.
            RecyclerViewBindings.setVisible(this.recyclerList, true);
        }
        if (listDirtyFlags != 0L) {
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerList, productsStream, productLayoutResolver);
        }
        // Runs the child's pending bindings after setLoading, so the progress view updates in the
        // same pass.
        executeBindingsOn(this.progressView);
    }
}
