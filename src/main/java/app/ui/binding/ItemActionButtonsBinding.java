/*
 * Binds a button-and-message layout to a NotificationSettingsViewModel: three texts, the confirm
 * button's label, and whether the confirm button or the message is shown. The view model's five
 * observable fields are each watched under a local id 0–4 with their own dirty bit. A change sets
 * that bit through onFieldChange. executeBindings later takes and clears all bits at once and
 * re-reads and applies only the affected values. Replacing the view model or calling invalidateAll
 * sets bits that are part of every mask, so the next pass refreshes everything, and confirm-button
 * clicks return through a ClickHandler to onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.home.NotificationSettingsViewModel;
import callback.ClickHandler;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
public class ItemActionButtonsBinding extends DialogButtonsBinding implements ClickHandler.ClickListener {

    /**
     * Both tables are null, so mapBindings finds views only by their binding tags; no layouts are
     * included and no views are looked up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout container;
    // listeners
    private final View.OnClickListener mCallback3;
    /**
     * Bit layout: 0x1 firstText, 0x2 secondText, 0x4 thirdText, 0x8 messageVisible, 0x10 label,
     * 0x20 view model replaced, 0x40 full refresh. Starting at -1 marks every bit pending until
     * the constructor's invalidateAll; all access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemActionButtonsBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }

    private ItemActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields (local ids 0–4 in onFieldChange); the tag-indexed
        // array slots are handed to the parent's view fields, and slot 0 is kept here as the root
        // container.
        super(bindingComponent, root, 5
                , (Button) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        // The tags served only to locate views in mapBindings; clearing them leaves each view's
        // tag slot free.
        this.confirmButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.cancelText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Field id 0 means the whole observable value changed; only then is the bit set and true
     * returned so a rebind is scheduled. The other onChange methods follow the same rule for their
     * own bits.
     */
    private boolean onChangeLabel(ObservableField<String> label, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstText(ObservableField<String> firstText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableField<Boolean> visible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondText(ObservableField<String> secondText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdText(ObservableField<String> thirdText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
            // Assigns rather than ORs: the single 0x40 bit is enough because every mask in
            // executeBindings includes it, and it is the only bit that attaches the click
            // listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the updateRegistration calls in executeBindings: 0 firstText, 1
        // secondText, 2 thirdText, 3 messageVisible, 4 label. Unknown ids return false and cause
        // no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeThirdText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeVisible((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the id of the bound view model variable
        if (22 == variableId) {
            setActionButtonsViewModel((NotificationSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceView, View view) {
        // Reading the field once keeps the null check and the call on the same view model.
        NotificationSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onConfirmClick();
        }
    }

    @Override
    public void setActionButtonsViewModel(NotificationSettingsViewModel dialogViewModel) {
        // Fields of an earlier view model stay registered until the next executeBindings; the 0x20
        // bit makes that pass call updateRegistration for all five ids with the new fields.
        this.viewModel = dialogViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving mid-pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NotificationSettingsViewModel dialogViewModel = this.viewModel;
        String firstText;
        String secondText;
        boolean messageVisible;
        String thirdText;
        String label;
        boolean confirmVisible;
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x61 is 0x1 | 0x20 | 0x40, so firstText is re-read when it changed, when the view
            // model was replaced, or on full refresh; each mask below is built the same way for
            // its own bit.
            if ((dirtyFlags & 0x61L) != 0L) {
                ObservableField<String> firstTextField = dialogViewModel != null ? dialogViewModel.getFirstText() : null;
                // Moves the listener for local id 0 onto the current field, or drops it when the
                // view model or field is null, so later changes reach onChangeFirstText.
                updateRegistration(0, firstTextField);
                firstText = firstTextField != null ? firstTextField.get() : null;
            } else {
                firstText = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                ObservableField<String> secondTextField = dialogViewModel != null ? dialogViewModel.getSecondText() : null;
                updateRegistration(1, secondTextField);
                secondText = secondTextField != null ? secondTextField.get() : null;
            } else {
                secondText = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField<String> thirdTextField = dialogViewModel != null ? dialogViewModel.getThirdText() : null;
                updateRegistration(2, thirdTextField);
                thirdText = thirdTextField != null ? thirdTextField.get() : null;
            } else {
                thirdText = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField<Boolean> visibleField = dialogViewModel != null ? dialogViewModel.getMessageVisible() : null;
                updateRegistration(3, visibleField);
                // safeUnbox turns a null Boolean into false, so with no view model the message is
                // hidden and the confirm button shown; the two visibilities are always opposite.
                messageVisible = ViewDataBinding.safeUnbox(visibleField != null ? visibleField.get() : null);
                confirmVisible = ViewDataBinding.safeUnbox(!messageVisible);
            } else {
                // These defaults never reach the views, because the step that applies them checks
                // the same 0x68 mask.
                messageVisible = false;
                confirmVisible = false;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                ObservableField<String> labelField = dialogViewModel != null ? dialogViewModel.getLabel() : null;
                updateRegistration(4, labelField);
                label = labelField != null ? labelField.get() : null;
            } else {
                label = null;
            }
        } else {
            thirdText = null;
            firstText = null;
            secondText = null;
            messageVisible = false;
            confirmVisible = false;
            label = null;
        }
        // The listener never changes, so it is attached only on full refresh.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.confirmButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, label);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.confirmButton.setVisibility(VisibilityUtils.toVisibility(confirmVisible));
            this.messageText.setVisibility(VisibilityUtils.toVisibility(messageVisible));
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, firstText);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.messageText, secondText);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.cancelText, thirdText);
        }
    }
}
