/*
 * Shows the text of a ProductLabelItem in the inherited titleText view, which sits inside a
 * RelativeLayout root. setIconData stores the item in the inherited dataModel field and sets bit
 * 2, a change to the registered text observable sets bit 1, and executeBindings clears the flags,
 * re-reads the text whenever any bit is set and writes it to the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProductLabelItem;

public class ContainerTextBinding extends TextBadgeBinding {

    /**
     * Both are null because the layout has no includes and no id-only views, so mapBindings
     * locates views by binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout container;
    private long mDirtyFlags = -1L;

    public ContainerTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root container and slot 1 is the text view handed to the superclass. The local
     * field count of 1 matches the single observable registered in executeBindings.
     */
    private ContainerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView)bindings[1]);
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is invalidate-all, 2 the iconData variable and 1 the text observable; executeBindings() tests
            // all three with mask 7.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField<String>)object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 22; anything else returns false and leaves the item unchanged.
        if (22 == variableId) {
            setIconData((ProductLabelItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIconData( ProductLabelItem IconData) {
        this.dataModel = IconData;
        synchronized (this) {
            mDirtyFlags |= 2L;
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
        ProductLabelItem productLabelItem = this.dataModel;
        String label = null;
        // Mask 7 joins bits 1, 2 and 4, so a text change, a new item or a full invalidation all
        // lead to the same read-and-write.
        long dirtyFlags2 = dirtyFlags & 7L;
        if (dirtyFlags2 != 0L) {
            ObservableField<String> text = null;
            if (productLabelItem != null) {
                text = productLabelItem.getText();
            }
            // Moves the field 0 registration to the current item's observable, so a new item stops
            // the old item's text from reaching onTextChanged.
            updateRegistration(0, text);
            if (text != null) {
                label = text.get();
            }
        }
        if (dirtyFlags2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
        }
    }

    private boolean onTextChanged( ObservableField<String> Text, int fieldId) {
        // fieldId 0 stands for any change of the observable; other property ids set no bit and
        // return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }
}
