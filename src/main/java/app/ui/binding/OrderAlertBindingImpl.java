/*
 * Binds an order alert item layout to an ImageTextViewModel through Android data binding. Two
 * ObservableBoolean values from the view model decide what shows. The primary state sets the
 * button container's visibility. The secondary state sets the alert text and primary button
 * visibility and picks the secondary button's label and click action. onFieldChange, setViewModel
 * and invalidateAll set bits in dirtyFlags, and executeBindings consumes them and updates only the
 * affected views. Click actions are fetched during a pass rather than observed, so a new action
 * object on the view model takes effect only after a rebind whose flags cover it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import com.valvavan.restaurants.R;
import app.orders.detail.ImageTextViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

public class OrderAlertBindingImpl extends ImageTextItemBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;

    /**
     * The alert image and the canceled-order text have ids but no expressions. They get fixed
     * slots 5 and 6 and are handed to the superclass as its two view fields.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.imageView_alert, 5);
        viewIdToIndex.put(R.id.textView_canceled_order, 6);
    }

    /**
     * Root view from bindings[0]; it is only read here to clear its tag.
     */
    private final LinearLayout rootLayout;

    /**
     * Visibility follows the primary state.
     */
    private final RelativeLayout buttonContainer;

    private final TextView alertText;

    /**
     * Visibility follows the secondary state, while its click action comes from getPrimaryAction.
     */
    private final AppCompatButton primaryButton;

    /**
     * Label and click action both switch on the secondary state.
     */
    private final AppCompatButton secondaryButton;

    // Property holders
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills a 7-slot array: 0 to 4 for the bound views and 5 to 6 from viewIdToIndex.
     */
    public OrderAlertBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includeLayouts, viewIdToIndex));
    }
    private OrderAlertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, used by the primary and secondary state
        // registrations.
        super(bindingComponent, root, 2, (ImageView) bindings[5], (TextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonContainer = (RelativeLayout) bindings[1];
        this.buttonContainer.setTag(null);
        this.alertText = (TextView) bindings[2];
        this.alertText.setTag(null);
        this.primaryButton = (AppCompatButton) bindings[3];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[4];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // invalidate bindings
        invalidateAll();
    }

    /**
     * Sets only 0x8. Every mask tested in executeBindings includes 0x8, so one pass refreshes all
     * views. The action bits 0x40 and 0x80 are not set here, because executeBindings derives them
     * from the secondary state during that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Slot 0 is the primary state and slot 1 the secondary state, matching the updateRegistration
     * calls in executeBindings. Only fieldId 0 marks a flag.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePrimaryState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeSecondaryState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePrimaryState(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryState(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x4, which every mask in executeBindings includes, so a new model re-reads both states
     * and all actions. 22 is the id setVariable accepts.
     */
    @Override
    public void setViewModel(ImageTextViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Any id other than 22 returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((ImageTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so changes that arrive during the pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        ClickAction viewModelPrimaryAction = null;
        ClickAction viewModelDeliveredAction = null;
        ClickAction viewModelSecondaryAction = null;
        ClickAction secondaryStateTRUEViewModelDeliveredActionViewModelSecondaryAction = null;
        String secondaryButtonAndroidStringOrdersOrderDeliveredRtSecondaryButtonAndroidStringMarketingUnderstood = null;
        boolean secondaryState1 = false;
        boolean primaryState = false;
        // variable initializations
        ImageTextViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is the primary bit 0x1, the view model bit 0x4 and the full-refresh bit 0x8.
                // 0xe below swaps 0x1 for the secondary bit 0x2.
                if ((dirtyFlags & 0xdL) != 0) {
                    ObservableBoolean viewModelPrimaryState = viewModel != null ? viewModel.getPrimaryState() : null;
                    updateRegistration(0, viewModelPrimaryState);
                    primaryState = viewModelPrimaryState != null ? viewModelPrimaryState.get() : false;
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    ObservableBoolean viewModelSecondaryState = viewModel != null ? viewModel.getSecondaryState() : null;
                    updateRegistration(1, viewModelSecondaryState);
                    secondaryState1 = viewModelSecondaryState != null ? viewModelSecondaryState.get() : false;

                    // Adds exactly one action bit to the local copy: 0x80 when the secondary state
                    // is true and 0x40 when it is false. For example, a full pass starts at 0x8;
                    // with the state true, 0x80 is added, the delivered action is fetched, the
                    // 0x40 test fails, and the secondary action stays null.
                    if ((dirtyFlags & 0xeL) != 0) {
                        if (secondaryState1) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // button label depends on the secondary state
                    secondaryButtonAndroidStringOrdersOrderDeliveredRtSecondaryButtonAndroidStringMarketingUnderstood = secondaryState1 ? secondaryButton.getResources().getString(R.string.orders_order_delivered_rt) : secondaryButton.getResources().getString(R.string.order_detail_reject_order);
                }
                // The primary action is re-read only on a new view model or a full refresh. State
                // changes alone keep the listener already set.
                if ((dirtyFlags & 0xcL) != 0) {
                    viewModelPrimaryAction = viewModel != null ? viewModel.getPrimaryAction() : null;
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    viewModelSecondaryAction = viewModel != null ? viewModel.getSecondaryAction() : null;
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    viewModelDeliveredAction = viewModel != null ? viewModel.getDeliveredAction() : null;
                }
        }

        // Picks the action that matches the label: the delivered action when the secondary state
        // is true, the secondary action otherwise. The unused one was never fetched and is null.
        if ((dirtyFlags & 0xeL) != 0) {
                secondaryStateTRUEViewModelDeliveredActionViewModelSecondaryAction = secondaryState1 ? viewModelDeliveredAction : viewModelSecondaryAction;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.primaryButton.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelPrimaryAction));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only the primary state reaches this call.
            this.buttonContainer.setVisibility(VisibilityUtils.toVisibility(primaryState));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The alert text and the primary button both follow the secondary state, not the
            // primary one.
            this.alertText.setVisibility(VisibilityUtils.toVisibility(secondaryState1));
            this.primaryButton.setVisibility(VisibilityUtils.toVisibility(secondaryState1));
            this.secondaryButton.setOnClickListener(RecyclerViewBindings.createClickListener(secondaryStateTRUEViewModelDeliveredActionViewModelSecondaryAction));
            TextViewBindingAdapter.setText(this.secondaryButton, secondaryButtonAndroidStringOrdersOrderDeliveredRtSecondaryButtonAndroidStringMarketingUnderstood);
        }
    }
}
