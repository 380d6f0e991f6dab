/*
 * Binds an OrderTotalItemViewModel's title and value strings to two TextViews in a RelativeLayout
 * row. Each string is an ObservableField watched in its own listener slot. A change, or
 * setViewModel, sets a bit in mDirtyFlags and requests a rebind. executeBindings then re-reads and
 * sets only the text whose bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.orders.detail.OrderTotalItemViewModel;

public class StoreTitleBinding extends SingleTextBinding6 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Holds slot 1, which shows the title; the value goes to the superclass's label at slot 2.
     */
    private final TextView titleText;
    /**
     * Bits: 0x1 title field, 0x2 value field, 0x4 new view model, 0x8 full invalidation. The field
     * is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Both TextViews and the root are bound views found through their tags, so no id lookup is
        // needed.
        sViewsWithIds = null;
    }

    public StoreTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StoreTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(OrderTotalItemViewModel viewModel) {
        // Bit 0x4 is in both masks, so a new model replaces both texts; a null model sets both to
        // null.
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
            setViewModel((OrderTotalItemViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelTitleTrigger = null;
        String viewModelValueTrigger = null;
        ObservableField<String> viewModelTitleTrigger1 = null;
        ObservableField<String> viewModelValueTrigger1 = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OrderTotalItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0x0dL) != 0L) {
                if (viewModel != null) {
                    viewModelTitleTrigger1 = viewModel.getTitleText();
                }
                // Slot 0 follows the current model's title observable, or is cleared when there is
                // none, so a replaced model's old field stops triggering rebinds.
                updateRegistration(0, viewModelTitleTrigger1);
                if (viewModelTitleTrigger1 != null) {
                    viewModelTitleTrigger = viewModelTitleTrigger1.get();
                }
            }
            if ((dirtyFlags & 0x0eL) != 0L) {
                if (viewModel != null) {
                    viewModelValueTrigger1 = viewModel.getValue();
                }
                updateRegistration(1, viewModelValueTrigger1);
                if (viewModelValueTrigger1 != null) {
                    viewModelValueTrigger = viewModelValueTrigger1.get();
                }
            }
        }
        if ((dirtyFlags & 0x0dL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTrigger);
        }
        if ((dirtyFlags & 0x0eL) != 0L) {
            TextViewBindingAdapter.setText(this.label, viewModelValueTrigger);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x08, which both masks contain, replacing the constructor's -1.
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
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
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

    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
