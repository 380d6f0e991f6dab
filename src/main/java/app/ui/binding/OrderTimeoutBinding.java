/*
 * Keeps an order-timeout notification layout in step with an OrderDetailViewModel4. Six
 * observables from the model each sit in a local registration slot, and a change in a slot sets
 * one dirty bit through onFieldChange. setViewModel sets the model bit and invalidateAll sets the
 * full-rebind bit. The framework then calls executeBindings, which takes and clears the bits,
 * re-reads only the sources whose mask matches, and pushes text, visibility and one click listener
 * into the views inherited from NotificationsScreenBinding. Changes to the dirty bits are made
 * under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.model.RecyclerViewBindings;
import app.orders.SaturationCountdown;
import app.orders.detail.OrderDetailViewModel4;
import app.ui.bindings.VisibilityUtils;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeOutState;

public class OrderTimeoutBinding extends NotificationsScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views with no bound expressions, found by id: mapBindings stores each in the slot
     * given here, 11 to 26, while the lower slots come from the layout's binding tags, with slot 0
     * being the ConstraintLayout kept in container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView_product_waiting_title, 11);
        sViewsWithIds.put(R.id.imageView_product_suggestion, 12);
        sViewsWithIds.put(R.id.textView_product_suggestion_available, 13);
        sViewsWithIds.put(R.id.linearLayout_contact_with_chat, 14);
        sViewsWithIds.put(R.id.imageView_contact_with_chat, 15);
        sViewsWithIds.put(R.id.textView_contact_with_chat_title, 16);
        sViewsWithIds.put(R.id.textView_timeout_1b_title_split, 17);
        sViewsWithIds.put(R.id.textView_timeout_1b_description_split, 18);
        sViewsWithIds.put(R.id.guideline, 19);
        sViewsWithIds.put(R.id.textView_timeout_1b_title, 20);
        sViewsWithIds.put(R.id.textView_timeout_1b_description, 21);
        sViewsWithIds.put(R.id.guideline_1b, 22);
        sViewsWithIds.put(R.id.textView_product_timeout_1a, 23);
        sViewsWithIds.put(R.id.textView_product_timeout_1a_description, 24);
        sViewsWithIds.put(R.id.textView_timeout_1c_title, 25);
        sViewsWithIds.put(R.id.textView_timeout_1c_description, 26);
    }

    private final ConstraintLayout container;
    // bits 0x1-0x20: observed fields, 0x40: view model, 0x80: full rebind
    private long mDirtyFlags = -1L;

    public OrderTimeoutBinding(DataBindingComponent bindingComponent, View view) {
        // 27 is the size of the bindings array and must cover the highest slot used in the
        // constructor, 26.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds));
    }

    private OrderTimeoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable registration slots, matching local field ids 0 to 5 in
        // onFieldChange; the views must follow the superclass parameter order, and one superclass
        // view parameter receives null, so that field is null in this binding.
        super(bindingComponent, root, 6
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[9])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[10])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[7])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5])
                , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1])
                , ((androidx.constraintlayout.widget.Guideline) bindings[19])
                , ((androidx.constraintlayout.widget.Guideline) bindings[22])
                , ((android.widget.ImageView) bindings[15])
                , ((android.widget.ImageView) bindings[12])
                , ((android.widget.LinearLayout) bindings[14])
                , ((android.widget.TextView) bindings[16])
                , ((android.widget.TextView) bindings[13])
                , ((android.widget.TextView) bindings[4])
                , null
                , ((android.widget.TextView) bindings[3])
                , ((android.widget.TextView) bindings[23])
                , ((android.widget.TextView) bindings[24])
                , ((android.widget.TextView) bindings[11])
                , ((android.widget.TextView) bindings[6])
                , ((android.widget.TextView) bindings[21])
                , ((android.widget.TextView) bindings[18])
                , ((android.widget.TextView) bindings[8])
                , ((android.widget.TextView) bindings[20])
                , ((android.widget.TextView) bindings[17])
                , ((android.widget.TextView) bindings[26])
                , ((android.widget.TextView) bindings[25]));
        // Clears the binding markers that mapBindings used to locate the tagged views, so their
        // tags are free again.
        this.cardContainer.setTag(null);
        this.footerContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.headerContainer.setTag(null);
        this.statusContainer.setTag(null);
        this.actionContainer.setTag(null);
        this.container = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.container.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        this.labelText.setTag(null);
        this.statusText.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then replaces the initial
        // all-ones flags with the full-rebind bit 0x80 and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means some change is still waiting for executeBindings; the initial -1L
            // makes a new binding report pending until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x80 alone falls inside every mask tested in
            // executeBindings, so each view is refreshed.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 payment
        // field, 1 canceled flag, 2 clock text, 3 timeout state, 4 print-enabled flag, 5 order
        // title; returning true asks the framework to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAcceptedOrderName((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSuggestionFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeRejectionTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTimeoutState((ObservableField<TimeOutState>) object, fieldId);
            case 4:
                return onChangeAvailableFlag((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeProductTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAcceptedOrderName(ObservableField<String> object, int fieldId) {
        // fieldId 0 is the whole-object notice an ObservableField or ObservableBoolean sends on
        // set; other ids return false and schedule nothing. Bit 0x1 passes mask 0xe1 but not 0xe0,
        // so a payment change rewrites titleText only.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuggestionFlag(ObservableBoolean object, int fieldId) {
        // Bit 0x2 reaches only mask 0xc2, which re-reads isCanceledFlagField and updates
        // actionContainer.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRejectionTitle(ObservableField<String> object, int fieldId) {
        // Slot 2 holds the timer's clock text, so bit 0x2's neighbour 0x4 reaches only mask 0xc4
        // and just statusText is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTimeoutState(ObservableField<TimeOutState> object, int fieldId) {
        // Bit 0x8 re-reads the timeout state and resets all four rejection containers together.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAvailableFlag(ObservableBoolean object, int fieldId) {
        // Bit 0x10 re-reads the print-enabled flag and drives only cardContainer.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductTitle(ObservableField<String> object, int fieldId) {
        // Bit 0x20 passes both 0xe1 and 0xe0, so a new order title rewrites titleText and
        // countText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the id this binding accepts for its view model; any other id returns false so the
        // caller knows the variable was not taken.
        if (22 == variableId) {
            setViewModel((OrderDetailViewModel4) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OrderDetailViewModel4 viewModel) {
        // 0x40 lies inside every mask in executeBindings, so a new model makes each source be
        // re-read; notifyPropertyChanged(22) tells listeners of this binding that the variable
        // changed.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving while views are being written
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String clockText = null;
        String titleText = null;
        boolean isRejectionToppingsRuleActive = false;
        boolean isCanceled = false;
        boolean isRejectionAfterTimerActive = false;
        ObservableField<java.lang.String> orderTitleField = null;
        ObservableBoolean suggestionFlag = null;
        SaturationCountdown ordersTimerManager = null;
        boolean isRejectionTimerActive = false;
        java.lang.String countText = null;
        java.lang.String orderTitle = null;
        boolean isRejectionByQuantityActive = false;
        ObservableField<TimeOutState> timeoutStateField = null;
        ObservableField<java.lang.String> clockTextField = null;
        ObservableBoolean availableFlag = null;
        boolean isPrintEnabled = false;
        actions.ClickAction refreshActionField = null;
        TimeOutState timeoutState = null;
        String paymentField = null;
        ObservableField<java.lang.String> paymentTypeField = null;
        // Read once into a local so every section of this pass uses the same model even if
        // setViewModel runs meanwhile.
        OrderDetailViewModel4 viewModel = this.viewModel;

        // Each inner block fires when its own source bit, 0x40 or 0x80 is set; for example
        // dirtyFlags 0x8 passes only 0xc8, so only the timeout state is re-read.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc4L) != 0) {

                // A null model or null timer manager leaves clockTextField null;
                // updateRegistration then drops slot 2's listener and statusText is given null
                // text.
                if (viewModel != null) {
                    // read viewModel.ordersTimerManager
                    ordersTimerManager = viewModel.getOrdersTimerManager();
                }

                if (ordersTimerManager != null) {
                    // read viewModel.ordersTimerManager.clockText
                    clockTextField = ordersTimerManager.getClockText();
                }
                // Points slot 2 at the current clock field, so later changes arrive as
                // onFieldChange case 2.
                updateRegistration(2, clockTextField);


                if (clockTextField != null) {
                    // read viewModel.ordersTimerManager.clockText.get()
                    clockText = clockTextField.get();
                }
            }
            if ((dirtyFlags & 0xe1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.paymentField
                    paymentTypeField = viewModel.getPaymentField();
                    // read viewModel.orderTitleField
                    orderTitleField = viewModel.getOrderTitleField();
                }
                // Slots 0 and 5 are refreshed together because titleText needs both the payment
                // value and the order title.
                updateRegistration(0, paymentTypeField);
                updateRegistration(5, orderTitleField);


                if (paymentTypeField != null) {
                    // read viewModel.paymentField.get()
                    paymentField = paymentTypeField.get();
                }
                if (orderTitleField != null) {
                    // read viewModel.orderTitleField.get()
                    orderTitle = orderTitleField.get();
                }


                // Both values are format arguments; Resources.getString formats with
                // String.format, so a null field appears as the text null.
                titleText = this.titleText.getResources().getString(R.string.order_management_order_accepted, paymentField, orderTitle);
                // countText depends only on the order title, so a payment-only change (0x1) skips
                // it while titleText is still recomputed.
                if ((dirtyFlags & 0xe0L) != 0) {

                    countText = this.countText.getResources().getString(R.string.order_management_product_turned_off, orderTitle);
                }
            }
            // The refresh action is a plain getter, not an observable, so a change inside the
            // model is picked up only when the model is set again or on a full rebind.
            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshActionField
                    refreshActionField = viewModel.getRefreshActionField();
                }
            }
            // isCanceledFlagField is held in the local suggestionFlag and registered in slot 1;
            // its value drives actionContainer.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isCanceledFlagField
                    suggestionFlag = viewModel.isCanceledFlagField();
                }
                updateRegistration(1, suggestionFlag);


                if (suggestionFlag != null) {
                    // read viewModel.isCanceledFlagField.get()
                    isCanceled = suggestionFlag.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeoutStateField
                    timeoutStateField = viewModel.getTimeoutStateField();
                }
                updateRegistration(3, timeoutStateField);


                if (timeoutStateField != null) {
                    // read viewModel.timeoutStateField.get()
                    timeoutState = timeoutStateField.get();
                }


                // A null state leaves all four flags false, so all four rejection containers get
                // the false visibility.
                if (timeoutState != null) {
                    // read viewModel.timeoutStateField.get().isTimeoutRejection()
                    isRejectionTimerActive = timeoutState.isTimeoutRejection();
                    // read viewModel.timeoutStateField.get().isTimeoutRejectionAfterTimer()
                    isRejectionAfterTimerActive = timeoutState.isTimeoutRejectionAfterTimer();
                    // read viewModel.timeoutStateField.get().isTimeoutRejectionToppingsRule()
                    isRejectionToppingsRuleActive = timeoutState.isTimeoutRejectionToppingsRule();
                    // read viewModel.timeoutStateField.get().isTimeRejectionQuantity()
                    isRejectionByQuantityActive = timeoutState.isTimeRejectionQuantity();
                }
            }
            // printEnabledField is registered in slot 4; a null model or field leaves
            // isPrintEnabled false.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.printEnabledField
                    availableFlag = viewModel.getPrintEnabledField();
                }
                updateRegistration(4, availableFlag);


                if (availableFlag != null) {
                    // read viewModel.printEnabledField.get()
                    isPrintEnabled = availableFlag.get();
                }
            }
        }
        // Writes use the same masks as the reads, so locals left at their defaults in skipped
        // blocks are never pushed into views.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.cardContainer.setVisibility(VisibilityUtils.toVisibility(isPrintEnabled));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Each container follows its own TimeOutState flag, converted by
            // VisibilityUtils.toVisibility.
            this.footerContainer.setVisibility(VisibilityUtils.toVisibility(isRejectionByQuantityActive));
            this.contentContainer.setVisibility(VisibilityUtils.toVisibility(isRejectionToppingsRuleActive));
            this.headerContainer.setVisibility(VisibilityUtils.toVisibility(isRejectionTimerActive));
            this.statusContainer.setVisibility(VisibilityUtils.toVisibility(isRejectionAfterTimerActive));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.actionContainer.setVisibility(VisibilityUtils.toVisibility(isCanceled));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.countText, countText);
        }
        if ((dirtyFlags & 0xe1L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // A new listener is built from the action read above each time the model is set or
            // everything is invalidated.
            this.labelText.setOnClickListener(RecyclerViewBindings.createClickListener(refreshActionField));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, clockText);
        }
    }
}
