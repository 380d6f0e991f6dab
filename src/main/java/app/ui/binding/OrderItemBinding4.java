/*
 * Binds an OrderItemViewModel to a card holding a text view and an image. The text shows the order
 * id through a formatted string resource, and a tap on the card runs the view model's ClickAction.
 * Bits 0x1 (orderId changed), 0x2 (new view model) and 0x4 (full invalidation) accumulate in
 * mDirtyFlags. executeBindings then redraws only what those bits touch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.home.OrderItemViewModel;
import com.valvavan.restaurants.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderItemBinding4 extends ImageTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only img_check is located by id, into slot 2, while slots 0 and 1
        // are found by binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_check, 2);
    }
    // views
    private final CardView cardView;

    private long mDirtyFlags = -1L;

    public OrderItemBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside both masks used in executeBindings, so the first pass sets both
            // the text and the click listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private boolean onChangeViewModelOrderId(ObservableField<String> ViewModelOrderId, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                         mDirtyFlags |= 0x1L;
                     }
                     return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderId(((ObservableField<String>) object), fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(OrderItemViewModel ViewModel) {
        this.model = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderItemViewModel model = this.model;
        ClickAction modelClickAction = null;
        // Any of the three bits re-reads orderId. Example: orderId set to "42" marks 0x1, so the
        // resource is re-formatted with "42". Because 0x6 is clear, the card keeps its current
        // listener.
        long orderIdDirtyFlags = dirtyFlags & 0x7L;
        java.lang.String orderIdText;

        if (orderIdDirtyFlags != 0) {
            androidx.databinding.ObservableField<java.lang.String> viewModelOrderId;
            if(model!=null) {
                // read model.orderId
                viewModelOrderId = model.getOrderId();
            }
            else {
                viewModelOrderId = null;
            }
            updateRegistration(0, viewModelOrderId);

            java.lang.String viewModelOrderIdGet = viewModelOrderId != null ? viewModelOrderId.get() : null;
            // A null observable or value is still passed to the format call, so the resource is
            // formatted with a null argument instead of the text being cleared.
            orderIdText = textView.getResources().getString(R.string.order_item_order_id, viewModelOrderIdGet);
            // The click action is not an observable and has no registration, so it is re-read only
            // for a new view model or full invalidation.
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                // read model.clickAction
                modelClickAction = model.getClickAction();
            }
        }
        else {
            orderIdText = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model the ClickAction stays null and is passed to createClickListener as
            // is.
            this.cardView.setOnClickListener(RecyclerViewBindings.createClickListener(modelClickAction));
        }
        if (orderIdDirtyFlags != 0) {

            TextViewBindingAdapter.setText(this.textView, orderIdText);
        }
    }

    private OrderItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 covers the single orderId registration; slot 2 becomes the image and slot 1
        // the text view in the superclass.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (TextView) bindings[1]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
