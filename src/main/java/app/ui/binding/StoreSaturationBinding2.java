/*
 * Drives a store saturation screen from a StoreSaturationViewModel: store and action lists, two
 * included layouts, section visibilities, a button and call-to-action texts. Six view model
 * observables sit in local slots 0 to 5, each owning one dirty bit: canClose, saturation state,
 * view state, dialog visibility, and the saturated and selected store detail LiveData. Bit 0x40
 * marks a new view model and 0x80 a full invalidate. executeBindings reads only the groups whose
 * bits are set, updates the views, then runs the included bindings. onClick routes four views to
 * view model actions.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import app.storestatus.StoreStatusBindings;
import app.data.model.DataListItem;
import app.data.model.ItemActions;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.home.StoreSaturationViewModel;
import app.home.StoreViewModel2;
import app.orderui.SaturationUIModel;
import storestatus.binding.BindingAdapters;
import app.ui.binding2.SaturationBinder;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail;
import java.util.List;

public class StoreSaturationBinding2 extends ProductDetailBinding8 implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView3;
    @NonNull
    private final AlertBannerBinding mboundView151;
    @NonNull
    private final AbstractOrderDetailsBinding mboundView161;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final ConstraintLayout mboundView7;
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback30;
    // each bit marks a group of binding expressions that must be evaluated again
    private long mDirtyFlags = -1L;

    static {
        // 22 is the number of views mapBindings collects. The view at index 5 holds two include
        // tags: item_saturation_new at index 15 and layout_saturated_zone at index 16. These
        // become the AlertBannerBinding and the AbstractOrderDetailsBinding in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(5, new String[] {"item_saturation_new", "layout_saturated_zone"},
                new int[] {15, 16},
                new int[] {R.layout.item_saturation_new,
                        R.layout.layout_saturated_zone});
        // Views at indices 17 to 21 have ids but no expressions. mapBindings still places them in
        // the array so the parent class can hold them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_title, 17);
        sViewsWithIds.put(R.id.view_divider, 18);
        sViewsWithIds.put(R.id.imageView_saturation_limit, 19);
        sViewsWithIds.put(R.id.ConstraintLayout_saturation_buttons, 20);
        sViewsWithIds.put(R.id.imageView_closed_store, 21);
    }

    public StoreSaturationBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects all 22 views, including both included bindings, into one array by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private StoreSaturationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 matches the six registration slots used in executeBindings. The
        // indices passed here decide which view each parent field refers to, so they must stay in
        // step with the layout.
        super(bindingComponent, root, 6
                , (ConstraintLayout) bindings[20]
                , (Button) bindings[10]
                , (ImageButton) bindings[1]
                , (ImageView) bindings[21]
                , (ImageView) bindings[19]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[17]
                , (TextView) bindings[12]
                , (View) bindings[18]);
        this.button.setTag(null);
        this.imageButton.setTag(null);
        this.linearLayoutHeader.setTag(null);
        this.linearLayoutContent.setTag(null);
        this.linearLayoutFooter.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RecyclerView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView151 = (AlertBannerBinding) bindings[15];
        // setContainedBinding links the included binding to this one, so a rebind request from the
        // included binding is forwarded here.
        setContainedBinding(this.mboundView151);
        this.mboundView161 = (AbstractOrderDetailsBinding) bindings[16];
        setContainedBinding(this.mboundView161);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.recyclerView.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewSubtitle.setTag(null);
        this.textViewPrice.setTag(null);
        this.textViewDescription.setTag(null);
        this.textViewTotal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new ClickHandler(this, 1);
        mCallback32 = new ClickHandler(this, 2);
        mCallback33 = new ClickHandler(this, 3);
        mCallback30 = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x80 is the full-invalidate bit. The others are 0x1 canClose, 0x2 saturation
            // state, 0x4 view state, 0x8 dialog visibility, 0x10 saturated, 0x20 store detail and
            // 0x40 view model.
            mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated too, so a full refresh also redraws their views.
        mboundView151.invalidateAll();
        mboundView161.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, since executeBindings finishes by
        // running them.
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        if (mboundView161.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22, the same id setViewModel notifies, is accepted. Any other id
        // returns false.
        if (22 == variableId) {
            setViewModel((StoreSaturationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StoreSaturationViewModel viewModel) {
        // Setting bit 0x40 makes every group in executeBindings re-read from the new view model,
        // because each group mask includes 0xc0.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is passed down because the LiveData registrations here, and any in
        // the included layouts, are observed only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView151.setLifecycleOwner(lifecycleOwner);
        mboundView161.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 canClose, 1 saturation state, 2 view state, 3 dialog visibility, 4 saturated
        // and 5 selected store detail, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSaturationState((ObservableField<StoreViewModel2>) object, fieldId);
            case 2 :
                return onChangeSaturationZone((ObservableField<SaturationUIModel>) object, fieldId);
            case 3 :
                return onChangeButtonEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeStoreDetail((androidx.lifecycle.MutableLiveData<StoreStateDetail>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSaturationState(ObservableField<StoreViewModel2> SaturationState, int fieldId) {
        // Both ObservableField and LiveData changes arrive with field id 0. Only then is the bit
        // set and true returned, which schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaturationZone(ObservableField<SaturationUIModel> SaturationZone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonEnabled(ObservableBoolean ButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleVisible(ObservableBoolean TitleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreDetail(androidx.lifecycle.MutableLiveData<StoreStateDetail> StoreDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int _internalCallbackId, View callbackArg_0) {
        // Unknown ids fall through the switch and do nothing.
        switch(_internalCallbackId) {
            case 1: {
                // localize variables for thread safety
                StoreSaturationViewModel viewModel = this.viewModel;
                // A null view model turns every click into a no-op.
                if (viewModel != null) {
                    viewModel.emitClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                StoreSaturationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onLearnMore();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                StoreSaturationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onDemandConfirmed();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                StoreSaturationViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onCtaClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while this runs
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so every group in this pass uses the same view model, even if
        // setViewModel runs meanwhile.
        StoreSaturationViewModel viewModel = this.viewModel;
        ViewTypeProvider storeLayoutSelector;
        ViewTypeProvider saturationLayoutSelector;
        // The layout selectors are needed only when the lists are rebound, which happens under the
        // same 0xc0 condition further down.
        if ((dirtyFlags & 0xc0L) != 0) {
            storeLayoutSelector = BindingAdapters.storeLayoutSelector();
            saturationLayoutSelector = BindingAdapters.saturationLayoutSelector();
        } else {
            storeLayoutSelector = null;
            saturationLayoutSelector = null;
        }

        StoreViewModel2 saturationStateGet;
        boolean showSaturationStoreStatus;
        boolean showSaturationStatusStores;
        io.reactivex.Observable<List<DataListItem>> viewModelStoreItems;
        boolean showHighDemandMaxAttempsMessage;
        boolean dialogVisibleGet;
        boolean canCloseGet;
        boolean saturatedGet;
        io.reactivex.Observable<List<ItemActions>> viewModelStoreActions;
        Drawable buttonBackground;
        boolean showClosedStoreEmptyState;
        CtaType storeDetailCtaType;
        StoreState storeDetailStatus;

        // Each group below tests its own bit plus 0xc0, so a new view model or a full invalidate
        // re-reads everything. When a group is skipped, its values fall back to false or null, and
        // the matching view update below is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean canClose;
                if (viewModel != null) {
                    canClose = viewModel.getCanClose();
                } else {
                    canClose = null;
                }
                // Registering slot 0 routes later changes of canClose to onFieldChange. With a
                // null view model, the registration is cleared.
                updateRegistration(0, canClose);
                if (canClose != null) {
                    canCloseGet = canClose.get();
                } else {
                    canCloseGet = false;
                }
            } else {
                canCloseGet = false;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<StoreViewModel2> saturationState;
                if (viewModel != null) {
                    saturationState = viewModel.getSaturationState();
                } else {
                    saturationState = null;
                }
                // This is slot 1. The value read here is handed to the included banner binding as
                // its view model.
                updateRegistration(1, saturationState);
                if (saturationState != null) {
                    saturationStateGet = saturationState.get();
                } else {
                    saturationStateGet = null;
                }
            } else {
                saturationStateGet = null;
            }
            long viewStateFlags = dirtyFlags & 0xc4L;
            // For example, a view state with activeButtonApplySaturation true selects
            // bg_enabled_button. A null view state turns all five flags false, which gives the
            // disabled background and hides the header, content, footer and the section bound to
            // the max-attempts flag.
            if (viewStateFlags != 0) {
                ObservableField<SaturationUIModel> viewModelViewState;
                if (viewModel != null) {
                    viewModelViewState = viewModel.getViewState();
                } else {
                    viewModelViewState = null;
                }
                updateRegistration(2, viewModelViewState);
                SaturationUIModel viewStateGet;
                if (viewModelViewState != null) {
                    viewStateGet = viewModelViewState.get();
                } else {
                    viewStateGet = null;
                }
                boolean activeButtonApplySaturation;
                if (viewStateGet != null) {
                    showSaturationStoreStatus = viewStateGet.getShowSaturationStoreStatus();
                    activeButtonApplySaturation = viewStateGet.getActiveButtonApplySaturation();
                    showSaturationStatusStores = viewStateGet.getShowSaturationStatusStores();
                    showClosedStoreEmptyState = viewStateGet.getShowClosedStoreEmptyState();
                    showHighDemandMaxAttempsMessage = viewStateGet.getShowHighDemandMaxAttempsMessage();
                } else {
                    showHighDemandMaxAttempsMessage = false;
                    showSaturationStoreStatus = false;
                    activeButtonApplySaturation = false;
                    showSaturationStatusStores = false;
                    showClosedStoreEmptyState = false;
                }
                if (viewStateFlags != 0) {
                    dirtyFlags |= activeButtonApplySaturation ? 0x200L : 0x100L;
                }
                int backgroundId = activeButtonApplySaturation
                        ? R.drawable.bg_enabled_button
                        : R.drawable.bg_disabled_button;
                buttonBackground = AppCompatResources.getDrawable(button.getContext(), backgroundId);
            } else {
                showHighDemandMaxAttempsMessage = false;
                showSaturationStoreStatus = false;
                buttonBackground = null;
                showSaturationStatusStores = false;
                showClosedStoreEmptyState = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean dialog;
                if (viewModel != null) {
                    dialog = viewModel.getDialogVisible();
                } else {
                    dialog = null;
                }
                // This is slot 3. While the dialog flag is true, the action list is disabled
                // further down.
                updateRegistration(3, dialog);
                if (dialog != null) {
                    dialogVisibleGet = dialog.get();
                } else {
                    dialogVisibleGet = false;
                }
            } else {
                dialogVisibleGet = false;
            }
            // The store item and action streams are Rx Observables that are not registered in any
            // slot, so they are re-read only after a new view model or a full invalidate.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelStoreItems = viewModel.getStoreItems();
                viewModelStoreActions = viewModel.getStoreActions();
            } else {
                viewModelStoreItems = null;
                viewModelStoreActions = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> saturated;
                if (viewModel != null) {
                    saturated = viewModel.getSaturated();
                } else {
                    saturated = null;
                }
                // LiveData uses updateLiveDataRegistration rather than updateRegistration.
                // safeUnbox turns a missing value into false, which hides the button.
                updateLiveDataRegistration(4, saturated);
                saturatedGet = safeUnbox(saturated != null ? saturated.getValue() : null);
            } else {
                saturatedGet = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<StoreStateDetail> storeDetail;
                if (viewModel != null) {
                    storeDetail = viewModel.getSelectedStoreDetail();
                } else {
                    storeDetail = null;
                }
                // This is slot 5. A missing detail leaves both the CTA type and the status null,
                // and these nulls are still passed to the binders below.
                updateLiveDataRegistration(5, storeDetail);
                StoreStateDetail storeDetailGet;
                if (storeDetail != null) {
                    storeDetailGet = storeDetail.getValue();
                } else {
                    storeDetailGet = null;
                }
                if (storeDetailGet != null) {
                    storeDetailCtaType = storeDetailGet.getCtaType();
                    storeDetailStatus = storeDetailGet.getStatus();
                } else {
                    storeDetailCtaType = null;
                    storeDetailStatus = null;
                }
            } else {
                storeDetailCtaType = null;
                storeDetailStatus = null;
            }
        } else {
            // No bits are set at all, so every value keeps its default and no view is touched
            // below.
            viewModelStoreActions = null;
            storeDetailCtaType = null;
            dialogVisibleGet = false;
            showSaturationStoreStatus = false;
            buttonBackground = null;
            saturatedGet = false;
            saturationStateGet = null;
            showClosedStoreEmptyState = false;
            canCloseGet = false;
            viewModelStoreItems = null;
            storeDetailStatus = null;
            showHighDemandMaxAttempsMessage = false;
            showSaturationStatusStores = false;
        }

        // Each block in this apply phase uses the same mask as the read group it depends on, so
        // views change only when their inputs were re-read.
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewBindingAdapter.setBackground(button, buttonBackground);
            linearLayoutHeader.setVisibility(VisibilityUtils.visibleOrGone(showClosedStoreEmptyState));
            linearLayoutContent.setVisibility(VisibilityUtils.visibleOrGone(showSaturationStoreStatus));
            linearLayoutFooter.setVisibility(VisibilityUtils.visibleOrGone(showSaturationStatusStores));
            mboundView7.setVisibility(VisibilityUtils.visibleOrGone(showHighDemandMaxAttempsMessage));
        }
        // This block runs once per full invalidate. The click listeners, enabling the store list
        // and the description text never depend on view model data.
        if ((dirtyFlags & 0x80L) != 0) {
            button.setOnClickListener(mCallback33);
            imageButton.setOnClickListener(mCallback31);
            VisibilityUtils.setEnabled(mboundView3, true);
            textViewTitle.setOnClickListener(mCallback30);
            textViewPrice.setOnClickListener(mCallback32);
            // The full title and its bold part are both taken from resources.
            VisibilityUtils.setBoldSubstring(textViewDescription,
                    textViewDescription.getResources().getString(R.string.saturation_limit_title),
                    textViewDescription.getResources().getString(R.string.saturation_limit_title_bold));
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The button shows only when saturated is true. Its background comes separately from
            // the view state.
            button.setVisibility(VisibilityUtils.visibleOrGone(saturatedGet));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Both lists and the included order details binding are rebound together because all
            // three depend only on the view model itself.
            RecyclerViewBindings.bindDiffList(mboundView3, viewModelStoreItems, saturationLayoutSelector);
            this.mboundView161.setViewModel(viewModel);
            RecyclerViewBindings.bindSimpleList(recyclerView, viewModelStoreActions, storeLayoutSelector);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // This block also runs when only the saturation state changed, that is, bit 0x2.
            this.mboundView151.setViewModel(saturationStateGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            mboundView6.setVisibility(VisibilityUtils.visibleOrGone(canCloseGet));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // The action list is enabled exactly when no dialog is visible.
            VisibilityUtils.setEnabled(recyclerView, !dialogVisibleGet);
        }
        // The store detail drives the CTA text on textViewTitle and the description and title
        // binders on textViewSubtitle and textViewTotal. Null values are passed through.
        if ((dirtyFlags & 0xe0L) != 0) {
            StoreStatusBindings.setCtaText(textViewTitle, storeDetailCtaType);
            SaturationBinder.bindStoreDescription(textViewSubtitle, storeDetailStatus);
            SaturationBinder.bindStoreTitle(textViewTotal, storeDetailStatus);
        }
        // The included bindings run last, so the values handed to them above take effect in this
        // same pass.
        executeBindingsOn(mboundView151);
        executeBindingsOn(mboundView161);
    }
}
