/*
 * Keeps a notification-status header in sync with a HomeViewModel through Android data binding.
 * executeBindings registers twelve observables from the view model under local ids 0 to 11. When
 * one of them changes, its onChange handler sets its own bit in mDirtyFlags and the library
 * schedules another pass. Each pass swaps the flags for zero under the lock, re-reads only the
 * values whose bits are set, and pushes them into the views through binding adapters. Two
 * ClickHandler callbacks send taps on rootLayout and firstSection back through onClick to the view
 * model, while setViewModel and invalidateAll set bits that every mask includes, so all values are
 * re-read.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount;

import app.data.model.RecyclerViewBindings;
import app.home.HomeViewModel;
import app.orders.SaturationCountdown;
import storestatus.binding.StoreStatusBindings;
import callback.ClickHandler;
import actions.ClickAction;
import app.ui.bindings.VisibilityUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class NotificationStatusBinding extends NotificationStatusLayoutBinding implements ClickHandler.ClickListener {
    
    /**
     * sIncludes stays null, so no included layouts are mapped. sViewsWithIds lists the views found
     * by resource id rather than by binding tag, each with the slot it fills in the bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views that the superclass does not expose. Each is taken from its bindings slot in the
     * constructor and written only inside executeBindings.
     */
    private final TextView titleText;
    private final TextView storeCountText;
    private final TextView rtCodeText;
    private final ImageView statusIcon;
    private final ImageView toolbarIcon;
    private final TextView filtersText;
    /**
     * callbackOne reports source id 1 and is set on rootLayout; callbackTwo reports source id 2
     * and is set on firstSection. Both are built once and reused on every pass.
     */
    private final View.OnClickListener callbackOne;
    private final View.OnClickListener callbackTwo;
    // One bit per observed field and per variable; 16384 requests a full rebind.
    private long mDirtyFlags;
    
    /**
     * mapBindings walks the inflated tree and fills an 18-slot array: tagged views fill the bound
     * slots, and the id table fills slots 15 to 17. The private constructor then unpacks that
     * array.
     */
    public NotificationStatusBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, NotificationStatusBinding.sIncludes, NotificationStatusBinding.sViewsWithIds));
    }
    
    private NotificationStatusBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 12 passed up is the number of local observable ids this binding registers (0 to 11),
        // and it sizes the table that updateRegistration and onFieldChange index into.
        super(bindingComponent, root, 12, (AppBarLayout)bindings[0], (RelativeLayout)bindings[4], null, (ImageView)bindings[13], null, (LinearLayout)bindings[7], (LinearLayout)bindings[17], (LinearLayout)bindings[1], (TextView)bindings[6], (TextView)bindings[5], (LinearLayout)bindings[10], (TextView)bindings[16], (TextView)bindings[3], (Toolbar)bindings[15]);
        // Marks every bit dirty; invalidateAll at the end of the constructor replaces this with
        // the single full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clearing each tag drops the binding marker that mapBindings matched on; setRootTag below
        // puts a tag back only on the root, linking it to this binding.
        this.appBar.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.backIcon.setTag((Object)null);
        this.firstSection.setTag((Object)null);
        this.thirdSection.setTag((Object)null);
        this.toolbarIcon = (ImageView)bindings[11];
        this.toolbarIcon.setTag((Object)null);
        this.filtersText = (TextView)bindings[12];
        this.filtersText.setTag((Object)null);
        this.storeCountText = (TextView)bindings[14];
        this.storeCountText.setTag((Object)null);
        this.rtCodeText = (TextView)bindings[2];
        this.rtCodeText.setTag((Object)null);
        this.statusIcon = (ImageView)bindings[8];
        this.statusIcon.setTag((Object)null);
        this.titleText = (TextView)bindings[9];
        this.titleText.setTag((Object)null);
        this.firstText.setTag((Object)null);
        this.secondText.setTag((Object)null);
        this.bottomSection.setTag((Object)null);
        this.secondLabel.setTag((Object)null);
        this.setRootTag(root);
        // Each ClickHandler forwards to onClick with its fixed source id, so one onClick method
        // serves both listeners.
        this.callbackOne = (View.OnClickListener)new ClickHandler(this, 1);
        this.callbackTwo = (View.OnClickListener)new ClickHandler(this, 2);
        // Requests the first pass; the views show no bound values until executeBindings runs.
        this.invalidateAll();
    }
    
    /**
     * Each onChange handler reacts only to field id 0, the id an ObservableBoolean or
     * ObservableField sends when its whole value changes. It sets its dirty bit under the lock and
     * returns true so a rebind is requested; any other id returns false. This handler maps local
     * id 5 to bit 0x20.
     */
    private boolean onChangeStoreListVisible(final ObservableBoolean observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 4, bit 0x10. This bit also lies inside the masks for expirationText and
     * checkinCode, so a change re-reads both texts and re-runs both check-in text adapters.
     */
    private boolean onChangeCheckinVisible(final ObservableBoolean observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 11, bit 0x800. It watches the same getCheckinVisible() observable as id 4 under a
     * second registration, so one change sets both 0x10 and 0x800.
     */
    private boolean onChangeCheckinVisibleInverted(final ObservableBoolean observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x800L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 10, bit 0x400; it drives the text of storeCountText.
     */
    private boolean onChangeUnreadCount(final ObservableField<String> observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x400L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 9, bit 0x200; it drives the text of secondLabel.
     */
    private boolean onChangeClockText(final ObservableField<String> observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x200L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 3, bit 0x8; it feeds the secondText adapter.
     */
    private boolean onChangeCheckinCode(final ObservableField<String> observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 2, bit 0x4; it feeds the firstText adapter.
     */
    private boolean onChangeExpirationText(final ObservableField<String> observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 8, bit 0x100. One change re-runs five adapter calls across thirdSection, rtCodeText
     * and secondLabel.
     */
    private boolean onChangeCurrentSaturation(final ObservableField<SaturationState> observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 0, bit 0x1; it toggles firstSection visibility.
     */
    private boolean onChangeStoreStatusVisible(final ObservableBoolean observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 7, bit 0x80; it toggles storeCountText visibility.
     */
    private boolean onChangeHasNotifications(final ObservableBoolean observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 6, bit 0x40; it toggles secondLabel visibility.
     */
    private boolean onChangeSaturationActionVisible(final ObservableBoolean observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Local id 1, bit 0x2; it feeds toolbarIcon and filtersText.
     */
    private boolean onChangeStoreCounts(final ObservableField<List<StoreStatusCount>> observable, final int id) {
        switch (id) {
            case 0: {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * True while any dirty bit is set, which includes the gap between a field change and the pass
     * that clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Replaces any pending bits with 0x4000 instead of OR-ing. Every mask in executeBindings
     * contains 0x4000, so this single bit still makes each value be re-read and each view be
     * rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }
        this.requestRebind();
    }
    
    /**
     * The library calls this when a registered observable notifies, with localFieldId set to the
     * slot used in updateRegistration. The case numbers must therefore match the ids that
     * executeBindings registers.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeStoreStatusVisible((ObservableBoolean)object, fieldId);
            }
            case 1: {
                return this.onChangeStoreCounts((ObservableField<List<StoreStatusCount>>)object, fieldId);
            }
            case 2: {
                return this.onChangeExpirationText((ObservableField<String>)object, fieldId);
            }
            case 3: {
                return this.onChangeCheckinCode((ObservableField<String>)object, fieldId);
            }
            case 4: {
                return this.onChangeCheckinVisible((ObservableBoolean)object, fieldId);
            }
            case 5: {
                return this.onChangeStoreListVisible((ObservableBoolean)object, fieldId);
            }
            case 6: {
                return this.onChangeSaturationActionVisible((ObservableBoolean)object, fieldId);
            }
            case 7: {
                return this.onChangeHasNotifications((ObservableBoolean)object, fieldId);
            }
            case 8: {
                return this.onChangeCurrentSaturation((ObservableField<SaturationState>)object, fieldId);
            }
            case 9: {
                return this.onChangeClockText((ObservableField<String>)object, fieldId);
            }
            case 10: {
                return this.onChangeUnreadCount((ObservableField<String>)object, fieldId);
            }
            case 11: {
                return this.onChangeCheckinVisibleInverted((ObservableBoolean)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Dispatches by variable id: 16 sets showFilters, 22 sets the view model, and any other id
     * returns false so the caller knows this layout lacks that variable. A value of the wrong type
     * throws ClassCastException, and a null for id 16 throws NullPointerException when unboxed.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            this.setShowFilters((boolean)variable);
        }
        else {
            if (22 != variableId) {
                variableSet = false;
            }
            else {
                this.setViewModel((HomeViewModel)variable);
            }
        }
        return variableSet;
    }
    
    /**
     * The view model is read at click time, so a tap before setViewModel, or after the model is
     * set to null, does nothing. Source 1 comes from rootLayout and source 2 from firstSection.
     */
    @Override
    public final void onClick(final int sourceId, final View view) {
        switch (sourceId) {
            case 1: {
                final HomeViewModel viewModel = this.viewModel;
                boolean b = false;
                if (viewModel != null) {
                    b = true;
                }
                if (b) {
                    viewModel.publishStores();
                    break;
                }
                break;
            }
            case 2: {
                final HomeViewModel viewModel2 = this.viewModel;
                boolean b2 = false;
                if (viewModel2 != null) {
                    b2 = true;
                }
                if (b2) {
                    viewModel2.openStoreList();
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * Stores the flag only: no dirty bit is set, no rebind is requested, and executeBindings here
     * does not read the field.
     */
    public void setShowFilters(final boolean showFilters) {
        this.showFilters = showFilters;
    }
    
    /**
     * Bit 0x2000 is in every mask, so the next pass re-reads all twelve observables from the new
     * model and moves each registration over to them. notifyPropertyChanged(22) informs callbacks
     * observing this binding that the variable changed.
     */
    public void setViewModel(final HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }
    
    /**
     * Values are first gathered into locals and only then written to views. A local keeps its null
     * or false default when the view model or its observable is null, so the views are cleared
     * rather than left with old values.
     */
    @Override
    protected void executeBindings() {
        ClickAction summaryClick = null;
        long mDirtyFlags = 0L;
        boolean hasNotifications = false;
        boolean checkinVisible = false;
        String clockText = null;
        String expirationText = null;
        String checkinCode = null;
        String unreadCount = null;
        boolean storeStatusVisible = false;
        List<StoreStatusCount> storeStatusCounts = null;
        SaturationState currentSaturation = null;
        ClickAction saturationClick = null;
        ClickAction notificationsClick = null;
        boolean checkinHidden = false;
        boolean storeListVisible = false;
        boolean saturationActionVisible = false;
        // Reading and zeroing the flags in one locked step means a change that arrives during the
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final HomeViewModel viewModel = this.viewModel;
        // 0x6FFF covers the twelve field bits (0x1 to 0x800) plus the view-model and full-rebind
        // bits; with none of them set, there is nothing to read.
        if ((mDirtyFlags & 0x6FFFL) != 0x0L) {
            if ((mDirtyFlags & 0x6001L) != 0x0L) {
                final ObservableBoolean storeStatusVisibleObservable = (viewModel != null) ? viewModel.getStoreStatusVisible() : null;
                // updateRegistration moves the listener for id 0 to the current observable, or
                // drops it when the observable is null, which is why it runs even without a view
                // model.
                this.updateRegistration(0, storeStatusVisibleObservable);
                if (storeStatusVisibleObservable != null) {
                    storeStatusVisible = storeStatusVisibleObservable.get();
                }
            }
            // The three click actions are plain values, not observables, so they are refreshed
            // only when the view model is replaced or everything is invalidated.
            if ((mDirtyFlags & 0x6000L) != 0x0L && viewModel != null) {
                summaryClick = viewModel.getSummaryClick();
                saturationClick = viewModel.getSaturationClick();
                notificationsClick = viewModel.getNotificationsClick();
            }
            if ((mDirtyFlags & 0x6002L) != 0x0L) {
                final ObservableField<List<StoreStatusCount>> storeStatusCountsObservable = (viewModel != null) ? viewModel.getStoreStatusCounts() : null;
                this.updateRegistration(1, storeStatusCountsObservable);
                if (storeStatusCountsObservable != null) {
                    storeStatusCounts = storeStatusCountsObservable.get();
                }
            }
            // The clock text is two calls deep, through the view model's SaturationCountdown, and
            // only the final ObservableField is registered. The chain is walked again on bit
            // 0x200, 0x2000 or 0x4000.
            if ((mDirtyFlags & 0x6200L) != 0x0L) {
                final SaturationCountdown ordersTimerManager = (viewModel != null) ? viewModel.getOrdersTimerManager() : null;
                final ObservableField<String> clockTextObservable = (ordersTimerManager != null) ? ordersTimerManager.getClockText() : null;
                this.updateRegistration(9, clockTextObservable);
                if (clockTextObservable != null) {
                    clockText = clockTextObservable.get();
                }
            }
            // Mask 0x6014 adds bit 0x10 because firstText's adapter takes both the visibility and
            // the text. Example: an expirationText change sets 0x4, which matches this mask,
            // 0x601C and the 0x6014 write below, but not 0x6018, so secondText is left alone.
            if ((mDirtyFlags & 0x6014L) != 0x0L) {
                final ObservableField<String> expirationTextObservable = (viewModel != null) ? viewModel.getExpirationText() : null;
                this.updateRegistration(2, expirationTextObservable);
                if (expirationTextObservable != null) {
                    expirationText = expirationTextObservable.get();
                }
            }
            // Mask 0x6018 pairs the code bit 0x8 with the visibility bit 0x10 for the secondText
            // adapter.
            if ((mDirtyFlags & 0x6018L) != 0x0L) {
                final ObservableField<String> checkinCodeObservable = (viewModel != null) ? viewModel.getCheckinCode() : null;
                this.updateRegistration(3, checkinCodeObservable);
                if (checkinCodeObservable != null) {
                    checkinCode = checkinCodeObservable.get();
                }
            }
            // Visibility is also re-read when either check-in text changes (0x4 or 0x8), because
            // both adapters below need it and the local would otherwise stay false.
            if ((mDirtyFlags & 0x601CL) != 0x0L) {
                final ObservableBoolean checkinVisibleObservable = (viewModel != null) ? viewModel.getCheckinVisible() : null;
                this.updateRegistration(4, checkinVisibleObservable);
                if (checkinVisibleObservable != null) {
                    checkinVisible = checkinVisibleObservable.get();
                }
            }
            if ((mDirtyFlags & 0x6020L) != 0x0L) {
                final ObservableBoolean storeListVisibleObservable = (viewModel != null) ? viewModel.getStoreListVisible() : null;
                this.updateRegistration(5, storeListVisibleObservable);
                if (storeListVisibleObservable != null) {
                    storeListVisible = storeListVisibleObservable.get();
                }
            }
            if ((mDirtyFlags & 0x6040L) != 0x0L) {
                final ObservableBoolean saturationActionVisibleObservable = (viewModel != null) ? viewModel.getSaturationActionVisible() : null;
                this.updateRegistration(6, saturationActionVisibleObservable);
                if (saturationActionVisibleObservable != null) {
                    saturationActionVisible = saturationActionVisibleObservable.get();
                }
            }
            if ((mDirtyFlags & 0x6080L) != 0x0L) {
                final ObservableBoolean hasNotificationsObservable = (viewModel != null) ? viewModel.getHasNotifications() : null;
                this.updateRegistration(7, hasNotificationsObservable);
                if (hasNotificationsObservable != null) {
                    hasNotifications = hasNotificationsObservable.get();
                }
            }
            if ((mDirtyFlags & 0x6100L) != 0x0L) {
                final ObservableField<SaturationState> currentSaturationObservable = (viewModel != null) ? viewModel.getCurrentSaturation() : null;
                this.updateRegistration(8, currentSaturationObservable);
                if (currentSaturationObservable != null) {
                    currentSaturation = currentSaturationObservable.get();
                }
            }
            if ((mDirtyFlags & 0x6400L) != 0x0L) {
                final ObservableField<String> unreadCountObservable = (viewModel != null) ? viewModel.getUnreadCount() : null;
                this.updateRegistration(10, unreadCountObservable);
                if (unreadCountObservable != null) {
                    unreadCount = unreadCountObservable.get();
                }
            }
            // This reads the same observable as id 4 under its own id, and a null observable
            // counts as not visible, so checkinHidden becomes true.
            if ((mDirtyFlags & 0x6800L) != 0x0L) {
                final ObservableBoolean checkinVisibleForClick = (viewModel != null) ? viewModel.getCheckinVisible() : null;
                this.updateRegistration(11, checkinVisibleForClick);
                boolean i;
                if (checkinVisibleForClick != null) {
                    i = checkinVisibleForClick.get();
                }
                else {
                    i = false;
                }
                checkinHidden = !i;
            }
        }
        // ViewBindingAdapter.setOnClick attaches callbackOne and makes rootLayout clickable only
        // while check-in is not visible.
        if ((mDirtyFlags & 0x6800L) != 0x0L) {
            ViewBindingAdapter.setOnClick(this.rootLayout, this.callbackOne, checkinHidden);
        }
        // Each ClickAction is turned into a listener by RecyclerViewBindings.createClickListener;
        // without a view model the actions are passed as null.
        if ((mDirtyFlags & 0x6000L) != 0x0L) {
            this.backIcon.setOnClickListener(RecyclerViewBindings.createClickListener(notificationsClick));
            this.thirdSection.setOnClickListener(RecyclerViewBindings.createClickListener(saturationClick));
            this.bottomSection.setOnClickListener(RecyclerViewBindings.createClickListener(summaryClick));
        }
        if ((mDirtyFlags & 0x6001L) != 0x0L) {
            this.firstSection.setVisibility(VisibilityUtils.toVisibility(storeStatusVisible));
        }
        // storeListVisible feeds three things at once: firstSection's listener and clickability,
        // and the statusIcon and titleText adapters.
        if ((mDirtyFlags & 0x6020L) != 0x0L) {
            ViewBindingAdapter.setOnClick(this.firstSection, this.callbackTwo, storeListVisible);
            VisibilityUtils.bindSelectedIcon(this.statusIcon, storeListVisible);
            VisibilityUtils.bindSelectedState(this.titleText, storeListVisible);
        }
        // The same SaturationState value, null when there is no view model, goes to every call in
        // this block.
        if ((mDirtyFlags & 0x6100L) != 0x0L) {
            StoreStatusBindings.setSaturationBackground(this.thirdSection, currentSaturation);
            StoreStatusBindings.setEnabledForSaturation(this.thirdSection, currentSaturation);
            StoreStatusBindings.setSaturationTextColor(this.rtCodeText, currentSaturation);
            StoreStatusBindings.setSaturationText(this.rtCodeText, currentSaturation);
            StoreStatusBindings.setSaturationTextColor(this.secondLabel, currentSaturation);
        }
        if ((mDirtyFlags & 0x6002L) != 0x0L) {
            StoreStatusBindings.setStoreStatusIcon(this.toolbarIcon, storeStatusCounts);
            StoreStatusBindings.setStoreStatusText(this.filtersText, storeStatusCounts);
        }
        // storeCountText gets its text from bit 0x400 and its visibility from bit 0x80, so each
        // part updates without the other.
        if ((mDirtyFlags & 0x6400L) != 0x0L) {
            TextViewBindingAdapter.setText(this.storeCountText, unreadCount);
        }
        if ((mDirtyFlags & 0x6080L) != 0x0L) {
            this.storeCountText.setVisibility(VisibilityUtils.toVisibility(hasNotifications));
        }
        // Both check-in adapters receive checkinVisible along with their own text.
        if ((mDirtyFlags & 0x6014L) != 0x0L) {
            StoreStatusBindings.setCheckingDateText(this.firstText, checkinVisible, expirationText);
        }
        if ((mDirtyFlags & 0x6018L) != 0x0L) {
            StoreStatusBindings.setCheckingCodeText(this.secondText, checkinVisible, checkinCode);
        }
        // secondLabel takes its visibility from 0x40, its text from 0x200 and its colour from
        // 0x100, so three separate bits each touch only their own part.
        if ((mDirtyFlags & 0x6040L) != 0x0L) {
            this.secondLabel.setVisibility(VisibilityUtils.toVisibility(saturationActionVisible));
        }
        if ((mDirtyFlags & 0x6200L) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondLabel, clockText);
        }
    }
    
    static {
        // Slots 15 to 17 are found by resource id and passed to the superclass as the Toolbar and
        // two of its layout views.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 15);
        NotificationStatusBinding.sViewsWithIds.put(R.id.textView_filters, 16);
        NotificationStatusBinding.sViewsWithIds.put(R.id.layout_rt_code, 17);
    }
}
