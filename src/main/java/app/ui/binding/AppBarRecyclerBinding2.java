/*
 * Binds a layout holding an app bar, a toolbar and a RecyclerView to a RecyclerViewModel supplied
 * as variable 22. Two dirty bits drive the work: 0x1 is set when the presenter is assigned and 0x2
 * when everything is invalidated. executeBindings takes a snapshot of the bits under the lock and
 * then clears them. It turns on fixed size only on a full invalidation. When either bit is set, it
 * rebinds the list adapter with the presenter's item stream and a fresh view-type resolver.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;

import java.util.List;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;

import app.ui.bindings.VisibilityUtils;
import app.helpcenter.viewmodel.RecyclerViewModel;
import app.ui.binding2.ItemViewTypes;
public class AppBarRecyclerBinding2  extends AppBarBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the app bar and toolbar view ids to binding slots 2 and 3, which the private
     * constructor reads back out of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout root;
    private final RecyclerView recyclerView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public AppBarRecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 holds the root, 1 the RecyclerView, and 2 and 3 the id-mapped app bar and
        // toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // Assigns rather than ORs, so any pending 0x1 bit is replaced by 0x2, and the next
            // pass runs both the fixed-size step and the adapter bind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
    // Only variable id 22 is accepted; any other id returns false so the caller knows it was not
    // handled.
    if (22 == variableId) {
            setPresenter((RecyclerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(RecyclerViewModel Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Marks the presenter bit under the same lock that executeBindings uses, then
            // schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and clearing them in one locked step means a setter that runs
            // during this pass sets its bit again and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerViewModel presenter = this.presenter;
        io.reactivex.Observable<List<DataListItem>> dataListItems = null;
        ViewTypeProvider viewTypeProvider = null;

        // Either bit triggers this. For example, after setPresenter alone the flags are 1, so the
        // items and the resolver are recomputed but setHasFixedSize at the 0x2 check is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                viewTypeProvider = ItemViewTypes.createViewTypeResolver();

                if (presenter != null) {
                    dataListItems = presenter.getItems();
                } else {
                    // With no presenter, a null stream is passed to bindDiffListAdapter.
                    dataListItems = null;
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on full invalidation, because fixed size is a one-time setup of the
            // RecyclerView.
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, dataListItems, viewTypeProvider);
        }
    }

    private AppBarRecyclerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (Toolbar) bindings[3]
            );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view during inflation.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings applies every binding.
        invalidateAll();
    }

}
