/*
 * Binds one TextView, the layout root, to the text held in a SearchQueryViewModel's result field.
 * Setting the view model, or a change to that field, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then copies and clears the bits, re-registers its listener on the
 * current result field and writes that field's text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.SearchQueryViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class LabelBinding extends ButtonBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final TextView mboundView0;
    /**
     * Bits: 0x1 means the result field changed, 0x2 means the view model was replaced, 0x4 means a
     * full refresh. Starting at -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public LabelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects the root's tagged views into an array of one slot, which the
        // private constructor reads as the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private LabelBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the text is written without waiting for a change.
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> viewModelName, int fieldId) {
        // Only fieldId 0, which an ObservableField reports when its value is set, marks the text
        // dirty. Returning false for other ids tells the base class no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the same id that setViewModel passes to notifyPropertyChanged. A value of another
        // type fails the cast, and other ids return false.
        if (22 == variableId) {
            setViewModel((SearchQueryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SearchQueryViewModel viewModel) {
        this.primaryButton = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // variables
        SearchQueryViewModel viewModel = this.primaryButton;
        androidx.databinding.ObservableField<java.lang.String> result = null;
        java.lang.String viewModelResult = null;


        // 0x7 covers all three bits, so any change re-reads the field. Example: with a null view
        // model, result stays null, updateRegistration(0, null) drops the old listener and setText
        // gets null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.result
                result = viewModel.getResult();
            }
            updateRegistration(0, result);
            // read viewModel.result.get()
            if (result != null) {
                viewModelResult = result.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, viewModelResult);
        }
    }

}
