/*
 * Binds a frame holding a RecyclerView and an included progress layout to a CartItemViewModel. The
 * included ProgressBinding is owned by this binding: pending checks, invalidation and the
 * lifecycle owner are passed down to it, and executeBindings ends by running its bindings. In
 * mDirtyFlags, bit 1 marks a change of the loading observable registered under local id 0, bit 2 a
 * new view model and bit 4 a full invalidate. The loading flag reaches the progress view on any of
 * them, while the item stream and layout mapper are rebound only on bits 2 or 4.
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

import app.ui.binding2.ItemLayoutMappers;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storemenu.availability.CartItemViewModel;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

public class ProgressListBinding2 extends ListBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three binding slots: the included view_progress layout sits under the root at index 0
        // and is stored in slot 2, with the RecyclerView in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"view_progress"}, new int[]{2}, new int[]{R.layout.view_progress});
        sViewsWithIds = null;
    }

    private final FrameLayout container;
    private long mDirtyFlags;
    private final ProgressBinding progressBinding;
    private final RecyclerView recyclerView;

    public ProgressListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observable, loading, registered under id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; pending work in the included binding also counts as pending
        // here.
        if (this.progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the progress
        // view.
        this.progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down, so the included binding has the same lifecycle owner as this one.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 != variableId) {
            return false;
        }
        setViewModel((CartItemViewModel) variable);
        return true;
    }

    public void setViewModel(CartItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        io.reactivex.Observable stream = null;
        boolean viewModelLoading = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CartItemViewModel cartItemViewModel = this.mViewModel;
        ViewTypeProvider viewTypeProvider = null;
        ObservableBoolean viewModelLoadingViewModel = null;
        // 7 covers all three bits; 6 = 4 | 2 limits the item work to a full invalidate or a new
        // view model.
        if ((7 & dirtyFlags) != 0) {
            // The stream is fetched only when bit 2 or 4 is set and a view model exists; a
            // loading-only change (bit 1) leaves it null, but the list is not rebound in that case
            // either.
            if (!((dirtyFlags & 6) == 0 || cartItemViewModel == null)) {
                stream = cartItemViewModel.getItems();
            }
            if (cartItemViewModel != null) {
                viewModelLoadingViewModel = cartItemViewModel.getLoading();
            }
            // Runs for every dirty bit, including a loading-only change. It points the id 0
            // subscription at the current loading observable, or clears it when there is none,
            // leaving loading false.
            updateRegistration(0, viewModelLoadingViewModel);
            if (viewModelLoadingViewModel != null) {
                viewModelLoading = viewModelLoadingViewModel.get();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            viewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
        }
        if ((7 & dirtyFlags) != 0) {
            this.progressBinding.setLoading(viewModelLoading);
        }
        if ((4 & dirtyFlags) != 0) {
            // Only on a full invalidate: the list is made visible and given divider decoration,
            // not on every view model change.
            RecyclerViewBindings.setVisible(this.recyclerView, true);
            RecyclerViewBindings.addDividerDecoration(this.recyclerView, true);
        }
        if ((dirtyFlags & 6) != 0) {
            // With no view model, stream is null and bindDiffListAdapter receives that null.
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, stream, viewTypeProvider);
        }
        // Runs last, so the progress layout applies in the same pass the loading value set just
        // above.
        executeBindingsOn(this.progressBinding);
    }
}
