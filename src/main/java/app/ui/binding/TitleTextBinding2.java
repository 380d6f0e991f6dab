/*
 * Shows the text observable of a TextItemViewModel in a single TextView that is also the layout
 * root. setLabel stores the item in the inherited dataModel field, and the registered observable
 * calls back through onFieldChange. executeBindings takes and clears the flags under the lock,
 * re-reads the text when any relevant bit is set, and writes it to the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.TextItemViewModel;

public class TitleTextBinding2 extends ScreenBinding2 {

    /**
     * Both are null because the layout is a single view with no includes and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView labelView;
    /**
     * -1 keeps every bit set until invalidateAll() narrows it to the invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public TitleTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * The single slot from mapBindings is the root TextView itself. The local field count of 1
     * matches the one observable registered in executeBindings.
     */
    private TitleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        labelView = (TextView) bindings[0];
        labelView.setTag(null);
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
            // Bit 4 means invalidate-all, bit 2 the label variable and bit 1 the text observable;
            // mask 7 in executeBindings() covers all three.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so other ids return false and set nothing.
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
        // Any id other than 22 is refused with false, leaving the current label in place.
        if (22 == variableId) {
            setLabel((TextItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel( TextItemViewModel Label) {
        this.dataModel = Label;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // 22 is the only variable id this binding accepts in setVariable().
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // view write leaves a bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TextItemViewModel textItemViewModel = this.dataModel;
        String text = null;
        long dirtyFlags2 = dirtyFlags & 7L;
        if (dirtyFlags2 != 0L) {
            ObservableField<String> model = null;
            // With no label set, the text stays null and the view is written with null.
            if (textItemViewModel != null) {
                model = textItemViewModel.getTextObservable();
            }
            // Moves field 0 onto the current label's observable, so only that observable's later
            // changes set bit 1.
            updateRegistration(0, model);
            if (model != null) {
                text = model.get();
            }
        }
        if (dirtyFlags2 != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, text);
        }
    }

    private boolean onTextChanged( ObservableField<String> Text, int fieldId) {
        // fieldId 0 is the id for any change of the observable; other property ids are ignored and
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
