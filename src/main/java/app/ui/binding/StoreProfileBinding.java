/*
 * Binds a StoreItemViewModel, whose bound values are LiveData, to a store profile card: logo,
 * name, phone, address, store id, check-in code, expiry and a suspended-message row, plus two
 * tappable views. Each of eleven LiveData slots owns one bit in dirtyFlags, and setViewModel and
 * invalidateAll own two more. executeBindings takes the bits under the lock, re-reads only the
 * LiveData whose bit or a view-model bit is set, and updates only the matching views. Taps go
 * through two ClickHandler listeners into onClick with ids 1 and 2, which forward to the view
 * model present at tap time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.profile.stores.StoreItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
import com.valvavan.restaurants.R;

public class StoreProfileBinding extends SummaryDetailBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra view ids mapped to bindings slots 14 and 15; both are passed to the superclass and not
     * bound here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_rt_code_text, 14);
        sViewsWithIds.put(R.id.textView_rt_date_text, 15);
    }

    /**
     * Both listeners are created once in the constructor and attached on a full refresh; the id
     * given to each ClickHandler selects its branch in onClick.
     */
    private final View.OnClickListener secondaryClickListener;
    private final View.OnClickListener primaryClickListener;
    private final ConstraintLayout rootLayout;
    private final LinearLayout layoutView;
    private final TextView titleView4;
    /**
     * Bits 0x1 to 0x400 mark LiveData slots 0 to 10 in order (logo, store id, expiry, check-in
     * code, phone, has-phone, address, has-suspended-message, suspended message,
     * has-check-in-code, name). 0x800 marks a new view model and 0x1000 a full refresh. Read and
     * written only under synchronized(this).
     */
    private long dirtyFlags = -1;

    public StoreProfileBinding(DataBindingComponent dataBinding, View root) {
        // Maps sixteen slots, 0 to 15, from the inflated root before delegating.
        this(dataBinding, root, mapBindings(dataBinding, root, 16, sIncludes, sViewsWithIds));
    }

    private StoreProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, one for each LiveData registered in
        // executeBindings; bindings[12] and [13] are kept locally for the suspended-message row.
        super(bindingComponent, root, 11,
                (ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[11]);
        this.imageView.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutView = (LinearLayout) bindings[12];
        this.layoutView.setTag(null);
        this.titleView4 = (TextView) bindings[13];
        this.titleView4.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.totalView.setTag(null);
        this.noteView.setTag(null);
        this.discountView.setTag(null);
        this.statusView.setTag(null);
        this.footerView.setTag(null);
        // Tags on every bound view are cleared once mapBindings has located them, and setRootTag
        // records this binding on the root.
        setRootTag(root);
        secondaryClickListener = new ClickHandler(this, 2);
        primaryClickListener = new ClickHandler(this, 1);
        // Comes after both listeners are built, so the first executeBindings never attaches a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 is part of every mask in executeBindings, so assigning it alone refreshes
            // every view and reattaches the click listeners.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int msgId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; by the getters behind
        // them, slot 0 is getLogoUrl, slot 5 getHasPhone, slot 7 getHasSuspendedMessage and slot 9
        // getHasCheckinCode.
        switch (localFieldId) {
            case 0:
                return onChangeImageUrl((androidx.lifecycle.MutableLiveData<String>) object, msgId);
            case 1:
                return onChangeStoreId((androidx.lifecycle.MutableLiveData<String>) object, msgId);
            case 2:
                return onChangeExpiresAt((androidx.lifecycle.MutableLiveData<String>) object, msgId);
            case 3:
                return onChangeCheckinCode((androidx.lifecycle.MutableLiveData<String>) object, msgId);
            case 4:
                return onChangeStorePhone((androidx.lifecycle.MutableLiveData<String>) object, msgId);
            case 5:
                return onChangePhoneVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, msgId);
            case 6:
                return onChangeStoreAddress((androidx.lifecycle.MutableLiveData<String>) object, msgId);
            case 7:
                return onChangeLayoutVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, msgId);
            case 8:
                return onChangeSuspendedMessage((androidx.lifecycle.MutableLiveData<String>) object, msgId);
            case 9:
                return onChangeContentVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, msgId);
            case 10:
                return onChangeName((androidx.lifecycle.MutableLiveData<String>) object, msgId);
        }
        return false;
    }

    private boolean onChangeImageUrl(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        // Each change handler marks its bit only for message id 0; any other id returns false and
        // asks for no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStoreId(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpiresAt(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckinCode(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStorePhone(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStoreAddress(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuspendedMessage(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentVisible(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false, and a value that is not a
        // StoreItemViewModel fails the cast.
        if (22 == variableId) {
            setViewModel((StoreItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reads mViewModel at tap time, so a tap after setViewModel reaches the newer view model. With
     * none set the tap is ignored, and an id other than 1 or 2 does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                final StoreItemViewModel viewModel = StoreProfileBinding.this.mViewModel;
                if ((viewModel != null)) {
                    viewModel.notifyStoreClicked();
                }
                break;
            }
            case 2: {
                final StoreItemViewModel viewModel = StoreProfileBinding.this.mViewModel;
                if ((viewModel != null)) {
                    viewModel.notifyDiagnosticsClicked();
                }
                break;
            }
        }
    }

    public void setViewModel(StoreItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x800 is in every per-slot mask, so a new view model re-reads all eleven LiveData
            // and moves each registration to the new objects; the 0x1000-only listener step is
            // skipped because the listeners read the view model themselves.
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step keeps changes that arrive during this
        // pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final StoreItemViewModel viewModel = this.mViewModel;

        String variable_viewModelStoreIdGet = null;
        String variable_viewModelPhone2Get = null;
        boolean viewModelHasPhoneGet = false;
        String variable_viewModelAddress2Get = null;
        boolean viewModelHasSuspendedMessageGet = false;
        String variable_viewModelSuspendedMessage2Get = null;
        String variable_viewModelExpiresAtGet = null;
        String variable_viewModelCheckinCode3Get = null;
        boolean variable_viewModelHasCheckinCodeGet = false;
        String variable_viewModelLogoUrlGet = null;
        String variable_viewModelName2Get = null;

        // Each mask below is 0x1800 plus that slot's own bit. Example: when the phone LiveData
        // posts a value, dirtyFlags is 0x10 and only 0x1810 matches, so the phone text alone is
        // re-read and reapplied while its visibility under 0x1820 is untouched.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                LiveData<String> viewModelLogoUrl = viewModel != null ? viewModel.getLogoUrl() : null;
                // Moves slot 0 to the current LiveData; later values reach onFieldChange only
                // while a lifecycle owner is set on the binding. With a null view model, the logo
                // value stays null.
                updateLiveDataRegistration(0, viewModelLogoUrl);
                variable_viewModelLogoUrlGet = viewModelLogoUrl != null ? viewModelLogoUrl.getValue() : null;
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                LiveData<String> viewModelStoreId = viewModel != null ? viewModel.getStoreId() : null;
                updateLiveDataRegistration(1, viewModelStoreId);
                variable_viewModelStoreIdGet = viewModelStoreId != null ? viewModelStoreId.getValue() : null;
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                LiveData<String> viewModelExpiresAt = viewModel != null ? viewModel.getExpiresAt() : null;
                updateLiveDataRegistration(2, viewModelExpiresAt);
                variable_viewModelExpiresAtGet = viewModelExpiresAt != null ? viewModelExpiresAt.getValue() : null;
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData<String> viewModelCheckinCode3 = viewModel != null ? viewModel.getCheckinCode() : null;
                updateLiveDataRegistration(3, viewModelCheckinCode3);
                variable_viewModelCheckinCode3Get = viewModelCheckinCode3 != null ? viewModelCheckinCode3.getValue() : null;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                LiveData<String> viewModelPhone2 = viewModel != null ? viewModel.getPhone() : null;
                updateLiveDataRegistration(4, viewModelPhone2);
                variable_viewModelPhone2Get = viewModelPhone2 != null ? viewModelPhone2.getValue() : null;
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                LiveData<Boolean> viewModelHasPhone = viewModel != null ? viewModel.getHasPhone() : null;
                updateLiveDataRegistration(5, viewModelHasPhone);
                // safeUnbox turns a null Boolean, from a missing view model or an unset LiveData,
                // into false, so the visibility helper gets false instead of an unboxing failure.
                viewModelHasPhoneGet = ViewDataBinding.safeUnbox(viewModelHasPhone != null ? viewModelHasPhone.getValue() : null);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                LiveData<String> viewModelAddress2 = viewModel != null ? viewModel.getAddress() : null;
                updateLiveDataRegistration(6, viewModelAddress2);
                variable_viewModelAddress2Get = viewModelAddress2 != null ? viewModelAddress2.getValue() : null;
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                LiveData<Boolean> viewModelHasSuspendedMessage = viewModel != null ? viewModel.getHasSuspendedMessage() : null;
                updateLiveDataRegistration(7, viewModelHasSuspendedMessage);
                viewModelHasSuspendedMessageGet = ViewDataBinding.safeUnbox(viewModelHasSuspendedMessage != null ? viewModelHasSuspendedMessage.getValue() : null);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                LiveData<String> viewModelSuspendedMessage2 = viewModel != null ? viewModel.getSuspendedMessage() : null;
                updateLiveDataRegistration(8, viewModelSuspendedMessage2);
                variable_viewModelSuspendedMessage2Get = viewModelSuspendedMessage2 != null ? viewModelSuspendedMessage2.getValue() : null;
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData<Boolean> viewModelHasCheckinCode = viewModel != null ? viewModel.getHasCheckinCode() : null;
                updateLiveDataRegistration(9, viewModelHasCheckinCode);
                variable_viewModelHasCheckinCodeGet = ViewDataBinding.safeUnbox(viewModelHasCheckinCode != null ? viewModelHasCheckinCode.getValue() : null);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                LiveData<String> viewModelName2 = viewModel != null ? viewModel.getName() : null;
                updateLiveDataRegistration(10, viewModelName2);
                variable_viewModelName2Get = viewModelName2 != null ? viewModelName2.getValue() : null;
            }
        }

        if ((dirtyFlags & 0x1801L) != 0) {
            // The image is reloaded, with the logo URL and a drawable resource as arguments, only
            // when bit 0x1, a new view model or a full refresh is set.
            VisibilityUtils.loadImage(this.imageView, variable_viewModelLogoUrlGet, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_circle_mustache));
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // Both layouts read the same has-check-in-code flag, so each pass gives them the same
            // visibility.
            this.firstLayout.setVisibility(VisibilityUtils.toVisibility(variable_viewModelHasCheckinCodeGet));
            this.secondLayout.setVisibility(VisibilityUtils.toVisibility(variable_viewModelHasCheckinCodeGet));
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // The suspended-message row's visibility (bit 0x80) and its text (bit 0x100) are
            // refreshed independently.
            this.layoutView.setVisibility(VisibilityUtils.toVisibility(viewModelHasSuspendedMessageGet));
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.titleView4, variable_viewModelSuspendedMessage2Get);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.titleView.setVisibility(VisibilityUtils.toVisibility(viewModelHasPhoneGet));
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // The phone goes through VisibilityUtils.setHintedText together with a string
            // resource; titleView's visibility is set separately from the has-phone flag above.
            VisibilityUtils.setHintedText(this.titleView, variable_viewModelPhone2Get, this.titleView.getResources().getString(R.string.profile_phone_store));
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Only the full-refresh bit attaches these, since each listener looks up the view
            // model when tapped.
            this.subtitleView.setOnClickListener(this.primaryClickListener);
            this.footerView.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, variable_viewModelCheckinCode3Get);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The expiry string is shown exactly as the LiveData holds it, with no formatting
            // here.
            TextViewBindingAdapter.setText(this.totalView, variable_viewModelExpiresAtGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            VisibilityUtils.setHintedText(this.noteView, variable_viewModelAddress2Get, this.noteView.getResources().getString(R.string.profile_address_store));
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // The store id and address also use setHintedText, each with its own resource string;
            // the name, check-in code and expiry are set as plain text.
            VisibilityUtils.setHintedText(this.discountView, variable_viewModelStoreIdGet, this.discountView.getResources().getString(R.string.profile_id_store));
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, variable_viewModelName2Get);
        }
    }
}
