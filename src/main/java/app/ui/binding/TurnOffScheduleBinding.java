/*
 * Binds a StoreMenuDeactivationPresenter to a layout of three radio buttons, a check box, several
 * clickable rows, text views and a RecyclerView, pushing the presenter's observable values into
 * the views and sending clicks and checked changes back to it. Each of 17 observable slots (0 to
 * 16) owns one bit of dirtyFlags, bit 0x20000 marks a newly set view model and bit 0x40000 a full
 * invalidation. onFieldChange and setViewModel set bits; executeBindings snapshots and clears
 * them, re-reads and re-registers only the observables whose bit or a shared bit is set, then
 * writes only the views that depend on them. The radio buttons also write their checked state back
 * through inverse listeners, and every click goes through an integer-id ClickHandler dispatched by
 * onClick.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.storemenu.availability.StoreMenuDeactivationPresenter;
import callback.CheckedChangeHandler;
import callback.ClickHandler;
import app.ui.binding2.ItemLayoutMappers;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

/**
 * The handlers built in the constructor receive this object together with an integer id, which
 * onClick and onCheckedChanged take as their first argument.
 */
public class TurnOffScheduleBinding extends ProductDetailBindingBase implements CheckedChangeHandler.CheckedCallback, ClickHandler.ClickListener {
    /**
     * Maps layout view ids that carry no binding expression to fixed indices 20 to 23 of the array
     * mapBindings fills, so the constructor can pick them out, for example the ScrollView at index
     * 20.
     */
    private static final SparseIntArray sparseIds = new SparseIntArray();
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts null_ = null;
    /**
     * Views bound only by this class, each taken once from the mapBindings array in the private
     * constructor.
     */
    private final RelativeLayout rootLayout;
    private final TextView titleView2;
    private final TextView subtitleView;
    private final TextView buttonTextView;
    private final TextView descriptionView;

    private final TextView statusView;

    /**
     * The action each listener triggers is chosen by the id passed to its handler in the
     * constructor and resolved in onClick, not by the field name; for example customClickListener
     * carries id 2, which calls selectIndefinitely.
     */
    private final CompoundButton.OnCheckedChangeListener indefinitelyCheckListener;
    private final View.OnClickListener customClickListener;
    private final View.OnClickListener todayClickListener;
    private final View.OnClickListener todayCheckedClickListener;
    private final View.OnClickListener cancelClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener customCheckClickListener;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener indefinitelyClickListener;

    static {
        sparseIds.put(com.valvavan.restaurants.R.id.scrollView, 20);
        sparseIds.put(com.valvavan.restaurants.R.id.constraintLayoutTurnOffToday, 21);
        sparseIds.put(com.valvavan.restaurants.R.id.constraintLayoutTurnOffCustom, 22);
        sparseIds.put(com.valvavan.restaurants.R.id.constraintLayoutTurnOffIndefinitely, 23);
    }

    /**
     * Inverse side of the two-way binding on radioOne: when its checked state changes, the value
     * is written into the presenter's getTodaySelected field, the same observable slot 8 reads to
     * check radioOne; nothing is written when the presenter or that field is null.
     * ObservableBoolean.set with an unchanged value sends no notification, and the adapter's
     * setChecked skips an equal value, so the round trip ends there.
     */
    private InverseBindingListener todayCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioOne.isChecked();
            StoreMenuDeactivationPresenter viewModel = TurnOffScheduleBinding.this.viewModel;

