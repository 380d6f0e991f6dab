/*
 * Binds a ToppingViewModel to a layout with a switch and three text views. Four observables from
 * the model are registered under slots 0 to 3, and each change sets one dirty bit, so
 * executeBindings re-reads and writes only the matching value. Bit 0x10 marks a new model and 0x20
 * a full invalidation; both are in every mask, so they refresh everything. User toggles flow the
 * other way, through a CheckedChangeHandler into the model's onToggle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.storemenu.search.ToppingViewModel;
import callback.CheckedChangeHandler;
import com.valvavan.restaurants.R;

public class ToppingAvailabilityBinding extends GuidelineTextBinding implements CheckedChangeHandler.CheckedCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private static final SparseIntArray VIEW_ID_SPARSE;
    @NonNull
    private final ConstraintLayout toppingLayout;
    @NonNull
    private final TextView availableSinceText;
    @NonNull
    private final TextView turnOffSinceText;
    @NonNull
    private final SwitchCompat toggleSwitch;
    /**
     * Slot n sets bit 1 << n, giving 0x1 to 0x8 for slots 0 to 3. Bit 0x10 marks a new model and
     * 0x20 marks invalidateAll. The value -1 marks everything as pending until the constructor's
     * invalidateAll sets 0x20.
     */
    private long dirtyFlags = -1;
    /**
     * Built once in the constructor with source id 1, and attached to the switch only on a full
     * invalidation.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    static {
        INCLUDES = null;
        // Four views that have ids but no expressions go to slots 5 to 8, so mapBindings returns
        // them for the superclass.
        VIEW_ID_SPARSE = new SparseIntArray();
        VIEW_ID_SPARSE.put(R.id.guideLine_vertical, 5);
        VIEW_ID_SPARSE.put(R.id.textView_turn_off_topping_since_title, 6);
        VIEW_ID_SPARSE.put(R.id.textView_topping_available_since_title, 7);
        VIEW_ID_SPARSE.put(R.id.textView_topping_turn_on_title, 8);
    }

    public ToppingAvailabilityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 4 are found through the layout's binding tags, and 5 to 8 are found by
        // id through VIEW_ID_SPARSE.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                9, INCLUDES, VIEW_ID_SPARSE));
    }

    private boolean onChangeEnabledState(ObservableBoolean object, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean and ObservableField report on
        // set. Returning true makes the base class request a rebind, and each handler here follows
        // the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSinceText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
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
            // 0x20 is in every mask, so this value alone refreshes every view and reattaches the
            // listener; for example, 0x20 & 0x31 = 0x20.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the activation date, 1 the
        // creation date, 2 the description and 3 the activated flag.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSinceText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeEnabledState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the binding variable id of the view model
        if (22 == variableId) {
            setViewModel((ToppingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ToppingViewModel ViewModel) {
        // Stored in the superclass field that executeBindings and onCheckedChanged both read.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every mask, so a new or null model re-reads all four values. With a null
            // model they fall back to null and false, and the slots are unregistered.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton arg1, boolean checked) {
        ToppingViewModel model = viewModel;
        if (model != null) {
            model.onToggle(checked);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String model1AvailSince = null;
        String modelTurnOff = null;
        String modelAvail = null;
        boolean modelActivated = false;
        ToppingViewModel model = viewModel;
        // 0x3f is every bit, and each inner mask is 0x30 plus one slot bit. For example, a
        // description change sets 0x4. 0x4 & 0x34 is nonzero while 0x31, 0x32 and 0x38 give 0, so
        // only firstText is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> turnOffObservable = null;
                if (model != null) {
                    turnOffObservable = model.getOutOfStockActivationDate();
                }
                // Registration follows whichever observable the current model returns, and a null
                // observable unregisters slot 0.
                updateRegistration(0, turnOffObservable);
                if (turnOffObservable != null) {
                    modelTurnOff = turnOffObservable.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> availSinceObservable = null;
                if (model != null) {
                    availSinceObservable = model.getOutOfStockCreationDate();
                }
                updateRegistration(1, availSinceObservable);
                if (availSinceObservable != null) {
                    model1AvailSince = availSinceObservable.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> availObservable = null;
                if (model != null) {
                    availObservable = model.getDescription();
                }
                updateRegistration(2, availObservable);
                if (availObservable != null) {
                    modelAvail = availObservable.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableBoolean activatedObservable = null;
                if (model != null) {
                    activatedObservable = model.getActivated();
                }
                updateRegistration(3, activatedObservable);
                if (activatedObservable != null) {
                    modelActivated = activatedObservable.get();
                }
            }
        }
        // Writes are gated by the same masks as the reads, so a default null or false from a
        // skipped branch never reaches a view.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.availableSinceText, model1AvailSince);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.turnOffSinceText, modelTurnOff);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // On the first pass this runs before setListeners below, so the initial state is
            // applied before checkedListener is attached. On later passes, a changed activated
            // value fires the attached listener and so reaches onToggle.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, modelActivated);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, checkedListener, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, modelAvail);
        }
    }

    private ToppingAvailabilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches slots 0 to 3. The guideline and four texts go to
        // GuidelineTextBinding in its parameter order, and the root, two texts and the switch stay
        // here.
        super(bindingComponent, root, 4, (Guideline) bindings[5], (TextView) bindings[1],
                (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[6]);

        this.toppingLayout = (ConstraintLayout) bindings[0];
        this.toppingLayout.setTag(null);
        this.availableSinceText = (TextView) bindings[2];
        this.availableSinceText.setTag(null);
        this.turnOffSinceText = (TextView) bindings[3];
        this.turnOffSinceText.setTag(null);
        this.toggleSwitch = (SwitchCompat) bindings[4];
        this.toggleSwitch.setTag(null);
        this.firstText.setTag(null);
        this.setRootTag(root);
        // Id 1 comes back as sourceId in onCheckedChanged.
        this.checkedListener = new CheckedChangeHandler(this, 1);
        // Called last, so the first pass finds every view and the listener already assigned.
        invalidateAll();
    }
}
