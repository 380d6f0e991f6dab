/*
 * Binds a schedule row's two time labels and four icons to a ScheduleItemViewModel and redraws
 * only the parts whose data changed. Observable callbacks, setItem and invalidateAll each set bits
 * in dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, re-registers for the observables it reads, and writes text, backgrounds, enabled state,
 * listeners and visibility only for views whose bits are set. The enabled flag picks the labels'
 * border and shows the second and fourth icons. The first and third icons appear only while
 * closing is true and enabled is false.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.data.model.RecyclerViewBindings;
import app.schedule2.ScheduleItemViewModel;

import com.valvavan.restaurants.R;

import app.ui.bindings.VisibilityUtils;
import actions.ClickAction;
public class ActionButtonsBinding extends SingleViewModelBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // one bit per observable and variable; -1 marks everything dirty
    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * leftLabel shows the start time and rightLabel the end time; both take a red or gray border
     * and their enabled state from the enabled flag.
     */
    private final android.widget.TextView leftLabel;
    private final android.widget.TextView rightLabel;
    /**
     * firstIcon and thirdIcon show only while closing and not enabled, and secondIcon and
     * fourthIcon follow enabled; firstIcon and secondIcon share one click action.
     */
    private final android.widget.ImageView firstIcon;
    private final android.widget.ImageView secondIcon;
    private final android.widget.ImageView thirdIcon;
    private final android.widget.ImageView fourthIcon;

    public ActionButtonsBinding(DataBindingComponent component, View view) {
        // Maps seven views from the inflated layout and hands them to the private constructor,
        // which stores them and marks all bindings dirty.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are the ids passed to updateRegistration in executeBindings: 0 start time, 1 end
        // time, 2 enabled, 3 closing, which set dirty bits 1, 2, 4 and 8; any other slot returns
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0 : {
                return onStringChanged1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 1 : {
                return onStringChanged2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 2 : {
                return onBooleanChanged4((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 3 : {
                return onBooleanChanged8((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onStringChanged1(androidx.databinding.ObservableField<java.lang.String> StartTime, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which makes the base class request a
        // rebind; any other field id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    private boolean onStringChanged2(androidx.databinding.ObservableField<java.lang.String> EndTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 2L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reached for slot 2, which executeBindings registers to item.getEnabled().
     */
    private boolean onBooleanChanged4(androidx.databinding.ObservableBoolean StartTime_exist, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 4L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reached for slot 3, which executeBindings registers to item.getClosing().
     */
    private boolean onBooleanChanged8(androidx.databinding.ObservableBoolean ClosingHorario, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 8L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 and the 0x20 set by
            // invalidateAll.
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit, and every mask tested in executeBindings includes it,
            // so the next pass rereads everything; the assignment replaces any earlier bits
            // instead of adding to them.
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 22 is accepted, and it is stored through setItem; any other id is
        // reported as not set.
        if (22 == variableId) {
            setItem((ScheduleItemViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ScheduleItemViewModel item) {
        viewModel = item;
        synchronized (this) {
            // Bit 0x10 is also in every value mask, so a new item rereads all fields and click
            // actions on the next pass.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change that arrives during the pass
        // marks a fresh rebind instead of being lost. Bits: 1 start time, 2 end time, 4 enabled, 8
        // closing, 0x10 new item, 0x20 invalidateAll.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // data values
        ScheduleItemViewModel item = viewModel;
        ObservableBoolean enabledObservable = null;
        String leftText;
        ClickAction leftClickAction;
        ClickAction fourthIconClickAction;
        ClickAction rightClickAction;
        ClickAction iconClickAction;
        ClickAction thirdIconClickAction;
        String rightText;
        boolean enabled;
        Drawable leftDrawable;
        Drawable rightDrawable;
        boolean closing;
        // 0x3f covers all six input bits; when none is set, every value stays at its default and
        // the masks below write nothing.
        if ((dirtyFlags & 0x3fL) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField<String> startTimeObservable;
                if (item != null) {
                    startTimeObservable = item.getStartTime();
                } else {
                    startTimeObservable = null;
                }
                // Registering slot 0 even with a null observable drops the listener on a previous
                // item's field, so only the current item's start time marks bit 1.
                updateRegistration(0, startTimeObservable);
                if (startTimeObservable != null) {
                    leftText = startTimeObservable.get();
                } else {
                    leftText = null;
                }
            } else {
                leftText = null;
            }
            // Click actions are not observed; they are read only when the item changes or all is
            // invalidated (mask 0x30), and a null item gives null actions.
            if ((dirtyFlags & 0x30L) != 0L && item != null) {
                leftClickAction = item.getStartTimeClick();
                fourthIconClickAction = item.getFourthIconClick();
                rightClickAction = item.getEndTimeClick();
                iconClickAction = item.getIconClick();
                thirdIconClickAction = item.getThirdIconClick();
            } else {
                leftClickAction = null;
                fourthIconClickAction = null;
                rightClickAction = null;
                iconClickAction = null;
                thirdIconClickAction = null;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField<String> endTimeObservable;
                if (item != null) {
                    endTimeObservable = item.getEndTime();
                } else {
                    endTimeObservable = null;
                }
                updateRegistration(1, endTimeObservable);
                if (endTimeObservable != null) {
                    rightText = endTimeObservable.get();
                } else {
                    rightText = null;
                }
            } else {
                rightText = null;
            }
            long enabledDirtyFlags = dirtyFlags & 0x34L;
            ObservableBoolean enabledCandidate;
            if (enabledDirtyFlags != 0L) {
                if (item != null) {
                    enabledCandidate = item.getEnabled();
                } else {
                    enabledCandidate = null;
                }
                // A missing item or observable leaves enabled false, which selects the gray border
                // and hides the second and fourth icons.
                updateRegistration(2, enabledCandidate);
                if (enabledCandidate != null) {
                    enabled = enabledCandidate.get();
                } else {
                    enabled = false;
                }
                if (enabledDirtyFlags != 0L) {
                    if (enabled) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x400L;
                    }
                }
                Context context = leftLabel.getContext();
                // For example, enabled true gives bg_red_border to both labels, each resolved from
                // its own view's context.
                leftDrawable = enabled ? AppCompatResources.getDrawable(context, R.drawable.bg_red_border) : AppCompatResources.getDrawable(context, R.drawable.bg_gray_border);
                rightDrawable = enabled ? AppCompatResources.getDrawable(rightLabel.getContext(), R.drawable.bg_red_border)
                        : AppCompatResources.getDrawable(rightLabel.getContext(), R.drawable.bg_gray_border);
            } else {
                rightDrawable = null;
                leftDrawable = null;
                enabledCandidate = null;
                enabled = false;
            }
            // Mask 0x3c also includes the enabled bit 4, because icon visibility depends on both
            // closing and enabled.
            long closingDirtyFlags = dirtyFlags & 0x3cL;
            if (closingDirtyFlags != 0L) {
                ObservableBoolean closingObservable = null;
                if (item != null) {
                    closingObservable = item.getClosing();
                }
                updateRegistration(3, closingObservable);
                if (closingObservable != null) {
                    closing = closingObservable.get();
                } else {
                    closing = false;
                }
                if (closingDirtyFlags != 0L) {
                    if (closing) {
                        // Bit 0x200 records that closing is true; the visibility block below
                        // checks it before it consults enabled.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                closing = false;
            }
            enabledObservable = enabledCandidate;
        } else {
            leftText = null;
            leftClickAction = null;
            rightDrawable = null;
            leftDrawable = null;
            rightText = null;
            fourthIconClickAction = null;
            rightClickAction = null;
            iconClickAction = null;
            thirdIconClickAction = null;
            closing = false;
            enabled = false;
        }
        // the closing icons are only shown while the buttons are disabled
        boolean closingVisible;
        if ((dirtyFlags & 0x200L) != 0L) {
            // Rereads enabled and re-registers slot 2, because when only closing changed (bit 8)
            // the enabled block was skipped and enabled still holds its default false.
            ObservableBoolean enabledSource = item != null ? item.getEnabled() : enabledObservable;
            updateRegistration(2, enabledSource);
            if (enabledSource != null) {
                enabled = enabledSource.get();
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                long withEnabledFlag;
                long drawableFlag;
                if (enabled) {
                    withEnabledFlag = dirtyFlags | 0x80L;
                    drawableFlag = 2048L;
                } else {
                    withEnabledFlag = dirtyFlags | 0x40L;
                    drawableFlag = 1024L;
                }
                dirtyFlags = withEnabledFlag | drawableFlag;
            }
            // Example: closing true with enabled false sets 0x200 and gives closingVisible true;
            // closing true with enabled true gives false.
            closingVisible = !enabled;
        } else {
            closingVisible = false;
        }
        long iconsDirtyFlags = dirtyFlags & 0x3cL;
        // Forced false when no icon input changed or closing is false, so a change to the start
        // time alone (bit 1) leaves both icons untouched.
        if (iconsDirtyFlags == 0L || !closing) {
            closingVisible = false;
        }
        // Backgrounds, enabled state and the second and fourth icons are written together whenever
        // the enabled, item or invalidate bit is set.
        if ((dirtyFlags & 0x34L) != 0L) {
            ViewBindingAdapter.setBackground(leftLabel, leftDrawable);
            leftLabel.setEnabled(enabled);
            ViewBindingAdapter.setBackground(rightLabel, rightDrawable);
            rightLabel.setEnabled(enabled);
            secondIcon.setVisibility(VisibilityUtils.fromBoolean(enabled));
            fourthIcon.setVisibility(VisibilityUtils.fromBoolean(enabled));
        }
        // Each ClickAction is wrapped in a new listener on every item change or full refresh.
        if ((dirtyFlags & 0x30L) != 0L) {
            leftLabel.setOnClickListener(RecyclerViewBindings.createClickListener(leftClickAction));
            rightLabel.setOnClickListener(RecyclerViewBindings.createClickListener(rightClickAction));
            firstIcon.setOnClickListener(RecyclerViewBindings.createClickListener(iconClickAction));
            secondIcon.setOnClickListener(RecyclerViewBindings.createClickListener(iconClickAction));
            thirdIcon.setOnClickListener(RecyclerViewBindings.createClickListener(thirdIconClickAction));
            fourthIcon.setOnClickListener(RecyclerViewBindings.createClickListener(fourthIconClickAction));
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            TextViewBindingAdapter.setText(leftLabel, leftText);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(rightLabel, rightText);
        }
        // Uses the mask taken before the visibility steps, so the first and third icons update
        // exactly when closing, enabled, item or invalidate bits were set.
        if (iconsDirtyFlags != 0L) {
            firstIcon.setVisibility(VisibilityUtils.fromBoolean(closingVisible));
            thirdIcon.setVisibility(VisibilityUtils.fromBoolean(closingVisible));
        }
    }

    private ActionButtonsBinding(DataBindingComponent component, View view, Object[] receiver) {
        // 4 is the number of observable slots used by updateRegistration, and receiver holds the
        // seven mapped views: root, the two labels, then the four icons.
        super(component, view, 4);
        this.rootLayout = (LinearLayout) receiver[0];
        this.rootLayout.setTag(null);
        this.leftLabel = (TextView) receiver[1];
        this.leftLabel.setTag(null);
        this.rightLabel = (TextView) receiver[2];
        this.rightLabel.setTag(null);
        this.firstIcon = (ImageView) receiver[3];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) receiver[4];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) receiver[5];
        this.thirdIcon.setTag(null);
        this.fourthIcon = (ImageView) receiver[6];
        this.fourthIcon.setTag(null);
        setRootTag(view);
        // Runs last, after every view field is assigned, so the pass it schedules can write to all
        // of them.
        invalidateAll();
    }
}
