/*
 * Binds a notification card layout to a StoreAlertViewModel through Android data binding, and
 * records what needs redrawing as bits in dirtyFlags. onFieldChange maps each of six registered
 * observables to one bit, and setViewModel and invalidateAll set their own bits and request a
 * rebind. executeBindings takes and clears the flags under the object lock, re-reads only the view
 * model values whose bits are set, re-registers what it read, and writes the results to the views.
 * Clicks on the two clickable layouts return through onClick with a source id and are forwarded to
 * the view model.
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
import androidx.lifecycle.MutableLiveData;

import callback.ClickHandler;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState;
import notifications.StoreAlertViewModel;
import app.storestatus.StoreStatusBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationCardBindingImpl extends OrderSummaryBinding3 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;

    /**
     * Gives the divider, which has an id but no binding expression, a fixed slot so that
     * mapBindings places it at bindings[10] for the superclass.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.view_divider, 10);
    }

    /**
     * Root view from bindings[0]; it is only read here to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Shown while the view model's loading flag is true and set to GONE otherwise.
     */
    private final ProgressBar progressBar;

    // Click listeners
    private final View.OnClickListener ctaClickListener;
    /**
     * Both listeners call back into onClick, with source id 1 for close and 2 for the CTA. They
     * are created once and attached to topLayout and bottomLayout only on a full invalidation.
     */
    private final View.OnClickListener closeClickListener;
    // Property holders
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills an 11-slot array of views, which the private
     * constructor then casts and distributes.
     */
    public NotificationCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includeLayouts, viewIdToIndex));
    }
    private NotificationCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices fix which view each inherited field refers to. The 6 is the number of
        // observable slots that onFieldChange and the registration calls in executeBindings use.
        super(bindingComponent, root, 6, (RelativeLayout) bindings[8], (RelativeLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (View) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags left on the views for mapBindings gives them back a null tag.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.quantityText.setTag(null);
        this.totalText.setTag(null);
        this.noteText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        this.ctaClickListener = new ClickHandler(this, 2);
        // The ids given to ClickHandler must match the cases in onClick.
        this.closeClickListener = new ClickHandler(this, 1);
        // invalidate bindings
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x80 alone. Every mask tested in executeBindings includes 0x80, so
     * one full pass refreshes every view and also attaches the click listeners, which only bit
     * 0x80 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including after construction until the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * localFieldId is the slot number passed to updateRegistration or updateLiveDataRegistration
     * in executeBindings, so these cases must stay in step with those calls: 0 loading, 1 second
     * message, 2 status, 3 store name, 4 first message, 5 CTA type. Returning true asks for a
     * rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeStoreState((MutableLiveData<StoreState>) object, fieldId);
            case 3:
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeButtonText((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeCtaType((MutableLiveData<CtaType>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIsLoading(ObservableBoolean ObservableBoolean, int fieldId) {
        // Only fieldId 0 marks the flag; any other field id is ignored and returns false. The
        // handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCtaType(MutableLiveData<CtaType> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the getSecondMessage LiveData, so bit 0x2 drives noteText.
     */
    private boolean onChangeTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreState(MutableLiveData<StoreState> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the getStoreName LiveData, so bit 0x8 drives quantityText.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the getFirstMessage LiveData, so bit 0x10 drives titleText.
     */
    private boolean onChangeButtonText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is in every mask read by executeBindings, so swapping the view model re-reads all
     * six values and moves each registration to the new model's observables. 22 is the id that
     * setVariable accepts for this variable.
     */
    public void setViewModel(StoreAlertViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Generic setter. Any id other than 22 returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a change that arrives while views
        // are being written sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        StoreState storeState1 = null;
        CtaType ctaType1 = null;
        boolean isLoading1 = false;
        int progressBarVisibility = 0;
        int priceTextVisibility = 0;
        String titleText1 = null;
        String quantityText1 = null;
        String noteText1 = null;
        // variable initializations
        StoreAlertViewModel viewModel = this.viewModel;

        // Each block below tests its own bit together with 0x40 and 0x80. For example, a loading
        // change alone gives flags 0x1, and 0x1 & 0xc1 is nonzero while every other mask gives
        // zero, so only progressBar and priceText are touched.
        if ((dirtyFlags & 0xffL) != 0) {

                // loading state: progress bar shown, price text hidden while loading
                if ((dirtyFlags & 0xc1L) != 0) {
                    // With no view model the observable is null, isLoading1 falls back to false,
                    // and passing null to updateRegistration drops the listener held in slot 0.
                    ObservableBoolean viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                    updateRegistration(0, viewModelLoading);
                    isLoading1 = viewModelLoading != null ? viewModelLoading.get() : false;

                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (isLoading1) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // INVISIBLE keeps priceText's space in the layout while loading. The progress
                    // bar uses GONE when idle, so it takes no space.
                    priceTextVisibility = isLoading1 ? View.INVISIBLE : View.VISIBLE;
                    progressBarVisibility = isLoading1 ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    // Each LiveData block fetches from the view model, re-registers its slot, and
                    // reads getValue, which is null until the LiveData has a value.
                    LiveData viewModelSecondMessage = viewModel != null ? viewModel.getSecondMessage() : null;
                    updateLiveDataRegistration(1, viewModelSecondMessage);

                    noteText1 = viewModelSecondMessage != null ? (String) viewModelSecondMessage.getValue() : null;
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData viewModelStatus = viewModel != null ? viewModel.getStatus() : null;
                    updateLiveDataRegistration(2, viewModelStatus);

                    storeState1 = viewModelStatus != null ? (StoreState) viewModelStatus.getValue() : null;
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData viewModelStoreName = viewModel != null ? viewModel.getStoreName() : null;
                    updateLiveDataRegistration(3, viewModelStoreName);

                    quantityText1 = viewModelStoreName != null ? (String) viewModelStoreName.getValue() : null;
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData viewModelFirstMessage = viewModel != null ? viewModel.getFirstMessage() : null;
                    updateLiveDataRegistration(4, viewModelFirstMessage);

                    titleText1 = viewModelFirstMessage != null ? (String) viewModelFirstMessage.getValue() : null;
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData viewModelCtaType = viewModel != null ? viewModel.getCtaType() : null;
                    updateLiveDataRegistration(5, viewModelCtaType);

                    ctaType1 = viewModelCtaType != null ? (CtaType) viewModelCtaType.getValue() : null;
                }
        }

        // View writes come after all reads and reuse the same masks, so a view is written only
        // when its source was re-read in this pass.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.priceText.setVisibility(priceTextVisibility);
        }
        // The status feeds four adapters: topLayout visibility, subtitleText action text, and both
        // border and text of totalText. A null state is passed to each of them as is.
        if ((dirtyFlags & 0xc4L) != 0) {
            StoreStatusBindings.setVisibilityByState(this.topLayout, storeState1);
            StoreStatusBindings.setStateActionText(this.subtitleText, storeState1);
            StoreStatusBindings.setStateBorder(this.totalText, storeState1);
            StoreStatusBindings.setStateText(this.totalText, storeState1, null);
        }
        // The listeners do not depend on view model data, so only a full invalidation attaches
        // them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.topLayout.setOnClickListener(this.closeClickListener);
            this.bottomLayout.setOnClickListener(this.ctaClickListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleText1);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // priceText carries the CTA text here, while its visibility follows the loading flag
            // above.
            StoreStatusBindings.setCtaText(this.priceText, ctaType1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, quantityText1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, noteText1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // sourceId 2 is bottomLayout's CTA listener and calls onCtaClick; sourceId 1 is
        // topLayout's listener and calls reportStateChange. The view model is read at click time,
        // so a click before setViewModel, or after it is set to null, does nothing.
        boolean viewModelIsNotNull2 = false;
        StoreAlertViewModel viewModel;
        switch(sourceId) {
            case 2: {
                viewModel = this.viewModel;

                viewModelIsNotNull2 = viewModel != null;
                if (viewModelIsNotNull2) {
                    viewModel.onCtaClick();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;

                viewModelIsNotNull2 = viewModel != null;
                if (viewModelIsNotNull2) {
                    viewModel.reportStateChange();
                }
                break;
            }
        }
    }
}
