/*
 * Binds three text views and a click listener on a RelativeLayout row to a PageViewModel whose
 * texts are LiveData. Slots 0, 1 and 2 hold the LiveData from getFirstText, getThirdText and
 * getSecondText and mark bits 1, 2 and 4. Bit 8 marks a new view model and 16 a full invalidation.
 * executeBindings reads the current values with getValue and writes firstText, thirdText and
 * secondText each under its own mask, so a change to one text rewrites only that view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.model.RecyclerViewBindings;
import app.notifications2.PageViewModel;
import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SummaryBinding2 extends ThreeTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    /**
     * Every bit is set at first, so hasPendingBindings is true until the constructor's
     * invalidateAll sets just bit 16.
     */
    private long dirtyFlags = -1L;
    
    private final RelativeLayout rootLayout;

    public SummaryBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(
            bindingComponent, 
            view, 
            ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds)
        );
    }
    
    /**
     * Reached for slot 0, the first-text LiveData. Change id 0 marks bit 1; other ids return
     * false.
     */
    private boolean onChangeHeader(final androidx.lifecycle.MutableLiveData<String> observable, final int dirtyFlag) {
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
    
    /**
     * Reached for slot 2, the second-text LiveData. Change id 0 marks bit 4; other ids return
     * false.
     */
    private boolean onChangeFooter(final androidx.lifecycle.MutableLiveData<String> observable, final int dirtyFlag) {
        switch (dirtyFlag) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4;
                    return true;
                }
            default:
                return false;
        }
    }
    
    /**
     * Reached for slot 1, the third-text LiveData. Change id 0 marks bit 2; other ids return
     * false.
     */
    private boolean onChangeSubtitle(final androidx.lifecycle.MutableLiveData<String> observable, final int dirtyFlag) {
        switch (dirtyFlag) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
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
            // Bit 16 is in all four masks (25, 26, 28 and 24), so the next pass rewrites every
            // text and the click listener.
            dirtyFlags = 16;
        }
        
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int dirtyFlag) {
        // Each cast relies on the slot having been registered with the matching LiveData in
        // executeBindings. An unknown id reaches the final return false.
        switch (localFieldId) {
            case 0:
                return onChangeHeader(
                    (androidx.lifecycle.MutableLiveData<String>) object, 
                    dirtyFlag
                );
            case 1:
                return onChangeSubtitle(
                    (androidx.lifecycle.MutableLiveData<String>) object, 
                    dirtyFlag
                );
            case 2:
                return onChangeFooter(
                    (androidx.lifecycle.MutableLiveData<String>) object, 
                    dirtyFlag
                );
        }
        
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object object) {
        // Only the id held in BR_viewModel (22) is taken; any other id returns false.
        int BR_viewModel = 22;
        
        if (BR_viewModel == variableId) {
            setViewModel(
                (PageViewModel) object
            );
            return true;
        } else {
            return false;
        }
    }
    
    public void setViewModel(final PageViewModel viewModel) {
        // The model goes into the superclass field viewModel. Bit 8 is in every mask, so a new
        // model refreshes all three texts and the listener.
        this.viewModel = viewModel;
        
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        
        int BR_viewModel = 22;
        
        notifyPropertyChanged(BR_viewModel);
        
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a LiveData change during the pass
            // sets new bits for a later one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        final PageViewModel viewModel = this.viewModel;
        
        final String header;
        
        final String subtitle;
        
        final String footer;
        
        final ClickAction clickAction;
        
        // The masks are 25 = 1|8|16 for the first text, 26 = 2|8|16 for the third, 28 = 4|8|16 for
        // the second and 24 = 8|16 for the click action. Example: the third-text LiveData changes
        // and sets bit 2; 2 & 26 is non-zero while 2 & 25, 2 & 28 and 2 & 24 are 0, so only
        // thirdText is rewritten.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 25) != 0) {
                final LiveData<String> header1 = viewModel != null ? viewModel.getFirstText() : null;
                
                // Keeps slot 0 observing the current model's LiveData so updates reach
                // onFieldChange. A null model registers null.
                updateLiveDataRegistration(0, header1);
                
                if (header1 != null) {
                    // getValue returns null until a value has been set, in which case the text
                    // view is cleared.
                    header = header1.getValue();
                } else {
                    header = null;
                }
            } else {
                header = null;
            }
            
            if ((dirtyFlags & 26) != 0) {
                final LiveData<String> subtitle1 = viewModel != null ? viewModel.getThirdText() : null;
                
                updateLiveDataRegistration(1, subtitle1);
                
                if (subtitle1 != null) {
                    subtitle = subtitle1.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            
            if ((dirtyFlags & 28) != 0) {
                final LiveData<String> footer1 = viewModel != null ? viewModel.getSecondText() : null;
                
                updateLiveDataRegistration(2, footer1);
                
                if (footer1 != null) {
                    footer = footer1.getValue();
                } else {
                    footer = null;
                }
            } else {
                footer = null;
            }
            
            // The click action is not LiveData, so it is only read when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 24) != 0 && viewModel != null) {
                clickAction = viewModel.getClickAction();
            } else {
                clickAction = null;
            }
        } else {
            header = null;
            subtitle = null;
            footer = null;
            clickAction = null;
        }
        
        if ((dirtyFlags & 24) != 0) {
            // With no model, createClickListener receives a null action.
            rootLayout.setOnClickListener(
                RecyclerViewBindings.createClickListener(clickAction)
            );
        }
        
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(
                firstText, 
                header
            );
        }
        
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(
                secondText, 
                footer
            );
        }
        
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(
                thirdText, 
                subtitle
            );
        }
        
    }
    
    private SummaryBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // mapBindings found four views. Index 0 is the root layout, and indexes 3, 2 and 1 are
        // handed to the superclass, which holds them in its text fields; 3 is the number of
        // LiveData slots.
        super(
            bindingComponent, 
            view, 
            3, 
            (TextView) bindings[3], 
            (TextView) bindings[2], 
            (TextView) bindings[1]
        );
        
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        // firstText, secondText and thirdText are superclass fields set by the super call, so
        // their tags are cleared only after it returns.
        this.firstText.setTag(null);
        
        this.secondText.setTag(null);
        
        this.thirdText.setTag(null);
        
        setRootTag(view);
        
        // Sets bit 16 and schedules the first full bind of all three texts and the listener.
        invalidateAll();
    }
    
}
