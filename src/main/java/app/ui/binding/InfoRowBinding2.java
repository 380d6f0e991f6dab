/*
 * Binds a category row to a CategoryViewModel. The row is a LinearLayout holding a title TextView
 * and an icon ImageView: the title comes from getName(), the selected look of the row and icon
 * comes from getSelected(), and row clicks come from getOnClickAction(). The flag bits are 1 for a
 * name change (slot 0), 2 for a selected change (slot 1), 4 for a replaced view model and 8 for
 * invalidateAll. executeBindings tests each view update against its own mask, so a change to one
 * observable only touches the views that depend on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.data.model.RecyclerViewBindings;
import app.storemenu.search.CategoryViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import actions.ClickAction;
public class InfoRowBinding2 extends ProductSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    /**
     * Every bit is set at first, so the row reports pending work until the constructor's
     * invalidateAll sets just bit 8.
     */
    private long dirtyFlags = -1L;
    
    private final LinearLayout rootView;
    
    private final TextView titleText;
    
    private final ImageView iconImage;

    public InfoRowBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(
            bindingComponent, 
            view, 
            ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds)
        );
    }
    
    /**
     * Reached for slot 1, the selected observable. Change id 0 marks bit 2 and returns true; other
     * ids return false.
     */
    private boolean onChangeIsVisible(final ObservableBoolean observable, final int dirtyFlag) {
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
    
    /**
     * Reached for slot 0, the name observable. Change id 0 marks bit 1 and returns true; other ids
     * return false.
     */
    private boolean onChangeTitle(final ObservableField<String> observable, final int dirtyFlag) {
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
            // Bit 8 is part of all three masks (13, 14 and 12), so the next pass rebinds the
            // title, the selected state and the click listener.
            dirtyFlags = 8;
        }
        
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int dirtyFlag) {
        // The ids match the slots used by updateRegistration in executeBindings. An unknown id
        // reaches the final return false.
        switch (localFieldId) {
            case 0:
                return onChangeTitle(
                    (ObservableField<String>) object, 
                    dirtyFlag
                );
            case 1:
                return onChangeIsVisible(
                    (ObservableBoolean) object, 
                    dirtyFlag
                );
        }
        
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object object) {
        // Only the id held in BR_viewModel (22) is taken; any other id returns false without
        // touching the binding.
        int BR_viewModel = 22;
        
        if (BR_viewModel == variableId) {
            setViewModel(
                (CategoryViewModel) object
            );
            return true;
        } else {
            return false;
        }
    }
    
    public void setViewModel(final CategoryViewModel viewModel) {
        // The model goes into the superclass field category. Bit 4 is in every mask, so a new
        // model refreshes every view.
        this.category = viewModel;
        
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        
        int BR_viewModel = 22;
        
        notifyPropertyChanged(BR_viewModel);
        
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are read and zeroed under the lock, so changes made during the update set
            // new bits for a later pass.
            this.dirtyFlags = 0;
        }
        
        final CategoryViewModel viewModel = this.category;
        
        final String name5;
        
        final ClickAction onClickAction;
        
        boolean isVisible = false;
        
        // The masks are 13 = 1|4|8 for the title, 14 = 2|4|8 for the selected state and 12 = 4|8
        // for the click action. Example: toggling selection sets bit 2; 2 & 13 and 2 & 12 are both
        // 0, so only the background and icon are updated and the title is not reread.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                final ObservableField<String> title = viewModel != null ? viewModel.getName() : null;
                
                // Keeps slot 0 pointed at the current model's name observable; a null model
                // registers null and the title is cleared.
                updateRegistration(0, title);
                
                if (title != null) {
                    name5 = title.get();
                } else {
                    name5 = null;
                }
            } else {
                name5 = null;
            }
            
            if ((dirtyFlags & 14) != 0) {
                final ObservableBoolean visible = viewModel != null ? viewModel.getSelected() : null;
                
                updateRegistration(1, visible);
                
                if (visible != null) {
                    // isVisible stays false when the model or its observable is null, so the row
                    // shows as unselected.
                    isVisible = visible.get();
                }
            }
            
            if ((dirtyFlags & 12) != 0) {
                // The action is not observable, so it is only reread when the model is replaced or
                // everything is invalidated.
                onClickAction = viewModel != null ? viewModel.getOnClickAction() : null;
            } else {
                onClickAction = null;
            }
        } else {
            name5 = null;
            onClickAction = null;
        }
        
        if ((dirtyFlags & 12) != 0) {
            // With no model, createClickListener receives a null action.
            rootView.setOnClickListener(
                RecyclerViewBindings.createClickListener(onClickAction)
            );
        }
        
        if ((dirtyFlags & 14) != 0) {
            // The row and the icon are driven by the same boolean in the same pass, so their
            // selected looks always agree.
            VisibilityUtils.bindSelectedState(
                rootView, 
                isVisible
            );
            
            VisibilityUtils.bindSelectedIcon(
                iconImage, 
                isVisible
            );
        }
        
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(
                titleText, 
                name5
            );
        }
        
    }
    
    private InfoRowBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(
            bindingComponent, 
            view, 
            2
        );
        
        // mapBindings returned three views: index 0 is the root, 1 the title and 2 the icon. Their
        // tags are cleared once they are held in fields, and the 2 passed to super matches the two
        // observable slots.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        
        setRootTag(view);
        
        invalidateAll();
    }
    
}
