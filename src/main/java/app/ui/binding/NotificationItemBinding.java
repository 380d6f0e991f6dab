/*
 * Binds a store-alert item layout to a StoreAlertViewModel. Most view references come from
 * OrderSummaryBinding3; this class adds the root ConstraintLayout and a ProgressBar. Each observed
 * value (a loading ObservableBoolean and five LiveData) owns one bit of dirtyFlags. A change
 * callback sets its bit and a rebind is requested; executeBindings then reads and re-registers
 * only the flagged values and writes them to the views. Setting a view model marks every value
 * dirty, and clicks on the two layouts come back through onClick to whatever model is current at
 * click time.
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

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState;

import callback.ClickHandler;
import notifications.StoreAlertViewModel;
import app.storestatus.StoreStatusBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NotificationItemBinding extends OrderSummaryBinding3 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;
    private final ProgressBar progressBar;
    private final android.view.View.OnClickListener primaryClickListener;
    private final android.view.View.OnClickListener secondaryClickListener;
    /**
     * Bit meanings: 1 loading, 2 first message, 4 status, 8 second message, 16 button text, 32 CTA
     * type, 64 view model, 128 everything. The -1 start value is replaced by 128 when the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 11 views into an array whose indices the private constructor
        // unpacks. Index 10 is found through viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    /**
     * Every onChange helper marks only its own bit and returns true so that a rebind is scheduled.
     * A fieldId other than 0, the whole-value change, is ignored and returns false. This helper
     * observes the CTA-type LiveData in slot 5 and sets bit 32.
     */
    private boolean onChangeCtaType(MutableLiveData<CtaType> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }

            return true;
        }
    }

    /**
     * Observes slot 0, the loading ObservableBoolean, and sets bit 1. That bit drives the progress
     * bar and price text visibility.
     */
    private boolean onChangeLoadingState(ObservableBoolean self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }

            return true;
        }
    }

    /**
     * Observes slot 1, which executeBindings fills from getFirstMessage, and sets bit 2.
     */
    private boolean onChangeTitle(MutableLiveData<String> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }

            return true;
        }
    }

    /**
     * Observes slot 2 (getStatus) and sets bit 4.
     */
    private boolean onChangeStoreState(MutableLiveData<StoreState> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }

            return true;
        }
    }

    /**
     * Observes slot 3, filled from getSecondMessage, and sets bit 8.
     */
    private boolean onChangeDescription(MutableLiveData<String> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }

            return true;
        }
    }

    /**
     * Observes slot 4 (getButtonText) and sets bit 16.
     */
    private boolean onChangeButtonText(MutableLiveData<String> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }

            return true;
        }
    }

    /**
     * Returns true while any bit is set. This includes right after construction, because
     * invalidateAll leaves bit 128.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Bit 128 lies inside every mask tested in executeBindings, so the next pass re-reads every
     * value. It is also the only bit that attaches the click listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 128;
        }

        this.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration or updateLiveDataRegistration
     * in executeBindings. Slot 0 holds the ObservableBoolean and slots 1 to 5 hold LiveData, which
     * is why the casts differ. An unknown slot returns false and triggers nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeTitle((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeStoreState((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeDescription((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeButtonText((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeCtaType((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only variable id 22, the view model, is accepted; any other id returns false to show it was
     * not consumed. A value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (22 == variableId) {
            this.setViewModel((StoreAlertViewModel) variable);
        } else {
            return false;
        }


        return true;
    }

    /**
     * The model is read at click time, so the listeners need no rebinding when the model is
     * swapped, and a click with no model does nothing. Source 1 is the handler on bottomLayout and
     * calls onCtaClick; source 2 is on topLayout and calls reportStateChange.
     */
    public final void onClick(int sourceId, View callbackArg0) {
        boolean hasViewModel = false;
        StoreAlertViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.onCtaClick();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                hasViewModel = viewModel != null;
                if (hasViewModel) {
                    viewModel.reportStateChange();
                }
        }
    }

    /**
     * Bit 64 is part of every value mask, so a new model causes all six values to be re-read and
     * their observation moved to the new model. notifyPropertyChanged(22) informs this binding's
     * property observers before the rebind is requested.
     */
    public void setViewModel(StoreAlertViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    protected void executeBindings() {
        long flags;
        StoreAlertViewModel viewModel;
        int progressVisibility = 0;
        int detailsVisibility = 0;
        ObservableBoolean isLoading = null;
        String title = null;
        StoreState status = null;
        String notes = null;
        String buttonText = null;
        CtaType ctaType = null;

        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        viewModel = this.viewModel;

        // 255 covers all eight source bits. Each inner mask is one source bit plus 64 and 128. For
        // example, a first-message change gives flags 2, which passes 194 but fails 193, 196, 200,
        // 208 and 224, so only noteText is written.
        if ((flags & 255L) != 0) {
            if ((flags & 193L) != 0) {
                if (viewModel != null) {
                    isLoading = viewModel.getLoading();
                } else {
                    isLoading = null;
                }

                // Registering slot 0 moves observation to the current model's ObservableBoolean.
                // With no model, null is passed and any previous observation is dropped.
                updateRegistration(0, isLoading);
                boolean isLoadingValue = false;
                if (isLoading != null) {
                    isLoadingValue = isLoading.get();
                }
                if ((flags & 193L) != 0) {
                    if (isLoadingValue) {
                        flags = flags | 512L | 2048L;
                    } else {
                        flags = flags | 256L | 1024L;
                    }
                }

                // These are Android visibility constants. While loading, the price text is
                // INVISIBLE (4, keeping its space) and the progress bar is VISIBLE (0). Otherwise
                // the text is VISIBLE and the bar is GONE (8).
                detailsVisibility = isLoadingValue ? 4 : 0;
                progressVisibility = isLoadingValue ? 0 : 8;
            }
            if ((flags & 194L) != 0) {
                LiveData variable;

                if (viewModel != null) {
                    variable = viewModel.getFirstMessage();
                } else {
                    variable = null;
                }

                // Slots 1 to 5 follow the same pattern: register the current LiveData, or null,
                // and read its value. The value stays null when there is no model or no value yet.
                updateLiveDataRegistration(1, variable);
                if (variable != null) {
                    title = (String) variable.getValue();
                } else {
                    title = null;
                }

            }
            if ((flags & 196L) != 0) {
                LiveData variable;


                if (viewModel != null) {
                    variable = viewModel.getStatus();
                } else {
                    variable = null;
                }

                updateLiveDataRegistration(2, variable);
                if (variable != null) {
                    status = (StoreState) variable.getValue();
                } else {
                    status = null;
                }
            }
            if ((flags & 200L) != 0) {
                LiveData variable;

                if (viewModel != null) {
                    variable = viewModel.getSecondMessage();
                } else {
                    variable = null;
                }

                updateLiveDataRegistration(3, variable);
                if (variable != null) {
                    notes = (String) variable.getValue();
                } else {
                    notes = null;
                }
            }
            if ((flags & 208L) != 0) {
                LiveData variable;

                if (viewModel != null) {
                    variable = viewModel.getButtonText();
                } else {
                    variable = null;
                }

                updateLiveDataRegistration(4, variable);
                if (variable != null) {
                    buttonText = (String) variable.getValue();
                } else {
                    buttonText = null;
                }

            }
            if ((flags & 224L) != 0) {
                LiveData variable;

                if (viewModel != null) {
                    variable = viewModel.getCtaType();
                } else {
                    variable = null;
                }

                updateLiveDataRegistration(5, variable);
                if (variable != null) {
                    ctaType = (CtaType) variable.getValue();
                } else {
                    ctaType = null;
                }

            }

        }


        if ((flags & 193L) != 0) {
            this.progressBar.setVisibility(progressVisibility);
            this.priceText.setVisibility(detailsVisibility);
        }
        if ((flags & 196L) != 0) {
            // The status value, which may be null, feeds four adapters across topLayout,
            // subtitleText and totalText.
            StoreStatusBindings.setStoreBackground(this.topLayout, status);
            StoreStatusBindings.setStateActionText(this.subtitleText, status);
            StoreStatusBindings.setStateTextStyle(this.totalText, status);
            StoreStatusBindings.setStateText(this.totalText, status, null);
        }
        if ((flags & 128L) != 0) {
            // The listeners are fixed objects that look up the model themselves, so they are
            // attached only on a full invalidation and never reattached on model changes.
            this.topLayout.setOnClickListener(primaryClickListener);
            this.bottomLayout.setOnClickListener(secondaryClickListener);
        }
        if ((flags & 208L) != 0) {
            // The pairings follow the code rather than the view names: button text to titleText,
            // CTA type to priceText, second message to quantityText, first message to noteText.
            TextViewBindingAdapter.setText(this.titleText, buttonText);
        }
        if ((flags & 224L) != 0) {
            StoreStatusBindings.setCtaText(this.priceText, ctaType);
        }
        if ((flags & 200L) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, notes);
        }
        if ((flags & 194L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, title);
        }
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to OrderSummaryBinding3 by bindings index, not in index order. The 6 is
        // the number of observable slots (0 to 5) that onFieldChange handles. Index 0 (root) and
        // index 6 (progress bar) are kept in this class.
        super(bindingComponent, root, 6, (RelativeLayout) bindings[8], (RelativeLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[4], (View) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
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
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values that onClick switches on. The handler with id 1
        // ends up on bottomLayout and the one with id 2 on topLayout.
        this.secondaryClickListener = new ClickHandler(this, 1);
        this.primaryClickListener = new ClickHandler(this, 2);
        // Marks everything dirty so the first pass binds all values and attaches the listeners.
        invalidateAll();
    }

    static {
        viewsWithIds = new SparseIntArray();
        // The divider has an id but no binding tag, so it is mapped to index 10 by id.
        viewsWithIds.put(R.id.view_divider, 10);
    }
}
