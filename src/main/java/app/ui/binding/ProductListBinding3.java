/*
 * Shows the view model's recent searches in a RecyclerView whose visibility follows the observable
 * hasRecentVisibility flag. The flag is registered in slot 0 and sets bit 0x1 when it changes; a
 * new view model sets 0x2 and a full invalidate sets 0x4. A flag change alone only updates the
 * visibility. A new view model or an invalidation also rebinds the list through
 * RecyclerViewBindings.bindList with the item layout mapper.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.SearchViewModel;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.VisibilityUtils;

@SuppressWarnings("unchecked")
public class ProductListBinding3 extends ProductListBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ProductListBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProductListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the hasRecentVisibility boolean.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * ObservableBoolean also reports set() as field id 0, so the same test applies as for
     * ObservableField.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean loading, int fieldId) {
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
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
        SearchViewModel viewModel = this.viewModel;
        io.reactivex.Observable<List<AttachableViewModel>> viewModelRecentSearches = null;
        // The mapper is needed only when the list is rebound (mask 0x6); on a visibility-only pass
        // it stays null and is not used.
        ViewTypeProvider viewTypeProvider = (dirtyFlags & 0x6L) != 0 ? ItemLayoutMappers.itemLayoutMapper() : null;
        boolean hasRecentVisibility = false;

        if ((dirtyFlags & 0x7L) != 0) {
                ObservableBoolean viewModelHasRecentVisibility = null;

                if (viewModel != null) {
                    // read viewModel.hasRecentVisibility
                    viewModelHasRecentVisibility = viewModel.getHasRecentVisibility();
                }
                // Re-registered on every pass, because mask 0x7 includes the flag's own bit.
                updateRegistration(0, viewModelHasRecentVisibility);


                // A null view model or field leaves hasRecentVisibility false.
                if (viewModelHasRecentVisibility != null) {
                    // read viewModel.hasRecentVisibility.get()
                    hasRecentVisibility = viewModelHasRecentVisibility.get();
                }
            // The searches Observable is fetched only for a new view model or an invalidation; a
            // visibility toggle alone (flags 0x1) skips both this and bindList below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.recentSearches
                viewModelRecentSearches = viewModel.getRecentSearches();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(VisibilityUtils.toVisibility(hasRecentVisibility));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on full invalidation, because enabling the list does not depend on the
            // view model.
            VisibilityUtils.setEnabled(this.mboundView1, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: setting hasRecentVisibility to true gives dirty flags 0x1, so 0x7 matches
            // and the visibility updates, but 0x6 & 0x1 is 0 and the list keeps its earlier
            // binding. With a null view model, bindList gets a null Observable.
            RecyclerViewBindings.bindList(this.mboundView1, viewModelRecentSearches, viewTypeProvider);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasRecentVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
