/*
 * Backs one sold-out option button: attach copies the option's title and message into live data,
 * and a primary click raises the loading flag, passes the option's sold-out type to the supplied
 * callback and logs an analytics event. The loading flag goes back down only through onDismiss.
 * canEditOrder combines the option with the order's partner state to decide whether editing is
 * offered.
 */
package app.options

import com.valvavan.restaurants.presentation.screens.orders.detail.model.Order
import app.analytics.Analytics
import app.data.model.ItemActions
import app.extensions.isMarketplace
import app.order.management.SoldOutOption
import app.order.management.SoldOutProductType
import app.screen.events.RxBus
import orders.model.PartnerOrderState
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable

class EditOrderButtonViewModel(
    private val item: SoldOutOption,
    private val onClickItem: (soldOutProductType: SoldOutProductType) -> Unit,
    private val rxBus: RxBus,
    private val order: Order
) : ItemActions {

    private val disposables = CompositeDisposable()

    private val isLoading = ObservableBoolean(false)

    private val titleText = MutableLiveData<String>()

    private val subtitleText = MutableLiveData<String>()

    override fun attach() {
        titleText.value = getItem().title
        subtitleText.value = getItem().message
    }

    override fun onPrimaryAction() {
        isLoading.set(true)
        onClickItem(getItem().soldOutProductType)
        trackEditOrderClick(order)
    }

    fun getItem(): SoldOutOption {
        return item
    }

    override fun onDismiss() {
        isLoading.set(false)
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun onSecondaryAction() {
        isLoading.set(true)
    }

    fun getTitleLive() = titleText

    fun getSubtitleLive() = subtitleText

    fun getTitle() = titleText

    /**
     * True only for an option whose id is not 1, on an order in COOKING state, with a type other
     * than DONT_EDIT_ORDER; for example option 2 with EDIT_ORDER_AND_SEND_APPROVAL on a cooking
     * order gives true.
     */
    fun canEditOrder(): Boolean {
        return getItem().optionId != 1 && order.partnerState == PartnerOrderState.COOKING && getItem().soldOutProductType != SoldOutProductType.DONT_EDIT_ORDER
    }

    fun getIsLoading() = isLoading

    /**
     * The when has no else, so adding a SoldOutProductType constant stops this compiling until
     * that constant gets its own analytics label.
     */
    private fun getOptionType(): String {
        return when (getItem().soldOutProductType) {
            SoldOutProductType.DONT_EDIT_ORDER -> "replace_without_editing"
            SoldOutProductType.EDIT_ORDER_AND_SEND_APPROVAL -> "replace_with_approval"
            SoldOutProductType.CLIENT_DOES_NOT_RESPOND -> "user_didnt_respond"
        }
    }

    private fun trackEditOrderClick(order: Order) {
        // With no stores the id is null and is sent as the text "null".
        val storeId = order.stores?.firstOrNull()?.id
        val eventProperties = hashMapOf(
            "STORE_ID" to storeId.toString(),
            "ORDER_ID" to order.id.toString(),
            "OPTION_TYPE" to getOptionType(),
            "EDIT_TYPE" to "Button",
            "IS_OPEN_BY" to order.isMarketplace()
        )
        Analytics.logEvent("CLICK_EDIT_ORDER", eventProperties)
    }
}
