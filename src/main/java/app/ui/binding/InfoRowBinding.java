/*
 * Binds a CargoProblemsViewModel to a row with a title text and a value text. The title comes from
 * the model's data observable string, and the value view's visibility comes from its boolean
 * getHasProblems observable. Observable callbacks and setViewModel only set dirty bits under the
 * lock and request a rebind. executeBindings clears those bits and updates just the affected view.
 * The model is kept in the inherited toolbarLayout field.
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


import app.rate.CargoProblemsViewModel;


import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
public class InfoRowBinding extends BaseScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped and nothing is included; the three views arrive in slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0: visibility changed, bit 1: title changed, bit 2: view model set, bit 3: full rebind
    private long dirtyFlags;
    private final LinearLayout container;
    private final TextView titleText;
    private final TextView valueText;

    public InfoRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the visibility flag, 1 for the title string.
        super(bindingComponent, root, 2);
        // Starts with every bit set; invalidateAll right after narrows it to 8.
        dirtyFlags = -1;
        container = (LinearLayout) bindings[0];
        container.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        valueText = (TextView) bindings[2];
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A slot 0 change with fieldId 0 sets bit 1; other field ids return false.
     */
    private boolean onChangeVisibility(ObservableBoolean localVisibility, int visibility) {
        if (visibility != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A slot 1 change with fieldId 0 sets bit 2; other field ids return false.
     */
    private boolean onChangeTitle(ObservableField<String> localTitle, int title) {
        if (title != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies in both masks 13 and 14, so a full pass updates both views.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibility((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((CargoProblemsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CargoProblemsViewModel viewModel) {
        // The model is stored in the inherited toolbarLayout field, which executeBindings reads
        // back.
        toolbarLayout = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        CargoProblemsViewModel viewModel = toolbarLayout;
        String title = null;
        boolean visible = false;
        ObservableBoolean visibilityObservable = null;
        ObservableField<String> titleObservable = null;
        // Mask 15 covers every bit, so nothing is read when no bit is set.
        if ((mDirtyFlags & 15) != 0) {
            // Mask 13 is 1 | 4 | 8. With a null model or a null observable, visible stays false
            // and valueText gets toVisibility(false).
            if ((mDirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    visibilityObservable = viewModel.getHasProblems();
                }
                updateRegistration(0, visibilityObservable);
                if (visibilityObservable != null) {
                    visible = visibilityObservable.get();
                }
            }
            // Mask 14 is 2 | 4 | 8. For example, flags 2 skip the visibility branch and only the
            // title is reread. A null model leaves title null, and null is passed to setText as
            // is.
            if ((mDirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    titleObservable = viewModel.getDataObservable();
                }
                updateRegistration(1, titleObservable);
                if (titleObservable != null) {
                    title = titleObservable.get();
                }
            }
        }
        if ((mDirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((mDirtyFlags & 13) != 0) {
            // The boolean controls valueText, not the title view.
            this.valueText.setVisibility(VisibilityUtils.toVisibility(visible));
        }
    }

}
