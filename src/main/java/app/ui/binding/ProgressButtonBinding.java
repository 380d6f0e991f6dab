/*
 * Drives an order-detail button panel from an OrderDetailViewModel3 and a selected flag; seventeen
 * observable fields of the view model control the visibility, background, loading state and text
 * of the panel's buttons. Each setter or field listener sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under the lock, re-reads only the fields whose
 * own bit, the view model bit or the full-refresh bit is set, and re-registers listeners on them.
 * It then writes only the views those bits affect. Two buttons send clicks through ClickHandler to
 * onClick, which calls the view model at click time; the other buttons get listeners built from
 * the view model's ClickAction objects.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.orders.detail.OrderDetailViewModel3;
import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.binding2.OrderDetailBindings;
import app.ui.bindings.LoaderUtils;
import app.ui.bindings.VisibilityUtils;
import orders.model.PartnerOrderState;
import androidx.appcompat.content.res.AppCompatResources;
import storestatus.binding.BindingAdapters;
import callback.ClickHandler;

public class ProgressButtonBinding extends DetailBinding2 implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final ProgressBar progressBar;
    /**
     * Both callbacks are created once here and attached only on a full refresh. They stay correct
     * after setViewModel because onClick reads this.viewModel when the click happens.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit layout: 0x1 through 0x10000 are the seventeen observable fields in local-field-id order,
     * so id n maps to 1 << n. 0x20000 is selected, 0x40000 the view model, and 0x80000 a full
     * refresh. Starting at -1 keeps the panel pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public ProgressButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View mainButton) {
        // mapBindings gathers thirteen tagged views, indices 0 to 12. The private constructor
        // hands ten of them to the superclass and keeps the root layout, index 1 and the progress
        // bar itself.
        this(bindingComponent, mainButton, ViewDataBinding.mapBindings(bindingComponent, mainButton, 13, sIncludes, sViewsWithIds));
    }

    private ProgressButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View mainButton, Object[] bindings) {
        // 17 is the number of observable slots, matching local field ids 0 to 16 in onFieldChange
        // and updateRegistration. The trailing null leaves the superclass's last view argument
        // empty.
        super(bindingComponent, mainButton, 17
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , null
        );
        // Clears the binding tags that mapBindings matched on each view. setRootTag then records
        // this binding on the root, so it can be looked up from the view.
        this.mainButton.setTag(null);
        acceptContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) bindings[9];
        this.progressBar.setTag(null);
        this.secondaryButton.setTag(null);
        this.deletedItemsButton.setTag(null);
        this.editButton.setTag(null);
        this.readyButton.setTag(null);
        this.discardButton.setTag(null);
        this.saveButton.setTag(null);
        this.readyButtonSecondary.setTag(null);
        this.editButtonSecondary.setTag(null);
        setRootTag(mainButton);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Leaves only bit 0x80000 set. Every mask that writes a view includes it, so the first
        // pass writes all views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits set by setters or listeners after the last
        // pass took its copy.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; pending field bits can be dropped
            // because the full-refresh bit alone makes every view be written.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings; for example, 4 is
        // the getPrice field, 9 the label, 10 the items and 16 the flag. Each handler sets bit 1
        // << id, so id 4 sets 0x10.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelStatus((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelSubtitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelPrice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelCount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeViewModelTotal((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelTitleText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelItems((androidx.databinding.ObservableField<orders.model.PartnerOrderState>) object, fieldId);
            case 11:
                return onChangeViewModelSecondary((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelDescription((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13:
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeViewModelAmount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15:
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16:
                return onChangeViewModelFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelButton(androidx.databinding.ObservableBoolean viewModelButton, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableBoolean or ObservableField reports
        // on set, marks the field dirty. Every handler below follows this rule with its own bit,
        // and returning false means no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatus(androidx.databinding.ObservableBoolean viewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x4 falls only in the combined subtitle-and-description mask 0xc1004. A subtitle change
     * therefore reaches just editButton and readyButtonSecondary.
     */
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableBoolean viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrice(androidx.databinding.ObservableBoolean viewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(androidx.databinding.ObservableBoolean viewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x40 lies inside the amount mask 0xc4040, so an icon change re-reads the amount first. The
     * icon itself is then read only if the amount is true.
     */
    private boolean onChangeViewModelIcon(androidx.databinding.ObservableBoolean viewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x80 drives the main button's background and the progress bar's visibility, which are
     * written together.
     */
    private boolean onChangeViewModelTotal(androidx.databinding.ObservableBoolean viewModelTotal0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableBoolean viewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabel(androidx.databinding.ObservableField<java.lang.String> viewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The items field holds a PartnerOrderState. Its change feeds the five-value
     * updateProxyVisibility call on readyButton rather than a single view.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableField<orders.model.PartnerOrderState> viewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSecondary(androidx.databinding.ObservableBoolean viewModelSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x1000 is in the description mask and in the combined mask 0xc1004. A description change
     * therefore updates readyButton's visibility and re-reads the subtitle for editButton and
     * readyButtonSecondary.
     */
    private boolean onChangeViewModelDescription(androidx.databinding.ObservableBoolean viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> viewModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmount(androidx.databinding.ObservableBoolean viewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean viewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x10000 is in mask 0xd0000, which sets secondaryButton's visibility.
     */
    private boolean onChangeViewModelFlag(androidx.databinding.ObservableBoolean viewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setSelected((Boolean) variable);
        } else if (22 == variableId) {
            setViewModel((OrderDetailViewModel3) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        // selected drives only mboundView1. Its bit 0x20000 is left out of the outer mask 0xdffff,
        // so a selected-only change skips every view model read.
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable OrderDetailViewModel3 viewModel) {
        // Bit 0x40000 is in every field mask, so replacing the model re-reads the fields (the icon
        // only when the amount is true) and moves their listeners to the new model's observables.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int clickEvent, View view) {
        // With no view model, either click does nothing.
        switch (clickEvent) {
            case 1: {
                // viewModel != null
                boolean nonNullObject = (this.viewModel != null);
                if (nonNullObject) {
                    this.viewModel.onTakeOrder();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean nonNullObject = (this.viewModel != null);
                if (nonNullObject) {
                    this.viewModel.sendEditionState();
                }
                break;
            }

        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under one lock keeps a bit set after this point for the next pass,
        // so it is not lost. The local copy also gains higher bits recording how each boolean came
        // out; these last only for this pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        OrderDetailViewModel3 viewModel = this.viewModel;
        int selectedViewVISIBLEViewGONE = 0;
        boolean viewModelCountGet = false;
        boolean viewModelTotalGet = false;
        boolean viewModelSecondaryGet = false;
        boolean viewModelAmountGet = false;
        int flagViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLabelGet = null;
        PartnerOrderState viewModelItemsGet = null;
        boolean viewModelTitleTextGet = false;
        int priceViewVISIBLEViewGONE = 0;
        ClickAction readyAction = null;
        ClickAction deletedItemsAction = null;
        boolean viewModelSubtitleGet = false;
        ClickAction saveAction = null;
        Drawable totalDrawable = null;
        int descriptionViewVISIBLEViewGONE = 0;
        int visibleViewVISIBLEViewGONE = 0;
        ClickAction discardAction = null;
        boolean viewModelEnabledGet = false;
        int statusViewVISIBLEViewGONE = 0;
        ClickAction editAction = null;
        boolean viewModelButtonGet = false;
        java.lang.String viewModelMessageGet = null;
        ObservableBoolean viewModelDescription = null;
        boolean viewModelDescriptionGet = false;
        boolean viewModelIconGet = false;
        int amountAndIconViewVISIBLEViewGONE = 0;

        // 0xa0000 is selected or a full refresh. safeUnbox turns a null selected into false, so
        // mboundView1 is GONE until selected is true.
        long selectedDirty = dirtyFlags & 0xa0000L;
        if (selectedDirty != 0) {
            boolean selectedValue = ViewDataBinding.safeUnbox(selected);
            if (selectedDirty != 0) {
                dirtyFlags |= selectedValue ? 0x200000000L : 0x100000000L;
            }
            selectedViewVISIBLEViewGONE = selectedValue ? View.VISIBLE : View.GONE;
        }

        // 0xdffff is every stored bit except selected. Example: a price change alone gives 0x10;
        // it enters here, matches the price mask 0xc0010 and no other field mask, so only getPrice
        // is read and only mainButton's visibility is written.
        if ((dirtyFlags & 0xdffffL) != 0) {
            // The five ClickAction getters run only when the view model changed or on a full
            // refresh. With a null view model all five stay null and are still handed to
            // createClickListener below.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                readyAction = viewModel.getReadyAction();
                deletedItemsAction = viewModel.getDeletedItemsAction();
                discardAction = viewModel.getDiscardAction();
                editAction = viewModel.getEditAction();
                saveAction = viewModel.getSaveAction();
            }
            // Mask 0xc0e09 covers the button, enabled, label, items and secondary fields. These
            // five are read together because they feed one updateProxyVisibility call, so a change
            // to any one re-reads all five.
            if ((dirtyFlags & 0xc0e09L) != 0) {
                ObservableBoolean viewModelButton = null;
                ObservableBoolean viewModelEnabled = null;
                ObservableField<java.lang.String> viewModelLabel = null;
                ObservableField<PartnerOrderState> viewModelItems = null;
                ObservableBoolean viewModelSecondary = null;
                if (viewModel != null) {
                    viewModelButton = viewModel.getButton();
                    viewModelEnabled = viewModel.getEnabled();
                    viewModelLabel = viewModel.getLabel();
                    viewModelItems = viewModel.getItems();
                    viewModelSecondary = viewModel.getSecondary();
                }
                // updateRegistration points listener slot n at the given observable. Passing null,
                // as with a null view model, only removes the old listener, and the value keeps
                // its default of false or null.
                updateRegistration(0, viewModelButton);
                updateRegistration(3, viewModelEnabled);
                updateRegistration(9, viewModelLabel);
                updateRegistration(10, viewModelItems);
                updateRegistration(11, viewModelSecondary);
                if (viewModelButton != null) {
                    viewModelButtonGet = viewModelButton.get();
                }
                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
                if (viewModelLabel != null) {
                    viewModelLabelGet = viewModelLabel.get();
                }
                if (viewModelItems != null) {
                    viewModelItemsGet = viewModelItems.get();
                }
                if (viewModelSecondary != null) {
                    viewModelSecondaryGet = viewModelSecondary.get();
                }
            }
            // Status drives deletedItemsButton and discardButton together: true gives VISIBLE, and
            // false or a missing field gives GONE.
            long statusDirty = dirtyFlags & 0xc0002L;
            if (statusDirty != 0) {
                ObservableBoolean viewModelStatus = null;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getStatus();
                }
                updateRegistration(1, viewModelStatus);
                boolean viewModelStatusGet = false;
                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.get();
                }
                if (statusDirty != 0) {
                    dirtyFlags |= viewModelStatusGet ? 0x200000L : 0x100000L;
                }
                statusViewVISIBLEViewGONE = viewModelStatusGet ? View.VISIBLE : View.GONE;
            }
            // Mask 0xc1004 also contains the description bit, so a description change re-reads the
            // subtitle too. When the subtitle is true, bit 0x2000000000 is added so the
            // description is read further down even if its own bit is clear.
            long subtitleDirty = dirtyFlags & 0xc1004L;
            if (subtitleDirty != 0) {
                ObservableBoolean viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
                if (subtitleDirty != 0) {
                    if (viewModelSubtitleGet) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // The price value decides whether mainButton is shown.
            long priceDirty = dirtyFlags & 0xc0010L;
            if (priceDirty != 0) {
                ObservableBoolean viewModelPrice = null;
                if (viewModel != null) {
                    viewModelPrice = viewModel.getPrice();
                }
                updateRegistration(4, viewModelPrice);
                boolean viewModelPriceGet = false;
                if (viewModelPrice != null) {
                    viewModelPriceGet = viewModelPrice.get();
                }
                if (priceDirty != 0) {
                    dirtyFlags |= viewModelPriceGet ? 0x20000000L : 0x10000000L;
                }
                priceViewVISIBLEViewGONE = viewModelPriceGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableBoolean viewModelCount = null;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                }
                updateRegistration(5, viewModelCount);
                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.get();
                }
            }
            long totalDirty = dirtyFlags & 0xc0080L;
            if (totalDirty != 0) {
                ObservableBoolean viewModelTotal = null;
                if (viewModel != null) {
                    viewModelTotal = viewModel.getTotal();
                }
                updateRegistration(7, viewModelTotal);
                if (viewModelTotal != null) {
                    viewModelTotalGet = viewModelTotal.get();
                }
                if (totalDirty != 0) {
                    dirtyFlags |= viewModelTotalGet ? 0x80000000L : 0x40000000L;
                }
                // When total is true the main button gets the loader background; otherwise it gets
                // the enabled background. The same boolean later sets the progress bar's
                // visibility.
                totalDrawable = AppCompatResources.getDrawable(this.mainButton.getContext(),
                        viewModelTotalGet ? com.valvavan.restaurants.R.drawable.bg_loader_button
                        : com.valvavan.restaurants.R.drawable.bg_enabled_button);
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableBoolean viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateRegistration(8, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
            // viewModelDescription is declared at method scope so the re-read for a true subtitle
            // can reuse the same variable and slot 12.
            long descriptionDirty = dirtyFlags & 0xc1000L;
            if (descriptionDirty != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.getDescription();
                }
                updateRegistration(12, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
                if (descriptionDirty != 0) {
                    if (viewModelDescriptionGet) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                descriptionViewVISIBLEViewGONE = viewModelDescriptionGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableField<java.lang.String> viewModelMessage = null;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                }
                updateRegistration(13, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGet = viewModelMessage.get();
                }
            }
            // A true amount adds bit 0x8000000, which is what allows the icon read below. When the
            // amount is false the icon is not read and counts as false.
            long amountDirty = dirtyFlags & 0xc4040L;
            if (amountDirty != 0) {
                ObservableBoolean viewModelAmount = null;
                if (viewModel != null) {
                    viewModelAmount = viewModel.getAmount();
                }
                updateRegistration(14, viewModelAmount);
                if (viewModelAmount != null) {
                    viewModelAmountGet = viewModelAmount.get();
                }
                if (amountDirty != 0) {
                    if (viewModelAmountGet) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            }
            long visibleDirty = dirtyFlags & 0xc8000L;
            if (visibleDirty != 0) {
                ObservableBoolean viewModelVisible = null;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getVisible();
                }
                updateRegistration(15, viewModelVisible);
                boolean viewModelVisibleGet = false;
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
                if (visibleDirty != 0) {
                    dirtyFlags |= viewModelVisibleGet ? 0x800000L : 0x400000L;
                }
                visibleViewVISIBLEViewGONE = viewModelVisibleGet ? View.VISIBLE : View.GONE;
            }
            // 0xd0000 is the flag, the view model or a full refresh; the result sets
            // secondaryButton's visibility.
            long flagDirty = dirtyFlags & 0xd0000L;
            if (flagDirty != 0) {
                ObservableBoolean viewModelFlag = null;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getFlag();
                }
                updateRegistration(16, viewModelFlag);
                boolean viewModelFlagGet = false;
                if (viewModelFlag != null) {
                    viewModelFlagGet = viewModelFlag.get();
                }
                if (flagDirty != 0) {
                    dirtyFlags |= viewModelFlagGet ? 0x2000000L : 0x1000000L;
                }
                flagViewVISIBLEViewGONE = viewModelFlagGet ? View.VISIBLE : View.GONE;
            }
        }

        // the icon is only read while the amount is true
        if ((dirtyFlags & 0x8000000L) != 0) {
            ObservableBoolean viewModelIcon = null;
            if (viewModel != null) {
                viewModelIcon = viewModel.getIcon();
            }
            updateRegistration(6, viewModelIcon);
            if (viewModelIcon != null) {
                viewModelIconGet = viewModelIcon.get();
            }
        }
        // the description is re-read while the subtitle is true
        if ((dirtyFlags & 0x2000000000L) != 0) {
            // Example: only the subtitle changed to true, so dirtyFlags is 0x4 and the description
            // mask 0xc1000 missed it. Without this read, viewModelDescriptionGet would stay false
            // and the two subtitle-and-description buttons would get a false AND.
            if (viewModel != null) {
                viewModelDescription = viewModel.getDescription();
            }
            updateRegistration(12, viewModelDescription);
            if (viewModelDescription != null) {
                viewModelDescriptionGet = viewModelDescription.get();
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                if (viewModelDescriptionGet) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        long amountIconDirty = dirtyFlags & 0xc4040L;
        if (amountIconDirty != 0) {
            // Example: amount true and icon true make acceptContainer VISIBLE. Amount true with
            // icon false, or amount false whatever the icon holds, make it GONE.
            boolean amountAndIcon = viewModelAmountGet ? viewModelIconGet : false;
            if (amountIconDirty != 0) {
                dirtyFlags |= amountAndIcon ? 0x8000000000L : 0x4000000000L;
            }
            amountAndIconViewVISIBLEViewGONE = amountAndIcon ? View.VISIBLE : View.GONE;
        }
        long subtitleDescriptionDirty = dirtyFlags & 0xc1004L;
        // True only when the mask matched and both subtitle and description are true. Each of the
        // two values is read in this pass whenever this mask matches, so the AND uses current
        // values.
        boolean subtitleAndDescription = subtitleDescriptionDirty != 0 && viewModelSubtitleGet && viewModelDescriptionGet;

        if ((dirtyFlags & 0xc0080L) != 0) {
            // Background and progress bar are written in one step, so both reflect the same total
            // value.
            ViewBindingAdapter.setBackground(this.mainButton, totalDrawable);
            this.progressBar.setVisibility(VisibilityUtils.toVisibility(viewModelTotalGet));
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // Attached only on the full-refresh bit, since the callbacks look up the view model
            // when clicked and need no rebinding when it changes.
            this.mainButton.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            this.mainButton.setVisibility(priceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4040L) != 0) {
            // acceptContainer shows only for a true amount together with a true icon.
            this.acceptContainer.setVisibility(amountAndIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa0000L) != 0) {
            this.mboundView1.setVisibility(selectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            // The flag sets whether secondaryButton is shown, and titleText sets its loading state
            // through LoaderUtils.setLoading.
            this.secondaryButton.setVisibility(flagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            LoaderUtils.setLoading(this.secondaryButton, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            // Seven listeners are rebuilt whenever the view model changes, so they wrap the new
            // model's actions. readyAction backs both readyButton and readyButtonSecondary, and
            // editAction backs both editButton and editButtonSecondary.
            this.deletedItemsButton.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(deletedItemsAction));
            this.editButton.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(editAction));
            this.readyButton.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(readyAction));
            this.discardButton.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(discardAction));
            this.saveButton.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(saveAction));
            this.readyButtonSecondary.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(readyAction));
            this.editButtonSecondary.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(editAction));
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            // Both buttons share the single status-derived visibility value.
            this.deletedItemsButton.setVisibility(statusViewVISIBLEViewGONE);
            this.discardButton.setVisibility(statusViewVISIBLEViewGONE);
        }
        if (subtitleDescriptionDirty != 0) {
            // These two buttons take the subtitle-and-description boolean through
            // RecyclerViewBindings.setVisible rather than a VISIBLE or GONE int.
            RecyclerViewBindings.setVisible(this.editButton, subtitleAndDescription);
            RecyclerViewBindings.setVisible(this.readyButtonSecondary, subtitleAndDescription);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.readyButton.setVisibility(descriptionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // The same count boolean picks the text of readyButton and of readyButtonSecondary
            // through two different setters.
            app.ui.binding2.OrderDetailBindings.setDeliveredText(this.readyButton, viewModelCountGet);
            app.ui.binding2.OrderDetailBindings.setReadyAndPackagingText(this.readyButtonSecondary, viewModelCountGet);
        }
        if ((dirtyFlags & 0xc0e09L) != 0) {
            // When both masks match in one pass, this call runs after readyButton's
            // description-based visibility is set. The last argument is always null.
            OrderDetailBindings.updateProxyVisibility(this.readyButton, viewModelItemsGet, viewModelLabelGet,
                    viewModelEnabledGet, viewModelSecondaryGet, viewModelButtonGet, null);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            // The message string is null when the view model or its field is null, and is passed
            // on as is.
            BindingAdapters.setButtonBackground(this.readyButtonSecondary, viewModelMessageGet);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.editButtonSecondary.setVisibility(visibleViewVISIBLEViewGONE);
        }
    }

}
