/*
 * Binds one TextView to the text observable of a TextItemViewModel. A change of that observable
 * (bit 1), setting a new model (bit 2) or invalidateAll (bit 4) marks the flags and requests a
 * rebind. executeBindings then re-registers slot 0 and writes the current text, or null when the
 * model or observable is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.options.TextItemViewModel;

public class SingleTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // one bit per observable and variable; -1 marks everything dirty
    private long dirtyFlags = -1L;
    private final TextView titleText;
    /**
     * Set only through setPhoneInfo, which setVariable calls for id 22.
     */
    private TextItemViewModel viewModel;

    public SingleTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, includes, viewsWithIds));
    }

    private boolean onStringChanged1(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is the full-refresh bit and falls inside mask 7 used by executeBindings.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                return onStringChanged1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (22 == variableId) {
            setPhoneInfo((TextItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPhoneInfo(TextItemViewModel phoneInfo) {
        viewModel = phoneInfo;
        synchronized (this) {
            // Bit 2 makes the next pass fetch the new model's text field and move the registration
            // to it.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change arriving during the pass
            // triggers another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // data values
        TextItemViewModel phoneInfo = viewModel;
        String text = null;
        // Mask 7 covers all three bits, so any pending change rereads and rewrites the text; with
        // none set the view is left untouched.
        long textDirtyFlags = dirtyFlags & 7L;
        if (textDirtyFlags != 0L) {
            ObservableField<String> textObservable;
            if (phoneInfo != null) {
                textObservable = phoneInfo.getTextField();
            } else {
                textObservable = null;
            }
            // Registering even a null observable drops the listener on a previous model's field,
            // so its later changes no longer mark this binding dirty.
            updateRegistration(0, textObservable);
            if (textObservable != null) {
                text = textObservable.get();
            }
        }
        if (textDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(titleText, text);
        }
    }

    private SingleTextBinding(DataBindingComponent component, View view, Object[] receiver) {
        // One observable slot, matching the single registration in executeBindings; invalidateAll
        // runs last to schedule the first write.
        super(component, view, 1);
        this.titleText = (TextView) receiver[0];
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
