/*
 * Binds an OrderQrItemViewModel to an order row: four observable fields of the view model feed the
 * summary label, the total label, a delivery-code text view and the summary row's visibility, and
 * two click paths call back into the view model. Each source owns one bit in mDirtyFlags.
 * setViewModel, invalidateAll and the per-field change handlers set bits and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and touches only the views
 * whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import app.home.OrderQrItemViewModel;
import app.ui.binding2.OrderDetailBindings;
import app.data.model.RecyclerViewBindings;
import app.ui.bindings.VisibilityUtils;

public class OrderItemBinding2 extends OrderSummaryBindingBase implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag, mapped to their slot in the array
     * built by mapBindings; slots 6 to 8 supply the two image views and the divider passed to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView5, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.view_divider3, 8);
    }

    // views
    private final ConstraintLayout mboundView0;
    /**
     * Slot 5 of the bindings array receives the delivery-code text and is not among the views
     * handed to the superclass.
     */
    private final TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    /**
     * One bit per source, as listed in the flag mapping at the end of the class; starting at all
     * ones marks everything dirty until the first pass, and invalidateAll in the constructor
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public OrderItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills an array of 9 views: tagged views land at their tag
        // index and the ids in sViewsWithIds land at slots 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding tracks, matching localFieldId 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[8]
                );
        // Clears the binding tags left in the layout once the views have been mapped.
        this.summaryRow.setTag(null);
        this.totalRow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.summaryLabel.setTag(null);
        this.totalLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 1);
        // mCallback2 is a ClickHandler given this binding and source id 1; it is created before
        // the first full pass, which installs it on totalRow.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 is in every mask used in executeBindings
                // (0x30, 0x31, 0x32, 0x34, 0x38 and 0x20 itself), so this single bit rebinds every
                // view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set while executeBindings is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the id this binding uses for its view model, the same one reported by
        // notifyPropertyChanged in setViewModel; any other id returns false, and a value of the
        // wrong type throws ClassCastException from the cast.
        if (22 == variableId) {
                setViewModel((OrderQrItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(OrderQrItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask except 0x20 alone, so a new view model re-reads and
            // re-registers all four fields and refreshes the summary row's click action, but
            // leaves the totalRow listener as it is.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the order
        // id text, 1 the confirmation code text, 2 the store name text and 3 the
        // has-confirmation-code flag. Each handler below sets the bit for its slot (0x1, 0x2, 0x4,
        // 0x8) regardless of its name.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLiveData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOrderIdLiveData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStatusLiveData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSelectedLiveData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.databinding.ObservableField<java.lang.String> TitleLiveData, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other field id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderIdLiveData(androidx.databinding.ObservableField<java.lang.String> OrderIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusLiveData(androidx.databinding.ObservableField<java.lang.String> StatusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedLiveData(androidx.databinding.ObservableBoolean SelectedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final OrderQrItemViewModel viewModel = mViewModel;
        boolean viewModelSelectedGet = false;
        java.lang.String viewModelOrderIdText;
        java.lang.String viewModelStatusGet;
        java.lang.String viewModelDeliveryCodeGet;
        ClickAction viewModelAction;

        // expressions
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: after setViewModel the flags are 0x10, and 0x10 & 0x31 is nonzero, so the
            // order id is re-read. A later change to only the confirmation code gives 0x2, which
            // skips this block; the null text is then never used, because the summaryLabel update
            // checks the same mask.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<java.lang.String> viewModelOrderId;
                if (viewModel != null) {
                    viewModelOrderId = viewModel.getOrderIdText();
                } else {
                    viewModelOrderId = null;
                }
                // Registering on slot 0 replaces whatever was observed there before, so the
                // previous view model's field stops triggering rebinds; with no view model, null
                // is registered and the label is formatted with a null argument.
                updateRegistration(0, viewModelOrderId);
                java.lang.String viewModelOrderIdGet = viewModelOrderId != null ? viewModelOrderId.get() : null;
                // The order id is inserted into the order_item_order_id string resource, resolved
                // through summaryLabel's resources.
                viewModelOrderIdText = this.summaryLabel.getResources().getString(R.string.order_item_order_id, viewModelOrderIdGet);
            } else {
                viewModelOrderIdText = null;
            }
            // The action is not observed: it is read only when the view model is set or everything
            // is invalidated (mask 0x30).
            viewModelAction = (dirtyFlags & 0x30L) != 0 && viewModel != null ? viewModel.getQrClickCommand() : null;
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<java.lang.String> viewModelDeliveryCode;
                if (viewModel != null) {
                    viewModelDeliveryCode = viewModel.getConfirmationCodeText();
                } else {
                    viewModelDeliveryCode = null;
                }
                updateRegistration(1, viewModelDeliveryCode);
                if (viewModelDeliveryCode != null) {
                    viewModelDeliveryCodeGet = viewModelDeliveryCode.get();
                } else {
                    viewModelDeliveryCodeGet = null;
                }
            } else {
                viewModelDeliveryCodeGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<java.lang.String> viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getStoreNameText();
                } else {
                    viewModelStatus = null;
                }
                updateRegistration(2, viewModelStatus);
                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                } else {
                    viewModelStatusGet = null;
                }
            } else {
                viewModelStatusGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.getHasConfirmationCode();
                } else {
                    viewModelSelected = null;
                }
                // With no view model or no flag object, viewModelSelectedGet stays false, and that
                // is what the summaryRow visibility receives.
                updateRegistration(3, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
            }
        } else {
            viewModelDeliveryCodeGet = null;
            viewModelOrderIdText = null;
            viewModelAction = null;
            viewModelStatusGet = null;
        }
        // end expressions

        // methods
        if ((dirtyFlags & 0x30L) != 0) {
            // The summary row's click listener is rebuilt from the current action whenever the
            // view model changes.
            this.summaryRow.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelAction));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.summaryRow.setVisibility(VisibilityUtils.toVisibility(viewModelSelectedGet));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on full invalidation, as done in the constructor. mCallback2 leads to
            // onClick, which reads mViewModel at click time, so the listener needs no replacing
            // when the view model changes.
            this.totalRow.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            OrderDetailBindings.setDeliveryCodeText(this.mboundView5, viewModelDeliveryCodeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Each setter runs only when one of its inputs is dirty, so an unrelated field change
            // leaves these labels untouched.
            TextViewBindingAdapter.setText(this.summaryLabel, viewModelOrderIdText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.totalLabel, viewModelStatusGet);
        }
        // end methods
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read at click time and sourceId is ignored; a click with no view model
        // set does nothing.
        final  OrderQrItemViewModel viewModel = mViewModel;
        final  boolean viewModelExists = viewModel != null;
        if (viewModelExists) {
            viewModel.onOrderClicked();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.getOrderIdText()
        flag 1 (0x2L): viewModel.getConfirmationCodeText()
        flag 2 (0x4L): viewModel.getStoreNameText()
        flag 3 (0x8L): viewModel.getHasConfirmationCode()
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
