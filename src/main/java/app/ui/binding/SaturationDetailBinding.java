/*
 * Binds a store saturation screen to a StoreSaturationViewModel, including its views and three
 * included child bindings. Each observable flag, ObservableField or LiveData the view model
 * exposes has a registration slot (0–8) and a dirty bit. A change reaches onFieldChange, which
 * sets that bit and returns true so a rebind is scheduled. executeBindings then reads only the
 * sources whose bits are set and pushes their values into visibilities, backgrounds, list adapters
 * and texts. setViewModel and invalidateAll set bits that every mask includes, which makes every
 * source re-read. Four click listeners route through onClick back into view model methods.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.DataListItem;
import app.data.model.ItemActions;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.home.StoreSaturationViewModel;
import app.home.StoreViewModel2;
import app.orderui.SaturationUIModel;
import callback.ClickHandler;
import com.valvavan.restaurants.presentation.screens.notifications.model.CtaType;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail;
import java.util.List;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.binding2.SaturationBinder;
import storestatus.binding.BindingAdapters;
import app.storestatus.StoreStatusBindings;
import app.ui.bindings.VisibilityUtils;

/**
 * Implements ClickHandler.ClickListener so that the four ClickHandler listeners created in the
 * constructor call back into onClick with their source ids.
 */
