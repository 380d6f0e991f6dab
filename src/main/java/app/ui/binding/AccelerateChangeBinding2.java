/*
 * Shows or hides the root ConstraintLayout depending on whether the view model's time-out state
 * reports a time-out. Changes are recorded as bits in mDirtyFlags under a lock, and requestRebind
 * schedules executeBindings. executeBindings takes and clears those bits, reads
 * viewModel.getTimeOutState(), registers that field in observable slot 0 and applies the
 * visibility. Callbacks from slot 0 come back through onFieldChange to onChangeState, which sets
 * bit 0x1 and so triggers the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeOutState;

import app.options.OrderManagementViewModel;

import app.ui.bindings.VisibilityUtils;
@SuppressWarnings("unchecked")
public class AccelerateChangeBinding2 extends CardImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by these ids fill slots 1-3 of the array from mapBindings. Slot 0 is the
        // tagged root, which is why mapBindings is asked for 4 entries.
        sViewsWithIds.put(R.id.constraintLayout_accelerate_change, 1);
        sViewsWithIds.put(R.id.imageView_accelerate_change, 2);
        sViewsWithIds.put(R.id.textView_accelerate_change, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AccelerateChangeBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AccelerateChangeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may register, matching the single
        // slot 0 used for the time-out state.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings runs every branch; this
        // replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }
    private boolean onChangeState(androidx.databinding.ObservableField<com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeOutState> state, int fieldId) {
        // Field id 0 is the whole-object notification an ObservableField sends on set; other
        // property ids are ignored and report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x4 alone is enough: every check in executeBindings
            // uses mask 0x7, which includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeState((androidx.databinding.ObservableField<com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeOutState>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 22 is the same variable id that setVariable accepts, so observers of this binding
        // learn that the view model changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // views are updating sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderManagementViewModel viewModel = this.mViewModel;
        boolean timeOutStateTimeOutState = false;

        // Mask 0x7 covers the state field (0x1), a new view model (0x2) and full invalidation
        // (0x4), so any of them recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
                ObservableField<TimeOutState> viewModelTimeOutState = null;
                TimeOutState viewModelTimeOutStateGet = null;

                if (viewModel != null) {
                    // read viewModel.timeOutState
                    viewModelTimeOutState = viewModel.getTimeOutState();
                }
                // Registering slot 0 with the current field, or with null when there is no view
                // model, moves the listener off any field of a previous view model.
                updateRegistration(0, viewModelTimeOutState);


                if (viewModelTimeOutState != null) {
                    // read viewModel.timeOutState.get()
                    viewModelTimeOutStateGet = viewModelTimeOutState.get();
                }


                // With a null view model, field or value, timeOutStateTimeOutState stays false, so
                // the root gets whatever VisibilityUtils.toVisibility returns for false.
                if (viewModelTimeOutStateGet != null) {
                    // read viewModel.timeOutState.get().isTimeOutState()
                    timeOutStateTimeOutState = viewModelTimeOutStateGet.isTimeOutState();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setVisibility(VisibilityUtils.toVisibility(timeOutStateTimeOutState));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeOutState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
