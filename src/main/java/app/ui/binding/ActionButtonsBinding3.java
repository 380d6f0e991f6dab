/*
 * Binds the order-detail action buttons, divider and progress bar to a view model and a selected
 * flag through Android data binding. Observable changes reach onFieldChange, which turns each
 * local field id into one bit of mDirtyFlags. setSelected, setViewModel and invalidateAll add
 * their own bits and request a rebind. executeBindings then takes and clears those bits under the
 * object lock, re-reads and re-registers only the observables whose bits are set, and writes
 * visibility, backgrounds, listeners and state to the views whose masks match. Main and secondary
 * button clicks come back through ClickHandler ids 1 and 2 and go on to the view model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.data.model.RecyclerViewBindings;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import app.ui.binding2.OrderDetailBindings;
import orders.model.PartnerOrderState;
import app.orders.detail.OrderDetailViewModel3;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
import app.ui.bindings.LoaderUtils;
import actions.ClickAction;
import storestatus.binding.BindingAdapters;
/**
 * Fills the view fields it inherits from DetailBinding2 and serves as the
 * ClickHandler.ClickListener for its own two handlers, so a single onClick tells the buttons apart
 * by forwarding id.
 */
public class ActionButtonsBinding3 extends DetailBinding2 implements ClickHandler.ClickListener {

    /**
     * There are no included layouts, so mapBindings gets null and finds views only by tag and by
     * the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the divider's layout id to slot 13 of the array filled by mapBindings; the constructor
     * passes that slot to the superclass as its last view. It is filled once in the static
     * initializer.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout constraintRoot;
    private final View dividerView;
    private final ProgressBar progressBar;

    /**
     * Forwards to onClick with id 1, which calls the view model's main-button handler; it is
     * always assigned in the constructor.
     */
    @Nullable
    private final View.OnClickListener firstClickListener;

    /**
     * Pending-update bits. The value 1<<n marks local observable n (0 to 15, matching
     * onFieldChange), 0x10000 marks selected, 0x20000 the view model and 0x40000 a full rebind. It
     * is read and written only under synchronized(this), and executeBindings resets it to zero
     * before binding, so changes made during binding mark new work.
     */
    private long mDirtyFlags;
    /**
     * Forwards to onClick with id 2, for the secondary button.
     */
    private final View.OnClickListener secondClickListener;

