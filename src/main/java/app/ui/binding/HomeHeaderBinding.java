/*
 * Binds a header to an OrderSummaryViewModel. Observable strings fill three text views, and
 * observable vendor, delivery-person and free-charge booleans drive the visibility of five plain
 * views. Two nested bindings receive the detail and tracking models, and the map click action goes
 * on the first image. Callbacks and setScreenModel OR bits into mDirtyFlags. executeBindings
 * clears them, recomputes only the dirty values, pushes them to the views and finally runs the
 * nested bindings. Bits 0x01 to 0x200 follow slots 0 to 9, 0x400 marks a new model and 0x800 a
 * full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valvavan.restaurants.R;

import app.orders.detail.OrderDetailViewModel2;
import app.orders.detail.OrderSummaryViewModel;
import app.orders.detail.OrderTrackingViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
public class HomeHeaderBinding extends ProductCardBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nested binding at slot 11; it receives the tracking model and the delivery-without-vendor
     * selected state.
     */
    @NonNull
    private final ItemBaseBinding includedAddress;
    /**
     * Nested binding at slot 10; it receives the detail model and is marked selected on each full
     * invalidation.
     */
    @NonNull
    private final ItemBaseBinding includedProfile;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final RelativeLayout mboundView6;
    /**
     * Only bits up to 0x800 are stored here; the branch bits 0x1000 to 0x8000 are added only to
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Fourteen binding slots in all. The root at index 0 holds two includes of the
        // item_profile layout, placed at slots 10 and 11, and two views with ids but no
        // expressions are mapped to slots 12 and 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"item_profile", "item_profile"}, new int[]{10, 11}, new
                int[]{R.layout.item_profile, R.layout.item_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_picture, 12);
        sViewsWithIds.put(R.id.imageView_delivery_address, 13);
    }

    public HomeHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes,
                sViewsWithIds));
    }

    private HomeHeaderBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 10 is the observable slot count, matching slots 0 to 9 in onFieldChange. Bindings 9,
        // 13 and 12 are image views and 7, 8 and 4 are text views; null fills the positions this
        // layout does not use.
        super(bindingComponent, root, 10
                , (ImageView) bindings[9]
                , (ImageView) bindings[13]
                , (ImageView) bindings[12]
                , null
                , null
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , null
                , null
                , null
                , null
        );
        this.firstImage.setTag(null);
        this.includedProfile = (ItemBaseBinding) bindings[10];
        // Registers this binding as the container of the nested one, so the nested binding's
        // rebind requests go through this binding.
        setContainedBinding(this.includedProfile);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includedAddress = (ItemBaseBinding) bindings[11];
        setContainedBinding(this.includedAddress);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock covers only the own flags. It is released before the nested bindings are
            // asked, and a pending change in either nested binding also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedProfile.hasPendingBindings()) {
            return true;
        }
        if (includedAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is in every mask that reads the view model, so it alone refreshes all views
            // here. The nested bindings are invalidated as well and are bound at the end of
            // executeBindings.
            mDirtyFlags = 0x800L;
        }
        includedProfile.invalidateAll();
        includedAddress.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to the observables registered in executeBindings: 0 payment method, 1 free
        // charge, 2 has delivery boy, 3 address description, 4 has vendor, 5 detail model, 7
        // tracking model and 9 address. Slots 6 and 8 are the nested bindings. Each handler sets
        // bit 1 << slot.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onOpenChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onItemsChanged((ObservableField<OrderDetailViewModel2>) object, fieldId);
            case 6:
                return onIncludedAddressChanged((ItemBaseBinding) object, fieldId);
            case 7:
                return onStatesChanged((ObservableField<OrderTrackingViewModel>) object, fieldId);
            case 8:
                return onIncludedProfileChanged((ItemBaseBinding) object, fieldId);
            case 9:
                return onAddressTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the payment-method string, so bit 0x01 refreshes thirdText through mask 0xc01.
     */
    private boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the slot; any other id is reported as no change.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x01L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds the free-charge flag; bit 0x02 is in the vendor mask 0xc12 but not in 0xc10.
     */
    private boolean onOpenChanged(ObservableBoolean open, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x02L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds the has-delivery-boy flag; bit 0x04 is in mask 0xc14.
     */
    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x04L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds the address description, shown in secondText through mask 0xc08.
     */
    private boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x08L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds the has-vendor flag. Its bit 0x10 is in both 0xc12 and 0xc14, because both
     * derived visibility flags depend on it.
     */
    private boolean onEnabledChanged(ObservableBoolean enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds the detail model, which is passed to includedProfile under mask 0xc20.
     */
    private boolean onItemsChanged(ObservableField<OrderDetailViewModel2> items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 is outside the 0xebf read mask, so a change reported by the nested address binding
     * reads no view-model values.
     */
    private boolean onIncludedAddressChanged(ItemBaseBinding IncludedAddress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds the tracking model for includedAddress, under mask 0xc80.
     */
    private boolean onStatesChanged(ObservableField<OrderTrackingViewModel> States, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 is also outside 0xebf, like the address binding's bit.
     */
    private boolean onIncludedProfileChanged(ItemBaseBinding IncludedProfile, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9 holds the address string that fills firstText under mask 0xe00.
     */
    private boolean onAddressTextChanged(ObservableField<String> addressText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both nested bindings, so they observe with the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedProfile.setLifecycleOwner(lifecycleOwner);
        this.includedAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setScreenModel((OrderSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScreenModel(@Nullable OrderSummaryViewModel ScreenModel) {
        // The model goes into the inherited viewModel field. Bit 0x400 is in every value mask
        // except the one for includedProfile.setSelected, so all observables are re-read and
        // re-registered against the new model.
        this.viewModel = ScreenModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-zero under the lock keeps changes that arrive mid-bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderSummaryViewModel viewModel = this.viewModel;
        ClickAction viewModelOnMapClick;
        String paymentMethodValue;
        boolean hasDeliveryBoy;
        String addressDescriptionValue;
        ObservableBoolean hasVendorObservable;
        boolean hasVendor;
        OrderDetailViewModel2 detailValue;
        OrderTrackingViewModel deliveryValue;
        String addressValue;

        // 0xebf leaves out only 0x40 and 0x100, the nested-binding bits. With just those set,
        // every value falls to null or false, no view here is touched, and only the nested
        // bindings run at the end.
        if ((dirtyFlags & 0xebfL) != 0) {
            // read viewModel.onMapClick
            viewModelOnMapClick = (dirtyFlags & 0xc00L) != 0 && viewModel != null ? viewModel.getOnMapClick() : null;
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> paymentMethodObservable;
                if (viewModel != null) {
                    // read viewModel.paymentMethod2
                    paymentMethodObservable = viewModel.getPaymentMethod2();
                } else {
                    paymentMethodObservable = null;
                }
                // Each updateRegistration moves the slot's listener to the current model's
                // observable, or drops it when the model is null.
                updateRegistration(0, paymentMethodObservable);
                if (paymentMethodObservable != null) {
                    paymentMethodValue = paymentMethodObservable.get();
                } else {
                    paymentMethodValue = null;
                }
            } else {
                paymentMethodValue = null;
            }
            // The delivery flag is re-read when its own slot, has-vendor, a new model or a full
            // invalidation is dirty, because the derived delivery-without-vendor flag needs it.
            long hasDeliveryBoyFlags = dirtyFlags & 0xc14L;
            if (hasDeliveryBoyFlags != 0) {
                ObservableBoolean hasDeliveryBoyObservable;
                if (viewModel != null) {
                    // read viewModel.hasDeliveryBoy
                    hasDeliveryBoyObservable = viewModel.getHasDeliveryBoy();
                } else {
                    hasDeliveryBoyObservable = null;
                }
                updateRegistration(2, hasDeliveryBoyObservable);
                if (hasDeliveryBoyObservable != null) {
                    hasDeliveryBoy = hasDeliveryBoyObservable.get();
                } else {
                    hasDeliveryBoy = false;
                }
                // Records the outcome as a branch bit, 0x8000 for true and 0x4000 for false;
                // 0x8000 later decides whether has-vendor must be fetched for the derived flag.
                if (hasDeliveryBoyFlags != 0) {
                    if (hasDeliveryBoy) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                hasDeliveryBoy = false;
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<String> addressDescriptionObservable;
                if (viewModel != null) {
                    // read viewModel.addressDescription
                    addressDescriptionObservable = viewModel.getAddressDescription();
                } else {
                    addressDescriptionObservable = null;
                }
                updateRegistration(3, addressDescriptionObservable);
                if (addressDescriptionObservable != null) {
                    addressDescriptionValue = addressDescriptionObservable.get();
                } else {
                    addressDescriptionValue = null;
                }
            } else {
                addressDescriptionValue = null;
            }
            // Has-vendor feeds the free-charge visibility too, so 0xc12 also covers a free-charge
            // change (0x02). The true branch bit 0x2000 later gates the free-charge read.
            long hasVendorFlags = dirtyFlags & 0xc12L;
            if (hasVendorFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.hasVendor
                    hasVendorObservable = viewModel.getHasVendor();
                } else {
                    hasVendorObservable = null;
                }
                updateRegistration(4, hasVendorObservable);
                if (hasVendorObservable != null) {
                    hasVendor = hasVendorObservable.get();
                } else {
                    hasVendor = false;
                }
                if (hasVendorFlags != 0) {
                    if (hasVendor) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                // Left null so the block for 0x8000 below fetches the observable again when it
                // needs has-vendor.
                hasVendorObservable = null;
                hasVendor = false;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<OrderDetailViewModel2> itemsObservable;
                if (viewModel != null) {
                    // read viewModel.detailViewModel
                    itemsObservable = viewModel.getDetailViewModel();
                } else {
                    itemsObservable = null;
                }
                updateRegistration(5, itemsObservable);
                if (itemsObservable != null) {
                    detailValue = itemsObservable.get();
                } else {
                    detailValue = null;
                }
            } else {
                detailValue = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<OrderTrackingViewModel> statesObservable;
                if (viewModel != null) {
                    // read viewModel.deliveryViewModel
                    statesObservable = viewModel.getDeliveryViewModel();
                } else {
                    statesObservable = null;
                }
                updateRegistration(7, statesObservable);
                if (statesObservable != null) {
                    deliveryValue = statesObservable.get();
                } else {
                    deliveryValue = null;
                }
            } else {
                deliveryValue = null;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableField<String> addressTextObservable;
                if (viewModel != null) {
                    // read viewModel.address
                    addressTextObservable = viewModel.getAddress();
                } else {
                    addressTextObservable = null;
                }
                updateRegistration(9, addressTextObservable);
                if (addressTextObservable != null) {
                    addressValue = addressTextObservable.get();
                } else {
                    addressValue = null;
                }
            } else {
                addressValue = null;
            }
        } else {
            hasVendorObservable = null;
            viewModelOnMapClick = null;
            paymentMethodValue = null;
            addressDescriptionValue = null;
            detailValue = null;
            deliveryValue = null;
            addressValue = null;
            hasVendor = false;
            hasDeliveryBoy = false;
        }

        // hasDeliveryBoy && !hasVendor
        boolean deliveryBoyWithoutVendor;
        // When a delivery boy is present, has-vendor is needed even if its own mask was clean.
        // Example: flags 0x04 with the delivery flag true skip the 0xc12 block, so has-vendor is
        // fetched and re-registered here and the result becomes !hasVendor.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                hasVendorObservable = viewModel.getHasVendor();
            }
            updateRegistration(4, hasVendorObservable);
            if (hasVendorObservable != null) {
                hasVendor = hasVendorObservable.get();
            }
            // Branch bits are added only when the vendor mask is dirty, so a delivery-only change
            // never triggers the free-charge read.
            if ((dirtyFlags & 0xc12L) != 0) {
                if (hasVendor) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            deliveryBoyWithoutVendor = !hasVendor;
        } else {
            deliveryBoyWithoutVendor = false;
        }
        long hasDeliveryBoyFlags = dirtyFlags & 0xc14L;
        // Forced false unless the delivery flag was refreshed in this pass and is true.
        if (hasDeliveryBoyFlags == 0 || !hasDeliveryBoy) {
            deliveryBoyWithoutVendor = false;
        }

        // hasVendor && !freeCharge
        boolean vendorWithoutFreeCharge;
        if ((dirtyFlags & 0x2000L) != 0) {
            // read viewModel.freeCharge
            ObservableBoolean freeChargeObservable = viewModel != null ? viewModel.getFreeCharge() : null;
            updateRegistration(1, freeChargeObservable);
            // A missing model or free-charge observable counts as not free, so with a vendor
            // present the result is true.
            vendorWithoutFreeCharge = !(freeChargeObservable != null ? freeChargeObservable.get() : false);
        } else {
            vendorWithoutFreeCharge = false;
        }
        long hasVendorFlags = dirtyFlags & 0xc12L;
        // Forced false unless the vendor flag was refreshed in this pass and is true.
        if (hasVendorFlags == 0 || !hasVendor) {
            vendorWithoutFreeCharge = false;
        }

        if ((dirtyFlags & 0xc00L) != 0) {

            this.firstImage.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelOnMapClick));
        }
        // 0x800 is set only by invalidateAll, so the profile include is marked selected once per
        // full invalidation, not on every model change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.includedProfile.setSelected(true);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.includedProfile.setItem(detailValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            this.includedAddress.setItem(deliveryValue);
        }
        // The nested address binding's selected state and the first plain view follow the same
        // flag. Example: delivery boy true and vendor false give true for both.
        if (hasDeliveryBoyFlags != 0) {

            this.includedAddress.setSelected(deliveryBoyWithoutVendor);
            this.mboundView1.setVisibility(VisibilityUtils.toVisibility(deliveryBoyWithoutVendor));
        }
        // Example: flags 0x02 (free charge changed) with the vendor true set 0x2000, so free
        // charge is read and these two views follow !freeCharge. 0x02 & 0xc10 is 0, so views 5 and
        // 6 are left alone.
        if (hasVendorFlags != 0) {

            this.mboundView2.setVisibility(VisibilityUtils.toVisibility(vendorWithoutFreeCharge));
            this.mboundView3.setVisibility(VisibilityUtils.toVisibility(vendorWithoutFreeCharge));
        }
        // 0xc10 omits the free-charge bit, so these views change only with has-vendor itself, a
        // new model or a full invalidation; hasVendor is false when the model is missing.
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mboundView5.setVisibility(VisibilityUtils.toVisibility(hasVendor));
            this.mboundView6.setVisibility(VisibilityUtils.toVisibility(hasVendor));
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, addressValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindingAdapter.setText(this.secondText, addressDescriptionValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.thirdText, paymentMethodValue);
        }

        // The nested bindings run last, so they bind the item and selected values just set on them
        // in this pass.
        executeBindingsOn(includedProfile);
        executeBindingsOn(includedAddress);
    }
}
