/*
 * Binds a ClickableItemViewModel to a row whose root is a RelativeLayout holding one TextView. The
 * LiveData returned by getClickEvents supplies the text, and getClickCommand supplies the text
 * view's click listener. Changes only set dirty bits under the instance lock and request a rebind:
 * 0x1 for the LiveData value, 0x2 for the view model and 0x4 for a full rebind. executeBindings
 * takes and clears the bits and touches only the views they cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.RecyclerViewBindings;
import app.options.ClickableItemViewModel;

public class RelativeTitleBinding extends BaseTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, as no extra views are mapped by id, so the two slots mapBindings fills are the root
     * (0) and the text view (1).
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public RelativeTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            2,
            sIncludes,
            sViewsWithIds
        ));
    }

    private RelativeTitleBinding(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        super(
            bindingComponent,
            root,
            1,
            (TextView) bindings[1]
        );

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        textView.setTag(null);

        setRootTag(root);
        // Ends with a full rebind (bit 0x4), so the first executeBindings sets the text and the
        // listener even with no view model.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the LiveData registered in executeBindings; any other slot is not
                // observed and yields false.
                return onChangeTitle((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }

                return true;
            }

            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;

        switch (variableId) {
            case 22:
                setViewModel((ClickableItemViewModel) object);
                break;
            default:
                variableSet = false;
                break;
        }

        return variableSet;
    }

    /**
     * Sets bit 0x2, which falls in both masks 0x7 and 0x6, so the next pass re-reads the LiveData
     * and replaces the click listener.
     */
    public void setViewModel(ClickableItemViewModel viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String textViewTitle = null;
        ClickAction viewModelValueClickCommand = null;

        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // schedules another one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ClickableItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 7L) != 0L) {
            LiveData<String> clickEvents = null;

            if (viewModel != null) {
                clickEvents = viewModel.getClickEvents();
            }

            // Moves observation to the current view model's LiveData on each pass; with no view
            // model, both the registration and the text end up null.
            updateLiveDataRegistration(0, clickEvents);

            if (clickEvents != null) {
                textViewTitle = clickEvents.getValue();
            }

            // Example: a new LiveData value alone gives flags 0x1; 0x1 & 0x6 is 0, so the click
            // command is not fetched and the listener set below is left in place.
            if ((dirtyFlags & 6L) != 0L) {
                if (viewModel != null) {
                    viewModelValueClickCommand = viewModel.getClickCommand();
                }
            }
        }

        if ((dirtyFlags & 6L) != 0) {
            this.textView.setOnClickListener(
                RecyclerViewBindings.createClickListener(viewModelValueClickCommand)
            );
        }

        if ((dirtyFlags & 7L) != 0) {
            TextViewBindingAdapter.setText(this.textView, textViewTitle);
        }
    }
}
