/*
 * Drives a store list section from a StoreListViewModel: a RecyclerView fed by the model's search
 * view models, plus an image and a text view whose visibility follows the model's EmptyState.
 * setViewModel and the two ObservableBoolean callbacks set dirty bits (0x4 model, 0x1 EmptyState,
 * 0x2 Loading, 0x8 full invalidation), and executeBindings reads only the values those bits cover
 * before writing visibility, list contents and the empty-state text. The list is rebound only when
 * the model changes or everything is invalidated, while EmptyState and Loading changes touch just
 * the views that depend on them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.store.SchedulerProvider;
import app.ui.bindings.VisibilityUtils;
import notifications.StoreListViewModel;

public class MenuSectionBinding2 extends ImageTextBinding6 {

    /**
     * Both lookup tables are null: no included layouts and no extra views located by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout headerLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    private final android.widget.TextView emptyText;

    public MenuSectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views; the private constructor takes index 2 as the base
        // class's image, 0 as the header layout, 1 as the list and 3 as the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuSectionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for EmptyState and slot 1 for Loading, matching the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            );
        this.imageView.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.itemList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.itemList.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[3];
        this.emptyText.setTag(null);
        setRootTag(root);
        // Starts from a full invalidation so the first pass sets visibilities, nested scrolling,
        // the list and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask in executeBindings (0xd, 0xe, 0xc and 0x8), so
                // everything is rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((StoreListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoreListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xc, 0xd and 0xe but not 0x8, so a new model rebinds the list,
            // visibilities and text without reapplying nested scrolling.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration: 0 is EmptyState (bit 0x1), 1 is Loading (bit
        // 0x2); unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onEmptyChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEmptyChanged(ObservableBoolean Empty, int fieldId) {
        // Only fieldId 0 sets the bit and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under lock, so changes raised during this pass schedule a new one
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        StoreListViewModel viewModel = this.viewModel;
        // Only bits 0x4 (model) and 0x8 (full invalidation) concern the list, so an EmptyState or
        // Loading change alone leaves listDirtyFlags at 0; the layout provider below is then left
        // null, since bindList is skipped too.
        long listDirtyFlags = dirtyFlags & 0xcL;
        // field viewType
        ViewTypeProvider viewType = (listDirtyFlags != 0) ? SchedulerProvider.createLayoutProvider() : null;
        // field currentViewModelSearchViewModels
        io.reactivex.Observable currentViewModelSearchViewModels = null;
        // field currentViewModelEmptyState
        ObservableBoolean currentViewModelEmptyState = null;
        // field viewModelEmptyStateGet
        boolean viewModelEmptyStateGet = false;
        // field viewModelEmptyStateNot
        boolean viewModelEmptyStateNot = false;
        // field currentViewModelLoading
        ObservableBoolean currentViewModelLoading = null;
        // field viewModelLoadingGet
        boolean viewModelLoadingGet = false;
        // field currentViewModelUtilsGetString
        String currentViewModelUtilsGetString = null;

        // 0xf covers every bit in use; inside, the list source is read only when listDirtyFlags is
        // set and stays null when there is no model.
        if ((dirtyFlags & 0xfL) != 0) {

                    // read viewModel != null ? viewModel.SearchViewModels : null
                    currentViewModelSearchViewModels = ((listDirtyFlags != 0) && ((viewModel) != (null))) ? viewModel.getSearchViewModels() : null;

            // 0xd = 0x8|0x4|0x1: full invalidation, new model or EmptyState change.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.EmptyState : null
                    currentViewModelEmptyState = ((viewModel) != (null)) ? viewModel.getEmptyState() : null;
                // Re-points slot 0 at the model's current EmptyState (null without a model), so
                // toggling it later comes back through onEmptyChanged.
                updateRegistration(0, currentViewModelEmptyState);


                // Without a model or EmptyState the value stays false and its negation is true, so
                // the list and the two empty views always get opposite inputs.
                if (currentViewModelEmptyState != null) {
                        // read viewModel.EmptyState.get()
                        viewModelEmptyStateGet = currentViewModelEmptyState.get();
                }


                    // read !viewModel.EmptyState.get()
                    viewModelEmptyStateNot = !viewModelEmptyStateGet;
            }
            // 0xe = 0x8|0x4|0x2: full invalidation, new model or Loading change.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.Loading : null
                    currentViewModelLoading = ((viewModel) != (null)) ? viewModel.getLoading() : null;
                // Re-points slot 1 at the model's current Loading boolean, so its changes come
                // back through onLoadingChanged.
                updateRegistration(1, currentViewModelLoading);


                // The Loading value read here also picks the empty text: true selects
                // store_menu_no_items_found, false (including no model) selects
                // store_menu_not_available.
                if (currentViewModelLoading != null) {
                        // read viewModel.Loading.get()
                        viewModelLoadingGet = currentViewModelLoading.get();
                }

                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.Loading.get() ? @string/store_menu_no_items_found : @string/store_menu_not_available
                    currentViewModelUtilsGetString = this.emptyText.getResources().getString(viewModelLoadingGet ? R.string.store_menu_no_items_found : R.string.store_menu_not_available);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // imageView and emptyText follow EmptyState while itemList follows its negation.
            this.imageView.setVisibility(VisibilityUtils.toVisibility(viewModelEmptyStateGet));
            this.itemList.setVisibility(VisibilityUtils.toVisibility(viewModelEmptyStateNot));
            this.emptyText.setVisibility(VisibilityUtils.toVisibility(viewModelEmptyStateGet));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Applied only on full invalidation, since it does not depend on the model.
            VisibilityUtils.setNestedScroll(this.itemList, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Called with a null source when there is no model; the layout provider is recreated
            // on each pass that reaches here.
            RecyclerViewBindings.bindList(this.itemList, currentViewModelSearchViewModels, viewType);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Rewritten whenever Loading or the model changes, using the string resolved from the
            // empty text view's resources.
            TextViewBindingAdapter.setText(this.emptyText, currentViewModelUtilsGetString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.EmptyState
        flag 1 (0x2L): viewModel.Loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.Loading.get() ? @string/store_menu_no_items_found : @string/store_menu_not_available
        flag 5 (0x20L): viewModel.Loading.get() ? @string/store_menu_no_items_found : @string/store_menu_not_available
    flag mapping end*/
}
