/*
 * Binds a BagsAndDrinksViewModel to a delivery-details layout of bag and drink controls: eleven
 * observables of the view model drive visibility, backgrounds, texts, colors and the submit
 * button, and seven click listeners send taps back to the view model. Each observable sits in a
 * numbered registration slot, and a change in slot n sets one bit in mDirtyFlags; setViewModel
 * sets 0x800 and invalidateAll sets 0x1000, and each of those two bits forces every section to
 * recompute. executeBindings takes and clears the flags under the lock, re-reads and re-registers
 * only the observables whose bits are set, then pushes only those results to the views. The click
 * listeners are attached once, on the full rebind, and look up the view model at tap time, so
 * swapping the view model needs no re-attachment.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.binding2.OrderDetailBindings;
import app.orders.detail.BagsAndDrinksViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DeliveryDetailsMsgStatus;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DrinksState;

/**
 * Acts as the ClickHandler.ClickListener handed to every ClickHandler built in the constructor;
 * onClick switches on the id each handler was given.
 */
public class OrderDeliveryDetailsBindingImpl extends OrderAuditLayoutBinding implements ClickHandler.ClickListener {

    /**
     * There are no included layouts; sViewsWithIds places the three views reached only by id into
     * slots 18 to 20 of the array mapBindings fills, while the other bound views are found through
     * their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_delivery_detail_packages_quantity, 18);
        sViewsWithIds.put(R.id.linearLayout_delivery_detail_drinks, 19);
        sViewsWithIds.put(R.id.textView_delivery_detail_outside_drinks, 20);
    }
    /**
     * Bits 0x1 to 0x400 mark observable slots 0 to 10, 0x800 a new view model and 0x1000 a full
     * rebind; the all-ones start value is replaced with 0x1000 by the constructor's invalidateAll
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout drinksLayout;
    private final ProgressBar progressBar;
    private final TextView outsideDrinksText;
    private final ConstraintLayout packagesLayout;
    /**
     * Created once in the constructor and never replaced; each holds the id that onClick
     * dispatches on.
     */
    private final android.view.View.OnClickListener onClickDrinksHelp;
    private final android.view.View.OnClickListener onClickDrinksToggle;
    private final android.view.View.OnClickListener onClickPackagesHelp;
    private final android.view.View.OnClickListener onClickOutsideDrinksAdd;
    private final android.view.View.OnClickListener onClickPackagesAdd;
    private final android.view.View.OnClickListener onClickOutsideDrinksAction;
    private final android.view.View.OnClickListener onClickDrinksAdd;

