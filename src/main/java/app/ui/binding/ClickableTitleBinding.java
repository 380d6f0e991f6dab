/*
 * Binds a clickable title card to a DetailViewModel whose title and visibility are LiveData
 * values. In mDirtyFlags, bits 1 and 2 record changes to those two LiveData, registered under
 * local ids 0 and 1. Bit 4 records a new view model and bit 8 a full invalidate. executeBindings
 * reads and clears the mask, then updates the title text, the root's visibility and, on a full
 * pass only, its click listener. Clicks go through ClickHandler with source id 1 to onClick, which
 * forwards them to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;


import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import app.helpcenter.viewmodel.DetailViewModel;
public class ClickableTitleBinding extends CardItemBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, so every bit is set until invalidateAll in the constructor narrows it to 8.
     */
    private long mDirtyFlags = -1;
    /**
     * Forwards clicks on the root layout to onClick with source id 1; attached only when bit 8 is
     * set.
     */
    private final View.OnClickListener mCallback20;
    private final TextView titleText;

    public ClickableTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ClickableTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        this.mCallback20 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks 13 and 14, so a full invalidate refreshes the title, the
            // visibility and the listener.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 match the updateLiveDataRegistration calls in executeBindings for title and
        // visible respectively.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelVisible((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelVisible(androidx.lifecycle.MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (22 != variableId) {
            return false;
        }
        setViewModel((DetailViewModel) variable);
        return true;
    }

    public void setViewModel(DetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 13 and 14, so swapping view models re-reads and re-registers both
            // LiveData from the new instance.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // While no view model is set, a click does nothing.
        DetailViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        Boolean viewModelVisibleGet;
        LiveData<Boolean> viewModelVisible;
        String viewModelTitleGet;
        LiveData<String> viewModelTitle;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DetailViewModel detailViewModel = this.viewModel;
        // Stays false unless visible is read in this pass; it is applied only under mask 14, where
        // it is always read.
        boolean viewModelVisibleGet2 = false;
        // 15 = 8 | 4 | 2 | 1; within it, 13 = 8 | 4 | 1 refreshes the title and 14 = 8 | 4 | 2 the
        // visibility.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0) {
                if (detailViewModel != null) {
                    viewModelTitle = detailViewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                // LiveData in a binding is observed only once a lifecycle owner is set; until then
                // the value is read just when a pass runs.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.getValue();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 14) != 0) {
                if (detailViewModel != null) {
                    viewModelVisible = detailViewModel.getVisible();
                } else {
                    viewModelVisible = null;
                }
                updateLiveDataRegistration(1, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.getValue();
                } else {
                    viewModelVisibleGet = null;
                }
                // safeUnbox turns a null Boolean into false, so a visible LiveData with no value
                // yet, or a missing view model, is passed on as false.
                viewModelVisibleGet2 = safeUnbox(viewModelVisibleGet);
            }
        } else {
            viewModelTitleGet = null;
        }
        if ((8 & dirtyFlags) != 0) {
            // Attached only on a full invalidate; a new view model keeps the same listener, which
            // reads this.viewModel at click time.
            this.rootLayout.setOnClickListener(this.mCallback20);
        }
        if ((dirtyFlags & 14) != 0) {
            VisibilityUtils.setVisibility(this.rootLayout, viewModelVisibleGet2);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
    }
}
