/*
 * Paints a ConstraintLayout's background from a BooleanItemViewModel's observable checked state:
 * true picks bg_green_circle, while false or a missing value picks bg_gray_circle. setViewModel
 * stores the model in the superclass field dataModel and sets bit 2. A change to the checked-state
 * observable in slot 0 sets bit 1, and invalidateAll sets bit 4. Each of these only marks
 * dirtyFlags and requests a rebind; executeBindings consumes the bits and resets the background
 * whenever any of them is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.home.BooleanItemViewModel;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
public class CircleBinding extends DataModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    /**
     * Every bit is set at first, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the flags with 4.
     */
    private long dirtyFlags = -1L;
    
    private final ConstraintLayout container;

    public CircleBinding(final DataBindingComponent bindingComponent, final View view) {
        this(
            bindingComponent, 
            view, 
            ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds)
        );
    }
    
    /**
     * Reached for slot 0, the checked-state observable. Only change id 0 marks bit 1 and returns
     * true; other ids return false.
     */
    private boolean onChangeEnabled(final ObservableField<Boolean> observable, final int dirtyFlag) {
        switch (dirtyFlag) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 7, so the next pass re-reads the state and redraws.
            dirtyFlags = 4;
        }
        
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int dirtyFlag) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabled(
                    (ObservableField<Boolean>) object, 
                    dirtyFlag
                );
            default:
                return false;
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object object) {
        // Accepts only the id held in BR_viewModel (22), casts the object and returns true; every
        // other id returns false.
        int BR_viewModel = 22;
        if (BR_viewModel == variableId) {
            setViewModel(
                (BooleanItemViewModel) object
            );
            return true;
        } else {
            return false;
        }
    }
    
    public void setViewModel(final BooleanItemViewModel viewModel) {
        this.dataModel = viewModel;
        
        synchronized (this) {
            // Bit 2 is inside mask 7, so replacing the model always redraws the background.
            dirtyFlags |= 2L;
        }
        
        int BR_viewModel = 22;
        
        notifyPropertyChanged(BR_viewModel);
        
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a change arriving during the pass
            // sets new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        final BooleanItemViewModel dataModel = this.dataModel;
        
        boolean enabled = false;
        
        Drawable drawable = null;

        if ((dirtyFlags & 7) != 0) {
            // The registration is redone on every pass. A new model moves the listener to its own
            // observable, and a null model registers null.
            final ObservableField<Boolean> checkedState = dataModel != null ? dataModel.getCheckedState() : null;
            
            updateRegistration(0, checkedState);
            
            if (checkedState != null) {
                // safeUnbox turns a null Boolean into false. Example: the observable holds null,
                // so enabled is false and the gray circle is chosen.
                enabled = safeUnbox(checkedState.get());
            }
        }
        
        if ((dirtyFlags & 7) != 0) {
            if (enabled) {
                dirtyFlags |= 16;
            } else {
                dirtyFlags |= 8;
            }
        }

        if ((dirtyFlags & 7) != 0) {
            if (enabled) {
                // The drawable is loaded through AppCompatResources with the container's own
                // context, so it resolves against that context's resources.
                drawable = AppCompatResources.getDrawable(
                    container.getContext(), 
                    R.drawable.bg_green_circle
                );
            } else {
                drawable = AppCompatResources.getDrawable(
                    container.getContext(), 
                    R.drawable.bg_gray_circle
                );
            }
        }
        
        if ((dirtyFlags & 7) != 0) {
            // Mask 7 covers every input bit, so the background is set on any pass that had pending
            // flags.
            ViewBindingAdapter.setBackground(
                container, 
                drawable
            );
        }
        
    }
    
    private CircleBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(
            bindingComponent, 
            view, 
            1
        );
        
        // mapBindings returned one view, the root container at index 0, and its tag is cleared
        // once it is held. The 1 passed to super matches the single slot.
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        
        setRootTag(view);
        
        invalidateAll();
    }
    
}
