/*
 * Drives a CardView and its TextView from a SaturationTimeViewModel. A LiveData state and the
 * ObservableBoolean from getLoading decide the card background and the text colour through
 * SaturationBinder, and a LiveData string from getTimeText fills the text. Each source has its own
 * dirty bit (1 state, 2 loading flag, 4 message), bit 8 marks a new model and bit 16 a full
 * refresh. Bits are set under the object lock, and executeBindings takes and clears them in one
 * step, then updates only what they cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.home.SaturationTimeViewModel;
import app.ui.binding2.SaturationBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState;

public class SaturationCardBinding extends BaseTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CardView saturationCard;
    private long mDirtyFlags;

    public SaturationCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped, the card in slot 0 and the text in slot 1. The 3 passed to super
        // is the number of observed sources, matching the three cases in onFieldChange.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SaturationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.saturationCard = (CardView) bindings[0];
        this.saturationCard.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 16, which lies inside both masks 27 and 28, so the first pass
        // applies the background, the text colour and the text.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object param, int sdkInt) {
        switch (localFieldId) {
            case 0:
                // These slot numbers must match the ids used with updateLiveDataRegistration and
                // updateRegistration in executeBindings: 0 for the state, 1 for the loading flag
                // and 2 for the message.
                return onChangeSaturationState((MutableLiveData) param, sdkInt);
            case 1:
                return onChangeSaturationShow((ObservableBoolean) param, sdkInt);
            case 2:
                return onChangeSaturationMessage((MutableLiveData) param, sdkInt);
            default:
                return false;
        }
    }

    private boolean onChangeSaturationState(MutableLiveData<SaturationState> liveData, int fieldId) {
        // Only a notification with id 0 marks the state dirty; other ids return false and request
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSaturationShow(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSaturationMessage(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (22 == variableId) {
            setSaturationViewModel((SaturationTimeViewModel) variable);
            return true;
        }
        return false;
    }

    public void setSaturationViewModel(@Nullable SaturationTimeViewModel saturationViewModel) {
        this.model = saturationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String saturationMessage = null;
        boolean saturationShow = false;
        SaturationState saturationState = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SaturationTimeViewModel viewModel = this.model;
        // Mask 27 is 16 + 8 + 2 + 1, and mask 28 is 16 + 8 + 4. For example, a new message alone
        // sets bit 4: 4 & 27 = 0, so the state and the loading flag are not re-read, while 4 & 28
        // = 4, so only the text is replaced.
        if ((dirtyFlags & 31) != 0) {
            if ((dirtyFlags & 27) != 0) {
                LiveData saturationStateLiveData;
                ObservableBoolean saturationShow2;
                if (viewModel != null) {
                    saturationStateLiveData = viewModel.getSaturationStateLive();
                    saturationShow2 = viewModel.getLoading();
                } else {
                    saturationStateLiveData = null;
                    saturationShow2 = null;
                }
                // LiveData updates reach onFieldChange only once the binding has a lifecycle
                // owner. Passing null here drops the observer on a previous model's source.
                updateLiveDataRegistration(0, saturationStateLiveData);
                updateRegistration(1, saturationShow2);
                saturationState = saturationStateLiveData != null ? (SaturationState) saturationStateLiveData.getValue() : null;
                if (saturationShow2 != null) {
                    // With no model or no loading field, saturationShow stays false and the state
                    // stays null, and both are still handed to SaturationBinder.
                    saturationShow = saturationShow2.get();
                }
            } else {
                saturationState = null;
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData saturationMessageLiveData;
                if (viewModel != null) {
                    saturationMessageLiveData = viewModel.getTimeText();
                } else {
                    saturationMessageLiveData = null;
                }
                updateLiveDataRegistration(2, saturationMessageLiveData);
                if (saturationMessageLiveData != null) {
                    saturationMessage = (String) saturationMessageLiveData.getValue();
                }
            }
        } else {
            saturationMessage = null;
        }
        if ((dirtyFlags & 27) != 0) {
            // The background and the text colour use the same pair of inputs. They are refreshed
            // together whenever the state, the loading flag, the model or a full refresh is dirty.
            SaturationBinder.bindTimeBackground(this.saturationCard, saturationState, saturationShow);
            SaturationBinder.bindDemandTextColor(this.textView, saturationState, saturationShow);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.textView, saturationMessage);
        }
    }
}
