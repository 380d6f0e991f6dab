/*
 * Binds an undo-changes dialog made of two clickable texts to an UndoChangesViewModel. Two
 * ClickHandler listeners are built once in the constructor and attached on the first bind. A click
 * reaches onClick with that handler's id, which picks confirmUndo or closeDialog on whatever model
 * is set at that moment. No observable fields are tracked, so setting the model changes no view
 * state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.options.UndoChangesViewModel;
import callback.ClickHandler;

public class ClickableTextBinding extends TwoTextBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.view.View.OnClickListener firstListener;
    @NonNull
    private final android.view.View.OnClickListener secondListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ClickableTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The array has three slots: the root, then firstText and secondText.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ClickableTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // The local field count is 0, so nothing observable is ever registered and onFieldChange
        // has nothing to report.
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(view);
        // Callback ids: 1 confirms the undo, 2 closes the dialog
        this.firstListener = new ClickHandler(this, 2);
        // The ids cross over. firstListener holds id 2 and secondListener id 1, and
        // executeBindings gives secondListener to firstText, so firstText confirms the undo and
        // secondText closes the dialog.
        this.secondListener = new ClickHandler(this, 1);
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
            // Only this bit, 0x2, attaches the listeners; the 0x1 set by setViewModel attaches
            // nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the id of the view-model variable
        if (22 == variableId) {
            setViewModel((UndoChangesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UndoChangesViewModel ViewModel) {
        // The listeners read this.viewModel at click time, so a swapped model takes effect on the
        // next click without any view update.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        switch (sourceId) {
            case 1: {
                // With no model set, the click is a no-op.
                UndoChangesViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.confirmUndo();
                }
                break;
            }
            case 2: {
                UndoChangesViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.closeDialog();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.firstText.setOnClickListener(secondListener);
            this.secondText.setOnClickListener(firstListener);
        }
    }

}
