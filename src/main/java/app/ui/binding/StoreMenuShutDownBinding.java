/*
 * Binds a product shut-down options layout to a ProductDeactivationViewModel: three radio options
 * with their row layouts, a schedule start-time text, a footer text, a date-picker image and two
 * buttons. Five Boolean and String observables from the view model are registered under field ids
 * 0 to 4, and each change sets one dirty bit; setViewModel sets 0x40, setShutDownType sets 0x20
 * and invalidateAll sets 0x80. executeBindings snapshots and clears the bits, reads again only the
 * observables whose masks match and updates only the related views. Clicks go through six
 * ClickHandler ids, all routed to onClick, which forwards each one to the view model and does
 * nothing while it is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import bindingadapters.BindingAdapters;
import app.storemenu.availability.ProductDeactivationViewModel;

public class StoreMenuShutDownBinding extends ShutDownOptionsBinding
                implements ClickHandler.ClickListener {

        /**
         * There are no included layouts. Slots 0 to 12 hold views tagged for binding, and the ids
         * below map untagged views to slots 13 to 21, which gives the 22 slots passed to
         * mapBindings.
         */
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();

        static {
                sViewsWithIds.put(com.valvavan.restaurants.R.id.textview_title, 13);
                sViewsWithIds.put(com.valvavan.restaurants.R.id.view_product, 14);
                sViewsWithIds.put(com.valvavan.restaurants.R.id.textview_today_title, 15);
                sViewsWithIds.put(com.valvavan.restaurants.R.id.textview_today_description, 16);
                sViewsWithIds.put(com.valvavan.restaurants.R.id.textview_custom_title, 17);
                sViewsWithIds.put(com.valvavan.restaurants.R.id.textview_custom_description, 18);
                sViewsWithIds.put(com.valvavan.restaurants.R.id.textview_date_title, 19);
                sViewsWithIds.put(com.valvavan.restaurants.R.id.textview_not_menu_title, 20);
                sViewsWithIds.put(com.valvavan.restaurants.R.id.textview_not_menu_description, 21);
        }

        private final ScrollView scrollView;
        private final Button actionButton;
        private final RelativeLayout menuContainer;
        /**
         * There is one listener per ClickHandler id: today 1, schedule 2, section 3, not-in-menu
         * 4, dismiss 5 and reset 6. onClick switches on these ids.
         */
        private final View.OnClickListener scheduleListener;
        private final View.OnClickListener notInMenuListener;
        private final View.OnClickListener resetListener;
        private final View.OnClickListener todayListener;
        private final View.OnClickListener sectionListener;
        private final View.OnClickListener dismissListener;
        // Bit set of pending changes; all bits are set until the first binding pass.
        private long mDirtyFlags = -1L;

        public StoreMenuShutDownBinding(DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
        }

        private StoreMenuShutDownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // 5 is the number of observable field ids, 0 to 4, registered in executeBindings.
                // The casts follow the base constructor's parameter order, not slot order.
                super(bindingComponent, root, 5
                        , (Button) bindings[11]
                        , (ImageView) bindings[8]
                        , (RadioButton) bindings[6]
                        , (RadioButton) bindings[10]
                        , (RadioButton) bindings[4]
                        , (TextView) bindings[18]
                        , (TextView) bindings[17]
                        , (TextView) bindings[19]
                        , (TextView) bindings[2]
                        , (TextView) bindings[21]
                        , (TextView) bindings[20]
                        , (TextView) bindings[13]
                        , (TextView) bindings[16]
                        , (TextView) bindings[15]
                        , (TextView) bindings[1]
                        , (RelativeLayout) bindings[5]
                        , (RelativeLayout) bindings[3]
                        , (RelativeLayout) bindings[9]
                        , (RelativeLayout) bindings[14]
                );
                // The binding tag is cleared on each view taken from slots 0 to 12.
                this.confirmButton.setTag(null);
                this.imageView.setTag(null);
                this.scrollView = (ScrollView) bindings[0];
                this.scrollView.setTag(null);
                this.actionButton = (Button) bindings[12];
                this.actionButton.setTag(null);
                this.menuContainer = (RelativeLayout) bindings[7];
                this.menuContainer.setTag(null);
                this.radioButtonFirst.setTag(null);
                this.radioButtonSecond.setTag(null);
                this.radioButtonThird.setTag(null);
                this.textViewStartTime.setTag(null);
                this.textViewFooter.setTag(null);
                this.layoutFirst.setTag(null);
                this.layoutSecond.setTag(null);
                this.layoutThird.setTag(null);
                setRootTag(root);
                // The listeners are created once here and attached in executeBindings on a 0x80
                // pass. They read this.viewModel only when clicked, so they keep working across
                // view model changes.
                this.scheduleListener = new ClickHandler(this, 2);
                this.notInMenuListener = new ClickHandler(this, 4);
                this.resetListener = new ClickHandler(this, 6);
                this.todayListener = new ClickHandler(this, 1);
                this.sectionListener = new ClickHandler(this, 3);
                this.dismissListener = new ClickHandler(this, 5);
                // Sets 0x80 and schedules the first pass, which wires the listeners and reads all
                // observables.
                invalidateAll();
        }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                        // Setting 0x80 alone is enough, because every mask tested in
                        // executeBindings includes 0x80 (for example 0xc1 = 0x80 | 0x40 | 0x1).
                        // Every view is refreshed and the click listeners are attached again.
                        mDirtyFlags = 0x80L;
                }
                requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                        if (mDirtyFlags != 0) {
                                return true;
                        }
                }
                // There are no included bindings, so pending work means only this binding's own
                // bits.
                return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                boolean variableSet = true;
                // Variable id 20 is the shut-down type and 22 is the view model; any other id
                // returns false.
                if (20 == variableId) {
                        setShutDownType((ShutDownType) variable);
                }
                else if (22 == variableId) {
                        setViewModel((ProductDeactivationViewModel) variable);
                }
                else {
                        variableSet = false;
                }
                return variableSet;
        }

        /**
         * Sets bit 0x20. No mask tested in executeBindings() includes 0x20, since 0xdf leaves it out, so this
         * setter alone changes no view.
         */
        public void setShutDownType(ShutDownType shutDownType) {
                this.shutDownType = shutDownType;
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                notifyPropertyChanged(20);
                super.requestRebind();
        }

        public void setViewModel(ProductDeactivationViewModel viewModel) {
                this.viewModel = viewModel;
                synchronized (this) {
                        // 0x40 is part of every observable group mask (0xc1, 0xc2, 0xc4, 0xc8,
                        // 0xd0), so a new view model reads and registers all five observables
                        // again. 0x80 is not set, so the listeners are not attached again.
                        mDirtyFlags |= 0x40L;
                }
                notifyPropertyChanged(22);
                super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int id, Object obj, int t) {
                // id matches the slot passed to updateRegistration, and each slot sets one bit: 0
                // getDeactivatePermanent sets 0x1, 1 getDeactivateToday sets 0x2, 2
                // getDeactivateSchedule sets 0x4, 3 getScheduleDate sets 0x8, 4 getFooterText sets
                // 0x10.
                switch (id) {
                        case 0:
                                return onTodayCheckedChanged((ObservableField<Boolean>) obj, t);
                        case 1:
                                return onScheduleCheckedChanged((ObservableField<Boolean>) obj, t);
                        case 2:
                                return onNotInMenuCheckedChanged((ObservableField<Boolean>) obj, t);
                        case 3:
                                return onDescriptionChanged((ObservableField<String>) obj, t);
                        case 4:
                                return onTitleChanged((ObservableField<String>) obj, t);
                }
                return false;
        }

        private boolean onTodayCheckedChanged(ObservableField<Boolean> obj, int t) {
                // t == 0 means the whole observable changed, and other property ids are ignored
                // and request no rebind. The other four handlers follow the same pattern with bits
                // 0x2 to 0x10.
                if (t == 0) {
                        synchronized (this) {
                                mDirtyFlags |= 0x1L;
                        }
                        return true;
                }
                return false;
        }

        private boolean onScheduleCheckedChanged(ObservableField<Boolean> obj, int t) {
                if (t == 0) {
                        synchronized (this) {
                                mDirtyFlags |= 0x2L;
                        }
                        return true;
                }
                return false;
        }

        private boolean onNotInMenuCheckedChanged(ObservableField<Boolean> obj, int t) {
                if (t == 0) {
                        synchronized (this) {
                                mDirtyFlags |= 0x4L;
                        }
                        return true;
                }
                return false;
        }

        private boolean onDescriptionChanged(ObservableField<String> obj, int t) {
                if (t == 0) {
                        synchronized (this) {
                                mDirtyFlags |= 0x8L;
                        }
                        return true;
                }
                return false;
        }

        private boolean onTitleChanged(ObservableField<String> obj, int t) {
                if (t == 0) {
                        synchronized (this) {
                                mDirtyFlags |= 0x10L;
                        }
                        return true;
                }
                return false;
        }

        @Override
        public final void onClick(int flag, View view) {
                // Every case reads this.viewModel into a local and skips the call when it is null,
                // so clicks before setViewModel do nothing. Unknown ids fall through to default.
                boolean viewModelDefined = false;
                switch(flag) {
                        // Id 6, attached to actionButton.
                        case 6: {
                                ProductDeactivationViewModel viewModel1 = this.viewModel;
                                viewModelDefined = viewModel1 != null;
                                if (viewModelDefined) {
                                        viewModel1.resetShutDownState();
                                }
                                break;
                        }
                        // Id 3, attached to imageView, which is clickable only while the schedule
                        // option is checked.
                        case 3: {
                                ProductDeactivationViewModel viewModel1 = this.viewModel;
                                viewModelDefined = viewModel1 != null;
                                if (viewModelDefined) {
                                        viewModel1.openDatePicker();
                                }
                                break;
                        }
                        // Id 1, attached to radioButtonThird, whose checked state follows
                        // getDeactivateToday.
                        case 1: {
                                ProductDeactivationViewModel viewModel1 = this.viewModel;
                                viewModelDefined = viewModel1 != null;
                                if (viewModelDefined) {
                                        viewModel1.selectShutDownType(ShutDownType.TODAY);
                                }
                                break;
                        }
                        // Id 2, attached to radioButtonFirst, whose checked state follows
                        // getDeactivateSchedule.
                        case 2: {
                                ProductDeactivationViewModel viewModel1 = this.viewModel;
                                viewModelDefined = viewModel1 != null;
                                if (viewModelDefined) {
                                        viewModel1.selectShutDownType(ShutDownType.SCHEDULE);
                                }
                                break;
                        }
                        // Id 5, attached to confirmButton.
                        case 5: {
                                ProductDeactivationViewModel viewModel1 = this.viewModel;
                                viewModelDefined = viewModel1 != null;
                                if (viewModelDefined) {
                                        viewModel1.confirmDeactivation();
                                }
                                break;
                        }
                        // Id 4, attached to radioButtonSecond, whose checked state follows
                        // getDeactivatePermanent.
                        case 4: {
                                ProductDeactivationViewModel viewModel1 = this.viewModel;
                                viewModelDefined = viewModel1 != null;
                                if (viewModelDefined) {
                                        viewModel1.selectShutDownType(ShutDownType.NOT_IN_MENU);
                                }
                                break;
                        }
                        default:
                                break;
                }
        }

        @Override
        protected void executeBindings() {
                long dirtyFlags;
                synchronized (this) {
                        // Snapshot and clear under the lock, so changes made during binding set
                        // new bits for the next pass.
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0;
                }
                ProductDeactivationViewModel viewModel = this.viewModel;
                boolean permanentChecked;
                boolean todayChecked;
                boolean scheduleChecked;
                String startTime;
                String footerText;

                // If no bit other than 0x20 is set, all locals take the defaults in the else
                // branch.
                if ((dirtyFlags & 0xdfL) != 0) {
                        if ((dirtyFlags & 0xc1L) != 0) {
                                ObservableField<Boolean> permanentCheckedViewModel;
                                if (viewModel != null) {
                                        permanentCheckedViewModel = viewModel.getDeactivatePermanent();
                                } else {
                                        permanentCheckedViewModel = null;
                                }
                                // updateRegistration moves slot 0's listener to this observable,
                                // or drops it when null, so the previous view model's field stops
                                // triggering rebinds.
                                updateRegistration(0, permanentCheckedViewModel);
                                // safeUnbox turns a null Boolean into false, so a missing
                                // observable or view model leaves the option unchecked.
                                permanentChecked = ViewDataBinding.safeUnbox(permanentCheckedViewModel != null ? permanentCheckedViewModel.get() : null);
                        } else {
                                permanentChecked = false;
                        }

                        if ((dirtyFlags & 0xc2L) != 0) {
                                ObservableField<Boolean> todayCheckedViewModel;
                                if (viewModel != null) {
                                        todayCheckedViewModel = viewModel.getDeactivateToday();
                                } else {
                                        todayCheckedViewModel = null;
                                }
                                updateRegistration(1, todayCheckedViewModel);
                                todayChecked = ViewDataBinding.safeUnbox(todayCheckedViewModel != null ? todayCheckedViewModel.get() : null);
                        } else {
                                todayChecked = false;
                        }

                        if ((dirtyFlags & 0xc4L) != 0) {
                                ObservableField<Boolean> scheduleCheckedViewModel;
                                if (viewModel != null) {
                                        scheduleCheckedViewModel = viewModel.getDeactivateSchedule();
                                } else {
                                        scheduleCheckedViewModel = null;
                                }
                                updateRegistration(2, scheduleCheckedViewModel);
                                scheduleChecked = ViewDataBinding.safeUnbox(scheduleCheckedViewModel != null ? scheduleCheckedViewModel.get() : null);
                        } else {
                                scheduleChecked = false;
                        }

                        // Example: a schedule date change fires field id 3 and sets 0x8. 0x8 &
                        // 0xc8 is nonzero while the other masks miss, so only textViewStartTime is
                        // updated.
                        if ((dirtyFlags & 0xc8L) != 0) {
                                ObservableField<String> startTimeViewModel;
                                if (viewModel != null) {
                                        startTimeViewModel = viewModel.getScheduleDate();
                                } else {
                                        startTimeViewModel = null;
                                }
                                updateRegistration(3, startTimeViewModel);
                                if (startTimeViewModel != null) {
                                        startTime = startTimeViewModel.get();
                                } else {
                                        startTime = null;
                                }
                        } else {
                                startTime = null;
                        }

                        if ((dirtyFlags & 0xd0L) != 0) {
                                ObservableField<String> footerTextViewModel;
                                if (viewModel != null) {
                                        footerTextViewModel = viewModel.getFooterText();
                                } else {
                                        footerTextViewModel = null;
                                }
                                updateRegistration(4, footerTextViewModel);
                                if (footerTextViewModel != null) {
                                        footerText = footerTextViewModel.get();
                                } else {
                                        footerText = null;
                                }
                        } else {
                                footerText = null;
                        }
                } else {
                        footerText = null;
                        permanentChecked = false;
                        todayChecked = false;
                        scheduleChecked = false;
                        startTime = null;
                }

                // Listeners are attached only on a full-invalidation pass. setViewModel does not
                // set 0x80, so it leaves them as they are.
                if ((dirtyFlags & 0x80L) != 0) {
                        this.confirmButton.setOnClickListener(dismissListener);
                        this.actionButton.setOnClickListener(resetListener);
                        this.radioButtonFirst.setOnClickListener(scheduleListener);
                        this.radioButtonSecond.setOnClickListener(notInMenuListener);
                        this.radioButtonThird.setOnClickListener(todayListener);
                }
                // This block holds all schedule-driven state. The date-picker image gets the
                // section listener and is clickable only when the flag is set, menuContainer
                // expands with the flag, and radioButtonFirst and layoutFirst mirror it.
                if ((dirtyFlags & 0xc4L) != 0) {
                        ViewBindingAdapter.setOnClick(imageView, sectionListener, scheduleChecked);
                        BindingAdapters.setExpanded(menuContainer, scheduleChecked);
                        CompoundButtonBindingAdapter.setChecked(radioButtonFirst, scheduleChecked);
                        VisibilityUtils.setSelectedState(layoutFirst, scheduleChecked);
                }
                // The getDeactivatePermanent flag drives radioButtonSecond and layoutThird.
                if ((dirtyFlags & 0xc1L) != 0) {
                        CompoundButtonBindingAdapter.setChecked(radioButtonSecond, permanentChecked);
                        VisibilityUtils.setSelectedState(layoutThird, permanentChecked);
                }
                // The getDeactivateToday flag drives radioButtonThird and layoutSecond.
                if ((dirtyFlags & 0xc2L) != 0) {
                        CompoundButtonBindingAdapter.setChecked(radioButtonThird, todayChecked);
                        VisibilityUtils.setSelectedState(layoutSecond, todayChecked);
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        // A null start time, including the one produced when the view model is
                        // null, clears the text.
                        textViewStartTime.setText(startTime);
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        textViewFooter.setText(footerText);
                }
        }
}
