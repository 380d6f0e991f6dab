/*
 * Binds an order-tracking panel to an OrderTrackingViewModel: executeBindings reads eleven
 * observables from the model, registers each in its own slot (0 to 10) and pushes their values
 * into text, visibility, color, background and image updates. Each observable change sets one bit
 * in mDirtyFlags (slot n sets bit 1 shifted left n), a new view model sets 0x800 and invalidateAll
 * sets 0x1000, and most update blocks test a mask combining their own bit with these two.
 * executeBindings also adds local-only bits from 0x2000 upward to carry branch results between
 * blocks. Four click listeners, attached on full rebinds, route back through onClick to view-model
 * actions.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.delivery.DeliveryBoyUIModel;
import app.orders.detail.OrderTrackingViewModel;
import app.ui.binding2.OrderDetailBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.views.ImageBinder;
import app.ui.bindings.VisibilityUtils;

public class OrderDetailBinding5 extends DeliveryBoyInfoBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_divider, 16);
        sViewsWithIds.put(R.id.flow, 17);
        sViewsWithIds.put(R.id.free_img, 18);
        sViewsWithIds.put(R.id.free_text, 19);
        sViewsWithIds.put(R.id.free_arrow, 20);
        sViewsWithIds.put(R.id.report_img, 21);
        sViewsWithIds.put(R.id.report_text, 22);
        sViewsWithIds.put(R.id.report_arrow, 23);
        sViewsWithIds.put(R.id.imageView_rt_geoqueue, 24);
        sViewsWithIds.put(R.id.textView_rt_geoqueue, 25);
        sViewsWithIds.put(R.id.imageView4, 26);
        sViewsWithIds.put(R.id.textView8, 27);
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ConstraintLayout flowLayout;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView reportText;
    @NonNull
    private final LinearLayout actionLayout;

    // click listeners
    @NonNull
    private final android.view.View.OnClickListener freeClickListener;
    @NonNull
    private final android.view.View.OnClickListener phoneClickListener;
    @NonNull
    private final android.view.View.OnClickListener reportClickListener;
    @NonNull
    private final android.view.View.OnClickListener rtClickListener;

    // data binding
    private long mDirtyFlags = -1L;

    public OrderDetailBinding5(DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 28-slot array that the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observable registration slots, matching the cases in
        // onFieldChange; the views from slots 16 to 27 are not tag-cleared below, as they were
        // located by id rather than by a binding tag.
        super(bindingComponent, root, 11,
            (ConstraintLayout) bindings[14],
            (LinearLayout) bindings[5],
            (Flow) bindings[17],
            (ImageView) bindings[20],
            (ImageView) bindings[18],
            (ConstraintLayout) bindings[12],
            (TextView) bindings[19],
            (Guideline) bindings[16],
            (ImageView) bindings[26],
            (ImageView) bindings[2],
            (ImageView) bindings[24],
            (RelativeLayout) bindings[8],
            (RelativeLayout) bindings[10],
            (ImageView) bindings[23],
            (ImageView) bindings[21],
            (ConstraintLayout) bindings[13],
            (TextView) bindings[22],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[27],
            (TextView) bindings[3],
            (TextView) bindings[4],
            (TextView) bindings[25]
        );
        // Clears the binding tags mapBindings used to locate each tagged view; setRootTag at the
        // end links this binding to the root.
        constraintRoot.setTag(null);
        contentLayout.setTag(null);
        headerLayout.setTag(null);
        backIcon.setTag(null);
        leftPanel.setTag(null);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        flowLayout = (ConstraintLayout) bindings[1];
        flowLayout.setTag(null);
        phoneText = (TextView) bindings[11];
        phoneText.setTag(null);
        actionLayout = (LinearLayout) bindings[15];
        actionLayout.setTag(null);
        reportText = (TextView) bindings[9];
        reportText.setTag(null);
        rightPanel.setTag(null);
        rtLayout.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        labelFive.setTag(null);
        labelSix.setTag(null);
        setRootTag(root);

        // Callback ids 1 to 4 match onClick's cases; executeBindings attaches 1 to reportText, 2
        // to phoneText, 3 to headerLayout and 4 to rtLayout.
        freeClickListener = new ClickHandler(this, 1);
        phoneClickListener = new ClickHandler(this, 2);
        reportClickListener = new ClickHandler(this, 3);
        rtClickListener = new ClickHandler(this, 4);
        invalidateAll();
    }

    /**
     * Slot 0, which executeBindings fills with stateText, sets bit 0x1; like each handler here it
     * reacts only to field id 0 and returns true so the base class schedules a rebind.
     */
    private boolean onChangeNameText(ObservableField<String> dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, filled with countdownVisible, sets bit 0x2.
     */
    private boolean onChangeHeaderFlag(ObservableBoolean dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, filled with phoneText, sets bit 0x4.
     */
    private boolean onChangeAddressText(ObservableField<String> dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, filled with orderItemState, sets bit 0x8.
     */
    private boolean onChangeStatusObject(ObservableField<DeliveryBoyUIModel> dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, filled with deliveryInfo, sets bit 0x10.
     */
    private boolean onChangeEnabledFlag(ObservableInt dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, filled with countdownText, sets bit 0x20.
     */
    private boolean onChangePhoneText(ObservableField<String> dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, filled with etaMinutes, sets bit 0x40.
     */
    private boolean onChangeCounterValue(ObservableInt dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, filled with orderStatusText, sets bit 0x80.
     */
    private boolean onChangeReportText(ObservableField<String> dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, filled with stepIndex, sets bit 0x100.
     */
    private boolean onChangeShowFlag(ObservableInt dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, filled with etaVisible, sets bit 0x200; executeBindings registers it only on passes
     * where the countdown is hidden.
     */
    private boolean onChangeFlagLiveData(ObservableBoolean dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, filled with tertiaryText, sets bit 0x400.
     */
    private boolean onChangeTitleText(ObservableField<String> dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (OrderDetailBinding5.this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x1000, which each observable block's mask includes, so every observable
            // is re-read and re-registered and the listeners are reattached.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int dbindingField) {
        switch (localFieldId) {
            case 0:
                return onChangeNameText((ObservableField<String>) object, dbindingField);
            case 1:
                return onChangeHeaderFlag((ObservableBoolean) object, dbindingField);
            case 2:
                return onChangeAddressText((ObservableField<String>) object, dbindingField);
            case 3:
                return onChangeStatusObject((ObservableField<DeliveryBoyUIModel>) object, dbindingField);
            case 4:
                return onChangeEnabledFlag((ObservableInt) object, dbindingField);
            case 5:
                return onChangePhoneText((ObservableField<String>) object, dbindingField);
            case 6:
                return onChangeCounterValue((ObservableInt) object, dbindingField);
            case 7:
                return onChangeReportText((ObservableField<String>) object, dbindingField);
            case 8:
                return onChangeShowFlag((ObservableInt) object, dbindingField);
            case 9:
                return onChangeFlagLiveData((ObservableBoolean) object, dbindingField);
            case 10:
                return onChangeTitleText((ObservableField<String>) object, dbindingField);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; a value of another type makes the cast throw.
        if (22 == variableId) {
            setViewModel((OrderTrackingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderTrackingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x800 is in each observable block's mask, so the next pass moves every registration
            // to the new model's observables; listeners stay as they are since onClick reads
            // viewModel when the click happens.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // With a null view model each case does nothing; otherwise id 1 (reportText) calls
        // onOpenHelp, 2 (phoneText) onOpenChat, 3 (headerLayout) onContactDeliveryBoy and 4
        // (rtLayout) onShowDeliveryBoy.
        switch (callbackId) {
            case 1:
                OrderTrackingViewModel viewModel1 = viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onOpenHelp();
                }
                break;
            case 2:
                OrderTrackingViewModel viewModel3 = viewModel;
                boolean viewModelJavaLangObjectNull1 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel3.onOpenChat();
                }
                break;
            case 3:
                OrderTrackingViewModel viewModel4 = viewModel;
                boolean viewModelJavaLangObjectNull3 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel4.onContactDeliveryBoy();
                }
                break;
            case 4:
                OrderTrackingViewModel viewModel2 = viewModel;
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.onShowDeliveryBoy();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock lets changes during the updates set fresh bits
            // and schedule another pass; the local bits 0x2000 to 0x10000 are added only to this
            // copy and never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderTrackingViewModel viewModel = this.viewModel;
        int deliveryInfoGetValue = 0;
        int valueStepIndex = 0;
        int valueEtaMinutes = 0;
        boolean stepX4 = false;
        boolean stepX3 = false;
        boolean stepIsFour = false;
        boolean stepIsThree = false;
        boolean flowVisible = false;
        String labelSixJavaLangStringvalueStepText = null;
        String countdownTextGetValue = null;
        ObservableBoolean countdownVisible = null;
        String orderStatusTextGetValue = null;
        ObservableField<DeliveryBoyUIModel> deliveryBoyUiModel = null;
        DeliveryBoyUIModel deliveryBoyUiModelGetValue = null;
        String stateTextGetValue = null;
        boolean valueShowFindingCountedRunnerBoolean = false;
        ObservableBoolean etaVisible = null;
        boolean etaVisibleGetValue = false;
        ObservableField<String> phoneText = null;
        boolean deliveryBoyInfoGetShowFindingRTGeoQueueLayout = false;
        String phoneTextGetValue = null;
        ObservableInt deliveryInfo = null;
        ObservableInt stepIndex = null;
        ObservableField<String> countdownText = null;
        ObservableField<String> orderStatusText = null;
        ObservableInt etaMinutes = null;
        ObservableField<String> stateText = null;
        ObservableField<String> tertiaryText = null;
        String tertiaryTextGetValue = null;
        boolean valueShowFindingRTBoolean = false;

        // 0x1fff covers bits 0x1 through 0x1000, so any pending change enters the read phase.
        boolean js0 = (dirtyFlags & 0x1fffL) != 0;
        if (js0) {


                if ((dirtyFlags & 0x1801L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.stateText
                            stateText = viewModel.getStateText();
                        }
                        // Called even with a null observable, so a swapped or null model releases
                        // the old registration in slot 0 and stateTextGetValue stays null.
                        updateRegistration(0, stateText);


                        if (stateText != null) {
                            // read viewModel.stateText.value
                            stateTextGetValue = stateText.get();
                        }
                }
                // The mask also holds 0x200, so a change to etaVisible re-reads countdownVisible
                // and redoes the branch that decides the third label's visibility.
                if ((dirtyFlags & 0x1a02L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.countdownVisible
                            countdownVisible = viewModel.isCountdownVisible();
                        }
                        updateRegistration(1, countdownVisible);


                        if (countdownVisible != null) {
                            // read viewModel.countdownVisible.value
                            valueShowFindingCountedRunnerBoolean = countdownVisible.get();
                        }
                        // Records the branch in the local flags, 0x10000 when the countdown is
                        // visible and 0x8000 when not; 0x8000 is what later decides whether
                        // etaVisible is read.
                        if((dirtyFlags & 0x1a02L) != 0) {
                            if(valueShowFindingCountedRunnerBoolean) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x1804L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phoneText
                            phoneText = viewModel.getPhoneText();
                        }
                        updateRegistration(2, phoneText);


                        if (phoneText != null) {
                            // read viewModel.phoneText.value
                            phoneTextGetValue = phoneText.get();
                        }


                        // read @string/order_detail_phone
                        labelSixJavaLangStringvalueStepText = labelSix.getResources().getString(R.string.order_detail_phone, phoneTextGetValue);
                }
                if ((dirtyFlags & 0x1808L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.orderItemState
                            deliveryBoyUiModel = viewModel.getOrderItemState();
                        }
                        updateRegistration(3, deliveryBoyUiModel);


                        if (deliveryBoyUiModel != null) {
                            // read viewModel.orderItemState.value
                            deliveryBoyUiModelGetValue = deliveryBoyUiModel.get();
                        }


                        // Both layout flags stay false when the observable or its value is null,
                        // and that false is then applied to both layouts.
                        if (deliveryBoyUiModelGetValue != null) {
                            // read viewModel.orderItemState.value.showFindingRTGeoQueueLayout
                            deliveryBoyInfoGetShowFindingRTGeoQueueLayout = deliveryBoyUiModelGetValue.getShowFindingRTGeoQueueLayout();
                            // read viewModel.orderItemState.value.showFindingRTNormalLayout
                            valueShowFindingRTBoolean = deliveryBoyUiModelGetValue.getShowFindingRTNormalLayout();
                        }
                }
                if ((dirtyFlags & 0x1810L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.deliveryInfo
                            deliveryInfo = viewModel.getDeliveryInfo();
                        }
                        updateRegistration(4, deliveryInfo);


                        // deliveryInfoGetValue stays 0 without a model or observable, and that 0
                        // still goes to the background and text color bindings below.
                        if (deliveryInfo != null) {
                            // read viewModel.deliveryInfo.value
                            deliveryInfoGetValue = deliveryInfo.get();
                        }
                }
                if ((dirtyFlags & 0x1820L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.countdownText
                            countdownText = viewModel.getCountdownText();
                        }
                        updateRegistration(5, countdownText);


                        if (countdownText != null) {
                            // read viewModel.countdownText.value
                            countdownTextGetValue = countdownText.get();
                        }
                }
                // Exact comparisons on the etaMinutes value drive the two side panels: 3 gives
                // leftPanel true and rightPanel false, 4 the reverse, and any other value,
                // including the default 0 with no model, gives both false.
                if ((dirtyFlags & 0x1840L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.etaMinutes
                            etaMinutes = viewModel.getEtaMinutes();
                        }
                        updateRegistration(6, etaMinutes);


                        if (etaMinutes != null) {
                            // read viewModel.etaMinutes.value
                            valueEtaMinutes = etaMinutes.get();
                        }


                        // read viewModel.etaMinutes.value == 4
                        stepX4 = (valueEtaMinutes) == (4);
                        // read viewModel.etaMinutes.value == 3
                        stepX3 = (valueEtaMinutes) == (3);
                }
                if ((dirtyFlags & 0x1880L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.orderStatusText
                            orderStatusText = viewModel.getOrderStatusText();
                        }
                        updateRegistration(7, orderStatusText);


                        if (orderStatusText != null) {
                            // read viewModel.orderStatusText.value
                            orderStatusTextGetValue = orderStatusText.get();
                        }
                }
                // stepIndex is compared as a whole number; without a model it stays 0 and matches
                // neither 3 nor 4.
                if ((dirtyFlags & 0x1900L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.stepIndex
                            stepIndex = viewModel.getStepIndex();
                        }
                        updateRegistration(8, stepIndex);


                        if (stepIndex != null) {
                            // read viewModel.stepIndex.value
                            valueStepIndex = stepIndex.get();
                        }


                        // read viewModel.stepIndex.value == 4
                        stepIsFour = (valueStepIndex) == (4);
                        // read viewModel.stepIndex.value == 3
                        stepIsThree = (valueStepIndex) == (3);
                        // Records in the local flags whether the step is 3 (0x4000) or not
                        // (0x2000).
                        if((dirtyFlags & 0x1900L) != 0) {
                            if(stepIsThree) {
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x1c00L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tertiaryText
                            tertiaryText = viewModel.getTertiaryText();
                        }
                        updateRegistration(10, tertiaryText);


                        if (tertiaryText != null) {
                            // read viewModel.tertiaryText.value
                            tertiaryTextGetValue = tertiaryText.get();
                        }
                }
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // the flow layout shows for step 3 or step 4
            flowVisible = stepIsThree ? true : stepIsFour;
        }
        // Entered only when the countdown is hidden (0x8000 set above); with the countdown
        // visible, etaVisible is neither read nor registered on this pass, since the block below
        // would override its value anyway.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.etaVisible
                    etaVisible = viewModel.isEtaVisible();
                }
                updateRegistration(9, etaVisible);


                if (etaVisible != null) {
                    // read viewModel.etaVisible.value
                    etaVisibleGetValue = etaVisible.get();
                }
        }
        // With the countdown hidden the label follows etaVisible: countdown false and etaVisible
        // true gives true, both false gives false.
        if ((dirtyFlags & 0x1a02L) != 0) {
            // a visible countdown also shows the third label
            if (valueShowFindingCountedRunnerBoolean) {
                etaVisibleGetValue = true;
            }
        } else {
            // Outside the 0x1a02 mask this false is never used, because labelThree's visibility is
            // applied under the same mask.
            etaVisibleGetValue = false;
        }
        // Driven by orderItemState's value: constraintRoot follows the geo-queue flag and
        // actionLayout the normal-layout flag.
        if ((dirtyFlags & 0x1808L) != 0) {
            constraintRoot.setVisibility(VisibilityUtils.toVisibility(deliveryBoyInfoGetShowFindingRTGeoQueueLayout));
            actionLayout.setVisibility(VisibilityUtils.toVisibility(valueShowFindingRTBoolean));
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // deliveryInfo's int picks contentLayout's background and the text color of labelTwo
            // and labelThree, the labels that show stateText and countdownText.
            OrderDetailBindings.setEtaBackgroundForState(contentLayout, deliveryInfoGetValue);
            OrderDetailBindings.setEtaTextColor(labelTwo, deliveryInfoGetValue);
            OrderDetailBindings.setEtaTextColor(labelThree, deliveryInfoGetValue);
        }
        // Listeners go on only during a full rebind (0x1000); this.phoneText names the view field,
        // because a local observable of the same name shadows it in this method.
        if ((dirtyFlags & 0x1000L) != 0) {
            headerLayout.setOnClickListener(reportClickListener);
            this.phoneText.setOnClickListener(phoneClickListener);
            reportText.setOnClickListener(freeClickListener);
            rtLayout.setOnClickListener(rtClickListener);
        }
        // For example, step 4 passes true for headerLayout, flowLayout and rtLayout; step 3 passes
        // true only for flowLayout; any other step passes false for all three.
        if ((dirtyFlags & 0x1900L) != 0) {
            headerLayout.setVisibility(VisibilityUtils.toVisibility(stepIsFour));
            flowLayout.setVisibility(VisibilityUtils.toVisibility(flowVisible));
            rtLayout.setVisibility(VisibilityUtils.toVisibility(stepIsFour));
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Reloads backIcon's image from the orderStatusText value whenever that text or the
            // model changes, with false as the second argument in every call.
            ImageBinder.loadPickupImage(backIcon, false, orderStatusTextGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            leftPanel.setVisibility(VisibilityUtils.toVisibility(stepX3));
            rightPanel.setVisibility(VisibilityUtils.toVisibility(stepX4));
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(labelTwo, stateTextGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(labelThree, countdownTextGetValue);
        }
        if ((dirtyFlags & 0x1a02L) != 0) {
            // Applies the value settled above: true whenever the countdown is visible, otherwise
            // etaVisible's current value.
            labelThree.setVisibility(VisibilityUtils.toVisibility(etaVisibleGetValue));
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(labelFive, tertiaryTextGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(labelSix, labelSixJavaLangStringvalueStepText);
        }
    }
}
