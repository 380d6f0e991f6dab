/*
 * Binds a single label row to a CategoryViewModel: its text goes into labelText, and its enabled
 * state and click action go onto the container. The text and enabled fields are observed under
 * local ids 0 and 1. Their changes set dirty bits that executeBindings reads and clears,
 * re-applying only what changed. The click action is not observed; it is fetched again only when
 * the view model is replaced or everything is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.data.model.RecyclerViewBindings;
import app.storemenu.availability.CategoryViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import actions.ClickAction;
public class ItemLabelBinding extends BaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView labelText;
    /**
     * Bits: 0x1 text, 0x2 enabled, 0x4 view model replaced, 0x8 full refresh; -1 keeps all of them
     * pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemLabelBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
    }

    private ItemLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed fields, matching ids 0 and 1 in onFieldChange; slots 0 and 1
        // of the tag-indexed array are the container and the label.
        super(bindingComponent, root, 2
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, a change of the whole value, marks the bit and asks for a rebind;
     * onChangeText follows the same rule.
     */
    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(ObservableField<String> text, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the id of the bound view model variable
        if (22 == variableId) {
            setLabelViewModel((CategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabelViewModel(CategoryViewModel labelViewModel) {
        this.viewModel = labelViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CategoryViewModel labelViewModel = this.viewModel;
        ClickAction labelViewModelOnLabelClick = null;
        String text;
        boolean enabled;
        // 0xf covers all four bits. 0xd is 0x1 | 0x4 | 0x8, so the text is re-read when it
        // changed, on a new view model, or on full refresh; 0xe does the same for enabled with
        // 0x2.
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                ObservableField<String> textField = labelViewModel != null ? labelViewModel.getText() : null;
                updateRegistration(0, textField);
                text = textField != null ? textField.get() : null;
            } else {
                text = null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableBoolean enabledField = labelViewModel != null ? labelViewModel.getEnabled() : null;
                updateRegistration(1, enabledField);
                // A missing view model or field gives false, which leaves the container disabled.
                enabled = enabledField != null ? enabledField.get() : false;
            } else {
                enabled = false;
            }
            // 0xc is the view model bit plus the full refresh bit. With no view model the action
            // stays null, yet the listener below is still replaced, so an earlier view model's
            // action does not stay attached.
            if ((dirtyFlags & 0xcL) != 0L && labelViewModel != null) {
                labelViewModelOnLabelClick = labelViewModel.getClickAction();
            }
        } else {
            text = null;
            enabled = false;
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            this.container.setOnClickListener(RecyclerViewBindings.createClickListener(labelViewModelOnLabelClick));
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            // The plain boolean is wrapped in a fresh ObservableBoolean because setViewEnabled
            // takes one; it is never registered, so it carries only this value.
            VisibilityUtils.setViewEnabled(this.container, new ObservableBoolean(enabled));
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, text);
        }
    }
}
