/*
 * Shows or hides the root LinearLayout of one OrderAuditViewModel row based on the model's
 * auditable flag. setItem, or a change to the auditable observable, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, registers
 * the current observable again and applies the visibility. Bit 0x1 marks an auditable change, 0x2
 * a new model and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class AuditItemBinding extends ImageTextBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the image and text view ids to slots 1 and 2 of the array that mapBindings fills; slot
     * 0 is the root container.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageViewOrderAudit, 1);
        sViewsWithIds.put(R.id.textViewOrderAudit, 2);
    }
    // views
    private final android.widget.LinearLayout container;
    // dirty flag
    private long dirtyFlags = -1;


    public AuditItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AuditItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only slot 0, the auditable field, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Without this the first executeBindings pass would have no dirty bits and the container
        // would keep its layout visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, but 0x4 still lies inside the 0x7 mask that executeBindings
            // tests, so every binding reruns.
            dirtyFlags = 0x4L;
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
            setItem((app.orders.detail.OrderAuditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(app.orders.detail.OrderAuditViewModel Item) {
        // Stored in the inherited innerLayout field, which is the field executeBindings reads.
        this.innerLayout = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 matches the updateRegistration(0, ...) call in executeBindings.
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> ItemVisible, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty; any other id returns false and schedules
            // nothing.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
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
            // Copying and clearing inside the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being wiped.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // innerLayout
        app.orders.detail.OrderAuditViewModel innerLayout = this.innerLayout;
        // innerLayout.auditable
        androidx.databinding.ObservableField<java.lang.Boolean> innerLayoutVisible = null;
        // innerLayout.auditable.get(), unboxed to false when missing
        boolean innerLayoutVisibleGet = false;
        // VisibilityUtils.toVisibility(innerLayout.auditable.get())
        int innerLayoutVisibleGetInnerLayoutItemGetViewVISIBLEViewGONE = 0;

        // Any of the three bits forces a new read, because a new model or a full invalidation can
        // also mean a different auditable observable.
        if ((dirtyFlags & 0x7L) != 0) {
                if (innerLayout != null) {
                    // read innerLayout.auditable
                    innerLayoutVisible = innerLayout.getAuditable();
                }
                // Registering again moves the listener to the current observable, or drops it when
                // null, so changes on a previous model stop marking this row dirty.
                updateRegistration(0, innerLayoutVisible);

                // read innerLayout.auditable.get()
                innerLayoutVisibleGet = ViewDataBinding.safeUnbox(innerLayoutVisible != null ? innerLayoutVisible.get() : null);
            // read VisibilityUtils.toVisibility(innerLayout.auditable.get())
            innerLayoutVisibleGetInnerLayoutItemGetViewVISIBLEViewGONE = app.ui.bindings.VisibilityUtils.toVisibility(innerLayoutVisibleGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.container.setVisibility(innerLayoutVisibleGetInnerLayoutItemGetViewVISIBLEViewGONE);
        }
    }
}
