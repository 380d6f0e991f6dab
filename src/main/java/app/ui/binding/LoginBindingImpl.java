/*
 * Keeps the login form and a LoginViewModel in step. A LiveData change arrives at onFieldChange()
 * by the local id it was registered under, sets one dirty bit and schedules a rebind.
 * executeBindings() then snapshots and clears the bits, re-reads only the LiveData whose masks
 * match, re-registers them and writes the affected views. Edits in the email, password and terms
 * views flow back through the three inverse listeners into the view model's MutableLiveData, and
 * clicks reach onClick() through ClickHandler ids. The constructor's invalidateAll() sets bit 8192
 * and setViewModel() sets 4096; every mask in executeBindings() contains both, so either one
 * forces a full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.login.model.Country;

import java.util.List;

import callback.ClickHandler;
import login.LoginViewModel;
import io.reactivex.functions.Consumer;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import app.login.view.LoginBindingAdapter;
/**
 * Binds the login screen to a LoginViewModel. It keeps fields and the view model in step both
 * ways: view-model values are pushed into views, and edits and clicks are sent back. Each observed
 * value owns one bit in mDirtyFlags, and executeBindings() only touches the views whose bits are set.
 */
public class LoginBindingImpl extends FormBinding implements ClickHandler.ClickListener {

