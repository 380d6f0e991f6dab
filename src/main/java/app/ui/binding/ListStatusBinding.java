/*
 * Binds a list screen to a SearchViewModel, showing its items in a RecyclerView and switching
 * between the list, an error layout and an empty layout from two ObservableBoolean states. Setters
 * and observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. Each
 * read of an observable re-registers it as local field 0 or 1, so later changes come back through
 * onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.SearchViewModel;
import com.valvavan.restaurants.R;
import io.reactivex.Observable;

import app.ui.bindings.VisibilityUtils;
import app.ui.binding2.LayoutManagerFactory;
public class ListStatusBinding extends SaturationIconBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView_no_items_found, 4);
        sViewsWithIds.put(R.id.imageView_error, 5);
    }

    /**
     * Bits: 0x1 empty state changed, 0x2 error state changed, 0x4 view model replaced, 0x8 full
     * rebind. 0x10 and 0x20 are set only on the local copy inside executeBindings, to record which
     * branch of the error check was taken.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;
    private final RecyclerView mRecyclerView;
    private final RelativeLayout mErrorLayout;
    private final RelativeLayout mEmptyLayout;

    public ListStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            );

        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);

        this.mRecyclerView = (RecyclerView) bindings[1];
        this.mRecyclerView.setTag(null);

        this.mErrorLayout = (RelativeLayout) bindings[2];
        this.mErrorLayout.setTag(null);

        this.mEmptyLayout = (RelativeLayout) bindings[3];
        this.mEmptyLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed, so 0x8 stands alone; every view's mask in
            // executeBindings includes 0x8, so all of them are refreshed.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStateError((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStateEmpty(ObservableBoolean StateEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateError(ObservableBoolean StateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 22 sets the view model; any other id returns false and changes nothing.
        if (22 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        final SearchViewModel viewModel = this.mViewModel;
        long viewModelFlags = dirtyFlags & 0xcL;
        // A new view type provider is built only when the view model or everything changed (mask
        // 0xc), which is also the only case where bindList receives it.
        ViewTypeProvider viewTypeProvider = viewModelFlags != 0 ? LayoutManagerFactory.create() : null;
        boolean recyclerViewVisible = false;
        long stateFlags = dirtyFlags & 0xfL;
        ObservableBoolean stateEmpty;
        boolean stateEmptyGet;
        Observable items;
        boolean stateErrorGet;
        boolean notStateError;

        if (stateFlags != 0) {
            // Mask 0xd covers empty-state, view-model and full changes. An error-only change (0x2)
            // skips reading the empty state here.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    stateEmpty = viewModel.getStateEmpty();
                } else {
                    stateEmpty = null;
                }
                updateRegistration(0, stateEmpty);
                if (stateEmpty != null) {
                    stateEmptyGet = stateEmpty.get();
                } else {
                    stateEmptyGet = false;
                }
            } else {
                stateEmpty = null;
                stateEmptyGet = false;
            }
            items = viewModelFlags != 0 && viewModel != null ? viewModel.getItems() : null;
            ObservableBoolean stateError;
            if (viewModel != null) {
                stateError = viewModel.getStateError();
            } else {
                stateError = null;
            }
            updateRegistration(1, stateError);
            if (stateError != null) {
                stateErrorGet = stateError.get();
            } else {
                stateErrorGet = false;
            }
            notStateError = !stateErrorGet;
            // When there is no error, 0x20 is recorded so the empty state is consulted below; when
            // there is an error, 0x10 is recorded.
            if (stateFlags != 0) {
                if (notStateError) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            stateErrorGet = false;
            notStateError = false;
            items = null;
            stateEmpty = null;
            stateEmptyGet = false;
        }

        // 0x20: no error, so the empty state decides whether the list is shown
        boolean notStateEmpty;
        if ((dirtyFlags & 0x20L) != 0) {
            if (viewModel != null) {
                stateEmpty = viewModel.getStateEmpty();
            }
            updateRegistration(0, stateEmpty);
            if (stateEmpty != null) {
                stateEmptyGet = stateEmpty.get();
            }
            notStateEmpty = !stateEmptyGet;
        } else {
            notStateEmpty = false;
        }
        long visibilityFlags = 0xfL & dirtyFlags;
        // The list shows only with no error and a non-empty state. For example, error false and
        // empty true give notStateError true and notStateEmpty false, so the list is hidden. Any
        // error leaves recyclerViewVisible false.
        if (visibilityFlags != 0 && notStateError) {
            recyclerViewVisible = notStateEmpty;
        }
        if (visibilityFlags != 0) {
            this.mRecyclerView.setVisibility(VisibilityUtils.toVisibility(recyclerViewVisible));
        }
        // Nested scrolling is applied only on a full rebind, after construction or invalidateAll.
        if ((0x8L & dirtyFlags) != 0) {
            VisibilityUtils.setNestedScroll(this.mRecyclerView, true);
        }
        if ((0xcL & dirtyFlags) != 0) {
            RecyclerViewBindings.bindList(this.mRecyclerView, items, viewTypeProvider);
        }
        if ((0xeL & dirtyFlags) != 0) {
            this.mErrorLayout.setVisibility(VisibilityUtils.toVisibility(stateErrorGet));
        }
        // The empty layout follows the raw empty state whatever the error state is, so both
        // layouts can be visible together.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mEmptyLayout.setVisibility(VisibilityUtils.toVisibility(stateEmptyGet));
        }
    }
}