    /**
     * mapBindings walks the inflated root and fills a 21-slot array with the views it finds by tag
     * or by the ids in sViewsWithIds; sIncludes is null because this layout nests no other
     * binding.
     */
    public OrderDeliveryDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private OrderDeliveryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable registration slots, matching the cases in onFieldChange;
        // the superclass receives, by array index, the views it exposes as fields.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            );
        // Clearing each tag removes the marker mapBindings used to locate the view, once it has
        // been found.
        this.detailsLayout.setTag(null);
        this.packagesAddButton.setTag(null);
        this.deliveryWarningIcon.setTag(null);
        this.packagesHelpButton.setTag(null);
        this.drinksHelpButton.setTag(null);
        this.drinksAddButton.setTag(null);
        this.drinksIcon.setTag(null);
        this.outsideDrinksActionButton.setTag(null);
        this.bottomActionsLayout.setTag(null);
        this.drinksToggleButton.setTag(null);
        this.outsideDrinksAddButton.setTag(null);
        // These four views are held privately by this class rather than by the superclass.
        this.drinksLayout = (android.widget.LinearLayout) bindings[0];
        this.drinksLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[16];
        this.progressBar.setTag(null);
        this.outsideDrinksText = (android.widget.TextView) bindings[17];
        this.outsideDrinksText.setTag(null);
        this.packagesLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.packagesLayout.setTag(null);
        this.textViewProductsQuantity.setTag(null);
        this.textViewDeliveryMessage.setTag(null);
        this.defectTitleText.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // The number given to each handler is the sourceId that onClick switches on; the handlers
        // exist before invalidateAll so the first pass can attach them.
        onClickDrinksHelp = new ClickHandler(this, 4);
        onClickDrinksToggle = new ClickHandler(this, 5);
        onClickPackagesHelp = new ClickHandler(this, 1);
        onClickOutsideDrinksAdd = new ClickHandler(this, 6);
        onClickPackagesAdd = new ClickHandler(this, 2);
        onClickOutsideDrinksAction = new ClickHandler(this, 7);
        onClickDrinksAdd = new ClickHandler(this, 3);
        // Sets only the full-rebind bit, which every section's guard includes, so the first pass
        // reads and applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 lies inside every guard mask, so any bits it
                // overwrites would have been covered by the full pass anyway.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit alone, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so a
        // notification from the observable registered in slot n arrives here with that n.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOutsideDrinksState((androidx.databinding.ObservableField<com.valvavan.restaurants.presentation.screens.orders.detail.model.DrinksState>) object, fieldId);
            case 2 :
                return onChangeViewModelDrinksState((androidx.databinding.ObservableField<com.valvavan.restaurants.presentation.screens.orders.detail.model.DrinksState>) object, fieldId);
            case 3 :
                return onChangeViewModelDrinksEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelOutsideDrinksField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelDeliveryStatus((androidx.databinding.ObservableField<com.valvavan.restaurants.presentation.screens.orders.detail.model.DeliveryDetailsMsgStatus>) object, fieldId);
            case 9 :
                return onChangeViewModelDrinksField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelPackagesField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change, so no rebind is requested for them.
        return false;
    }
    /**
     * Slot 4 holds the getDefectTitle field; its bit 0x10 refreshes defectTitleText.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField and ObservableBoolean
        // send when set; any other id is ignored and returns false.
        if (fieldId == 0) {
            // The lock guards mDirtyFlags because notifications can arrive while executeBindings
            // is snapshotting and clearing it.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds getDrinksField; its bit 0x200 shows or hides bottomActionsLayout.
     */
    private boolean onChangeViewModelDrinksField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDrinksField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds getDeliveryMsgStatus; its bit 0x100 restyles the details background, the
     * warning icon and the quantity text color together.
     */
    private boolean onChangeViewModelDeliveryStatus(androidx.databinding.ObservableField<com.valvavan.restaurants.presentation.screens.orders.detail.model.DeliveryDetailsMsgStatus> ViewModelDeliveryStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getDrinksEnabled; its bit 0x8 recomputes the bottomActionsLayout background and
     * the drinksIcon visibility.
     */
    private boolean onChangeViewModelDrinksEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDrinksEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getDrinksInsideState; its bit 0x4 restyles drinksToggleButton.
     */
    private boolean onChangeViewModelDrinksState(androidx.databinding.ObservableField<com.valvavan.restaurants.presentation.screens.orders.detail.model.DrinksState> ViewModelDrinksState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getDrinksOutsideState; its bit 0x2 restyles outsideDrinksAddButton.
     */
    private boolean onChangeViewModelOutsideDrinksState(androidx.databinding.ObservableField<com.valvavan.restaurants.presentation.screens.orders.detail.model.DrinksState> ViewModelOutsideDrinksState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getSavingFlag; its bit 0x20 shows or hides the progress bar.
     */
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getSubmitEnabled; its bit 0x40 rebuilds the submit button's background,
     * clickability and text color.
     */
    private boolean onChangeViewModelButtonEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 holds the getBagsCountText field; its bit 0x1 sets textViewDeliveryMessage and
     * decides whether drinksHelpButton shows.
     */
    private boolean onChangeViewModelOrderId(androidx.databinding.ObservableField<java.lang.String> ViewModelOrderId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds getBagsVisible; its bit 0x400 shows or hides packagesLayout.
     */
    private boolean onChangeViewModelPackagesField(androidx.databinding.ObservableBoolean ViewModelPackagesField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getOutsideDrinksField; its bit 0x80 shows or hides detailsLayout.
     */
    private boolean onChangeViewModelOutsideDrinksField(androidx.databinding.ObservableBoolean ViewModelOutsideDrinksField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only variable id 22 is taken, and its value is cast to BagsAndDrinksViewModel, so a
        // value of another type throws ClassCastException; any other id changes nothing and
        // returns false.
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((BagsAndDrinksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BagsAndDrinksViewModel ViewModel) {
        // A null view model is allowed: the next pass finds every observable null, drops all
        // eleven registrations and binds null or false defaults.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x800 is in every section's guard, so all eleven observables are re-read and
            // re-registered against the new model.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that variable 22 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a notification arriving mid-pass sets fresh bits
        // and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass works on one instance even if setViewModel runs meanwhile.
        BagsAndDrinksViewModel viewModel = this.viewModel;
        String orderId;
        Drawable drinksBackground;
        boolean drinksDisabled;
        boolean loading;
        boolean buttonEnabled;
        Drawable buttonBackground;
        boolean drinksFieldVisible;
        boolean packagesFieldVisible;
        int buttonTextColor;
        DrinksState outsideDrinksState;
        DrinksState drinksState;
        boolean outsideDrinksFieldVisible;
        DeliveryDetailsMsgStatus deliveryStatus;
        String title;
        // Values are read only when their section's bit is set; otherwise they keep defaults that
        // are never applied, because each apply block below repeats the same guard. Example: a
        // change in slot 2 alone gives dirtyFlags 0x4, so only the 0x1804 section runs and only
        // drinksToggleButton is restyled.
        if ((dirtyFlags & 0x1fffL) != 0L) {
            // Each section follows one pattern: fetch the observable (null without a view model),
            // register it in its slot so later changes set its bit, then read its value or fall
            // back to null or false.
            if ((dirtyFlags & 0x1801L) != 0L) {
                ObservableField<String> viewModelOrderId;
                if (viewModel != null) {
                    viewModelOrderId = viewModel.getBagsCountText();
                } else {
                    viewModelOrderId = null;
                }
                // updateRegistration replaces whatever observable slot 0 held before, so a swapped
                // or null view model stops notifying this binding.
                updateRegistration(0, viewModelOrderId);
                if (viewModelOrderId != null) {
                    orderId = viewModelOrderId.get();
                } else {
                    orderId = null;
                }
            } else {
                orderId = null;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                ObservableField<DrinksState> viewModelOutsideDrinksState;
                if (viewModel != null) {
                    viewModelOutsideDrinksState = viewModel.getDrinksOutsideState();
                } else {
                    viewModelOutsideDrinksState = null;
                }
                updateRegistration(1, viewModelOutsideDrinksState);
                if (viewModelOutsideDrinksState != null) {
                    outsideDrinksState = viewModelOutsideDrinksState.get();
                } else {
                    outsideDrinksState = null;
                }
            } else {
                outsideDrinksState = null;
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                ObservableField<DrinksState> viewModelDrinksState;
                if (viewModel != null) {
                    viewModelDrinksState = viewModel.getDrinksInsideState();
                } else {
                    viewModelDrinksState = null;
                }
                updateRegistration(2, viewModelDrinksState);
                if (viewModelDrinksState != null) {
                    drinksState = viewModelDrinksState.get();
                } else {
                    drinksState = null;
                }
            } else {
                drinksState = null;
            }
            // Held in a local because it is tested again before the branch bits are added.
            long drinksEnabledFlags = dirtyFlags & 0x1808L;
            if (drinksEnabledFlags != 0L) {
                ObservableField<Boolean> viewModelDrinksEnabled;
                if (viewModel != null) {
                    viewModelDrinksEnabled = viewModel.getDrinksEnabled();
                } else {
                    viewModelDrinksEnabled = null;
                }
                updateRegistration(3, viewModelDrinksEnabled);
                // safeUnbox turns a null Boolean, or a missing field, into false, so drinks count
                // as disabled until the model says true.
                boolean drinksEnabled = ViewDataBinding.safeUnbox(viewModelDrinksEnabled != null ? viewModelDrinksEnabled.get() : null);
                if (drinksEnabledFlags != 0L) {
                    dirtyFlags |= drinksEnabled ? 0x4000L : 0x2000L;
                }
                boolean notDrinksEnabled = !drinksEnabled;
                Context context;
                int backgroundRes;
                // true picks the green-bordered background and false, including null, the red one;
                // both are resolved against bottomActionsLayout's context.
                if (drinksEnabled) {
                    context = this.bottomActionsLayout.getContext();
                    backgroundRes = R.drawable.bg_green_light_border_min_radius;
                } else {
                    context = this.bottomActionsLayout.getContext();
                    backgroundRes = R.drawable.bg_red_light_border_min_radius;
                }
                drinksBackground = AppCompatResources.getDrawable(context, backgroundRes);
                // drinksDisabled is the inverse of drinksEnabled and is what
                // VisibilityUtils.setVisibility receives for drinksIcon.
                drinksDisabled = ViewDataBinding.safeUnbox(notDrinksEnabled);
            } else {
                drinksDisabled = false;
                drinksBackground = null;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getDefectTitle();
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(4, viewModelTitle);
                if (viewModelTitle != null) {
                    title = viewModelTitle.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                ObservableField<Boolean> viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getSavingFlag();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(5, viewModelLoading);
                // A null field or null value reads as false, which hides the progress bar.
                loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
            } else {
                loading = false;
            }
            long buttonEnabledFlags = dirtyFlags & 0x1840L;
            if (buttonEnabledFlags != 0L) {
                ObservableField<Boolean> viewModelButtonEnabled;
                if (viewModel != null) {
                    viewModelButtonEnabled = viewModel.getSubmitEnabled();
                } else {
                    viewModelButtonEnabled = null;
                }
                updateRegistration(6, viewModelButtonEnabled);
                // A null field or null value counts as disabled.
                buttonEnabled = ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.get() : null);
                if (buttonEnabledFlags != 0L) {
                    long backgroundFlags;
                    long colorFlags;
                    if (buttonEnabled) {
                        backgroundFlags = dirtyFlags | 0x10000L;
                        colorFlags = 0x40000L;
                    } else {
                        backgroundFlags = dirtyFlags | 0x8000L;
                        colorFlags = 0x20000L;
                    }
                    dirtyFlags = backgroundFlags | colorFlags;
                }
                // Enabled gives bg_enabled_button_radius with white text; disabled gives
                // bg_gray_with_radius with order_detail_gray_text. The color is resolved through
                // outsideDrinksText, the label that is recolored below.
                buttonBackground = AppCompatResources.getDrawable(this.outsideDrinksActionButton.getContext(),
                        buttonEnabled ? R.drawable.bg_enabled_button_radius
                        : R.drawable.bg_gray_with_radius);
                if (buttonEnabled) {
                    buttonTextColor = ViewDataBinding.getColorFromResource(this.outsideDrinksText, R.color.white);
                } else {
                    buttonTextColor = ViewDataBinding.getColorFromResource(this.outsideDrinksText, R.color.order_detail_gray_text);
                }
            } else {
                buttonTextColor = 0;
                buttonEnabled = false;
                buttonBackground = null;
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                ObservableBoolean viewModelOutsideDrinksField;
                if (viewModel != null) {
                    viewModelOutsideDrinksField = viewModel.getOutsideDrinksField();
                } else {
                    viewModelOutsideDrinksField = null;
                }
                updateRegistration(7, viewModelOutsideDrinksField);
                if (viewModelOutsideDrinksField != null) {
                    // ObservableBoolean yields a primitive, so only a missing field needs the
                    // false fallback.
                    outsideDrinksFieldVisible = viewModelOutsideDrinksField.get();
                } else {
                    outsideDrinksFieldVisible = false;
                }
            } else {
                outsideDrinksFieldVisible = false;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                ObservableField<DeliveryDetailsMsgStatus> viewModelDeliveryStatus;
                if (viewModel != null) {
                    viewModelDeliveryStatus = viewModel.getDeliveryMsgStatus();
                } else {
                    viewModelDeliveryStatus = null;
                }
                updateRegistration(8, viewModelDeliveryStatus);
                if (viewModelDeliveryStatus != null) {
                    deliveryStatus = viewModelDeliveryStatus.get();
                } else {
                    deliveryStatus = null;
                }
            } else {
                deliveryStatus = null;
            }
            if ((dirtyFlags & 0x1a00L) != 0L) {
                ObservableField<Boolean> viewModelDrinksField;
                if (viewModel != null) {
                    viewModelDrinksField = viewModel.getDrinksField();
                } else {
                    viewModelDrinksField = null;
                }
                updateRegistration(9, viewModelDrinksField);
                // Unlike slot 7 this one is an ObservableField<Boolean>, so a null value must also
                // be unboxed to false.
                drinksFieldVisible = ViewDataBinding.safeUnbox(viewModelDrinksField != null ? viewModelDrinksField.get() : null);
            } else {
                drinksFieldVisible = false;
            }
            if ((dirtyFlags & 0x1c00L) != 0L) {
                ObservableBoolean viewModelPackagesField;
                if (viewModel != null) {
                    viewModelPackagesField = viewModel.getBagsVisible();
                } else {
                    viewModelPackagesField = null;
                }
                updateRegistration(10, viewModelPackagesField);
                if (viewModelPackagesField != null) {
                    // A missing field hides packagesLayout.
                    packagesFieldVisible = viewModelPackagesField.get();
                } else {
                    packagesFieldVisible = false;
                }
            } else {
                packagesFieldVisible = false;
            }
        } else {
            // No bit is set at all: every value takes its default and none of the guards below
            // pass.
            buttonTextColor = 0;
            drinksFieldVisible = false;
            deliveryStatus = null;
            orderId = null;
            drinksState = null;
            outsideDrinksFieldVisible = false;
            drinksDisabled = false;
            drinksBackground = null;
            outsideDrinksState = null;
            buttonEnabled = false;
            buttonBackground = null;
            loading = false;
            title = null;
            packagesFieldVisible = false;
        }
        // Apply phase: each view update repeats its section's guard, so views whose inputs did not
        // change are left untouched.
        if ((dirtyFlags & 0x1900L) != 0L) {
            // All three views receive the same status, which may be null; how null is shown is
            // left to OrderDetailBindings.
            OrderDetailBindings.setDeliveryDetailBackground(this.detailsLayout, deliveryStatus);
            OrderDetailBindings.setDeliveryWarningIcon(this.deliveryWarningIcon, deliveryStatus);
            OrderDetailBindings.setDeliveryStatusTextColor(this.textViewProductsQuantity, deliveryStatus);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            // detailsLayout takes its background from the delivery status above and its visibility
            // from slot 7, two separate guards.
            this.detailsLayout.setVisibility(VisibilityUtils.toVisibility(outsideDrinksFieldVisible));
        }
        // Only the full-rebind bit attaches these six listeners; no view-model bit is needed
        // because onClick reads this.viewModel at tap time. The seventh, for
        // outsideDrinksActionButton, is attached with the submit state below.
        if ((dirtyFlags & 0x1000L) != 0L) {
            this.packagesAddButton.setOnClickListener(this.onClickPackagesAdd);
            this.packagesHelpButton.setOnClickListener(this.onClickPackagesHelp);
            this.drinksHelpButton.setOnClickListener(this.onClickDrinksHelp);
            this.drinksAddButton.setOnClickListener(this.onClickDrinksAdd);
            this.drinksToggleButton.setOnClickListener(this.onClickDrinksToggle);
            this.outsideDrinksAddButton.setOnClickListener(this.onClickOutsideDrinksAdd);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            // One string both fills textViewDeliveryMessage and, through hideIfEmpty, decides
            // whether drinksHelpButton is shown.
            VisibilityUtils.hideIfEmpty(this.drinksHelpButton, orderId);
            TextViewBindingAdapter.setText(this.textViewDeliveryMessage, orderId);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            VisibilityUtils.setVisibility(this.drinksIcon, drinksDisabled);
            // The background is the green or red drawable chosen from the drinks-enabled flag, or
            // null on a pass where that section did not run, which this guard excludes.
            ViewBindingAdapter.setBackground(this.bottomActionsLayout, drinksBackground);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            ViewBindingAdapter.setBackground(this.outsideDrinksActionButton, buttonBackground);
            // ViewBindingAdapter.setOnClick sets the listener and then the clickable flag, so a
            // disabled button keeps its listener but does not react to taps.
            ViewBindingAdapter.setOnClick(this.outsideDrinksActionButton, onClickOutsideDrinksAction, buttonEnabled);
            this.outsideDrinksText.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            // Visibility comes from slot 9, while the background of the same layout comes from
            // slot 3.
            this.bottomActionsLayout.setVisibility(VisibilityUtils.toVisibility(drinksFieldVisible));
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            // drinksToggleButton and outsideDrinksAddButton share one styling helper, each fed its
            // own DrinksState, passed on even when null.
            OrderDetailBindings.setDrinksBackground(this.drinksToggleButton, drinksState);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            OrderDetailBindings.setDrinksBackground(this.outsideDrinksAddButton, outsideDrinksState);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            // Shown while the saving flag is true, hidden when it is false or absent.
            this.progressBar.setVisibility(VisibilityUtils.toVisibility(loading));
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            this.packagesLayout.setVisibility(VisibilityUtils.toVisibility(packagesFieldVisible));
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            // A null title is passed on as is to the text adapter.
            TextViewBindingAdapter.setText(this.defectTitleText, title);
        }
    }

    // Dispatches the click of the listener created with the given id to the view model, if one is set.
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to the handler in the constructor: 1 packagesHelpButton, 2
        // packagesAddButton, 3 drinksAddButton, 4 drinksHelpButton, 5 drinksToggleButton, 6
        // outsideDrinksAddButton, 7 outsideDrinksActionButton.
        switch(sourceId) {
            // Ids 1 and 2 both call toggleDrinksFlags.
            case 1: {
                // Copied into a local once, so the null check and the call see the same instance
                // even if setViewModel(null) runs in between.
                BagsAndDrinksViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleDrinksFlags();
                }
                break;
            }
            case 2: {
                BagsAndDrinksViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleDrinksFlags();
                }
                break;
            }
            case 3: {
                BagsAndDrinksViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBagsIncrement();
                }
                break;
            }
            case 4: {
                BagsAndDrinksViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBagsDecrement();
                }
                break;
            }
            case 5: {
                BagsAndDrinksViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDrinksClick();
                }
                break;
            }
            case 6: {
                BagsAndDrinksViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onOutsideDrinksClick();
                }
                break;
            }
            // Only reached when outsideDrinksActionButton is clickable, which the submit-enabled
            // flag controls.
            case 7: {
                BagsAndDrinksViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onSubmit();
                }
                break;
            }
            // Unknown ids are ignored.
            default:
                break;
        }
    }
}
