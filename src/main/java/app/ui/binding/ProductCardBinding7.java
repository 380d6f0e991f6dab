/*
 * Binds an OrderSummaryViewModel to a card whose header holds two included item_profile bindings.
 * Observables taken from the model are registered under local ids 0 to 5, 7 and 9, while ids 6 and
 * 8 track the two included bindings. executeBindings re-reads the changed observables and derives
 * two visibility values from the hasVendor, hasDeliveryBoy and freeCharge flags. It then hands
 * items and selection to the included bindings and runs their pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to both included bindings, so the included
 * bindings follow this binding's state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.orders.detail.OrderDetailViewModel2;
import app.orders.detail.OrderSummaryViewModel;
import app.orders.detail.OrderTrackingViewModel;
import app.data.model.RecyclerViewBindings;
import actions.ClickAction;
import app.ui.bindings.VisibilityUtils;

/**
 * Binding for a card that mirrors an OrderSummaryViewModel and two included item_profile layouts;
 * each bit of mDirtyFlags marks one input that changed, and executeBindings() rebinds only the views that depend
 * on set bits.
 */
public class ProductCardBinding7 extends ProductCardBinding6 {

    /**
     * Declares that slot 1 contains two item_profile includes, which fill slots 10 and 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Set to null because every bound view is found by tag or through the includes.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout headerLayout;
    private final HorizontalScrollView scrollRoot;
    private final LinearLayout actionRow;
    private final TextView footerText;
    private final TextView subtitleText;
    private final TextView titleText;
    /**
     * Starts at -1 (every bit set) so nothing counts as clean before the first invalidateAll() call narrows
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized for 12 slots, matching the 12 that the public constructor asks mapBindings for.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includes;
        // Index 1 is the header RelativeLayout, so both included layouts are expanded inside it,
        // into slots 10 and 11.
        includes.setIncludes(1, new String[] { "item_profile", "item_profile" }, new int[] { 10, 11 }, new int[] { com.valvavan.restaurants.R.layout.item_profile, com.valvavan.restaurants.R.layout.item_profile });
        sViewsWithIds = null;
    }

    public ProductCardBinding7(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 covers ids 0 to 9; ids 6 and 8 are the included bindings, as
        // the casts in onFieldChange show. The two ItemProfileBinding arguments are slots 11 and
        // 10 built from sIncludes.
        super(bindingComponent, root, 10, null, null, null, (LinearLayout)bindings[4], (ItemProfileBinding)bindings[11], null, null, null, (ItemProfileBinding)bindings[10], (View)bindings[2], (View)bindings[6], (View)bindings[3]);
        // container is an inherited view; clearing its tag, like the setTag(null) calls that
        // follow, removes the marker that mapBindings used to find it.
        container.setTag(null);
        scrollRoot = (HorizontalScrollView) bindings[0];
        scrollRoot.setTag(null);
        headerLayout = (RelativeLayout) bindings[1];
        headerLayout.setTag(null);
        titleText = (TextView) bindings[5];
        titleText.setTag(null);
        actionRow = (LinearLayout) bindings[7];
        actionRow.setTag(null);
        subtitleText = (TextView) bindings[8];
        subtitleText.setTag(null);
        footerText = (TextView) bindings[9];
        footerText.setTag(null);
        // Registering the included bindings lets hasPendingBindings() and executeBindingsOn reach them; without it
        // their pending changes would not be picked up.
        setContainedBinding(sectionOne);
        setContainedBinding(sectionTwo);
        firstView.setTag(null);
        thirdView.setTag(null);
        secondView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then both included bindings, so a pending change
        // anywhere in the card counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (sectionTwo.hasPendingBindings()) {
            return true;
        }
        if (sectionOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 is the bit for invalidate-all; every mask tested in executeBindings() includes it, so a full
            // rebind touches every view.
            mDirtyFlags = 2048L;
        }
        // The included bindings are invalidated before requestRebind, so the coming pass, which
        // ends with executeBindingsOn for each, rebinds them in full too.
        sectionTwo.invalidateAll();
        sectionOne.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 6 and 8 receive the included bindings themselves; their bits (64 and 256) lie
        // outside the 3775 mask, so they cause no model re-reads and only lead to the
        // executeBindingsOn calls at the end.
        switch (localFieldId) {
            case 0 :
                return onNameChanged((ObservableField<String>)object, fieldId);
            case 1 :
                return onFlagChanged((ObservableBoolean)object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableBoolean)object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<String>)object, fieldId);
            case 4 :
                return onVisibleChanged((ObservableBoolean)object, fieldId);
            case 5 :
                return onTextChanged((ObservableField<OrderDetailViewModel2>)object, fieldId);
            case 6 :
                return onIconChanged((ItemProfileBinding)object, fieldId);
            case 7 :
                return onProductChanged((ObservableField<OrderTrackingViewModel>)object, fieldId);
            case 9 :
                return onSubtitleChanged((ObservableField<String>)object, fieldId);
            case 8 :
                return onStatusChanged((ItemProfileBinding)object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included layouts observe lifecycle-aware data with the
        // same owner as this card.
        super.setLifecycleOwner(lifecycleOwner);
        sectionTwo.setLifecycleOwner(lifecycleOwner);
        sectionOne.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted; any other id returns false.
        if (22 == variableId) {
            setProductInfo((OrderSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProductInfo( OrderSummaryViewModel ProductInfo) {
        this.viewModel = ProductInfo;
        synchronized (this) {
            // 1024 marks the productInfo variable, so every getter-based branch in executeBindings() (masks such
            // as 3072 = 1024 | 2048) re-reads the new model.
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock; the branch bits added later (4096 to
        // 32768) live only in this local copy and never reach mDirtyFlags.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // When no model is set, every getter is skipped and the values keep their defaults, so
        // both visibility values come out false and the texts are written as null.
        OrderSummaryViewModel productInfo = this.viewModel;
        ClickAction clickMap = null;
        OrderDetailViewModel2 detailViewModel = null;
        String address = null;
        String addressDescription = null;
        boolean hasDeliveryBoy = false;
        OrderTrackingViewModel deliveryViewModel = null;
        String paymentMethod = null;
        ObservableBoolean hasVendorObservable = null;
        boolean hasVendor = false;
        // 3775 is every bit from 1 to 2048 except 64 and 256, so a pass caused only by an included
        // binding skips all model reads.
        if ((dirtyFlags & 3775L) != 0L) {
            // The map click action is not observable, so it is read only on a model swap (1024) or
            // a full rebind (2048).
            if ((dirtyFlags & 3072L) != 0L) {
                if (productInfo != null) {
                    clickMap = productInfo.getOnMapClick();
                }
            }
            if ((dirtyFlags & 3073L) != 0L) {
                ObservableField<String> paymentMethod2 = null;
                if (productInfo != null) {
                    paymentMethod2 = productInfo.getPaymentMethod2();
                }
                // Moves local field 0 onto the current model's observable, so a later change
                // reaches onNameChanged and sets bit 1; the other updateRegistration calls below
                // do the same for their ids.
                updateRegistration(0, paymentMethod2);
                if (paymentMethod2 != null) {
                    paymentMethod = paymentMethod2.get();
                }
            }
            // 3092 = 3072 | 16 | 4: the delivery flag is read when it changes, when hasVendor
            // changes, or on a model swap or full rebind, because both flags feed
            // sectionOneVisible.
            if ((dirtyFlags & 3092L) != 0L) {
                ObservableBoolean hasDeliveryBoyObservable = null;
                if (productInfo != null) {
                    hasDeliveryBoyObservable = productInfo.getHasDeliveryBoy();
                }
                updateRegistration(2, hasDeliveryBoyObservable);
                if (hasDeliveryBoyObservable != null) {
                    hasDeliveryBoy = hasDeliveryBoyObservable.get();
                }
                if ((dirtyFlags & 3092L) != 0L) {
                    // Records which way the flag went as local bit 32768 (true) or 16384 (false);
                    // only 32768 is tested later.
                    if (hasDeliveryBoy) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
            }
            if ((dirtyFlags & 3080L) != 0L) {
                ObservableField<String> addressDescriptionField = null;
                if (productInfo != null) {
                    addressDescriptionField = productInfo.getAddressDescription();
                }
                updateRegistration(3, addressDescriptionField);
                if (addressDescriptionField != null) {
                    addressDescription = addressDescriptionField.get();
                }
            }
            // 3090 = 3072 | 16 | 2: hasVendor is read whenever it or freeCharge changes, because
            // cartVisibility needs both.
            if ((dirtyFlags & 3090L) != 0L) {
                if (productInfo != null) {
                    hasVendorObservable = productInfo.getHasVendor();
                }
                updateRegistration(4, hasVendorObservable);
                if (hasVendorObservable != null) {
                    hasVendor = hasVendorObservable.get();
                }
                if ((dirtyFlags & 3090L) != 0L) {
                    // Bit 8192 later triggers the freeCharge read; 4096 is recorded but not tested
                    // afterwards.
                    if (hasVendor) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
            }
            if ((dirtyFlags & 3104L) != 0L) {
                ObservableField<OrderDetailViewModel2> detailViewModel1 = null;
                if (productInfo != null) {
                    detailViewModel1 = productInfo.getDetailViewModel();
                }
                updateRegistration(5, detailViewModel1);
                if (detailViewModel1 != null) {
                    detailViewModel = detailViewModel1.get();
                }
            }
            if ((dirtyFlags & 3200L) != 0L) {
                ObservableField<OrderTrackingViewModel> deliveryViewModel1 = null;
                if (productInfo != null) {
                    deliveryViewModel1 = productInfo.getDeliveryViewModel();
                }
                updateRegistration(7, deliveryViewModel1);
                if (deliveryViewModel1 != null) {
                    deliveryViewModel = deliveryViewModel1.get();
                }
            }
            // 3584 = 3072 | 512, where 512 is the bit set by the address observable on local id 9.
            if ((dirtyFlags & 3584L) != 0L) {
                ObservableField<String> address1 = null;
                if (productInfo != null) {
                    address1 = productInfo.getAddress();
                }
                updateRegistration(9, address1);
                if (address1 != null) {
                    address = address1.get();
                }
            }
        }
        boolean sectionOneVisible = false;
        // A change to hasDeliveryBoy alone sets bit 4, which is outside 3090, so hasVendor has not
        // been read yet in that case; this branch reads it before sectionOneVisible is derived.
        if ((dirtyFlags & 32768L) != 0L) {
            if (productInfo != null) {
                hasVendorObservable = productInfo.getHasVendor();
            }
            updateRegistration(4, hasVendorObservable);
            if (hasVendorObservable != null) {
                hasVendor = hasVendorObservable.get();
            }
            if ((dirtyFlags & 3090L) != 0L) {
                if (hasVendor) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            // Example: hasDeliveryBoy true and hasVendor false give bit 32768 and
            // sectionOneVisible true; with hasVendor true the result is false.
            sectionOneVisible = !hasVendor;
        }
        // Forces false whenever the delivery flag was not evaluated in this pass or is false, so
        // sectionOneVisible is true only for a delivery flag that is true together with hasVendor
        // false.
        if ((dirtyFlags & 3092L) == 0L || !hasDeliveryBoy) {
            sectionOneVisible = false;
        }
        boolean cartVisibility = false;
        // freeCharge is read and registered only when hasVendor was true in this pass. Example:
        // hasVendor true and freeCharge false give cartVisibility true.
        if ((dirtyFlags & 8192L) != 0L) {
            ObservableBoolean productInfoFreeCharge = null;
            if (productInfo != null) {
                productInfoFreeCharge = productInfo.getFreeCharge();
            }
            updateRegistration(1, productInfoFreeCharge);
            boolean freeCharge = false;
            if (productInfoFreeCharge != null) {
                freeCharge = productInfoFreeCharge.get();
            }
            cartVisibility = !freeCharge;
        }
        // Forces false when hasVendor was not evaluated or is false, so cartVisibility is true
        // only for hasVendor true with freeCharge false.
        if ((dirtyFlags & 3090L) == 0L || !hasVendor) {
            cartVisibility = false;
        }
        if ((dirtyFlags & 3090L) != 0L) {
            // container and secondView share the cartVisibility value and update only when a flag
            // under mask 3090 changed.
            this.container.setVisibility(VisibilityUtils.toVisibility(cartVisibility));
            this.secondView.setVisibility(VisibilityUtils.toVisibility(cartVisibility));
        }
        if ((dirtyFlags & 3073L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paymentMethod);
        }
        if ((dirtyFlags & 3072L) != 0L) {
            // The listener is rebuilt from the current click action only on a model swap or a full
            // rebind.
            this.actionRow.setOnClickListener(RecyclerViewBindings.createClickListener(clickMap));
        }
        if ((dirtyFlags & 3088L) != 0L) {
            // actionRow and thirdView follow hasVendor directly under mask 3088, which is
            // hasVendor's own bit plus 3072; a freeCharge change leaves them alone.
            this.actionRow.setVisibility(VisibilityUtils.toVisibility(hasVendor));
            this.thirdView.setVisibility(VisibilityUtils.toVisibility(hasVendor));
        }
        if ((dirtyFlags & 3584L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, address);
        }
        if ((dirtyFlags & 3080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, addressDescription);
        }
        if ((dirtyFlags & 3092L) != 0L) {
            // The first included binding is marked selected exactly when firstView is shown.
            this.sectionOne.setSelected(sectionOneVisible);
            this.firstView.setVisibility(VisibilityUtils.toVisibility(sectionOneVisible));
        }
        // 3200 = 3072 | 128, so the first included binding receives a new delivery view model when
        // the observable on local id 7 changes.
        if ((dirtyFlags & 3200L) != 0L) {
            this.sectionOne.setItem(deliveryViewModel);
        }
        // Only a full rebind (2048) sets the second included binding as selected; no other path in
        // this class clears it.
        if ((dirtyFlags & 2048L) != 0L) {
            this.sectionTwo.setSelected(true);
        }
        if ((dirtyFlags & 3104L) != 0L) {
            this.sectionTwo.setItem(detailViewModel);
        }
        // Runs after the items and selection above have been pushed, so both included bindings
        // render the values from this same pass.
        ViewDataBinding.executeBindingsOn(this.sectionTwo);
        ViewDataBinding.executeBindingsOn(this.sectionOne);
    }

    /**
     * fieldId 0 stands for any change; bit 256 is outside the 3775 mask, so it only marks the
     * binding as pending. The other handlers below set bits 64, 8, 512, 128, 4, 16, 1, 2 and 32,
     * matching their local ids.
     */
    private boolean onStatusChanged( ItemBaseBinding Status, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onIconChanged( ItemBaseBinding Icon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onTitleChanged( ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onSubtitleChanged( ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        return true;
    }

    private boolean onProductChanged( ObservableField<OrderTrackingViewModel> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onEnabledChanged( ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onVisibleChanged( ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onNameChanged( ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onFlagChanged( ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onTextChanged( ObservableField<OrderDetailViewModel2> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        return true;
    }
}
