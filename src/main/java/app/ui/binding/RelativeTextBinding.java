/*
 * Binds the text of a single TextView, titleText inherited from TextBadgeBinding, to an observable
 * string taken from a ProductLabelItem. setLabelViewModel and label change notifications set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock
 * and, if any bit is set, re-reads the string and writes it to the view. Bit 1 is a label change,
 * bit 2 a new item and bit 4 a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProductLabelItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RelativeTextBinding extends TextBadgeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags;

    public RelativeTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: the RelativeLayout root in slot 0 and the title text in slot 1,
        // which is handed to the base class. The 1 given to super is the number of observed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RelativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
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
                return onChangeLabel((ObservableField) param, sdkInt);
            default:
                return false;
        }
    }

    private boolean onChangeLabel(ObservableField<String> observableField, int fieldId) {
        // Only a notification with id 0 marks the text dirty; other ids return false.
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
        // Variable id 22 is the only one this layout accepts.
        if (22 == variableId) {
            setLabelViewModel((ProductLabelItem) variable);
            return true;
        }
        return false;
    }

    public void setLabelViewModel(@Nullable ProductLabelItem labelViewModel) {
        this.dataModel = labelViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String str = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProductLabelItem labelViewModel = this.dataModel;
        // All three bits share mask 7, so a label change, a new item and a full refresh take the
        // same path. With a null item, the registration is cleared and the text is set to null.
        if ((dirtyFlags & 7) != 0) {
            ObservableField<String> labelViewModelF = labelViewModel != null ? labelViewModel.getText() : null;
            updateRegistration(0, labelViewModelF);
            if (labelViewModelF != null) {
                str = labelViewModelF.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleText, str);
        }
    }
}