    /**
     * Public entry point: mapBindings scans root into a 14-slot array (indices 0 to 13, each one
     * read by the private constructor), using the static id table.
     */
    public ActionButtonsBinding3(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding3(final DataBindingComponent bindingComponent, final View root, @Nullable final Object[] bindings) {
        // The superclass gets 16 local field slots, one per observable case in onFieldChange, plus
        // the inherited button views from their array slots; the divider found by id goes last,
        // from slot 13.
        super(bindingComponent, root, 16, (RelativeLayout) bindings[6], (FrameLayout) bindings[8], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[12], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[5], (View) bindings[13]);
        // Marks every bit pending until invalidateAll, the last step here, replaces the value with
        // the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Each bound view's tag is cleared once mapBindings has used it to place the view in the
        // array.
        this.mainButton.setTag(null);
        this.acceptContainer.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.secondaryButton.setTag(null);
        this.deletedItemsButton.setTag(null);
        this.editButton.setTag(null);
        this.readyButton.setTag(null);
        this.discardButton.setTag(null);
        this.saveButton.setTag(null);
        this.readyButtonSecondary.setTag(null);
        this.editButtonSecondary.setTag(null);
        // Links root back to this binding so the binding can be looked up from the view.
        this.setRootTag(root);
        // Both handlers capture this binding, and the ids are what onClick switches on.
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        // Schedules the first executeBindings, which sets all values and the two fixed click
        // listeners.
        this.invalidateAll();
    }

    /**
     * Each onChange method below keeps one rule. Only field id 0, sent when the whole observable
     * changes, marks the observable's bit and returns true; any other id returns false and leaves
     * the flags alone. Here local field 10 sets 1024 (1<<10).
     */
    private boolean onChangeEtaAlerted(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        return true;
    }

    private boolean onChangeInStore(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        return true;
    }

    private boolean onChangeButtonState(final ObservableField<String> observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        return true;
    }

    private boolean onChangeCanAcceptOrder(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        return true;
    }

    private boolean onChangeHasDeletedItems(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeProcessing(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        return true;
    }

    private boolean onChangeShowWarning(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        return true;
    }

    private boolean onChangeHasDeliveryBoy(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Slot 0 owns the lowest bit, 1. Renumbering a slot means changing its bit, its onFieldChange
     * case and its updateRegistration slot together.
     */
    private boolean onChangeReadyAndPacked(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangePartnerStatus(final ObservableField<PartnerOrderState> observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        return true;
    }

    private boolean onChangeLoading(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        return true;
    }

    private boolean onChangeCanEdit(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeCanReject(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        return true;
    }

    private boolean onChangeCooking(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeDeliveryMethod(final ObservableField<String> observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        return true;
    }

    private boolean onChangeTimeOutEnabled(final ObservableBoolean observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * True while any bit is set, including the full-rebind bit left by the constructor until the
     * first binding pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs: 0x40000 lies inside every mask executeBindings tests, so each block
     * runs and the bits it replaces are not needed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40000L;
        }

        this.requestRebind();
    }

    /**
     * Routes a change from slot localFieldId to its handler, using the slot numbers passed to
     * updateRegistration in executeBindings. Each cast expects the same slot to always hold the
     * same observable type, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeReadyAndPacked((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeHasDeletedItems((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeCooking((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeHasDeliveryBoy((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeTimeOutEnabled((ObservableBoolean) object, fieldId);
            case 5:
                return this.onChangeCanEdit((ObservableBoolean) object, fieldId);
            case 6:
                return this.onChangeLoading((ObservableBoolean) object, fieldId);
            case 7:
                return this.onChangeShowWarning((ObservableBoolean) object, fieldId);
            case 8:
                return this.onChangeDeliveryMethod((ObservableField<String>) object, fieldId);
            case 9:
                return this.onChangePartnerStatus((ObservableField<PartnerOrderState>) object, fieldId);
            case 10:
                return this.onChangeEtaAlerted((ObservableBoolean) object, fieldId);
            case 11:
                return this.onChangeInStore((ObservableBoolean) object, fieldId);
            case 12:
                return this.onChangeButtonState((ObservableField<String>) object, fieldId);
            case 13:
                return this.onChangeCanAcceptOrder((ObservableBoolean) object, fieldId);
            case 14:
                return this.onChangeCanReject((ObservableBoolean) object, fieldId);
            case 15:
                return this.onChangeProcessing((ObservableBoolean) object, fieldId);
        }

        return false;
    }

    /**
     * Property 4 sets selected and 22 sets the view model, the same ids their setters pass to
     * notifyPropertyChanged. Any other id returns false, which signals that the variable does not
     * belong to this binding.
     */
    @Override
    public boolean setVariable(final int property, final Object value) {
        if (4 != property) {
            if (22 != property) {
                return false;
            } else {
                this.setViewModel((OrderDetailViewModel3) value);
            }
        } else {
            this.setSelected((Boolean) value);
        }

        return true;
    }

    /**
     * Stores the value before marking 0x10000 so the next executeBindings reads the new value; a
     * null value is bound as false.
     */
    @Override
    public void setSelected(@Nullable final Boolean value) {
        this.selected = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Marks 0x20000, which is in every view-model mask, so all observables are fetched from the
     * new model and re-registered. A null model unregisters them all and binds default values.
     */
    @Override
    public void setViewModel(@Nullable final OrderDetailViewModel3 value) {
        this.viewModel = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Id 1 calls onMainButtonClicked and id 2 calls onSecondaryButtonClicked on the view model
     * current at click time. With no view model, or with any other id, the click does nothing.
     */
    @Override
    public final void onClick(int forwardingId, View view) {
        boolean hasViewModel = false;
        if (forwardingId != 1) {
            if (forwardingId == 2) {
                OrderDetailViewModel3 viewModel = this.viewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.onSecondaryButtonClicked();
                }
            }
        } else {
            OrderDetailViewModel3 viewModel = this.viewModel;
            if (viewModel != null) {
                hasViewModel = true;
            }

            if (hasViewModel) {
                viewModel.onMainButtonClicked();
            }
        }
    }

    /**
     * Each pass has three steps: take and clear the dirty bits, read values for the masks that
     * match, then apply them to views. Masks join a source bit with 0x20000 and 0x40000, so a new
     * view model or a full rebind refreshes everything. Bits above 0x40000 are added only to the
     * local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapping under the lock means a change that arrives after this point sets a fresh bit
        // and starts another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Boolean selected = this.selected;
        OrderDetailViewModel3 viewModel = this.viewModel;
        int dividerVisibility = 0;

        // 0x50000 is selected plus full rebind. When neither is set, isSelected stays false, but
        // the divider is then left alone because its update uses the same mask. Example:
        // setSelected(true) gives 0x10000, isSelected true and the divider VISIBLE;
        // setSelected(null) gives false through safeUnbox and GONE.
        boolean isSelected = (dirtyFlags & 0x50000L) != 0L && safeUnbox(selected);
        if ((dirtyFlags & 0x50000L) != 0L) {
            if (isSelected) {
                dirtyFlags |= 0x100000000L;
            } else {
                dirtyFlags |= 0x80000000L;
            }
        }
        dividerVisibility = isSelected ? View.VISIBLE : View.GONE;
        boolean cookingInStore = false;

        boolean inStore = false;
        boolean cooking = false;
        boolean loading = false;
        boolean canReject = false;
        boolean canEdit = false;
        boolean timeOutEnabled = false;
        int inStoreVisibility = 0;
        boolean hasDeletedItems = false;
        boolean processing = false;
        int deletedItemsVisibility = 0;
        int processingVisibility = 0;
        int visible = 0;
        int canRejectVisibility = 0;
        ObservableBoolean observable0 = null;
        ObservableBoolean observable1 = null;
        Drawable drawable = null;
        PartnerOrderState partnerStatus = null;
        ObservableBoolean observable2 = null;
        ObservableField fieldDeliveryMethod = null;
        ObservableField fieldPartnerStatus = null;
        ObservableField fieldButtonState = null;
        boolean etaAlerted = false;
        ObservableBoolean observable3 = null;
        boolean showWarning = false;
        ObservableBoolean observable4 = null;
        ObservableBoolean observable5 = null;
        ObservableBoolean observable6 = null;
        ClickAction editClick = null;
        ClickAction saveClick = null;
        ClickAction readyClick = null;
        ClickAction discardClick = null;
        ClickAction deletedClick = null;
        boolean canAcceptOrder = false;
        String deliveryMethod = null;
        String buttonState = null;
        boolean readyAndPacked = false;
        boolean hasDeliveryBoy = false;
        int canAcceptVisibility = 0;

        // 0x6FFFF covers all sixteen observable bits plus the view model and full rebind, which is
        // everything except selected, so a pass caused only by setSelected skips all observable
        // reads.
        if ((dirtyFlags & 0x6FFFFL) != 0L) {
            // The ClickAction objects are fetched only when the model is new or on a full rebind,
            // because they are read from the model and are not observed.
            if ((dirtyFlags & 0x60000L) != 0L && viewModel != null) {
                readyClick = viewModel.getReadyAction();
                deletedClick = viewModel.getDeletedItemsAction();
                discardClick = viewModel.getDiscardAction();
                editClick = viewModel.getEditAction();
                saveClick = viewModel.getSaveAction();
            }
            // Mask 0x60709 joins bits 0, 3, 8, 9 and 10, the five values bindOrderStatus needs. A
            // change in any one of them re-reads all five, so the status is rebuilt from a
            // consistent set.
            if ((dirtyFlags & 0x60709L) != 0L) {
                if (viewModel != null) {
                    observable0 = viewModel.getReadyAndPacked();
                    observable1 = viewModel.getHasDeliveryBoy();
                    fieldDeliveryMethod = viewModel.getDeliveryMethod();
                    fieldPartnerStatus = viewModel.getPartnerStatus();
                    observable3 = viewModel.getEtaAlerted();
                }
                // Registration slots match the onFieldChange cases. Passing null, as happens when
                // the model is null, drops the old listener so a previous model no longer triggers
                // rebinds.
                this.updateRegistration(0, observable0);
                this.updateRegistration(3, observable1);
                this.updateRegistration(8, fieldDeliveryMethod);
                this.updateRegistration(9, fieldPartnerStatus);
                this.updateRegistration(10, observable3);

                if (observable0 != null) {
                    readyAndPacked = observable0.get();
                }
                if (observable1 != null) {
                    hasDeliveryBoy = observable1.get();
                }
                if (fieldDeliveryMethod != null) {
                    deliveryMethod = (String) fieldDeliveryMethod.get();
                }
                if (fieldPartnerStatus != null) {
                    partnerStatus = (PartnerOrderState) fieldPartnerStatus.get();
                }
                if (observable3 != null) {
                    etaAlerted = observable3.get();
                }
            }

            if ((dirtyFlags & 0x60002L) != 0L) {
                if (viewModel != null) {
                    observable2 = viewModel.getHasDeletedItems();
                }
                this.updateRegistration(1, observable2);
                if (observable2 != null) {
                    hasDeletedItems = observable2.get();
                }
                if ((dirtyFlags & 0x60002L) != 0L) {
                    if (hasDeletedItems) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // It controls both the deleted-items button and the discard button.
                deletedItemsVisibility = hasDeletedItems ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x60804L) != 0L) {
                if (viewModel != null) {
                    observable4 = viewModel.getCooking();
                }
                this.updateRegistration(2, observable4);
                if (observable4 != null) {
                    cooking = observable4.get();
                }
                if ((dirtyFlags & 0x60804L) != 0L) {
                    // The cooking-true bit is read further down to fetch the in-store value when
                    // this block runs without the in-store block.
                    if (cooking) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            }

            if ((dirtyFlags & 0x60010L) != 0L) {
                if (viewModel != null) {
                    observable5 = viewModel.getTimeOutEnabled();
                }
                this.updateRegistration(4, observable5);
                if (observable5 != null) {
                    timeOutEnabled = observable5.get();
                }
                if ((dirtyFlags & 0x60010L) != 0L) {
                    if (timeOutEnabled) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 134217728L;
                    }
                }
                visible = timeOutEnabled ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x60020L) != 0L) {
                if (viewModel != null) {
                    observable6 = viewModel.getCanEdit();
                }
                this.updateRegistration(5, observable6);
                if (observable6 != null) {
                    canEdit = observable6.get();
                }
            }

            if ((dirtyFlags & 0x60040L) != 0L) {
                if (viewModel != null) {
                    // observable1 is reused here for the loading observable. The delivery-boy
                    // value is already in hasDeliveryBoy, and its registration at slot 3 stays in
                    // place.
                    observable1 = viewModel.getLoading();
                }
                this.updateRegistration(6, observable1);

                if (observable1 != null) {
                    loading = observable1.get();
                }
                if ((dirtyFlags & 0x60040L) != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 536870912L;
                    }
                }

                // The main button background depends on loading: the loader drawable while
                // loading, otherwise the enabled drawable, resolved with the button's context.
                drawable = AppCompatResources.getDrawable(this.mainButton.getContext(), loading ? R.drawable.bg_loader_button : R.drawable.bg_enabled_button);
            }

            if ((dirtyFlags & 0x60080L) != 0L) {
                if (viewModel != null) {
                    observable2 = viewModel.getShowWarning();
                }

                this.updateRegistration(7, observable2);
                if (observable2 != null) {
                    showWarning = observable2.get();
                }
            }

            if ((dirtyFlags & 0x60800L) != 0L) {
                if (viewModel != null) {
                    observable3 = viewModel.getInStore();
                }
                this.updateRegistration(11, observable3);
                if (observable3 != null) {
                    inStore = observable3.get();
                }
                if ((dirtyFlags & 0x60800L) != 0L) {
                    if (inStore) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                inStoreVisibility = inStore ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x61000L) != 0L) {
                if (viewModel != null) {
                    fieldButtonState = viewModel.getButtonState();
                }

                this.updateRegistration(12, fieldButtonState);
                if (fieldButtonState != null) {
                    buttonState = (String) fieldButtonState.get();
                }
            }

            if ((dirtyFlags & 0x62000L) != 0L) {
                if (viewModel != null) {
                    observable4 = viewModel.getCanAcceptOrder();
                }
                this.updateRegistration(13, observable4);
                if (observable4 != null) {
                    canAcceptOrder = observable4.get();
                }
                if ((dirtyFlags & 0x62000L) != 0L) {
                    if (canAcceptOrder) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                canAcceptVisibility = canAcceptOrder ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x64000L) != 0L) {
                if (viewModel != null) {
                    observable5 = viewModel.getCanReject();
                }
                this.updateRegistration(14, observable5);

                if (observable5 != null) {
                    canReject = observable5.get();
                }
                if ((dirtyFlags & 0x64000L) != 0L) {
                    if (canReject) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                    canRejectVisibility = canReject ? View.VISIBLE : View.GONE;
                }
            }

            if ((dirtyFlags & 0x68000L) != 0L) {
                if (viewModel != null) {
                    observable6 = viewModel.getProcessing();
                }
                this.updateRegistration(15, observable6);
                if (observable6 != null) {
                    processing = observable6.get();
                }

                if ((dirtyFlags & 0x68000L) != 0L) {
                    if (processing) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                    processingVisibility = processing ? View.VISIBLE : View.GONE;
                }
            }
        }

        // While cooking, the in-store state is needed for the edit/ready buttons
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            // Needed when only cooking changed. The dirty value would then be 0x4, the in-store
            // block's mask 0x60800 misses it, and inStore would stay false. Registering slot 11
            // here lets later in-store changes set 0x800, which is also in the cooking mask.
            if (viewModel != null) {
                observable3 = viewModel.getInStore();
            }
            this.updateRegistration(11, observable3);

            if (observable3 != null) {
                inStore = observable3.get();
            }
            if ((dirtyFlags & 0x60800L) != 0L) {
                if (inStore) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }

        if ((dirtyFlags & 0x60804L) != 0L) {
            // Worked case: cooking turns true while the order is in store and nothing else is
            // dirty. Dirty 0x4 reads cooking as true and sets the cooking-true bit, the block
            // above reads inStore as true, and cookingInStore becomes true for the edit and
            // secondary ready buttons.
            cookingInStore = cooking && inStore;
        }

        // The background and the progress bar share the loading mask, so they change together.
        if ((dirtyFlags & 0x60040L) != 0L) {
            ViewBindingAdapter.setBackground(this.mainButton, drawable);
            this.progressBar.setVisibility(VisibilityUtils.toVisibility(loading));
        }

        // Set only on a full rebind, because both listeners look up the view model at click time
        // and need no refresh when it changes.
        if ((dirtyFlags & 0x40000L) != 0L) {
            this.mainButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
        }

        if ((dirtyFlags & 0x60010L) != 0L) {
            this.mainButton.setVisibility(visible);
        }

        // The accept container and the save button both follow canAcceptOrder.
        if ((dirtyFlags & 0x62000L) != 0L) {
            this.acceptContainer.setVisibility(VisibilityUtils.toVisibility(canAcceptOrder));
            this.saveButton.setVisibility(canAcceptVisibility);
        }

        if ((dirtyFlags & 0x50000L) != 0L) {
            this.dividerView.setVisibility(dividerVisibility);
        }

        // The secondary button's visibility follows processing, while its loader state follows
        // showWarning in the next block.
        if ((dirtyFlags & 0x68000L) != 0L) {
            this.secondaryButton.setVisibility(processingVisibility);
        }

        if ((dirtyFlags & 0x60080L) != 0L) {
            LoaderUtils.applyState(this.secondaryButton, showWarning);
        }

        // Rebuilt whenever the view model changes, since each listener wraps an action object
        // taken from it. The ready action serves both ready buttons and the edit action serves
        // both edit buttons.
        if ((dirtyFlags & 0x60000L) != 0L) {
            this.deletedItemsButton.setOnClickListener(RecyclerViewBindings.createClickListener(deletedClick));
            this.editButton.setOnClickListener(RecyclerViewBindings.createClickListener(editClick));
            this.readyButton.setOnClickListener(RecyclerViewBindings.createClickListener(readyClick));
            this.discardButton.setOnClickListener(RecyclerViewBindings.createClickListener(discardClick));
            this.saveButton.setOnClickListener(RecyclerViewBindings.createClickListener(saveClick));
            this.readyButtonSecondary.setOnClickListener(RecyclerViewBindings.createClickListener(readyClick));
            this.editButtonSecondary.setOnClickListener(RecyclerViewBindings.createClickListener(editClick));
        }

        if ((dirtyFlags & 0x60002L) != 0L) {
            this.deletedItemsButton.setVisibility(deletedItemsVisibility);
            this.discardButton.setVisibility(deletedItemsVisibility);
        }

        // Both buttons need cooking and inStore to be true.
        if ((dirtyFlags & 0x60804L) != 0L) {
            RecyclerViewBindings.setVisible(this.editButton, cookingInStore);
            RecyclerViewBindings.setVisible(this.readyButtonSecondary, cookingInStore);
        }

        if ((dirtyFlags & 0x60800L) != 0L) {
            this.readyButton.setVisibility(inStoreVisibility);
        }

        // Both ready buttons take the same button-state string, which is null when no view model
        // is set.
        if ((dirtyFlags & 0x61000L) != 0L) {
            BindingAdapters.setButtonBackground(this.readyButton, buttonState);
            BindingAdapters.setButtonBackground(this.readyButtonSecondary, buttonState);
        }

        // canEdit goes to separate primary and secondary adapters for the two ready buttons.
        if ((dirtyFlags & 0x60020L) != 0L) {
            OrderDetailBindings.applyPrimaryEditState(this.readyButton, canEdit);
            OrderDetailBindings.applySecondaryEditState(this.readyButtonSecondary, canEdit);
        }

        // Passes the five values read in the 0x60709 block, and the last argument is always null
        // here. In one pass this runs after the visibility, background and edit-state writes to
        // the same button.
        if ((dirtyFlags & 0x60709L) != 0L) {
            OrderDetailBindings.bindOrderStatus(this.readyButton, partnerStatus, deliveryMethod, readyAndPacked, etaAlerted, hasDeliveryBoy, null);
        }

        // The secondary edit button follows canReject, not canEdit.
        if ((dirtyFlags & 0x64000L) != 0L) {
            this.editButtonSecondary.setVisibility(canRejectVisibility);
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.view_divider, 13);
    }
}
