/*
 * Shows the results of a StoreMenuSearchPresenter: a RecyclerView fed from its observeSearchItems
 * stream, plus an image and a text whose visibility follows a products empty flag, with the text's
 * message picked by a toppings empty flag. The two ObservableBoolean flags and the presenter slot
 * each own a dirty bit, and invalidateAll owns a fourth. executeBindings reads only what the set
 * bits need, then pushes visibilities, the list source and the empty text to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storemenu.search.StoreMenuSearchPresenter;
import app.ui.bindings.VisibilityUtils;
import app.ui.binding2.ItemLayoutMappers;

public class StoreMenuBinding4  extends ImageBaseBinding {

    // view attributes
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final RecyclerView menuList;
    private final RelativeLayout emptyContainer;
    private final TextView emptyText;

    // dirty flags
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StoreMenuBinding4(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root RelativeLayout, 1 the list, 2 the image passed to the base
        // class and 3 the empty text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StoreMenuBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed flags, local ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        this.image.setTag(null);
        this.emptyContainer = (RelativeLayout) bindings[0];
        this.emptyContainer.setTag(null);
        this.menuList = (RecyclerView) bindings[1];
        this.menuList.setTag(null);
        this.emptyText = (TextView) bindings[3];
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // Bit 0x8 is in every mask of executeBindings and is the only bit that turns on
        // setHasFixedSize, so a full refresh redoes all view work.
        this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItems((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Handles local id 0, which executeBindings registers from getProductsEmptyState; a fieldId of
     * 0 sets bit 0x1 and asks for a rebind, and any other id is ignored.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean objects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles local id 1, registered from getToppingsEmptyState, with bit 0x2.
     */
    private boolean onChangeItems(androidx.databinding.ObservableBoolean objects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StoreMenuSearchPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies in every read mask, so a new presenter re-reads both flags and the item
            // stream and moves the observers onto its ObservableBooleans.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreMenuSearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        io.reactivex.Observable viewModelObserveSearchItemsSearchItems = null;
        ViewTypeProvider viewModelToppingsEmptyStateViewModelViewTypeProvider = null;
        String viewModelToppingsEmptyStateEmptyTextGetResourcesViewModelGetStringIdR1 = null;
        ObservableBoolean viewModelToppingsEmptyState = null;
        boolean viewModelToppingsEmptyStateGet = false;
        StoreMenuSearchPresenter viewModel = this.viewModel;
        boolean viewModelProductsEmptyStateGet = false;
        boolean viewModelProductsEmptyStateGet_1 = false;
        ObservableBoolean viewModelProductsEmptyState = null;

        // Masks: 0xc is a presenter change or full refresh, 0xd adds the products flag and 0xe
        // adds the toppings flag.
        if ((dirtyFlags & 0xcL) != 0) {
                viewModelToppingsEmptyStateViewModelViewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // The item stream and layout mapper are fetched only on a presenter swap or full
            // refresh, so flag changes never rebind the list source.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel.observeSearchItems()
                viewModelObserveSearchItemsSearchItems = viewModel.observeSearchItems();
            }

            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getProductsEmptyState()
                        viewModelProductsEmptyState = viewModel.getProductsEmptyState();
                    }
                    // With no presenter a null flag is registered, so local id 0 goes unobserved
                    // and the flag keeps its default false.
                    updateRegistration(0, viewModelProductsEmptyState);

                    if (viewModelProductsEmptyState != null) {
                        // read viewModel.getProductsEmptyState().get()
                        viewModelProductsEmptyStateGet_1 = viewModelProductsEmptyState.get();
                    }
                    // read !viewModel.getProductsEmptyState().get()
                    viewModelProductsEmptyStateGet = !viewModelProductsEmptyStateGet_1;
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getToppingsEmptyState()
                        viewModelToppingsEmptyState = viewModel.getToppingsEmptyState();
                    }
                    updateRegistration(1, viewModelToppingsEmptyState);


                    if (viewModelToppingsEmptyState != null) {
                        // read viewModel.getToppingsEmptyState().get()
                        viewModelToppingsEmptyStateGet = viewModelToppingsEmptyState.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelToppingsEmptyStateGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read emptyText.getResources().getString(viewModel.getToppingsEmptyState().get() ? R.string.store_menu_no_items_found : R.string.store_menu_not_available)
                    viewModelToppingsEmptyStateEmptyTextGetResourcesViewModelGetStringIdR1 = emptyText.getResources().getString((viewModelToppingsEmptyStateGet) ? (R.string.store_menu_no_items_found) : (R.string.store_menu_not_available));
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

                // The image and the empty text both follow the products flag while the list gets
                // its negation, so a true flag gives the image toVisibility(true) and the list
                // toVisibility(false).
                this.image.setVisibility(VisibilityUtils.toVisibility(viewModelProductsEmptyStateGet_1));
                this.menuList.setVisibility(VisibilityUtils.toVisibility(viewModelProductsEmptyStateGet));
                this.emptyText.setVisibility(VisibilityUtils.toVisibility(viewModelProductsEmptyStateGet_1));
        }
        if ((dirtyFlags & 0x8L) != 0) {

               // Applied only on a full refresh, which here happens after construction or after an
               // explicit invalidateAll.
               VisibilityUtils.setHasFixedSize(this.menuList, true);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null presenter a null stream is passed here, while the mapper is still
                // created.
                RecyclerViewBindings.bindList(this.menuList, viewModelObserveSearchItemsSearchItems, viewModelToppingsEmptyStateViewModelViewTypeProvider);
        }
        if ((dirtyFlags & 0xeL) != 0) {

                TextViewBindingAdapter.setText(this.emptyText, viewModelToppingsEmptyStateEmptyTextGetResourcesViewModelGetStringIdR1);
        }
    }
}
