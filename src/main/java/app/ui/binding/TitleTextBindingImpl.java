/*
 * Binds a single TextView, which is also the layout root, to the normalized text of a
 * NormalizedTextViewModel. The text is an ObservableField registered in slot 0. A change to that
 * field, a new view model, or invalidateAll each sets one bit in dirtyFlags. executeBindings then
 * re-reads the field and writes the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.storemenu.search.NormalizedTextViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleTextBindingImpl extends SectionHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;

    /**
     * No id-only views exist, so mapBindings fills a single slot holding the root TextView.
     */
    private static final SparseIntArray viewIdToIndex = null;

    private final TextView titleText;

    // Property holders
    private long dirtyFlags = -1L;

    public TitleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includeLayouts, viewIdToIndex));
    }
    private TitleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, used only for the normalized text field.
        super(bindingComponent, root, 1);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidate bindings
        invalidateAll();
    }

    /**
     * Sets only 0x4. The 0x7 mask in executeBindings covers it, so a full refresh re-reads the
     * field.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Slot 0 is the field registered in executeBindings. Only fieldId 0 sets bit 0x1, and any
     * other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleObservable(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2 so the next pass reads the new model's field and moves the slot 0 registration to
     * it. 22 is the id setVariable accepts.
     */
    public void setViewModel(NormalizedTextViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Any id other than 22 returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((NormalizedTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change during the pass schedules
        // another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        String normalizedTextGet = null;
        ObservableField<String> viewModelNormalizedText = null;
        // variable initializations
        NormalizedTextViewModel viewModel = this.viewModel;

        // Any of the three bits triggers a re-read. With a null view model, null is registered in
        // slot 0, which drops the old listener, and the text passed to setText stays null.
        if ((dirtyFlags & 0x7L) != 0) {
                viewModelNormalizedText = viewModel != null ? viewModel.getNormalizedText() : null;
                updateRegistration(0, viewModelNormalizedText);

                if (viewModelNormalizedText != null) {
                    normalizedTextGet = viewModelNormalizedText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, normalizedTextGet);
        }
    }
}
