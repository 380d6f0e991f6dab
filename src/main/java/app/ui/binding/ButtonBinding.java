/*
 * Binds one Button to an OrderIdViewModel. The button's text follows the view model's observable
 * label, and its click listener is built from the view model's action. setViewModel, invalidateAll
 * and onFieldChange only set bits in dirtyFlags and ask for a rebind: bit 1 marks a label change,
 * bit 2 a new view model and bit 4 a full invalidation. executeBindings then takes and clears
 * those bits under the lock and updates only the parts whose bits are set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.data.model.RecyclerViewBindings;
import app.orders.detail.OrderIdViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ClickAction;
public class ButtonBinding extends ViewModelBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to bit 4.
     */
    private long dirtyFlags = -1L;
    
    private final Button button;

    public ButtonBinding(final DataBindingComponent bindingComponent, final View view) {
        this(
            bindingComponent, 
            view, 
            ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds)
        );
    }
    
    /**
     * Reached for local field 0, the label. Only change id 0 sets bit 1 and returns true; any
     * other id returns false and leaves the flags alone.
     */
    private boolean onChangeText(final ObservableField<String> observable, final int dirtyFlag) {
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
            // Bit 4 is inside both masks used in executeBindings (7 and 6), so the next pass
            // rewrites both the text and the click listener.
            dirtyFlags = 4;
        }
        
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int dirtyFlag) {
        switch (localFieldId) {
            case 0:
                return onChangeText(
                    (ObservableField<String>) object, 
                    dirtyFlag
                );
            default:
                return false;
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object object) {
        // Only the id held in the local BR_viewModel (22) is accepted. Any other id returns false,
        // so the caller can tell the variable was not taken.
        int BR_viewModel = 22;
        if (BR_viewModel == variableId) {
            setViewModel(
                (OrderIdViewModel) object
            );
            return true;
        } else {
            return false;
        }
    }
    
    public void setViewModel(final OrderIdViewModel viewModel) {
        // viewModel is a superclass field and is written before the flag and the rebind request,
        // so the next executeBindings reads the new instance.
        this.viewModel = viewModel;
        
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        
        int BR_viewModel = 22;
        
        notifyPropertyChanged(BR_viewModel);
        
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        
        synchronized (this) {
            // Copying and zeroing under the lock means a change signalled while the views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        final OrderIdViewModel viewModel = this.viewModel;
        
        ClickAction clickAction = null;
        
        String text = null;
        
        // Example: a label change sets only bit 1. Since 1 & 7 is non-zero the label is reread,
        // but 1 & 6 is 0, so the click listener is left as it is.
        if ((dirtyFlags & 7) != 0) {
            final ObservableField<String> label = viewModel != null ? viewModel.getLabel() : null;
            
            // Registers the current label in slot 0 so later changes reach onFieldChange. With no
            // view model a null is registered and the text stays null.
            updateRegistration(0, label);
            
            if (label != null) {
                text = label.get();
            }
            
            if ((dirtyFlags & 6) != 0 && viewModel != null) {
                clickAction = viewModel.getAction();
            }
        }
        
        if ((dirtyFlags & 6) != 0) {
            button.setOnClickListener(
                RecyclerViewBindings.createClickListener(clickAction)
            );
        }
        
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(
                button, 
                text
            );
        }
    }
    
    private ButtonBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(
            bindingComponent, 
            view, 
            1
        );
        
        // mapBindings found one view, the button at index 0, and its tag is cleared once it is
        // held in the field. The 1 passed to super matches the single slot 0.
        this.button = (Button) bindings[0];
        this.button.setTag(null);
        
        setRootTag(view);
        
        // Sets bit 4 and schedules the first full bind.
        invalidateAll();
    }
    
}
