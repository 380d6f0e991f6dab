/*
 * suggestionType decides which step the dialog shows. It starts at info, onReplaceClick moves it
 * to the input step, and the request sent by onConfirm ends it in success or error. The views read
 * and write the observable fields, attach keeps the counter and button flags in step with the
 * typed text, and the dialogs listen to the three event streams to show errors, close themselves
 * or close the whole stack. dispose clears every subscription, including a request still pending.
 */
package stockout

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
import app.data.model.ObservableFieldRx
import app.extensions.ErrorMessages
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Drives the stock-out suggestion dialog: info, then the partner types a replacement for the sold
 * out product, which is sent with the order's refuse reason; success or error ends the flow.
 */
class SuggestionViewModel(private val orderManager: OrderManager) : AttachableViewModel {

    private val disposables = CompositeDisposable()
    /**
     * The subjects reach listeners only through hide(), so listeners cannot push events. Being
     * PublishSubjects, they drop anything sent before a listener subscribes.
     */
    private val errorSubject = PublishSubject.create<String>()
    private val closeAllSubject = PublishSubject.create<Unit>()
    private val dismissSubject = PublishSubject.create<Unit>()
    /**
     * Holds a default ProductSoldOut until setProductSoldOut runs. onConfirm reads whatever this
     * holds, so the order and product must be set before the partner confirms.
     */
    private var productSoldOut = ProductSoldOut()

    val suggestionType = ObservableField(StockoutSuggestionStatus.STOCKOUT_SUGGESTION_INFO)
    val productSuggestion = ObservableField("")
    val soldOutProductName = ObservableField("")
    /** Process step: suggestions written so far, and whether one can be sent. */
    val counterValue = ObservableInt()
    val toggleState = ObservableBoolean()
    val enabledState = ObservableBoolean()

    // Names the info, process and success layouts read (portrait and landscape)
    val editValue get() = productSuggestion
    /**
     * Each alias returns the same field object, so text typed through any one name reaches every
     * binding of productSuggestion.
     */
    val inputText get() = productSuggestion
    val subtitleText get() = productSuggestion
    val descriptionText get() = soldOutProductName
    val text get() = soldOutProductName
    val titleText get() = soldOutProductName
    val count get() = counterValue
    val checked get() = toggleState
    val enabled get() = enabledState

    fun getSuggestionState() = suggestionType

    fun setSuggestionType(ordinal: Int) = suggestionType.set(StockoutSuggestionStatus.fromOrdinal(ordinal))

    fun setProductSuggestion(suggestion: String) = productSuggestion.set(suggestion)

    fun setProductSoldOut(productSoldOut: ProductSoldOut) {
        this.productSoldOut = productSoldOut
    }

    fun observeErrors(): Observable<String> = errorSubject.hide()

    fun observeCloseAll(): Observable<Unit> = closeAllSubject.hide()

    fun observeDismiss(): Observable<Unit> = dismissSubject.hide()

    /** Info step: the partner chooses to suggest a replacement. */
    fun onReplaceClick() = suggestionType.set(StockoutSuggestionStatus.SUGGEST_TO_USER)

    fun onDismissClick() = dismissSubject.onNext(Unit)

    fun onClose() = dismissSubject.onNext(Unit)

    /** Sends the typed replacement for the sold-out product; a blank one is not sent. */
    fun onConfirm() {
        // A null field reads as empty, and whitespace-only text counts as blank; in both cases
        // nothing is sent and the step stays unchanged.
        val suggestion = productSuggestion.get().orEmpty()
        if (suggestion.isBlank()) return
        val reason = productSoldOut.problemRejectOrder
        // A missing refuse reason sends empty strings for both description and problem instead of
        // failing.
        val request = StockoutSuggestion(
            suggestion,
            productSoldOut.soldOutItem.productId,
            reason?.description.orEmpty(),
            reason?.enumProblem.orEmpty()
        )
        disposables.add(
            orderManager.processProductStockOut(productSoldOut.orderId, request).subscribe(
                { suggestionType.set(StockoutSuggestionStatus.STOCKOUT_SUGGESTION_SUCCESS) },
                { error ->
                    suggestionType.set(StockoutSuggestionStatus.STOCKOUT_SUGGESTION_ERROR)
                    // The state changes before the message goes out, so an error listener already
                    // sees the error step.
                    errorSubject.onNext(ErrorMessages.getErrorMessage(error))
                })
        )
    }

    /** Success or error step: the flow is over, every stacked dialog closes. */
    fun onSuggestionClick() = closeAllSubject.onNext(Unit)

    /** Process step: back to the info step. */
    fun onBackPressed() = suggestionType.set(StockoutSuggestionStatus.STOCKOUT_SUGGESTION_INFO)

    fun onFooterClick() = onConfirm()

    fun onProductClick() = onReplaceClick()

    fun onActionClick() = onSuggestionClick()

    // The same views in the other orientation's layout
    fun onImageClick() = onReplaceClick()

    fun onImageButtonClick() = onDismissClick()

    /**
     * Chained aliases end at the same handlers: onTimeTextClick goes through onProductClick to
     * onReplaceClick.
     */
    fun onTimeTextClick() = onProductClick()

    fun onTitleTextClick() = onActionClick()

    fun onDecreaseClick() = onClose()

    fun onIncreaseClick() = onBackPressed()

    fun onRemoveClick() = onConfirm()

    override fun attach() {
        disposables.add(ObservableFieldRx.observeField(productSuggestion).subscribe { suggestion ->
            counterValue.set(if (suggestion.isBlank()) 0 else 1)
            toggleState.set(suggestion.isNotBlank())
            enabledState.set(suggestion.isNotBlank())
        })
    }

    override fun dispose() {
        // This uses clear rather than dispose, so the same view model can be attached again later.
        disposables.clear()
    }
}
