/*
 * Binds a proxy-session layout to a ProxySessionPresenter. Nine observable fields supply the order
 * status text, the call-from and call-to texts, the default country, the proxy code input, the
 * third image, the included button loader's enabled and visible state, and the visibility of the
 * default and success sections. Each field's change sets its own bit 0 to 8, setViewModel sets bit
 * 9 and invalidateAll sets bit 10. executeBindings tests, per field, a mask of that field's bit
 * plus bits 9 and 10. Proxy code edits flow back through an inverse binding listener, and the
 * first two images call onBackPressed and closeAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import app.orders.detail.ProxySessionPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.OrderDetailBindings;
import callback.ClickHandler;
import actions.ClickAction;
import app.ui.bindings.ImageBindingAdapter;

import com.valvavan.restaurants.R;

public class UpdateStateBinding extends GuidelineImagesBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final OptionsBinding includedBinding;
    @NonNull
    private final TextView callFromText;
    @NonNull
    private final LinearLayout successLayout;
    @NonNull
    private final TextView callToText;
    @NonNull
    private final TextView successText;
    @NonNull
    private final TextView orderStatusText;
    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final TextView defaultCountryText;
    @NonNull
    private final EditText proxyCodeInput;
    @NonNull
    private final View dividerView;
    @NonNull
    private final LinearLayout successSection;
    @NonNull
    private final View.OnClickListener clickListener1;
    @NonNull
    private final View.OnClickListener clickListener2;
    // bits 0-8: observable fields, bit 9: view model, bit 10: full rebind
    private long mDirtyFlags;

    static {
        // There are sixteen slots: the LinearLayout root at 0, bound views at 1 to 13, the
        // included layout_button_loader at 14 and the guideline at 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
                , new String[]{"layout_button_loader"}
                , new int[]{14}
                , new int[]{R.layout.layout_button_loader});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine_vertical, 15);
    }

    public UpdateStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private UpdateStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 observable fields match local field ids 0 to 8 handled in onFieldChange().
        super(bindingComponent, root, 9
                , (Guideline) bindings[15], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[5], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.imageContainer.setTag(null);
        // The loader binding is kept as a contained binding, so this class sets its label, states
        // and action and executes it.
        this.includedBinding = (OptionsBinding) bindings[14];
        setContainedBinding(this.includedBinding);
        this.callFromText = (TextView) bindings[10];
        this.callFromText.setTag(null);
        this.successLayout = (LinearLayout) bindings[11];
        this.successLayout.setTag(null);
        this.callToText = (TextView) bindings[12];
        this.callToText.setTag(null);
        this.successText = (TextView) bindings[13];
        this.successText.setTag(null);
        this.orderStatusText = (TextView) bindings[3];
        this.orderStatusText.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[4];
        this.containerLayout.setTag(null);
        this.defaultCountryText = (TextView) bindings[6];
        this.defaultCountryText.setTag(null);
        this.proxyCodeInput = (EditText) bindings[7];
        this.proxyCodeInput.setTag(null);
        this.dividerView = (View) bindings[8];
        this.dividerView.setTag(null);
        this.successSection = (LinearLayout) bindings[9];
        this.successSection.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 come back in onClick; the first image uses 1 and the second uses 2.
        this.clickListener1 = new ClickHandler(this, 1);
        this.clickListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is bit 10, the full rebind bit, which is part of every mask in executeBindings(), so all
            // bindings rerun.
            this.mDirtyFlags = 1024L;
        }
        // Invalidating the loader too makes a full rebind cover the included button as well.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22, the one notified in setViewModel, is accepted.
        if (22 == variableId) {
            setViewModel((ProxySessionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProxySessionPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 512 is bit 9, present in every mask in executeBindings(), so replacing the view model refreshes
            // every bound value.
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 order id, 1 call
        // to, 2 call from, 3 session status, 4 default country, 5 input valid, 6 proxy code, 7
        // default phone, 8 loading. An unknown slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOrderId((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelCallTo((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelCallFrom((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelSessionStatus((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelDefaultCountry((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelInputValid((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelProxyCodeField((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelDefaultPhone((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelOrderId(ObservableField<String> ViewModelOrderId, int fieldId) {
        // Each handler reacts only to fieldId 0, the whole-value change of the observable, and ORs
        // in 1 << slot. Order id is slot 0, so it sets bit value 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCallTo(ObservableField<String> ViewModelCallTo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCallFrom(ObservableField<String> ViewModelCallFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSessionStatus(ObservableField<String> ViewModelSessionStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDefaultCountry(ObservableField<String> ViewModelDefaultCountry, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInputValid(ObservableBoolean ViewModelInputValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelProxyCodeField(ObservableField<String> ViewModelProxyCodeField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDefaultPhone(ObservableField<String> ViewModelDefaultPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Loading is slot 8, so 1 << 8 = 256; with bits 9 and 10 it forms the mask 1792
                // used for the loader and input state.
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed under the lock, so a change arriving during this pass sets
            // new bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProxySessionPresenter viewModel = this.viewModel;
        String viewModelDefaultPhoneGet = null;
        ClickAction viewModelRetryAction = null;
        boolean viewModelInputValidGet = false;
        boolean viewModelLoadingGetXorTrue = false;
        String viewModelSessionStatusGet = null;
        String viewModelDefaultCountryGet = null;
        String viewModelProxyCodeFieldGet = null;
        boolean viewModelLoadingGet = false;
        String viewModelCallFromGet0 = null;
        String viewModelCallToGet0 = null;
        String viewModelOrderIdGet0 = null;
        ObservableField<String> viewModelOrderId = null;
        ObservableField<String> viewModelSessionStatus = null;
        ObservableField<String> viewModelCallTo = null;
        ObservableField<String> viewModelCallFrom = null;
        ObservableField<String> viewModelDefaultCountry = null;
        ObservableBoolean viewModelInputValid = null;
        ObservableField<String> viewModelProxyCodeField = null;
        ObservableField<String> viewModelDefaultPhone = null;
        ObservableBoolean viewModelLoading = null;

        // 2047 covers bits 0 to 10, so this block runs on any change at all.
        if ((dirtyFlags & 2047L) != 0) {

            // 1545 = 1024 + 512 + 8 + 1, so order id and session status are fetched together
            // because the status text needs both. An order id change gives flags 1. Since 1 & 1545
            // is 1, both values are read and the status text is redrawn. Since 1 & 1544 is 0, the
            // section visibility is left alone.
            if ((dirtyFlags & 1545L) != 0) {

                if (viewModel != null) {
                    viewModelOrderId = viewModel.getOrderId();
                    viewModelSessionStatus = viewModel.getSessionStatus();
                }
                // Registering slots 0 and 3 moves their observers to the current presenter's
                // fields, or drops them when there is no presenter.
                updateRegistration(0, viewModelOrderId);
                updateRegistration(3, viewModelSessionStatus);

                if (viewModelOrderId != null) {
                    viewModelOrderIdGet0 = viewModelOrderId.get();
                }
                if (viewModelSessionStatus != null) {
                    viewModelSessionStatusGet = viewModelSessionStatus.get();
                }
            }
            // 1538 adds bit 1 to bits 9 and 10. The blocks below follow the same pattern for bits
            // 2 (1540), 4 (1552), 5 (1568), 6 (1600), 7 (1664) and 8 (1792).
            if ((dirtyFlags & 1538L) != 0) {

                if (viewModel != null) {
                    viewModelCallTo = viewModel.getCallTo();
                }
                updateRegistration(1, viewModelCallTo);

                if (viewModelCallTo != null) {
                    viewModelCallToGet0 = viewModelCallTo.get();
                }
            }
            if ((dirtyFlags & 1540L) != 0) {

                if (viewModel != null) {
                    viewModelCallFrom = viewModel.getCallFrom();
                }
                updateRegistration(2, viewModelCallFrom);

                if (viewModelCallFrom != null) {
                    viewModelCallFromGet0 = viewModelCallFrom.get();
                }
            }
            if ((dirtyFlags & 1552L) != 0) {

                if (viewModel != null) {
                    viewModelDefaultCountry = viewModel.getDefaultCountry();
                }
                updateRegistration(4, viewModelDefaultCountry);

                if (viewModelDefaultCountry != null) {
                    viewModelDefaultCountryGet = viewModelDefaultCountry.get();
                }
            }
            if ((dirtyFlags & 1568L) != 0) {

                if (viewModel != null) {
                    viewModelInputValid = viewModel.getInputValid();
                }
                updateRegistration(5, viewModelInputValid);

                if (viewModelInputValid != null) {
                    viewModelInputValidGet = viewModelInputValid.get();
                }
            }
            if ((dirtyFlags & 1600L) != 0) {

                if (viewModel != null) {
                    viewModelProxyCodeField = viewModel.getProxyCodeField();
                }
                updateRegistration(6, viewModelProxyCodeField);

                if (viewModelProxyCodeField != null) {
                    viewModelProxyCodeFieldGet = viewModelProxyCodeField.get();
                }
            }
            if ((dirtyFlags & 1664L) != 0) {

                if (viewModel != null) {
                    viewModelDefaultPhone = viewModel.getDefaultPhone();
                }
                updateRegistration(7, viewModelDefaultPhone);

                if (viewModelDefaultPhone != null) {
                    viewModelDefaultPhoneGet = viewModelDefaultPhone.get();
                }
            }
            if ((dirtyFlags & 1792L) != 0) {

                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(8, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // The negated value enables the proxy code input only while not loading. Without a
                // presenter, loading reads false, so the input stays enabled.
                viewModelLoadingGetXorTrue = !viewModelLoadingGet;
            }
        }
        // 1536 is bits 9 and 10 only. The retry action comes from a plain getter and is not
        // observed, so it is re-read only when the presenter is replaced or all bindings are
        // invalidated.
        if ((dirtyFlags & 1536L) != 0) {

            if (viewModel != null) {
                viewModelRetryAction = viewModel.getRetryAction();
            }
        }
        // Bit 10 is set only by invalidateAll, so the click listeners, the loader label and the
        // text watcher are installed once per full rebind.
        if ((dirtyFlags & 1024L) != 0) {
            this.firstImage.setOnClickListener(this.clickListener1);
            this.secondImage.setOnClickListener(this.clickListener2);
            // The label comes from the update_state_confirm string resource, resolved through the
            // root view's resources.
            this.includedBinding.setLabel(getRoot().getResources().getString(R.string.update_state_confirm));
            // The three plain text callbacks are null and only the InverseBindingListener
            // mEditTextCallback is wired, so each text change is copied into the presenter.
            TextViewBindingAdapter.setTextWatcher(this.proxyCodeInput, null, null, null, this.mEditTextCallback);
        }
        if ((dirtyFlags & 1664L) != 0) {
            // The default phone value is passed as the image URL of the third image and refreshed
            // under mask 1664, bit 7 plus bits 9 and 10.
            ImageBindingAdapter.setImageUrl(this.thirdImage, viewModelDefaultPhoneGet, null);
        }
        if ((dirtyFlags & 1568L) != 0) {
            // The loader's enabled state follows the presenter's input validity, and is false when
            // there is no presenter.
            this.includedBinding.setEnabledState(viewModelInputValidGet);
        }
        if ((dirtyFlags & 1792L) != 0) {
            this.includedBinding.setVisibleState(viewModelLoadingGet);
            // Loader visibility takes the loading value and the input's enabled state takes its
            // negation, so both flip in the same pass.
            this.proxyCodeInput.setEnabled(viewModelLoadingGetXorTrue);
        }
        if ((dirtyFlags & 1536L) != 0) {
            this.includedBinding.setAction(viewModelRetryAction);
        }
        // 1544 is bits 3, 9 and 10. Section visibility depends only on the session status string,
        // which was already read in the 1545 block above because 1545 contains all of these bits.
        if ((dirtyFlags & 1544L) != 0) {
            OrderDetailBindings.setVisibilityForDefault(this.includedBinding.getRoot(), viewModelSessionStatusGet);
            OrderDetailBindings.setVisibilityForSuccess(this.successLayout, viewModelSessionStatusGet);
            OrderDetailBindings.setVisibilityForSuccess(this.successText, viewModelSessionStatusGet);
            OrderDetailBindings.setVisibilityForDefault(this.containerLayout, viewModelSessionStatusGet);
            OrderDetailBindings.setVisibilityForDefault(this.dividerView, viewModelSessionStatusGet);
            OrderDetailBindings.setVisibilityForSuccess(this.successSection, viewModelSessionStatusGet);
        }
        if ((dirtyFlags & 1540L) != 0) {
            TextViewBindingAdapter.setText(this.callFromText, viewModelCallFromGet0);
        }
        if ((dirtyFlags & 1538L) != 0) {
            TextViewBindingAdapter.setText(this.callToText, viewModelCallToGet0);
        }
        if ((dirtyFlags & 1545L) != 0) {
            // The status text depends on both the session status and the order id, so it uses
            // 1545, which includes either field's bit.
            OrderDetailBindings.setOrderStatusText(this.orderStatusText, viewModelSessionStatusGet, viewModelOrderIdGet0);
        }
        if ((dirtyFlags & 1552L) != 0) {
            TextViewBindingAdapter.setText(this.defaultCountryText, viewModelDefaultCountryGet);
        }
        if ((dirtyFlags & 1600L) != 0) {
            // TextViewBindingAdapter.setText skips text that is already equal, so the value
            // mEditTextCallback just wrote back does not reset the input or start a loop.
            TextViewBindingAdapter.setText(this.proxyCodeInput, viewModelProxyCodeFieldGet);
        }
        // The loader executes after its label, states and action have been set above.
        executeBindingsOn(this.includedBinding);
    }

    // Writes the edited proxy code back to the view model
    private InverseBindingListener mEditTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs for each text change. Without a presenter or a proxy code field the edit is
            // dropped. Otherwise, setting the field fires slot 6 (bit 64) and a rebind that writes
            // the same text back.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(UpdateStateBinding.this.proxyCodeInput);
            ProxySessionPresenter viewModel = UpdateStateBinding.this.viewModel;
            ObservableField<String> viewModelProxyCodeField = null;
            boolean viewModelProxyCodeFieldJavaLangObjectNull = false;

            viewModelProxyCodeFieldJavaLangObjectNull = (viewModel) != (null);
            if (viewModelProxyCodeFieldJavaLangObjectNull) {

                viewModelProxyCodeField = viewModel.getProxyCodeField();

                viewModelProxyCodeFieldJavaLangObjectNull = (viewModelProxyCodeField) != (null);
                if (viewModelProxyCodeFieldJavaLangObjectNull) {
                    viewModelProxyCodeField.set(callbackArg_0);
                }
            }
        }

    };

    @Override
    public final void onClick(int _sourceId, View callbackArg_0) {
        // The presenter is read at click time: source id 1 calls onBackPressed and 2 calls
        // closeAll, and with no presenter a click does nothing.
        ProxySessionPresenter viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        switch (_sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeAll();
                }
                break;
            }
        }
    }
}
