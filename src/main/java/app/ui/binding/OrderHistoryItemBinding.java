/*
 * Binds an OrderItemViewModel to an order-history row: the order id, deliveryBoyName, price and
 * status texts, the visibility of several views, and their click actions. Eight observables of the
 * model are registered as local observables 0 to 7, and each change raises one dirty bit.
 * setItemHandler raises 0x100 and invalidateAll raises 0x200. executeBindings takes and clears the
 * bits, rereads only the fields whose masks match, and pushes the results through
 * TextViewBindingAdapter, VisibilityUtils, ImageBinder and RecyclerViewBindings. One click
 * listener, built in the constructor, leads to onClick, which reads the model current at click
 * time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.data.model.RecyclerViewBindings;
import app.rate.OrderItemViewModel;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import actions.ClickAction;
import app.ui.views.ImageBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

public class OrderHistoryItemBinding extends ProductDetailBinding9 implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ten views have ids but no binding tags, so they take indices 13 to 22 of the
        // mapped array; indices 0 to 12 are the tagged views.
        sViewsWithIds.put(R.id.textView_order_history_state, 13);
        sViewsWithIds.put(R.id.view_divider_state, 14);
        sViewsWithIds.put(R.id.textView_order_history_id, 15);
        sViewsWithIds.put(R.id.view_divider_id, 16);
        sViewsWithIds.put(R.id.textView_order_history_price, 17);
        sViewsWithIds.put(R.id.view_divider_price, 18);
        sViewsWithIds.put(R.id.textView_order_history_rt, 19);
        sViewsWithIds.put(R.id.view_divider_rt, 20);
        sViewsWithIds.put(R.id.textView_order_history_rate, 21);
        sViewsWithIds.put(R.id.view_divider_rate, 22);
    }
    // views
    @NonNull
    private final android.widget.ImageView statusImage;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final android.widget.TextView stateLabel;
    @NonNull
    private final android.widget.TextView detailLabel;
    @NonNull
    private final android.widget.TextView idLabel;
    @NonNull
    private final android.widget.LinearLayout dividerLayout;
    @NonNull
    private final android.widget.ImageView arrowImage;
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    public OrderHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: 13 tagged views plus the 10 id-only views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private OrderHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local observable slots, one for each registered field of the model; the views go
        // to the superclass in the order its constructor takes them.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[14]
            );
        // Tagged views, inherited or local, have their binding tags cleared once they are mapped.
        this.productImage.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.statusImage = (android.widget.ImageView) bindings[10];
        this.statusImage.setTag(null);
        this.stateLabel = (android.widget.TextView) bindings[11];
        this.stateLabel.setTag(null);
        this.detailLabel = (android.widget.TextView) bindings[12];
        this.detailLabel.setTag(null);
        this.idLabel = (android.widget.TextView) bindings[2];
        this.idLabel.setTag(null);
        this.dividerLayout = (android.widget.LinearLayout) bindings[6];
        this.dividerLayout.setTag(null);
        this.arrowImage = (android.widget.ImageView) bindings[8];
        this.arrowImage.setTag(null);
        this.nameText.setTag(null);
        this.brandText.setTag(null);
        this.quantityText.setTag(null);
        this.stockText.setTag(null);
        this.categoryText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate-all bit and lies in every mask in executeBindings. The
                // first pass therefore sets every view, including the dividerLayout click
                // listener, which only this bit triggers.
                mDirtyFlags = 0x200L;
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
        // 22 is the only variable id accepted; the value must be an OrderItemViewModel, or the
        // cast throws ClassCastException.
        if (22 == variableId) {
            setItemHandler((OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemHandler(@Nullable OrderItemViewModel ItemHandler) {
        this.mDetailModel = ItemHandler;
        synchronized(this) {
            // 0x100 lies in every read mask, so a new model rereads all eight fields, refetches
            // the three commands and moves each registration to the new model's observables.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration: 0 deliveryBoyName, 1
        // showDetails, 2 orderIdText, 3 totalAmount, 4 status, 5 canRate, 6 hasDeliveryBoy, 7
        // statusText.
        switch (localFieldId) {
            case 0 :
                return onChangeDeliveryBoyName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeArrowVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeOrderIdText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePrice((ObservableDouble) object, fieldId);
            case 4 :
                return onChangeStatus((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDividerVisible((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeStatusText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeliveryBoyName(ObservableField<String> ItemHandlerDeliveryBoyName, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole value, raises a bit, and returning true asks
            // the library to rebind; the seven handlers below follow the same pattern with their
            // own bit.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeArrowVisible(ObservableBoolean ItemHandlerShowDetails, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrderIdText(ObservableField<String> ItemHandlerOrderIdText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePrice(ObservableDouble ItemHandlerTotalAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A totalAmount change raises 0x8, which only the price step reads.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<String> ItemHandlerStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVisible(ObservableField<java.lang.Boolean> ItemHandlerCanRate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // canRate raises 0x20, which lies in both the 0x360 visibility mask and
                        // the 0x320 icon mask.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDividerVisible(ObservableBoolean ItemHandlerHasDeliveryBoy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // hasDeliveryBoy raises 0x40, which lies only in the 0x360 mask, so the
                        // status icon is not redrawn for it.
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeStatusText(ObservableField<String> ItemHandlerStatusText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so bits raised by changes during the
            // view updates survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemHandlerDeliveryBoyNameGet = null;
        java.lang.String ItemHandlerOrderIdTextGet = null;
        java.lang.String ItemHandlerStatusGet = null;
        // Primitive defaults: with no model or no observable, the price passed on is 0.0 and the
        // booleans stay false.
        double ItemHandlerTotalAmountGet = 0.0;
        java.lang.Boolean ItemHandlerCanRateGet = null;
        java.lang.String ItemHandlerStatusTextGet = null;
        app.rate.OrderItemViewModel ItemHandler = this.mDetailModel;
        ClickAction orderViewModelCallCommand = null;
        boolean ItemHandlerShowDetails = false;
        ClickAction orderViewModelRateCommand = null;
        boolean itemHandlerCanRateBoolean = false;
        androidx.databinding.ObservableField<java.lang.String> ItemHandlerDeliveryBoyName = null;
        boolean stateLabelVisibleInverseViewGONEViewVISIBLE = false;
        androidx.databinding.ObservableBoolean ItemHandlerHasDeliveryBoy = null;
        boolean itemHandlerCanRateNull = false;
        androidx.databinding.ObservableField<java.lang.String> ItemHandlerOrderIdText = null;
        ClickAction orderViewModelOpenDetailsCommand = null;
        androidx.databinding.ObservableField<java.lang.String> ItemHandlerStatus = null;
        boolean productImageVisibleInverseViewGONEViewVISIBLE = false;
        boolean ItemHandlerHasDeliveryBoyGet = false;
        androidx.databinding.ObservableField<java.lang.String> ItemHandlerStatusText = null;
        androidx.databinding.ObservableDouble ItemHandlerTotalAmount = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ItemHandlerCanRate = null;
        androidx.databinding.ObservableBoolean ItemHandlerShowDetails1 = null;

        // 0x3ff covers all ten bits, so any raised bit enters the reading phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x301 is deliveryBoyName's own bit 0x1 plus the model bit 0x100 and the
            // invalidate-all bit 0x200; each later mask is built the same way.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (ItemHandler != null) {
                        // read itemHandler.deliveryBoyName
                        ItemHandlerDeliveryBoyName = ItemHandler.getDeliveryBoyName();
                    }
                    // Registration happens even for null, which drops the listener left from a
                    // previous model.
                    updateRegistration(0, ItemHandlerDeliveryBoyName);


                    if (ItemHandlerDeliveryBoyName != null) {
                        // read itemHandler.deliveryBoyName.get()
                        ItemHandlerDeliveryBoyNameGet = ItemHandlerDeliveryBoyName.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (ItemHandler != null) {
                        // read itemHandler.showDetails
                        ItemHandlerShowDetails1 = ItemHandler.getShowDetails();
                    }
                    updateRegistration(1, ItemHandlerShowDetails1);


                    if (ItemHandlerShowDetails1 != null) {
                        // read itemHandler.showDetails.get()
                        ItemHandlerShowDetails = ItemHandlerShowDetails1.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (ItemHandler != null) {
                        // read itemHandler.orderIdText
                        ItemHandlerOrderIdText = ItemHandler.getOrderIdText();
                    }
                    updateRegistration(2, ItemHandlerOrderIdText);


                    if (ItemHandlerOrderIdText != null) {
                        // read itemHandler.orderIdText.get()
                        ItemHandlerOrderIdTextGet = ItemHandlerOrderIdText.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (ItemHandler != null) {
                        // read itemHandler.totalAmount
                        ItemHandlerTotalAmount = ItemHandler.getTotalAmount();
                    }
                    updateRegistration(3, ItemHandlerTotalAmount);


                    if (ItemHandlerTotalAmount != null) {
                        // read itemHandler.totalAmount.get()
                        ItemHandlerTotalAmountGet = ItemHandlerTotalAmount.get();
                    }
            }
            // The three commands come from plain getters, not observables, so they are fetched
            // only for a new model or a full invalidation (0x300).
            if ((dirtyFlags & 0x300L) != 0) {

                    if (ItemHandler != null) {
                        // read itemHandler.callCommand
                        orderViewModelCallCommand = ItemHandler.getCallCommand();
                    }

                    if (ItemHandler != null) {
                        // read itemHandler.rateCommand
                        orderViewModelRateCommand = ItemHandler.getRateCommand();
                    }

                    if (ItemHandler != null) {
                        // read itemHandler.openDetailsCommand
                        orderViewModelOpenDetailsCommand = ItemHandler.getOpenDetailsCommand();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (ItemHandler != null) {
                        // read itemHandler.status
                        ItemHandlerStatus = ItemHandler.getStatus();
                    }
                    updateRegistration(4, ItemHandlerStatus);


                    if (ItemHandlerStatus != null) {
                        // read itemHandler.status.get()
                        ItemHandlerStatusGet = ItemHandlerStatus.get();
                    }
            }
            // canRate and hasDeliveryBoy are read together because the visibility flags use both,
            // so a change to either (0x20 or 0x40) recomputes all of them.
            if ((dirtyFlags & 0x360L) != 0) {

                    if (ItemHandler != null) {
                        // read itemHandler.canRate
                        ItemHandlerCanRate = ItemHandler.getCanRate();
                    }
                    if (ItemHandler != null) {
                        // read itemHandler.hasDeliveryBoy
                        ItemHandlerHasDeliveryBoy = ItemHandler.getHasDeliveryBoy();
                    }
                    updateRegistration(5, ItemHandlerCanRate);
                    updateRegistration(6, ItemHandlerHasDeliveryBoy);


                    if (ItemHandlerCanRate != null) {
                        // read itemHandler.canRate.get()
                        ItemHandlerCanRateGet = ItemHandlerCanRate.get();
                    }
                    // Worked case: a null canRate value with hasDeliveryBoy true gives true for
                    // the product image and arrow and false for the state label. With
                    // hasDeliveryBoy false it is the reverse. Any non-null canRate gives false for
                    // all three, and a missing canRate observable counts as a null value.
                    if (ItemHandlerHasDeliveryBoy != null) {
                        // read itemHandler.hasDeliveryBoy.get()
                        ItemHandlerHasDeliveryBoyGet = ItemHandlerHasDeliveryBoy.get();
                    }


                    // read !itemHandler.hasDeliveryBoy.get()
                    itemHandlerCanRateBoolean = !ItemHandlerHasDeliveryBoyGet;
                    // read itemHandler.canRate.get() == null
                    itemHandlerCanRateNull = ItemHandlerCanRateGet == null;
                    // read (itemHandler.canRate.get() == null) && (!itemHandler.hasDeliveryBoy.get())
                    stateLabelVisibleInverseViewGONEViewVISIBLE = (itemHandlerCanRateNull) && (itemHandlerCanRateBoolean);
                    // read (itemHandler.canRate.get() == null) && (itemHandler.hasDeliveryBoy.get())
                    productImageVisibleInverseViewGONEViewVISIBLE = (itemHandlerCanRateNull) && (ItemHandlerHasDeliveryBoyGet);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (ItemHandler != null) {
                        // read itemHandler.statusText
                        ItemHandlerStatusText = ItemHandler.getStatusText();
                    }
                    updateRegistration(7, ItemHandlerStatusText);


                    if (ItemHandlerStatusText != null) {
                        // read itemHandler.statusText.get()
                        ItemHandlerStatusTextGet = ItemHandlerStatusText.get();
                    }
            }
        }
        // Click listeners are rebuilt only for a new model or a full invalidation: productImage
        // runs rateCommand, detailLabel openDetailsCommand and arrowImage callCommand.
        if ((dirtyFlags & 0x300L) != 0) {

            this.productImage.setOnClickListener(RecyclerViewBindings.createClickListener(orderViewModelRateCommand));
            this.detailLabel.setOnClickListener(RecyclerViewBindings.createClickListener(orderViewModelOpenDetailsCommand));
            this.arrowImage.setOnClickListener(RecyclerViewBindings.createClickListener(orderViewModelCallCommand));
        }
        if ((dirtyFlags & 0x360L) != 0) {

            // productImage and arrowImage receive the same flag, so in this step they get the same
            // visibility.
            this.productImage.setVisibility(VisibilityUtils.toVisibility(productImageVisibleInverseViewGONEViewVISIBLE));
            this.stateLabel.setVisibility(VisibilityUtils.toVisibility(stateLabelVisibleInverseViewGONEViewVISIBLE));
            this.arrowImage.setVisibility(VisibilityUtils.toVisibility(productImageVisibleInverseViewGONEViewVISIBLE));
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The raw Boolean is passed, so a null canRate reaches setThumbIcon unchanged.
            ImageBinder.setThumbIcon(this.statusImage, ItemHandlerCanRateGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.idLabel, ItemHandlerOrderIdTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // showDetails drives three views at once: dividerLayout, brandText and categoryText.
            this.dividerLayout.setVisibility(VisibilityUtils.toVisibility(ItemHandlerShowDetails));
            this.brandText.setVisibility(VisibilityUtils.toVisibility(ItemHandlerShowDetails));
            this.categoryText.setVisibility(VisibilityUtils.toVisibility(ItemHandlerShowDetails));
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener does not depend on the model, because onClick reads mDetailModel at
            // click time, so setting it once on a full invalidation is enough.
            this.dividerLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Runs after the showDetails step in the same pass, so when both bits are raised this
            // call acts on dividerLayout last.
            VisibilityUtils.hideIfEmpty(this.dividerLayout, ItemHandlerStatusGet);
            // stockText takes its colours from status here and its text from statusText further
            // down; separate bits track the two fields.
            ImageBinder.setStatusColors(this.stockText, ItemHandlerStatusGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, ItemHandlerDeliveryBoyNameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // A missing totalAmount leaves 0.0, which is still passed to setPriceText.
            VisibilityUtils.setPriceText(this.quantityText, ItemHandlerTotalAmountGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.stockText, ItemHandlerStatusTextGet);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        app.rate.OrderItemViewModel ItemHandler = this.mDetailModel;
        boolean itemHandlerJavaLangObjectNull = false;

        itemHandlerJavaLangObjectNull = (ItemHandler) != (null);
        if (itemHandlerJavaLangObjectNull) {

            ItemHandler.cancelOrder();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemHandler.deliveryBoyName
        flag 1 (0x2L): itemHandler.showDetails
        flag 2 (0x4L): itemHandler.orderIdText
        flag 3 (0x8L): itemHandler.totalAmount
        flag 4 (0x10L): itemHandler.status
        flag 5 (0x20L): itemHandler.canRate
        flag 6 (0x40L): itemHandler.hasDeliveryBoy
        flag 7 (0x80L): itemHandler.statusText
        flag 8 (0x100L): itemHandler
        flag 9 (0x200L): null
    flag mapping end*/
}
