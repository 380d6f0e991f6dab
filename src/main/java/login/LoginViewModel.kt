/*
 * Drives a login screen. On attach it shows the login form and loads countries. The picker's index
 * goes through selectCountry, which stores the code and coordinates that submit uses. Submit first
 * resolves a city from those coordinates and only then logs in, and every result reaches the view
 * through LiveData fields. All Rx subscriptions share one CompositeDisposable that dispose clears.
 * environment must be set before countries arrive and before a selection, because dev mode changes
 * both the list and which index enables navigation.
 */
package login

import app.analytics.Analytics
import androidx.lifecycle.MutableLiveData
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.presentation.screens.login.model.Country
import com.valvavan.restaurants.presentation.screens.profile.model.Profile
import app.controllers.AppConfigController
import app.controllers.SessionManager
import app.extensions.ErrorMessages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import app.data.model.AttachableViewModel
import app.resources.ResourceProvider
import retrofit2.HttpException

class LoginViewModel(
    private val appConfigController: AppConfigController,
    private val profileController: SessionManager,
    private val prefsManager: PrefsManager,
    private val androidProvider: ResourceProvider
) : AttachableViewModel {

    /**
     * Created lazily on first use. dispose calls clear rather than dispose, so the container still
     * accepts new subscriptions if attach runs again.
     */
    private val disposables: Lazy<CompositeDisposable> = lazy { CompositeDisposable() }

    /**
     * Holds the countries without the placeholder row, so outside dev mode the picker's index is
     * one ahead of this list.
     */
    private var countryList: List<Country> = emptyList()

    /**
     * These stay empty until a country is selected, and submit sends whatever they hold.
     */
    private var countryCode = ""
    private var latitude = ""
    private var longitude = ""

    /**
     * A Consumer, so the view's selection stream can be subscribed straight into selectCountry.
     */
    val countryIndexFlow: Consumer<Int> = Consumer { selectCountry(it) }
    val password: MutableLiveData<String> = MutableLiveData()
    val email: MutableLiveData<String> = MutableLiveData()
    val loginVisible: MutableLiveData<Boolean> = MutableLiveData()
    var environment = MutableLiveData<String>()
    val signUpVisible: MutableLiveData<Boolean> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val termsAccepted = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()
    val errorVisible = MutableLiveData<Boolean>()
    val countries: MutableLiveData<List<Country>> = MutableLiveData()
    val urlToOpen = MutableLiveData<String?>()
    val navigationEnabled = MutableLiveData<Boolean>()
    val secondaryVisible = MutableLiveData<Boolean>()
    val passwordValid = MutableLiveData<Boolean>()
    val selectedCountryIndex = MutableLiveData<Int>()
    val profile = MutableLiveData<Profile>()

    // The phone layout's names for the same state: the banner is the sign-up form, the content the
    // login form, the tutorial row the retry shown when the countries fail to load.
    val countrySelection get() = countryIndexFlow
    val countrySelectionHandler get() = countryIndexFlow
    val countryIndex get() = selectedCountryIndex
    val emailValid get() = secondaryVisible
    val showBanner get() = signUpVisible
    val showContent get() = loginVisible
    val showTutorial get() = errorVisible
    val termsValid get() = navigationEnabled

    private fun getDisposables() = disposables.value

    /**
     * Login starts only after resolveCity succeeds. loading stays true across both calls and is
     * cleared either by this error branch or by attemptLogin's doFinally.
     */
    fun onSubmitClick() {
        // Show loading once subscribed, then log in on the main thread
        getDisposables().add(
            appConfigController.resolveCity(latitude, longitude)
                .doOnSubscribe { loading.setValue(true) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ attemptLogin() }, { loading.setValue(false); reportError(it) })
        )
    }

    /**
     * Unset fields go out as an empty string or false, never null.
     */
    private fun attemptLogin() {
        getDisposables().add(
            profileController.login(
                countryCode,
                email.value ?: "",
                password.value ?: "",
                termsAccepted.value ?: false
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.setValue(false) }
                .subscribe({
                    // The preference saves are called before profile is set, so they have been
                    // requested by the time observers of profile react.
                    saveFirstLogin(it.isFirstLogin)
                    prefsManager.save(PreferenceKeys.remindMe, true)
                    prefsManager.save(PreferenceKeys.isUserRecentlyLoggedToSetOrientation, true)
                    profile.setValue(it)
                }, {
                    logLoginError(it)
                    reportError(it)
                })
        )
    }

    fun onLoginClick() = onSubmitClick()

    fun onTertiaryClick() = fetchCountries()

    fun onWelcomeTextClick() = showSignUpForm()

    fun onLinkClick() = onSelfOnboardingClick()

    fun onLogoClick() = showLoginForm()

    fun onSecondaryClick() = onForgotPasswordClick()

    /**
     * Each attach resets the view to the login form and reloads countries.
     */
    override fun attach() {
        loginVisible.setValue(true)
        signUpVisible.setValue(false)
        fetchCountries()
    }

    fun onForgotPasswordClick() {
        Analytics.logEvent(
            "LOGIN_SCREEN_OPTIONS",
            mapOf("option_selected" to "forgot_password")
        )
        urlToOpen.setValue("https://partners.example/my-account/allies")
    }

    fun showSignUpForm() {
        loginVisible.setValue(false)
        signUpVisible.setValue(true)
    }

    fun showLoginForm() {
        signUpVisible.setValue(false)
        loginVisible.setValue(true)
    }

    fun onSelfOnboardingClick() {
        Analytics.logEvent(
            "LOGIN_SCREEN_OPTIONS",
            mapOf("option_selected" to "self_onboarding")
        )
        urlToOpen.setValue("https://partners.example/signup")
    }

    /**
     * The flag is saved as given, including null.
     */
    private fun saveFirstLogin(loginFirstTime: Boolean?) {
        prefsManager.save(
            PreferenceKeys.requiresOnBoardingDialog,
            loginFirstTime
        )
    }

    /**
     * errorVisible is reset on subscribe, so a retry hides the previous failure while it loads.
     */
    fun fetchCountries() {
        // Show loading and hide the error while fetching, hide loading when done
        getDisposables().add(
            appConfigController.getCountries()
                .doOnSubscribe { loading.setValue(true); errorVisible.setValue(false) }
                .doFinally { loading.setValue(false) }
                .subscribe(::onCountriesLoaded) {
                    errorVisible.setValue(true)
                    reportError(it)
                }
        )
    }

    /**
     * Outside dev, the view gets a localized placeholder followed by the names sorted. For
     * example, [Peru, Chile] becomes [placeholder, Chile, Peru] while countryList is [Chile,
     * Peru]. In dev, countryList is one fixed entry and the view sees only the first loaded
     * country.
     */
    private fun onCountriesLoaded(list: List<Country>) {
        if (isDevEnvironment()) {
            countryList = listOf(
                Country(
                    "Colombia",
                    "4.676777000000",
                    "-74.056748000000",
                    "https://images.example/countries/co.png",
                    "CO"
                )
            )
            countries.setValue(listOf(list[0]))
        } else {
            countries.setValue(list)
            val sortedList = list.sortedBy { it.name }
            countries.setValue(
                listOf(Country(androidProvider.getString(R.string.login_select_country))) + sortedList
            )
            countryList = sortedList
        }
        // Must run after countryList is assigned, because the stored country is looked up there.
        updateCountrySelection()
    }

    /**
     * Outside dev, index 0 is the placeholder, so navigation needs input > 0; in dev, only index 0
     * enables it. A positive input is shifted down by one, so input 2 reads countryList[1]. Input
     * 0 reads countryList[0].
     */
    private fun selectCountry(input: Int) {
        if (isDevEnvironment()) {
            navigationEnabled.setValue(input == 0)
        } else {
            navigationEnabled.setValue(input > 0)
        }

        if (input > 0) {
            countryCode = countryList[input - 1].code
            latitude = countryList[input - 1].lat
            longitude = countryList[input - 1].lng
        } else {
            countryCode = countryList[input].code
            latitude = countryList[input].lat
            longitude = countryList[input].lng
        }
    }

    /**
     * Prefills the form only when a session exists. indexOf gives -1 for a stored country not in
     * the list, so +1 selects 0, the placeholder. A match at position 1 selects 2.
     */
    private fun updateCountrySelection() {
        if (profileController.isLoggedIn()) {
            val countriesList = countryList.map { it.name }
            selectedCountryIndex.setValue(
                countriesList.indexOf(profileController.getStoredCountry()) + 1
            )
            email.setValue(profileController.getStoredEmail())
            password.setValue(profileController.getStoredPassword().orEmpty())
            termsAccepted.setValue(true)
        }
    }

    /**
     * urlToOpen is nulled so the last url does not remain held in the LiveData.
     */
    override fun dispose() {
        getDisposables().clear()
        urlToOpen.setValue(null)
    }

    private fun reportError(error: Throwable) {
        errorMessage.setValue(
            ErrorMessages.getErrorMessage(error)
        )
    }

    /**
     * The prefix match ignores case, and an unset environment counts as not dev.
     */
    private fun isDevEnvironment(): Boolean {
        return environment.value?.startsWith("dev", true) ?: false
    }

    /**
     * For an HttpException, the body entry is the response's toString. Otherwise it is the
     * exception's simple class name. The status-code entry carries the exception message as text.
     */
    private fun logLoginError(error: Throwable) {
        val errorBody =
            if (error is HttpException) error.response().toString() else error.javaClass.simpleName
        Analytics.logEvent(
            "login_error",
            hashMapOf<String, String>().apply {
                put("email", email.value.toString())
                put("http_status_code", error.message.toString())
                put("http_response_body", errorBody)
            })
    }

    companion object
}
