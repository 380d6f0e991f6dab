/*
 * Binds an order-management screen to an OrderManagementViewModel. It fills in the order-id text
 * and the product RecyclerView, feeds values into four included child bindings, and routes four
 * click targets to view-model actions. The view model's observable fields sit in slots 0, 1, 3 and
 * 6 and set bits 0x1, 0x2, 0x8 and 0x40. setViewModel sets 0x80, and invalidateAll sets 0x100 and
 * also invalidates every child. executeBindings takes and clears the bits, re-reads only the
 * values whose masks match, pushes them into views and children, and then runs each child's
 * pending bindings in the same pass.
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

import com.valvavan.restaurants.R;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.binding2.AdapterFactory;
import io.reactivex.Observable;
import app.options.OrderConfirmationViewModel;
import app.options.OrderManagementViewModel;
import app.options.PriceViewModel;
import app.orders.SaturationCountdown;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.VisibilityUtils;

public class OrderDetailBinding12 extends AbstractMenuBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout layoutTop;
    private final ConstraintLayout layoutBottom;
    private OrderManagementViewModel viewModel;
    private final ProgressBinding includeProgress;
    private final RecyclerView recyclerItems;
    // click listeners
    private final View.OnClickListener editOrderListener;
    private final View.OnClickListener chatClickListener;
    private final View.OnClickListener summaryClickListener;
    private final View.OnClickListener cancelClickListener;
    // runtime
    private long mDirtyFlags = -1;

    static {
        // The size 20 equals the number of bound view indices; index 1 (the bottom
        // ConstraintLayout) holds four included layouts, placed at indices 8 to 11 in the bindings
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(
                1, new String[]{"layout_editing_order", "order_subtotal_price", "order_management_bottom_cta_summary", "view_progress"},
                new int[]{8, 9, 10, 11},
                new int[]{R.layout.layout_editing_order, R.layout.order_subtotal_price, R.layout.order_management_bottom_cta_summary, R.layout.view_progress});
        // Views that have ids but no expressions are mapped to indices 12 to 19 so that the base
        // class still receives references to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_summary_title, 12);
        sViewsWithIds.put(R.id.imageView_chat_button, 13);
        sViewsWithIds.put(R.id.textView_title, 14);
        sViewsWithIds.put(R.id.layout_add_product, 15);
        sViewsWithIds.put(R.id.textView_add_product, 16);
        sViewsWithIds.put(R.id.view_divider1, 17);
        sViewsWithIds.put(R.id.textView_summary_text_footer, 18);
        sViewsWithIds.put(R.id.view_divider2, 19);
    }

    public OrderDetailBinding12(DataBindingComponent bindingComponent, View root) {
        // The 20 must match the IncludedLayouts size; indices 0 to 19 are all read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the observable slot count (0 to 6, matching onFieldChange). Three base-class
        // arguments are passed as null.
        super(bindingComponent, root, 7
                , null
                , (ImageView) bindings[13]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[15]
                , (PromoCardBinding2) bindings[8]
                , (SubtotalSectionBinding) bindings[9]
                , (LinearLayout) bindings[3]
                , (TextBaseBinding) bindings[10]
                , null
                , (TextView) bindings[16]
                , null
                , (TextView) bindings[2]
                , (TextView) bindings[18]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (View) bindings[17]
                , (View) bindings[19]
        );
        // Each tagged view has its lookup tag cleared once its reference is stored.
        this.imageViewImageTwo.setTag(null);
        this.imageViewImageThree.setTag(null);
        this.imageViewImageFour.setTag(null);
        // Registers the included binding as a child of this one, which it must be before
        // setLifecycleOwner and executeBindingsOn can reach it.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        this.linearLayoutTopTextButtons.setTag(null);
        // Index 0 is the root ConstraintLayout.
        this.layoutTop = (ConstraintLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutBottom = (ConstraintLayout) bindings[1];
        this.layoutBottom.setTag(null);
        // The progress include at index 11 is kept as a private field because the base class does
        // not receive it.
        this.includeProgress = (ProgressBinding) bindings[11];
        setContainedBinding(this.includeProgress);
        this.recyclerItems = (RecyclerView) bindings[7];
        this.recyclerItems.setTag(null);
        setContainedBinding(this.valueTextLayout);
        this.textViewPrice.setTag(null);
        setRootTag(root);
        // listeners
        editOrderListener = new ClickHandler(this, 3);
        chatClickListener = new ClickHandler(this, 1);
        summaryClickListener = new ClickHandler(this, 4);
        cancelClickListener = new ClickHandler(this, 2);
        // Triggers the first full pass, which attaches all four listeners and reads every
        // view-model value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included child counts as pending for this binding too.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (valueTextLayout.hasPendingBindings()) {
            return true;
        }
        if (includeProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the full-invalidation bit and invalidates each child, so the whole tree is
            // rebuilt on the next frame.
            mDirtyFlags = 0x100;
        }
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        valueTextLayout.invalidateAll();
        includeProgress.invalidateAll();
        requestRebind();
    }

    /**
     * Handles slot 1, the field returned by getBottomSheet; a whole-value change (fieldId 0) sets
     * 0x2, which matches the 0x182 mask that refreshes the footer binding.
     */
    private boolean onChangeItems(ObservableField<PriceViewModel> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 2 and sets 0x4.
     */
    private boolean onChangeContentBinding(SubtotalSectionBinding SubtotalSectionBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 3, the field from getPopupMenu; bit 0x8 matches the 0x188 mask that refreshes
     * valueTextLayout.
     */
    private boolean onChangeTitle(ObservableField<OrderConfirmationViewModel> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 0, the field from getTitle; bit 0x1 matches the 0x181 mask that rewrites the
     * order-id text.
     */
    private boolean onChangeOrderId(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles slot 4 and sets 0x10.
     */
    private boolean onChangeFooterBinding(PromoCardBinding2 PromoCardBinding2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 5 and sets 0x20.
     */
    private boolean onChangeStoreReference(TextBaseBinding TextBaseBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 6, the loading flag; bit 0x40 matches the 0x1c0 mask that updates the progress
     * include.
     */
    private boolean onChangeState(ObservableBoolean ObservableBoolean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks both the cast and the dirty bit; any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderId((ObservableField) object, fieldId);
            case 1 :
                return onChangeItems((ObservableField) object, fieldId);
            case 2 :
                return onChangeContentBinding((SubtotalSectionBinding) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 4 :
                return onChangeFooterBinding((PromoCardBinding2) object, fieldId);
            case 5 :
                return onChangeStoreReference((TextBaseBinding) object, fieldId);
            case 6 :
                return onChangeState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to every child, so LiveData-backed expressions in the children
        // follow the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
        valueTextLayout.setLifecycleOwner(lifecycleOwner);
        includeProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false.
        if (22 == variableId) {
            setViewModel((OrderManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // Each case reads the current model at click time and does nothing when none is set.
        switch (sourceId) {
            case 1: {
                final OrderManagementViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.openChat();
                }
                break;
            }
            case 2: {
                final OrderManagementViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.finishEdition();
                }
                break;
            }
            case 3: {
                final OrderManagementViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.startEdition();
                }
                break;
            }
            case 4 :
                final OrderManagementViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null);
                if (viewModelNotNull) {
                    viewModel.requestOpenSummary();
                }
                break;
        }
    }

    public void setViewModel(OrderManagementViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x80 is part of every read mask, so replacing the model refreshes every bound
            // value.
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String orderTitle;
        ObservableField<String> orderId;
        SaturationCountdown ordersTimerManager;
        Observable<List<AttachableViewModel>> orderViewModels;
        PriceViewModel orderDetailState;
        ObservableField<OrderConfirmationViewModel> items;
        OrderConfirmationViewModel dialogState;
        ObservableField<PriceViewModel> contentItems;
        ObservableBoolean loadingState;
        boolean lLoading;
        ViewTypeProvider orderListViewTypeProvider = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderManagementViewModel viewModel = this.viewModel;
        boolean listViewModelAvailable;
        // The list and timer values are read only when the model changed or the whole binding was
        // invalidated (0x80 or 0x100), and only if a model is set.
        listViewModelAvailable = ((dirtyFlags & 0x180) != 0) && viewModel != null;
        if ((dirtyFlags & 0x180) != 0) {
            // A new view type provider is created on every such pass, even when the model is null,
            // and is passed to bindList along with a null list.
            orderListViewTypeProvider = AdapterFactory.create();
        }

        // 0x1cb is the union of the slot bits read below (0x1, 0x2, 0x8, 0x40) with 0x80 and
        // 0x100. Example: if only slot 1 changes, dirtyFlags is 0x2, so only the 0x182 block runs
        // and only the footer is updated.
        if ((dirtyFlags & 0x1cb) != 0) {


            // 0x181: the order-id field changed, the model changed, or a full invalidation is in
            // progress.
            if ((dirtyFlags & 0x181) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderTitle
                    orderId = viewModel.getTitle();
                }
                else {
                    orderId = null;
                }
                // Points slot 0 at the current title field (or clears it), so later changes to the
                // field set 0x1.
                updateRegistration(0, orderId);


                // Whatever get() returns, including null, is passed as the argument when the
                // order_detail_order_id string is formatted.
                orderTitle = null;
                if (orderId != null) {
                    // read viewModel.orderTitle.get()
                    orderTitle = orderId.get();
                }
                // read priceText.getResources().getString(R.string.order_detail_order_id, orderTitle)
                orderTitle = textViewPrice.getResources(
                ).getString(R.string.order_detail_order_id, orderTitle);
            }
            else {
                // This value is not written out, because the setText call below uses the same
                // 0x181 mask.
                orderTitle = null;
            }

            // The timer manager and product stream come from plain getters, not observable slots,
            // so only a new model or a full invalidation refreshes them.
            if (listViewModelAvailable) {

                if (viewModel != null) {
                    // read viewModel.ordersTimerManager
                    ordersTimerManager = viewModel.getOrdersTimerManager();
                    // read viewModel.orderViewModels
                    orderViewModels = viewModel.getProductItems();
                }
                else {
                    orderViewModels = null;
                    ordersTimerManager = null;
                }
            }
            else {
                orderViewModels = null;
                ordersTimerManager = null;
            }

            // 0x182: the bottom-sheet field changed, the model changed, or a full invalidation.
            if ((dirtyFlags & 0x182) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderDetailState
                    contentItems = viewModel.getBottomSheet();
                }
                else {
                    contentItems = null;
                }
                // Re-registers slot 1 so that a later set() on the field schedules a footer
                // refresh.
                updateRegistration(1, contentItems);


                orderDetailState = null;
                if (contentItems != null) {
                    // read viewModel.orderDetailState.get()
                    orderDetailState = contentItems.get();
                }
            }
            else {
                orderDetailState = null;
            }

            // 0x188: the popup field changed, the model changed, or a full invalidation.
            if ((dirtyFlags & 0x188) != 0) {

                if (viewModel != null) {
                    // read viewModel.dialogState
                    items = viewModel.getPopupMenu();
                }
                else {
                    items = null;
                }
                updateRegistration(3, items);


                dialogState = null;
                if (items != null) {
                    // read viewModel.dialogState.get()
                    dialogState = items.get();
                }
            }
            else {
                dialogState = null;
            }

            // 0x1c0: the loading flag changed, the model changed, or a full invalidation.
            if ((dirtyFlags & 0x1c0) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingState
                    loadingState = viewModel.getLoading();
                }
                else {
                    loadingState = null;
                }
                updateRegistration(6, loadingState);


                // Loading defaults to false when the model or its flag is absent.
                lLoading = false;
                if (loadingState != null) {
                    // read viewModel.loadingState.get()
                    lLoading = loadingState.get();
                }
            }
            else {
                lLoading = false;
            }
        }
        else {
            // These defaults are never applied to views: every setter below is guarded by a mask
            // that lies inside 0x1cb, so none of them runs on this path.
            orderTitle = null;
            ordersTimerManager = null;
            lLoading = false;
            orderViewModels = null;
            orderDetailState = null;
            dialogState = null;
        }
        // One-time wiring, done only on a full invalidation: the four click listeners, header
        // selected state false, the list made visible, and nested scrolling turned off.
        if ((dirtyFlags & 0x100) != 0) {

            this.imageViewImageTwo.setOnClickListener(summaryClickListener);
            this.imageViewImageThree.setOnClickListener(editOrderListener);
            this.imageViewImageFour.setOnClickListener(cancelClickListener);
            this.headerLayout.setSelectedState(false);
            this.linearLayoutTopTextButtons.setOnClickListener(chatClickListener);
            RecyclerViewBindings.setVisible(this.recyclerItems, true);
            // The nested-scrolling call is made only when the build SDK is 21 or higher.
            if(getBuildSdkInt() >= 21) {
                this.recyclerItems.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x180) != 0) {

            // The header and the list are refreshed together because both depend only on the
            // model, under the 0x180 mask.
            this.headerLayout.setItemModel(ordersTimerManager);
            RecyclerViewBindings.bindList(this.recyclerItems, orderViewModels, orderListViewTypeProvider);
        }
        if ((dirtyFlags & 0x182) != 0) {

            // The value comes from the bottom-sheet field, which may be null.
            this.footerLayout.setViewModel(orderDetailState);
        }
        if ((dirtyFlags & 0x1c0) != 0) {

            // The progress include is told the current loading state whenever the flag or the
            // model changes.
            this.includeProgress.setLoading(lLoading);
        }
        if ((dirtyFlags & 0x188) != 0) {

            this.valueTextLayout.setViewModel(dialogState);
        }
        if ((dirtyFlags & 0x181) != 0) {

            // The formatted order-id string goes into the text view handed to the base class as
            // textViewPrice.
            TextViewBindingAdapter.setText(this.textViewPrice, orderTitle);
        }
        // Runs any pending bindings in each child right away, so the values set above show in the
        // same frame instead of waiting for the child's own rebind.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
        executeBindingsOn(valueTextLayout);
        executeBindingsOn(includeProgress);
    }
}