    /**
     * No included layouts are declared, so mapBindings() receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to their slots 20 to 32 in the bindings array.
     * The bound views fill slots 0 to 19, which is why mapBindings() is asked for 33 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Seven ClickHandler instances. Each one forwards a click to onClick() with the sourceId it
     * was built with (mCallbackN uses N), and executeBindings() attaches them only in a pass where
     * bit 8192 is set.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback6;
    @NonNull
    private final View.OnClickListener mCallback7;
    /**
     * Inverse binding for the terms checkbox: it copies the check state into the view model's
     * termsAccepted LiveData. With no view model, or a null LiveData, the change is dropped. The
     * write returns through slot 7 (bit 128), and the next pass applies the same value to the
     * checkbox under mask 12416.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean isChecked = termsCheckBox.isChecked();
            LoginViewModel loginViewModel = viewModel;
            if (loginViewModel != null) {
                MutableLiveData<Boolean> termsAccepted = loginViewModel.getTermsAccepted();
                if (termsAccepted != null) {
                    termsAccepted.setValue(isChecked);
                }
            }
        }
    };
    /**
     * Called by the text watcher installed in executeBindings(), it pushes the current email text
     * into the view model's email LiveData, or drops it when either is null. The write re-enters
     * through slot 2 (bit 4), which resets emailEditText's text and restyles the email input on
     * the next pass.
     */
    @NonNull
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(emailEditText);
            LoginViewModel loginViewModel = viewModel;
            if (loginViewModel != null) {
                MutableLiveData<String> emailLiveData = loginViewModel.getEmail();
                if (emailLiveData != null) {
                    emailLiveData.setValue(email);
                }
            }
        }
    };
    /**
     * The password counterpart of emailListener. Its write returns through slot 6 (bit 64), so the
     * next pass resets passwordEditText's text and reapplies the password styling.
     */
    @NonNull
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(passwordEditText);
            LoginViewModel loginViewModel = viewModel;
            if (loginViewModel != null) {
                MutableLiveData<String> passwordLiveData = loginViewModel.getPassword();
                if (passwordLiveData != null) {
                    passwordLiveData.setValue(password);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so that the first executeBindings() pass treats everything as changed. Bits 1
     * to 2048 belong to observed values 0 to 11, 4096 to the view model, and 8192 to the one-time
     * listener wiring. Bits from 16384 up are only set inside executeBindings() for derived values.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * The progress bar shown while the view model's loading value is true (slot 5, bit 32).
     */
    @NonNull
    private final ProgressBar mboundView14;
    /**
     * A clickable text whose click sends sourceId 4, which calls onLinkClick().
     */
    @NonNull
    private final TextView mboundView15;
    /**
     * A clickable text whose click sends sourceId 6, which calls onSecondaryClick().
     */
    @NonNull
    private final TextView mboundView18;
    /**
     * The country spinner. setupCountrySpinner fills it, and it is disabled together with the
     * other inputs while loading.
     */
    @NonNull
    private final AppCompatSpinner mboundView3;
    /**
     * A two-way field: its text is set from the email LiveData, and edits go back through
     * emailListener.
     */
    @NonNull
    private final AppCompatEditText emailEditText;
    @NonNull
    private final AppCompatEditText passwordEditText;

    static {
        // Slot numbers here are indexes into the array that mapBindings() returns. The private
        // constructor casts bindings[20] to bindings[32] to fixed view types, so an id placed on a
        // view of another type fails with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_title, 20);
        sViewsWithIds.put(R.id.textview_dont_have_account, 21);
        sViewsWithIds.put(R.id.textView_login_tutorial_title, 22);
        sViewsWithIds.put(R.id.constraintlayout_login_tutorial_one, 23);
        sViewsWithIds.put(R.id.imageView_login_tutorial_one, 24);
        sViewsWithIds.put(R.id.guideline3, 25);
        sViewsWithIds.put(R.id.constraintlayout_login_tutorial_two, 26);
        sViewsWithIds.put(R.id.imageView_login_tutorial_two, 27);
        sViewsWithIds.put(R.id.linearLayout2, 28);
        sViewsWithIds.put(R.id.guideline5, 29);
        sViewsWithIds.put(R.id.constraintlayout_login_tutorial_three, 30);
        sViewsWithIds.put(R.id.imageView_login_tutorial_three, 31);
        sViewsWithIds.put(R.id.guideline6, 32);
    }

    /**
     * Collects the 33 views into an array by slot and delegates. Every bindings[n] in the private
     * constructor reads from that array.
     */
    public LoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Passes most views to FormBinding as named fields and keeps seven here. Each cast index must
     * match the slot its view was mapped to, and the argument order must match FormBinding's
     * constructor.
     */
    private LoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 12 passed here is the number of observed values, matching local field ids 0 to 11 in
        // onFieldChange() and in the updateLiveDataRegistration() calls in executeBindings().
        super(bindingComponent, view, 12, null, (Button) bindings[19], (Button) bindings[4], (CheckBox) bindings[11], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[30], (ConstraintLayout) bindings[26], (Guideline) bindings[25], null, (Guideline) bindings[29], (Guideline) bindings[32], (ImageView) bindings[17], (ImageView) bindings[24], (ImageView) bindings[31], (ImageView) bindings[27], (RelativeLayout) bindings[13], (RelativeLayout) bindings[2], (LinearLayout) bindings[28], null, (TextInputLayout) bindings[5], (TextInputLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[22], (TextView) bindings[12], (TextView) bindings[20], (TextView) bindings[21]);
        // Each bound view's tag is cleared once mapBindings() has located the view.
        // setRootTag(view) below then ties the root view to this binding.
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.logoImage.setTag(null);
        this.firstRowLayout.setTag(null);
        this.secondRowLayout.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (ProgressBar) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (AppCompatSpinner) bindings[3];
        this.mboundView3.setTag(null);
        this.emailEditText = (AppCompatEditText) bindings[6];
        this.emailEditText.setTag(null);
        this.passwordEditText = (AppCompatEditText) bindings[9];
        this.passwordEditText.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(view);
        // The ids 1 to 7 are the sourceId values that onClick switches on. They must match the
        // listener set on each view in executeBindings().
        this.mCallback5 = new ClickHandler(this, 5);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback6 = new ClickHandler(this, 6);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback7 = new ClickHandler(this, 7);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback4 = new ClickHandler(this, 4);
        // Runs last, so every field above, including the callbacks that executeBindings()
        // attaches, exists before a rebind is scheduled. It also replaces the initial -1 in
        // mDirtyFlags with 8192.
        invalidateAll();
    }

    /**
     * Each onChange handler ignores property-level changes (fieldId other than 0) and reports true
     * only for a change of the whole value. That change sets the bit read by executeBindings(). Here it is bit
     * 256, for observed value 8.
     */
    private boolean onChangeViewModelCountries(MutableLiveData<List<Country>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        // The lock is the same one executeBindings() takes while it copies and clears mDirtyFlags.
        // A bit set during a pass therefore survives for the next pass instead of being wiped.
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 4 sets bit 16. Together with bit 256 for the country list, mask 12560 in
     * executeBindings() refreshes the spinner.
     */
    private boolean onChangeViewModelCountryIndex(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 2 sets bit 4. Masks 12294 and 12292 use it to re-read the email, reset the field text
     * and restyle the email input, and mask 15398 uses it to re-read email validity.
     */
    private boolean onChangeViewModelEmail(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Observed value 5 sets bit 32. executeBindings() reads loading state through this slot.
     */
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Observed value 10 sets bit 1024. executeBindings() reads password validity through this slot.
     */
    private boolean onChangeViewModelLoadingFlag(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 6 sets bit 64. Masks 13376 and 12352 use it to re-read the password, reset the field
     * text and restyle the password input.
     */
    private boolean onChangeViewModelPassword(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Observed value 7 sets bit 128. executeBindings() reads the terms-accepted state through this slot.
     */
    private boolean onChangeViewModelPasswordVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Observed value 1 sets bit 2. executeBindings() reads email validity through this slot.
     */
    private boolean onChangeViewModelRemember(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 0 sets bit 1, which mask 12289 reads to show or hide headerLayout.
     */
    private boolean onChangeViewModelShowBanner(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Observed value 9 sets bit 512. executeBindings() reads content visibility through this slot.
     */
    private boolean onChangeViewModelShowProgress(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 3 sets bit 8. Mask 12296 then toggles tertiaryButton and secondRowLayout, which always
     * end up in opposite states.
     */
    private boolean onChangeViewModelShowTutorial(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Observed value 11 sets bit 2048. executeBindings() reads terms validity through this slot.
     */
    private boolean onChangeViewModelTermsAccepted(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Any set bit, including 8192 right after construction, means executeBindings() still has work
     * to do.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, so earlier bits are dropped. No update is lost, because every mask
     * in executeBindings() contains 8192 and the whole form, including the listener wiring, is
     * redone.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    /**
     * Dispatches a LiveData change by the local id passed to updateLiveDataRegistration() in
     * executeBindings(). Ids outside 0 to 11 return false. A true result tells the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowBanner((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelRemember((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelEmail((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelShowTutorial((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelCountryIndex((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelEnabled((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelPassword((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelPasswordVisible((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelCountries((MutableLiveData) object, fieldId);
            case 9:
                return onChangeViewModelShowProgress((MutableLiveData) object, fieldId);
            case 10:
                return onChangeViewModelLoadingFlag((MutableLiveData) object, fieldId);
            case 11:
                return onChangeViewModelTermsAccepted((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only variable id 22, the id that setViewModel() announces. The value is cast to
     * LoginViewModel, so another type under id 22 throws ClassCastException. Any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z;
        if (22 != variableId) {
            z = false;
        } else {
            setViewModel((LoginViewModel) variable);
            z = true;
        }
        return z;
    }

    /**
     * Sets bit 4096 without clearing other bits. Every data mask includes 4096, so the next pass
     * re-reads the LiveData from the new model and re-registers the slots it reads, but it skips
     * the listener wiring under 8192. With null, every value falls back to false, 0 or null.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Maps sourceId to view-model actions: 1 onTertiaryClick (tertiaryButton), 2
     * onWelcomeTextClick (errorText), 3 onLoginClick (firstRowLayout), 4 onLinkClick, 5
     * onLogoClick (logoImage), and 6 and 7 onSecondaryClick (mboundView18 and secondaryButton).
     * Each case reads viewModel once and does nothing when it is null. Unknown ids are ignored.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasViewModel;
        switch (sourceId) {
            case 1:
                LoginViewModel loginViewModel = this.viewModel;
                if (loginViewModel != null) {
                    hasViewModel = true;
                } else {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    loginViewModel.onTertiaryClick();
                    return;
                }
                return;
            case 2:
                LoginViewModel loginViewModel2 = this.viewModel;
                if (loginViewModel2 != null) {
                    hasViewModel = true;
                } else {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    loginViewModel2.onWelcomeTextClick();
                    return;
                }
                return;
            case 3:
                LoginViewModel loginViewModel3 = this.viewModel;
                if (loginViewModel3 != null) {
                    hasViewModel = true;
                } else {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    loginViewModel3.onLoginClick();
                    return;
                }
                return;
            case 4:
                LoginViewModel loginViewModel4 = this.viewModel;
                if (loginViewModel4 != null) {
                    hasViewModel = true;
                } else {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    loginViewModel4.onLinkClick();
                    return;
                }
                return;
            case 5:
                LoginViewModel loginViewModel5 = this.viewModel;
                if (loginViewModel5 != null) {
                    hasViewModel = true;
                } else {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    loginViewModel5.onLogoClick();
                    return;
                }
                return;
            case 6:
                LoginViewModel loginViewModel6 = this.viewModel;
                if (loginViewModel6 != null) {
                    hasViewModel = true;
                } else {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    loginViewModel6.onSecondaryClick();
                    return;
                }
                return;
            case 7:
                LoginViewModel loginViewModel7 = this.viewModel;
                if (loginViewModel7 != null) {
                    hasViewModel = true;
                } else {
                    hasViewModel = false;
                }
                if (hasViewModel) {
                    loginViewModel7.onSecondaryClick();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Works on a local copy of the bits, taken and cleared under the lock. Changes that arrive
     * during the pass start a fresh set, and derived bits from 16384 up are added only to the
     * local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once, so every getter in this pass uses the same view model even if setViewModel()
        // runs in between.
        LoginViewModel viewModel = this.viewModel;
        boolean showTutorial;
        boolean hideTutorial;
        Consumer<Integer> countrySelection;
        List countries;
        int countryIndex;
        boolean loading;
        boolean showBanner;
        LiveData passwordValidLiveData;
        boolean termsAccepted;
        boolean showContent;
        Boolean passwordValidValue;
        boolean inputEnabled;
        boolean notLoading;
        Boolean loadingValue;
        LiveData loadingLiveData;
        String email;
        String password;
        boolean emailValid;
        boolean passwordValid;
        // 16383 covers bits 0 to 13, which are all the bits set outside this method. When none is
        // set, every value takes the defaults in the else branch.
        if ((16383 & dirtyFlags) != 0) {
            // Each block pairs a value's own bits with 4096 and 8192. For example, 12289 is 8192 +
            // 4096 + 1, so headerLayout is refreshed on a new view model, on a full invalidate or
            // on a showBanner change.
            if ((12289 & dirtyFlags) != 0) {
                LiveData showBannerLiveData;
                if (viewModel != null) {
                    showBannerLiveData = viewModel.getShowBanner();
                } else {
                    showBannerLiveData = null;
                }
                updateLiveDataRegistration(0, showBannerLiveData);
                showBanner = ViewDataBinding.safeUnbox(showBannerLiveData != null ? (Boolean) showBannerLiveData.getValue() : null);
            } else {
                showBanner = false;
            }
            // 15398 is 12288 plus bits 2, 4, 32, 1024 and 2048. Email validity is needed both for
            // the email styling (with bit 4) and for the login-enabled chain, which also depends
            // on loading, password validity and terms validity.
            if ((15398 & dirtyFlags) != 0) {
                LiveData emailValidLiveData;
                if (viewModel != null) {
                    emailValidLiveData = viewModel.getEmailValid();
                } else {
                    emailValidLiveData = null;
                }
                updateLiveDataRegistration(1, emailValidLiveData);
                emailValid = ViewDataBinding.safeUnbox(emailValidLiveData != null ? (Boolean) emailValidLiveData.getValue() : null);
                // Under 15394, the chain mask without bit 4, the outcome is recorded as bit 524288
                // when valid or 262144 when not. Only 524288 is read later, to fetch password
                // validity.
                if ((15394 & dirtyFlags) != 0) {
                    if (emailValid) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }
            } else {
                emailValid = false;
            }
            // 12294 adds bit 2 to the email's own bit 4, because setInputBackground and
            // setTextOrHide at the end need the email together with emailValid.
            if ((12294 & dirtyFlags) != 0) {
                LiveData emailLiveData;
                if (viewModel != null) {
                    emailLiveData = viewModel.getEmail();
                } else {
                    emailLiveData = null;
                }
                updateLiveDataRegistration(2, emailLiveData);
                if (emailLiveData != null) {
                    email = (String) emailLiveData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((12296 & dirtyFlags) != 0) {
                LiveData showTutorialLiveData;
                if (viewModel != null) {
                    showTutorialLiveData = viewModel.getShowTutorial();
                } else {
                    showTutorialLiveData = null;
                }
                updateLiveDataRegistration(3, showTutorialLiveData);
                showTutorial = ViewDataBinding.safeUnbox(showTutorialLiveData != null ? (Boolean) showTutorialLiveData.getValue() : null);
                // safeUnbox of a primitive boolean is a pass-through, so hideTutorial is just
                // !showTutorial. A null LiveData value gives showTutorial false and hideTutorial
                // true.
                hideTutorial = ViewDataBinding.safeUnbox(!showTutorial);
            } else {
                showTutorial = false;
                hideTutorial = false;
            }
            // The index and the list are read together under 12560 (bits 16 and 256) because
            // setupCountrySpinner takes both, plus the selection Consumer. The Consumer is not
            // observed and is re-read only when one of these bits, 4096 or 8192 is set. A null
            // index unboxes to 0.
            if ((12560 & dirtyFlags) != 0) {
                LiveData countryIndexLiveData;
                LiveData countriesLiveData;
                if (viewModel != null) {
                    countryIndexLiveData = viewModel.getCountryIndex();
                    countriesLiveData = viewModel.getCountries();
                    countrySelection = viewModel.getCountrySelection();
                } else {
                    countryIndexLiveData = null;
                    countriesLiveData = null;
                    countrySelection = null;
                }
                updateLiveDataRegistration(4, countryIndexLiveData);
                updateLiveDataRegistration(8, countriesLiveData);
                Integer countryIndexValue = countryIndexLiveData != null ? (Integer) countryIndexLiveData.getValue() : null;
                countries = countriesLiveData != null ? (List) countriesLiveData.getValue() : null;
                countryIndex = ViewDataBinding.safeUnbox(countryIndexValue);
            } else {
                countryIndex = 0;
                countries = null;
                countrySelection = null;
            }
            // loading drives the progress bar. inputEnabled, its negation, enables the checkbox,
            // the spinner and both text fields. A null value counts as not loading, so the inputs
            // stay enabled.
            if ((12320 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    loadingLiveData = viewModel.getLoading();
                } else {
                    loadingLiveData = null;
                }
                updateLiveDataRegistration(5, loadingLiveData);
                if (loadingLiveData != null) {
                    loadingValue = (Boolean) loadingLiveData.getValue();
                } else {
                    loadingValue = null;
                }
                loading = ViewDataBinding.safeUnbox(loadingValue);
                notLoading = !loading;
                inputEnabled = ViewDataBinding.safeUnbox(notLoading);
            } else {
                loadingLiveData = null;
                loadingValue = null;
                loading = false;
                notLoading = false;
                inputEnabled = false;
            }
            // 13376 is 12288 plus bits 64 and 1024. Password text and validity are read together
            // because the password styling at the end needs both.
            if ((13376 & dirtyFlags) != 0) {
                LiveData passwordLiveData;
                if (viewModel != null) {
                    passwordLiveData = viewModel.getPassword();
                    passwordValidLiveData = viewModel.getPasswordValid();
                } else {
                    passwordLiveData = null;
                    passwordValidLiveData = null;
                }
                updateLiveDataRegistration(6, passwordLiveData);
                updateLiveDataRegistration(10, passwordValidLiveData);
                if (passwordLiveData != null) {
                    password = (String) passwordLiveData.getValue();
                } else {
                    password = null;
                }
                if (passwordValidLiveData != null) {
                    passwordValidValue = (Boolean) passwordValidLiveData.getValue();
                } else {
                    passwordValidValue = null;
                }
                passwordValid = ViewDataBinding.safeUnbox(passwordValidValue);
            } else {
                password = null;
                passwordValidLiveData = null;
                passwordValidValue = null;
                passwordValid = false;
            }
            // Slot 7 holds the terms checkbox state, which is mirrored into the checkbox under
            // mask 12416.
            if ((12416 & dirtyFlags) != 0) {
                LiveData termsAcceptedLiveData;
                if (viewModel != null) {
                    termsAcceptedLiveData = viewModel.getTermsAccepted();
                } else {
                    termsAcceptedLiveData = null;
                }
                updateLiveDataRegistration(7, termsAcceptedLiveData);
                termsAccepted = ViewDataBinding.safeUnbox(termsAcceptedLiveData != null ? (Boolean) termsAcceptedLiveData.getValue() : null);
            } else {
                termsAccepted = false;
            }
            // Slot 9 holds the value that shows or hides contentLayout.
            if ((12800 & dirtyFlags) != 0) {
                LiveData showContentLiveData;
                if (viewModel != null) {
                    showContentLiveData = viewModel.getShowContent();
                } else {
                    showContentLiveData = null;
                }
                updateLiveDataRegistration(9, showContentLiveData);
                showContent = ViewDataBinding.safeUnbox(showContentLiveData != null ? (Boolean) showContentLiveData.getValue() : null);
            } else {
                showContent = false;
            }
        } else {
            // Nothing observed changed. These defaults never reach a view, because every view
            // update below is guarded by a mask inside 16383, and no derived bit is set on this
            // path.
            showContent = false;
            termsAccepted = false;
            password = null;
            emailValid = false;
            countryIndex = 0;
            email = null;
            showTutorial = false;
            hideTutorial = false;
            countries = null;
            countrySelection = null;
            inputEnabled = false;
            loadingLiveData = null;
            loading = false;
            loadingValue = null;
            notLoading = false;
            showBanner = false;
            passwordValidValue = null;
            passwordValid = false;
            passwordValidLiveData = null;
        }
        // The password check is only needed once the email is valid
        if ((524288 & dirtyFlags) != 0) {
            // Re-reads password validity even when bits 64 and 1024 did not change. For example,
            // with only bit 2 set, block 13376 was skipped and left passwordValid false. This read
            // restores the real value, falling back to passwordValidValue when the LiveData is
            // null.
            LiveData liveData = viewModel != null ? viewModel.getPasswordValid() : passwordValidLiveData;
            updateLiveDataRegistration(10, liveData);
            passwordValid = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : passwordValidValue);
        }
        // credentialsValid is emailValid && passwordValid. The result sets bit 32768 when true or
        // 16384 when false, and only 32768 leads to a terms-validity read.
        long loginFlags = dirtyFlags & 15394;
        boolean credentialsValid;
        if (loginFlags != 0) {
            if (emailValid) {
                credentialsValid = passwordValid;
            } else {
                credentialsValid = false;
            }
            if (loginFlags != 0) {
                if (credentialsValid) {
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16384;
                }
            }
        } else {
            credentialsValid = false;
        }
        boolean termsValid;
        // Terms validity (slot 11) is fetched only when the credentials are valid. Otherwise it
        // stays false, and slot 11 is not re-registered in this pass.
        if ((32768 & dirtyFlags) != 0) {
            LiveData termsValidLiveData;
            if (viewModel != null) {
                termsValidLiveData = viewModel.getTermsValid();
            } else {
                termsValidLiveData = null;
            }
            updateLiveDataRegistration(11, termsValidLiveData);
            termsValid = ViewDataBinding.safeUnbox(termsValidLiveData != null ? (Boolean) termsValidLiveData.getValue() : null);
        } else {
            termsValid = false;
        }
        // Forcing termsValid false without valid credentials turns it into the conjunction of
        // email, password and terms validity. True sets bit 131072 and false sets 65536.
        long validFlags = dirtyFlags & 15394;
        if (validFlags != 0) {
            if (!credentialsValid) {
                termsValid = false;
            }
            if (validFlags != 0) {
                if (termsValid) {
                    dirtyFlags |= 131072;
                } else {
                    dirtyFlags |= 65536;
                }
            }
        } else {
            termsValid = false;
        }
        // Reached only when all three checks pass. Loading is re-read because block 12320 is
        // skipped when bits 32, 4096 and 8192 are clear, which leaves notLoading false. For
        // example, a pass caused only by bit 2048 arrives here with notLoading false and corrects
        // it.
        if ((131072 & dirtyFlags) != 0) {
            if (viewModel != null) {
                loadingLiveData = viewModel.getLoading();
            }
            updateLiveDataRegistration(5, loadingLiveData);
            loading = ViewDataBinding.safeUnbox(loadingLiveData != null ? (Boolean) loadingLiveData.getValue() : loadingValue);
            notLoading = !loading;
        }
        long loginEnabledFlags = dirtyFlags & 15394;
        // loginEnabled is emailValid && passwordValid && termsValid && !loading, computed only
        // when a chain bit is set. For example, all three checks true with loading false gives
        // true and enables firstRowLayout, whose click is sourceId 3, onLoginClick().
        boolean loginEnabled = loginEnabledFlags != 0 ? termsValid ? notLoading : false : false;
        // Runs only in a pass where bit 8192 is set, as after invalidateAll(). It attaches the
        // seven ClickHandlers and installs the checkbox and text listeners that feed edits back
        // into the view model. setViewModel() alone does not repeat this.
        if ((8192 & dirtyFlags) != 0) {
            this.secondaryButton.setOnClickListener(this.mCallback7);
            this.tertiaryButton.setOnClickListener(this.mCallback1);
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, this.checkedListener);
            this.logoImage.setOnClickListener(this.mCallback5);
            this.firstRowLayout.setOnClickListener(this.mCallback3);
            this.mboundView15.setOnClickListener(this.mCallback4);
            this.mboundView18.setOnClickListener(this.mCallback6);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, this.emailListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, this.passwordListener);
            this.errorText.setOnClickListener(this.mCallback2);
        }
        // Visibility comes from VisibilityUtils.toVisibility, so tertiaryButton and
        // secondRowLayout swap each time showTutorial flips.
        if ((12296 & dirtyFlags) != 0) {
            this.tertiaryButton.setVisibility(VisibilityUtils.toVisibility(showTutorial));
            this.secondRowLayout.setVisibility(VisibilityUtils.toVisibility(hideTutorial));
        }
        if ((12416 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, termsAccepted);
        }
        // While loading, the progress bar shows and all four inputs are disabled.
        if ((12320 & dirtyFlags) != 0) {
            this.termsCheckBox.setEnabled(inputEnabled);
            this.mboundView14.setVisibility(VisibilityUtils.toVisibility(loading));
            this.mboundView3.setEnabled(inputEnabled);
            this.emailEditText.setEnabled(inputEnabled);
            this.passwordEditText.setEnabled(inputEnabled);
        }
        if ((12800 & dirtyFlags) != 0) {
            this.contentLayout.setVisibility(VisibilityUtils.toVisibility(showContent));
        }
        if ((12289 & dirtyFlags) != 0) {
            this.headerLayout.setVisibility(VisibilityUtils.toVisibility(showBanner));
        }
        // Uses the same 15394 mask as the chain above, so the login row's enabled state is
        // refreshed whenever email validity, password validity, terms validity or loading changes.
        if (loginEnabledFlags != 0) {
            this.firstRowLayout.setEnabled(loginEnabled);
        }
        // The spinner gets the list, the selected index and the view model's selection Consumer
        // together. With no view model, these are null, 0 and null.
        if ((12560 & dirtyFlags) != 0) {
            LoginBindingAdapter.setupCountrySpinner(this.mboundView3, countrySelection, countries, countryIndex);
        }
        // 12292 is the email bit 4 plus 4096 and 8192. This writes back text that may itself have
        // come from emailListener.
        if ((12292 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emailEditText, email);
        }
        if ((12352 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, password);
        }
        // Email styling depends on both validity and text, hence mask 12294 (bits 2 and 4).
        if ((12294 & dirtyFlags) != 0) {
            LoginBindingAdapter.setInputBackground(this.emailInput, emailValid, email);
            LoginBindingAdapter.setTextOrHide(this.titleText, emailValid, email);
        }
        // Password styling follows the same pattern with mask 13376 (bits 64 and 1024), using the
        // password text and passwordValid.
        if ((13376 & dirtyFlags) != 0) {
            LoginBindingAdapter.setInputBackground(this.passwordInput, passwordValid, password);
            LoginBindingAdapter.setTextOrHide(this.subtitleText, passwordValid, password);
        }
    }
}
