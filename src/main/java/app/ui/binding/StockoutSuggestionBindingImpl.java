/*
 * Shows at most one of four included panels (info, process, success and error) according to the
 * suggestion state of a SuggestionViewModel, and passes that same view model to all four. The
 * state ObservableField is observed in local slot 0. Its changes set bit 0, setViewModel sets bit
 * 1 and invalidateAll sets bit 2, and executeBindings chooses its work by masking those bits.
 * Every included binding is invalidated, handed the lifecycle owner, polled for pending work and
 * executed together with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import stockout.StockoutSuggestionStatus;
import stockout.SuggestionViewModel;

import com.valvavan.restaurants.R;

public class StockoutSuggestionBindingImpl extends StockoutSuggestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ChatOptionsBaseBinding includedInfo;
    @NonNull
    private final ControlPanelBinding includedProcess;
    @NonNull
    private final ViewModelHolderBinding includedSuccess;
    @NonNull
    private final SaturationSummaryBinding includedError;
    // bit 0: suggestion state, bit 1: view model, bit 2: full rebind
    private long mDirtyFlags;

    static {
        // There are five slots: the root ConstraintLayout at 0 and the four included layouts at 1
        // to 4. There are no id-only views, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"layout_stockout_suggestion_info", "layout_stockout_suggestion_process", "layout_stockout_suggestion_success", "layout_stockout_suggestion_error"}
                , new int[]{1, 2, 3, 4}
                , new int[]{R.layout.layout_stockout_suggestion_info, R.layout.layout_stockout_suggestion_process, R.layout.layout_stockout_suggestion_success, R.layout.layout_stockout_suggestion_error});
        sViewsWithIds = null;
    }

    public StockoutSuggestionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StockoutSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, slot 0, for the suggestion state; the superclass receives no
        // views.
        super(bindingComponent, root, 1
        );
        this.mDirtyFlags = -1L;
        this.includedInfo = (ChatOptionsBaseBinding) bindings[1];
        setContainedBinding(this.includedInfo);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.includedProcess = (ControlPanelBinding) bindings[2];
        setContainedBinding(this.includedProcess);
        this.includedSuccess = (ViewModelHolderBinding) bindings[3];
        setContainedBinding(this.includedSuccess);
        this.includedError = (SaturationSummaryBinding) bindings[4];
        setContainedBinding(this.includedError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full rebind bit, covered by both masks 7 and 6 in executeBindings().
            this.mDirtyFlags = 4L;
        }
        // Each panel is invalidated as well, so a full rebind redoes every panel's own bindings.
        this.includedInfo.invalidateAll();
        this.includedProcess.invalidateAll();
        this.includedSuccess.invalidateAll();
        this.includedError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first, then the panels in order, stopping at the first one
        // with pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedInfo.hasPendingBindings()) {
            return true;
        }
        if (this.includedProcess.hasPendingBindings()) {
            return true;
        }
        if (this.includedSuccess.hasPendingBindings()) {
            return true;
        }
        if (this.includedError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 22 is the only one accepted, the same id notified by setViewModel.
        if (22 == variableId) {
            setViewModel((SuggestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SuggestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 falls in both masks 7 and 6, so a new view model re-reads the state and is
            // also handed to every panel.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedInfo.setLifecycleOwner(lifecycleOwner);
        this.includedProcess.setLifecycleOwner(lifecycleOwner);
        this.includedSuccess.setLifecycleOwner(lifecycleOwner);
        this.includedError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the suggestion state registered in executeBindings; other slots return
                // false.
                return onChangeViewModelSuggestionState((ObservableField<StockoutSuggestionStatus>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSuggestionState(ObservableField<StockoutSuggestionStatus> ViewModelSuggestionState, int fieldId) {
        // Only fieldId 0, the whole-value change of the ObservableField, marks the state bit.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a state change that happens
            // during binding for the next pass.
            this.mDirtyFlags = 0;
        }

        ObservableField<StockoutSuggestionStatus> viewModelSuggestionState = null;
        StockoutSuggestionStatus viewModelSuggestionStateGet = null;
        SuggestionViewModel viewModel = this.mViewModel;
        int infoVisibility = 0;
        int processVisibility = 0;
        int successVisibility = 0;
        int errorVisibility = 0;

        // Mask 7 matches any bit, so a state change, a new view model or a full rebind all
        // recompute the four visibilities together.
        if ((dirtyFlags & 7L) != 0) {

            if (viewModel != null) {
                viewModelSuggestionState = viewModel.getSuggestionState();
            }
            // Moves the slot 0 observer to the current state field, or drops it when there is no
            // view model.
            updateRegistration(0, viewModelSuggestionState);

            if (viewModelSuggestionState != null) {
                viewModelSuggestionStateGet = viewModelSuggestionState.get();
            }

            // Enum constants are compared by identity. A null state, from a missing view model or
            // an unset field, matches none and leaves every panel GONE. STOCKOUT_SUGGESTION_ERROR,
            // for example, makes only the error panel VISIBLE.
            boolean isSuggestToUser =
                    (viewModelSuggestionStateGet) == (StockoutSuggestionStatus.SUGGEST_TO_USER);
            boolean isSuccess =
                    (viewModelSuggestionStateGet) == (StockoutSuggestionStatus.STOCKOUT_SUGGESTION_SUCCESS);
            boolean isError =
                    (viewModelSuggestionStateGet) == (StockoutSuggestionStatus.STOCKOUT_SUGGESTION_ERROR);
            boolean isInfo =
                    (viewModelSuggestionStateGet) == (StockoutSuggestionStatus.STOCKOUT_SUGGESTION_INFO);
            if ((dirtyFlags & 7L) != 0) {
                if (isSuggestToUser) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (isSuccess) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (isError) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            if ((dirtyFlags & 7L) != 0) {
                if (isInfo) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

            // The process panel is the one shown for SUGGEST_TO_USER.
            processVisibility = isSuggestToUser ? View.VISIBLE : View.GONE;
            successVisibility = isSuccess ? View.VISIBLE : View.GONE;
            errorVisibility = isError ? View.VISIBLE : View.GONE;
            infoVisibility = isInfo ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 7L) != 0) {
            // The state can equal at most one constant, so at most one panel root is VISIBLE after
            // these four calls.
            this.includedInfo.getRoot().setVisibility(infoVisibility);
            this.includedProcess.getRoot().setVisibility(processVisibility);
            this.includedSuccess.getRoot().setVisibility(successVisibility);
            this.includedError.getRoot().setVisibility(errorVisibility);
        }
        // Mask 6 leaves out bit 0, so a state change alone only alters visibility. The panels
        // receive the view model again only when it is replaced or everything is invalidated.
        if ((dirtyFlags & 6L) != 0) {
            this.includedInfo.setViewModel(viewModel);
            this.includedProcess.setViewModel(viewModel);
            this.includedSuccess.setViewModel(viewModel);
            this.includedError.setViewModel(viewModel);
        }
        // Panels run after their visibility and view model are set, so they bind against the
        // current view model.
        executeBindingsOn(this.includedInfo);
        executeBindingsOn(this.includedProcess);
        executeBindingsOn(this.includedSuccess);
        executeBindingsOn(this.includedError);
    }
}
