/*
 * Binds a layout that holds a RecyclerView and an included progress view to a
 * StoreMenuProductsViewModel. The model's product stream feeds a diffing list adapter, and its
 * loading flag drives the progress include. dirtyFlags uses 0x1 for the loading observable, 0x2
 * for a new model and 0x4 for a full rebind; setters and field changes set these bits, and
 * executeBindings consumes them. The included progress binding is invalidated, given the lifecycle
 * owner and executed alongside this binding.
 */
package app.ui.binding;

import app.ui.binding2.ItemLayoutMappers;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import com.valvavan.restaurants.R;
import app.data.model.ViewTypeProvider;
import app.storemenu.availability.StoreMenuProductsViewModel;
import app.ui.bindings.VisibilityUtils;

public class ProgressRecyclerBinding extends FragmentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // The root at slot 0 holds one view_progress include, which is mapped to slot 2 of the
        // 3-slot array. There are no id-only views, so VIEWS_WITH_IDS is null.
        INCLUDES.setIncludes(0, new String[]{"view_progress"}, new int[]{2}, new int[]{
                R.layout.view_progress
        });
        VIEWS_WITH_IDS = null;
    }

    private final FrameLayout rootLayout;

    private final ProgressBinding progressBinding;

    private final RecyclerView recyclerView;

    /**
     * Bit set of bindings that still have to be refreshed; 0x4 marks a full rebind.
     */
    private long dirtyFlags = -1;

    public ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ProgressRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local observable: the loading flag, registered as id 0.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (ProgressBinding) bindings[2];
        setContainedBinding(this.progressBinding);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set. It falls inside both masks 0x7 and 0x6, so the first pass binds
            // loading and products and does the one-time recycler setup.
            dirtyFlags = 0x4L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreMenuProductsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StoreMenuProductsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 re-reads both products and loading, because a new model brings new observables.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressVisible(ObservableBoolean viewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsSnapshot;
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        ViewTypeProvider recyclerViewBindingsCreateViewTypeProvider = null;
        StoreMenuProductsViewModel viewModelvar = mViewModel;
        io.reactivex.Observable products = null;
        ObservableBoolean viewModelProgressVisible = null;
        boolean viewModelProgressVisibleBoolean = false;

        // The loading observable is re-read and re-registered on any bit, but products only on a
        // model or full pass (0x6), since a loading change leaves the stream as it was.
        if ((dirtyFlagsSnapshot & 0x7L) != 0) {

            if ((dirtyFlagsSnapshot & 0x6L) != 0) {

                if (viewModelvar != null) {
                    // read viewModel.products
                    products = viewModelvar.getProducts();
                }
            }
            if (viewModelvar != null) {
                // read viewModel.progressVisible
                viewModelProgressVisible = viewModelvar.getLoading();
            }
            // Passing null when no model is set drops the old registration, so a replaced model's
            // loading flag no longer reaches onFieldChange.
            updateRegistration(0, viewModelProgressVisible);


            if (viewModelProgressVisible != null) {
                // read viewModel.progressVisible.get()
                viewModelProgressVisibleBoolean = viewModelProgressVisible.get();
            }
        }
        if ((dirtyFlagsSnapshot & 0x6L) != 0) {

            // read ItemLayoutMappers.itemLayoutMapper()
            recyclerViewBindingsCreateViewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
        }
        if ((dirtyFlagsSnapshot & 0x7L) != 0) {
            progressBinding.setLoading(viewModelProgressVisibleBoolean);
        }
        if ((dirtyFlagsSnapshot & 0x4L) != 0) {
            // The divider and visibility are applied only on the full rebind, not on model or
            // loading changes.
            RecyclerViewBindings.addDividerDecoration(this.recyclerView, true);
            RecyclerViewBindings.setVisible(this.recyclerView, true);
        }
        if ((dirtyFlagsSnapshot & 0x6L) != 0) {
            // products is null when no model is set, and it is passed through as is to the adapter
            // binding.
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, products, recyclerViewBindingsCreateViewTypeProvider);
        }
        // The include runs after setLoading, so the progress view updates in the same pass.
        executeBindingsOn(progressBinding);
    }

}
