/*
 * Feeds the RecyclerView from the view model's reactive model list through
 * RecyclerViewBindings.bindList, with a view type provider from DataProvider. setViewModel sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears both bits, makes
 * the list visible only on 0x2 and rebinds the list on either bit. No observable field is
 * registered, so onFieldChange never asks for a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;

import app.ui.binding2.DataProvider;
import app.notifications2.NewsViewModel;
/**
 * Binds a FrameLayout that holds one RecyclerView to a NewsViewModel.
 */
public class FrameLayoutRecyclerBinding extends ViewModelBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id. The two slots are the root FrameLayout (0) and the
        // RecyclerView (1), both found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mRoot;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mRecyclerView;
    // runtime
    private long mDirtyFlags = -1L;

    public FrameLayoutRecyclerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FrameLayoutRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields because nothing in the layout is observed.
        super(bindingComponent, root, 0
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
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
            // Bit 0x2 alone satisfies both tests in executeBindings, so a full invalidation makes
            // the list visible and binds it.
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
            setViewModel((NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewsViewModel ViewModel) {
        // Stores the view model first so the rebind that follows reads the new one.
        this.viewModel = ViewModel;
        synchronized(this) {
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
        NewsViewModel viewModel = this.viewModel;

        ViewTypeProvider viewModelViewTypeProvider;
        io.reactivex.Observable<List<AttachableViewModel>> viewModelModels = null;

        // With a null view model the models stay null, but bindList is still called with the new
        // provider.
        if ((dirtyFlags & 0x3L) != 0) {
            viewModelViewTypeProvider = (DataProvider.createViewTypeProvider());
            if (viewModel != null) {
                viewModelModels = viewModel.getModels();
            }
        } else {
            viewModelViewTypeProvider = null;
        }

        // Only a full invalidation touches visibility; a new view model (0x1) only rebinds the
        // list.
        if ((dirtyFlags & 0x2L) != 0) {
            RecyclerViewBindings.setVisible(this.mRecyclerView, true );
        }
        if ((dirtyFlags & 0x3L) != 0) {
            RecyclerViewBindings.bindList(this.mRecyclerView, viewModelModels, viewModelViewTypeProvider);
        }
    }
}
