/*
 * Binds a layout with an app bar, a toolbar and a RecyclerView to a RecyclerViewModel presenter.
 * The presenter's reactive item list goes to RecyclerViewBindings.bindDiffListAdapter together
 * with a view type resolver from ItemViewTypes. setPresenter sets dirty bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings reads and clears the bits, shows the list only on a full
 * invalidation and rebinds the list on either bit. No observable is registered, so only a new
 * presenter or an invalidation causes work.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import java.util.List;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;

import app.helpcenter.viewmodel.RecyclerViewModel;
import app.ui.binding2.ItemViewTypes;
public class AppBarRecyclerBinding extends AppBarBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // app_bar and toolbar go to slots 2 and 3; slots 0 and 1 are the root and the
        // RecyclerView, both found by tag.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    // runtime
    private long mDirtyFlags = -1L;

    public AppBarRecyclerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppBarRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 by itself satisfies both tests in executeBindings, because 0x3 includes it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            // Casts without a check, so a value of another type under id 22 throws
            // ClassCastException.
            setPresenter((RecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable RecyclerViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebind the adapter with the new presenter's item list.
            mDirtyFlags |= 0x1L;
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
        // Reads the field once so the whole pass uses the same presenter.
        RecyclerViewModel presenter = this.presenter;
        io.reactivex.Observable<List<DataListItem>> presenterItemList = null;
        ViewTypeProvider presenterViewTypeResolver;

        // A new resolver is created on each pass that rebinds the list. With a null presenter the
        // list argument passed on stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            presenterViewTypeResolver = (ItemViewTypes.createViewTypeResolver());
            if (presenter != null) {
                presenterItemList = (presenter.getItemList());
            }
        } else {
            presenterViewTypeResolver = null;
        }
        // Visibility is set only on a full invalidation; a presenter change alone (0x1) leaves it
        // as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewBindings.setVisible(this.mRecyclerView, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBindings.bindDiffListAdapter(this.mRecyclerView, presenterItemList, presenterViewTypeResolver);
        }
    }
}
