/*
 * Binds the login screen's views to a LoginViewModel through LiveData, using a long bit mask of
 * dirty flags so that only views whose inputs changed are refreshed. setViewModel, invalidateAll
 * or a LiveData change sets bits and requests a rebind. executeBindings then snapshots and clears
 * the mask, re-reads and re-registers each affected LiveData, and pushes the values into views.
 * Three inverse listeners carry edits from two text inputs and the terms checkbox back into the
 * model, and seven ClickHandler listeners route taps through onClick to model actions. The submit
 * button's state is derived in chained steps that each mark an extra bit, so later LiveData are
 * read only when earlier conditions need them.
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.login.model.Country;

import java.util.List;

import callback.ClickHandler;
import login.LoginViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import app.login.view.LoginBindingAdapter;
import io.reactivex.functions.Consumer;
public class LoginFragmentBinding extends FormBinding implements ClickHandler.ClickListener {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 21 to 35 of the 36-entry array that mapBindings fills, so the
     * constructor can pick these views out by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        LoginFragmentBinding.sViewsWithIds.put(R.id.relativeLayout2, 21);
        LoginFragmentBinding.sViewsWithIds.put(R.id.guideline4, 22);
        LoginFragmentBinding.sViewsWithIds.put(R.id.textView_title, 23);
        LoginFragmentBinding.sViewsWithIds.put(R.id.textview_dont_have_account, 24);
        LoginFragmentBinding.sViewsWithIds.put(R.id.textView_login_tutorial_title, 25);
        LoginFragmentBinding.sViewsWithIds.put(R.id.constraintlayout_login_tutorial_one, 26);
        LoginFragmentBinding.sViewsWithIds.put(R.id.imageView_login_tutorial_one, 27);
        LoginFragmentBinding.sViewsWithIds.put(R.id.guideline3, 28);
        LoginFragmentBinding.sViewsWithIds.put(R.id.constraintlayout_login_tutorial_two, 29);
        LoginFragmentBinding.sViewsWithIds.put(R.id.imageView_login_tutorial_two, 30);
        LoginFragmentBinding.sViewsWithIds.put(R.id.linearLayout2, 31);
        LoginFragmentBinding.sViewsWithIds.put(R.id.guideline5, 32);
        LoginFragmentBinding.sViewsWithIds.put(R.id.constraintlayout_login_tutorial_three, 33);
        LoginFragmentBinding.sViewsWithIds.put(R.id.imageView_login_tutorial_three, 34);
        LoginFragmentBinding.sViewsWithIds.put(R.id.guideline6, 35);
    }
    private final ConstraintLayout rootLayout;
    /**
     * The seven click listeners are ClickHandler instances built in the constructor; which model
     * action each reaches is decided by the id it is created with and the matching case in
     * onClick.
     */
    private final View.OnClickListener backClickListener;
    private final TextView aliadoText;
    /**
     * Two-way bound to the model's getEmail LiveData: executeBindings writes its value here on bit
     * 4, and passwordInverseListener writes user edits back.
     */
    private final AppCompatEditText passwordInput2;
    /**
     * Two-way bound to the model's getPassword LiveData: executeBindings writes its value here on
     * bit 64, and usernameInverseListener stores user edits back into it.
     */
    private final AppCompatEditText usernameInput;
    private final ProgressBar loadingProgress;
    private final TextView signUpText;
    private final ScrollView loginScrollView;
    private final View.OnClickListener passwordVisibilityListener;
    private final TextView helpText;
    private final ScrollView tutorialScrollView;
    private final View.OnClickListener signUpClickListener;
    private final View.OnClickListener loginClickListener;
    private final View.OnClickListener countryClickListener;
    private final AppCompatSpinner countrySpinner;
    private final View.OnClickListener helpClickListener;
    private final View.OnClickListener termsClickListener;
    /**
     * Attached to termsCheckBox on a full rebind; each toggle copies the checked state into
     * getTermsAccepted, which sets bit 128 and triggers a rebind of the checkbox. With no model or
     * no LiveData, the toggle stays only in the view.
     */
    private InverseBindingListener checkedInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = termsCheckBox.isChecked();
            boolean absent = false;
            LoginViewModel model = viewModel;
            boolean present = false;
            if (model != null) {
                present = true;
            }

            if (present) {
                MutableLiveData<Boolean> liveData = model.getTermsAccepted();
                // present is reused for the LiveData check: it is reset through absent, which is
                // false, and set again only if the LiveData exists.
                present = absent;
                if (liveData != null) {
                    present = true;
                }

                if (present) {
                    liveData.setValue(checked);
                }
            }

        }
    };
    /**
     * Reads usernameInput's text through getTextString and stores it in getPassword, the same
     * LiveData whose value executeBindings shows in usernameInput. With no model or no LiveData,
     * the text stays only in the view.
     */
    private InverseBindingListener usernameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(usernameInput);
            boolean absent = false;
            LoginViewModel model = viewModel;
            boolean present = false;
            if (model != null) {
                present = true;
            }

            if (present) {
                MutableLiveData<String> liveData = model.getPassword();
                present = absent;
                if (liveData != null) {
                    present = true;
                }

                if (present) {
                    liveData.setValue(text);
                }
            }

        }
    };
    /**
     * Reads passwordInput2's text and stores it in getEmail, the LiveData executeBindings shows in
     * passwordInput2. A null model or LiveData drops the edit.
     */
    private InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(passwordInput2);
            boolean absent = false;
            LoginViewModel model = viewModel;
            boolean present = false;
            if (model != null) {
                present = true;
            }

            if (present) {
                MutableLiveData<String> liveData = model.getEmail();
                present = absent;
                if (liveData != null) {
                    present = true;
                }

                if (present) {
                    liveData.setValue(text);
                }
            }

        }
    };
    /**
     * Bits 1 to 2048 are 1 shifted by local field ids 0 to 11, 4096 marks a replaced view model
     * and 8192 a full rebind. Bits from 16384 up are set only on executeBindings' local copy to
     * record branch outcomes. The field starts at -1, so every bit is set until the constructor's
     * invalidateAll replaces it with 8192.
     */
    private long dirtyFlags = -1L;

    /**
     * Locates the 36 views this binding uses in root's hierarchy and hands the resulting array to
     * the private constructor.
     */
    public LoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of LiveData slots, matching local field ids 0 to 11 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 12, (Button) bindings[20], null, (Button) bindings[5], (CheckBox) bindings[12], null, null, (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[33], (ConstraintLayout) bindings[29], (Guideline) bindings[28], (Guideline) bindings[22], (Guideline) bindings[32], (Guideline) bindings[35], (ImageView) bindings[18], (ImageView) bindings[27], (ImageView) bindings[34], (ImageView) bindings[30], (RelativeLayout) bindings[14], (RelativeLayout) bindings[3], (LinearLayout) bindings[31], (RelativeLayout) bindings[21], (TextInputLayout) bindings[6], (TextInputLayout) bindings[9], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[25], (TextView) bindings[13], (TextView) bindings[23], (TextView) bindings[24]);
        // Once the references are stored, the binding tags that mapBindings used to find these
        // views are cleared.
        this.primaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.logoImage.setTag(null);
        this.secondaryButton.setTag(null);
        this.secondRowLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.aliadoText = (TextView) bindings[1];
        this.aliadoText.setTag(null);
        this.usernameInput = (AppCompatEditText) bindings[10];
        this.usernameInput.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[15];
        this.loadingProgress.setTag(null);
        this.signUpText = (TextView) bindings[16];
        this.signUpText.setTag(null);
        this.loginScrollView = (ScrollView) bindings[17];
        this.loginScrollView.setTag(null);
        this.helpText = (TextView) bindings[19];
        this.helpText.setTag(null);
        this.tutorialScrollView = (ScrollView) bindings[2];
        this.tutorialScrollView.setTag(null);
        this.countrySpinner = (AppCompatSpinner) bindings[4];
        this.countrySpinner.setTag(null);
        this.passwordInput2 = (AppCompatEditText) bindings[7];
        this.passwordInput2.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.errorText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // The second argument corresponds to a sourceId case in onClick: 3 calls onSubmitClick, 7
        // and 6 onForgotPasswordClick, 4 onSelfOnboardingClick, 1 fetchCountries, 5 showLoginForm
        // and 2 showSignUpForm. The listeners are attached to views only when executeBindings sees
        // bit 8192.
        this.backClickListener = new ClickHandler(this, 3);
        this.passwordVisibilityListener = new ClickHandler(this, 7);
        this.signUpClickListener = new ClickHandler(this, 4);
        this.loginClickListener = new ClickHandler(this, 1);
        this.countryClickListener = new ClickHandler(this, 5);
        this.helpClickListener = new ClickHandler(this, 2);
        this.termsClickListener = new ClickHandler(this, 6);
        // Sets bit 8192 so that the first executeBindings attaches the listeners and applies every
        // value.
        this.invalidateAll();
    }

    /**
     * Local field 8 is the getCountries LiveData; bit 256 makes the spinner block re-read both the
     * list and the selected index. Like every handler here, it reacts only to fieldId 0, the id
     * reported for a LiveData value change, and returning true makes the caller schedule a rebind.
     */
    private boolean onCountriesChanged(@Nullable MutableLiveData<List<Country>> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 4 is the getSelectedCountryIndex LiveData; bit 16 shares the spinner block with
     * the country list.
     */
    private boolean onCountryIndexChanged(@Nullable MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 2 is the getEmail LiveData; bit 4 refreshes passwordInput2's text plus
     * emailInput's background and titleText.
     */
    private boolean onUsernameChanged(@Nullable MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 11 is the getNavigationEnabled LiveData, which executeBindings reads only when
     * secondaryVisible and passwordValid both hold; bit 2048 re-runs the submit calculation.
     */
    private boolean onTermsAcceptedChanged(@Nullable MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 1 is the getSecondaryVisible LiveData; bit 2 feeds the submit chain and the
     * email field styling.
     */
    private boolean onRememberChanged(@Nullable MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 10 is the getPasswordValid LiveData; bit 1024 refreshes passwordInput's styling
     * and the submit state.
     */
    private boolean onSubmitEnabledChanged(@Nullable MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 5 is the getLoading LiveData; bit 32 toggles the progress bar, input enablement
     * and the submit state.
     */
    private boolean onSignInLoadingChanged(@Nullable MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 7 is the getTermsAccepted LiveData; bit 128 updates the checkbox, including
     * after checkedInverseListener has written to it.
     */
    private boolean onVisibleChanged(@Nullable MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 6 is the getPassword LiveData; bit 64 refreshes usernameInput's text and
     * passwordInput's styling.
     */
    private boolean onPasswordChanged(@Nullable MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 0 is the getSignUpVisible LiveData; bit 1 updates loginScrollView's visibility.
     */
    private boolean onEmailChanged(@Nullable MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 9 is the getLoginVisible LiveData; bit 512 updates tutorialScrollView's
     * visibility.
     */
    private boolean onFormValidChanged(@Nullable MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Local field 3 is the getErrorVisible LiveData; bit 8 updates the visibility of
     * tertiaryButton and secondRowLayout.
     */
    private boolean onRefreshChanged(@Nullable MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 8192 is contained in every mask in executeBindings, so
            // this one bit forces every value and listener to be applied.
            this.dirtyFlags = 8192L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot given to updateLiveDataRegistration, so each case routes to the
        // handler that owns that LiveData's bit; unknown ids report no change.
        switch (localFieldId) {
            case 0:
                changed = this.onEmailChanged((MutableLiveData) object, fieldId);
                break;
            case 1:
                changed = this.onRememberChanged((MutableLiveData) object, fieldId);
                break;
            case 2:
                changed = this.onUsernameChanged((MutableLiveData) object, fieldId);
                break;
            case 3:
                changed = this.onRefreshChanged((MutableLiveData) object, fieldId);
                break;
            case 4:
                changed = this.onCountryIndexChanged((MutableLiveData) object, fieldId);
                break;
            case 5:
                changed = this.onSignInLoadingChanged((MutableLiveData) object, fieldId);
                break;
            case 6:
                changed = this.onPasswordChanged((MutableLiveData) object, fieldId);
                break;
            case 7:
                changed = this.onVisibleChanged((MutableLiveData) object, fieldId);
                break;
            case 8:
                changed = this.onCountriesChanged((MutableLiveData) object, fieldId);
                break;
            case 9:
                changed = this.onFormValidChanged((MutableLiveData) object, fieldId);
                break;
            case 10:
                changed = this.onSubmitEnabledChanged((MutableLiveData) object, fieldId);
                break;
            case 11:
                changed = this.onTermsAcceptedChanged((MutableLiveData) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 22 is the same id that setViewModel passes to notifyPropertyChanged; any other variable
        // id is reported as unhandled.
        if (22 == variableId) {
            this.setViewModel((LoginViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4096 is in every LiveData mask, so the next pass reads all LiveData from the new
            // model and moves each registration to it. Listeners are not reattached, because
            // onClick reads viewModel at click time.
            this.dirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean present = true;
        boolean hasModel = true;
        LoginViewModel model;
        // Each case reads viewModel when the click arrives, so the current model is used, and a
        // null model makes the click do nothing.
        switch (sourceId) {
            case 1:
                model = this.viewModel;
                if (model != null) {
                    hasModel = present;
                } else {
                    hasModel = false;
                }

                if (hasModel) {
                    model.fetchCountries();
                }
                break;
            case 2:
                model = this.viewModel;
                if (model != null) {
                    hasModel = present;
                } else {
                    hasModel = false;
                }

                if (hasModel) {
                    model.showSignUpForm();
                }
                break;
            case 3:
                model = this.viewModel;
                if (model != null) {
                    hasModel = present;
                } else {
                    hasModel = false;
                }

                if (hasModel) {
                    model.onSubmitClick();
                }
                break;
            case 4:
                model = this.viewModel;
                if (model != null) {
                    hasModel = present;
                } else {
                    hasModel = false;
                }

                if (hasModel) {
                    model.onSelfOnboardingClick();
                }
                break;
            case 5:
                model = this.viewModel;
                if (model != null) {
                    hasModel = present;
                } else {
                    hasModel = false;
                }

                if (hasModel) {
                    model.showLoginForm();
                }
                break;
            case 6:
                model = this.viewModel;
                if (model != null) {
                    hasModel = present;
                } else {
                    hasModel = false;
                }

                if (hasModel) {
                    model.onForgotPasswordClick();
                }
                break;
            case 7:
                model = this.viewModel;
                if (model != null) {
                    hasModel = present;
                } else {
                    hasModel = false;
                }

                if (hasModel) {
                    model.onForgotPasswordClick();
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so that a LiveData change arriving while views are
        // being updated sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // With a null model every LiveData below is null, which drops its registration, and
        // safeUnbox turns each missing Boolean into false.
        LoginViewModel model = this.viewModel;
        boolean errorVisible;
        boolean errorHidden;
        Consumer<Integer> countrySelectionHandler;
        List countries;
        boolean loading;
        boolean signUpVisible;
        LiveData passwordValidData;
        boolean termsAccepted;
        boolean loginVisible;
        Boolean passwordValidValue;
        String password;
        boolean inputsEnabled;
        boolean notLoading;
        Boolean loadingValue;
        LiveData loadingData;
        int countryIndex;
        String email;
        boolean secondaryVisible;
        boolean passwordValid;
        // 16383 covers bits 1 through 8192. If none of them is set, no derived bit can be set
        // either, so the defaults in the else branch reach no view.
        if ((16383L & dirty) != 0L) {
            // Each block runs when its LiveData's own bit, 4096 or 8192 is set; for example 12289
            // = 8192 + 4096 + 1.
            if ((dirty & 12289L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getSignUpVisible();
                } else {
                    data = null;
                }

                this.updateLiveDataRegistration(0, data);
                // safeUnbox maps a null value to false, so loginScrollView gets false until the
                // LiveData holds a value.
                signUpVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                signUpVisible = false;
            }

            // 15398 is the submit mask 15394 plus bit 4, because the email styling further down
            // also needs secondaryVisible.
            if ((dirty & 15398L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getSecondaryVisible();
                } else {
                    data = null;
                }

                this.updateLiveDataRegistration(1, data);
                secondaryVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                // Records the branch of secondaryVisible && passwordValid: 524288 when true, so
                // passwordValid must be read, and 262144 when false, where it is not needed.
                if ((dirty & 15394L) != 0L) {
                    if (secondaryVisible) {
                        dirty |= 524288L;
                    } else {
                        dirty |= 262144L;
                    }
                }
            } else {
                secondaryVisible = false;
            }

            // 12294 includes bit 2 because emailInput's styling combines the email text with
            // secondaryVisible.
            if ((dirty & 12294L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getEmail();
                } else {
                    data = null;
                }

                this.updateLiveDataRegistration(2, data);
                if (data != null) {
                    email = (String) data.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }

            if ((dirty & 12296L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getErrorVisible();
                } else {
                    data = null;
                }

                this.updateLiveDataRegistration(3, data);
                errorVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                // The negation drives secondRowLayout, so it and tertiaryButton always get
                // opposite values.
                errorHidden = ViewDataBinding.safeUnbox(!errorVisible);
            } else {
                errorVisible = false;
                errorHidden = false;
            }

            // 12560 joins the index bit 16 and the list bit 256; the spinner needs both, plus the
            // model's selection handler.
            if ((dirty & 12560L) != 0L) {
                LiveData indexData;
                LiveData countriesData;
                if (model != null) {
                    indexData = model.getSelectedCountryIndex();
                    countriesData = model.getCountries();
                    countrySelectionHandler = model.getCountrySelectionHandler();
                } else {
                    indexData = null;
                    countriesData = null;
                    countrySelectionHandler = null;
                }

                this.updateLiveDataRegistration(4, indexData);
                this.updateLiveDataRegistration(8, countriesData);
                Integer index = indexData != null ? (Integer) indexData.getValue() : null;
                countries = countriesData != null ? (List) countriesData.getValue() : null;
                // A null index becomes 0 through safeUnbox, so with no selection the spinner is
                // given position 0.
                countryIndex = ViewDataBinding.safeUnbox(index);
            } else {
                countryIndex = 0;
                countries = null;
                countrySelectionHandler = null;
            }

            if ((dirty & 12320L) != 0L) {
                if (model != null) {
                    loadingData = model.getLoading();
                } else {
                    loadingData = null;
                }

                this.updateLiveDataRegistration(5, loadingData);
                if (loadingData != null) {
                    loadingValue = (Boolean) loadingData.getValue();
                } else {
                    loadingValue = null;
                }

                // inputsEnabled is the negation of loading, so inputs are disabled while loading
                // is true.
                loading = ViewDataBinding.safeUnbox(loadingValue);
                notLoading = !loading;
                inputsEnabled = ViewDataBinding.safeUnbox(notLoading);
            } else {
                loadingData = null;
                loadingValue = null;
                loading = false;
                notLoading = false;
                inputsEnabled = false;
            }

            // 13376 = 12288 + 1024 + 64, so a change to either the password text or its validity
            // re-reads both.
            if ((dirty & 13376L) != 0L) {
                LiveData passwordData;
                if (model != null) {
                    passwordData = model.getPassword();
                    passwordValidData = model.getPasswordValid();
                } else {
                    passwordData = null;
                    passwordValidData = null;
                }

                this.updateLiveDataRegistration(6, passwordData);
                this.updateLiveDataRegistration(10, passwordValidData);
                if (passwordData != null) {
                    password = (String) passwordData.getValue();
                } else {
                    password = null;
                }

                if (passwordValidData != null) {
                    passwordValidValue = (Boolean) passwordValidData.getValue();
                } else {
                    passwordValidValue = null;
                }

                passwordValid = ViewDataBinding.safeUnbox(passwordValidValue);
            } else {
                password = null;
                passwordValidData = null;
                passwordValidValue = null;
                passwordValid = false;
            }

            if ((dirty & 12416L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getTermsAccepted();
                } else {
                    data = null;
                }

                this.updateLiveDataRegistration(7, data);
                termsAccepted = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                termsAccepted = false;
            }

            if ((dirty & 12800L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getLoginVisible();
                } else {
                    data = null;
                }

                this.updateLiveDataRegistration(9, data);
                loginVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                loginVisible = false;
            }
        } else {
            loginVisible = false;
            termsAccepted = false;
            password = null;
            secondaryVisible = false;
            countryIndex = 0;
            email = null;
            errorVisible = false;
            errorHidden = false;
            countries = null;
            countrySelectionHandler = null;
            inputsEnabled = false;
            loadingData = null;
            loading = false;
            loadingValue = null;
            notLoading = false;
            signUpVisible = false;
            passwordValidValue = null;
            passwordValid = false;
            passwordValidData = null;
        }

        // Set only when secondaryVisible is true. passwordValid is read again because the password
        // block above is skipped when only bits such as 2 or 32 changed. For example, if only the
        // loading LiveData fires (dirty 32), passwordValid would otherwise stay false and disable
        // submit.
        if ((dirty & 524288L) != 0L) {
            LiveData data = model != null ? model.getPasswordValid() : passwordValidData;
            this.updateLiveDataRegistration(10, data);
            passwordValid = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : passwordValidValue);
        }

        // fieldsValid is secondaryVisible && passwordValid. Its outcome sets 32768 or 16384, so
        // navigationEnabled is read only on the true branch.
        long submitDirty = dirty & 15394L;
        boolean fieldsValid;
        if (submitDirty != 0L) {
            if (secondaryVisible) {
                fieldsValid = passwordValid;
            } else {
                fieldsValid = false;
            }

            if (submitDirty != 0L) {
                if (fieldsValid) {
                    dirty |= 32768L;
                } else {
                    dirty |= 16384L;
                }
            }
        } else {
            fieldsValid = false;
        }

        boolean navigationEnabled;
        // getNavigationEnabled is fetched and slot 11 updated only when fieldsValid is true;
        // otherwise navigationEnabled stays false.
        if ((dirty & 32768L) != 0L) {
            LiveData data;
            if (model != null) {
                data = model.getNavigationEnabled();
            } else {
                data = null;
            }

            this.updateLiveDataRegistration(11, data);
            navigationEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
        } else {
            navigationEnabled = false;
        }

        // Narrows the result to fieldsValid && navigationEnabled and records it in 131072 or
        // 65536.
        long navigationDirty = dirty & 15394L;
        if (navigationDirty != 0L) {
            if (!fieldsValid) {
                navigationEnabled = false;
            }

            if (navigationDirty != 0L) {
                if (navigationEnabled) {
                    dirty |= 131072L;
                } else {
                    dirty |= 65536L;
                }
            }
        } else {
            navigationEnabled = false;
        }

        // On the true branch loading is read again, for the same reason as passwordValid: its own
        // block is skipped when only bits such as 1024 or 2048 changed. For example, with dirty
        // 2048 and every check passing, notLoading comes from here and not from the default false.
        if ((dirty & 131072L) != 0L) {
            if (model != null) {
                loadingData = model.getLoading();
            }

            this.updateLiveDataRegistration(5, loadingData);
            loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : loadingValue);
            notLoading = !loading;
        }

        // Uses the same mask as the steps above, so the state is recomputed whenever
        // secondaryVisible, passwordValid, navigationEnabled, loading, the model or a full rebind
        // changes. The conditional binds after &&, so the value is notLoading only when flags are
        // set and navigationEnabled holds, else false.
        long submitFlags = dirty & 15394L;
        // Submitting needs both fields valid, navigation enabled and no request in progress
        boolean submitEnabled = submitFlags != 0L && navigationEnabled ? notLoading : false;
        // Listeners, text watchers and the highlighted message are set only on a full rebind, so
        // they persist across model changes.
        if ((dirty & 8192L) != 0L) {
            this.primaryButton.setOnClickListener(passwordVisibilityListener);
            this.tertiaryButton.setOnClickListener(loginClickListener);
            // Only the inverse listener is passed, and it is how checkbox toggles reach the model.
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, checkedInverseListener);
            this.logoImage.setOnClickListener(countryClickListener);
            this.secondaryButton.setOnClickListener(backClickListener);
            TextView textView = this.aliadoText;
            LoginBindingAdapter.setHighlightedMessage(textView, this.aliadoText.getResources().getString(R.string.login_we_are_your_aliado));
            // Each text change in usernameInput calls usernameInverseListener, which closes the
            // two-way loop with getPassword; passwordInput2 is wired the same way below.
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, usernameInverseListener);
            this.signUpText.setOnClickListener(signUpClickListener);
            this.helpText.setOnClickListener(termsClickListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput2, null, null, null, passwordInverseListener);
            this.errorText.setOnClickListener(helpClickListener);
        }

        // Driven by bit 8 (errorVisible) together with the model and full-rebind bits.
        if ((12296L & dirty) != 0L) {
            this.tertiaryButton.setVisibility(VisibilityUtils.toVisibility(errorVisible));
            this.secondRowLayout.setVisibility(VisibilityUtils.toVisibility(errorHidden));
        }

        if ((12416L & dirty) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, termsAccepted);
        }

        // The progress bar follows loading, while the checkbox, the spinner and both FormBinding
        // inputs are enabled only when not loading.
        if ((12320L & dirty) != 0L) {
            this.termsCheckBox.setEnabled(inputsEnabled);
            this.loadingProgress.setVisibility(VisibilityUtils.toVisibility(loading));
            this.countrySpinner.setEnabled(inputsEnabled);
            this.emailInput.setEnabled(inputsEnabled);
            this.passwordInput.setEnabled(inputsEnabled);
        }

        // submitEnabled is applied only when one of its inputs may have changed.
        if (submitFlags != 0L) {
            this.secondaryButton.setEnabled(submitEnabled);
        }

        // usernameInput shows the getPassword value; 12352 is bit 64 plus the model and
        // full-rebind bits.
        if ((12352L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.usernameInput, password);
        }

        if ((12289L & dirty) != 0L) {
            this.loginScrollView.setVisibility(VisibilityUtils.toVisibility(signUpVisible));
        }

        if ((12800L & dirty) != 0L) {
            this.tutorialScrollView.setVisibility(VisibilityUtils.toVisibility(loginVisible));
        }

        // The selection handler, country list and selected index are passed together whenever
        // either LiveData or the model changes.
        if ((12560L & dirty) != 0L) {
            LoginBindingAdapter.setupCountrySpinner(this.countrySpinner, countrySelectionHandler, countries, countryIndex);
        }

        // passwordInput2 shows the getEmail value; 12292 is bit 4 plus the model and full-rebind
        // bits.
        if ((12292L & dirty) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput2, email);
        }

        // emailInput's background and titleText depend on secondaryVisible together with the email
        // text.
        if ((12294L & dirty) != 0L) {
            LoginBindingAdapter.setInputBackground(this.emailInput, secondaryVisible, email);
            LoginBindingAdapter.setTextOrHide(this.titleText, secondaryVisible, email);
        }

        // passwordInput's background and subtitleText follow passwordValid together with the
        // password text.
        if ((13376L & dirty) != 0L) {
            LoginBindingAdapter.setInputBackground(this.passwordInput, passwordValid, password);
            LoginBindingAdapter.setTextOrHide(this.subtitleText, passwordValid, password);
        }

    }
}
