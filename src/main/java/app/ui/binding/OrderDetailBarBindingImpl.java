/*
 * Binds an OrderDetailViewModel4 to an order-detail header: the order id is formatted into
 * orderIdText through a string resource, a loading flag shows or hides this.layout, and a nested
 * layout_multi_order binding sits inside that header. mDirtyFlags uses 0x1 for the order id, 0x2
 * for the loading flag, 0x4 for the included binding, 0x8 for a new view model and 0x10 for a full
 * rebind. Invalidation, the pending check, the lifecycle owner and each binding pass are all
 * forwarded to the included binding, so parent and child stay in step.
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
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.orders.detail.OrderDetailViewModel4;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

public class OrderDetailBarBindingImpl extends ContainerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the view in slot 1 contains one included layout_multi_order, whose
        // binding goes into slot 3, and two images are found by id into slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"layout_multi_order"},
            new int[] {3},
            new int[] {R.layout.layout_multi_order});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.order_detail_bar_imageView_back, 4);
        sViewsWithIds.put(R.id.order_detail_bar_imageView_actions, 5);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout headerLayout;
    private final TextView orderIdText;

    public OrderDetailBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderDetailBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three registration slots: order id, loading flag and the included binding.
        super(bindingComponent, root, 3
            , (MultiOrderBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Makes this binding the containing binding of the included one.
        setContainedBinding(this.includedBinding);
        this.layout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.orderIdText = (android.widget.TextView) bindings[2];
        this.orderIdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind also invalidates the included binding; 0x10 lies inside both
                // section masks, so both values are re-read.
                mDirtyFlags = 0x10L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIncludedViewModel((MultiOrderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets 0x1, which only the order-id section tests.
     */
    private boolean onChangeViewModelOrderId(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which only the loading section tests.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedViewModel(MultiOrderBinding IncludedViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is taken, cast to OrderDetailViewModel4; any other id returns false.
        if (22 == variableId) {
            setViewModel((OrderDetailViewModel4) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(OrderDetailViewModel4 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both section guards, so both observables are re-read and re-registered
            // against the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so changes arriving mid-pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderDetailViewModel4 viewModel = this.viewModel;
        // These defaults are what the apply step uses when the view model or an observable is
        // null.
        boolean loadingVisible = false;
        ObservableBoolean ViewModelLoadingVisible = null;
        String orderIdLabel = null;

        // 0x1b covers the two value sections: 0x19 is order id, new model and full rebind; 0x1a is
        // loading, new model and full rebind.
        if ((dirtyFlags & 0x1bL) != 0L) {
            if ((dirtyFlags & 0x19L) != 0L) {
                ObservableField<String> ViewModelOrderId;
                if (viewModel != null) {
                    ViewModelOrderId = viewModel.getOrderIdField();
                } else {
                    ViewModelOrderId = null;
                }
                updateRegistration(0, ViewModelOrderId);
                String orderId = ViewModelOrderId != null ? ViewModelOrderId.get() : null;
                // The order id, possibly null, is the format argument of order_detail_order_id,
                // resolved from orderIdText's resources.
                orderIdLabel = this.orderIdText.getResources().getString(R.string.order_detail_order_id, orderId);
            } else {
                orderIdLabel = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (viewModel != null) {
                    ViewModelLoadingVisible = viewModel.getLoadingVisible();
                }
                // Without a view model the slot is registered with null, dropping any listener
                // left from a previous model's flag.
                updateRegistration(1, ViewModelLoadingVisible);
                if (ViewModelLoadingVisible != null) {
                    loadingVisible = ViewModelLoadingVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // A null view model or flag leaves loadingVisible false, which hides the layout.
            this.layout.setVisibility(VisibilityUtils.toVisibility(loadingVisible));
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.orderIdText, orderIdLabel);
        }
        // Runs the included binding's own pending work on every pass, after this binding's views
        // are set.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
