/*
 * Binds a row with a check box, a title and a subtitle to a ModifierOptionViewModel, and refreshes
 * each view only when its source changes. Changes are kept in the mDirtyFlags bit mask. Bits 1, 2,
 * 4 and 8 come from the four observables registered under local field ids 0 to 3, bit 16 from
 * setViewModel and bit 32 from invalidateAll. executeBindings takes and clears that mask, re-reads
 * and re-registers only the observables whose bits are set, and pushes their values into the
 * views. User toggles reach the view model through CheckedChangeHandler, which calls back into
 * onCheckedChanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.ModifierOptionViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.CheckedChangeHandler;
import app.ui.bindings.VisibilityUtils;
public class CheckBoxBinding3 extends CheckBoxRowBinding implements CheckedChangeHandler.CheckedCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes  = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    /**
     * Built with source id 1, so check changes are forwarded to onCheckedChanged below; it is
     * attached to the check box only on a full rebind.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private final LinearLayout container;
    /**
     * Pending-change bit mask guarded by this object's monitor; the constructor seeds it with -1
     * before invalidateAll narrows it to 32.
     */
    private long mDirtyFlags;

    public CheckBoxBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views: the private constructor expects the root LinearLayout at
        // index 0, the title at 1, the subtitle at 2 and the check box at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CheckBoxBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (CheckBox) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.checkBox.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.checkedListener = new CheckedChangeHandler(this, 1);
        // Schedules the first full bind, so the listener is attached and the views are reset even
        // before a view model arrives.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 32 alone satisfies every mask tested in
            // executeBindings (49, 50, 52, 56), so every view refreshes.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 selected, 1
        // appliedFor, 2 title, 3 hasAppliedItems. Returning true tells the base class a rebind is
        // needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
            case 1:
                // Despite its name, this handler gets the appliedFor observable registered under
                // id 1, and its bit 2 drives the subtitle text.
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 2:
                // This handler gets the title observable registered under id 2, and its bit 4
                // drives the title text.
                return onChangeViewModelSubtitle((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelChecked(ObservableBoolean ViewModelChecked, int fieldId) {
        // Only fieldId 0, meaning the whole observable changed, marks the row dirty; any other
        // property id is ignored here and in the three handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (22 != variableId) {
            return false;
        }
        setViewModel((ModifierOptionViewModel) variable);
        return true;
    }

    public void setViewModel(ModifierOptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is part of every per-view mask, so a new view model re-reads all four
            // observables and re-registers them against the new instance.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // The field is read once into a local; while no view model is set, the toggle is dropped.
        ModifierOptionViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during the rest of
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ModifierOptionViewModel viewModel = this.viewModel;
        String viewModelAppliedForGet;
        boolean viewModelHasAppliedItemsGet;
        String viewModelTitleGet;
        boolean viewModelSelectedGet;
        // 63 covers bits 1 to 32; if none is set, every value keeps its default and each masked
        // update below is skipped.
        if ((63 & dirtyFlags) != 0) {
            // 49 = 32 | 16 | 1: the selected state is re-read on a full invalidate, a new view
            // model or a change to the observable itself. The masks 50, 52 and 56 follow the same
            // pattern for bits 2, 4 and 8.
            if ((dirtyFlags & 49) != 0) {
                ObservableBoolean viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.getSelected();
                } else {
                    viewModelSelected = null;
                }
                // Re-registering under id 0 moves the change subscription to the current
                // observable, or drops it when the view model or observable is null, in which case
                // the box is unchecked.
                updateRegistration(0, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                } else {
                    viewModelSelectedGet = false;
                }
            } else {
                viewModelSelectedGet = false;
            }
            if ((dirtyFlags & 50) != 0) {
                ObservableField<String> viewModelAppliedFor;
                if (viewModel != null) {
                    viewModelAppliedFor = viewModel.getAppliedFor();
                } else {
                    viewModelAppliedFor = null;
                }
                updateRegistration(1, viewModelAppliedFor);
                if (viewModelAppliedFor != null) {
                    viewModelAppliedForGet = viewModelAppliedFor.get();
                } else {
                    viewModelAppliedForGet = null;
                }
            } else {
                viewModelAppliedForGet = null;
            }
            if ((dirtyFlags & 52) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 56) != 0) {
                ObservableBoolean viewModelHasAppliedItems;
                if (viewModel != null) {
                    viewModelHasAppliedItems = viewModel.getHasAppliedItems();
                } else {
                    viewModelHasAppliedItems = null;
                }
                updateRegistration(3, viewModelHasAppliedItems);
                if (viewModelHasAppliedItems != null) {
                    viewModelHasAppliedItemsGet = viewModelHasAppliedItems.get();
                } else {
                    viewModelHasAppliedItemsGet = false;
                }
            } else {
                viewModelHasAppliedItemsGet = false;
            }
        } else {
            viewModelTitleGet = null;
            viewModelAppliedForGet = null;
            viewModelSelectedGet = false;
            viewModelHasAppliedItemsGet = false;
        }
        if ((49 & dirtyFlags) != 0) {
            // Runs before the listener is attached below, so on the first pass the initial checked
            // state is set while no listener is installed.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelectedGet);
        }
        if ((32 & dirtyFlags) != 0) {
            // Only bit 32 installs the listener; a new view model reuses it because
            // onCheckedChanged reads this.viewModel at call time.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedListener, null);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 50) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelAppliedForGet);
        }
        if ((dirtyFlags & 56) != 0) {
            // Visibility follows hasAppliedItems only, whatever the subtitle text is, including
            // null.
            this.subtitleView.setVisibility(VisibilityUtils.visibilityOf(viewModelHasAppliedItemsGet));
        }
    }
}
