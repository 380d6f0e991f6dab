/*
 * Keeps a store-menu deactivation screen in step with a StoreMenuDeactivationPresenter. Seventeen
 * observable flags and strings on the presenter drive the text, checked state, visibility and
 * backgrounds of its views, and clicks and checks on those views call back into the presenter.
 * Each observable is registered under a local field id from 0 to 16, and a notification from it
 * sets the matching bit in mDirtyFlags through onFieldChange. executeBindings later takes and
 * clears that mask, rereads only the observables whose bits are set, and writes only the views
 * that depend on them. Three radio buttons are bound both ways through InverseBindingListeners
 * that write user changes back.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding2.ItemLayoutMappers;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storemenu.availability.StoreMenuDeactivationPresenter;
import callback.CheckedChangeHandler;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import com.valvavan.restaurants.R;
import io.reactivex.Observable;

import java.util.List;

/**
 * Implements both callback interfaces so that one instance receives every click and checked change
 * from the handlers built in the constructor. The number given to each handler selects the branch
 * taken in onClick.
 */
public class TurnOffStoreBinding extends SettingsBinding implements CheckedChangeHandler.CheckedCallback, ClickHandler.ClickListener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots for views that have an id but no bound value. Slots 20
     * to 23 are filled this way, and mapBindings fills the remaining slots up to 19 from the
     * layout itself.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.constraintLayoutTurnOffToday, 21);
        sViewsWithIds.put(R.id.constraintLayoutTurnOffCustom, 22);
        sViewsWithIds.put(R.id.constraintLayoutTurnOffIndefinitely, 23);
    }

    // views
    @NonNull
    private final TextView customDescriptionText;
    /**
     * Shows the presenter's secondary label, which is registered as local field 16 and marked by
     * bit 0x10000.
     */
    @NonNull
    private final TextView customTitleText;
    /**
     * Its text color follows the select-all flag (local field 15): white when enabled, gray
     * otherwise.
     */
    @NonNull
    private final TextView indefinitelyTitleText;
    /**
     * Shows the category title, which is registered as local field 2 and marked by bit 0x4.
     */
    @NonNull
    private final TextView todayTitleText;
    /**
     * Shows the description text, which is registered as local field 4 and marked by bit 0x10.
     */
    @NonNull
    private final TextView todayDescriptionText;
    /**
     * Root view taken from slot 0. It only has its tag cleared and is otherwise not bound.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Callback number 2. It is attached to thirdRadio and calls selectToday on the presenter.
     */
    private final View.OnClickListener indefinitelyClickListener;
    /**
     * Callback number 3. It is attached to firstRadio and calls selectScheduled.
     */
    private final View.OnClickListener todayClickListener;
    /**
     * Callback number 7. It is attached to firstLayout and calls confirmSelection.
     */
    private final View.OnClickListener customClickListener;
    /**
     * Callback number 6. It is attached to checkBox and forwards the button and its new state to
     * onSelectAll.
     */
    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    /**
     * Callback number 9. It is attached to fourthLayout and calls confirmCategoryDeactivation.
     */
    private final View.OnClickListener hideClickListener;
    /**
     * Callback number 4. It is attached to sixthLayout and calls requestDatePicker.
     */
    private final View.OnClickListener todayLayoutClickListener;
    /**
     * Callback number 8. It is attached to thirdLayout and calls confirmDeactivation.
     */
    private final View.OnClickListener customLayoutClickListener;
    /**
     * Callback number 5. It is attached to secondRadio and calls selectPermanent.
     */
    private final View.OnClickListener indefinitelyLayoutClickListener;
    /**
     * Callback number 1. It is attached to avatarImage and calls confirmCategoryDeactivation, the
     * same action as number 9.
     */
    private final View.OnClickListener scrollClickListener;
    /**
     * This is the return half of firstRadio's two-way binding. executeBindings pushes
     * getScheduleDatesVisible into firstRadio under bit 0x100, and this listener pushes the user's
     * toggle back into that same observable.
     */
    private InverseBindingListener checkedTodayListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state of todayRadio into viewModel.getScheduleDatesVisible()
            boolean isChecked = firstRadio.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getScheduleDatesVisible()
            ObservableBoolean viewModelScheduleDatesVisible = null;
            // viewModel.getScheduleDatesVisible() != null
            boolean viewModelScheduleDatesVisibleJavaLangObjectNull = false;
            // viewModel
            StoreMenuDeactivationPresenter viewModel = TurnOffStoreBinding.this.viewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the presenter or its observable is null, the user's change is dropped, and the
            // radio keeps whatever state the user gave it until the next rebind writes over it.
            if (viewModelJavaLangObjectNull) {
                viewModelScheduleDatesVisible = viewModel.getScheduleDatesVisible();
                viewModelScheduleDatesVisibleJavaLangObjectNull = (viewModelScheduleDatesVisible) != (null);
                if (viewModelScheduleDatesVisibleJavaLangObjectNull) {
                    // When the value actually changes, set notifies local field 8, which marks bit
                    // 0x100. The next rebind then writes the same value back to firstRadio, and
                    // that write does nothing because the button already matches.
                    viewModelScheduleDatesVisible.set(isChecked);
                }
            }
        }
    };
    /**
     * This is the return half of secondRadio's two-way binding with getPermanentChecked, which is
     * local field 5 and is rebound under bit 0x20.
     */
    private InverseBindingListener checkedCustomListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state of customRadio into viewModel.getPermanentChecked()
            boolean isChecked = secondRadio.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPermanentChecked()
            ObservableBoolean viewModelPermanentChecked = null;
            // viewModel
            StoreMenuDeactivationPresenter viewModel = TurnOffStoreBinding.this.viewModel;
            // viewModel.getPermanentChecked() != null
            boolean viewModelPermanentCheckedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPermanentChecked = viewModel.getPermanentChecked();

                viewModelPermanentCheckedJavaLangObjectNull = (viewModelPermanentChecked) != (null);
                if (viewModelPermanentCheckedJavaLangObjectNull) {

                    // Setting a changed value notifies local field 5, so a rebind follows and
                    // finds secondRadio already matching.
                    viewModelPermanentChecked.set(isChecked);
                }
            }
        }
    };
    /**
     * This is the return half of thirdRadio's two-way binding with getTodayChecked, which is local
     * field 3 and is rebound under bit 0x8.
     */
    private InverseBindingListener checkedIndefinitelyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checked state of indefinitelyRadio into viewModel.getTodayChecked()
            boolean isChecked = thirdRadio.isChecked();
            // viewModel.getTodayChecked()
            ObservableBoolean viewModelTodayChecked = null;
            // viewModel.getTodayChecked() != null
            boolean viewModelTodayCheckedJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            StoreMenuDeactivationPresenter viewModel = TurnOffStoreBinding.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTodayChecked = viewModel.getTodayChecked();

                viewModelTodayCheckedJavaLangObjectNull = (viewModelTodayChecked) != (null);
                if (viewModelTodayCheckedJavaLangObjectNull) {

                    // Setting a changed value notifies local field 3, which marks bit 0x8 for the
                    // next pass.
                    viewModelTodayChecked.set(isChecked);
                }
            }
        }
    };
    /**
     * Holds one bit per pending update. Bits 0x1 to 0x10000 belong to local fields 0 to 16,
     * 0x20000 marks a new presenter, and 0x40000 marks a full invalidation. The field starts at -1
     * so that every bit is set until the constructor's invalidateAll replaces it. Every read and
     * write of it happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 24-slot array. The slot positions come from the
     * layout for tagged views and from sViewsWithIds for slots 20 to 23.
     */
    public TurnOffStoreBinding(
            @Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private TurnOffStoreBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        // The value 17 is the number of local fields, which matches the registration ids 0 to 16
        // used in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 17,
                (CheckBox) bindings[12],
                (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[23],
                (ConstraintLayout) bindings[21],
                (ImageView) bindings[2],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[10],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[16],
                (RadioButton) bindings[6],
                (RadioButton) bindings[9],
                (RadioButton) bindings[5],
                (RecyclerView) bindings[13],
                (ScrollView) bindings[20],
                (TextView) bindings[1]);
        // Clears the tag each bound view carried in the layout now that mapBindings has used it to
        // locate the view.
        this.checkBox.setTag(null);
        this.avatarImage.setTag(null);
        this.thirdRadio.setTag(null);
        this.secondRadio.setTag(null);
        this.firstRadio.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.fourthLayout.setTag(null);
        this.fifthLayout.setTag(null);
        this.sixthLayout.setTag(null);
        // These six views are not passed to the superclass, so they are cast from their slots and
        // held in this class.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.todayDescriptionText = (android.widget.TextView) bindings[11];
        this.todayDescriptionText.setTag(null);
        this.customTitleText = (android.widget.TextView) bindings[15];
        this.customTitleText.setTag(null);
        this.indefinitelyTitleText = (android.widget.TextView) bindings[18];
        this.indefinitelyTitleText.setTag(null);
        this.todayTitleText = (android.widget.TextView) bindings[3];
        this.todayTitleText.setTag(null);
        this.customDescriptionText = (android.widget.TextView) bindings[8];
        this.customDescriptionText.setTag(null);
        this.seventhLayout.setTag(null);
        // Associates this binding with the root view so that it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        onCheckedChangeListener = new CheckedChangeHandler(this, 6);
        indefinitelyClickListener = new ClickHandler(this, 2);
        todayClickListener = new ClickHandler(this, 3);
        customClickListener = new ClickHandler(this, 7);
        todayLayoutClickListener = new ClickHandler(this, 4);
        customLayoutClickListener = new ClickHandler(this, 8);
        indefinitelyLayoutClickListener = new ClickHandler(this, 5);
        scrollClickListener = new ClickHandler(this, 1);
        hideClickListener = new ClickHandler(this, 9);
        // invalidate all
        invalidateAll();
    }

    /**
     * The library calls this when a registered observable notifies. Returning true makes it
     * schedule a rebind, and an id outside 0 to 16 returns false so nothing happens.
     */
    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // The case number is the local field id given to updateRegistration in executeBindings.
        // For example, case 14 is the observable from getLoading, and its handler sets bit 0x4000.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTodayVisible(((ObservableBoolean) object), fieldId);
            case 1:
                return onChangeViewModelTodayAvailable(((ObservableBoolean) object), fieldId);
            case 2:
                return onChangeViewModelCustomLabel(((ObservableField<java.lang.String>) object), fieldId);
            case 3:
                return onChangeViewModelTodayChecked(((ObservableBoolean) object), fieldId);
            case 4:
                return onChangeViewModelIndefinitelyLabel(((ObservableField<java.lang.String>) object), fieldId);
            case 5:
                return onChangeViewModelCustomVisible(((ObservableBoolean) object), fieldId);
            case 6:
                return onChangeViewModelIndefinitelyChecked(((ObservableBoolean) object), fieldId);
            case 7:
                return onChangeViewModelIndefinitelyTitle(((ObservableField<java.lang.String>) object), fieldId);
            case 8:
                return onChangeViewModelCustomChecked(((ObservableBoolean) object), fieldId);
            case 9:
                return onChangeViewModelIndefinitelyEnabled(((ObservableBoolean) object), fieldId);
            case 10:
                return onChangeViewModelIndefinitelyVisible(((ObservableBoolean) object), fieldId);
            case 11:
                return onChangeViewModelCustomTitle(((ObservableField<java.lang.String>) object), fieldId);
            case 12:
                return onChangeViewModelCustomAvailable(((ObservableBoolean) object), fieldId);
            case 13:
                return onChangeViewModelCustomEnabled(((ObservableBoolean) object), fieldId);
            case 14:
                return onChangeViewModelLoading(((ObservableBoolean) object), fieldId);
            case 15:
                return onChangeViewModelTodayEnabled(((ObservableBoolean) object), fieldId);
            case 16:
                return onChangeViewModelTodayDescription(((ObservableField<java.lang.String>) object), fieldId);
        }
        return false;
    }

    /**
     * Local field 16 comes from getSecondaryLabel, and bit 0x10000 makes the next pass reload it
     * into customTitleText. Only fieldId 0, the whole-value change that these observables send
     * when set, is acted on. Any other id returns false and no rebind is scheduled.
     */
    private boolean onChangeViewModelTodayDescription(
            final ObservableField<java.lang.String> ViewModelTodayDescription,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The bit stays set until executeBindings clears the whole mask, so several
                // notifications that arrive before one pass are merged into a single update.
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 11 comes from getScheduleUntilText, and bit 0x800 makes the next pass reload it
     * into customDescriptionText.
     */
    private boolean onChangeViewModelCustomTitle(
            final ObservableField<java.lang.String> ViewModelCustomTitle,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9 comes from getScheduleChecked, and bit 0x200 makes the next pass set the
     * checked state of checkBox.
     */
    private boolean onChangeViewModelIndefinitelyEnabled(
            final ObservableBoolean ViewModelIndefinitelyEnabled,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 13 comes from getCustomEnabled, and bit 0x2000 makes the next pass reselect the
     * backgrounds of sixthLayout and firstLayout.
     */
    private boolean onChangeViewModelCustomEnabled(
            final ObservableBoolean ViewModelCustomEnabled,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 15 comes from getSelectAllEnabled, and bit 0x8000 makes the next pass reselect
     * the background of secondLayout and the text color of indefinitelyTitleText.
     */
    private boolean onChangeViewModelTodayEnabled(
            final ObservableBoolean ViewModelTodayEnabled,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 comes from getScheduleDatesVisible, and bit 0x100 makes the next pass set the
     * checked state of firstRadio.
     */
    private boolean onChangeViewModelCustomChecked(
            final ObservableBoolean ViewModelCustomChecked,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 comes from getTodayChecked, and bit 0x8 makes the next pass set the checked
     * state of thirdRadio.
     */
    private boolean onChangeViewModelTodayChecked(
            final ObservableBoolean ViewModelTodayChecked,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 comes from getPermanentChecked, and bit 0x20 makes the next pass set the
     * checked state of secondRadio.
     */
    private boolean onChangeViewModelCustomVisible(
            final ObservableBoolean ViewModelCustomVisible,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 comes from getCategoryTitle, and bit 0x4 makes the next pass reload
     * todayTitleText.
     */
    private boolean onChangeViewModelCustomLabel(
            final ObservableField<java.lang.String> ViewModelCustomLabel,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 comes from getDescriptionText, and bit 0x10 makes the next pass reload
     * todayDescriptionText.
     */
    private boolean onChangeViewModelIndefinitelyLabel(
            final ObservableField<java.lang.String> ViewModelIndefinitelyLabel,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 comes from getScheduleDateEnabled, and bit 0x1 makes the next pass set the
     * visibility of sixthLayout.
     */
    private boolean onChangeViewModelTodayVisible(
            final ObservableBoolean ViewModelTodayVisible,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 14 comes from getLoading, and bit 0x4000 makes the next pass set the visibility
     * of recyclerView.
     */
    private boolean onChangeViewModelLoading(
            final ObservableBoolean ViewModelLoading,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 comes from getTodayEnabled, and bit 0x40 makes the next pass set the
     * visibility of fifthLayout.
     */
    private boolean onChangeViewModelIndefinitelyChecked(
            final ObservableBoolean ViewModelIndefinitelyChecked,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 comes from getTodayAvailable, and bit 0x2 makes the next pass set the
     * visibility of seventhLayout.
     */
    private boolean onChangeViewModelTodayAvailable(
            final ObservableBoolean ViewModelTodayAvailable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 12 comes from getCustomAvailable, and bit 0x1000 makes the next pass set the
     * opposite visibilities of firstLayout and thirdLayout.
     */
    private boolean onChangeViewModelCustomAvailable(
            final ObservableBoolean ViewModelCustomAvailable,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 comes from getPrimaryLabel, and bit 0x80 makes the next pass reload titleText.
     */
    private boolean onChangeViewModelIndefinitelyTitle(
            final ObservableField<java.lang.String> ViewModelIndefinitelyTitle,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10 comes from getInProgress, and bit 0x400 makes the next pass enable or disable
     * recyclerView.
     */
    private boolean onChangeViewModelIndefinitelyVisible(
            final ObservableBoolean ViewModelIndefinitelyVisible,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true while any bit is set, which includes the all-ones starting value before
            // the constructor's invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the mask rather than OR-ing into it is enough, because every mask tested
            // in executeBindings includes 0x40000. A full invalidation therefore already covers
            // every other bit.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }


    /**
     * The presenter is read once per click, and a null presenter makes every click do nothing.
     * Number 6 has no case here because it arrives through onCheckedChanged, and any unknown
     * number is ignored.
     */
    @Override
    public final void onClick(
            final int sourceId, final View callbackArg_0) {
        final StoreMenuDeactivationPresenter StoreMenuDeactivationPresenter = this.viewModel;
        switch (sourceId) {
            // Cases 1 (avatarImage) and 9 (fourthLayout) lead to the same presenter action.
            case 1: {
                final boolean ViewModelEnabled = StoreMenuDeactivationPresenter != null;
                if (ViewModelEnabled) {
                    StoreMenuDeactivationPresenter.confirmCategoryDeactivation();
                }
                break;
            }
            case 2: {
                final boolean ViewModelEnabled = StoreMenuDeactivationPresenter != null;
                if (ViewModelEnabled) {
                    StoreMenuDeactivationPresenter.selectToday();
                }
                break;
            }
            case 3: {
                final boolean ViewModelEnabled = StoreMenuDeactivationPresenter != null;
                if (ViewModelEnabled) {
                    StoreMenuDeactivationPresenter.selectScheduled();
                }
                break;
            }
            case 4: {
                final boolean ViewModelEnabled = StoreMenuDeactivationPresenter != null;
                if (ViewModelEnabled) {
                    StoreMenuDeactivationPresenter.requestDatePicker();
                }
                break;
            }
            case 5: {
                final boolean ViewModelEnabled = StoreMenuDeactivationPresenter != null;
                if (ViewModelEnabled) {
                    StoreMenuDeactivationPresenter.selectPermanent();
                }
                break;
            }
            case 7: {
                final boolean ViewModelEnabled = StoreMenuDeactivationPresenter != null;
                if (ViewModelEnabled) {
                    StoreMenuDeactivationPresenter.confirmSelection();
                }
                break;
            }
            case 8: {
                final boolean ViewModelEnabled = StoreMenuDeactivationPresenter != null;
                if (ViewModelEnabled) {
                    StoreMenuDeactivationPresenter.confirmDeactivation();
                }
                break;
            }
            case 9: {
                final boolean ViewModelEnabled = StoreMenuDeactivationPresenter != null;
                if (ViewModelEnabled) {
                    StoreMenuDeactivationPresenter.confirmCategoryDeactivation();
                }
                break;
            }
        }
    }

    /**
     * Bit 0x20000 is part of every read mask in executeBindings, so a new presenter, or null,
     * causes every observable to be reread and re-registered and the list stream to be rebound. A
     * null presenter makes every value fall back to false or null, and passing null to
     * updateRegistration drops the old registrations. Listeners are not reattached here because
     * they read this.viewModel at event time.
     */
    public void setViewModel(@Nullable final StoreMenuDeactivationPresenter StoreMenuDeactivationPresenter) {
        this.viewModel = StoreMenuDeactivationPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies observers of this binding under the same variable id that setVariable accepts.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(
            final int variableId,
            final Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted. A value of the wrong type for that id fails the cast with a
        // ClassCastException, and any other id returns false so the caller knows the value was not
        // taken.
        if (22 == variableId) {
            setViewModel((StoreMenuDeactivationPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onCheckedChanged(
            final int sourceId,
            final CompoundButton callbackArg_0,
            final boolean callbackArg_1) {
        // Only one checked-change handler exists (number 6), so sourceId is not inspected. The
        // button and its new state are forwarded when a presenter is set.
        final StoreMenuDeactivationPresenter StoreMenuDeactivationPresenter = this.viewModel;
        final boolean ViewModelEnabled = StoreMenuDeactivationPresenter != null;
        if (ViewModelEnabled) {
            StoreMenuDeactivationPresenter.onSelectAll(callbackArg_0, callbackArg_1);
        }
    }

    /**
     * Applies all pending changes in one pass. First it reads each observable whose own bit or one
     * of the presenter-wide bits is set, and then it writes only the views guarded by those same
     * masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a notification that arrives while
        // views are being written sets a fresh bit and leads to another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once so that a single pass never mixes values from two presenters.
        final StoreMenuDeactivationPresenter viewModel = this.viewModel;
        // Bits below 0x20000 belong to the view model's observables, 0x20000 to the view model
        // itself and 0x40000 to a full invalidation.
        final long viewModelDirtyFlags = dirtyFlags & 0x60000L;
        // The item layout mapper and the list stream are built only when the presenter changes or
        // on a full invalidation, and both are passed together to bindDiffListAdapter.
        final ViewTypeProvider ViewModelClock = viewModelDirtyFlags != 0
                ? ItemLayoutMappers.itemLayoutMapper() : null;

        boolean ViewModelTodayAvailable;
        boolean ViewModelTodayEnabled;
        String ViewModelPrimaryLabel;
        boolean ViewModelCustomAvailableNegated;
        boolean ViewModelCustomAvailable;
        boolean ViewModelLoading;
        String ViewModelSecondaryLabel;
        boolean ViewModelScheduleDateEnabled;
        boolean ViewModelTodayChecked;
        Observable<List<DataListItem>> ViewModelViewModelsStream;
        boolean ViewModelInProgress;
        Drawable ViewModelCustomEnabledTodayBackground;
        Drawable ViewModelCustomEnabledCustomBackground;
        Drawable ViewModelSelectAllEnabledBackground;
        int ViewModelSelectAllEnabledTextColor;
        boolean ViewModelPermanentChecked;
        String ViewModelCategoryTitle;
        String ViewModelDescriptionText;
        boolean ViewModelScheduleChecked;
        boolean ViewModelScheduleDatesVisible;
        String ViewModelScheduleUntilText;

        // The mask 0x7ffff covers every bit a read depends on. If none is set, every value takes
        // its default, and no view is touched because each write below tests the same masks.
        if ((dirtyFlags & 0x7ffffL) != 0) {
            // updateRegistration attaches a listener to the observable under this id, so its
            // changes come back as local field 0. With a null observable the registration is
            // dropped. For example, if only loading changed, the mask is 0x4000: this block is
            // skipped and the flag defaults to false, but the write to sixthLayout is skipped too.
            if ((dirtyFlags & 0x60001L) != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getScheduleDateEnabled() : null;
                updateRegistration(0, flag);
                ViewModelScheduleDateEnabled = flag != null ? flag.get() : false;
            } else {
                ViewModelScheduleDateEnabled = false;
            }

            if ((dirtyFlags & 0x60002L) != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getTodayAvailable() : null;
                updateRegistration(1, flag);
                ViewModelTodayAvailable = flag != null ? flag.get() : false;
            } else {
                ViewModelTodayAvailable = false;
            }

            if ((dirtyFlags & 0x60004L) != 0) {
                final ObservableField<String> text = viewModel != null ? viewModel.getCategoryTitle() : null;
                updateRegistration(2, text);
                ViewModelCategoryTitle = text != null ? text.get() : null;
            } else {
                ViewModelCategoryTitle = null;
            }

            if ((dirtyFlags & 0x60008L) != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getTodayChecked() : null;
                updateRegistration(3, flag);
                ViewModelTodayChecked = flag != null ? flag.get() : false;
            } else {
                ViewModelTodayChecked = false;
            }

            if ((dirtyFlags & 0x60010L) != 0) {
                final ObservableField<String> text = viewModel != null ? viewModel.getDescriptionText() : null;
                updateRegistration(4, text);
                ViewModelDescriptionText = text != null ? text.get() : null;
            } else {
                ViewModelDescriptionText = null;
            }

            if ((dirtyFlags & 0x60020L) != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getPermanentChecked() : null;
                updateRegistration(5, flag);
                ViewModelPermanentChecked = flag != null ? flag.get() : false;
            } else {
                ViewModelPermanentChecked = false;
            }

            if ((dirtyFlags & 0x60040L) != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getTodayEnabled() : null;
                updateRegistration(6, flag);
                ViewModelTodayEnabled = flag != null ? flag.get() : false;
            } else {
                ViewModelTodayEnabled = false;
            }

            if ((dirtyFlags & 0x60080L) != 0) {
                final ObservableField<String> text = viewModel != null ? viewModel.getPrimaryLabel() : null;
                updateRegistration(7, text);
                ViewModelPrimaryLabel = text != null ? text.get() : null;
            } else {
                ViewModelPrimaryLabel = null;
            }

            if ((dirtyFlags & 0x60100L) != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getScheduleDatesVisible() : null;
                updateRegistration(8, flag);
                ViewModelScheduleDatesVisible = flag != null ? flag.get() : false;
            } else {
                ViewModelScheduleDatesVisible = false;
            }

            if ((dirtyFlags & 0x60200L) != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getScheduleChecked() : null;
                updateRegistration(9, flag);
                ViewModelScheduleChecked = flag != null ? flag.get() : false;
            } else {
                ViewModelScheduleChecked = false;
            }

            if (viewModelDirtyFlags != 0 && viewModel != null) {
                // The stream is fetched without registration, so it is replaced only when the
                // presenter changes or on a full invalidation, not when individual observables
                // notify.
                ViewModelViewModelsStream = viewModel.getViewModelsStream();
            } else {
                ViewModelViewModelsStream = null;
            }

            if ((dirtyFlags & 0x60400L) != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getInProgress() : null;
                updateRegistration(10, flag);
                ViewModelInProgress = flag != null ? flag.get() : false;
            } else {
                ViewModelInProgress = false;
            }

            if ((dirtyFlags & 0x60800L) != 0) {
                final ObservableField<String> text = viewModel != null ? viewModel.getScheduleUntilText() : null;
                updateRegistration(11, text);
                ViewModelScheduleUntilText = text != null ? text.get() : null;
            } else {
                ViewModelScheduleUntilText = null;
            }

            if ((dirtyFlags & 0x61000L) != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getCustomAvailable() : null;
                updateRegistration(12, flag);
                ViewModelCustomAvailable = flag != null ? flag.get() : false;
                // The negated value gives thirdLayout the opposite visibility to firstLayout. For
                // example, when the custom flag is true, only firstLayout gets the visible state.
                ViewModelCustomAvailableNegated = !ViewModelCustomAvailable;
            } else {
                ViewModelCustomAvailable = false;
                ViewModelCustomAvailableNegated = false;
            }

            // Both backgrounds depend only on the custom-enabled flag: sixthLayout gets the
            // lighter button or the red disabled one, and firstLayout gets the strong black border
            // or the disabled one.
            final long customEnabledDirtyFlags = dirtyFlags & 0x62000L;
            if (customEnabledDirtyFlags != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getCustomEnabled() : null;
                updateRegistration(13, flag);
                final boolean customEnabled = flag != null ? flag.get() : false;
                if (customEnabledDirtyFlags != 0) {
                    if (customEnabled) {
                        dirtyFlags = dirtyFlags | 0x400000L | 0x4000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x2000000L;
                    }
                }
                if (customEnabled) {
                    // Each drawable is loaded with the context of the view it will be applied to.
                    ViewModelCustomEnabledTodayBackground = AppCompatResources.getDrawable(sixthLayout.getContext(), R.drawable.bg_enabled_lighter_button);
                } else {
                    ViewModelCustomEnabledTodayBackground = AppCompatResources.getDrawable(sixthLayout.getContext(), R.drawable.bg_red_disabled_button);
                }
                ViewModelCustomEnabledCustomBackground = AppCompatResources.getDrawable(firstLayout.getContext(),
                        customEnabled ? R.drawable.bg_black_strong_border_small_radius
                        : R.drawable.bg_disabled_button);
            } else {
                ViewModelCustomEnabledTodayBackground = null;
                ViewModelCustomEnabledCustomBackground = null;
            }

            if ((dirtyFlags & 0x64000L) != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(14, flag);
                ViewModelLoading = flag != null ? flag.get() : false;
            } else {
                ViewModelLoading = false;
            }

            // Both values depend only on the select-all flag: indefinitelyTitleText is white or
            // gray, and secondLayout gets the red border or the disabled background.
            final long selectAllDirtyFlags = dirtyFlags & 0x68000L;
            if (selectAllDirtyFlags != 0) {
                final ObservableBoolean flag = viewModel != null ? viewModel.getSelectAllEnabled() : null;
                updateRegistration(15, flag);
                final boolean selectAllEnabled = flag != null ? flag.get() : false;
                if (selectAllDirtyFlags != 0) {
                    if (selectAllEnabled) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x1000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x800000L;
                    }
                }
                ViewModelSelectAllEnabledTextColor = ViewDataBinding.getColorFromResource(indefinitelyTitleText,
                        selectAllEnabled ? R.color.white : R.color.order_detail_gray_text);
                ViewModelSelectAllEnabledBackground = AppCompatResources.getDrawable(secondLayout.getContext(),
                        selectAllEnabled ? R.drawable.bg_red_border_small_radius
                        : R.drawable.bg_disabled_button);
            } else {
                ViewModelSelectAllEnabledBackground = null;
                // Without this flag's bit, the color stays 0, but it is written only under the
                // same 0x68000 mask, so the 0 never reaches the view.
                ViewModelSelectAllEnabledTextColor = 0;
            }

            if ((dirtyFlags & 0x70000L) != 0) {
                final ObservableField<String> text = viewModel != null ? viewModel.getSecondaryLabel() : null;
                updateRegistration(16, text);
                ViewModelSecondaryLabel = text != null ? text.get() : null;
            } else {
                ViewModelSecondaryLabel = null;
            }
        } else {
            ViewModelSecondaryLabel = null;
            ViewModelCustomEnabledTodayBackground = null;
            ViewModelScheduleUntilText = null;
            ViewModelScheduleDatesVisible = false;
            ViewModelCustomEnabledCustomBackground = null;
            ViewModelDescriptionText = null;
            ViewModelSelectAllEnabledBackground = null;
            ViewModelScheduleChecked = false;
            ViewModelSelectAllEnabledTextColor = 0;
            ViewModelTodayAvailable = false;
            ViewModelCategoryTitle = null;
            ViewModelTodayEnabled = false;
            ViewModelCustomAvailableNegated = false;
            ViewModelScheduleDateEnabled = false;
            ViewModelPrimaryLabel = null;
            ViewModelPermanentChecked = false;
            ViewModelCustomAvailable = false;
            ViewModelLoading = false;
            ViewModelTodayChecked = false;
            ViewModelInProgress = false;
            ViewModelViewModelsStream = null;
        }

        // Each write below is guarded by the same mask as the read that produced its value, so
        // values that fell back to defaults in this pass are never applied.
        if ((dirtyFlags & 0x60200L) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkBox, ViewModelScheduleChecked);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers. The
        // listener objects are final and look up the current presenter when they fire, so a new
        // presenter needs no reattachment.
        if ((dirtyFlags & 0x40000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(checkBox, onCheckedChangeListener, null);
            avatarImage.setOnClickListener(scrollClickListener);
            fourthLayout.setOnClickListener(hideClickListener);
            sixthLayout.setOnClickListener(todayLayoutClickListener);
            firstLayout.setOnClickListener(customClickListener);
            thirdLayout.setOnClickListener(customLayoutClickListener);
            firstRadio.setOnClickListener(todayClickListener);
            // The checked-change slot carries only the inverse listener, so a user toggle is
            // written back into the presenter. The click listener set just before it is a separate
            // path that calls a presenter action.
            CompoundButtonBindingAdapter.setListeners(firstRadio, null, checkedTodayListener);
            secondRadio.setOnClickListener(indefinitelyLayoutClickListener);
            CompoundButtonBindingAdapter.setListeners(secondRadio, null, checkedCustomListener);
            thirdRadio.setOnClickListener(indefinitelyClickListener);
            CompoundButtonBindingAdapter.setListeners(thirdRadio, null, checkedIndefinitelyListener);
            VisibilityUtils.setHasFixedSize(recyclerView, true);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            // Background changes depend on bit 0x2000, while sixthLayout's visibility is handled
            // separately under bit 0x1.
            ViewBindingAdapter.setBackground(sixthLayout, ViewModelCustomEnabledTodayBackground);
            ViewBindingAdapter.setBackground(firstLayout, ViewModelCustomEnabledCustomBackground);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            sixthLayout.setVisibility(VisibilityUtils.toVisibility(ViewModelScheduleDateEnabled));
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            fifthLayout.setVisibility(VisibilityUtils.toVisibility(ViewModelTodayEnabled));
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            seventhLayout.setVisibility(VisibilityUtils.toVisibility(ViewModelTodayAvailable));
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            // The two layouts are driven by one flag and its negation, so at most one of them is
            // given the visible state.
            firstLayout.setVisibility(VisibilityUtils.toVisibility(ViewModelCustomAvailable));
            thirdLayout.setVisibility(VisibilityUtils.toVisibility(ViewModelCustomAvailableNegated));
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            // The background and the text color are updated together because both come from the
            // same select-all flag.
            ViewBindingAdapter.setBackground(secondLayout, ViewModelSelectAllEnabledBackground);
            indefinitelyTitleText.setTextColor(ViewModelSelectAllEnabledTextColor);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            TextViewBindingAdapter.setText(todayDescriptionText, ViewModelDescriptionText);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            TextViewBindingAdapter.setText(customTitleText, ViewModelSecondaryLabel);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            TextViewBindingAdapter.setText(todayTitleText, ViewModelCategoryTitle);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            TextViewBindingAdapter.setText(customDescriptionText, ViewModelScheduleUntilText);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // CompoundButtonBindingAdapter.setChecked changes the button only when its state
            // differs, so writing back a value that just came from checkedTodayListener does not
            // fire that listener again.
            CompoundButtonBindingAdapter.setChecked(firstRadio, ViewModelScheduleDatesVisible);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            CompoundButtonBindingAdapter.setChecked(secondRadio, ViewModelPermanentChecked);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            CompoundButtonBindingAdapter.setChecked(thirdRadio, ViewModelTodayChecked);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            // The list's visibility follows the loading flag directly, with no negation.
            recyclerView.setVisibility(VisibilityUtils.toVisibility(ViewModelLoading));
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // The list is disabled while the presenter reports work in progress, and enabled again
            // once that flag turns false.
            VisibilityUtils.setEnabled(recyclerView, !ViewModelInProgress);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            // Runs whenever the presenter changes or on a full invalidation, including with a null
            // stream when no presenter is set.
            RecyclerViewBindings.bindDiffListAdapter(recyclerView, ViewModelViewModelsStream, ViewModelClock);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            // The title shows the primary label and is updated only when bit 0x80 or a
            // presenter-wide bit is set.
            TextViewBindingAdapter.setText(titleText, ViewModelPrimaryLabel);
        }
    }
}
