/*
 * Binds an ItemState's loading flag to the visibility of the progress container in a loader
 * layout. A change arrives through setItem or through the registered ObservableBoolean. Either one
 * sets a bit in dirtyFlags and schedules a rebind. executeBindings then takes and clears the bits
 * under the lock, and reapplies the visibility when bit 1, 2 or 4 is set. The constructor ends
 * with invalidateAll so that the first pass always runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ItemState;
import com.valvavan.restaurants.R;

import app.ui.bindings.VisibilityUtils;
public class LoaderBinding extends ProgressContentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll runs. Bit 1 is the
     * loading observable, bit 2 the item, and bit 4 a full refresh.
     */
    private long dirtyFlags = -1;

    static {
        INCLUDES = null;
        // Maps layout ids to slots 2 to 4 of a five-slot bindings array. Slots 0 and 1 hold the
        // root and the RelativeLayout handed to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.progress_bar_loader, 2);
        VIEW_IDS.put(R.id.textView2, 3);
        VIEW_IDS.put(R.id.textView7, 4);
    }

    public LoaderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemState itemState = this.item;
        int visibility;
        boolean loading;
        if ((dirtyFlags & 7L) != 0L) {
            ObservableBoolean loadingField;
            if (itemState != null) {
                loadingField = itemState.getLoading();
            } else {
                loadingField = null;
            }
            // Slot 0 matches the case in onFieldChange. Registering null when there is no item
            // drops the listener on the old item's flag, so that flag no longer triggers rebinds.
            updateRegistration(0, loadingField);
            loading = false;
            if (loadingField != null) {
                loading = loadingField.get();
            }
            visibility = VisibilityUtils.toVisibility(loading);
        } else {
            visibility = 0;
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.container.setVisibility(visibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but bit 4 lies inside mask 7, so the next pass rereads the
            // flag and the visibility.
            dirtyFlags = 4;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeItemLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemLoading(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x01;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false, telling the caller the
        // variable was not set.
        if (22 == variableId) {
            setItem((ItemState) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setItem(ItemState item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private LoaderBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1
                , (ProgressBar) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