            if (viewModel != null) {
                ObservableBoolean todaySelectionState = viewModel.getTodaySelected();
                if (todaySelectionState != null) {
                    todaySelectionState.set(checked);
                }
            }
        }
    };

    /**
     * Same write-back for radioTwo, into getCustomSelected, which slot 5 reads to check radioTwo.
     */
    private InverseBindingListener customCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioTwo.isChecked();
            StoreMenuDeactivationPresenter viewModel = TurnOffScheduleBinding.this.viewModel;

            if (viewModel != null) {
                ObservableBoolean customSelectionState = viewModel.getCustomSelected();
                if (customSelectionState != null) {
                    customSelectionState.set(checked);
                }
            }
        }
    };

    /**
     * Same write-back for radioThree, into getIndefinitelySelected, which slot 3 reads to check
     * radioThree.
     */
    private InverseBindingListener indefinitelyCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = radioThree.isChecked();
            StoreMenuDeactivationPresenter viewModel = TurnOffScheduleBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean definitelySelectionState = viewModel.getIndefinitelySelected();
                if (definitelySelectionState != null) {
                    definitelySelectionState.set(checked);
                }
            }
        }
    };

    /**
     * Bits 0x1 to 0x10000 mark changed observable slots 0 to 16, 0x20000 a newly set view model
     * and 0x40000 a full invalidation. Starting at -1, with every bit set, makes
     * hasPendingBindings report true until the constructor's invalidateAll replaces the value with
     * 0x40000.
     */
    private long dirtyFlags = -1;

    public TurnOffScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns 24 view slots, indices 0 to 23,
        // which the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null_, sparseIds));
    }

    private TurnOffScheduleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots this binding tracks (ids 0 to 16 in onFieldChange);
        // each cast must match the view at that index in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 17
                , (CheckBox) bindings[12]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[21]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[16]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[9]
                , (RadioButton) bindings[5]
                , (RecyclerView) bindings[13]
                , (ScrollView) bindings[20]
                , (TextView) bindings[2]
        );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.layoutOne.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutThree.setTag(null);
        this.layoutFour.setTag(null);
        this.layoutFive.setTag(null);
        this.layoutSix.setTag(null);
        this.layoutSeven.setTag(null);
        // Index 0 holds the layout's root view, a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView2 = (TextView) bindings[11];
        this.titleView2.setTag(null);
        this.subtitleView = (TextView) bindings[15];
        this.subtitleView.setTag(null);
        this.buttonTextView = (TextView) bindings[18];
        this.buttonTextView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.statusView = (TextView) bindings[8];
        this.statusView.setTag(null);
        this.radioOne.setTag(null);
        this.radioTwo.setTag(null);
        this.radioThree.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Handler ids: 6 for the check box's checked changes, 1 to 5 and 7 to 9 for clicks;
        // onClick has a case for every ClickHandler id and none for 6.
        this.indefinitelyCheckListener = new CheckedChangeHandler(this, 6);
        this.customClickListener = new ClickHandler(this, 2);
        this.todayClickListener = new ClickHandler(this, 7);
        this.todayCheckedClickListener = new ClickHandler(this, 3);
        this.cancelClickListener = new ClickHandler(this, 4);
        this.backClickListener = new ClickHandler(this, 8);
        this.customCheckClickListener = new ClickHandler(this, 5);
        this.confirmClickListener = new ClickHandler(this, 1);
        this.indefinitelyClickListener = new ClickHandler(this, 9);
        // Schedules the first executeBindings with only the full-invalidation bit set, which is
        // the pass that attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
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
            // Assigns rather than ORs: 0x40000 alone is enough, because every mask in
            // executeBindings includes it, so all values are re-read and all views rewritten.
            dirtyFlags = 0x40000L;
        }
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings;
        // returning true makes the binding schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTodayVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeCustomChecked2((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeDescriptionText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeCustomChecked((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeButtonText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeIndefinitelyChecked((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeIndefinitelyEnabled((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeTodayEnabled((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeTodayChecked((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeIndefinitelyFlag((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeCustomSelection((ObservableBoolean) object, fieldId);
            case 13:
                return onChangeIndefinitelyVisible((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeCustomVisible((ObservableBoolean) object, fieldId);
            case 15:
                return onChangeCustomEnabled((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0, registered to getTodayVisible, which sets layoutTwo's visibility; bit 0x1. fieldId 0
     * is the id an observable reports when its whole value changes, which is how
     * ObservableBoolean.set notifies; any other id leaves the flags alone and returns false.
     */
    private boolean onChangeTodayVisible(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                // The lock is needed because an observable can be set on a thread other than the
                // one running executeBindings, which clears these flags.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, registered to getCustomOptionVisible, which sets layoutFour's visibility; bit 0x2.
     */
    private boolean onChangeCustomChecked2(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, getDescriptionText, written into descriptionView; bit 0x4.
     */
    private boolean onChangeDescriptionText(ObservableField<String> variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, getIndefinitelySelected, the checked state of radioThree; bit 0x8.
     */
    private boolean onChangeCustomChecked(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, getButtonText, whose text goes into titleView2; bit 0x10.
     */
    private boolean onChangeButtonText(ObservableField<String> variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, getCustomSelected, the checked state of radioTwo; bit 0x20.
     */
    private boolean onChangeIndefinitelyChecked(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, getIndefinitelyEnabled, which sets layoutThree's visibility; bit 0x40.
     */
    private boolean onChangeIndefinitelyEnabled(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, getStatusText, shown in titleView; bit 0x80.
     */
    private boolean onChangeStatusText(ObservableField<String> variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, getTodaySelected, the checked state of radioOne; bit 0x100.
     */
    private boolean onChangeTodayEnabled(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, getTodayChecked, the checked state of checkBox; bit 0x200.
     */
    private boolean onChangeTodayChecked(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, getIndefinitelyFlag, which enables or disables recyclerView; bit 0x400.
     */
    private boolean onChangeIndefinitelyFlag(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, getSubtitleText, shown in statusView; bit 0x800.
     */
    private boolean onChangeSubtitleText(ObservableField<String> variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, getCustomSelection, which sets layoutFive's visibility and, negated, layoutSeven's;
     * bit 0x1000.
     */
    private boolean onChangeCustomSelection(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, getIndefinitelyVisible, which picks the layoutTwo and layoutFive backgrounds; bit
     * 0x2000.
     */
    private boolean onChangeIndefinitelyVisible(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, getCustomVisible, which sets recyclerView's visibility; bit 0x4000.
     */
    private boolean onChangeCustomVisible(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, getCustomEnabled, which picks layoutSix's background and buttonTextView's color;
     * bit 0x8000.
     */
    private boolean onChangeCustomEnabled(ObservableBoolean variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, getTitleText, shown in subtitleView; bit 0x10000.
     */
    private boolean onChangeTitleText(ObservableField<String> variableValue, int variableId) {
        if (variableId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the variable id the view model is declared under, the same id setViewModel
        // notifies; any other id returns false, and a value of the wrong type for id 22 throws
        // ClassCastException.
        if (22 == variableId) {
            setViewModel((StoreMenuDeactivationPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StoreMenuDeactivationPresenter ViewModel) {
        // No null check: a null presenter is stored, and executeBindings then unregisters every
        // slot and falls back to false and null values.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        // Lets listeners on this binding observe the new view model under id 22.
        notifyPropertyChanged(22);
        // Setting the same presenter again still marks every value it feeds as dirty, so all of
        // them are re-read.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags in one locked step means a change arriving during this
        // pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreMenuDeactivationPresenter viewModel = this.viewModel;
        // Nonzero when the view model was replaced or everything invalidated; only then are the
        // item layout mapper and the items fetched and rebound, because no slot tracks the items.
        long viewModelDirty = dirtyFlags & 0x60000L;
        ViewTypeProvider viewTypeProvider;
        if (viewModelDirty != 0L) {
            viewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
        } else {
            viewTypeProvider = null;
        }
        boolean customOptionVisible;
        boolean indefinitelyEnabled;
        String statusText;
        boolean customSelectionHidden;
        boolean customSelection;
        boolean customVisible;
        String titleText;
        boolean todayVisible;
        boolean indefinitelySelected;
        io.reactivex.Observable<List<DataListItem>> items;
        boolean indefinitelyFlag;
        Drawable layoutTwoBackground;
        Drawable layoutFiveBackground;
        Drawable layoutSixBackground;
        int buttonTextColor;
        boolean customSelected;
        String descriptionText;
        String buttonText;
        boolean todayChecked;
        boolean todaySelected;
        String subtitleText;

        // Each block re-registers its observable and reads the value only when its dirty bit is set
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // Worked case: a change to the getTodayVisible field alone leaves dirtyFlags at 0x1,
            // so only this block and the layoutTwo visibility write run; after setViewModel,
            // 0x20000 matches every block's mask and all 17 slots are re-read.
            if ((dirtyFlags & 0x60001L) != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getTodayVisible();
                } else {
                    state = null;
                }
                // updateRegistration replaces whatever slot 0 was watching with this observable,
                // or drops it when state is null, so fields of a replaced presenter stop notifying
                // this binding.
                updateRegistration(0, state);
                if (state != null) {
                    todayVisible = state.get();
                } else {
                    // A missing presenter or field falls back to false.
                    todayVisible = false;
                }
            } else {
                // When this slot is not dirty the value goes unused, because the view write below
                // is guarded by the same mask.
                todayVisible = false;
            }

            if ((dirtyFlags & 0x60002L) != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getCustomOptionVisible();
                } else {
                    state = null;
                }
                updateRegistration(1, state);
                if (state != null) {
                    customOptionVisible = state.get();
                } else {
                    customOptionVisible = false;
                }
            } else {
                customOptionVisible = false;
            }

            if ((dirtyFlags & 0x60004L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getDescriptionText();
                } else {
                    field = null;
                }
                // Slot 2; the string may be null when the presenter or field is missing.
                updateRegistration(2, field);
                if (field != null) {
                    descriptionText = field.get();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }

            if ((dirtyFlags & 0x60008L) != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getIndefinitelySelected();
                } else {
                    state = null;
                }
                // Slot 3 feeds radioThree's checked state.
                updateRegistration(3, state);
                if (state != null) {
                    indefinitelySelected = state.get();
                } else {
                    indefinitelySelected = false;
                }
            } else {
                indefinitelySelected = false;
            }

            if ((dirtyFlags & 0x60010L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getButtonText();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    buttonText = field.get();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }

            if ((dirtyFlags & 0x60020L) != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getCustomSelected();
                } else {
                    state = null;
                }
                // Slot 5 feeds radioTwo's checked state.
                updateRegistration(5, state);
                if (state != null) {
                    customSelected = state.get();
                } else {
                    customSelected = false;
                }
            } else {
                customSelected = false;
            }

            if ((dirtyFlags & 0x60040L) != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getIndefinitelyEnabled();
                } else {
                    state = null;
                }
                updateRegistration(6, state);
                if (state != null) {
                    indefinitelyEnabled = state.get();
                } else {
                    indefinitelyEnabled = false;
                }
            } else {
                indefinitelyEnabled = false;
            }

            if ((dirtyFlags & 0x60080L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getStatusText();
                } else {
                    field = null;
                }
                // Slot 7 feeds titleView, not a view named after status.
                updateRegistration(7, field);
                if (field != null) {
                    statusText = field.get();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }

            if ((dirtyFlags & 0x60100L) != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getTodaySelected();
                } else {
                    state = null;
                }
                // Slot 8 feeds radioOne's checked state.
                updateRegistration(8, state);
                if (state != null) {
                    todaySelected = state.get();
                } else {
                    todaySelected = false;
                }
            } else {
                todaySelected = false;
            }

            if ((dirtyFlags & 0x60200L) != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getTodayChecked();
                } else {
                    state = null;
                }
                // Slot 9 feeds checkBox's checked state.
                updateRegistration(9, state);
                if (state != null) {
                    todayChecked = state.get();
                } else {
                    todayChecked = false;
                }
            } else {
                todayChecked = false;
            }

            // getItems returns an RxJava Observable that no slot registers, so it is picked up
            // only when the presenter is set or everything invalidated; with no presenter it is
            // null.
            if (viewModelDirty != 0L && viewModel != null) {
                items = viewModel.getItems();
            } else {
                items = null;
            }

            if ((dirtyFlags & 0x60400L) != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getIndefinitelyFlag();
                } else {
                    state = null;
                }
                // Slot 10 feeds recyclerView's enabled state.
                updateRegistration(10, state);
                if (state != null) {
                    indefinitelyFlag = state.get();
                } else {
                    indefinitelyFlag = false;
                }
            } else {
                indefinitelyFlag = false;
            }

            if ((dirtyFlags & 0x60800L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getSubtitleText();
                } else {
                    field = null;
                }
                // Slot 11 feeds statusView, not subtitleView.
                updateRegistration(11, field);
                if (field != null) {
                    subtitleText = field.get();
                } else {
                    subtitleText = null;
                }
            } else {
                subtitleText = null;
            }

            if ((dirtyFlags & 0x61000L) != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getCustomSelection();
                } else {
                    state = null;
                }
                updateRegistration(12, state);
                if (state != null) {
                    customSelection = state.get();
                } else {
                    customSelection = false;
                }
                // customSelectionHidden is the negation that drives layoutSeven, so whenever these
                // two are written layoutFive and layoutSeven get opposite visibility inputs.
                customSelectionHidden = !customSelection;
            } else {
                customSelection = false;
                customSelectionHidden = false;
            }

            // Worked case: with getIndefinitelyVisible true, layoutTwo gets
            // bg_enabled_lighter_button and layoutFive bg_black_strong_border_small_radius; false,
            // or no presenter, gives bg_red_disabled_button and bg_disabled_button.
            long indefinitelyVisibleDirty = dirtyFlags & 0x62000L;
            if (indefinitelyVisibleDirty != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getIndefinitelyVisible();
                } else {
                    state = null;
                }
                updateRegistration(13, state);
                boolean indefinitelyVisible;
                if (state != null) {
                    indefinitelyVisible = state.get();
                } else {
                    indefinitelyVisible = false;
                }
                if (indefinitelyVisibleDirty != 0) {
                    if (indefinitelyVisible) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if (indefinitelyVisible) {
                    layoutTwoBackground = AppCompatResources.getDrawable(this.layoutTwo.getContext(), com.valvavan.restaurants.R.drawable.bg_enabled_lighter_button);
                } else {
                    layoutTwoBackground = AppCompatResources.getDrawable(this.layoutTwo.getContext(), com.valvavan.restaurants.R.drawable.bg_red_disabled_button);
                }
                layoutFiveBackground = AppCompatResources.getDrawable(this.layoutFive.getContext(),
                        indefinitelyVisible ? com.valvavan.restaurants.R.drawable.bg_black_strong_border_small_radius
                        : com.valvavan.restaurants.R.drawable.bg_disabled_button);
            } else {
                layoutTwoBackground = null;
                layoutFiveBackground = null;
            }

            if ((dirtyFlags & 0x64000L) != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getCustomVisible();
                } else {
                    state = null;
                }
                // Slot 14 feeds recyclerView's visibility.
                updateRegistration(14, state);
                if (state != null) {
                    customVisible = state.get();
                } else {
                    customVisible = false;
                }
            } else {
                customVisible = false;
            }

            // With getCustomEnabled true, buttonTextView gets the white color and layoutSix
            // bg_red_border_small_radius; false, or no presenter, gives order_detail_gray_text and
            // bg_disabled_button.
            long customEnabledDirty = dirtyFlags & 0x68000L;
            if (customEnabledDirty != 0) {
                ObservableBoolean state;
                if (viewModel != null) {
                    state = viewModel.getCustomEnabled();
                } else {
                    state = null;
                }
                updateRegistration(15, state);
                boolean customEnabled;
                if (state != null) {
                    customEnabled = state.get();
                } else {
                    customEnabled = false;
                }
                if (customEnabledDirty != 0) {
                    if (customEnabled) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                // The color is resolved through buttonTextView's resources when this pass runs.
                buttonTextColor = ViewDataBinding.getColorFromResource(this.buttonTextView,
                        customEnabled ? com.valvavan.restaurants.R.color.white : com.valvavan.restaurants.R.color.order_detail_gray_text);
                layoutSixBackground = AppCompatResources.getDrawable(this.layoutSix.getContext(),
                        customEnabled ? com.valvavan.restaurants.R.drawable.bg_red_border_small_radius
                        : com.valvavan.restaurants.R.drawable.bg_disabled_button);
            } else {
                layoutSixBackground = null;
                // 0 is only a placeholder; the color is written only under this block's mask.
                buttonTextColor = 0;
            }

            // Slot 16 feeds subtitleView.
            if ((dirtyFlags & 0x70000L) != 0) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getTitleText();
                } else {
                    field = null;
                }
                updateRegistration(16, field);
                if (field != null) {
                    titleText = field.get();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
        } else {
            // No bit set at all: every value takes its default, and since every write below also
            // needs a bit inside 0x7ffff, no view is touched.
            titleText = null;
            layoutTwoBackground = null;
            subtitleText = null;
            todaySelected = false;
            layoutFiveBackground = null;
            buttonText = null;
            layoutSixBackground = null;
            todayChecked = false;
            buttonTextColor = 0;
            customOptionVisible = false;
            descriptionText = null;
            indefinitelyEnabled = false;
            customSelectionHidden = false;
            todayVisible = false;
            statusText = null;
            customSelected = false;
            customSelection = false;
            customVisible = false;
            indefinitelySelected = false;
            indefinitelyFlag = false;
            items = null;
        }

        if ((dirtyFlags & 0x60200L) != 0) {
            // The check box's own changes go out through indefinitelyCheckListener to
            // onCheckedChanged, not back into slot 9.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, todayChecked);
        }

        // Listeners are attached only on the first full rebind
        if ((dirtyFlags & 0x40000L) != 0) {
            // The check box gets only a checked-change listener, id 6, and no inverse listener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, indefinitelyCheckListener, null);
            // Click ids as dispatched in onClick: imageView 1 and layoutOne 9 both call close,
            // layoutTwo 4 calls onConfirmClicked, layoutFive 7 onSaveClicked and layoutSeven 8
            // onEditClicked.
            this.imageView.setOnClickListener(confirmClickListener);
            this.layoutOne.setOnClickListener(indefinitelyClickListener);
            this.layoutTwo.setOnClickListener(cancelClickListener);
            this.layoutFive.setOnClickListener(todayClickListener);
            this.layoutSeven.setOnClickListener(backClickListener);
            // Each radio gets a click handler that calls a presenter select method (radioOne 3
            // selectToday, radioTwo 5 selectCustom, radioThree 2 selectIndefinitely) plus an
            // inverse listener that copies its checked state back; null as the first listener
            // leaves no plain checked-change listener on the radios.
            this.radioOne.setOnClickListener(todayCheckedClickListener);
            CompoundButtonBindingAdapter.setListeners(this.radioOne, null, todayCheckedListener);
            this.radioTwo.setOnClickListener(customCheckClickListener);
            CompoundButtonBindingAdapter.setListeners(this.radioTwo, null, customCheckedListener);
            this.radioThree.setOnClickListener(customClickListener);
            CompoundButtonBindingAdapter.setListeners(this.radioThree, null, indefinitelyCheckedListener);
            // Not tied to any slot, so it runs only on full invalidation.
            VisibilityUtils.setNestedScroll(this.recyclerView, true);
        }

        // Both backgrounds come from slot 13 and are set together.
        if ((dirtyFlags & 0x62000L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutTwo, layoutTwoBackground);
            ViewBindingAdapter.setBackground(this.layoutFive, layoutFiveBackground);
        }

        if ((dirtyFlags & 0x60001L) != 0) {
            // layoutTwo's visibility follows slot 0, while its background follows slot 13.
            this.layoutTwo.setVisibility(VisibilityUtils.toVisibility(todayVisible));
        }

        if ((dirtyFlags & 0x60040L) != 0) {
            // layoutThree's visibility follows slot 6, getIndefinitelyEnabled.
            this.layoutThree.setVisibility(VisibilityUtils.toVisibility(indefinitelyEnabled));
        }

        if ((dirtyFlags & 0x60002L) != 0) {
            // layoutFour's visibility follows slot 1, getCustomOptionVisible.
            this.layoutFour.setVisibility(VisibilityUtils.toVisibility(customOptionVisible));
        }

        if ((dirtyFlags & 0x61000L) != 0) {
            this.layoutFive.setVisibility(VisibilityUtils.toVisibility(customSelection));
            this.layoutSeven.setVisibility(VisibilityUtils.toVisibility(customSelectionHidden));
        }

        if ((dirtyFlags & 0x68000L) != 0) {
            ViewBindingAdapter.setBackground(this.layoutSix, layoutSixBackground);
            // Text color and layoutSix's background change together from slot 15.
            this.buttonTextView.setTextColor(buttonTextColor);
        }

        if ((dirtyFlags & 0x60010L) != 0) {
            // Text views are matched by slot, not by name: getButtonText goes to titleView2,
            // getTitleText to subtitleView, getSubtitleText to statusView and getStatusText to
            // titleView.
            TextViewBindingAdapter.setText(this.titleView2, buttonText);
        }

        if ((dirtyFlags & 0x70000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleText);
        }

        if ((dirtyFlags & 0x60004L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }

        if ((dirtyFlags & 0x60800L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, subtitleText);
        }

        if ((dirtyFlags & 0x60100L) != 0) {
            // Writing a radio's checked state here can fire its inverse listener, which stores the
            // same value back, so the observable sends no further change.
            CompoundButtonBindingAdapter.setChecked(this.radioOne, todaySelected);
        }

        if ((dirtyFlags & 0x60020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioTwo, customSelected);
        }

        if ((dirtyFlags & 0x60008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioThree, indefinitelySelected);
        }

        if ((0x64000L & dirtyFlags) != 0) {
            // recyclerView's visibility follows slot 14, its enabled state slot 10.
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(customVisible));
        }

        if ((dirtyFlags & 0x60400L) != 0) {
            VisibilityUtils.setEnabled(this.recyclerView, indefinitelyFlag);
        }

        if ((0x60000L & dirtyFlags) != 0) {
            // Runs only with a new presenter or full invalidation; items is null when the
            // presenter is null, while the mapper is still fetched.
            RecyclerViewBindings.bindDiffList(this.recyclerView, items, viewTypeProvider);
        }

        if ((dirtyFlags & 0x60080L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, statusText);
        }
    }

    @Override
    public final void onClick(int id, View view) {

        // Dispatches on the id each ClickHandler was built with; ids 1 and 9 both call close, and
        // an id without a case, such as 6, does nothing. Each case re-reads the field and skips
        // the call when no presenter is set, so clicks before setViewModel are dropped.
        switch (id) {
            case 1: {

                StoreMenuDeactivationPresenter viewModel = this.viewModel;

                boolean viewModelNonNull = viewModel != null;

                if (viewModelNonNull) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                StoreMenuDeactivationPresenter viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.selectIndefinitely();
                }
                break;
            }
            case 3: {
                StoreMenuDeactivationPresenter viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.selectToday();
                }
                break;
            }
            case 4: {
                StoreMenuDeactivationPresenter viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onConfirmClicked();
                }
                break;
            }
            case 5: {
                StoreMenuDeactivationPresenter viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.selectCustom();
                }
                break;
            }
            case 7: {
                StoreMenuDeactivationPresenter viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onSaveClicked();
                }
                break;
            }
            case 8: {
                StoreMenuDeactivationPresenter viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.onEditClicked();
                }
                break;
            }
            case 9: {
                StoreMenuDeactivationPresenter viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.close();
                }
                break;
            }
        }
    }

    @Override
    public final void onCheckedChanged(int id, CompoundButton button, boolean checked) {
        // The handler id is ignored because only the check box, id 6, uses a CheckedChangeHandler;
        // the button and its new state go straight to the presenter, and nothing happens when none
        // is set.
        StoreMenuDeactivationPresenter viewModel = this.viewModel;

        boolean viewModelNonNull = viewModel != null;

        if (viewModelNonNull) {
            viewModel.onCheckedChanged(button, checked);
        }
    }

}
