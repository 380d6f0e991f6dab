/*
 * Binds the support chat screen to a ChatViewModel: it sets the send icon's click handler and
 * visibility, chatLayout's visibility from the loading flag, timeText from the error message,
 * mboundView5 from the selected country, and mboundView6's items from the partner names, and it
 * hands the model to six included layouts. setViewModel, invalidateAll and the observed fields and
 * LiveData (through onFieldChange) each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, updates only the views whose masks they hit,
 * then runs every included binding. LiveData values are observed only once a lifecycle owner is
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.support_chat.model.CountryCodeAndFlag;
import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import io.reactivex.functions.Consumer;
import app.ui.bindings.VisibilityUtils;
import storestatus.binding.StoreStatusBindings;

import java.util.List;

public class SupportChatBinding7 extends SupportChatFragmentBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final TextView mboundView5;
    /**
     * Click handler with source id 1, attached to the send icon; it routes clicks to onClick
     * below.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final AppCompatSpinner mboundView6;
    /**
     * Bits 1 to 1024 each mark one of the eleven observed slots (see onFieldChange), 2048 marks a
     * new view model and 4096 a full rebind.
     */
    private long mDirtyFlags;

    static {
        // The layout has 24 bound slots: slot 0 includes the three bottom sheets at slots 11 to
        // 13, slot 1 includes the two chat headers at 9 and 10, and slot 4 includes the attachment
        // view at 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        int index0 = 11;
        int index1 = 12;
        int index2 = 13;
        sIncludes.setIncludes(0, new String[]{"support_chat_close_bottom_sheet", "support_chat_close_client_partner_bottom_sheet", "support_chat_bottom_sheet_add_image"}, new int[]{index0, index1, index2}, new int[]{R.layout.support_chat_close_bottom_sheet, R.layout.support_chat_close_client_partner_bottom_sheet, R.layout.support_chat_bottom_sheet_add_image});
        int index3 = 9;
        int index4 = 10;
        sIncludes.setIncludes(1, new String[]{"layout_header_chat_partner_client", "layout_header_chat_partner"}, new int[]{index3, index4}, new int[]{R.layout.layout_header_chat_partner_client, R.layout.layout_header_chat_partner});
        sIncludes.setIncludes(4, new String[]{"support_chat_attachment_view"}, new int[]{8}, new int[]{R.layout.support_chat_attachment_view});
        // These ids are looked up and placed in slots 14 to 23 so the constructor can pass them to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_cant_start_conversation, 14);
        sViewsWithIds.put(R.id.header_barrier, 15);
        sViewsWithIds.put(R.id.view_supportchat_separator_header, 16);
        sViewsWithIds.put(R.id.textview_supportchat_see_order, 17);
        sViewsWithIds.put(R.id.editText_supportchat_message, 18);
        sViewsWithIds.put(R.id.layout_country_code_container, 19);
        sViewsWithIds.put(R.id.imageView_supportchat_camera, 20);
        sViewsWithIds.put(R.id.imageView_supportchat_send_message, 21);
        sViewsWithIds.put(R.id.recyclerView_supportchat_container_chats, 22);
        sViewsWithIds.put(R.id.view_bottom_sheet_custom_background, 23);
    }

    public SupportChatBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 24-entry array using the include and id
        // tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private SupportChatBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven local field slots match cases 0 to 10 in onFieldChange; each array entry is cast
        // to the type the superclass constructor expects, so a layout with a different view at a
        // slot fails here with ClassCastException.
        super(bindingComponent, root, 11, (ChatBinding) bindings[13], (SupportChatBinding4) bindings[11],
                (SupportChatBinding5) bindings[12], (EditText) bindings[18], (Barrier) bindings[15], (SupportChatBinding) bindings[10], (AbstractSupportChatBinding) bindings[9], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[21], (LinearLayout) bindings[19], (ConstraintLayout) bindings[2], (ChatHeaderBinding) bindings[8], (ConstraintLayout) bindings[4], (RecyclerView) bindings[22], (ConstraintLayout) bindings[1], (TextView) bindings[14],
                (AppCompatTextView) bindings[17], (TextView) bindings[3], (View) bindings[23], (View) bindings[16]);
        this.mDirtyFlags = -1L;
        // Marking each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.inputBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.messageItemBinding);
        setContainedBinding(this.statusBinding);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.sendIcon.setTag(null);
        this.chatLayout.setTag(null);
        setContainedBinding(this.emptyStateBinding);
        this.bottomLayout.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatSpinner) bindings[6];
        this.mboundView6.setTag(null);
        this.inputContainer.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Created after the views are assigned and before invalidateAll, so the first
        // executeBindings can attach it.
        this.mCallback1 = new ClickHandler(this, 1);
        // Sets the full-rebind bit, so the first pass binds every view and attaches the click
        // listener.
        invalidateAll();
    }

    /**
     * Each onChange helper sets its own bit only for a whole-object change (fieldId 0); any other
     * property id is ignored and reported as not handled.
     */
    private boolean onChangeIncludedAddImage(ChatBinding ChatBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The bits of the six included layouts (1, 4, 16, 128, 512, 1024) are in none of the
            // masks in executeBindings; they only make hasPendingBindings report work, and those
            // layouts are refreshed by the executeBindingsOn calls at its end.
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeIncludedCloseSheet(SupportChatBinding4 SupportChatBinding4, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncludedClientPartnerSheet(SupportChatBinding5 SupportChatBinding5, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangePartnerNames(ObservableField<List<String>> partnerNames, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 makes executeBindings reload the spinner items in mboundView6.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeSelectedCountry(ObservableField<CountryCodeAndFlag> selectedCountry, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 64 makes executeBindings pass the selected country to mboundView5 again.
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeSendEnabled(ObservableField<Boolean> sendEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 256 drives the visibility of the send icon and of two included layouts.
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 controls chatLayout's visibility.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeErrorMessage(MutableLiveData<String> errorMessage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 re-reads the error message into timeText.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIncludedHeaderPartner(SupportChatBinding supportChatBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeAttachmentView(AbstractSupportChatBinding AbstractSupportChatBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeIncludedHeader(ChatHeaderBinding ChatHeaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any bit set or any of the six included bindings has
        // work of its own; the lock is released before the included ones are asked.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyStateBinding.hasPendingBindings() || this.statusBinding.hasPendingBindings() || this.messageItemBinding.hasPendingBindings() || this.inputBinding.hasPendingBindings() || this.footerBinding.hasPendingBindings() || this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4096 instead of OR-ing drops any partial bits, because a full pass covers
            // them all; the included bindings are invalidated too, so each one rebinds its own
            // views.
            this.mDirtyFlags = 4096;
        }
        this.emptyStateBinding.invalidateAll();
        this.statusBinding.invalidateAll();
        this.messageItemBinding.invalidateAll();
        this.inputBinding.invalidateAll();
        this.footerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slots 1, 3, 5, 6 and 8 are the ones registered in executeBindings; each case casts the
        // observable to the type that slot holds, and ids outside 0 to 10 return false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedCloseSheet((SupportChatBinding4) observable, fieldId);
            case 1:
                return onChangeErrorMessage((MutableLiveData<String>) observable, fieldId);
            case 2:
                return onChangeIncludedClientPartnerSheet((SupportChatBinding5) observable, fieldId);
            case 3:
                return onChangeLoading((MutableLiveData<Boolean>) observable, fieldId);
            case 4:
                return onChangeAttachmentView((AbstractSupportChatBinding) observable, fieldId);
            case 5:
                return onChangePartnerNames((ObservableField<List<String>>) observable, fieldId);
            case 6:
                return onChangeSelectedCountry((ObservableField<CountryCodeAndFlag>) observable, fieldId);
            case 7:
                return onChangeIncludedAddImage((ChatBinding) observable, fieldId);
            case 8:
                return onChangeSendEnabled((ObservableField<Boolean>) observable, fieldId);
            case 9:
                return onChangeIncludedHeader((ChatHeaderBinding) observable, fieldId);
            case 10:
                return onChangeIncludedHeaderPartner((SupportChatBinding) observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layouts get the same owner so their LiveData is observed on the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        this.statusBinding.setLifecycleOwner(lifecycleOwner);
        this.messageItemBinding.setLifecycleOwner(lifecycleOwner);
        this.inputBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; it sets the chat view model and returns true, and any
        // other id returns false.
        if (1 == variableId) {
            setViewModel((ChatViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2048 makes the next pass re-read every value derived from the view model and
            // hand the new model to all six included layouts.
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean variableInvoked = false;
        ChatViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            variableInvoked = true;
        }
        if (variableInvoked) {
            viewModel.onSendIconClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        List<String> partnerNamesValue;
        CountryCodeAndFlag selectedCountryValue;
        Consumer<Integer> spinnerSelection;
        String textViewCharSequence;
        int includedLayoutHeaderPartnerContainerPartnerNull;
        boolean sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrue;
        int sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrueDboundView6SpinnerCountrySpinnerPartnerNamesValueSelectedCountryValue;
        boolean loadingValue;
        // Flags are copied and cleared under the lock so a change arriving during this pass sets
        // new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ChatViewModel viewModel = this.viewModel;
        // 6506 is 4096 + 2048 + 256 + 64 + 32 + 8 + 2: the full-rebind and view-model bits plus
        // the five observed values read below. Each inner mask is 6144 plus one of those bits, so
        // a value is re-read when it changed or when the whole model did.
        if ((6506 & dirtyFlags) != 0) {
            if ((6146 & dirtyFlags) != 0) {
                LiveData<String> errorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
                // Registering slot 1 keeps this binding subscribed to the current LiveData; with a
                // null view model the slot is cleared.
                updateLiveDataRegistration(1, errorMessage);
                textViewCharSequence = errorMessage != null ? errorMessage.getValue() : null;
            } else {
                textViewCharSequence = null;
            }
            if ((6152 & dirtyFlags) != 0) {
                LiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(3, loading);
                Boolean loadingBoxed = loading != null ? loading.getValue() : null;
                // A missing LiveData or a null value counts as not loading.
                loadingValue = loadingBoxed != null && loadingBoxed;
            } else {
                loadingValue = false;
            }
            if ((6176 & dirtyFlags) != 0) {
                ObservableField<List<String>> partnerNames;
                if (viewModel != null) {
                    // The selection callback is fetched together with the names but is not
                    // observed, so the spinner gets a new one only when the names or the model
                    // change.
                    partnerNames = viewModel.getPartnerNames();
                    spinnerSelection = viewModel.getSpinnerSelection();
                } else {
                    partnerNames = null;
                    spinnerSelection = null;
                }
                updateRegistration(5, partnerNames);
                partnerNamesValue = partnerNames != null ? partnerNames.get() : null;
            } else {
                partnerNamesValue = null;
                spinnerSelection = null;
            }
            if ((6208 & dirtyFlags) != 0) {
                ObservableField<CountryCodeAndFlag> selectedCountry = viewModel != null ? viewModel.getSelectedCountry() : null;
                updateRegistration(6, selectedCountry);
                selectedCountryValue = selectedCountry != null ? selectedCountry.get() : null;
            } else {
                selectedCountryValue = null;
            }
            if ((6400 & dirtyFlags) != 0) {
                ObservableField<Boolean> sendEnabled = viewModel != null ? viewModel.getSendEnabled() : null;
                updateRegistration(8, sendEnabled);
                // safeUnbox turns a null field value into false.
                sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrue = ViewDataBinding.safeUnbox(sendEnabled != null ? sendEnabled.get() : null);
                if ((6400 & dirtyFlags) != 0) {
                    if (sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrue) {
                        dirtyFlags |= 16384;
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 8192;
                        dirtyFlags |= 32768;
                    }
                }
                // Example: sendEnabled true hides the message item layout and the send icon and
                // shows the status layout; false does the reverse.
                if (sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrue) {
                    sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrueDboundView6SpinnerCountrySpinnerPartnerNamesValueSelectedCountryValue = View.GONE;
                } else {
                    sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrueDboundView6SpinnerCountrySpinnerPartnerNamesValueSelectedCountryValue = View.VISIBLE;
                }
                if (sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrue) {
                    includedLayoutHeaderPartnerContainerPartnerNull = View.VISIBLE;
                } else {
                    includedLayoutHeaderPartnerContainerPartnerNull = View.GONE;
                }
            } else {
                sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrueDboundView6SpinnerCountrySpinnerPartnerNamesValueSelectedCountryValue = 0;
                includedLayoutHeaderPartnerContainerPartnerNull = 0;
            }
        } else {
            // When none of the relevant bits is set, these defaults are never written, because
            // every write below checks a mask whose bits all lie within 6506.
            sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrueDboundView6SpinnerCountrySpinnerPartnerNamesValueSelectedCountryValue = 0;
            textViewCharSequence = null;
            loadingValue = false;
            includedLayoutHeaderPartnerContainerPartnerNull = 0;
            partnerNamesValue = null;
            selectedCountryValue = null;
            spinnerSelection = null;
        }
        // A new model or a full rebind passes the model to all six included layouts; the message
        // item layout takes it through setChatViewModel instead of setViewModel.
        if ((6144 & dirtyFlags) != 0) {
            this.headerBinding.setViewModel(viewModel);
            this.inputBinding.setViewModel(viewModel);
            this.footerBinding.setViewModel(viewModel);
            this.messageItemBinding.setChatViewModel(viewModel);
            this.statusBinding.setViewModel(viewModel);
            this.emptyStateBinding.setViewModel(viewModel);
        }
        if ((6400 & dirtyFlags) != 0) {
            this.messageItemBinding.getRoot().setVisibility(sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrueDboundView6SpinnerCountrySpinnerPartnerNamesValueSelectedCountryValue);
            this.statusBinding.getRoot().setVisibility(includedLayoutHeaderPartnerContainerPartnerNull);
            this.sendIcon.setVisibility(sendEnabledViewModelSendEnabledGetJavaLangBooleanSendEnabledViewModelGetJavaLangBooleanTrueDboundView6SpinnerCountrySpinnerPartnerNamesValueSelectedCountryValue);
        }
        // The listener is attached only on a full rebind, since mCallback1 never changes.
        if ((4096 & dirtyFlags) != 0) {
            this.sendIcon.setOnClickListener(this.mCallback1);
        }
        if ((6152 & dirtyFlags) != 0) {
            this.chatLayout.setVisibility(VisibilityUtils.toVisibility(loadingValue));
        }
        if ((6208 & dirtyFlags) != 0) {
            VisibilityUtils.setCountryCodeAndFlag(this.mboundView5, selectedCountryValue);
        }
        if ((6176 & dirtyFlags) != 0) {
            // Spinner items come from the partner names, drawn with the store_spinner_item_white
            // layout, with spinnerSelection passed as the selection callback.
            StoreStatusBindings.setSpinnerItems(this.mboundView6, partnerNamesValue, R.layout.store_spinner_item_white, spinnerSelection);
        }
        if ((6146 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.timeText, textViewCharSequence);
        }
        // Included layouts run their own pending bindings on every pass, whatever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
        ViewDataBinding.executeBindingsOn(this.statusBinding);
        ViewDataBinding.executeBindingsOn(this.messageItemBinding);
        ViewDataBinding.executeBindingsOn(this.inputBinding);
        ViewDataBinding.executeBindingsOn(this.footerBinding);
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
}
