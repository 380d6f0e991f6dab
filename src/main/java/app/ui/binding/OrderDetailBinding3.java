/*
 * Binds an order-detail page to two view models: an OrderDetailViewModel2 whose observables drive
 * texts, visibilities and click targets, and an OrderManagementViewModel that is only handed on to
 * the two included card bindings. Observable changes arrive through onFieldChange, which routes
 * each field id to an onChange method that sets bit 1<<id in dirtyFlags. The two setters set bits
 * 22 and 23, and invalidateAll sets bit 24. After requestRebind, executeBindings takes and clears
 * the bits, re-reads and re-registers only the observables whose bits are set, and writes only the
 * views tied to them. Clicks come back through onClick, which forwards them to the detail model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valvavan.restaurants.R;

import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.data.model.RecyclerViewBindings;
import app.options.OrderManagementViewModel;
import app.orders.detail.OrderDetailViewModel2;
import app.ui.bindings.VisibilityUtils;

/**
 * Implements ClickHandler.ClickListener so that the five ClickHandler instances can route clicks
 * back into onClick by their numeric ids.
 */
public class OrderDetailBinding3 extends PageContentBinding implements ClickHandler.ClickListener {

    /**
     * Describes the two layouts included inside the view held in binding slot 1; mapBindings uses
     * it to place their bindings in slots 22 and 23 of the 25-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the call button's view id to slot 24, so mapBindings finds that view by its id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views held only by this class; each has its tag cleared in the constructor and is written
     * only from executeBindings.
     */
    private final LinearLayout rootLayout;
    private final LinearLayout pageLayout;
    private final TextView invoiceTypeText;
    private final TextView ownerText;
    private final TextView invoiceValueText;
    private final RelativeLayout invoiceContainer;
    private final TextView neighborhoodText;
    private final TextView zipCodeText;
    private final ImageView closeIcon;
    private final ImageView editIcon;
    private final TextView phoneText;
    private final LinearLayout statusLayout;
    private final LinearLayout callLayout;
    private final LinearLayout contactLayout;
    private final LinearLayout ownerLayout;
    /**
     * Each listener wraps this binding with the id that selects a branch of onClick; they are
     * created once and attached to views only on a full refresh.
     */
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener5;
    private final View.OnClickListener clickListener1;
    /**
     * Pending-change bits: 0 to 21 for observable field ids, 22 for a new
     * OrderManagementViewModel, 23 for a new OrderDetailViewModel2, and 24 for a full refresh.
     * Every read and write happens inside synchronized (this), so a bit set while executeBindings
     * runs is not lost between its read and its reset.
     */
    private long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Registers the two includes inside slot 1 (pageLayout) with their binding slots 22 and 23
        // and their layout resources, in matching order.
        sIncludes.setIncludes(1, new String[]{"layout_editing_order_accelerate_change", "layout_editing_order_tried_a_call"}, new int[]{22, 23}, new int[]{R.layout.layout_editing_order_accelerate_change, R.layout.layout_editing_order_tried_a_call});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_call_button, 24);
    }

    /**
     * Resolves the view tree into 25 slots using the static include and id tables, then hands the
     * array to the private constructor.
     */
    public OrderDetailBinding3(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 25, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding3(DataBindingComponent component, View root, Object[] args) {
        // Passes 22 as the count of observable field ids, matching cases 0 to 21 of onFieldChange.
        // Slots 22 and 23 are the included bindings, and slot 24 is the call button found by id.
        super(component, root, 22, (LinearLayout) args[20], (LinearLayout) args[21], (LinearLayout) args[18], (CardContentBinding) args[22], (CardImageBinding) args[23], (TextView) args[24], (TextView) args[19], (TextView) args[14], (TextView) args[15], (TextView) args[16]);
        // This value does not last: invalidateAll at the end of the constructor assigns bit 24
        // alone.
        dirtyFlags = -1L;
        // Tags are cleared once the views sit in the args array; each view is cast from a fixed
        // slot, so slot numbers must stay in step with what mapBindings fills.
        layoutTop.setTag(null);
        layoutMiddle.setTag(null);
        layoutBottom.setTag(null);
        rootLayout = (LinearLayout) args[0];
        rootLayout.setTag(null);
        pageLayout = (LinearLayout) args[1];
        pageLayout.setTag(null);
        invoiceTypeText = (TextView) args[10];
        invoiceTypeText.setTag(null);
        ownerText = (TextView) args[11];
        ownerText.setTag(null);
        invoiceValueText = (TextView) args[12];
        invoiceValueText.setTag(null);
        invoiceContainer = (RelativeLayout) args[13];
        invoiceContainer.setTag(null);
        neighborhoodText = (TextView) args[17];
        neighborhoodText.setTag(null);
        zipCodeText = (TextView) args[2];
        zipCodeText.setTag(null);
        closeIcon = (ImageView) args[3];
        closeIcon.setTag(null);
        editIcon = (ImageView) args[4];
        editIcon.setTag(null);
        phoneText = (TextView) args[5];
        phoneText.setTag(null);
        statusLayout = (LinearLayout) args[6];
        statusLayout.setTag(null);
        callLayout = (LinearLayout) args[7];
        callLayout.setTag(null);
        contactLayout = (LinearLayout) args[8];
        contactLayout.setTag(null);
        ownerLayout = (LinearLayout) args[9];
        ownerLayout.setTag(null);
        // Attaches both included bindings to this binding as their container.
        setContainedBinding(includeHeader);
        setContainedBinding(includeFooter);
        textViewSecond.setTag(null);
        textViewThird.setTag(null);
        textViewFourth.setTag(null);
        textViewFifth.setTag(null);
        setRootTag(root);
        // Ids 1 to 5 match the cases in onClick. executeBindings attaches 4, 5 and 3 to layoutTop,
        // layoutMiddle and layoutBottom, and 1 and 2 to closeIcon and editIcon.
        clickListener2 = new ClickHandler(this, 2);
        clickListener4 = new ClickHandler(this, 4);
        clickListener3 = new ClickHandler(this, 3);
        clickListener5 = new ClickHandler(this, 5);
        clickListener1 = new ClickHandler(this, 1);
        // Sets bit 24 and requests the first pass, so every view is written once before any
        // observable has changed.
        invalidateAll();
    }

    /**
     * Each onChange method below handles one field id from onFieldChange. Only position 0 is acted
     * on: it sets bit 1<<id under the lock and returns true, while any other position returns
     * false and leaves dirtyFlags unchanged. Here id 16 sets bit 65536, which no mask in
     * executeBindings tests, so a pass with only this bit set writes no view here and only runs
     * the included bindings.
     */
    private boolean onChangeCallState(CardContentBinding cardContentBinding, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 65536;
            }
        }
        return changed;
    }

    /**
     * Id 3 sets bit 8, which no mask in executeBindings tests; like bit 16, it keeps
     * hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeInvoiceState(CardImageBinding cardImageBinding, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 8;
            }
        }
        return changed;
    }

    /**
     * Id 5 sets bit 32, the slot executeBindings registers for getChatTitle, which then rewrites
     * textViewSecond.
     */
    private boolean onChangeOwnerInvoiceText(ObservableField<String> observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 32;
            }
        }
        return changed;
    }

    /**
     * Id 13 sets bit 8192, the slot for getAddress, which rewrites textViewThird.
     */
    private boolean onChangeInvoiceValue(ObservableField<String> observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 8192;
            }
        }
        return changed;
    }

    /**
     * Id 15 sets bit 32768, the slot for getDocumentInfo, which rewrites invoiceValueText.
     */
    private boolean onChangeZipCodeText(ObservableField<String> observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 32768;
            }
        }
        return changed;
    }

    /**
     * Id 21 sets bit 2097152, the highest observable bit and the slot for getInvoiceOwner, which
     * reformats the ownerText label.
     */
    private boolean onChangePhoneText(ObservableField<String> observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2097152;
            }
        }
        return changed;
    }

    /**
     * Id 12 sets bit 4096, the slot for getInvoiceInfo, which reformats invoiceTypeText.
     */
    private boolean onChangeNeighborhoodText(ObservableField<String> observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4096;
            }
        }
        return changed;
    }

    /**
     * Id 7 sets bit 128, the slot for getHasInvoice, which toggles invoiceContainer.
     */
    private boolean onChangeCloseVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 128;
            }
        }
        return changed;
    }

    /**
     * Id 0 sets bit 1, the slot for getProxySession, which sets the visibility of layoutTop and
     * phoneText from opposite flags.
     */
    private boolean onChangeEditVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1;
            }
        }
        return changed;
    }

    /**
     * Id 20 sets bit 1048576, the slot for getTitle, whose value goes into zipCodeText.
     */
    private boolean onChangeStatusText(ObservableField<String> observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1048576;
            }
        }
        return changed;
    }

    /**
     * Id 19 sets bit 524288, the slot for getNeedInvoice, which toggles four invoice views
     * together.
     */
    private boolean onChangeContactVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 524288;
            }
        }
        return changed;
    }

    /**
     * Id 10 sets bit 1024, the slot for getNeighborhood, which reformats neighborhoodText.
     */
    private boolean onChangeInvoiceTypeText(ObservableField<String> observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
        }
        return changed;
    }

    /**
     * Id 9 sets bit 512, the slot for getPhone, which reformats phoneText.
     */
    private boolean onChangeInvoiceLabelText(ObservableField<String> observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 512;
            }
        }
        return changed;
    }

    /**
     * Id 17 sets bit 131072, the slot for getHasOrders, which toggles layoutMiddle.
     */
    private boolean onChangeOwnerVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 131072;
            }
        }
        return changed;
    }

    /**
     * Id 1 sets bit 2, the slot for getNeighborhoodVisible, which toggles neighborhoodText.
     */
    private boolean onChangeInvoiceVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2;
            }
        }
        return changed;
    }

    /**
     * Id 8 sets bit 256, the slot for getInvoiceExpanded, which toggles statusLayout.
     */
    private boolean onChangeStatusVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 256;
            }
        }
        return changed;
    }

    /**
     * Id 6 sets bit 64, the slot for getNewUser, which toggles closeIcon.
     */
    private boolean onChangeCallVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 64;
            }
        }
        return changed;
    }

    /**
     * Id 18 sets bit 262144, the slot for getCancelable, which toggles contactLayout.
     */
    private boolean onChangePhoneVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 262144;
            }
        }
        return changed;
    }

    /**
     * Id 4 sets bit 16, the slot for getDetailsExpanded, which toggles callLayout.
     */
    private boolean onChangeIconVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 16;
            }
        }
        return changed;
    }

    /**
     * Id 2 sets bit 4, the slot for getHighValueUser, which toggles editIcon.
     */
    private boolean onChangeLayoutVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4;
            }
        }
        return changed;
    }

    /**
     * Id 11 sets bit 2048, the slot for getZipCodeVisible, which toggles textViewFifth.
     */
    private boolean onChangeNeighborhoodVisible(ObservableBoolean observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2048;
            }
        }
        return changed;
    }

    /**
     * Id 14 sets bit 16384, the slot for getZipCode, which reformats the textViewFifth label.
     */
    private boolean onChangeLabelText(ObservableField<String> observable, int position) {
        boolean changed = true;
        if (position != 0) {
            changed = false;
        } else {
            synchronized (this) {
                dirtyFlags |= 16384;
            }
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first; the included bindings are asked outside it,
        // and either one reporting work is enough.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 24 alone is enough because every mask in
            // executeBindings contains it, so pending bits it replaces are still covered.
            this.dirtyFlags = 16777216;
        }
        // The includes are invalidated too, so a full pass also rewrites their views.
        includeHeader.invalidateAll();
        includeFooter.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int type, Object changedObject, int position) {
        // Field ids 0 to 21 are the registration slots used in executeBindings. An unknown id
        // returns false, meaning nothing was marked, and an object of the wrong type throws
        // ClassCastException.
        switch (type) {
            case 0:
                return onChangeEditVisible((ObservableBoolean) changedObject, position);
            case 1:
                return onChangeInvoiceVisible((ObservableBoolean) changedObject, position);
            case 2:
                return onChangeLayoutVisible((ObservableBoolean) changedObject, position);
            case 3:
                return onChangeInvoiceState((CardImageBinding) changedObject, position);
            case 4:
                return onChangeIconVisible((ObservableBoolean) changedObject, position);
            case 5:
                return onChangeOwnerInvoiceText((ObservableField) changedObject, position);
            case 6:
                return onChangeCallVisible((ObservableBoolean) changedObject, position);
            case 7:
                return onChangeCloseVisible((ObservableBoolean) changedObject, position);
            case 8:
                return onChangeStatusVisible((ObservableBoolean) changedObject, position);
            case 9:
                return onChangeInvoiceLabelText((ObservableField) changedObject, position);
            case 10:
                return onChangeInvoiceTypeText((ObservableField) changedObject, position);
            case 11:
                return onChangeNeighborhoodVisible((ObservableBoolean) changedObject, position);
            case 12:
                return onChangeNeighborhoodText((ObservableField) changedObject, position);
            case 13:
                return onChangeInvoiceValue((ObservableField) changedObject, position);
            case 14:
                return onChangeLabelText((ObservableField) changedObject, position);
            case 15:
                return onChangeZipCodeText((ObservableField) changedObject, position);
            case 16:
                return onChangeCallState((CardContentBinding) changedObject, position);
            case 17:
                return onChangeOwnerVisible((ObservableBoolean) changedObject, position);
            case 18:
                return onChangePhoneVisible((ObservableBoolean) changedObject, position);
            case 19:
                return onChangeContactVisible((ObservableBoolean) changedObject, position);
            case 20:
                return onChangeStatusText((ObservableField) changedObject, position);
            case 21:
                return onChangePhoneText((ObservableField) changedObject, position);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes, so all three bindings observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
        includeFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 9 and 22 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable, and a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (9 == variableId) {
            setOrderManagementViewModel((OrderManagementViewModel) value);
        } else if (22 == variableId) {
            setOrderDetailViewModel((OrderDetailViewModel2) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderManagementViewModel(OrderManagementViewModel UcModel) {
        // Bit 22 (0x400000) is tested only by ucModelChanged, so the next pass hands this model to
        // both includes without re-reading any detail observable.
        mOrderManagementViewModel = UcModel;
        synchronized (this) {
            dirtyFlags |= 4194304;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setOrderDetailViewModel(OrderDetailViewModel2 BdModel) {
        // Bit 23 (0x800000) is in every detail-model mask, so the next pass re-reads all its
        // observables and moves each registration to the new instance. A null model turns every
        // flag false and every string null.
        mOrderDetailViewModel = BdModel;
        synchronized (this) {
            dirtyFlags |= 8388608;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read once into a local, and with no model set the click is dropped. Ids
        // trace from the constructor: closeIcon 1 toggles the invoice, editIcon 2 toggles details,
        // layoutBottom 3 starts chat, layoutTop 4 selects the delivery method, layoutMiddle 5
        // requests cargo, and any other id does nothing.
        boolean bdModelJavaLangObjectNull = false;
        OrderDetailViewModel2 bdModel;
        switch (sourceId) {
            case 1:
                bdModel = mOrderDetailViewModel;
                if (bdModel != null) {
                    bdModelJavaLangObjectNull = true;
                }
                if (bdModelJavaLangObjectNull) {
                    bdModel.toggleInvoice();
                    return;
                }
                return;
            case 2:
                bdModel = mOrderDetailViewModel;
                if (bdModel != null) {
                    bdModelJavaLangObjectNull = true;
                }
                if (bdModelJavaLangObjectNull) {
                    bdModel.toggleDetails();
                    return;
                }
                return;
            case 3:
                bdModel = mOrderDetailViewModel;
                if (bdModel != null) {
                    bdModelJavaLangObjectNull = true;
                }
                if (bdModelJavaLangObjectNull) {
                    bdModel.startChat();
                    return;
                }
                return;
            case 4:
                bdModel = mOrderDetailViewModel;
                if (bdModel != null) {
                    bdModelJavaLangObjectNull = true;
                }
                if (bdModelJavaLangObjectNull) {
                    bdModel.selectDeliveryMethod();
                    return;
                }
                return;
            case 5:
                bdModel = mOrderDetailViewModel;
                if (bdModel != null) {
                    bdModelJavaLangObjectNull = true;
                }
                if (bdModelJavaLangObjectNull) {
                    bdModel.requestCargo();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a change arriving during the pass sets
            // fresh bits for another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each model field is read once, and the locals are used for the rest of the pass.
        OrderManagementViewModel ucModel = mOrderManagementViewModel;
        OrderDetailViewModel2 bdModel = mOrderDetailViewModel;
        // 0x1400000 is bit 24 or bit 22, so the management model is passed on only on a full
        // refresh or after setOrderManagementViewModel.
        boolean ucModelChanged = (dirtyFlags & 0x1400000L) != 0L;
        boolean notProxySession;
        boolean neighborhoodVisible;
        boolean highValueUser;
        boolean newUser;
        boolean hasInvoice;
        boolean invoiceExpanded;
        ClickAction clickAction;
        boolean zipCodeVisible;
        String documentInfo;
        boolean hasOrders;
        boolean cancelable;
        boolean needInvoice;
        String invoiceOwnerLabel;
        boolean detailsExpanded;
        String chatTitle;
        String phoneLabel;
        String neighborhoodLabel;
        String invoiceTypeLabel;
        String address;
        String zipCodeLabel;
        boolean proxySession;
        String zipCodeTextValue;
        // Each bit of dirtyFlags marks an observable or variable that changed since the last pass.
        if ((dirtyFlags & 0x1befff7L) != 0L) {
            // The enclosing mask 0x1befff7 covers every bit except 3, 16 and 22, so a pass caused
            // only by those skips the detail model. clickAction has no registration slot: it is
            // re-read only on bit 24 or 23, so a new value from getClickAction reaches
            // textViewFourth only after a full refresh or a new model.
            if ((dirtyFlags & 0x1800000L) != 0L && bdModel != null) {
                clickAction = bdModel.getClickAction();
            } else {
                clickAction = null;
            }
            if ((dirtyFlags & 0x1800001L) != 0L) {
                // Each block below uses the mask bit 24 | bit 23 | its own slot bit.
                // updateRegistration moves that slot's listener to the current observable, or
                // drops it when the model yields none, and a missing model or observable gives
                // false for flags and null for strings.
                ObservableBoolean observable = bdModel != null ? bdModel.getProxySession() : null;
                updateRegistration(0, observable);
                proxySession = observable != null && observable.get();
                // phoneText gets the opposite flag of layoutTop, so the two are shown from one
                // read of getProxySession.
                notProxySession = !proxySession;
            } else {
                proxySession = false;
                notProxySession = false;
            }
            if ((dirtyFlags & 0x1800002L) != 0L) {
                ObservableBoolean observable = bdModel != null ? bdModel.getNeighborhoodVisible() : null;
                updateRegistration(1, observable);
                neighborhoodVisible = observable != null && observable.get();
            } else {
                neighborhoodVisible = false;
            }
            if ((dirtyFlags & 0x1800004L) != 0L) {
                ObservableBoolean observable = bdModel != null ? bdModel.getHighValueUser() : null;
                updateRegistration(2, observable);
                highValueUser = observable != null && observable.get();
            } else {
                highValueUser = false;
            }
            if ((dirtyFlags & 0x1800010L) != 0L) {
                ObservableBoolean observable = bdModel != null ? bdModel.getDetailsExpanded() : null;
                updateRegistration(4, observable);
                detailsExpanded = observable != null && observable.get();
            } else {
                detailsExpanded = false;
            }
            if ((dirtyFlags & 0x1800020L) != 0L) {
                ObservableField<String> observable = bdModel != null ? bdModel.getChatTitle() : null;
                updateRegistration(5, observable);
                chatTitle = observable != null ? observable.get() : null;
            } else {
                chatTitle = null;
            }
            if ((dirtyFlags & 0x1800040L) != 0L) {
                ObservableBoolean observable = bdModel != null ? bdModel.getNewUser() : null;
                updateRegistration(6, observable);
                newUser = observable != null && observable.get();
            } else {
                newUser = false;
            }
            if ((dirtyFlags & 0x1800080L) != 0L) {
                ObservableBoolean observable = bdModel != null ? bdModel.getHasInvoice() : null;
                updateRegistration(7, observable);
                hasInvoice = observable != null && observable.get();
            } else {
                hasInvoice = false;
            }
            if ((dirtyFlags & 0x1800100L) != 0L) {
                ObservableBoolean observable = bdModel != null ? bdModel.getInvoiceExpanded() : null;
                updateRegistration(8, observable);
                invoiceExpanded = observable != null && observable.get();
            } else {
                invoiceExpanded = false;
            }
            if ((dirtyFlags & 0x1800200L) != 0L) {
                ObservableField<String> observable = bdModel != null ? bdModel.getPhone() : null;
                updateRegistration(9, observable);
                String phone = observable != null ? observable.get() : null;
                // The phone value, even when null, is passed as a format argument to the string
                // resource, and phoneText shows the formatted result.
                phoneLabel = phoneText.getResources().getString(R.string.order_detail_phone, phone);
            } else {
                phoneLabel = null;
            }
            if ((dirtyFlags & 0x1800400L) != 0L) {
                ObservableField<String> observable = bdModel != null ? bdModel.getNeighborhood() : null;
                updateRegistration(10, observable);
                String neighborhood = observable != null ? observable.get() : null;
                neighborhoodLabel = neighborhoodText.getResources().getString(R.string.order_detail_neighborhood, neighborhood);
            } else {
                neighborhoodLabel = null;
            }
            if ((dirtyFlags & 0x1800800L) != 0L) {
                ObservableBoolean observable = bdModel != null ? bdModel.getZipCodeVisible() : null;
                updateRegistration(11, observable);
                zipCodeVisible = observable != null && observable.get();
            } else {
                zipCodeVisible = false;
            }
            if ((dirtyFlags & 0x1801000L) != 0L) {
                ObservableField<String> observable = bdModel != null ? bdModel.getInvoiceInfo() : null;
                updateRegistration(12, observable);
                String invoiceInfo = observable != null ? observable.get() : null;
                invoiceTypeLabel = invoiceTypeText.getResources().getString(R.string.order_invoice_invoice_type, invoiceInfo);
            } else {
                invoiceTypeLabel = null;
            }
            if ((dirtyFlags & 0x1802000L) != 0L) {
                ObservableField<String> observable = bdModel != null ? bdModel.getAddress() : null;
                updateRegistration(13, observable);
                address = observable != null ? observable.get() : null;
            } else {
                address = null;
            }
            if ((dirtyFlags & 0x1804000L) != 0L) {
                ObservableField<String> observable = bdModel != null ? bdModel.getZipCode() : null;
                updateRegistration(14, observable);
                String zipCode = observable != null ? observable.get() : null;
                // Formatted through the resources of textViewFifth and written to it below; that
                // view's visibility follows getZipCodeVisible under a different bit.
                zipCodeLabel = textViewFifth.getResources().getString(R.string.order_detail_zip_code, zipCode);
            } else {
                zipCodeLabel = null;
            }
            if ((dirtyFlags & 0x1808000L) != 0L) {
                ObservableField<String> observable = bdModel != null ? bdModel.getDocumentInfo() : null;
                updateRegistration(15, observable);
                documentInfo = observable != null ? observable.get() : null;
            } else {
                documentInfo = null;
            }
            if ((dirtyFlags & 0x1820000L) != 0L) {
                // Worked case: when only hasOrders changes, id 17 sets 0x20000 and this mask
                // 0x1820000 matches. Among the view writes only the layoutMiddle visibility also
                // matches, since no other mask holds bit 17.
                ObservableBoolean observable = bdModel != null ? bdModel.getHasOrders() : null;
                updateRegistration(17, observable);
                hasOrders = observable != null && observable.get();
            } else {
                hasOrders = false;
            }
            if ((dirtyFlags & 0x1840000L) != 0L) {
                ObservableBoolean observable = bdModel != null ? bdModel.getCancelable() : null;
                updateRegistration(18, observable);
                cancelable = observable != null && observable.get();
            } else {
                cancelable = false;
            }
            if ((dirtyFlags & 0x1880000L) != 0L) {
                ObservableBoolean observable = bdModel != null ? bdModel.getNeedInvoice() : null;
                updateRegistration(19, observable);
                needInvoice = observable != null && observable.get();
            } else {
                needInvoice = false;
            }
            if ((dirtyFlags & 0x1900000L) != 0L) {
                ObservableField<String> observable = bdModel != null ? bdModel.getTitle() : null;
                updateRegistration(20, observable);
                // The getTitle value is written into zipCodeText as it is, without formatting.
                zipCodeTextValue = observable != null ? observable.get() : null;
            } else {
                zipCodeTextValue = null;
            }
            if ((dirtyFlags & 0x1a00000L) != 0L) {
                ObservableField<String> observable = bdModel != null ? bdModel.getInvoiceOwner() : null;
                updateRegistration(21, observable);
                String invoiceOwner = observable != null ? observable.get() : null;
                invoiceOwnerLabel = ownerText.getResources().getString(R.string.order_invoice_owner_invoice, invoiceOwner);
            } else {
                invoiceOwnerLabel = null;
            }
        } else {
            // These defaults only satisfy definite assignment: every later mask that reads these
            // locals is a subset of 0x1befff7, so none of them runs on this path.
            detailsExpanded = false;
            invoiceOwnerLabel = null;
            documentInfo = null;
            neighborhoodLabel = null;
            hasOrders = false;
            zipCodeTextValue = null;
            neighborhoodVisible = false;
            highValueUser = false;
            proxySession = false;
            invoiceTypeLabel = null;
            newUser = false;
            phoneLabel = null;
            notProxySession = false;
            hasInvoice = false;
            invoiceExpanded = false;
            clickAction = null;
            zipCodeVisible = false;
            cancelable = false;
            needInvoice = false;
            chatTitle = null;
            address = null;
            zipCodeLabel = null;
        }
        // Click listeners are attached only on a full refresh (bit 24), which the constructor's
        // first pass provides.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            layoutTop.setOnClickListener(clickListener4);
            layoutMiddle.setOnClickListener(clickListener5);
            layoutBottom.setOnClickListener(clickListener3);
            closeIcon.setOnClickListener(clickListener1);
            editIcon.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x1800001L) != 0L) {
            layoutTop.setVisibility(VisibilityUtils.toVisibility(proxySession));
            phoneText.setVisibility(VisibilityUtils.toVisibility(notProxySession));
        }
        if ((dirtyFlags & 0x1820000L) != 0L) {
            layoutMiddle.setVisibility(VisibilityUtils.toVisibility(hasOrders));
        }
        if ((dirtyFlags & 0x1801000L) != 0L) {
            TextViewBindingAdapter.setText(invoiceTypeText, invoiceTypeLabel);
        }
        // One flag, getNeedInvoice, shows or hides all four invoice views at once.
        if ((dirtyFlags & 0x1880000L) != 0L) {
            invoiceTypeText.setVisibility(VisibilityUtils.toVisibility(needInvoice));
            ownerText.setVisibility(VisibilityUtils.toVisibility(needInvoice));
            invoiceValueText.setVisibility(VisibilityUtils.toVisibility(needInvoice));
            ownerLayout.setVisibility(VisibilityUtils.toVisibility(needInvoice));
        }
        if ((dirtyFlags & 0x1a00000L) != 0L) {
            TextViewBindingAdapter.setText(ownerText, invoiceOwnerLabel);
        }
        if ((dirtyFlags & 0x1808000L) != 0L) {
            TextViewBindingAdapter.setText(invoiceValueText, documentInfo);
        }
        if ((dirtyFlags & 0x1800080L) != 0L) {
            invoiceContainer.setVisibility(VisibilityUtils.toVisibility(hasInvoice));
        }
        if ((dirtyFlags & 0x1800400L) != 0L) {
            TextViewBindingAdapter.setText(neighborhoodText, neighborhoodLabel);
        }
        if ((dirtyFlags & 0x1800002L) != 0L) {
            neighborhoodText.setVisibility(VisibilityUtils.toVisibility(neighborhoodVisible));
        }
        if ((dirtyFlags & 0x1900000L) != 0L) {
            TextViewBindingAdapter.setText(zipCodeText, zipCodeTextValue);
        }
        if ((dirtyFlags & 0x1800040L) != 0L) {
            closeIcon.setVisibility(VisibilityUtils.toVisibility(newUser));
        }
        if ((dirtyFlags & 0x1800004L) != 0L) {
            editIcon.setVisibility(VisibilityUtils.toVisibility(highValueUser));
        }
        if ((dirtyFlags & 0x1800200L) != 0L) {
            TextViewBindingAdapter.setText(phoneText, phoneLabel);
        }
        if ((dirtyFlags & 0x1800100L) != 0L) {
            statusLayout.setVisibility(VisibilityUtils.toVisibility(invoiceExpanded));
        }
        if ((dirtyFlags & 0x1800010L) != 0L) {
            callLayout.setVisibility(VisibilityUtils.toVisibility(detailsExpanded));
        }
        if ((dirtyFlags & 0x1840000L) != 0L) {
            contactLayout.setVisibility(VisibilityUtils.toVisibility(cancelable));
        }
        if (ucModelChanged) {
            // Both includes receive the same management model, each through the setter of its own
            // binding type.
            includeHeader.setCardModel(ucModel);
            includeFooter.setViewModel(ucModel);
        }
        if ((dirtyFlags & 0x1800020L) != 0L) {
            TextViewBindingAdapter.setText(textViewSecond, chatTitle);
        }
        if ((dirtyFlags & 0x1802000L) != 0L) {
            TextViewBindingAdapter.setText(textViewThird, address);
        }
        if ((dirtyFlags & 0x1800000L) != 0L) {
            // Applied on the same bits on which clickAction was read, so the listener matches the
            // value read in this pass.
            textViewFourth.setOnClickListener(RecyclerViewBindings.createClickListener(clickAction));
        }
        if ((dirtyFlags & 0x1804000L) != 0L) {
            TextViewBindingAdapter.setText(textViewFifth, zipCodeLabel);
        }
        if ((dirtyFlags & 0x1800800L) != 0L) {
            textViewFifth.setVisibility(VisibilityUtils.toVisibility(zipCodeVisible));
        }
        // Includes are flushed last, after they may have received a new model above, so they bind
        // it in this same pass.
        ViewDataBinding.executeBindingsOn(includeHeader);
        ViewDataBinding.executeBindingsOn(includeFooter);
    }
}
