/*
 * Binds a list screen to a SoldOutStoreMenuPresenter supplied as variable 22 and stored in the
 * inherited content field. The screen also has an included progress layout held as a child
 * LoadingBinding. Three dirty bits drive rebinding: 0x1 means the observed loading flag flipped,
 * 0x2 means the presenter was set, and 0x4 means everything was invalidated. Pending checks,
 * invalidation and the lifecycle owner are forwarded to the child binding. Each pass pushes the
 * loading state into the child and ends by executing the child's own bindings. The divider, fixed
 * size and diff adapter are bound only on the presenter and invalidation bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storemenu.search.SoldOutStoreMenuPresenter;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.VisibilityUtils;

public class ProgressListBinding4   extends ToolbarBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the root (slot 0) contains the view_progress include, which mapBindings
        // places as a binding object in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"view_progress"},
            new int[] {2},
            new int[] { R.layout.view_progress});
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    private final LinearLayout root;
    private final LoadingBinding progress;
    private final RecyclerView recyclerView;

    public ProgressListBinding4(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the RecyclerView, 2 the included progress
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressListBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved for the loading ObservableBoolean.
        super(bindingComponent, root, 1
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Slot 2 already holds a binding object, not a view. Registering it as a contained binding
        // ties it to this binding as its child.
        this.progress = (LoadingBinding) bindings[2];
        setContainedBinding(this.progress);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        // Only field id 0 marks bit 0x1 and returns true; any other id is ignored.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with unapplied changes also counts as pending here.
        if (progress.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4 and invalidates the child too, so both are fully rebound on the
            // next pass.
            mDirtyFlags = 4;
        }

        progress.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any lifecycle-aware observing it does
        // follows this screen.
        progress.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
    if (22 == variableId) {
            setViewModel((SoldOutStoreMenuPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SoldOutStoreMenuPresenter ViewModel) {
        // The presenter goes into the inherited content field, which executeBindings reads.
        this.content = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contentLoadingGet = false;
        SoldOutStoreMenuPresenter content = this.content;
        ObservableBoolean loading = null;
        io.reactivex.Observable viewModels = null;
        // Built only when the adapter will be rebound, which is on bit 0x2 or 0x4.
        ViewTypeProvider viewTypeProvider = ((dirtyFlags & 0x6L) != 0) ? ItemLayoutMappers.itemLayoutMapper() : null;

        if ((dirtyFlags & 0x7L) != 0) {

                // A change of the loading flag alone (flags 1) skips this fetch and leaves the
                // adapter untouched.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (content != null) {
                        viewModels = content.getViewModels();
                    } else {
                        viewModels = null;
                    }
                }
                if (content != null) {
                    loading = content.getLoadingObservable();
                } else {
                    loading = null;
                }
            // Watches the presenter's current ObservableBoolean in slot 0. Its changes arrive in
            // onFieldChange and set bit 0x1.
            updateRegistration(0, loading);


                if (loading != null) {
                    // A null presenter or a null observable gives false, so the progress child
                    // receives setLoading(false).
                    contentLoadingGet = loading.get();
                } else {
                    contentLoadingGet = false;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progress.setLoading(contentLoadingGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The divider decoration and fixed size are applied once per full invalidation, not
            // when the presenter changes.
            RecyclerViewBindings.addDividerDecoration(this.recyclerView, true);
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModels, viewTypeProvider);
        }
        // Runs after setLoading, so the child applies the new loading value within this same pass.
        executeBindingsOn(this.progress);
    }

}
