/*
 * Binds an OrderManagementViewModel2 to an order-management layout of twenty-one mapped views,
 * four of which are nested bindings. Observable fields read from the view model are registered in
 * numbered slots; their changes reach onFieldChange and set bits of mDirtyFlags, setViewModel adds
 * bit 128 and invalidateAll resets the flags to 256. executeBindings snapshots and clears the
 * bits, fetches only the values whose masks they hit, and pushes them into the order-id text, the
 * recycler list and the nested bindings. It then runs each nested binding's pending work. Four
 * click listeners carry ids 1 to 4, which onClick maps to view-model actions.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemLayoutMappers;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.OrderConfirmationViewModel;
import app.options.OrderManagementViewModel2;
import app.options.PriceViewModel;
import app.orders.SaturationCountdown;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import com.valvavan.restaurants.R;
import io.reactivex.Observable;

import java.util.List;

public class OrderManagementBinding extends AbstractMenuBinding implements ClickHandler.ClickListener {

    /**
     * Lists the four includes inflated inside view 1; it is filled once in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps ids of expression-free views to array indices 12 to 20 so mapBindings still collects
     * them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    private final ConstraintLayout mLayoutOne;
    private final ConstraintLayout mLayoutTwo;
    /**
     * Nested binding at index 11, from the view_progress include, which receives the loading-state
     * flag.
     */
    private final LoadingBinding mIncludeCta;
    private final RecyclerView mRecyclerView;
    /**
     * The id in each ClickHandler selects its onClick branch: 1 opens support from the top
     * text-button row, 2 closes the dialog from image four, 3 runs the main action from image
     * three, and 4 runs the secondary action from image two.
     */
    private final View.OnClickListener mOnClickListener1;
    private final View.OnClickListener mOnClickListener2;
    private final View.OnClickListener mOnClickListener3;
    private final View.OnClickListener mOnClickListener4;

    /**
     * Bits 1 to 64 stand for observable slots 0 to 6, 128 for a new view model and 256 for a full
     * rebind; the constructor's invalidateAll overwrites the -1 start value.
     */
    private long mDirtyFlags = -1L;

    /**
     * Slot 4 is typed as the PromoCardBinding2 include. Only property id 0 sets its bit 16 and
     * returns true; other ids return false, and the same holds for every handler here.
     */
    private boolean onChangeSummary(PromoCardBinding2 input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is typed as the SubtotalSectionBinding include and marks bit 4.
     */
    private boolean onChangeTotals(SubtotalSectionBinding input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is typed as the TextBaseBinding include and marks bit 32.
     */
    private boolean onChangeFooter(TextBaseBinding input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered to getDialogState; its bit 8 passes the confirmation model to
     * valueTextLayout.
     */
    private boolean onChangeOrderItems(ObservableField<OrderConfirmationViewModel> input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is registered to getLoadingState; its bit 64 updates the progress include.
     */
    private boolean onChangeProcessing(ObservableBoolean input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered to getOrderDetailState; its bit 2 passes the price model to
     * footerLayout.
     */
    private boolean onChangeOrderStatus(ObservableField<PriceViewModel> input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is registered to getOrderTitle; its bit 1 re-formats the order-id text.
     */
    private boolean onChangeOrderId(ObservableField<String> input, int v) {
        if (v == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public OrderManagementBinding(DataBindingComponent v, View r) {
        // Builds a 21-entry array: tagged views, the four includes inside view 1 at 8 to 11, and
        // nine id-only views at 12 to 20.
        this(v, r, mapBindings(v, r, 21, INCLUDES, VIEWS_WITH_IDS));
    }

    private OrderManagementBinding(DataBindingComponent v, View r, Object[] bindings) {
        // 7 matches the slot ids 0 to 6 handled in onFieldChange. Two of the superclass's
        // parameters receive null, and the rest take mapped views by index.
        super(v, r, 7, null, (ImageView) bindings[13], (ImageView) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4], (ConstraintLayout) bindings[16], (PromoCardBinding2) bindings[8], (SubtotalSectionBinding) bindings[9], (LinearLayout) bindings[3], (TextBaseBinding) bindings[10], null, (TextView) bindings[17], (TextView) bindings[14], (TextView) bindings[2], (TextView) bindings[19], (TextView) bindings[12], (TextView) bindings[15], (View) bindings[18], (View) bindings[20]);
        imageViewImageTwo.setTag(null);
        imageViewImageThree.setTag(null);
        imageViewImageFour.setTag(null);
        // Contained registration ties headerLayout, footerLayout, valueTextLayout and mIncludeCta
        // to this binding, matching the forwarding in hasPendingBindings, invalidateAll and
        // setLifecycleOwner.
        setContainedBinding(headerLayout);
        setContainedBinding(footerLayout);
        linearLayoutTopTextButtons.setTag(null);
        mLayoutOne = (ConstraintLayout) bindings[0];
        mLayoutOne.setTag(null);
        mLayoutTwo = (ConstraintLayout) bindings[1];
        mLayoutTwo.setTag(null);
        mIncludeCta = (LoadingBinding) bindings[11];
        setContainedBinding(mIncludeCta);
        mRecyclerView = (RecyclerView) bindings[7];
        mRecyclerView.setTag(null);
        setContainedBinding(valueTextLayout);
        textViewPrice.setTag(null);
        setRootTag(r);
        mOnClickListener1 = new ClickHandler(this, 3);
        mOnClickListener2 = new ClickHandler(this, 1);
        mOnClickListener3 = new ClickHandler(this, 4);
        mOnClickListener4 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then each nested binding in turn; the first
        // one with pending work ends the check with true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (valueTextLayout.hasPendingBindings()) {
            return true;
        }
        if (mIncludeCta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses assignment rather than OR. Every mask in executeBindings includes 256, so this
            // single bit re-reads every value, re-attaches the listeners and re-writes every view.
            mDirtyFlags = 256L;
        }
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        valueTextLayout.invalidateAll();
        mIncludeCta.invalidateAll();
        requestRebind();
    }

    // Routes a change of a registered observable to the handler that marks its dirty bit.
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i == 0) {
            return onChangeOrderId((ObservableField) obj, i2);
        }
        if (i == 1) {
            return onChangeOrderStatus((ObservableField) obj, i2);
        }
        if (i == 2) {
            return onChangeTotals((SubtotalSectionBinding) obj, i2);
        }
        if (i == 3) {
            return onChangeOrderItems((ObservableField) obj, i2);
        }
        if (i == 4) {
            return onChangeSummary((PromoCardBinding2) obj, i2);
        }
        if (i == 5) {
            return onChangeFooter((TextBaseBinding) obj, i2);
        }
        if (i != 6) {
            return false;
        }
        return onChangeProcessing((ObservableBoolean) obj, i2);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        valueTextLayout.setLifecycleOwner(lifecycleOwner);
        mIncludeCta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 22, the id that setViewModel announces, is accepted; other ids return
        // false, and an object of the wrong type fails the cast.
        if (22 != i) {
            return false;
        }
        setViewModel((OrderManagementViewModel2) obj);
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        // A null view model turns every click into a no-op, and ids outside 1 to 4 are ignored.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4 && this.mViewModel != null) {
                        this.mViewModel.onSecondaryActionClicked();
                    }
                } else if (this.mViewModel != null) {
                    this.mViewModel.onActionClicked();
                }
            } else if (this.mViewModel != null) {
                this.mViewModel.closeDialog();
            }
        } else if (this.mViewModel != null) {
            this.mViewModel.openSupport();
        }
    }

    public void setViewModel(OrderManagementViewModel2 viewModel) {
        // Bit 128 appears in every mask except the lone 256 check, so replacing the view model
        // re-reads all values and re-registers every observed field.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        ViewTypeProvider viewTypeProvider;
        String string;
        synchronized (this) {
            // Snapshot and reset happen under the lock; changes that arrive mid-pass set new bits
            // and schedule another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderManagementViewModel2 orderManagementViewModel2 = this.mViewModel;
        // streamFlags keeps bits 128 and 256. The item mapper, timer manager and list stream are
        // fetched only when the view model changes or on a full rebind, and none of them is
        // registered for change tracking.
        long streamFlags = j & 384;
        if (streamFlags != 0) {
            viewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
        } else {
            viewTypeProvider = null;
        }
        SaturationCountdown ordersTimerManager;
        Observable<List<AttachableViewModel>> orderViewModels;
        PriceViewModel priceViewModel;
        OrderConfirmationViewModel orderConfirmation;
        boolean isLoading;
        // 459 is the union of every mask used below, made of bits 1, 2, 8, 64, 128 and 256. If
        // none is set, every local stays null or false.
        if ((j & 459) != 0) {
            if ((j & 385) != 0) {
                ObservableField<String> orderTitle = orderManagementViewModel2 != null ? orderManagementViewModel2.getOrderTitle() : null;
                updateRegistration(0, orderTitle);
                String id = orderTitle != null ? orderTitle.get() : null;
                // Formats order_detail_order_id with the current title. When the field or view
                // model is absent, null is passed as the format argument.
                string = this.textViewPrice.getResources().getString(R.string.order_detail_order_id, id);
            } else {
                string = null;
            }
            // Both values come from the view model without registration, so a change in them alone
            // triggers no rebind.
            if (streamFlags != 0 && orderManagementViewModel2 != null) {
                ordersTimerManager = orderManagementViewModel2.getOrdersTimerManager();
                orderViewModels = orderManagementViewModel2.getOrderViewModels();
            } else {
                ordersTimerManager = null;
                orderViewModels = null;
            }
            if ((j & 386) != 0) {
                ObservableField<PriceViewModel> orderStatus = orderManagementViewModel2 != null ? orderManagementViewModel2.getOrderDetailState() : null;
                updateRegistration(1, orderStatus);
                priceViewModel = orderStatus != null ? orderStatus.get() : null;
            } else {
                priceViewModel = null;
            }
            if ((j & 392) != 0) {
                ObservableField<OrderConfirmationViewModel> dialogState = orderManagementViewModel2 != null ? orderManagementViewModel2.getDialogState() : null;
                updateRegistration(3, dialogState);
                orderConfirmation = dialogState != null ? dialogState.get() : null;
            } else {
                orderConfirmation = null;
            }
            if ((j & 448) != 0) {
                // A missing view model or field yields false, which the progress include receives
                // as not loading.
                ObservableBoolean loadingState = orderManagementViewModel2 != null ? orderManagementViewModel2.getLoadingState() : null;
                updateRegistration(6, loadingState);
                isLoading = loadingState != null ? loadingState.get() : false;
            } else {
                isLoading = false;
            }
        } else {
            isLoading = false;
            string = null;
            ordersTimerManager = null;
            orderConfirmation = null;
            orderViewModels = null;
            priceViewModel = null;
        }
        // One-time setup, done only on a full rebind.
        if ((j & 256) != 0) {
            this.imageViewImageTwo.setOnClickListener(this.mOnClickListener3);
            this.imageViewImageThree.setOnClickListener(this.mOnClickListener1);
            this.imageViewImageFour.setOnClickListener(this.mOnClickListener4);
            // The header's selected state is fixed to false once per full rebind and tied to no
            // view-model value.
            headerLayout.setSelectedState(false);
            linearLayoutTopTextButtons.setOnClickListener(this.mOnClickListener2);
            RecyclerViewBindings.setVisible(this.mRecyclerView, true);
            // The call is guarded so it runs only on API 21 and above, where View gained
            // nested-scrolling support.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mRecyclerView.setNestedScrollingEnabled(false);
            }
        }
        // The timer manager and the list are rebound together whenever the view model is replaced
        // or everything is invalidated.
        if (streamFlags != 0) {
            headerLayout.setItemModel(ordersTimerManager);
            RecyclerViewBindings.bindList(this.mRecyclerView, orderViewModels, viewTypeProvider);
        }
        if ((j & 386) != 0) {
            footerLayout.setViewModel(priceViewModel);
        }
        if ((j & 448) != 0) {
            mIncludeCta.setLoading(isLoading);
        }
        if ((j & 392) != 0) {
            valueTextLayout.setViewModel(orderConfirmation);
        }
        if ((j & 385) != 0) {
            // Mask 385 ties this text to bit 1 from the title slot, besides the view-model and
            // full-rebind bits.
            TextViewBindingAdapter.setText(this.textViewPrice, string);
        }
        // Nested bindings run after this binding's writes, so the values just handed to them are
        // bound in the same pass.
        ViewDataBinding.executeBindingsOn(this.headerLayout);
        ViewDataBinding.executeBindingsOn(this.footerLayout);
        ViewDataBinding.executeBindingsOn(this.valueTextLayout);
        ViewDataBinding.executeBindingsOn(this.mIncludeCta);
    }

    static {
        // Holds 21 entries, matching the constructor's array size; view 1 contains all four
        // includes, mapped to indices 8 to 11.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES = includes;
        includes.setIncludes(1, new String[]{"layout_editing_order", "order_subtotal_price", "order_management_bottom_cta_summary", "view_progress"}, new int[]{8, 9, 10, 11}, new int[]{R.layout.layout_editing_order, R.layout.order_subtotal_price, R.layout.order_management_bottom_cta_summary, R.layout.view_progress});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Views with ids but no expressions, at indices 12 to 20; the array still hands them to
        // the superclass constructor.
        sparseIntArray.put(R.id.textView_summary_title, 12);
        sparseIntArray.put(R.id.imageView_chat_button, 13);
        sparseIntArray.put(R.id.textView_chat_button, 14);
        sparseIntArray.put(R.id.textView_title, 15);
        sparseIntArray.put(R.id.layout_add_product, 16);
        sparseIntArray.put(R.id.textView_add_product, 17);
        sparseIntArray.put(R.id.view_divider1, 18);
        sparseIntArray.put(R.id.textView_summary_text_footer, 19);
        sparseIntArray.put(R.id.view_divider2, 20);
    }
}
