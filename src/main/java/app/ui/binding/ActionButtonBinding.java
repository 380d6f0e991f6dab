/*
 * Binds one Button to an OrderIdViewModel: the label comes from an observable string field and the
 * click listener from the model's ClickAction. setButtonViewModel and label change notifications
 * through onFieldChange set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the object lock and updates only the parts of the button the bits
 * cover. Bit 1 means the label changed, bit 2 a new model and bit 4 a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.data.model.RecyclerViewBindings;
import app.orders.detail.OrderIdViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ClickAction;
public class ActionButtonBinding extends ViewModelBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final Button mboundView0;
    private long mDirtyFlags;

    public ActionButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout maps to a single view, the Button in slot 0, with no included layouts and no
        // id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        this.mboundView0 = (Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ending with invalidateAll sets the full-refresh bit, so the first binding pass fills in
        // both the text and the click listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object param, int sdkInt) {
        switch (localFieldId) {
            case 0:
                return onChangeButtonText((ObservableField) param, sdkInt);
            default:
                return false;
        }
    }

    private boolean onChangeButtonText(ObservableField<String> observableField, int fieldId) {
        // Only a notification with id 0 marks the label dirty; any other id returns false and no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 22 is accepted; returning false tells the caller this layout has no
        // variable with that id.
        if (22 == variableId) {
            setButtonViewModel((OrderIdViewModel) variable);
            return true;
        }
        return false;
    }

    public void setButtonViewModel(@Nullable OrderIdViewModel buttonViewModel) {
        this.viewModel = buttonViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        ObservableField<String> buttonTextButtonTextGet = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OrderIdViewModel buttonViewModel = this.viewModel;
        ClickAction buttonClickAction = null;
        String buttonText = null;
        // Mask 7 covers all three bits, so any change refreshes the text. For example, a label
        // change sets only bit 1: 1 & 7 = 1, so the text is updated, but 1 & 6 = 0, so the click
        // listener is left as it was.
        long j = dirtyFlags & 7;
        if (j != 0) {
            if (buttonViewModel != null) {
                buttonTextButtonTextGet = buttonViewModel.getLabel();
            }
            // Registering even a null field drops the listener held on a previous model's label,
            // so that label's later changes no longer mark this binding dirty.
            updateRegistration(0, buttonTextButtonTextGet);
            if (buttonTextButtonTextGet != null) {
                buttonText = buttonTextButtonTextGet.get();
            }
            if ((dirtyFlags & 6) != 0 && buttonViewModel != null) {
                buttonClickAction = buttonViewModel.getAction();
            }
        }
        // Mask 6 means a new model or a full refresh; with a null model the click action passed on
        // stays null.
        if ((6 & dirtyFlags) != 0) {
            this.mboundView0.setOnClickListener(RecyclerViewBindings.createClickListener(buttonClickAction));
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, buttonText);
        }
    }
}
