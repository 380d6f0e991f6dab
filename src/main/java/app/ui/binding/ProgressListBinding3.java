/*
 * Binds a SoldOutStoreMenuPresenter to a list screen that has an included progress layout. The
 * presenter's item stream feeds the RecyclerView through a diff list adapter, and its loading flag
 * is forwarded to the included LoadingBinding. Change callbacks and setViewModel set dirty bits
 * under the lock; executeBindings clears them, updates this layout and then runs the included
 * binding. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the included
 * binding, so the two stay in step.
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

import io.reactivex.Observable;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.binding2.ItemLayoutMappers;
import app.storemenu.search.SoldOutStoreMenuPresenter;
import app.ui.bindings.VisibilityUtils;

public class ProgressListBinding3 extends ToolbarBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // One include set for the root at index 0: the view_progress layout lands in bindings slot
        // 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_progress"}, new int[]{2}, new int[]{R.layout.view_progress});
        sViewsWithIds = null;
    }

    private final LoadingBinding progressBinding;
    // Bit 0: loading flag changed, bit 1: view model set, bit 2: full rebind
    private long dirtyFlags = -1;
    private final RecyclerView recyclerView;
    private final FrameLayout container;

    public ProgressListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the loading flag.
        super(bindingComponent, root, 1);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        progressBinding = (LoadingBinding) bindings[2];
        // Registers the included binding as a child of this one.
        setContainedBinding(progressBinding);
        recyclerView = (RecyclerView) bindings[1];
        recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeLoading(ObservableBoolean localLoading, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts. It is checked after the lock is
        // released, because it guards its own flags.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind here also invalidates the included layout, so both are redrawn on the
            // next pass.
            dirtyFlags = 4;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((SoldOutStoreMenuPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SoldOutStoreMenuPresenter viewModel) {
        // The presenter is stored in the inherited content field, which executeBindings reads
        // back.
        content = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SoldOutStoreMenuPresenter viewModel = content;
        Observable viewModels = null;
        long dirty6 = dirtyFlags & 6;
        // Mask 6 is 2 | 4, so an item layout mapper is created only when the model is set or on a
        // full rebind.
        ViewTypeProvider itemProvider = dirty6 != 0 ? ItemLayoutMappers.itemLayoutMapper() : null;
        boolean filterLoading = false;
        ObservableBoolean loadingObservable = null;

        long dirty7 = dirtyFlags & 7;
        // Mask 7 covers every bit, so the loading observable is read and registered again on any
        // change, including one that only set bit 2.
        if (dirty7 != 0) {
            if (dirty6 != 0) {
                if (viewModel != null) {
                    viewModels = viewModel.getViewModels();
                }
            }
            if (viewModel != null) {
                loadingObservable = viewModel.getLoadingObservable();
            }

            // With a null model, null goes into slot 0 and filterLoading stays false, so the
            // progress view is told it is not loading.
            updateRegistration(0, loadingObservable);
            if (loadingObservable != null) {
                filterLoading = loadingObservable.get();
            }
        }

        if (dirty7 != 0) {
            progressBinding.setLoading(filterLoading);
        }
        // Applied only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            VisibilityUtils.setRecyclerOption(this.recyclerView, true);
        }
        // The adapter is rebound only for a new model or a full rebind. For example, flags 1 give
        // dirty6 0 and dirty7 1, so only setLoading runs.
        if (dirty6 != 0) {
            RecyclerViewBindings.bindDiffListAdapter(recyclerView, viewModels, itemProvider);
        }
        // Runs on every pass, even with no local bits set, so pending changes in the included
        // binding are applied here.
        ViewDataBinding.executeBindingsOn(this.progressBinding);
    }
}
