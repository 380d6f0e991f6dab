/*
 * Binds a store-menu product list with an included progress view to StoreMenuProductsViewModel.
 * The products stream fills the RecyclerView through a diff adapter, and the view model's loading
 * flag is handed to the included LoadingBinding. The child binding is kept in step with this one:
 * invalidation, the pending-work check, the lifecycle owner and execution are all forwarded to it.
 * Bits in dirtyFlags (0x1 loading changed, 0x2 new view model, 0x4 full invalidation) decide which
 * parts executeBindings redoes.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.VisibilityUtils;

public class ProgressListBinding5 extends BaseProgressListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIds;

    static {
        // The root at index 0 includes view_progress, whose binding lands in slot 2 of the mapped
        // array. There are no id-only views, so viewIds is null.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"view_progress"}, new int[]{2}, new int[]{com.valvavan.restaurants.R.layout.view_progress});
        viewIds = null;
    }

    private final android.widget.FrameLayout container;
    private final LoadingBinding progressIndicator;

    private final androidx.recyclerview.widget.RecyclerView itemList;

    private long dirtyFlags = -1L;

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so the included layout observes with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        progressIndicator.setLifecycleOwner(lifecycleOwner);
    }

    public ProgressListBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ProgressListBinding5(DataBindingComponent bindingComponent, View root, Object[] arrayObject) {
        super(bindingComponent, root, 1);
        this.container = (android.widget.FrameLayout) arrayObject[0];
        this.container.setTag(null);
        this.progressIndicator = (LoadingBinding) arrayObject[2];
        // setContainedBinding registers progressIndicator as a child of this binding; the
        // RecyclerView then takes slot 1.
        setContainedBinding(this.progressIndicator);
        this.itemList = (androidx.recyclerview.widget.RecyclerView) arrayObject[1];
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full invalidation redraws the progress view entirely
        // and not only its loading flag.
        progressIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here, so a caller that checks this
        // binding also sees the child's state.
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and it goes to setViewModel; any other id returns
        // false.
        if (22 == variableId) {
            setViewModel((app.storemenu.search.StoreMenuProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        // fieldId 0 signals a whole-value change of the loading flag and marks bit 0x1; other ids
        // return false and request nothing.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(app.storemenu.search.StoreMenuProductsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 falls in both the 0x7 and 0x6 masks, so a new view model rebinds both the
            // loading flag and the products stream.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so changes during the pass start
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.storemenu.search.StoreMenuProductsViewModel ViewModel = viewModel;
        androidx.databinding.ObservableBoolean Loading = null;
        io.reactivex.Observable viewModelProductsStream = null;
        // The item-layout provider is fetched only when the stream is rebound, that is on 0x6 (new
        // view model or full invalidation).
        ViewTypeProvider viewModelProductsStreamViewTypeProvider = (dirtyFlags & 0x6L) != 0 ? ItemLayoutMappers.itemLayoutMapper() : null;
        boolean loadingGet = false;

        // Unlike the stream, the loading field is read and registered again on any of the three
        // bits, including a plain loading change (0x1).
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0 && ViewModel != null) {
                // read ViewModel.getProductsStream()
                viewModelProductsStream = ViewModel.getProductsStream();
            }

            if (ViewModel != null) {
                // read ViewModel.getLoading()
                Loading = ViewModel.getLoading();
            }
            // A null Loading unregisters slot 0, so the old model's flag stops marking this
            // binding dirty, and loadingGet then stays false.
            updateRegistration(0, Loading);


            if (Loading != null) {
                // read ViewModel.getLoading().get()
                loadingGet = Loading.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressIndicator.setLoading(loadingGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Applied only on full invalidation (0x4), not on view-model or loading changes.
            RecyclerViewBindings.addDividerDecoration(this.itemList, true);
            RecyclerViewBindings.setVisible(this.itemList, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: a loading change alone (0x1) skips this block, so the adapter keeps its
            // current stream.
            RecyclerViewBindings.bindDiffListAdapter(this.itemList, viewModelProductsStream, viewModelProductsStreamViewTypeProvider);
        }
        // The child's pending bindings run after setLoading, so the value just handed over is
        // applied in this same pass.
        executeBindingsOn(progressIndicator);
    }
}
