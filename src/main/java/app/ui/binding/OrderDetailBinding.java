/*
 * Binds an order detail card to an OrderDetailViewModel2: a title, a formatted phone line, two
 * badge icons and four rows whose visibility follows observable flags, plus three click targets
 * that call back into the model. Nine observables in slots 0 to 8 each own one dirty bit,
 * setScheduleViewModel sets 0x400 and invalidateAll sets 0x800, and every value mask in
 * executeBindings includes both. executeBindings takes and clears the flags under the lock,
 * rereads and re-registers only the observables whose bits are set, then writes only the matching
 * views. Clicks come through ClickHandler objects that pass an index to onClick, which calls the
 * stored model.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.options.OrderManagementViewModel;
import app.orders.detail.OrderDetailViewModel2;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

/**
 * Provides onClick for the three ClickHandler listeners; contentLayout and the chat text view are
 * passed up to the superclass from the mapped array.
 */
public class OrderDetailBinding extends ChatOptionsBinding implements ClickHandler.ClickListener  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Holds the one view found only by its id; the static block fills it before any instance maps
     * its bindings.
     */
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    // one bit per observable and variable; -1 marks everything dirty
    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout container;
    /**
     * titleText4 shows the title, firstIcon the new-user flag, secondIcon the high-value flag and
     * phoneText the formatted phone line.
     */
    private final android.widget.TextView titleText4;
    private final android.widget.ImageView firstIcon;
    private final android.widget.ImageView secondIcon;
    private final android.widget.TextView phoneText;
    /**
     * The four rows follow invoice expanded, details expanded, order manageable and need invoice,
     * in that order.
     */
    private final android.widget.LinearLayout firstRow;
    private final android.widget.LinearLayout secondRow;
    private final android.widget.LinearLayout thirdRow;
    private final android.widget.LinearLayout fourthRow;
    // listeners
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener thirdClickListener;

    static {
        // The chat button is located by id alone and lands in receiver slot 10, which the
        // constructor hands to the superclass.
        viewsWithIds.put(R.id.textView_chat_button, 10);
    }

    public OrderDetailBinding(DataBindingComponent component, View view) {
        // Maps eleven views: slots 0 to 8 are bound here, and slots 9 and 10 go to the superclass.
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, includes, viewsWithIds));
    }

    private boolean onBooleanChanged1(androidx.databinding.ObservableBoolean IsProxySession, int fieldId) {
        // Each onXChangedN handler sets bit N for its slot only when fieldId is 0 and returns true
        // so that a rebind follows; any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onStringChanged256(androidx.databinding.ObservableField<java.lang.String> QuinaryTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onBooleanChanged128(androidx.databinding.ObservableBoolean NeedInvoice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onStringChanged32(androidx.databinding.ObservableField<java.lang.String> QuaternaryTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onBooleanChanged16(androidx.databinding.ObservableBoolean ShowInvoice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onBooleanChanged8(androidx.databinding.ObservableBoolean NewUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 8L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onBooleanChanged64(androidx.databinding.ObservableBoolean OrderManageable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onBooleanChanged4(androidx.databinding.ObservableBoolean details, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 4L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onBooleanChanged2(androidx.databinding.ObservableBoolean IsHighValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x800 is the full-refresh bit, and it is the only bit that reattaches the click
            // listeners.
            dirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 proxy session, 1 high-value user, 2 details expanded, 3 new user, 4 invoice
        // expanded, 5 phone, 6 order manageable, 7 need invoice, 8 title.
        switch (localFieldId) {
            case 0 : {
                return onBooleanChanged1((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1 : {
                return onBooleanChanged2((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2 : {
                return onBooleanChanged4((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 3 : {
                return onBooleanChanged8((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 4 : {
                return onBooleanChanged16((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 5 : {
                return onStringChanged32((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 6 : {
                return onBooleanChanged64((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 7 : {
                return onBooleanChanged128((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 8 : {
                return onStringChanged256((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 stores the OrderManagementViewModel and id 22 the detail model; any other id
        // returns false, and a value of the wrong type fails the cast.
        if (9 == variableId) {
            setViewModel((OrderManagementViewModel) variable);
        } else {
            if (22 != variableId) {
                return false;
            }
            setScheduleViewModel((OrderDetailViewModel2) variable);
        }
        return true;
    }

    @Override
    public void setViewModel(OrderManagementViewModel viewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind; executeBindings
        // reads only scheduleViewModel.
        this.viewModel = viewModel;
    }

    @Override
    public void setScheduleViewModel(OrderDetailViewModel2 scheduleViewModel) {
        this.scheduleViewModel = scheduleViewModel;
        synchronized (this) {
            // Bit 0x400 is in every value mask but not in 0x800, so a new model rereads all nine
            // observables while the listeners stay as they are.
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int index, android.view.View clickView) {
        // Each case reads the model into a local once, so the null check and the call use the same
        // object; a null model makes the click do nothing, and unknown indices are ignored.
        switch(index) {
            case 1: {
                OrderDetailViewModel2 scheduleViewModel1 = scheduleViewModel;
                if (scheduleViewModel1 != null) {
                    scheduleViewModel1.toggleInvoice();
                }
                break;
            }
            case 2: {
                OrderDetailViewModel2 scheduleViewModel1 = scheduleViewModel;
                if (scheduleViewModel1 != null) {
                    scheduleViewModel1.toggleDetails();
                }
                break;
            }
            case 3: {
                OrderDetailViewModel2 scheduleViewModel1 = scheduleViewModel;
                if (scheduleViewModel1 != null) {
                    scheduleViewModel1.startChat();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so changes that arrive during the
            // pass mark a fresh rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // data values
        OrderDetailViewModel2 orderDetail = scheduleViewModel;
        boolean phoneVisible;
        boolean highValue;
        boolean showDetails;
        boolean newUser;
        boolean showInvoice;
        boolean needInvoice;
        boolean orderManageable;
        String title;
        String phoneString;
        // 0xdff covers bits 0 to 8 plus 0x400 and 0x800; when none is set, every value keeps its
        // default and only the listener check below can still act.
        if ((0xdffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc01L) != 0L) {
                ObservableBoolean proxySessionObservable;
                if (orderDetail != null) {
                    proxySessionObservable = orderDetail.getProxySession();
                } else {
                    proxySessionObservable = null;
                }
                updateRegistration(0, proxySessionObservable);
                // The phone line is shown unless a proxy session is active; with no model or no
                // observable the read gives false, so phoneVisible is true.
                phoneVisible = !(proxySessionObservable != null ? proxySessionObservable.get() : false);
            } else {
                phoneVisible = false;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                ObservableBoolean highValueObservable;
                if (orderDetail != null) {
                    highValueObservable = orderDetail.getHighValueUser();
                } else {
                    highValueObservable = null;
                }
                // The blocks below read their flag the same way: a missing model or observable
                // yields false, and registering null drops any listener on a previous model.
                updateRegistration(1, highValueObservable);
                if (highValueObservable != null) {
                    highValue = highValueObservable.get();
                } else {
                    highValue = false;
                }
            } else {
                highValue = false;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableBoolean showDetailsObservable;
                if (orderDetail != null) {
                    showDetailsObservable = orderDetail.getDetailsExpanded();
                } else {
                    showDetailsObservable = null;
                }
                updateRegistration(2, showDetailsObservable);
                if (showDetailsObservable != null) {
                    showDetails = showDetailsObservable.get();
                } else {
                    showDetails = false;
                }
            } else {
                showDetails = false;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                ObservableBoolean newUserObservable;
                if (orderDetail != null) {
                    newUserObservable = orderDetail.getNewUser();
                } else {
                    newUserObservable = null;
                }
                updateRegistration(3, newUserObservable);
                if (newUserObservable != null) {
                    newUser = newUserObservable.get();
                } else {
                    newUser = false;
                }
            } else {
                newUser = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                ObservableBoolean showInvoiceObservable;
                if (orderDetail != null) {
                    showInvoiceObservable = orderDetail.getInvoiceExpanded();
                } else {
                    showInvoiceObservable = null;
                }
                updateRegistration(4, showInvoiceObservable);
                if (showInvoiceObservable != null) {
                    showInvoice = showInvoiceObservable.get();
                } else {
                    showInvoice = false;
                }
            } else {
                showInvoice = false;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                ObservableField<String> phoneObservable;
                if (orderDetail != null) {
                    phoneObservable = orderDetail.getPhone();
                } else {
                    phoneObservable = null;
                }
                updateRegistration(5, phoneObservable);
                String phone = phoneObservable != null ? phoneObservable.get() : null;
                Resources resources = phoneText.getResources();
                Object[] formatArgs = new Object[1];
                // needInvoice defaults to false in both branches here, because the need-invoice
                // block below assigns it only when its observable is present.
                needInvoice = false;
                formatArgs[0] = phone;
                // phone may be null when the model or observable is missing, and it is passed to
                // the format string as it is.
                phoneString = resources.getString(R.string.order_detail_phone, formatArgs);
            } else {
                needInvoice = false;
                phoneString = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                ObservableBoolean orderManageableObservable;
                if (orderDetail != null) {
                    orderManageableObservable = orderDetail.getOrderManageable();
                } else {
                    orderManageableObservable = null;
                }
                updateRegistration(6, orderManageableObservable);
                if (orderManageableObservable != null) {
                    orderManageable = orderManageableObservable.get();
                } else {
                    orderManageable = false;
                }
            } else {
                orderManageable = false;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                ObservableBoolean needInvoiceObservable;
                if (orderDetail != null) {
                    needInvoiceObservable = orderDetail.getNeedInvoice();
                } else {
                    needInvoiceObservable = null;
                }
                updateRegistration(7, needInvoiceObservable);
                if (needInvoiceObservable != null) {
                    needInvoice = needInvoiceObservable.get();
                }
            }
            // The title mask 0xd00 is its own bit 0x100 plus the model and invalidate bits.
            if ((dirtyFlags & 0xd00L) != 0L) {
                ObservableField<String> titleObservable;
                if (orderDetail != null) {
                    titleObservable = orderDetail.getTitle();
                } else {
                    titleObservable = null;
                }
                updateRegistration(8, titleObservable);
                if (titleObservable != null) {
                    title = titleObservable.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            needInvoice = false;
            phoneString = null;
            phoneVisible = false;
            highValue = false;
            newUser = false;
            title = null;
            showDetails = false;
            showInvoice = false;
            orderManageable = false;
        }
        if ((0x800L & dirtyFlags) != 0L) {
            // Listeners are attached only on a full refresh: contentLayout starts a chat,
            // firstIcon toggles the invoice, secondIcon toggles details.
            contentLayout.setOnClickListener(firstClickListener);
            firstIcon.setOnClickListener(secondClickListener);
            secondIcon.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            // Each view is written only under the mask used to read its value, so a change to one
            // flag leaves the other views untouched.
            TextViewBindingAdapter.setText(titleText4, title);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            firstIcon.setVisibility(VisibilityUtils.fromBoolean(newUser));
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            secondIcon.setVisibility(VisibilityUtils.fromBoolean(highValue));
        }
        if ((0xc20L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(phoneText, phoneString);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            // Written under bit 1 rather than the phone bit, because visibility depends on the
            // proxy session and not on the number.
            phoneText.setVisibility(VisibilityUtils.fromBoolean(phoneVisible));
        }
        if ((0xc10L & dirtyFlags) != 0L) {
            firstRow.setVisibility(VisibilityUtils.fromBoolean(showInvoice));
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            secondRow.setVisibility(VisibilityUtils.fromBoolean(showDetails));
        }
        if ((0xc40L & dirtyFlags) != 0L) {
            thirdRow.setVisibility(VisibilityUtils.fromBoolean(orderManageable));
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            fourthRow.setVisibility(VisibilityUtils.fromBoolean(needInvoice));
        }
    }

    private OrderDetailBinding(DataBindingComponent component, View view, Object[] receiver) {
        // Passes 9 observable slots, then receiver[9] as contentLayout and receiver[10] as the
        // chat text view; contentLayout's tag is cleared here along with the local views.
        super(component, view, 9
            , (android.widget.LinearLayout) receiver[9], (TextView) receiver[10]);
        this.contentLayout.setTag(null);
        this.container = (LinearLayout) receiver[0];
        this.container.setTag(null);
        this.titleText4 = (TextView) receiver[1];
        this.titleText4.setTag(null);
        this.firstIcon = (ImageView) receiver[2];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) receiver[3];
        this.secondIcon.setTag(null);
        this.phoneText = (TextView) receiver[4];
        this.phoneText.setTag(null);
        this.firstRow = (LinearLayout) receiver[5];
        this.firstRow.setTag(null);
        this.secondRow = (LinearLayout) receiver[6];
        this.secondRow.setTag(null);
        this.thirdRow = (LinearLayout) receiver[7];
        this.thirdRow.setTag(null);
        this.fourthRow = (LinearLayout) receiver[8];
        this.fourthRow.setTag(null);
        setRootTag(view);
        // listeners
        this.firstClickListener = new ClickHandler(this, 3);
        this.secondClickListener = new ClickHandler(this, 1);
        this.thirdClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }
}
