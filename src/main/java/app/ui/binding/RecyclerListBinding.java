/*
 * Binds a FrameLayout with a RecyclerView to the item stream of a NotificationsListViewModel. No
 * observables are registered, so only setItem (bit 1) and invalidateAll (bit 2) mark the binding
 * dirty. executeBindings then rebinds the list with the current stream and a layout mapper from
 * ItemLayoutMappers, and on a full invalidate it also sets the list visible.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemLayoutMappers;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.notifications2.NotificationsListViewModel;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

public class RecyclerListBinding extends BaseFrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final RecyclerView recyclerView;
    private long mDirtyFlags;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots: the container FrameLayout at index 0, passed to the base class, and
        // the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange returns false for
        // every id.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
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
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone triggers both the visibility call and, through mask 3, the list rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is accepted; any other id returns false.
        if (22 != variableId) {
            return false;
        }
        setItem((NotificationsListViewModel) variable);
        return true;
    }

    @Override
    public void setItem(NotificationsListViewModel item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        io.reactivex.Observable<List<AttachableViewModel>> stream = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NotificationsListViewModel notificationsListViewModel = this.mItem;
        ViewTypeProvider viewTypeProvider = null;
        // 3 = 2 | 1, so a new item or a full invalidate fetches a fresh stream and mapper.
        if ((3 & dirtyFlags) != 0) {
            viewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
            if (notificationsListViewModel != null) {
                // A null item leaves stream null, and bindList is still called with that null
                // below.
                stream = notificationsListViewModel.getItemsStream();
            }
        }
        if ((2 & dirtyFlags) != 0) {
            // Only a full invalidate sets visibility; a new item alone does not.
            RecyclerViewBindings.setVisible(this.recyclerView, true);
        }
        if ((dirtyFlags & 3) != 0) {
            RecyclerViewBindings.bindList(this.recyclerView, stream, viewTypeProvider);
        }
    }
}
