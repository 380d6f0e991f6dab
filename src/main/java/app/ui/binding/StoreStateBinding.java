/*
 * Binds a StoreStatusCountViewModel to a row with an icon, a count title and a state subtitle. The
 * state (an ObservableField<StoreState>) and the total (an ObservableInt) are watched in listener
 * slots 0 and 1. Their changes, and setViewModel, set bits in mDirtyFlags and request a rebind.
 * executeBindings then hands the values to StoreStatusBindings for the views whose bits are set.
 * The subtitle takes both values, so it refreshes when either one changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.storestatus.StoreStatusBindings;
import app.storestatus.StoreStatusCountViewModel;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState;

public class StoreStateBinding extends ItemImageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 state, 0x2 total, 0x4 new view model, 0x8 full invalidation. The field is guarded
     * by synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Every one of the four slots is a bound view found through its tag, so no id lookup is
        // needed.
        sViewsWithIds = null;
    }

    public StoreStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StoreStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the image, slot 3 the title and slot 2 the subtitle. The argument order
        // follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(StoreStatusCountViewModel viewModel) {
        // Stores the model in the superclass field. Bit 0x4 is in every mask, so all three views
        // are refreshed from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        if (22 == variableId) {
            setViewModel((StoreStatusCountViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewModelGetStoreCountValue = 0;
        StoreState viewModelGetStoreStateValue = null;
        ObservableField<StoreState> viewModelGetStoreState = null;
        ObservableInt viewModelGetStoreCount = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StoreStatusCountViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x0fL) != 0L) {
            if (viewModel != null) {
                viewModelGetStoreState = viewModel.getState();
                viewModelGetStoreCount = viewModel.getTotal();
            }
            updateRegistration(0, viewModelGetStoreState);
            updateRegistration(1, viewModelGetStoreCount);
            // With no view model or observable, the views receive a null state and a count of 0.
            if (viewModelGetStoreState != null) {
                viewModelGetStoreStateValue = viewModelGetStoreState.get();
            }
            if (viewModelGetStoreCount != null) {
                viewModelGetStoreCountValue = viewModelGetStoreCount.get();
            }
        }
        if ((dirtyFlags & 0x0dL) != 0L) {
            StoreStatusBindings.setStateIcon(this.image, viewModelGetStoreStateValue);
        }
        if ((dirtyFlags & 0x0eL) != 0L) {
            StoreStatusBindings.setStoresCount(this.title, viewModelGetStoreCountValue);
        }
        if ((dirtyFlags & 0x0fL) != 0L) {
            StoreStatusBindings.setStateText(this.subtitle, viewModelGetStoreStateValue, viewModelGetStoreCountValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x08, which every mask contains, replacing the constructor's -1.
            this.mDirtyFlags = 0x08L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeState((ObservableField<StoreState>) object, fieldId);
            case 1:
                return onChangeTotal((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeState(ObservableField<StoreState> state, int fieldId) {
        // Only fieldId 0 counts as a change; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotal(ObservableInt total, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
