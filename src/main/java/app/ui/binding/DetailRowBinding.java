/*
 * Binds a row layout to an OrderDeliveryViewModel: seven observable fields from the view model
 * drive whether the row is shown, the text and visibility of two text views and a third text view,
 * plus the cancel and finish click actions. Each change only sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then snapshots the bits, re-reads just the getters each bit group
 * needs and updates only the views tied to that group. Bits 0x1 to 0x40 belong to the seven
 * observed fields, 0x80 to setViewModel and 0x100 to a full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import com.valvavan.restaurants.R;
import app.ui.binding2.OrderDetailBindings;
import app.data.model.RecyclerViewBindings;
import app.orders.detail.OrderDeliveryViewModel;
import orders.model.PartnerOrderState;

import app.ui.bindings.VisibilityUtils;
public class DetailRowBinding extends DetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static  {
        sViewsWithIds = new SparseIntArray();
        // The bottom divider is mapped into slot 4 only so it can be passed to the superclass
        // alongside the text view in slot 1.
        sViewsWithIds.put(R.id.view_divider_bottom, 4);
    }
    // views
    private final LinearLayout containerLayout;
    private final TextView titleText;
    private final TextView subtitleText;

    public DetailRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DetailRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, slots 0 to 6, one for each observable registered in executeBindings
        // and each handled by one case of onFieldChange.
        super(bindingComponent, root, 7
            , (TextView) bindings[1]
            , (View) bindings[4]
        );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so this single bit rebinds every
                // view; assigning rather than ORing drops smaller bits, which it already covers.
                mDirtyFlags = 0x100L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false so the caller knows it was
        // not set here.
        if (22 == variableId) {
            setViewModel((OrderDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(OrderDeliveryViewModel ViewModel) {
        this.holder = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask as well, so a new view model re-reads all getters and
            // re-registers every observed field.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls, not the handler names: 0 delivery
        // method, 1 partner state, 2 getDeliveryBoyVisible, 3 getDeliveryBoyFlag, 4 getReadyFlag,
        // 5 getQrReadyFlag, 6 order state, marking bits 0x1 through 0x40 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeStatus((ObservableField<PartnerOrderState>) object, fieldId);
            case 2 :
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIsAvailable((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeIsSelected((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only fieldId 0, the change of the whole value, marks a bit; any other id returns false
        // and triggers no rebind. The other six handlers keep the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatus(ObservableField<PartnerOrderState> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVisible(ObservableBoolean IsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnabled(ObservableBoolean IsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsAvailable(ObservableBoolean IsAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSelected(ObservableBoolean IsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a field that changes while views are updated
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // holder
        OrderDeliveryViewModel holder = this.holder;
        // cancelAction
        ClickAction cancelAction = null;
        // finishAction
        ClickAction finishAction = null;
        // holder.DeliveryMethod.get()
        String holderDeliveryMethodGet = null;
        // holder.PartnerState.get()
        PartnerOrderState holderPartnerStateGet = null;
        // holder.IsVisible.get()
        boolean holderIsVisibleGet = false;
        // holder.IsEnabled.get()
        boolean holderIsEnabledGet = false;
        // holder.IsAvailable.get()
        boolean holderIsAvailableGet = false;
        // holder.PartnerState.get() == PartnerOrderState.COOKING
        boolean holderPartnerStateGetOrdersModelPartnerOrderStateCOOKING = false;
        // holder.IsSelected.get()
        boolean holderIsSelectedGet = false;
        // holder.OrderState.get().equals("in_store")
        boolean holderOrderStateGetEqualsIn_store = false;

        if ((dirtyFlags & 0x1ffL) != 0) {

            // Mask 0x180 is only setViewModel or a full invalidate: the click actions come from
            // plain getters that are not observed, so a field change never rebuilds them.
            if((dirtyFlags & 0x180L) != 0) {
                    if(holder != null) {
                        // read holder.cancelAction
                        cancelAction = holder.getCancelAction();
                        // read holder.finishAction
                        finishAction = holder.getFinishAction();
                    }
            }

            // Mask 0x19f is bits 0x1 to 0x10 plus 0x80 and 0x100; a change to any of those five
            // fields re-reads all five, because updateProxyVisibility needs them together.
            if((dirtyFlags & 0x19fL) != 0) {
                    // holder.DeliveryMethod
                    ObservableField<String> holderDeliveryMethod = null;
                    // holder.PartnerState
                    ObservableField<PartnerOrderState> holderPartnerState = null;
                    // holder.IsVisible
                    ObservableBoolean holderIsVisible = null;
                    // holder.IsEnabled
                    ObservableBoolean holderIsEnabled = null;
                    // holder.IsAvailable
                    ObservableBoolean holderIsAvailable = null;

                    if(holder != null) {
                        // read holder.DeliveryMethod
                        holderDeliveryMethod = holder.getDeliveryMethod();
                        // read holder.PartnerState
                        holderPartnerState = holder.getPartnerState();
                        // read holder.IsVisible
                        holderIsVisible = holder.getDeliveryBoyVisible();
                        // read holder.IsEnabled
                        holderIsEnabled = holder.getDeliveryBoyFlag();
                        // read holder.IsAvailable
                        holderIsAvailable = holder.getReadyFlag();
                    }

            // Registering on every such pass keeps slots 0 to 4 pointed at the fields of whichever
            // holder is set now.
            updateRegistration(0, holderDeliveryMethod);
            updateRegistration(1, holderPartnerState);
            updateRegistration(2, holderIsVisible);
            updateRegistration(3, holderIsEnabled);
            updateRegistration(4, holderIsAvailable);
            // A null holder or null field leaves the defaults: null string and state, false
            // booleans.
            if (holderDeliveryMethod != null) {
                // read holder.DeliveryMethod.get()
                holderDeliveryMethodGet = holderDeliveryMethod.get();
            }
            if (holderPartnerState != null) {
                // read holder.PartnerState.get()
                holderPartnerStateGet = holderPartnerState.get();
            }
            if (holderIsVisible != null) {
                // read holder.IsVisible.get()
                holderIsVisibleGet = holderIsVisible.get();
            }
            if (holderIsEnabled != null) {
                // read holder.IsEnabled.get()
                holderIsEnabledGet = holderIsEnabled.get();
            }
            if (holderIsAvailable != null) {
                // read holder.IsAvailable.get()
                holderIsAvailableGet = holderIsAvailable.get();
            }

            // Example: the partner state becomes COOKING, bit 0x2 is set, 0x2 & 0x182 is non-zero,
            // so the flag is recomputed as true and titleText and textView are shown; any other
            // state, or null, gives false.
            if((dirtyFlags & 0x182L) != 0) {
                // read holder.PartnerState.get() == PartnerOrderState.COOKING
                holderPartnerStateGetOrdersModelPartnerOrderStateCOOKING = (holderPartnerStateGet) == (PartnerOrderState.COOKING);
            }
            }

            // Mask 0x1a0 is bit 0x20 plus 0x80 and 0x100; the getQrReadyFlag value picks the texts
            // of titleText and subtitleText.
            if((dirtyFlags & 0x1a0L) != 0) {
                // holder.IsSelected
                ObservableBoolean holderIsSelected = null;
                if(holder != null) {
                    // read holder.IsSelected
                    holderIsSelected = holder.getQrReadyFlag();
                }
                updateRegistration(5, holderIsSelected);
                if (holderIsSelected != null) {
                    // read holder.IsSelected.get()
                    holderIsSelectedGet = holderIsSelected.get();
                }
            }

            // Mask 0x1c0 is bit 0x40 plus 0x80 and 0x100. Example: order state "in_store" gives
            // true and the whole row is made visible through VisibilityUtils; any other string or
            // a null value gives false.
            if((dirtyFlags & 0x1c0L) != 0) {
                // holder.OrderState
                ObservableField<String> holderOrderState = null;
                // holder.OrderState.get()
                String holderOrderStateGet = null;
                if(holder != null) {
                    // read holder.OrderState
                    holderOrderState = holder.getOrderState();
                }
                updateRegistration(6, holderOrderState);
                if (holderOrderState != null) {
                    // read holder.OrderState.get()
                    holderOrderStateGet = holderOrderState.get();
                }
                // The null check keeps equals from being called on a missing order state.
                if (holderOrderStateGet != null) {
                    // read holder.OrderState.get().equals("in_store")
                    holderOrderStateGetEqualsIn_store = holderOrderStateGet.equals("in_store");
                }
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.containerLayout.setVisibility(VisibilityUtils.toVisibility(holderOrderStateGetEqualsIn_store));
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The cancel action goes on both titleText and subtitleText, the finish action on
            // textView; a null action, as with a null holder, is handed to createClickListener as
            // is.
            this.titleText.setOnClickListener(RecyclerViewBindings.createClickListener(cancelAction));
            this.subtitleText.setOnClickListener(RecyclerViewBindings.createClickListener(cancelAction));
            this.textView.setOnClickListener(RecyclerViewBindings.createClickListener(finishAction));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.titleText.setVisibility(VisibilityUtils.toVisibility(holderPartnerStateGetOrdersModelPartnerOrderStateCOOKING));
            this.textView.setVisibility(VisibilityUtils.toVisibility(holderPartnerStateGetOrdersModelPartnerOrderStateCOOKING));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // Both calls take the same flag, so the two texts are updated together from one value.
            OrderDetailBindings.setReadyAndPackagingText(this.titleText, holderIsSelectedGet);
            OrderDetailBindings.setDeliveredText(this.subtitleText, holderIsSelectedGet);
        }
        if ((dirtyFlags & 0x19fL) != 0) {
            // subtitleText's visibility is worked out from the partner state, the delivery method
            // and the three ready and delivery flags; the last argument is null here.
            OrderDetailBindings.updateProxyVisibility(this.subtitleText, holderPartnerStateGet, holderDeliveryMethodGet, holderIsAvailableGet, holderIsVisibleGet, holderIsEnabledGet, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
