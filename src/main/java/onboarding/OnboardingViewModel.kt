/*
 * Drives an onboarding dialog that pages through items loaded from OnBoardingController on attach.
 * currentIndex tracks the shown page, and position mirrors it. previous and next move the index
 * and rebind the page fields; next on the last page logs the end event and asks the dialog to
 * close. The alias getters return the same observable fields under other names for the layouts.
 */
package onboarding

import app.analytics.Analytics
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.onboarding.OnboardingFlow
import app.controllers.OnBoardingController
import app.controllers.SessionManager
import app.extensions.getErrorMessage
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.data.model.AttachableViewModel

class OnboardingViewModel(
        private val onBoardingController: OnBoardingController,
        profileController: SessionManager
) : AttachableViewModel {

    private val disposables = CompositeDisposable()
    private val closeDialogSubject = PublishSubject.create<Unit>()
    private val showErrorSubject = PublishSubject.create<String>()

    private var currentIndex = 0

    val title = ObservableField<String?>("")
    val subtitle = ObservableField<String?>("")
    val body = ObservableField<String?>("")
    val buttonLabel = ObservableField<String?>("")

    val itemCount = ObservableInt()
    val position = ObservableInt()
    val loading = ObservableBoolean()
    val backVisible = ObservableBoolean()
    /**
     * Kotlin's toString on a null profile id gives the text "null", which is then logged as
     * PARTNER_ID.
     */
    private val partnerId: String = profileController.getProfileIdString().toString()
    var source: String = ""

    val closeDialog: Observable<Unit> get() = closeDialogSubject.hide()
    val showError: Observable<String> get() = showErrorSubject.hide()
    /**
     * Read only in bindItem, so changing it affects only pages bound afterwards.
     */
    var useAltText = false
    val firstItem = ObservableBoolean()
    val lastItem = ObservableBoolean()

    // The layouts' names for the same fields: the title is the page type (TOUR, INFO, TIP) both
    // layouts test, the body the page's picture (the one field neither layout reads as text).
    val imageUrl get() = body
    val infoTitle get() = body
    val description get() = title
    val tourTitle get() = subtitle
    val label get() = buttonLabel
    val infoVisible get() = loading
    val progressVisible get() = backVisible
    /**
     * Each alias returns the same instance as its source. With three pages, on the second page
     * tourCount reads 3 and tipCount reads 1.
     */
    val tourCount get() = itemCount
    val tipCount get() = position
    val tourVisible get() = lastItem
    val tipVisible get() = firstItem

    private var items: List<OnboardingFlow> = mutableListOf()

    override fun attach() {
        loadItems()
    }

    override fun dispose() {
        // dispose, unlike clear, makes the composite dispose anything added later, so an attach
        // after this delivers no items.
        disposables.dispose()
    }

    fun trackStartFlow() {
        Analytics.logEvent("START_ONBOARDING_FLOW", hashMapOf(
                "PARTNER_ID" to partnerId,
                "source" to source
        ))
    }

    fun previous() {
        if (currentIndex > 0) {
            position.set(--currentIndex)
            bindItem(items[currentIndex])
        }
    }

    fun next() {
        when {
            // With three items, next from index 0 or 1 advances, and from index 2 it ends the
            // flow. With no items the last index is -1 and neither branch matches, so nothing
            // happens.
            currentIndex < items.size - 1 -> {
                position.set(++currentIndex)
                bindItem(items[currentIndex])
            }
            currentIndex == items.size - 1 -> {
                trackEndFlow()
                closeDialogSubject.onNext(Unit)
            }
        }
    }

    fun dismiss() {
        // Closes without logging END_ONBOARDING_FLOW, which only next on the last page sends.
        closeDialogSubject.onNext(Unit)
    }

    fun onActionClick() = dismiss()

    fun onItemClick() = next()

    fun onIconClick() = previous()

    private fun bindItem(flow: OnboardingFlow) {
        title.set(flow.title)
        subtitle.set(flow.subtitle)
        body.set(if (useAltText) flow.altBody else flow.body)
        buttonLabel.set(flow.buttonLabel)
        firstItem.set(currentIndex == 0)
        lastItem.set(currentIndex == items.size - 1)
    }

    private fun bindItems(list: List<OnboardingFlow>) {
        // An empty list leaves the earlier items and fields in place. itemCount is set after
        // bindItem, and currentIndex is not reset.
        if (list.isNotEmpty()) {
            items = list
            bindItem(list.first())
            itemCount.set(items.size)
        }
    }

    private fun loadItems() {
        disposables.add(onBoardingController
                .getOnBoardingItems()
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribe({ bindItems(it) }, { showErrorSubject.onNext(it.getErrorMessage()) }))
    }

    private fun trackEndFlow() {
        Analytics.logEvent("END_ONBOARDING_FLOW", hashMapOf(
                "PARTNER_ID" to partnerId,
                "source" to source
        ))
    }
}
