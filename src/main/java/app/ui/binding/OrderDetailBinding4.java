/*
 * Binds an OrderDetailPresenter to the order-detail layout: thirteen presenter observables drive
 * text, visibility and cooking-time widgets, and three clickable views call back into the
 * presenter. Each observable occupies a registration slot 0–12, and its change handler sets one
 * dirty bit, 1 << slot; setViewModel and invalidateAll set the two higher bits. executeBindings
 * snapshots and clears the bits under the instance lock and re-reads only the observables in dirty
 * groups. It then applies the results to views in a fixed order. Click listeners are attached only
 * on a full rebind and look up the presenter at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.orders.detail.OrderDetailPresenter;
import app.ui.binding2.OrderDetailBindings;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.PredictiveCookingTime;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

public class OrderDetailBinding4 extends BaseConstraintBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views without a binding expression are found by id into slots 15–23 of the bindings
        // array, and the private constructor passes all nine to the base class.
        sViewsWithIds.put(R.id.textView_order_state, 15);
        sViewsWithIds.put(R.id.guideline8, 16);
        sViewsWithIds.put(R.id.layout_cooking_times, 17);
        sViewsWithIds.put(R.id.imageView8, 18);
        sViewsWithIds.put(R.id.layout_cooking_time_holder, 19);
        sViewsWithIds.put(R.id.textView_replace_order, 20);
        sViewsWithIds.put(R.id.imageView_product_substitution_button, 21);
        sViewsWithIds.put(R.id.textView_product_substitution_button, 22);
        sViewsWithIds.put(R.id.view_divider_middle, 23);
    }

    /**
     * Source id 1, set on textView_cooking_time; onClick turns it into onCookingTimeStep(false).
     */
    private final View.OnClickListener arrowClickListener;
    // One bit per observed field, 0x2000 for the view model, 0x4000 for a full rebind.
    private long dirtyFlags = -1L;
    /**
     * Visible exactly when the cooking-enabled flag is true, together with contentLayout.
     */
    private final LinearLayout enabledTimeLayout;
    /**
     * Shown when cooking is not enabled, like rowTwo, and also passed to setCookingTimeVisibility
     * after that visibility is applied.
     */
    private final LinearLayout layoutFour;
    private final ConstraintLayout orderRoot;
    /**
     * Source id 3, set on rowFive; onClick turns it into onSubstitutionClick().
     */
    private final View.OnClickListener replaceClickListener;
    /**
     * Source id 2, set on rowOne; onClick turns it into onCookingTimeStep(true).
     */
    private final View.OnClickListener rootClickListener;
    /**
     * Shared target within one pass: it gets timeText, then its visibility from the ideal-time
     * flag, then the setCookingTimeText call, in that order.
     */
    private final TextView textView;
    /**
     * An ImageView; setSubstractIcon updates it from the min-cooking status, and it carries
     * arrowClickListener.
     */
    private final ImageView textView_cooking_time;
    private final TextView textView_delivery_time;

    public OrderDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 24 slots: 0 is the root ConstraintLayout, 15–23 come from
        // sViewsWithIds, and the rest go to the fields below or to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            24,
            sIncludes,
            sViewsWithIds
        ));
    }

    private OrderDetailBinding4(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // 13 is the number of observable slots, 0–12, that executeBindings registers and
        // onFieldChange dispatches on.
        super(
            bindingComponent,
            root,
            13,
            (ConstraintLayout) bindings[13],
            (Guideline) bindings[16],
            (ImageView) bindings[18],
            (ImageView) bindings[6],
            (ImageView) bindings[21],
            (LinearLayout) bindings[7],
            (LinearLayout) bindings[3],
            (LinearLayout) bindings[19],
            (LinearLayout) bindings[17],
            (LinearLayout) bindings[14],
            (TextView) bindings[8],
            (TextView) bindings[5],
            (TextView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[15],
            (TextView) bindings[22],
            (TextView) bindings[20],
            (View) bindings[23]
        );

        // Tags on the bound views are cleared once mapBindings has found them.
        secondIcon.setTag(null);
        rowOne.setTag(null);
        contentLayout.setTag(null);
        rowTwo.setTag(null);
        rowFive.setTag(null);
        orderRoot = (ConstraintLayout) bindings[0];
        orderRoot.setTag(null);

        textView = (TextView) bindings[10];
        textView.setTag(null);

        textView_delivery_time = (TextView) bindings[11];
        textView_delivery_time.setTag(null);

        enabledTimeLayout = (LinearLayout) bindings[12];
        enabledTimeLayout.setTag(null);

        textView_cooking_time = (ImageView) bindings[4];
        textView_cooking_time.setTag(null);

        layoutFour = (LinearLayout) bindings[9];
        layoutFour.setTag(null);

        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        labelFour.setTag(null);

        setRootTag(root);
        // The three listeners are built once with fixed source ids that match the cases in
        // onClick, and they are attached only during a full rebind.
        rootClickListener = new ClickHandler(this, 2);
        replaceClickListener = new ClickHandler(this, 3);
        arrowClickListener = new ClickHandler(this, 1);
        // Forces a full rebind, so the first pass attaches the listeners and runs every group,
        // using default values while no presenter is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing loses nothing, because 0x4000 is part of every group
            // mask and so covers any bits it overwrites.
            dirtyFlags = 0x4000L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        // Slots follow the updateRegistration calls in executeBindings: 0 preorder flag, 1
        // cooking-time input, 2 delivery time, 3 default-selected status, 4 kitchen-order flag, 5
        // info text, 6 second predictive cooking time, 7 cooking enabled, 8 default cooking-time
        // input, 9 min-cooking status, 10 ideal-time visible, 11 min cooking-time input, 12 time
        // text.
        switch (localFieldId) {
            case 0:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeDeliveryMinutes((ObservableField) object, fieldId);
            case 2:
                return onChangeDeliveryTime((ObservableField) object, fieldId);
            case 3:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeCookingTimesVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeCookingTimeLabel((ObservableField) object, fieldId);
            case 6:
                return onChangePredictiveCookingTime((ObservableField) object, fieldId);
            case 7:
                return onChangeSubstitutionVisible((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeCookingMaxMinutes((ObservableField) object, fieldId);
            case 9:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeReplaceVisible((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeCookingCount((ObservableField) object, fieldId);
            case 12:
                return onChangeProductSubtitle((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Tracks the min cooking-time input (slot 11). Field id 0 sets 0x800 and returns true so a
     * rebind follows; any other field id is ignored. 0x800 joins only mask 0x6802, so it refreshes
     * setCookingTimeText but not the minute labels.
     */
    private boolean onChangeCookingCount(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the default cooking-time input (slot 8); 0x100 lies in mask 0x6141 and reruns
     * setCookingTimeVisibility.
     */
    private boolean onChangeCookingMaxMinutes(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the info text (slot 5); 0x20 rewrites labelThree.
     */
    private boolean onChangeCookingTimeLabel(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the kitchen-order flag (slot 4); 0x10 refreshes the visibility of the delivery-time
     * text and of labelFour.
     */
    private boolean onChangeCookingTimesVisible(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the cooking-time input (slot 1); 0x2 lies in masks 0x6802 and 0x6002, so both the
     * minute labels and setCookingTimeText are refreshed.
     */
    private boolean onChangeDeliveryMinutes(ObservableField<Integer> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the delivery time (slot 2); 0x4 rebuilds the formatted delivery-time string.
     */
    private boolean onChangeDeliveryTime(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the default-selected status (slot 3); 0x8 refreshes secondIcon's visibility.
     */
    private boolean onChangeEnabled(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the min-cooking status (slot 9); 0x200 reruns setSubstractIcon.
     */
    private boolean onChangeLoading(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the second predictive cooking time (slot 6); 0x40 is in mask 0x6141 with the other
     * two cooking-time inputs.
     */
    private boolean onChangePredictiveCookingTime(ObservableField<PredictiveCookingTime> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the time text (slot 12); 0x1000 alone selects mask 0x7000 and rewrites textView's
     * text.
     */
    private boolean onChangeProductSubtitle(ObservableField<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1000L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the ideal-time visibility (slot 10); 0x400 refreshes textView's visibility.
     */
    private boolean onChangeReplaceVisible(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the preorder flag (slot 0); 0x1 is in mask 0x6141 and reruns
     * setCookingTimeVisibility.
     */
    private boolean onChangeSelected(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Tracks the cooking-enabled flag (slot 7); 0x80 swaps which pair of layouts is visible.
     */
    private boolean onChangeSubstitutionVisible(ObservableBoolean object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }

                return true;
            }

            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;

        // Only variable id 22 is accepted, and its value must be an OrderDetailPresenter or the
        // cast fails; other ids return false.
        switch (variableId) {
            case 22:
                setViewModel((OrderDetailPresenter) object);
                break;
            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(OrderDetailPresenter viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            // 0x2000 is in every group mask except the listener-only 0x4000 check; the listeners
            // need no reattaching because onClick reads the current presenter.
            dirtyFlags |= 0x2000L;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(
        int sourceId,
        View view
    ) {
        // A click with no presenter set does nothing, and a source id other than 1, 2 or 3 is
        // ignored as well.
        boolean hasViewModel = false;

        switch (sourceId) {
            case 1: {
                OrderDetailPresenter viewModel = this.viewModel;

                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.onCookingTimeStep(false);
                }

                break;
            }

            case 2: {
                OrderDetailPresenter viewModel = this.viewModel;

                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.onCookingTimeStep(true);
                }

                break;
            }

            case 3: {
                OrderDetailPresenter viewModel = this.viewModel;

                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.onSubstitutionClick();
                }

                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean preorderFlag = false;
        PredictiveCookingTime viewModelValuePredictiveCookingTime = null;
        Integer defaultCookingTime = null;
        String localString = null;
        String timeText = null;
        boolean cookingEnabled = false;
        boolean defaultSelected = false;
        boolean kitchenOrderFlag = false;
        boolean minCookingStatus = false;
        int viewVISIBLEViewGONE = 0;
        int viewGONEViewVISIBLE = 0;
        boolean idealTimeVisible = false;
        Integer cookingTime = null;
        int cookingTimeInt = 0;
        int minCookingTimeInt = 0;
        String stringOfDeliveryTimeStringRes = null;

        // The flags are copied and cleared under the lock, so changes made during this pass set
        // new bits and trigger another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderDetailPresenter viewModel = this.viewModel;

        if ((dirtyFlags & 0x7fffL) != 0L) {

            // The preorder flag, the predictive cooking time and the default cooking time are read
            // together because setCookingTimeVisibility takes all three. A change to any one of
            // them (0x1, 0x40 or 0x100) rereads and reregisters all three.
            if ((dirtyFlags & 0x6141L) != 0L) {
                ObservableBoolean viewModelValuePreorderFlag = null;
                ObservableField<PredictiveCookingTime> viewModelPredictiveCookingTime2 = null;
                ObservableField<Integer> viewModelDefaultCookingTimeInput = null;

                if (viewModel != null) {
                    viewModelValuePreorderFlag = viewModel.getPreorderFlag();

                    viewModelPredictiveCookingTime2 =
                        viewModel.getPredictiveCookingTime2();

                    viewModelDefaultCookingTimeInput =
                        viewModel.getDefaultCookingTimeInput();
                }

                updateRegistration(0, viewModelValuePreorderFlag);
                updateRegistration(6, viewModelPredictiveCookingTime2);
                updateRegistration(8, viewModelDefaultCookingTimeInput);

                if (viewModelValuePreorderFlag != null) {
                    preorderFlag = viewModelValuePreorderFlag.get();
                }

                if (viewModelPredictiveCookingTime2 != null) {
                    viewModelValuePredictiveCookingTime = viewModelPredictiveCookingTime2.get();
                }

                if (viewModelDefaultCookingTimeInput != null) {
                    defaultCookingTime = viewModelDefaultCookingTimeInput.get();
                }

            }
            // The cooking-time and min cooking-time inputs share one group because
            // setCookingTimeText takes both values.
            if ((dirtyFlags & 0x6802L) != 0L) {
                ObservableField<Integer> viewModelCookingTimeInput = null;
                ObservableField<Integer> viewModelMinCookingTimeInput = null;
                Integer minCookingTime = null;

                if (viewModel != null) {
                    viewModelCookingTimeInput = viewModel.getCookingTimeInput();
                    viewModelMinCookingTimeInput = viewModel.getMinCookingTimeInput();
                }

                updateRegistration(1, viewModelCookingTimeInput);
                updateRegistration(11, viewModelMinCookingTimeInput);

                if (viewModelCookingTimeInput != null) {
                    cookingTime = viewModelCookingTimeInput.get();
                }

                if (viewModelMinCookingTimeInput != null) {
                    minCookingTime = viewModelMinCookingTimeInput.get();
                }

                // Example: only slot 11 changed, so flags are 0x800. This block runs, but 0x800 &
                // 0x6002 is 0, so cookingTimeInt stays 0. That is harmless, because the labels
                // that use it are skipped by the same mask.
                if ((dirtyFlags & 0x6002L) != 0L) {
                    cookingTimeInt =
                        ViewDataBinding.safeUnbox(cookingTime);
                } else {
                    cookingTimeInt = 0;
                }

                // safeUnbox turns a null Integer into 0.
                minCookingTimeInt =
                    ViewDataBinding.safeUnbox(minCookingTime);
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableField<String> viewModelDeliveryTime = null;
                String delivery_time = null;

                if (viewModel != null) {
                    viewModelDeliveryTime = viewModel.getDeliveryTime();
                }

                updateRegistration(2, viewModelDeliveryTime);

                if (viewModelDeliveryTime != null) {
                    delivery_time = viewModelDeliveryTime.get();
                }

                // The string is formatted from resources with the raw delivery time, which is null
                // when there is no presenter or no observable.
                stringOfDeliveryTimeStringRes =
                    this.textView_delivery_time.getResources().getString(
                        R.string.order_detail_delivery_time,
                        delivery_time
                    );
            }

            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableBoolean viewModelDefaultSelectedStatus = null;

                if (viewModel != null) {
                    viewModelDefaultSelectedStatus = viewModel.getDefaultSelectedStatus();
                }

                updateRegistration(3, viewModelDefaultSelectedStatus);

                if (viewModelDefaultSelectedStatus != null) {
                    defaultSelected = viewModelDefaultSelectedStatus.get();
                }
            }

            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableBoolean viewModelKitchenOrderFlag = null;

                if (viewModel != null) {
                    viewModelKitchenOrderFlag = viewModel.getKitchenOrderFlag();
                }

                updateRegistration(4, viewModelKitchenOrderFlag);

                if (viewModelKitchenOrderFlag != null) {
                    kitchenOrderFlag = viewModelKitchenOrderFlag.get();
                }
            }

            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableField<String> viewModelInfoText = null;

                if (viewModel != null) {
                    viewModelInfoText = viewModel.getInfoText();
                }

                updateRegistration(5, viewModelInfoText);

                if (viewModelInfoText != null) {
                    localString = viewModelInfoText.get();
                }
            }

            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableBoolean viewModelCookingEnabled = null;

                if (viewModel != null) {
                    viewModelCookingEnabled = viewModel.getCookingEnabled();
                }

                updateRegistration(7, viewModelCookingEnabled);

                if (viewModelCookingEnabled != null) {
                    cookingEnabled = viewModelCookingEnabled.get();
                }

                if ((dirtyFlags & 0x6080L) != 0L) {
                    if (cookingEnabled) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                    }
                }

                // Exactly one pair is visible. With cooking enabled, contentLayout and
                // enabledTimeLayout show while rowTwo and layoutFour are gone. With it false,
                // including when no presenter is set, the reverse holds.
                if (cookingEnabled) {
                    viewVISIBLEViewGONE = View.VISIBLE;
                } else {
                    viewVISIBLEViewGONE = View.GONE;
                }

                if (cookingEnabled) {
                    viewGONEViewVISIBLE = View.GONE;
                } else {
                    viewGONEViewVISIBLE = View.VISIBLE;
                }
            }

            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableBoolean viewModelMinCookingStatus = null;

                if (viewModel != null) {
                    viewModelMinCookingStatus = viewModel.getMinCookingStatus();
                }

                updateRegistration(9, viewModelMinCookingStatus);

                if (viewModelMinCookingStatus != null) {
                    minCookingStatus = viewModelMinCookingStatus.get();
                }
            }

            if ((dirtyFlags & 0x6400L) != 0L) {
                ObservableBoolean viewModelIdealTimeVisible = null;

                if (viewModel != null) {
                    viewModelIdealTimeVisible = viewModel.getIdealTimeVisible();
                }

                updateRegistration(10, viewModelIdealTimeVisible);

                if (viewModelIdealTimeVisible != null) {
                    idealTimeVisible = viewModelIdealTimeVisible.get();
                }
            }

            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableField<String> viewModelTimeText = null;

                if (viewModel != null) {
                    viewModelTimeText = viewModel.getTimeText();
                }

                updateRegistration(12, viewModelTimeText);

                if (viewModelTimeText != null) {
                    timeText = viewModelTimeText.get();
                }
            }
        }

        if ((dirtyFlags & 0x6008L) != 0L) {
            this.secondIcon.setVisibility(VisibilityUtils.toVisibility(defaultSelected));
        }

        // Listeners are attached only on a full rebind; a new presenter does not need them
        // reattached because onClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.rowOne.setOnClickListener(rootClickListener);
            this.rowFive.setOnClickListener(replaceClickListener);
            this.textView_cooking_time.setOnClickListener(arrowClickListener);
        }

        if ((dirtyFlags & 0x6080L) != 0L) {
            this.contentLayout.setVisibility(viewVISIBLEViewGONE);
            this.rowTwo.setVisibility(viewGONEViewVISIBLE);
            this.enabledTimeLayout.setVisibility(viewVISIBLEViewGONE);
            this.layoutFour.setVisibility(viewGONEViewVISIBLE);
        }

        // The setCookingTimeText call on this same view runs later in the pass when 0x6802 is
        // dirty, so reordering these calls changes which one acts last.
        if ((dirtyFlags & 0x7000L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, timeText);
        }

        if ((dirtyFlags & 0x6400L) != 0L) {
            this.textView.setVisibility(VisibilityUtils.toVisibility(idealTimeVisible));
        }

        // Both minute labels get the same value, which is 0 when the cooking-time input is null.
        if ((dirtyFlags & 0x6002L) != 0L) {
            OrderDetailBindings.setBoldMinutesText(this.labelOne, cookingTimeInt);
            OrderDetailBindings.setBoldMinutesText(this.labelTwo, cookingTimeInt);
        }

        if ((dirtyFlags & 0x6802L) != 0L) {
            OrderDetailBindings.setCookingTimeText(this.textView, minCookingTimeInt, cookingTime);
        }

        if ((dirtyFlags & 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.textView_delivery_time, stringOfDeliveryTimeStringRes);
        }

        if ((dirtyFlags & 0x6010L) != 0L) {
            this.textView_delivery_time.setVisibility(VisibilityUtils.toVisibility(kitchenOrderFlag));
            this.labelFour.setVisibility(VisibilityUtils.toVisibility(kitchenOrderFlag));
        }

        if ((dirtyFlags & 0x6200L) != 0L) {
            OrderDetailBindings.setSubstractIcon(this.textView_cooking_time, minCookingStatus);
        }

        // Runs after the cooking-enabled visibility is set on layoutFour, so when both groups are
        // dirty this call acts on layoutFour last.
        if ((dirtyFlags & 0x6141L) != 0L) {
            OrderDetailBindings.setCookingTimeVisibility(this.layoutFour, viewModelValuePredictiveCookingTime, defaultCookingTime, preorderFlag);
        }

        if ((dirtyFlags & 0x6020L) != 0L) {
            TextViewBindingAdapter.setText(this.labelThree, localString);
        }
    }
}
