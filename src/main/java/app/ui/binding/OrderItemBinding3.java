/*
 * Binds an OrderItemViewModel2 to a card with a formatted order-id title, a progress bar, a status
 * text and a click action. Slot 0 observes orderIdText, while slots 1 and 2 observe the progress
 * and clockText of the model's countdown; their callbacks mark bits 0x1, 0x2 and 0x4. setOrder
 * marks 0x8 and invalidateAll marks 0x10. executeBindings snapshots and clears the bits, reads
 * only what those bits need, then writes the views. The countdown reference itself is not
 * observed; it is read again only when one of bits 0x2, 0x4, 0x8 or 0x10 is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class OrderItemBinding3 extends ProgressTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the pending-changes text view is found by id, at slot 4; the other views are found
        // through binding tags.
        sViewsWithIds.put(R.id.textView_pending_changes, 4);
    }
    // views
    private final androidx.cardview.widget.CardView card;
    /**
     * Slot 3, which receives the countdown's clock text.
     */
    private final android.widget.TextView statusText;
    // dirty flag
    private long dirtyFlags = -1;


    public OrderItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: card 0, title 1, progress bar 2, status 3 and pending-changes text 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar, title and pending-changes view go to superclass fields, while the card
        // and status text are kept here.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
        );
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        this.card.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 lies inside every mask tested later (0x19, 0x1a, 0x1c and 0x18), so all views
            // and the click listener refresh.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the data binding id of the bound view model
        if (22 == variableId) {
            setOrder((app.home.OrderItemViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(app.home.OrderItemViewModel2 Order) {
        // Stored in the inherited loadingLayout field, which executeBindings reads.
        this.loadingLayout = Order;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 is orderIdText, 1 is the countdown progress and 2 is
        // the countdown clockText.
        switch (localFieldId) {
            case 0 :
                return onOrderIdChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onProgressChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onStatusChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onOrderIdChanged(androidx.databinding.ObservableField<java.lang.String> OrderOrderId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onProgressChanged(androidx.databinding.ObservableField<java.lang.Integer> OrderOrdersTimerManagerProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStatusChanged(androidx.databinding.ObservableField<java.lang.String> OrderOrdersTimerManagerClockText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // innerLayout.orderIdText
        androidx.databinding.ObservableField<java.lang.String> innerLayoutOrderIdText = null;
        // innerLayout.orderIdText.get()
        java.lang.String innerLayoutOrderIdTextGet = null;
        // innerLayout.clickAction
        actions.ClickAction innerLayoutAndroidClickAction = null;
        // innerLayout
        app.home.OrderItemViewModel2 innerLayout = this.loadingLayout;
        // innerLayout.ordersTimerManager
        app.orders.SaturationCountdown innerLayoutOrdersTimerManager = null;
        // titleText.getResources()
        android.content.res.Resources titleTextResources = null;
        // innerLayout.ordersTimerManager.progress
        androidx.databinding.ObservableField<java.lang.Integer> innerLayoutOrdersTimerManagerProgress = null;
        // innerLayout.ordersTimerManager.progress.get(), unboxed to 0 when missing
        int innerLayoutOrdersTimerManagerProgressGet = 0;
        // innerLayout.ordersTimerManager.clockText.get()
        java.lang.String innerLayoutOrdersTimerManagerClockTextGet = null;
        // innerLayout.ordersTimerManager.clockText
        androidx.databinding.ObservableField<java.lang.String> innerLayoutOrdersTimerManagerClockText = null;
        // titleText.getResources().getString(R.string.order_item_order_id, innerLayout.orderIdText.get())
        java.lang.String titleTextResourcesGetStringOrderItemOrderIdInnerLayoutOrderIdTextGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // The title depends only on the order id bit, the model bit or the full bit.
            if ((dirtyFlags & 0x19L) != 0) {
                if (innerLayout != null)
                {
                        // read innerLayout.orderIdText
                        innerLayoutOrderIdText = innerLayout.getOrderIdText();
                }
                updateRegistration(0, innerLayoutOrderIdText);

                if (innerLayoutOrderIdText != null) {
                    // read innerLayout.orderIdText.get()
                    innerLayoutOrderIdTextGet = innerLayoutOrderIdText.get();
                }
                // read titleText.getResources()
                titleTextResources = titleText.getResources();
                // read titleText.getResources().getString(R.string.order_item_order_id, innerLayout.orderIdText.get())
                titleTextResourcesGetStringOrderItemOrderIdInnerLayoutOrderIdTextGet = titleTextResources.getString(R.string.order_item_order_id, innerLayoutOrderIdTextGet);
            }
            // 0x1e covers progress, clock, model and full; the countdown is fetched once here and
            // shared by the two inner branches.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (innerLayout != null)
                {
                        // read innerLayout.ordersTimerManager
                        innerLayoutOrdersTimerManager = innerLayout.getOrdersTimerManager();
                }

                // Example: a progress tick sets 0x2, so 0x1a matches and 0x1c does not; only the
                // progress bar is updated and the clock text is not re-read.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (innerLayoutOrdersTimerManager != null) {
                        // read innerLayout.ordersTimerManager.progress
                        innerLayoutOrdersTimerManagerProgress = innerLayoutOrdersTimerManager.getProgress();
                    }
                    updateRegistration(1, innerLayoutOrdersTimerManagerProgress);

                    // read innerLayout.ordersTimerManager.progress.get()
                    innerLayoutOrdersTimerManagerProgressGet = ViewDataBinding.safeUnbox(innerLayoutOrdersTimerManagerProgress != null ? innerLayoutOrdersTimerManagerProgress.get() : null);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (innerLayoutOrdersTimerManager != null) {
                        // read innerLayout.ordersTimerManager.clockText
                        innerLayoutOrdersTimerManagerClockText = innerLayoutOrdersTimerManager.getClockText();
                    }
                    updateRegistration(2, innerLayoutOrdersTimerManagerClockText);

                    if (innerLayoutOrdersTimerManagerClockText != null) {
                        // read innerLayout.ordersTimerManager.clockText.get()
                        innerLayoutOrdersTimerManagerClockTextGet = innerLayoutOrdersTimerManagerClockText.get();
                    }
                }
            }
            // The click action is re-read only for a new model or a full pass, since nothing
            // observes it; with no model it stays null.
            if ((dirtyFlags & 0x18L) != 0 && innerLayout != null) {
                // read innerLayout.clickAction
                innerLayoutAndroidClickAction = innerLayout.getClickAction();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The card's listener is replaced with whatever createClickListener returns for the
            // current action, including when that action is null.
            this.card.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(innerLayoutAndroidClickAction));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, innerLayoutOrdersTimerManagerClockTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives the unboxed int, never null.
            app.ui.binding2.OrderDetailBindings.setProgressValue(this.progressBar, innerLayoutOrdersTimerManagerProgressGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextResourcesGetStringOrderItemOrderIdInnerLayoutOrderIdTextGet);
        }
    }
}
