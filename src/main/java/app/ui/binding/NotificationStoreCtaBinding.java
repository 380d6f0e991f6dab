/*
 * Binds a store-status notification card to a StoreSummaryViewModel. Six observable sources, five
 * LiveData values and one ObservableBoolean progress flag, each own a dirty bit from 0x1 to 0x20;
 * the view-model slot owns 0x40 and a full refresh owns 0x80. Change callbacks only set bits
 * through onFieldChange. Later, executeBindings snapshots the bits, re-reads and re-registers just
 * the sources those bits name, and pushes values to the views through TextViewBindingAdapter and
 * StoreStatusBindings. Clicks on the action button and two layout rows reach onCtaClicked or
 * openStoreDetails through onClick by source id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.storestatus.StoreStatusBindings;
import app.storestatus.StoreSummaryViewModel;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState;

public class NotificationStoreCtaBinding extends RelativeBaseBinding implements ClickHandler.ClickListener {

    // view attributes
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    // generated view bindings
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    // views
    private final ConstraintLayout constraintRoot;
    private final TextView actionButton;
    private final ProgressBar progressBar;

    // dirty flags
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // view_divider is the only view in this id map, in slot 11; slots 0 to 10 are not in the
        // map.
        sViewsWithIds.put(R.id.view_divider, 11);
    }

    public NotificationStoreCtaBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indexes 0 to 11, matching the highest index read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NotificationStoreCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 equals the number of observed sources, local ids 0 to 5 in onFieldChange and in
        // the registration calls of executeBindings.
        super(bindingComponent, root, 6, (RelativeLayout) bindings[7], (RelativeLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (View) bindings[11]);
        // All bits stay set only until invalidateAll replaces the value with 0x80 at the end of
        // this constructor.
        this.dirtyFlags = -1L;
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.actionButton = (TextView) bindings[10];
        this.actionButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.layoutTop.setTag(null);
        this.layoutBottom.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 3);
        this.secondClickListener = new ClickHandler(this, 1);
        this.thirdClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
        // 128 is bit 0x80, which every mask in executeBindings contains and which is the only bit
        // that attaches click listeners, so this redoes all view work.
        this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids come from the updateLiveDataRegistration and updateRegistration calls;
        // returning true makes the binding schedule a rebind, while false leaves it idle.
        switch (localFieldId) {
            case 0 :
                return onChangeStoreState((androidx.lifecycle.MutableLiveData<StoreState>) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeDescription((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCta((androidx.lifecycle.MutableLiveData<CtaType>) object, fieldId);
        }
        return false;
    }

    /**
     * Local id 0, the status LiveData, sets bit 0x1; only fieldId 0 counts, and any other id
     * returns false without marking anything.
     */
    private boolean onChangeStoreState(androidx.lifecycle.MutableLiveData<StoreState> objects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 holds getFirstMessageLiveData, whose value ends up in titleText, and owns bit
     * 0x2.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> objects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 holds getSecondMessageLiveData, shown in timeText, with bit 0x4.
     */
    private boolean onChangeDescription(androidx.lifecycle.MutableLiveData<String> objects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 holds getStoreNameLiveData, shown in detailText, with bit 0x8.
     */
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> objects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 is the getProgressState ObservableBoolean, with bit 0x10.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean objects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 holds getCtaTypeLiveData, with bit 0x20.
     */
    private boolean onChangeCta(androidx.lifecycle.MutableLiveData<CtaType> objects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StoreSummaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        switch (sourceId) {
            case 1: {
                StoreSummaryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openStoreDetails();
                }
                break;
            }
            case 2: {
                StoreSummaryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCtaClicked();
                }
                break;
            }
            case 3: {
                StoreSummaryViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCtaClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock the change handlers use, so a bit set during this
            // pass waits for the next rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        StoreSummaryViewModel viewModel = this.viewModel;
        // Each local reaches a view only under the same mask that computed it, so a default such
        // as 0 for a visibility is applied only when the read itself left it unchanged.
        int viewModelGetProgressStateProgressBarViewVISIBLEProgressBarViewGONE = 0;
        ObservableBoolean viewModelProgressState = null;
        LiveData<CtaType> viewModelGetCtaTypeLiveDataThisUiModelCtaTypeLiveData = null;
        boolean viewModelProgressStateGetCtaDvicesDataBindingUtilPojoViewModelProgressStateGet = false;
        int viewModelGetProgressStateValueViewVISIBLEValueViewGONE = 0;
        LiveData<String> viewModelGetFirstMessageLiveDataFirstMessageLiveData = null;
        LiveData<String> viewModelGetSecondMessageLiveDataThisModelSecondMessageLiveData = null;
        LiveData<StoreState> viewModelGetStoreStateLiveData = null;
        String viewModelGetStoreNameLiveDataModelStoreNameLiveData = null;
        CtaType viewModelGetCtaTypeLiveDataValue = null;
        LiveData<String> viewModelGetStoreNameLiveData = null;
        String viewModelGetSecondMessageLiveDataValue = null;
        String viewModelGetFirstMessageLiveDataValue = null;
        StoreState viewModelGetStoreStateLiveDataValue = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // Worked example: a store-state change sets 0x1, and 0x1 & 0xc1 is non-zero, so this
            // read and the view block guarded by 0xc1 run, while 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0
            // all miss and the other views stay untouched.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStoreStateLiveData()
                        viewModelGetStoreStateLiveData = viewModel.getStatusLiveData();
                    }
                    // With no view model the registration gets null, which drops any earlier
                    // observer on id 0, and the value passed on stays null.
                    updateLiveDataRegistration(0, viewModelGetStoreStateLiveData);


                    if (viewModelGetStoreStateLiveData != null) {
                        // read viewModel.getStoreStateLiveData().getValue()
                        viewModelGetStoreStateLiveDataValue = viewModelGetStoreStateLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFirstMessageLiveData()
                        viewModelGetFirstMessageLiveDataFirstMessageLiveData = viewModel.getFirstMessageLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelGetFirstMessageLiveDataFirstMessageLiveData);


                    if (viewModelGetFirstMessageLiveDataFirstMessageLiveData != null) {
                        // read viewModel.getFirstMessageLiveData().getValue()
                        viewModelGetFirstMessageLiveDataValue = viewModelGetFirstMessageLiveDataFirstMessageLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSecondMessageLiveData()
                        viewModelGetSecondMessageLiveDataThisModelSecondMessageLiveData = viewModel.getSecondMessageLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelGetSecondMessageLiveDataThisModelSecondMessageLiveData);


                    if (viewModelGetSecondMessageLiveDataThisModelSecondMessageLiveData != null) {
                        // read viewModel.getSecondMessageLiveData().getValue()
                        viewModelGetSecondMessageLiveDataValue = viewModelGetSecondMessageLiveDataThisModelSecondMessageLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getStoreNameLiveData()
                        viewModelGetStoreNameLiveData = viewModel.getStoreNameLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelGetStoreNameLiveData);


                    if (viewModelGetStoreNameLiveData != null) {
                        // read viewModel.getStoreNameLiveData().getValue()
                        viewModelGetStoreNameLiveDataModelStoreNameLiveData = viewModelGetStoreNameLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getProgressState()
                        viewModelProgressState = viewModel.getProgressState();
                    }
                    // The progress flag uses updateRegistration, the ObservableBoolean counterpart
                    // of the LiveData registration, still under local id 4.
                    updateRegistration(4, viewModelProgressState);


                    if (viewModelProgressState != null) {
                        // read viewModel.getProgressState().get()
                        viewModelProgressStateGetCtaDvicesDataBindingUtilPojoViewModelProgressStateGet = viewModelProgressState.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelProgressStateGetCtaDvicesDataBindingUtilPojoViewModelProgressStateGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.getProgressState().get() ? View.VISIBLE : View.GONE
                    viewModelGetProgressStateProgressBarViewVISIBLEProgressBarViewGONE = ((viewModelProgressStateGetCtaDvicesDataBindingUtilPojoViewModelProgressStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.getProgressState().get() ? View.INVISIBLE : View.VISIBLE
                    viewModelGetProgressStateValueViewVISIBLEValueViewGONE = ((viewModelProgressStateGetCtaDvicesDataBindingUtilPojoViewModelProgressStateGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCtaTypeLiveData()
                        viewModelGetCtaTypeLiveDataThisUiModelCtaTypeLiveData = viewModel.getCtaTypeLiveData();
                    }
                    // If no value has been posted yet, getValue returns null and setCtaText
                    // receives null.
                    updateLiveDataRegistration(5, viewModelGetCtaTypeLiveDataThisUiModelCtaTypeLiveData);


                    if (viewModelGetCtaTypeLiveDataThisUiModelCtaTypeLiveData != null) {
                        // read viewModel.getCtaTypeLiveData().getValue()
                        viewModelGetCtaTypeLiveDataValue = viewModelGetCtaTypeLiveDataThisUiModelCtaTypeLiveData.getValue();
                    }
            }
        }
        // Listeners are attached only under 0x80, so they are set once per full refresh; they read
        // the view model at click time and need no rebinding on setViewModel.
        if ((dirtyFlags & 0x80L) != 0) {

                // actionButton uses source id 3 and layoutTop uses id 2, both calling
                // onCtaClicked; layoutBottom uses id 1 for openStoreDetails.
                this.actionButton.setOnClickListener(firstClickListener);
                this.layoutTop.setOnClickListener(thirdClickListener);
                this.layoutBottom.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

                this.progressBar.setVisibility(viewModelGetProgressStateProgressBarViewVISIBLEProgressBarViewGONE);
                this.valueText.setVisibility(viewModelGetProgressStateValueViewVISIBLEValueViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                // All six StoreStatusBindings calls share one status value, which is null when
                // there is no view model or no value yet; messageText gets both a border and text
                // from it.
                StoreStatusBindings.setStoreBackground(this.layoutTop, viewModelGetStoreStateLiveDataValue);
                StoreStatusBindings.setVisibilityByState(this.layoutBottom, viewModelGetStoreStateLiveDataValue);
                StoreStatusBindings.setStateActionText(this.subtitleText, viewModelGetStoreStateLiveDataValue);
                StoreStatusBindings.setStateTextStyle(this.valueText, viewModelGetStoreStateLiveDataValue);
                StoreStatusBindings.setStateBorder(this.messageText, viewModelGetStoreStateLiveDataValue);
                StoreStatusBindings.setStateText(this.messageText, viewModelGetStoreStateLiveDataValue, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                // Each text block runs on its own source bit plus 0xc0, so a new first message
                // alone (bit 0x2) updates only titleText.
                TextViewBindingAdapter.setText(this.titleText, viewModelGetFirstMessageLiveDataValue);
        }
        // Three blocks write to valueText: visibility under 0xd0, style from the state under 0xc1,
        // then CTA text under 0xe0, so a change to the CTA type rewrites only its text.
        if ((dirtyFlags & 0xe0L) != 0) {

                StoreStatusBindings.setCtaText(this.valueText, viewModelGetCtaTypeLiveDataValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

                TextViewBindingAdapter.setText(this.detailText, viewModelGetStoreNameLiveDataModelStoreNameLiveData);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                TextViewBindingAdapter.setText(this.timeText, viewModelGetSecondMessageLiveDataValue);
        }
    }
}
