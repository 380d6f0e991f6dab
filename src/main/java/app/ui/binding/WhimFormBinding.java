/*
 * Binds a form with comment and note inputs, an included progress view and two buttons to an
 * AddWhimViewModel in both directions. Six observables drive text, visibility, button state and
 * click actions, and two inverse listeners copy edits back into the view model. Changes set bits
 * in dirtyFlags. executeBindings snapshots the mask, re-registers the affected observables and
 * derives extra bits for the add-or-delete mode chosen by isButtonEnabled. It then applies the
 * view updates and lets the included progress binding run its own bindings last.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.ui.bindings.VisibilityUtils;
import app.orders.detail.AddWhimViewModel;

public class WhimFormBinding extends TurnOffBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 slots in total. The FrameLayout at index 1 hosts the view_progress include, which is
        // mapped into slot 10 and bound as a LoadingBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"view_progress"}
                , new int[]{10}, new int[]{com.valvavan.restaurants.R.layout.view_progress});
        sViewsWithIds = new SparseIntArray();
        // layout_container has an id but no expressions; its slot 11 is passed to the super
        // constructor.
        sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_container, 11);
    }

    private final ScrollView scrollView;
    private final FrameLayout containerView;
    private final LoadingBinding progressBinding;
    private final TextView commentLabel;
    private final EditText commentEdit;
    private final EditText noteEdit;
    private final TextView titleText;
    private final TextView subtitleText;
    private final TextView errorText;
    private final Button negativeButton;
    private final Button positiveButton;
    // Writes the edited comment back into viewModel.whimText
    private InverseBindingListener commentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when commentEdit's text changes. The edit is dropped when no view model or
            // whimText exists. Setting whimText fires onChangeField2, which schedules commentEdit
            // to be rebound with that value.
            java.lang.String commentEditGetTextValueString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentEdit);
            AddWhimViewModel currentViewModel = viewModelHolder;
            if (currentViewModel != null) {
                ObservableField<String> viewModelWhimText = currentViewModel.getWhimText();
                if (viewModelWhimText != null) {
                    viewModelWhimText.set(commentEditGetTextValueString);
                }
            }
        }
    };
    // Writes the edited note back into viewModel.priceText
    private InverseBindingListener noteWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for noteEdit: its text goes into priceText, observable slot 5.
            java.lang.String noteEditGetTextValueString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noteEdit);
            AddWhimViewModel currentViewModel = viewModelHolder;
            if (currentViewModel != null) {
                ObservableField<String> viewModelPriceText = currentViewModel.getPriceText();
                if (viewModelPriceText != null) {
                    viewModelPriceText.set(noteEditGetTextValueString);
                }
            }
        }
    };
    /**
     * Starts with all bits set so bindings count as pending before the first pass. Bits 0x1 to
     * 0x20 are observable slots 0 to 5, 0x40 the view model and 0x80 invalidate; executeBindings
     * adds derived bits 0x100 to 0x8000 only to its local copy.
     */
    private long dirtyFlags = -1;

    public WhimFormBinding(DataBindingComponent bindingComponent, View root) {
        // 12 matches the slot count given to IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    private WhimFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observable slots: 0 isButtonEnabled, 1 isTextValid, 2 whimText, 3 isPriceValid, 4
        // isLoading, 5 priceText.
        super(bindingComponent, root, 6
                , (LinearLayout) bindings[11]
        );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.containerView = (FrameLayout) bindings[1];
        this.containerView.setTag(null);
        this.progressBinding = (LoadingBinding) bindings[10];
        // Marks progressBinding as a child of this binding, so its rebinds are driven from here.
        setContainedBinding(this.progressBinding);
        this.commentLabel = (TextView) bindings[5];
        this.commentLabel.setTag(null);
        this.commentEdit = (EditText) bindings[4];
        this.commentEdit.setTag(null);
        this.noteEdit = (EditText) bindings[6];
        this.noteEdit.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.errorText = (TextView) bindings[7];
        this.errorText.setTag(null);
        this.negativeButton = (Button) bindings[8];
        this.negativeButton.setTag(null);
        this.positiveButton = (Button) bindings[9];
        this.positiveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress binding also counts, since executeBindings is what
        // runs it.
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        // The include is invalidated too, so a full rebind also refreshes the progress view.
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings, and each cast assumes
        // its slot holds that observable type; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeField1((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeField2((ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeField3((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeField4((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeField5((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeField0(ObservableBoolean object, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id returns false without touching the
        // mask.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField2(ObservableField<java.lang.String> object,
                                   int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField3(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField4(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField5(ObservableField<java.lang.String> object,
                                   int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the viewModel variable id; other ids return false.
        if (22 == variableId) {
            setViewModel((AddWhimViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddWhimViewModel ViewModel) {
        this.viewModelHolder = ViewModel;
        synchronized (this) {
            // 0x40 is in every group mask except the 0x80-only watcher setup, so a new view model
            // re-reads all observables, moves every registration and rebuilds both click actions.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes made during the pass set fresh bits for
        // a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddWhimViewModel viewModel = this.viewModelHolder;
        boolean viewModelGetIsButtonEnabledGetIsButtonEnabled = false;
        java.lang.String buttonText = null;
        boolean viewAddCommentViewModelGetIsButtonEnabledGetIsButtonEnabled = false;
        java.lang.String viewModelCommentTextGetCommentTextString = null;
        ClickAction viewModelGetOnCloseClick = null;
        boolean loadingViewModelGetIsLoadingGetIsLoading = false;
        java.lang.String viewModelPriceTextString = null;

        // 0xff covers bits 0 to 7, every bit that is stored between passes.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xcb adds isTextValid (0x2) and isPriceValid (0x8) to the mode's own bits. The
            // positive button's enabled state depends on all three, and the two validity values
            // are reached only through the mode derived here.
            if ((dirtyFlags & 0xcbL) != 0) {
                ObservableBoolean viewModelGetIsButtonEnabled = viewModel != null ? viewModel.isButtonEnabled() : null;
                updateRegistration(0, viewModelGetIsButtonEnabled);
                if (viewModelGetIsButtonEnabled != null) {
                    viewModelGetIsButtonEnabledGetIsButtonEnabled = viewModelGetIsButtonEnabled.get();
                }

                // This picks which click action is needed later. When enabled, 0x8000 selects
                // onAddClick. Otherwise 0x4000 selects onDeleteClick.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModelGetIsButtonEnabledGetIsButtonEnabled) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }

                // 0x2000 requests the isTextValid read further down, and it is set only when the
                // button mode is enabled.
                if ((dirtyFlags & 0xcbL) != 0) {
                    if (viewModelGetIsButtonEnabledGetIsButtonEnabled) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                if ((dirtyFlags & 0xc1L) != 0) {
                    // Resources are taken from titleText. The string is the add value when enabled
                    // and the remove value otherwise, and errorText later gets the negated flag.
                    buttonText = this.titleText.getResources().getString(viewModelGetIsButtonEnabledGetIsButtonEnabled
                            ? com.valvavan.restaurants.R.string.orders_whim_add_value
                            : com.valvavan.restaurants.R.string.orders_whim_remove_value);
                    viewAddCommentViewModelGetIsButtonEnabledGetIsButtonEnabled = !viewModelGetIsButtonEnabledGetIsButtonEnabled;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> viewModelWhimText = viewModel != null ? viewModel.getWhimText() : null;
                updateRegistration(2, viewModelWhimText);
                if (viewModelWhimText != null) {
                    viewModelCommentTextGetCommentTextString = viewModelWhimText.get();
                }
            }
            // The close action is refreshed only on a view-model change or an invalidate.
            viewModelGetOnCloseClick = (dirtyFlags & 0xc0L) != 0 && viewModel != null ? viewModel.getOnCloseClick() : null;
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean viewModelGetIsLoading = viewModel != null ? viewModel.isLoading() : null;
                updateRegistration(4, viewModelGetIsLoading);
                if (viewModelGetIsLoading != null) {
                    loadingViewModelGetIsLoadingGetIsLoading = viewModelGetIsLoading.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelPriceText = viewModel != null ? viewModel.getPriceText() : null;
                updateRegistration(5, viewModelPriceText);
                if (viewModelPriceText != null) {
                    viewModelPriceTextString = viewModelPriceText.get();
                }
            }
        }
        ClickAction viewModelGetOnDeleteClick = null;
        boolean viewModelGetIsTextValidGetIsTextValid = false;
        ClickAction viewModelGetOnAddClick = null;
        // 0xe000 is the union of the derived bits 0x2000, 0x4000 and 0x8000, so this block runs
        // whenever the mode block set any of them.
        if ((dirtyFlags & 0xe000L) != 0) {
            viewModelGetOnDeleteClick = (dirtyFlags & 0x4000L) != 0 && viewModel != null ? viewModel.getOnDeleteClick() : null;
            long textValidFlags = dirtyFlags & 0x2000L;
            if (textValidFlags != 0) {
                ObservableBoolean viewModelGetIsTextValid = viewModel != null ? viewModel.isTextValid() : null;
                // isTextValid in slot 1 is registered only in add mode.
                updateRegistration(1, viewModelGetIsTextValid);
                if (viewModelGetIsTextValid != null) {
                    viewModelGetIsTextValidGetIsTextValid = viewModelGetIsTextValid.get();
                }
                if (textValidFlags != 0) {
                    if (viewModelGetIsTextValidGetIsTextValid) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            // The add action is fetched only in add mode, when 0x8000 is set.
            viewModelGetOnAddClick = (dirtyFlags & 0x8000L) != 0 && viewModel != null ? viewModel.getOnAddClick() : null;
        }
        // The positive button adds while enabled and deletes otherwise
        long buttonFlags = dirtyFlags & 0xc1L;
        if (buttonFlags != 0) {
            // Example: isButtonEnabled false sets 0x4000 but not 0x8000, so onDeleteClick was
            // fetched, the add action is still null, and the delete action takes its place.
            if (!viewModelGetIsButtonEnabledGetIsButtonEnabled) {
                viewModelGetOnAddClick = viewModelGetOnDeleteClick;
            }
        } else {
            viewModelGetOnAddClick = null;
        }
        boolean positiveButtonEnabled = false;
        // isPriceValid is read only when the text is valid (0x200), so in add mode the button can
        // be enabled only if both checks pass.
        if ((dirtyFlags & 0x200L) != 0) {
            ObservableBoolean viewModelGetIsPriceValid = viewModel != null ? viewModel.isPriceValid() : null;
            updateRegistration(3, viewModelGetIsPriceValid);
            if (viewModelGetIsPriceValid != null) {
                positiveButtonEnabled = viewModelGetIsPriceValid.get();
            }
        }
        // Worked case: enabled true, isTextValid true, isPriceValid false. Then 0x2000 and 0x200
        // are set, the price read gives false, and the button ends up disabled.
        if ((dirtyFlags & 0x2000L) == 0 || !viewModelGetIsTextValidGetIsTextValid) {
            positiveButtonEnabled = false;
        }
        // setEnabled below runs only under this same mask, so a pass with none of these bits
        // leaves the button's enabled state as it was.
        long enabledFlags = dirtyFlags & 0xcbL;
        if (enabledFlags != 0) {
            // When not enabled, the positive button is always enabled, because it then deletes and
            // needs no validation.
            if (!viewModelGetIsButtonEnabledGetIsButtonEnabled) {
                positiveButtonEnabled = true;
            }
        } else {
            positiveButtonEnabled = false;
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The loading flag goes to the included binding, which applies it when
            // executeBindingsOn runs it at the end.
            this.progressBinding.setLoading(loadingViewModelGetIsLoadingGetIsLoading);
        }
        if (buttonFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, buttonText);
            // In add mode these four views follow the true flag, and errorText gets the opposite
            // flag.
            this.subtitleText.setVisibility(VisibilityUtils.toVisibility(viewModelGetIsButtonEnabledGetIsButtonEnabled));
            this.commentEdit.setVisibility(VisibilityUtils.toVisibility(viewModelGetIsButtonEnabledGetIsButtonEnabled));
            this.commentLabel.setVisibility(VisibilityUtils.toVisibility(viewModelGetIsButtonEnabledGetIsButtonEnabled));
            this.noteEdit.setVisibility(VisibilityUtils.toVisibility(viewModelGetIsButtonEnabledGetIsButtonEnabled));
            this.errorText.setVisibility(VisibilityUtils.toVisibility(viewAddCommentViewModelGetIsButtonEnabledGetIsButtonEnabled));
            // The listener wraps whichever action was chosen above; with no view model both
            // actions are null before wrapping.
            this.positiveButton.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelGetOnAddClick));
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Pushes whimText into commentEdit; edits flow back through commentWatcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentEdit, viewModelCommentTextGetCommentTextString);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The watchers are attached only on invalidate. They read viewModelHolder when text
            // changes, so a new view model needs no re-attachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentEdit, null, null, null, commentWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noteEdit, null, null, null, noteWatcher);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteEdit, viewModelPriceTextString);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The negative button always runs the close action, rebuilt whenever the view model
            // changes.
            this.negativeButton.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelGetOnCloseClick));
        }
        if (enabledFlags != 0) {
            this.positiveButton.setEnabled(positiveButtonEnabled);
        }
        // Runs the included progress binding's pending bindings in this same pass, after
        // setLoading above.
        executeBindingsOn(this.progressBinding);
    }
}
