/*
 * Binds a store schedule section to a StoreScheduleEditor: start and end time texts,
 * addScheduleText, an edit image and a RecyclerView of schedules. executeBindings fetches five
 * observables from the editor and registers them in slots 0 to 4, and onFieldChange maps each slot
 * to one dirty bit. setViewModel adds 0x20 and invalidateAll sets 0x40. The schedule stream, add
 * action and layout resolver reach the list only when the editor is replaced or everything is
 * invalidated, while flags and times update one by one. Tapping addScheduleText calls
 * addDefaultSchedule on the current editor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.schedule2.StoreScheduleEditor;
import app.stores.schedule.ScheduleItemLayouts;
import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

public class ScheduleInfoBinding2 extends AbstractStoreScheduleBinding implements ClickHandler.ClickListener {

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private final TextView startTimeText;
    private final TextView endTimeText;
    private final TextView addScheduleText;

    // click handlers
    private final View.OnClickListener actionClickListener;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The guideline and the info layout are looked up by id at slots 6 and 7; slot 0 is the
        // root and slots 1 to 5 come from tagged views.
        sViewsWithIds.put(R.id.guideLine_vertical_right, 6);
        sViewsWithIds.put(R.id.layout_info_schedule, 7);
    }

    /**
     * Bits: 0x1 editable flag, 0x2 can-add flag, 0x4 empty flag, 0x8 start time, 0x10 end time,
     * 0x20 setViewModel, 0x40 invalidateAll; 0x7f covers all of them.
     */
    private long mDirtyFlags = -1L;

    public ScheduleInfoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, sIncludes, sViewsWithIds));
    }

    private ScheduleInfoBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 5
                , (Guideline) bindings[6]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[4]
                , null);

        // views
        this.editImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startTimeText = (TextView) bindings[1];
        this.startTimeText.setTag(null);
        this.endTimeText = (TextView) bindings[2];
        this.endTimeText.setTag(null);
        this.addScheduleText = (TextView) bindings[3];
        this.addScheduleText.setTag(null);
        this.scheduleList.setTag(null);

        setRootTag(rootView);

        // click handlers
        this.actionClickListener = new ClickHandler(this, 1);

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
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registrations in executeBindings, not the handler names: 0
        // editable flag, 1 can-add flag, 2 empty flag, 3 start time, 4 end time.
        switch (localFieldId) {
            case 0:
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeIsOpen((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIsEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIsVisible(ObservableBoolean object, int fieldId) {
        // Only fieldId 0, a whole-value change, sets a bit; other ids return false and request no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsOpen(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 22 is the only variable; a value that is not an editor fails the cast.
        if (22 == variableId) {
            setViewModel((StoreScheduleEditor) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StoreScheduleEditor viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        // Bit 0x20 is part of every mask in executeBindings except the 0x40-only block, so a new
        // editor refetches everything.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        StoreScheduleEditor viewModel = this.viewModel;
        // Only 0x20 and 0x40 count for the list. A change to any observable leaves the list,
        // stream and add action alone, and the layout resolver is built only when one of those two
        // bits is set.
        long listDirtyFlags = dirtyFlags & 0x60L;
        ViewTypeProvider resolverList = listDirtyFlags != 0 ? ScheduleItemLayouts.createLayoutResolver() : null;
        io.reactivex.Observable<List<AttachableViewModel>> stores = null;
        ClickAction actionAdd = null;
        boolean isEnabledFinal = false;
        boolean isEnabled = false;
        boolean isListShown = false;
        String startTimeFinal = null;
        String endTimeFinal = null;

        if ((dirtyFlags & 0x7fL) != 0) {
            // With no editor, the stream and action stay null and are still passed to bindList and
            // createClickListener.
            if (listDirtyFlags != 0 && viewModel != null) {
                stores = viewModel.getSchedulesStream();
                actionAdd = viewModel.getAddScheduleAction();
            }

            // Each group refetches and re-registers one observable when its own bit, 0x20 or 0x40
            // is set. For example, an editable-flag change (0x1) matches only 0x61, so just the
            // edit image's visibility is recomputed.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean isVisible = null;
                if (viewModel != null) {
                    isVisible = viewModel.getEditableFlag();
                }
                updateRegistration(0, isVisible);

                if (isVisible != null) {
                    isEnabledFinal = isVisible.get();
                }
            }

            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean isCurrentlyOpen = null;
                if (viewModel != null) {
                    isCurrentlyOpen = viewModel.getCanAddFlag();
                }
                updateRegistration(1, isCurrentlyOpen);

                if (isCurrentlyOpen != null) {
                    isEnabled = isCurrentlyOpen.get();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                // A missing editor or flag counts as not set, so the list stays visible.
                ObservableBoolean isListHidden = null;
                if (viewModel != null) {
                    isListHidden = viewModel.getEmptyFlag();
                }
                updateRegistration(2, isListHidden);

                // the list is shown when the flag is not set
                isListShown = !(isListHidden != null ? isListHidden.get() : false);
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> startTime = null;
                if (viewModel != null) {
                    startTime = viewModel.getStartTimeField();
                }
                updateRegistration(3, startTime);

                if (startTime != null) {
                    startTimeFinal = startTime.get();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> endTime = null;
                if (viewModel != null) {
                    endTime = viewModel.getEndTimeField();
                }
                updateRegistration(4, endTime);

                if (endTime != null) {
                    endTimeFinal = endTime.get();
                }
            }
        }

        if (listDirtyFlags != 0) {
            // The edit image gets a listener built from the editor's add action, while
            // addScheduleText keeps actionClickListener, set further down; only this listener
            // changes with the editor.
            this.editImage.setOnClickListener(RecyclerViewBindings.createClickListener(actionAdd));
            // Each such pass rebinds the list to the current stream with a newly created resolver.
            RecyclerViewBindings.bindList(scheduleList, stores, resolverList);
        }

        if ((dirtyFlags & 0x61L) != 0) {
            this.editImage.setVisibility(VisibilityUtils.toVisibility(isEnabledFinal));
        }

        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeText, startTimeFinal);
        }

        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeText, endTimeFinal);
        }

        // Only invalidateAll reaches this. actionClickListener reads the editor at click time, so
        // it needs no reset for a new editor, and the list is enabled with a constant true.
        if ((dirtyFlags & 0x40L) != 0) {
            this.addScheduleText.setOnClickListener(actionClickListener);
            VisibilityUtils.setEnabled(this.scheduleList, true);
        }

        // addScheduleText follows the can-add flag and the edit image the editable flag; both read
        // false without an editor.
        if ((dirtyFlags & 0x62L) != 0) {
            this.addScheduleText.setVisibility(VisibilityUtils.toVisibility(isEnabled));
        }

        if ((dirtyFlags & 0x64L) != 0) {
            this.scheduleList.setVisibility(VisibilityUtils.toVisibility(isListShown));
        }
    }

    @Override
    public final void onClick(int clickListenerTypeValue, View view) {
        // Only one handler exists, so the click id is not checked; with no editor the tap does
        // nothing.
        StoreScheduleEditor model = this.viewModel;

        if (model != null) {
            model.addDefaultSchedule();
        }
    }
}
