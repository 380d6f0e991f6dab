/*
 * Binds an OrderItemViewModel4 to an order card: an order-id title, two rows and a badge icon
 * whose visibility follows model flags, the card's click action, and two included child layouts.
 * Each observed field, and the model itself, owns a bit in dirtyFlags. onFieldChange and
 * setViewModel set bits and request a rebind, and executeBindings later snapshots and clears them
 * and refreshes only the views behind the set bits. The child bindings are kept in step through
 * setContainedBinding, setLifecycleOwner, invalidateAll and executeBindingsOn.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.RecyclerViewBindings;
import actions.ClickAction;
import app.home.OrderItemViewModel4;
import app.orderui.NewOrderUIModel;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

public class OrderCardBinding extends ContentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;


    private static final SparseIntArray viewsWithIds;

    static {
        // There are eight binding slots in all. The views in slots 2 and 3 each include one child
        // layout, whose bindings land in slots 5 and 6.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(2, new String[]{"layout_multi_order"}, new int[]{5}, new int[]{R.layout.layout_multi_order});
        includes.setIncludes(3, new String[]{"layout_order_audit"}, new int[]{6}, new int[]{R.layout.layout_order_audit});
        viewsWithIds = new SparseIntArray();
        // The view with id linearLayout_order_tags is located by its id and placed in slot 7.
        viewsWithIds.put(R.id.linearLayout_order_tags, 7);
    }

    private final CardView cardView;

    /**
     * Bit layout: 0x1 multi-order child, 0x2 getCanCancel field, 0x4 order-audit child, 0x8
     * getOrderState field, 0x10 model replaced, 0x20 full invalidation. Starting at -1 sets every
     * bit, so the first pass refreshes everything.
     */
    private long dirtyFlags = -1L;

    public OrderCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private OrderCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local observable fields match ids 0 to 3 in onFieldChange. Slot 0 of the array is
        // the root card.
        super(bindingComponent, root, 4, (MultiOrderBinding) bindings[5], (ToppingsEmptyBinding) bindings[6],
                (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[7],
                (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[1]);
        // This makes this binding the parent of each included binding, so their rebind requests go
        // through it.
        setContainedBinding(this.toggleButton);
        setContainedBinding(this.switchControl);
        // These calls clear the tags mapBindings used to locate the views.
        this.firstRow.setTag(null);
        this.secondRow.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        // This stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The child bindings get the same owner, so any LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toggleButton.setLifecycleOwner(lifecycleOwner);
        this.switchControl.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each onChange handler marks its own bit only for fieldId 0. Any other id returns false,
     * which triggers no rebind.
     */
    private boolean onChangeMultiOrder(MultiOrderBinding MultiOrder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // The lock pairs with the snapshot-and-clear in executeBindings, so a bit set
                    // during a binding pass is not lost.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIsExpanded(ObservableField<Boolean> IsExpanded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderAudit(ToppingsEmptyBinding OrderAudit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeOrderInfo(ObservableField<NewOrderUIModel> OrderInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any own bit is set or if either child still has bindings to run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toggleButton.hasPendingBindings()) {
            return true;
        }
        if (this.switchControl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 alone is enough because every section mask in
            // executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        this.toggleButton.invalidateAll();
        this.switchControl.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids follow the updateRegistration calls: 1 is the field from getCanCancel and 3 the
        // field from getOrderState. Ids 0 and 2 route to the two child-binding handlers.
        switch (localFieldId) {
            case 1:
                return onChangeIsExpanded((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeOrderAudit((ToppingsEmptyBinding) object, fieldId);
            case 3:
                return onChangeOrderInfo((ObservableField<NewOrderUIModel>) object, fieldId);
            case 0:
                return onChangeMultiOrder((MultiOrderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false, telling the caller this
        // layout does not use that variable.
        if (22 == variableId) {
            setViewModel((OrderItemViewModel4) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OrderItemViewModel4 ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // This notifies observers of property 22 and then schedules a rebind; bit 0x10 makes every
        // section of executeBindings run.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits and start a new pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsExpanded = false;
        java.lang.String titleViewAndroidStringOrderItemOrderIdViewModelOrderInfo = null;
        ClickAction viewModelOnClick = null;
        NewOrderUIModel viewModelOrderInfo = null;
        boolean viewModelOrderInfoHasBadge = false;
        java.lang.String viewModelOrderInfoOrderId = null;
        OrderItemViewModel4 viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsExpanded1 = null;
        androidx.databinding.ObservableField<NewOrderUIModel> viewModelOrderInfo1 = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsExpanded1 = null;
        boolean viewModelOrderInfoIsRatePending = false;

        // Example: a change to the getCanCancel field sets only 0x2. That passes 0x3a and 0x32 but
        // not 0x38 or 0x30, so only secondRow is touched. setViewModel's 0x10 passes all three
        // masks.
        if ((dirtyFlags & 0x3aL) != 0) {


            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.orderInfo
                    viewModelOrderInfo1 = viewModel.getOrderState();
                }
                // This moves local field 3's listener to the current getOrderState field, or drops
                // it when the model or field is null, so later set() calls reach
                // onChangeOrderInfo.
                updateRegistration(3, viewModelOrderInfo1);


                if (viewModelOrderInfo1 != null) {
                    // read viewModel.orderInfo.get()
                    viewModelOrderInfo = viewModelOrderInfo1.get();
                }


                // With no model present, both flags stay false and the id stays null, and the
                // title string is still formatted with that null id.
                if (viewModelOrderInfo != null) {
                    // read viewModel.orderInfo.getShowMultiOrderPill()
                    viewModelOrderInfoIsRatePending = viewModelOrderInfo.getShowMultiOrderPill();
                    // read viewModel.orderInfo.getShowTurboTag()
                    viewModelOrderInfoHasBadge = viewModelOrderInfo.getShowTurboTag();
                    // read viewModel.orderInfo.getOrderId()
                    viewModelOrderInfoOrderId = viewModelOrderInfo.getOrderId();
                }


                // read @string/order_item_order_id
                titleViewAndroidStringOrderItemOrderIdViewModelOrderInfo = this.titleView.getResources().getString(R.string.order_item_order_id, viewModelOrderInfoOrderId);
            }
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isExpanded
                    viewModelIsExpanded1 = viewModel.getCanCancel();
                }
                // This is the same re-registration, for local field 1, the
                // ObservableField<Boolean> from getCanCancel.
                updateRegistration(1, viewModelIsExpanded1);


                // A null field, or a null Boolean inside it, becomes false through safeUnbox.
                if (viewModelIsExpanded1 != null) {
                    // read viewModel.isExpanded.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsExpanded1 = viewModelIsExpanded1.get();
                }


                // read safeUnbox(viewModel.isExpanded.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsExpanded = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelIsExpanded1);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // firstRow visibility comes from getShowMultiOrderPill and iconView visibility from
            // getShowTurboTag.
            this.firstRow.setVisibility(VisibilityUtils.toVisibility(viewModelOrderInfoIsRatePending));
            TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringOrderItemOrderIdViewModelOrderInfo);
            this.iconView.setVisibility(VisibilityUtils.toVisibility(viewModelOrderInfoHasBadge));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.secondRow.setVisibility(VisibilityUtils.toVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsExpanded));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The listener is rebuilt only on a model swap or full invalidation, since onClick is
            // read directly from the model rather than from an observable.
            this.cardView.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelOnClick));
        }
        // The included layouts run their own pending bindings right after this one, so parent and
        // children update in the same pass.
        ViewDataBinding.executeBindingsOn(this.toggleButton);
        ViewDataBinding.executeBindingsOn(this.switchControl);
    }

}
