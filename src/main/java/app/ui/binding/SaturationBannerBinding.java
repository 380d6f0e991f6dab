/*
 * Binds a banner of two LinearLayout containers and a status text to a StoreViewModel2. The
 * observable saturation state styles the first container and the text through StoreStatusBindings,
 * and the observable turbo-store flag makes exactly one container visible. Callbacks and setData
 * OR bits into mDirtyFlags and request a rebind. executeBindings clears the flags and redoes only
 * the affected group. Bit 0x01 is the saturation state, 0x02 the turbo flag, 0x04 a new view model
 * and 0x08 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState;

import app.home.StoreViewModel2;
import storestatus.binding.StoreStatusBindings;

public class SaturationBannerBinding extends LinearPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView statusText;
    private long mDirtyFlags = -1L;

    public SaturationBannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private SaturationBannerBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The 2 is the number of observable slots registered in executeBindings. Bindings 1 and 3
        // are the two containers; the status text at index 2 is kept in this class.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
        );
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: both refresh masks, 0x0d and 0x0e, include 0x08, so this
            // bit alone redraws everything.
            mDirtyFlags = 0x08L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the saturation state and slot 1 the turbo flag, as registered in
                // executeBindings; any other slot returns false.
                return onStateChanged((ObservableField<SaturationState>) object, fieldId);
            case 1:
                return onVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(ObservableField<SaturationState> state, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets a bit; other ids return false and leave the flags as they were.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x01L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onVisibleChanged(ObservableBoolean visible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x02L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setData((StoreViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable StoreViewModel2 Data) {
        this.viewModel = Data;
        synchronized (this) {
            // Bit 0x04 is in both masks, so a new model re-reads the state and the turbo flag and
            // re-registers both observers.
            mDirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-zero under the lock keeps changes that arrive mid-bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int secondContainerVisibility = 0;
        boolean viewModelTurboStore = false;
        ObservableField<SaturationState> saturationStateObservable = null;
        int firstContainerVisibility = 0;
        SaturationState saturationState = null;
        StoreViewModel2 viewModel = this.viewModel;
        ObservableBoolean turboStoreObservable = null;

        if ((dirtyFlags & 0x0fL) != 0) {


            // 0x0d covers a state change, a new model or a full invalidation. Example: flags 0x01
            // re-read the state and restyle the first container and the text, but leave visibility
            // alone because 0x01 & 0x0e is 0.
            if ((dirtyFlags & 0x0dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.saturationState
                    saturationStateObservable = viewModel.getSaturationState();
                }
                // Re-registration attaches the observer to the current model's field. With no
                // model, null is passed and the state stays null for the styling calls.
                updateRegistration(0, saturationStateObservable);


                if (saturationStateObservable != null) {
                    // read viewModel.saturationState.get()
                    saturationState = saturationStateObservable.get();
                }
            }
            if ((dirtyFlags & 0x0eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.turboStore
                    turboStoreObservable = viewModel.getTurboStore();
                }
                updateRegistration(1, turboStoreObservable);


                // With no model or no observable the flag stays false, which shows the first
                // container and hides the second.
                if (turboStoreObservable != null) {
                    // read viewModel.turboStore.get()
                    viewModelTurboStore = turboStoreObservable.get();
                }
                if ((dirtyFlags & 0x0eL) != 0) {
                    if (viewModelTurboStore) {
                        dirtyFlags |= 0x20L | 0x80L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L;
                    }
                }


                // read viewModel.turboStore ? View.VISIBLE : View.GONE
                secondContainerVisibility = viewModelTurboStore ? View.VISIBLE : View.GONE;
                // read viewModel.turboStore ? View.GONE : View.VISIBLE
                firstContainerVisibility = viewModelTurboStore ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x0dL) != 0) {

            // All four calls receive the same state value read in this pass, so the background,
            // enabled state, text colour and text are always styled from one value.
            StoreStatusBindings.setSaturationBackground(this.firstContainer, saturationState);
            StoreStatusBindings.setEnabledForSaturation(this.firstContainer, saturationState);
            StoreStatusBindings.setSaturationTextColor(this.statusText, saturationState);
            StoreStatusBindings.setSaturationText(this.statusText, saturationState);
        }
        if ((dirtyFlags & 0x0eL) != 0) {

            // The two visibilities are always opposites: a true turbo flag gives first GONE and
            // second VISIBLE, and false gives the reverse.
            this.firstContainer.setVisibility(firstContainerVisibility);
            this.secondContainer.setVisibility(secondContainerVisibility);
        }
    }
}
