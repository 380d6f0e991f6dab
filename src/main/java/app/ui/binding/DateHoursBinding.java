/*
 * Binds a dialog layout, with a title, three text lines, a schedule list and three buttons, to an
 * ExtendedSchedulesViewModel. Setting the view model, or a change in one of its five observable
 * fields, sets a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the lock and rewrites only the views whose bits are set. Each observable is
 * re-registered to a local field id when it is read, and that is how its later changes come back
 * through onFieldChange. Button taps arrive in onClick as source ids 1 to 3 and are passed on to
 * the view model when one is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.schedule2.ExtendedSchedulesViewModel;
import app.stores.schedule.ScheduleItemLayouts;
import app.stores.schedule.ViewStateHelper;
import callback.ClickHandler;

import com.valvavan.restaurants.R;

public class DateHoursBinding extends ItemListDialogBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Views found by id go to binding slots 9 to 12, while slots 0 to 8 are the tagged views
        // that mapBindings locates, so the 13-slot array passed to mapBindings must cover both
        // ranges.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.view_divider_top, 9);
        viewIds.put(R.id.linearLayout_extend_hours_date, 10);
        viewIds.put(R.id.imageView_date, 11);
        viewIds.put(R.id.view_divider_bottom, 12);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    // listeners
    @NonNull
    private final View.OnClickListener secondClickListener;
    @NonNull
    private final View.OnClickListener firstClickListener;
    @NonNull
    private final View.OnClickListener thirdClickListener;

    /**
     * Bits: 0x1 monthText, 0x2 titleText, 0x4 descriptionText, 0x8 dayText, 0x10 saveBlockedField,
     * 0x20 view model replaced, 0x40 full rebind. The field starts with every bit set, and the
     * constructor's call to invalidateAll replaces that with 0x40 alone.
     */
    private long dirtyFlags = -1;

    public DateHoursBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings fills a 13-slot array, and the private constructor unpacks it into typed
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private DateHoursBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The 5 is the number of observable local fields, ids 0 to 4, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 5, (Button) bindings[8], (Button) bindings[7],
                (ImageButton) bindings[1], (ImageView) bindings[11],
                (LinearLayout) bindings[10], (RecyclerView) bindings[6],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2], (View) bindings[12], (View) bindings[9]);
        // Clearing each view's tag removes the marker that mapBindings used to find it, and
        // setRootTag then tags the root with this binding.
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        closeButton.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        itemList.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        actionText.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new ClickHandler(this, 2);
        firstClickListener = new ClickHandler(this, 1);
        thirdClickListener = new ClickHandler(this, 3);
        // Marks everything dirty, so the first executeBindings installs the listeners and reads
        // every field.
        invalidateAll();
    }

    /**
     * Handles local field 3, which executeBindings registers as viewModel.dayText. A change sets
     * bit 0x8, which drives subtitleText. Only fieldId 0 counts as a change; any other id returns
     * false and leaves the flags alone.
     */
    private boolean onChangeStartTextObservable(@Nullable final ObservableField<String> observable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 1, viewModel.titleText, and sets bit 0x2, which drives titleText.
     */
    private boolean onChangeTitleObservable(@Nullable final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 2, which is registered as viewModel.descriptionText. Bit 0x4 drives
     * actionText.
     */
    private boolean onChangeSubtitleObservable(@Nullable final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 0, which is registered as viewModel.monthText. Bit 0x1 drives
     * footerText.
     */
    private boolean onChangeDateObservable(@Nullable final ObservableField<String> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 4, viewModel.saveBlockedField. Bit 0x10 drives the secondaryButton
     * background.
     */
    private boolean onChangeEnabledObservable(@Nullable final ObservableField<Boolean> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the all-bits starting value, means a binding pass is still owed.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x40 alone matches every mask tested
            // in executeBindings: 0x7f, 0x61, 0x62, 0x64, 0x68, 0x70 and 0x60.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Routes by the local field id that updateRegistration gave each observable. An unknown id
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeDateObservable((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitleObservable((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSubtitleObservable((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeStartTextObservable((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeEnabledObservable((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and any other id returns false. A non-null value that
        // is not an ExtendedSchedulesViewModel throws ClassCastException at the cast.
        if (22 == variableId) {
            setViewModel((ExtendedSchedulesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // Source 2 submits, and sources 1 and 3 both close the dialog. A tap while no view model
        // is set does nothing.
        switch (sourceId) {
            case 2: {
                final ExtendedSchedulesViewModel viewModel = this.mViewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSubmitClick();
                }
                break;
            }
            case 1: {
                final ExtendedSchedulesViewModel viewModel = this.mViewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.notifyDialogClose();
                }
                break;
            }
            case 3: {
                final ExtendedSchedulesViewModel viewModel = this.mViewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.notifyDialogClose();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable final ExtendedSchedulesViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Tells property listeners that variable 22 changed, then schedules executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under one lock means a change that lands during this
            // pass sets a fresh bit and earns another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ExtendedSchedulesViewModel viewModel = this.mViewModel;
        // The list depends only on the view model bit and the full-rebind bit, 0x20 and 0x40, and
        // on none of the observable fields.
        final long listDirtyFlags = dirtyFlags & 0x60L;
        final ViewTypeProvider schedulesLayoutResolver =
                listDirtyFlags != 0L ? ScheduleItemLayouts.createLayoutResolver() : null;
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        String monthTextValue = null;
        String titleTextValue = null;
        String descriptionTextValue = null;
        String dayTextValue = null;
        boolean saveBlocked = false;
        io.reactivex.Observable schedulesStream = null;

        // 0x7f covers every bit. When none is set, all values keep their null or false defaults,
        // and every guarded setter below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0L) {

            // Example: a monthText change alone leaves 0x1. Since 0x1 & 0x61 is nonzero, monthText
            // is read here and footerText is set below. Since 0x1 & 0x62 is zero, titleText is
            // skipped.
            if ((dirtyFlags & 0x61L) != 0L) {
                // read viewModel.monthText
                final ObservableField<String> viewModelMonthText =
                        viewModelJavaLangObjectNull ? viewModel.getMonthText() : null;
                // Moves local field 0's listener onto this observable, or drops it when the
                // observable is null, so a new view model's field is watched in place of the old
                // one.
                updateRegistration(0, viewModelMonthText);
                if (viewModelMonthText != null) {
                    monthTextValue = viewModelMonthText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                // read viewModel.titleText
                final ObservableField<String> viewModelTitleText =
                        viewModelJavaLangObjectNull ? viewModel.getTitleText() : null;
                updateRegistration(1, viewModelTitleText);
                if (viewModelTitleText != null) {
                    titleTextValue = viewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                // read viewModel.descriptionText
                final ObservableField<String> viewModelDescriptionText =
                        viewModelJavaLangObjectNull ? viewModel.getDescriptionText() : null;
                updateRegistration(2, viewModelDescriptionText);
                if (viewModelDescriptionText != null) {
                    descriptionTextValue = viewModelDescriptionText.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                // read viewModel.dayText
                final ObservableField<String> viewModelDayText =
                        viewModelJavaLangObjectNull ? viewModel.getDayText() : null;
                updateRegistration(3, viewModelDayText);
                if (viewModelDayText != null) {
                    dayTextValue = viewModelDayText.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                // read viewModel.saveBlockedField
                final ObservableField<Boolean> viewModelSaveBlockedField =
                        viewModelJavaLangObjectNull ? viewModel.getSaveBlockedField() : null;
                updateRegistration(4, viewModelSaveBlockedField);
                // safeUnbox turns a null Boolean into false, so a missing field leaves the save
                // button unblocked.
                saveBlocked = ViewDataBinding.safeUnbox(
                        viewModelSaveBlockedField != null ? viewModelSaveBlockedField.get() : null);
            }
            // With no view model the stream stays null, and bindList receives null.
            schedulesStream = listDirtyFlags != 0L && viewModelJavaLangObjectNull
                    ? viewModel.getSchedulesStream() : null;
        }

        if ((dirtyFlags & 0x40L) != 0L) {
            // Runs only on a full rebind, because the list's visibility, its nested scrolling and
            // the button listeners never depend on the view model.
            RecyclerViewBindings.setVisible(itemList, true);
            // setNestedScrollingEnabled exists only from API level 21, so older devices skip this
            // call.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                itemList.setNestedScrollingEnabled(false);
            }
            // Through the source ids set in the constructor, primaryButton and closeButton close
            // the dialog and secondaryButton submits.
            this.primaryButton.setOnClickListener(thirdClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
            this.closeButton.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // saveBlocked is false when either the view model or its field is null.
            ViewStateHelper.applyButtonBackground(this.secondaryButton, saveBlocked);
        }
        if (listDirtyFlags != 0L) {
            RecyclerViewBindings.bindList(this.itemList, schedulesStream, schedulesLayoutResolver);
        }
        // Each text view is rewritten only when its own field bit, 0x20 or 0x40 is set. titleText
        // shows titleText, subtitleText shows dayText, actionText shows descriptionText and
        // footerText shows monthText.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, dayTextValue);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, descriptionTextValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, monthTextValue);
        }
    }
}