public class SaturationDetailBinding extends ListScreenBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 23 binding slots. Slot 0, the root, includes view_progress at slot 18,
        // and slot 5 includes two layouts at slots 16 and 17. The constructor reads the child
        // bindings back from those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, new String[]{"view_progress"}, new int[]{18}, new int[]{com.valvavan.restaurants.R.layout.view_progress});
        sIncludes.setIncludes(5, new String[]{"item_saturation_new", "layout_saturated_zone"}, new int[]{16, 17}, new int[]{com.valvavan.restaurants.R.layout.item_saturation_new, com.valvavan.restaurants.R.layout.layout_saturated_zone});
        // These views have ids but no bound values. mapBindings places them at slots 19–22 so that
        // the superclass constructor receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvavan.restaurants.R.id.view_divider, 19);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.imageView_saturation_limit, 20);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.ConstraintLayout_saturation_buttons, 21);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.imageView_closed_stote, 22);
    }

    private final StoreSaturationBinding mSaturatedZoneBinding;
    private final SaturationMessageBinding mSaturationItemBinding;
    // views
    private final RecyclerView mSaturationList;
    private final TextView mClosedStoreText;
    private final androidx.constraintlayout.widget.ConstraintLayout mSaturationButtons;
    /**
     * Bit map: 0x1 progress flag, 0x2 saturation limit flag, 0x4 list state, 0x8 zone state, 0x10
     * closed flag, 0x20 saturation visible, 0x40 buttons flag, 0x80 loading flag, 0x100 store
     * state, 0x200 view model, 0x400 full refresh. The field starts as all ones, but invalidateAll
     * in the constructor replaces that value with 0x400.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mRootLayout;
    private final ProgressBinding mProgressBinding;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;


    public SaturationDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 23-slot array. The private constructor then
        // casts each slot to its view or child binding type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private SaturationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable registration slots, indices 0–8. Those indices are the
        // ones passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 9
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (Button) bindings[10]
                , (ImageButton) bindings[2]
                , (ImageView) bindings[22]
                , (ImageView) bindings[20]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (View) bindings[19]
        );

        // Clears the lookup tags that mapBindings used to find these views once they are resolved.
        this.button.setTag(null);
        this.imageButton.setTag(null);
        this.topBar.setTag(null);
        this.middleBar.setTag(null);
        this.bottomBar.setTag(null);

        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);

        this.mProgressBinding = (ProgressBinding) bindings[18];
        // Registers the include as a child of this binding so its rebind requests are coordinated
        // through this binding.
        setContainedBinding(this.mProgressBinding);

        this.mSaturationList = (RecyclerView) bindings[4];
        this.mSaturationList.setTag(null);

        this.mSaturatedZoneBinding = (StoreSaturationBinding) bindings[16];
        setContainedBinding(this.mSaturatedZoneBinding);

        this.mSaturationItemBinding = (SaturationMessageBinding) bindings[17];
        setContainedBinding(this.mSaturationItemBinding);

        this.mClosedStoreText = (TextView) bindings[6];
        this.mClosedStoreText.setTag(null);

        this.mSaturationButtons = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mSaturationButtons.setTag(null);

        this.itemList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.priceText.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock. Then each included binding is asked, because
        // their pending work is flushed only from executeBindings here.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mSaturatedZoneBinding.hasPendingBindings()) {
            return true;
        }
        if (mSaturationItemBinding.hasPendingBindings()) {
            return true;
        }
        if (mProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x400 is enough because every mask tested in executeBindings includes
            // 0x400. For example, 0x601 & 0x400 is non-zero, so every source is re-read and every
            // view is set.
            mDirtyFlags = 1024L;
        }
        // Child bindings are invalidated too, since they keep their own dirty flags.
        mSaturatedZoneBinding.invalidateAll();
        mSaturationItemBinding.invalidateAll();
        mProgressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each cast
        // relies on that slot always being registered with the matching type. Unknown slots return
        // false, so no rebind follows.
        switch (localFieldId) {
            case 0: {
                return onChangeProgressFlag((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeSaturationLimitFlag((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeSaturationListState((ObservableField<StoreViewModel2>) object, fieldId);
            }
            case 3: {
                return onChangeSaturatedZoneState((ObservableField<SaturationUIModel>) object, fieldId);
            }
            case 4: {
                return onChangeClosedFlag((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeSaturationVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 6: {
                return onChangeButtonsFlag((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 8: {
                return onChangeStoreState((androidx.lifecycle.MutableLiveData<StoreStateDetail>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner so that LiveData observed inside the included layouts follows the
        // same lifecycle.
        mSaturatedZoneBinding.setLifecycleOwner(lifecycleOwner);
        mSaturationItemBinding.setLifecycleOwner(lifecycleOwner);
        mProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeProgressFlag(ObservableBoolean ProgressFlag, int fieldId) {
        // fieldId 0 means the whole value changed. Any other id is ignored and returns false, so
        // no flag is set and no rebind is requested. The same rule holds in the eight handlers
        // below, each setting its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSaturationLimitFlag(ObservableBoolean SaturationLimitFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSaturationListState(ObservableField<StoreViewModel2> SaturationListState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSaturatedZoneState(ObservableField<SaturationUIModel> SaturatedZoneState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClosedFlag(ObservableBoolean ClosedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSaturationVisible(androidx.lifecycle.MutableLiveData<Boolean> SaturationVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonsFlag(ObservableBoolean ButtonsFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<Boolean> LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStoreState(androidx.lifecycle.MutableLiveData<StoreStateDetail> state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22, the view model, is accepted. Any other id returns false so the
        // caller knows it was not applied.
        if (22 == variableId) {
            setViewModel((StoreSaturationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        StoreSaturationViewModel viewModel;
        // Source ids map to views through the constructor and the 0x400 block: 2 is button, 3 is
        // titleText, 4 is statusText and 1 is imageButton.
        switch (sourceId) {
            case 2: {
                // The field is read at click time, so a view model set later is used. When it is
                // null, the click does nothing.
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {

                    viewModel.onButtonClick();

                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTitleClick();

                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStatusClick();

                }
                break;
            }
            case 1: {

                viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                if (viewModel != null) {
                    viewModelJavaLangObjectNull = true;
                }
                if (viewModelJavaLangObjectNull) {

                    viewModel.onImageButtonClick();

                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable StoreSaturationViewModel viewModel) {
        // Bit 0x200 is part of every mask, so a new view model makes executeBindings re-register
        // and re-read all nine sources. It also rebinds the lists and child bindings under the
        // 0x600 mask.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Notifies property observers of this binding that variable 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are copied and cleared under the lock. A change arriving during binding
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        StoreSaturationViewModel viewModel = this.viewModel;
        ViewTypeProvider storeLayoutSelector;
        ViewTypeProvider saturationLayoutSelector;
        // The layout selectors are needed only when the lists are rebound, which happens under the
        // same 0x600 condition further down.
        if ((dirtyFlags & 0x600L) != 0) {
            storeLayoutSelector = BindingAdapters.storeLayoutSelector();
            saturationLayoutSelector = BindingAdapters.saturationLayoutSelector();
        } else {
            storeLayoutSelector = null;
            saturationLayoutSelector = null;
        }

        StoreViewModel2 saturationListState;
        boolean middleBarVisible;
        boolean saturationVisible;
        boolean buttonsFlag;
        io.reactivex.Observable<List<ItemActions>> actionItems;
        boolean topBarVisible;
        boolean bottomBarVisible;
        CtaType ctaType;
        boolean loadingFlag;
        io.reactivex.Observable<List<DataListItem>> saturationItems;
        boolean saturationButtonsVisible;
        Drawable buttonBackground;
        boolean progressFlag;
        boolean closedFlag;
        StoreState status;

        // 0x7ff covers all eleven source, view model and refresh bits. When none is set, every
        // local takes its default and no view update below runs.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Example: if only the progress flag toggled, dirtyFlags is 0x1. Then only this block
            // and the mClosedStoreText update under 0x601 run.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean viewModelProgressFlag;
                if (viewModel != null) {
                    viewModelProgressFlag = viewModel.getProgressFlag();
                } else {
                    viewModelProgressFlag = null;
                }
                // Swaps the object observed in slot 0 for the current one. A null argument leaves
                // the slot observing nothing.
                updateRegistration(0, viewModelProgressFlag);

                if (viewModelProgressFlag != null) {
                    progressFlag = viewModelProgressFlag.get();
                } else {
                    progressFlag = false;
                }
            } else {
                // Defaults in these else branches never reach a view. Each apply block below tests
                // the same mask as the block that computed the value.
                progressFlag = false;
            }

            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<StoreViewModel2> viewModelSaturationListState;
                if (viewModel != null) {
                    viewModelSaturationListState = viewModel.getSaturationListState();
                } else {
                    viewModelSaturationListState = null;
                }
                updateRegistration(2, viewModelSaturationListState);

                if (viewModelSaturationListState != null) {
                    saturationListState = viewModelSaturationListState.get();
                } else {
                    saturationListState = null;
                }
            } else {
                saturationListState = null;
            }

            // Zone state drives four visibilities and the button background together, so all of
            // them are recomputed from one read.
            long zoneStateFlags = dirtyFlags & 0x608L;
            if (zoneStateFlags != 0) {
                ObservableField<SaturationUIModel> viewModelSaturatedZoneState;
                if (viewModel != null) {
                    viewModelSaturatedZoneState = viewModel.getSaturatedZoneState();
                } else {
                    viewModelSaturatedZoneState = null;
                }
                updateRegistration(3, viewModelSaturatedZoneState);

                SaturationUIModel saturatedZoneState;
                if (viewModelSaturatedZoneState != null) {
                    saturatedZoneState = viewModelSaturatedZoneState.get();
                } else {
                    saturatedZoneState = null;
                }

                boolean buttonEnabled;
                // A null zone state hides all four sections and selects the disabled background.
                if (saturatedZoneState != null) {
                    middleBarVisible = saturatedZoneState.getShowSaturatedZoneContent();
                    buttonEnabled = saturatedZoneState.getActiveButtonApplySaturation();
                    bottomBarVisible = saturatedZoneState.getShowHighDemandMaxAttempsMessage();
                    topBarVisible = saturatedZoneState.getShowSaturationStatusStores();
                    saturationButtonsVisible = saturatedZoneState.getShowSaturationStoreStatus();
                } else {
                    saturationButtonsVisible = false;
                    middleBarVisible = false;
                    buttonEnabled = false;
                    bottomBarVisible = false;
                    topBarVisible = false;
                }
                if (zoneStateFlags != 0) {
                    dirtyFlags |= buttonEnabled ? 16384L : 8192L;
                }

                Context context;
                int backgroundRes;
                // For example, getActiveButtonApplySaturation true gives bg_enabled_button and
                // false gives bg_disabled_button. The drawable is loaded with the button's own
                // context.
                if (buttonEnabled) {
                    context = this.button.getContext();
                    backgroundRes = com.valvavan.restaurants.R.drawable.bg_enabled_button;
                } else {
                    context = this.button.getContext();
                    backgroundRes = com.valvavan.restaurants.R.drawable.bg_disabled_button;
                }
                buttonBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                saturationButtonsVisible = false;
                middleBarVisible = false;
                buttonBackground = null;
                bottomBarVisible = false;
                topBarVisible = false;
            }

            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean viewModelClosedFlag;
                if (viewModel != null) {
                    viewModelClosedFlag = viewModel.getClosedFlag();
                } else {
                    viewModelClosedFlag = null;
                }
                updateRegistration(4, viewModelClosedFlag);

                if (viewModelClosedFlag != null) {
                    closedFlag = viewModelClosedFlag.get();
                } else {
                    closedFlag = false;
                }
            } else {
                closedFlag = false;
            }

            if ((dirtyFlags & 0x620L) != 0) {
                LiveData<Boolean> viewModelSaturationVisible;
                if (viewModel != null) {
                    viewModelSaturationVisible = viewModel.getSaturationVisible();
                } else {
                    viewModelSaturationVisible = null;
                }
                updateLiveDataRegistration(5, viewModelSaturationVisible);
                // safeUnbox turns a missing LiveData or a null value into false.
                saturationVisible = ViewDataBinding.safeUnbox(viewModelSaturationVisible != null ? viewModelSaturationVisible.getValue() : null);
            } else {
                saturationVisible = false;
            }

            if ((dirtyFlags & 0x640L) != 0) {
                ObservableBoolean viewModelButtonsFlag;
                if (viewModel != null) {
                    viewModelButtonsFlag = viewModel.getButtonsFlag();
                } else {
                    viewModelButtonsFlag = null;
                }
                updateRegistration(6, viewModelButtonsFlag);

                if (viewModelButtonsFlag != null) {
                    buttonsFlag = viewModelButtonsFlag.get();
                } else {
                    buttonsFlag = false;
                }
            } else {
                buttonsFlag = false;
            }

            // The list Observables are taken only when the view model changes or everything is
            // refreshed. A change to a single flag never re-subscribes the lists.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
                saturationItems = viewModel.getSaturationItems();
                actionItems = viewModel.getActionItems();
            } else {
                saturationItems = null;
                actionItems = null;
            }

            // 0x682 includes the limit bit 0x2. A toggle of the saturation limit flag therefore
            // re-reads the loading flag as well, and the button visibility can be recomputed.
            long loadingFlags = dirtyFlags & 0x682L;
            if (loadingFlags != 0) {
                LiveData<Boolean> viewModelLoadingFlag;
                if (viewModel != null) {
                    viewModelLoadingFlag = viewModel.getLoadingFlag();
                } else {
                    viewModelLoadingFlag = null;
                }
                updateLiveDataRegistration(7, viewModelLoadingFlag);
                loadingFlag = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.getValue() : null);
                if (loadingFlags != 0) {
                    // The local 0x1000 bit tells the next step that loading is true and the limit
                    // flag must be consulted. 0x800 marks the false case.
                    if (loadingFlag) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                loadingFlag = false;
            }

            // A null LiveData or a null value leaves both ctaType and status null. The text
            // helpers then receive null.
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<StoreStateDetail> viewModelStoreState;
                if (viewModel != null) {
                    viewModelStoreState = viewModel.getStoreState();
                } else {
                    viewModelStoreState = null;
                }
                updateLiveDataRegistration(8, viewModelStoreState);

                StoreStateDetail detail;
                if (viewModelStoreState != null) {
                    detail = viewModelStoreState.getValue();
                } else {
                    detail = null;
                }
                if (detail != null) {
                    ctaType = detail.getCtaType();
                    status = detail.getStatus();
                } else {
                    ctaType = null;
                    status = null;
                }
            } else {
                ctaType = null;
                status = null;
            }
        } else {
            saturationItems = null;
            actionItems = null;
            loadingFlag = false;
            saturationVisible = false;
            buttonBackground = null;
            saturationButtonsVisible = false;
            middleBarVisible = false;
            closedFlag = false;
            progressFlag = false;
            saturationListState = null;
            buttonsFlag = false;
            status = null;
            bottomBarVisible = false;
            topBarVisible = false;
            ctaType = null;
        }

        // the button is shown only while loading and the saturation limit flag is off
        boolean buttonVisible;
        // The limit flag is read, and its slot 1 registration refreshed, only while loading is
        // true. Example: loading true with the limit flag false gives buttonVisible true. With the
        // limit flag true it gives false.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableBoolean viewModelSaturationLimitFlag;
            if (viewModel != null) {
                viewModelSaturationLimitFlag = viewModel.getSaturationLimitFlag();
            } else {
                viewModelSaturationLimitFlag = null;
            }
            updateRegistration(1, viewModelSaturationLimitFlag);
            buttonVisible = !(viewModelSaturationLimitFlag != null ? viewModelSaturationLimitFlag.get() : false);
        } else {
            buttonVisible = false;
        }
        long buttonFlags = dirtyFlags & 0x682L;
        // This forces the result to false whenever loading is false, whatever the earlier branch
        // computed.
        if (buttonFlags == 0 || !loadingFlag) {
            buttonVisible = false;
        }

        // Applies the zone-state results in one go. The button background and the four section
        // visibilities always change together.
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBindingAdapter.setBackground(this.button, buttonBackground);
            this.topBar.setVisibility(VisibilityUtils.toVisibility(topBarVisible));
            this.middleBar.setVisibility(VisibilityUtils.toVisibility(middleBarVisible));
            this.bottomBar.setVisibility(VisibilityUtils.toVisibility(bottomBarVisible));
            this.mSaturationButtons.setVisibility(VisibilityUtils.toVisibility(saturationButtonsVisible));
        }
        // one-time setup, only after invalidateAll
        if ((dirtyFlags & 0x400L) != 0) {
            this.button.setOnClickListener(mCallback2);
            this.imageButton.setOnClickListener(mCallback1);
            // mSaturationList is fixed-size unconditionally here. itemList's fixed-size setting
            // instead follows closedFlag under 0x610.
            VisibilityUtils.setHasFixedSize(this.mSaturationList, true);
            this.titleText.setOnClickListener(mCallback3);
            this.statusText.setOnClickListener(mCallback4);

            TextView limitTitleText = this.priceText;
            // Passes the full title string and the bold part, both taken from resources, to
            // VisibilityUtils.setBoldSubstring for priceText.
            VisibilityUtils.setBoldSubstring(limitTitleText, limitTitleText.getResources().getString(com.valvavan.restaurants.R.string.saturation_limit_title),
                    this.priceText.getResources().getString(com.valvavan.restaurants.R.string.saturation_limit_title_bold));

            TextView menuText = this.amountText;
            TextViewBindingAdapter.setText(menuText, menuText.getResources().getString(com.valvavan.restaurants.R.string.menu_management));
        }
        // Button visibility is written whenever loading, the limit flag, the view model or a full
        // refresh was dirty. So hiding takes effect as soon as loading turns false.
        if (buttonFlags != 0) {
            this.button.setVisibility(VisibilityUtils.toVisibility(buttonVisible));
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // The included progress layout shows its loading state from saturationVisible, not
            // from the loading flag.
            this.mProgressBinding.setLoading(saturationVisible);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // mSaturationList receives a diffed list and itemList a simple list. Each is paired
            // with the selector fetched under the same 0x600 condition.
            RecyclerViewBindings.bindDiffList(this.mSaturationList, saturationItems, saturationLayoutSelector);
            // This child binding receives the whole view model rather than a single derived value.
            this.mSaturationItemBinding.setViewModel(viewModel);
            RecyclerViewBindings.bindSimpleList(this.itemList, actionItems, storeLayoutSelector);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The zone child binding receives the current StoreViewModel2, which may be null.
            this.mSaturatedZoneBinding.setViewModel(saturationListState);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // mClosedStoreText visibility follows the progress flag from slot 0.
            this.mClosedStoreText.setVisibility(VisibilityUtils.toVisibility(progressFlag));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // itemList's fixed-size setting follows the closed flag from slot 4.
            VisibilityUtils.setHasFixedSize(this.itemList, closedFlag);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The CTA text, store title and description all come from one StoreStateDetail read,
            // so they update together.
            StoreStatusBindings.setCtaText(this.titleText, ctaType);
            SaturationBinder.bindStoreTitle(this.subtitleText, status);
            SaturationBinder.bindStoreDescription(this.footerText, status);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.statusText.setVisibility(VisibilityUtils.toVisibility(buttonsFlag));
        }
        // Children are flushed last, after this binding has pushed new values into them, so they
        // render those values in the same pass.
        executeBindingsOn(mSaturatedZoneBinding);
        executeBindingsOn(mSaturationItemBinding);
        executeBindingsOn(mProgressBinding);
    }
}
