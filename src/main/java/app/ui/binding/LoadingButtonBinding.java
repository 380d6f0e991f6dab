/*
 * Binds an order-detail view model to a take-order button row. The container's background and
 * progress bar follow a loading flag, a frame shows only when the order can be accepted and its
 * status is handled, and a divider follows a section-visible flag. Observable changes and setter
 * calls set bits in dirtyFlags and request a rebind, and executeBindings later snapshots those
 * bits and touches only the views whose inputs changed. Bits 1, 2, 4 and 8 track the four
 * registered observables, 16 the section flag, 32 the view model and 64 a full rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.orders.detail.OrderDetailViewModel3;
import com.valvavan.restaurants.R;
import callback.ClickHandler;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
public class LoadingButtonBinding extends ExpandableSectionBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.view_divider, 6);
    }

    /**
     * Created once with id 1 and attached to the container only on a full rebind. Clicks arrive at
     * onClick below.
     */
    private final View.OnClickListener clickListener;

    private final ConstraintLayout rootLayout;
    private final View divider2;
    private final ProgressBar progressBar;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 64 so the first
     * pass binds everything.
     */
    private long dirtyFlags = -1L;

    public LoadingButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the divider, 2 the frame, 3 the count text, 4 the
        // container, 5 the progress bar and 6 the id-only divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoadingButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots registered in executeBindings. The nulls are
        // superclass slots this layout does not fill.
        super(bindingComponent, root, 4, (RelativeLayout) bindings[4], (FrameLayout) bindings[2], null, null, null, null, null, (TextView) bindings[3], null, null, (View) bindings[6]);
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.containerLayout.setTag(null);
        this.frameLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider2 = (View) bindings[1];
        this.divider2.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.textCount.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Slot 2 is registered to the status-handled observable, so a change marks bit 4 and re-runs
     * the frame visibility branch. Only whole-value notifications (fieldId 0) count.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 1 holds can-accept-order. Bit 2 re-reads both it and status-handled for the frame.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 3 holds the loading observable. Bit 8 refreshes the background and the progress bar.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 0 holds timeout-enabled. Bit 1 refreshes the container visibility.
     */
    private boolean onChangeViewModelPressed(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone enters every branch, since each update mask includes it. It is also the
            // only bit that attaches the click listener.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelPressed((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 1) {
            if (localFieldId == 2) {
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            }
            if (localFieldId != 3) {
                return false;
            }
            return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
        }
        return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 4 is the section flag and 22 is the view model. Any other id returns false
        // so the caller knows it was not consumed, and a value of the wrong type fails the cast.
        if (4 == variableId) {
            setSectionVisible((Boolean) variable);
        } else if (22 != variableId) {
            return false;
        } else {
            setViewModel((OrderDetailViewModel3) variable);
        }
        return true;
    }

    @Override // app.ui.binding.ExpandableSectionBinding
    public void setSectionVisible(Boolean sectionVisible) {
        this.isVisible = sectionVisible;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // Announces the change under id 4, the same id setVariable accepts for this flag.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // app.ui.binding.ExpandableSectionBinding
    public void setViewModel(OrderDetailViewModel3 viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override // callback.ClickHandler.ClickListener
    public final void onClick(int i, View view) {
        // The click id is not consulted. With no view model set, the tap is dropped.
        OrderDetailViewModel3 viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            viewModel2.onTakeOrder();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags2;
        // Takes and clears the bits under the lock. Changes that arrive during this pass set fresh
        // bits and schedule another pass rather than being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean sectionVisible2 = this.isVisible;
        OrderDetailViewModel3 viewModel2 = this.viewModel;
        // Mask 80 is bits 64 and 16. A null section flag unboxes to false, so the divider becomes
        // GONE (8), while true gives VISIBLE (0).
        long sectionFlags = dirtyFlags2 & 80;
        int dividerVisibility;
        if (sectionFlags != 0) {
            boolean sectionVisibleValue = safeUnbox(sectionVisible2);
            if (sectionFlags != 0) {
                // Bits 128 and above only record which branch was taken. Of these, only 4096 is
                // read later.
                dirtyFlags2 |= sectionVisibleValue ? 1024 : 512;
            }
            dividerVisibility = sectionVisibleValue ? 0 : 8;
        } else {
            dividerVisibility = 0;
        }
        ClickAction saveAction;
        int rootVisibility;
        boolean canAcceptOrderGet;
        boolean loadingGet;
        Drawable background;
        // Mask 111 covers the view model, its four observables and a full rebind. Every later view
        // mask is a subset of it, so when it is clear no view is written.
        if ((dirtyFlags2 & 111) != 0) {
            // The save action is not observable, so it is re-read only when the view model changes
            // or on a full rebind.
            saveAction = (dirtyFlags2 & 96) != 0 && viewModel2 != null ? viewModel2.getSaveAction() : null;
            long timeOutFlags = dirtyFlags2 & 97;
            if (timeOutFlags != 0) {
                ObservableBoolean timeOutEnabled = viewModel2 != null ? viewModel2.getTimeOutEnabled() : null;
                // Registering slot 0 here is what lets later changes to this observable reach
                // onFieldChange.
                updateRegistration(0, timeOutEnabled);
                boolean timeOutEnabledGet;
                if (timeOutEnabled != null) {
                    timeOutEnabledGet = timeOutEnabled.get();
                } else {
                    timeOutEnabledGet = false;
                }
                if (timeOutFlags != 0) {
                    dirtyFlags2 |= timeOutEnabledGet ? 16384 : 8192;
                }
                // Timeout enabled gives the container VISIBLE (0), otherwise GONE (8). A null
                // observable counts as false.
                rootVisibility = timeOutEnabledGet ? 0 : 8;
            } else {
                rootVisibility = 0;
            }
            long canAcceptFlags = dirtyFlags2 & 102;
            if (canAcceptFlags != 0) {
                // The result gates the status read below through bit 4096.
                ObservableBoolean canAcceptOrder = viewModel2 != null ? viewModel2.getCanAcceptOrder() : null;
                updateRegistration(1, canAcceptOrder);
                if (canAcceptOrder != null) {
                    canAcceptOrderGet = canAcceptOrder.get();
                } else {
                    canAcceptOrderGet = false;
                }
                if (canAcceptFlags != 0) {
                    dirtyFlags2 |= canAcceptOrderGet ? 4096 : 2048;
                }
            } else {
                canAcceptOrderGet = false;
            }
            long loadingFlags = dirtyFlags2 & 104;
            if (loadingFlags != 0) {
                ObservableBoolean loading = viewModel2 != null ? viewModel2.getLoading() : null;
                updateRegistration(3, loading);
                if (loading != null) {
                    loadingGet = loading.get();
                } else {
                    loadingGet = false;
                }
                if (loadingFlags != 0) {
                    dirtyFlags2 |= loadingGet ? 256 : 128;
                }
                // Example: loading true picks bg_loader_button and passes true to visibleOrGone
                // for the progress bar, while false picks bg_enabled_button.
                background = AppCompatResources.getDrawable(this.containerLayout.getContext(), loadingGet ? R.drawable.bg_loader_button : R.drawable.bg_enabled_button);
            } else {
                background = null;
                loadingGet = false;
            }
        } else {
            background = null;
            saveAction = null;
            canAcceptOrderGet = false;
            rootVisibility = 0;
            loadingGet = false;
        }
        boolean statusHandledGet;
        // Status-handled is read and registered in slot 2 only when can-accept-order was true in
        // this pass. Otherwise it stays false.
        if ((dirtyFlags2 & 4096) != 0) {
            ObservableBoolean statusHandled = viewModel2 != null ? viewModel2.getStatusHandled() : null;
            updateRegistration(2, statusHandled);
            if (statusHandled != null) {
                statusHandledGet = statusHandled.get();
            } else {
                statusHandledGet = false;
            }
        } else {
            statusHandledGet = false;
        }
        long contentFlags = dirtyFlags2 & 102;
        int contentVisibility;
        if (contentFlags != 0) {
            // The frame needs both flags. Can-accept true with handled true gives VISIBLE (0),
            // can-accept true with handled false gives GONE (8), and can-accept false forces GONE
            // whatever handled holds.
            if (!canAcceptOrderGet) {
                statusHandledGet = false;
            }
            if (contentFlags != 0) {
                dirtyFlags2 |= statusHandledGet ? 65536 : 32768;
            }
            contentVisibility = statusHandledGet ? 0 : 8;
        } else {
            contentVisibility = 0;
        }
        // Views are written only after all values are computed, each under the same mask that
        // produced its value.
        if ((dirtyFlags2 & 104) != 0) {
            ViewBindingAdapter.setBackground(this.containerLayout, background);
            this.progressBar.setVisibility(VisibilityUtils.visibleOrGone(loadingGet));
        }
        // The listener reads the current view model at click time, so swapping models needs no
        // re-attachment.
        if ((dirtyFlags2 & 64) != 0) {
            this.containerLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags2 & 97) != 0) {
            this.containerLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags2 & 102) != 0) {
            this.frameLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags2 & 80) != 0) {
            this.divider2.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags2 & 96) != 0) {
            // The count text gets a listener built from the save action, and it is replaced
            // whenever the view model changes.
            this.textCount.setOnClickListener(RecyclerViewBindings.createClickListener(saveAction));
        }
    }
}
