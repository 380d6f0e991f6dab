package stockout

import androidx.databinding.ObservableField
import app.controllers.OrderManager
import app.data.model.AttachableViewModel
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
    private val errorSubject = PublishSubject.create<String>()
    private val closeAllSubject = PublishSubject.create<Unit>()
    private val dismissSubject = PublishSubject.create<Unit>()
    private var productSoldOut = ProductSoldOut()

    val suggestionType = ObservableField(StockoutSuggestionStatus.STOCKOUT_SUGGESTION_INFO)
    val productSuggestion = ObservableField("")
    val soldOutProductName = ObservableField("")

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
        val suggestion = productSuggestion.get().orEmpty()
        if (suggestion.isBlank()) return
        val reason = productSoldOut.problemRejectOrder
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
                    errorSubject.onNext(ErrorMessages.getErrorMessage(error))
                })
        )
    }

    /** Success or error step: the flow is over, every stacked dialog closes. */
    fun onSuggestionClick() = closeAllSubject.onNext(Unit)

    override fun attach() {
    }

    override fun dispose() {
        disposables.clear()
    }
}
