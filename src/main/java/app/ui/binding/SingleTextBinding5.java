/*
 * Binds a TextItemViewModel's observable text to a single TextView inside a LinearLayout. A text
 * change sets bit 0x1, a new view model bit 0x2 and invalidateAll bit 0x4. executeBindings then
 * re-reads the observable, re-registers on it and writes its value to messageText.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import store.viewmodel.TextItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SingleTextBinding5 extends LoginTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout container;

    private long mDirtyFlags = -1L;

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
            // Only 0x4 remains after the constructor's call, which still meets the 0x7 mask, so
            // the first pass binds the text.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 counts as a change; any other property id is ignored and schedules nothing.
     */
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                         mDirtyFlags |= 0x1L;
                     }
                     return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText(((ObservableField<String>) object), fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((TextItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(TextItemViewModel ViewModel) {
        // The field is inherited; with a null view model the next pass unregisters the old
        // observable and sets the text to null.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelTextGet = null;
        TextItemViewModel viewModel = this.viewModel;

        // Every bit leads to the same work, so any change re-reads and rewrites the whole text;
        // the two identical checks only separate reading from writing.
        if ((dirtyFlags & 0x7L) != 0) {


                if(viewModel!=null) {
                    // read viewModel.text
                    viewModelText = viewModel.getTextObservable();
                }
                // Slot 0 must match case 0 in onFieldChange; the superclass was told to expect
                // exactly one slot.
                updateRegistration(0, viewModelText);


                if(viewModelText!=null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, viewModelTextGet);
        }
    }

    public SingleTextBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SingleTextBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes messageText in the superclass and slot 0 is the root container, both
        // found by binding tags.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
