/*
 * Holds the views of a closed-store schedule layout: a container, three texts and a cancel button.
 * It has no variables or observed fields, so its binding passes change no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class StoreScheduleBinding2 extends AbstractButtonTextsBinding {
    
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The views found by id go to slots 1 to 4; slot 0 is the root container cast below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_closed_store_info, 1);
        sViewsWithIds.put(R.id.textView_closed_store_schedule, 2);
        sViewsWithIds.put(R.id.textview_edit_store_schedule, 3);
        sViewsWithIds.put(R.id.button_cancel, 4);
    }
    // views
    private final LinearLayout container;

    public StoreScheduleBinding2(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }
    
    private StoreScheduleBinding2(DataBindingComponent bindings, View root, Object[] boundObjects) {
        // Declares zero observed fields and passes slots 4, 1, 2 and 3 to the base class as the
        // button and the three texts.
        super(bindings, root, 0, (Button) boundObjects[4], (TextView) boundObjects[1], (TextView) boundObjects[2], (TextView) boundObjects[3]);
        this.container = (LinearLayout) boundObjects[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this class uses; it just keeps hasPendingBindings true until the
            // next pass.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propertyId) {
        switch(index) {
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int propertyId, Object value) {
        // Reports every variable id as bound without storing the value.
        boolean bound = true;
        return bound;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, since no view takes a bound value.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1;
}
