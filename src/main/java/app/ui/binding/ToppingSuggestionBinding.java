/*
 * Binds a topping suggestion card to a ToppingItemViewModel2. An ObservableBoolean from
 * isSelectedVisible() shows or hides the container, and the title shows the
 * order_management_topping_stockout string formatted with the model's topping description. The
 * bits mean 0x1 for a boolean change, 0x2 for a replaced model and 0x4 for a full invalidate.
 * executeBindings() registers the boolean again in slot 0 on any bit, so its changes return
 * through onFieldChange(); the title is rebuilt only when the model or everything changed. The two
 * views mapped by id, slots 3 and 4, get no bindings here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ToppingItemViewModel2;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToppingSuggestionBinding extends CardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.imageView_topping_suggestion, 3);
        VIEWS_WITH_IDS.put(R.id.textView_topping_suggestion_title, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @Override
    public void setViewModel(@Nullable ToppingItemViewModel2 viewModel) {
        this.mViewModel = viewModel;
        // Bit 0x2 marks the view model as changed; the lock guards dirtyFlags against a concurrent
        // executeBindings() swap.
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((ToppingItemViewModel2) variable);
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
        // Read once after the flag swap, so the pass uses one model even if setViewModel() runs
        // concurrently.
        ToppingItemViewModel2 viewModel = this.mViewModel;
        int viewModelShowContainerJavaLangObjectNullViewGONEViewVISIBLE = 0;
        Topping viewModelData = null;
        java.lang.String viewModelDataDescription = null;
        java.lang.String textViewOrdMgmtTopStockOutAppStringOrdMgmtToppingStockoutViewModelDataDesc = null;

        long dirtyFlagsAndBR5 = dirtyFlags & 0x7L;
        if (dirtyFlagsAndBR5 != 0) {


            ObservableBoolean viewModelShowContainer = null;
            boolean viewModelShowContainerGet = false;
            if (viewModel != null) {
                // read viewModel.showContainer
                viewModelShowContainer = viewModel.isSelectedVisible();
            }
            // Slot 0 follows the current model's boolean; passing null when there is no model
            // drops the earlier registration.
            updateRegistration(0, viewModelShowContainer);
            if (viewModelShowContainer != null) {
                viewModelShowContainerGet = viewModelShowContainer.get();
            }
            if (dirtyFlagsAndBR5 != 0) {
                if (viewModelShowContainerGet) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }


            // A false value, or a missing model or boolean, gives GONE; only a true value shows
            // the container.
            viewModelShowContainerJavaLangObjectNullViewGONEViewVISIBLE = (viewModelShowContainerGet) ? View.VISIBLE : View.GONE;
        }
        // Example: toggling the boolean sets 0x1, and 0x1 & 0x6 is zero, so the title text is left
        // as is; only the container visibility, checked against 0x7, changes.
        if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.data
                viewModelData = viewModel.getData();
            }


            if (viewModelData != null) {
                // read viewModel.data.description
                viewModelDataDescription = viewModelData.getDescription();
            }


            // When the model or its data is null, null is passed as the format argument; the
            // string comes from the title view's resources.
            textViewOrdMgmtTopStockOutAppStringOrdMgmtToppingStockoutViewModelDataDesc = title.getResources().getString(R.string.order_management_topping_stockout, viewModelDataDescription);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.container.setVisibility(viewModelShowContainerJavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Guarded by the same 0x6 mask as the computation above; on other passes the local
            // stays null and must not be written to the view.
            TextViewBindingAdapter.setText(this.title, textViewOrdMgmtTopStockOutAppStringOrdMgmtToppingStockoutViewModelDataDesc);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    public ToppingSuggestionBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root, 1 the container, 2 the title, and 3 and 4 the views mapped by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private ToppingSuggestionBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the visibility boolean.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tagged views in slots 0 to 2 have their tags cleared; the id-mapped views in slots 3
        // and 4 are not touched.
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only 0x4 is set here, which still satisfies every check in executeBindings() because each mask
            // includes bit 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStockoutObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStockoutObservable(androidx.databinding.ObservableBoolean Stockout, int fieldId) {
        // Only field id 0, a change of the boolean's value, sets 0x1 and returns true so a rebind
        // is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
