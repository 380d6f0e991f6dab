/*
 * Turns one order product into bindable texts and flags for a list row, plus two streams of child
 * rows: toppings and replacement options. attach() must run first: it merges the sold-out ids,
 * pushes any option groups, subscribes to cached order info and bus events, emits sorted toppings,
 * and fills the texts and the defect and favorite flags. Later cached order updates replace the
 * sold-out ids and recompute the sold-out, blocked and editable flags. Toppings pass through a
 * BehaviorSubject and are nested and deduplicated, then expanded recursively into category headers
 * and topping rows. dispose() drops the subscriptions.
 */
package app.orders.detail

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.OrderManager
import app.data.model.DataListItem
import app.extensions.StringUtils
import app.extensions.currencySymbol
import app.extensions.formatPrice
import app.extensions.getTimeoutRejectionKeys
import app.extensions.nestToppings
import app.extensions.orZeroInt
import app.extensions.orZeroLong
import app.options.OptionMapper
import app.order.management.DeletedTopping
import app.order.management.ProductOption
import app.order.management.ProductToDelete
import app.order.management.ReplacementProductOption
import app.order.management.ReplacementToppingOption
import app.order.management.toOrderItemModels
import app.order.management.toOrderProductTopping
import app.order.management.toProductToDelete
import app.resources.ResourceProvider
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.storemenu.availability.ItemQuantityViewModel
import app.orders.detail.ProductActionItem
import app.orders.detail.SoldOutProductViewModel
import app.orders.detail.ToppingItemViewModel2
import com.valvavan.restaurants.R
import com.valvavan.restaurants.preferences.PrefsManager
import com.valvavan.restaurants.preferences.PreferenceKeys
import com.valvavan.restaurants.presentation.screens.orders.detail.model.GlobalOffer
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderInfo
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Product
import com.valvavan.restaurants.presentation.screens.orders.detail.model.Topping
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import orders.model.Order2
import orders.model.OrderSummary

class ProductDetailViewModel constructor(
    private val product: Product,
    private val androidProvider: ResourceProvider,
    private val onCommentEdited: ((String, String) -> Unit)?,
    private val commentsEnabled: Boolean,
    private val onProductClick: ((Product, View) -> Unit)?,
    private var soldOutProductsSelected: List<Long?>,
    private val orderController: OrderManager,
    private val productId: Long,
    private val order: Order2?,
    private val orderDetail: OrderSummary?,
    private val timeOutDeletedToppings: List<DeletedTopping>,
    private val onProductSelected: ((ProductToDelete) -> Unit)?,
    private val onToppingSelected: ((DeletedTopping) -> Unit)?,
    private val editable: Boolean,
    private val rxBus: RxBus,
    private val prefsManager: PrefsManager
) : DataListItem {
    /**
     * Holds the order-info and visibility subscriptions; it is cleared both on resubscribe and in
     * dispose().
     */
    private val disposable = CompositeDisposable()

    /**
     * Replays the latest sorted toppings to late subscribers; only emitToppings() feeds it.
     */
    private val toppingsSubject = BehaviorSubject.create<List<Topping>>()
    /**
     * Receives a value only when attach() finds option groups, so optionsObservable stays silent
     * otherwise.
     */
    private val optionsSubject = BehaviorSubject.create<List<ProductOption>>()

    //region "Observable fields"/"Observables" + Getters
    /*Observable fields*/
    private val quantityText = ObservableField("")
    private val nameText = ObservableField("")
    private val categoryText = ObservableField("")
    private val priceText = ObservableField("")
    private val toppingsInfoText = ObservableField("")
    private val descriptionText = ObservableField("")
    private val hasClickHandler = ObservableBoolean()

    private val isSoldOut = ObservableBoolean()
    private val isEditable = ObservableBoolean(false)
    private val isSoldOutBlocked = ObservableBoolean()

    private val hasGlobalOffers = ObservableBoolean()
    private val promotionText = ObservableField("")
    private val hasOptions = ObservableBoolean()


    /*Observables*/
    private var soldOutProducts = listOf<Long?>()

    /**
     * Empty lists are filtered out, so a product without toppings never builds rows, and an equal
     * list emitted again is skipped by distinctUntilChanged.
     */
    val toppingsObservable: Observable<List<DataListItem>> = toppingsSubject
        .filter { orig -> orig.isNotEmpty() }
        .distinctUntilChanged()
        .map {
            distinctToppings(it)
        }

    val optionsObservable: Observable<List<DataListItem>> = optionsSubject.map {
        toOptionViewModels(it)
    }

    /**
     * Returns null when there is no order detail, no product with that id, or no options; attach()
     * reads null as "no options".
     */
    private fun findOptionGroups(cartProductId: Long): List<ReplacementProductOption>? {
        val selectedProduct =
            orderDetail?.products?.firstOrNull { it.productId == cartProductId }
        return selectedProduct?.replacementProductOptions
    }

    /**
     * The Int id is widened to Long to match the detail's ids, and the first matching topping
     * wins.
     */
    private fun findToppingOptions(toppingId: Int): List<ReplacementToppingOption>? {
        val selectedProduct =
            orderDetail?.toppings?.firstOrNull { it.toppingId == toppingId.toLong() }
        return selectedProduct?.replacementToppingOptions
    }

    /**
     * Clearing first keeps a repeated attach() from stacking duplicate subscriptions.
     */
    private fun subscribeToOrderChanges() {
        disposable.clear()
        disposable.addAll(
            orderController.getCachedOrderInfo(productId!!).subscribe(::onOrderInfo),
            rxBus.events().ofType(ScreenEvent.VisibleChanged::class.java)
                .subscribe(::onFavoriteEvent)
        )
    }

    /**
     * Cases are checked in priority order. With state "to_wait" and options present, the product
     * is sold out and the blocked flag is left alone. With a timeout-rejection state that lists
     * this product, it is sold out, its editability comes from the constructor flag, and the list
     * check is skipped. Otherwise both flags follow the list.
     */
    private fun onOrderInfo(info: OrderInfo) {
        // Ids from each cached order update replace the previous list, so ids no longer listed
        // stop counting as sold out.
        this.soldOutProducts =
            info.soldOutProductsSelected.toList()
        // hasOptions is set in attach() before this subscription is made, so it already holds its
        // final value here.
        if (order?.stateOrderManagement?.state.orEmpty() == "to_wait" && hasOptions.get()) {
            isSoldOut.set(true)
        } else {
            if (getTimeoutRejectionKeys().contains(order?.stateOrderManagement?.state.orEmpty())) {
                if (order?.stateOrderManagement?.products?.any { it.productId == product!!.id } == true) {
                    isSoldOut.set(true)
                    isEditable.set(editable!!)
                    return
                }
            }
            // Both flags follow the same rule here: the product is sold out, and blocked, exactly
            // when its id is in the latest sold-out list.
            isSoldOut.set(this.soldOutProducts.contains(product!!.id))
            isSoldOutBlocked.set(this.soldOutProducts.contains(product.id))
        }

    }

    /**
     * The event carries only a visibility flag, so any VisibleChanged on the bus, including one
     * posted by another row's loadFavorite, overwrites this row's favorite state.
     */
    private fun onFavoriteEvent(event: ScreenEvent.VisibleChanged) {
        if (event.visible) {
            isFavorite.set(true)
        } else {
            isFavorite.set(false)
        }
    }

    /**
     * A selected topping with a null id counts as 0, so it matches a topping whose id is 0.
     */
    private fun hasSelectedTopping(toppingId: Int): Boolean {
        return orderDetail?.toppings?.any {
            it.toppingId.orZeroLong() == toppingId.toLong()
        } ?: false
    }

    /**
     * A null topping id becomes 0 before the lookup.
     */
    private fun isToppingSelected(topping: Topping): Boolean {
        return hasSelectedTopping(topping.id.orZeroInt())
    }

    /**
     * Checks against the same list that holds product ids, so topping ids and product ids share
     * one sold-out set.
     */
    private fun isToppingSoldOut(topping: Topping): Boolean {
        return soldOutProducts.contains(topping.id?.toLong())
    }


    /**
     * Reads the state from orderDetail, while onOrderInfo reads the state from
     * order.stateOrderManagement.
     */
    private fun isTimeoutRejected(): Boolean {
        return getTimeoutRejectionKeys().contains(orderDetail?.state)
    }

    val isSoldOut2: ObservableBoolean
        get() = isSoldOut
    val isSoldOutBlocked2: ObservableBoolean
        get() = isSoldOutBlocked
    val hasOptions2: ObservableBoolean
        get() = hasOptions

    val isEditable2: ObservableBoolean
        get() = isEditable

    /*Observable fields*/
    private val isDefectReviewed = ObservableBoolean()
    private val defectMessage = ObservableField("")
    private val hasDefectRateReport = ObservableBoolean()
    private val isFavorite = ObservableField(false)

    init {
        isDefectReviewed.set(false)
    }

    public fun getIsFavorite(): ObservableField<Boolean> {
        return isFavorite
    }

    public fun getHasDefectRateReport2(): ObservableBoolean {
        return hasDefectRateReport
    }

    public fun getIsDefectReviewed(): ObservableBoolean {
        return isDefectReviewed
    }

    val hasGlobalOffers2: ObservableBoolean
        get() = hasGlobalOffers
    val defectMessage2: ObservableField<String>
        get() = defectMessage
    val descriptionText2: ObservableField<String>
        get() = descriptionText
    val toppingsInfoText2: ObservableField<String>
        get() = toppingsInfoText
    val nameText2: ObservableField<String>
        get() = nameText
    val promotionText2: ObservableField<String>
        get() = promotionText
    val quantityText2: ObservableField<String>
        get() = quantityText
    fun getNameText() = nameText
    fun getQuantityText() = quantityText
    fun getToppingsInfoText() = toppingsInfoText
    fun getDescriptionText() = descriptionText
    fun getPromotionText() = promotionText
    fun getDefectMessage() = defectMessage
    fun getHasGlobalOffers() = hasGlobalOffers
    fun getHasOptions() = hasOptions
    fun getHasClickHandler() = hasClickHandler
    fun getIsSoldOut() = isSoldOut
    fun getIsSoldOutBlocked() = isSoldOutBlocked
    fun getIsEditable() = isEditable

    //endregion

    //region Click Events
    fun onInfoClicked() {
        onProductSelected?.invoke(product.toProductToDelete())
    }

    //endregion
    fun toggleDefectReviewed() {
        // The flag flips before the text update and the post, so both see the new value.
        if (isDefectReviewed.get()) {
            isDefectReviewed.set(false)
        } else {
            isDefectReviewed.set(true)
        }
        updateDefectText()
        rxBus.post(ScreenEvent.ProductDetail(product, isDefectReviewed.get()))
    }


    /**
     * Clears the message whenever the product is not reviewed, so toggling off removes the text.
     */
    private fun updateDefectText() {
        if (isDefectReviewed.get()) {
            defectMessage.set(
                androidProvider.getString(
                    R.string.order_detail_delivery_info_product_defect_reviewed
                )
            )
        } else {
            defectMessage.set("")
        }
    }

    /**
     * The summary is built only when some topping has more than one unit, yet it lists every
     * topping. For example, 2 Cheese and 1 Ham give " 2 Cheese, 1 Ham". A null or empty list
     * leaves both the flag and the text unchanged.
     */
    private fun updateToppingsInfo(toppings: List<Topping>?) {
        var toppingsDescriptions = ""
        val sbToppings: StringBuilder = StringBuilder()

        toppings?.let {
            if (it.isNotEmpty()) {
                if (it.any {
                        (it.unit ?: 0) > 1
                    }) {
                    hasToppingsInfo.set(true)
                    for (topping in it) {
                        sbToppings.append(" " + topping.unit + " " + topping.description + ",")
                    }

                    // Drops only the trailing comma; the leading space stays.
                    toppingsDescriptions =
                        sbToppings.substring(0, sbToppings.length - 1)

                    toppingsInfoText.set(
                        androidProvider
                            .getString(
                                R.string.order_detail_product_info,
                                "${product.units}",
                                "\"${product.name}\"",
                                toppingsDescriptions
                            )
                    )
                } else {
                    hasToppingsInfo.set(false)
                }

            }
        }
    }

    val hasToppingsInfo = ObservableBoolean()

    /**
     * The builder is shared across offers and the text is reset after each offer's tags, so the
     * final text holds every tag of every offer with conditions. For example, offers tagged x and
     * y give " x y".
     */
    private fun updateGlobalOffers(globalOffers: List<GlobalOffer>?) {
        val sb = StringBuilder()
        globalOffers?.let {
            if (it.isNotEmpty()) {
                for (globalOffer in it) {
                    globalOffer.conditions?.let {
                        if (it.isNotEmpty()) {
                            for (condition in it) {
                                sb.append(" ${condition.tag}")
                            }
                            promotionText.set(
                                androidProvider
                                    .getString(
                                        R.string.order_detail_product_promotion_title,
                                        sb.toString()
                                    )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Both sorts are stable, so the second sort orders by categoryIndex and keeps index order
     * within each category. Null toppings are emitted as an empty list, which toppingsObservable
     * filters out.
     */
    private fun emitToppings() {
        val sortedToppings = product.toppings
            ?.sortedWith(compareBy { it.index })
            ?.sortedWith(compareBy { it.categoryIndex })
        toppingsSubject.onNext(sortedToppings.orEmpty())
    }

    /**
     * Deduplicates by id after nesting, so the first topping with each id is kept.
     */
    private fun distinctToppings(toppings: List<Topping>): List<DataListItem> {
        val nestedToppings = toppings.nestToppings()
        return buildItems(nestedToppings.distinctBy { it.id })
    }

    private fun toOptionViewModels(options: List<ProductOption>): List<DataListItem> {
        return OptionMapper.mapOptions(options)
    }

    /**
     * A header row is added each time the category differs from the previous topping's, so [A, A,
     * B] becomes header A, two rows, then header B, one row. The tracker starts empty, so leading
     * toppings without a category get no header. Children are expanded right after their parent at
     * depth + 1, with their own header tracking.
     */
    private fun buildItems(
        toppings: List<Topping>,
        depth: Int = 0
    ): List<DataListItem> {
        val items = mutableListOf<DataListItem>()
        var currentToppingCategory: String = ""

        toppings.forEach { topping ->
            if (isTimeoutRejected()) {
                if (timeOutDeletedToppings.any {
                        it.id == topping.id
                    }) {
                    return@forEach
                }
            }
            val category = topping.toppingCategory.orEmpty()

            if (currentToppingCategory != category) {
                items.add(
                    ItemQuantityViewModel(category, depth)
                )
                currentToppingCategory = category
            }

            /* If a topping exist in orderDetail.toppings, the replacementToppingOptions
            * are found to be displayed.*/
            val toppingViewModel = ToppingItemViewModel2(
                topping.copy(replacementToppingOptions = topping.id?.let { findToppingOptions(it) }),
                isSoldOut = isToppingSoldOut(topping),
                isSelected = isToppingSelected(topping),
                isReadOnly = isTimeoutRejected(),
                depth = depth,
                onClickAction = { onToppingSelected?.invoke(topping.toOrderProductTopping(product)) }
            )
            items.add(
                toppingViewModel
            )

            if (topping.children.isNotEmpty()) {
                val children = topping.children.distinctBy { it.id }
                val childrenModels = buildItems(children, depth + 1)
                items.addAll(childrenModels)
            }
        }

        // The suggestion and comment rows are appended after all topping rows of this call.
        if (StringUtils.isNotNullOrEmpty(product.replacementSuggestion)) {
            items.add(
                SoldOutProductViewModel(product)
            )
        }

        if (StringUtils.isNotNullOrEmpty(product.comments)) {
            items.add(
                ProductActionItem(
                    product.comments!!,
                    product.name.orEmpty(),
                    commentsEnabled,
                    onCommentEdited
                )
            )
        }
        return items
    }

    override fun attach() {
        // Appends the constructor ids to the current list rather than replacing it; duplicates do
        // not change the contains checks.
        soldOutProducts =
            soldOutProducts.toMutableList().apply { addAll(soldOutProductsSelected) }
        val productOptions = orderDetail?.let { findOptionGroups(product.id.orZeroLong()) }
        val productOptionsList =
            productOptions?.let {
                it.toOrderItemModels()
            }
        // The options must be emitted and hasOptions set before subscribeToOrderChanges, because
        // onOrderInfo reads that flag.
        if (productOptionsList != null) {
            optionsSubject.onNext(productOptionsList)
            hasOptions.set(true)
        } else {
            hasOptions.set(false)
        }

        subscribeToOrderChanges()
        emitToppings()

        // Recomputes the same ordering as emitToppings() for the text summary.
        val sortedToppings: List<Topping>? = product.toppings
            ?.sortedWith(compareBy { it.index })
            ?.sortedWith(compareBy { it.categoryIndex })

        // The product's defect-report flag must be non-null, or the !! throws.
        hasDefectRateReport.set(product.hasDefectRateReport!!)

        quantityText.set("${product.units}x")
        nameText.set(product.name)
        categoryText.set(product.category)
        descriptionText.set(product.description)
        // A null price yields the currency symbol followed by "0".
        val productPriceWithoutExtra: Any =
            product.priceWithoutToppings?.let { formatPrice(it) } ?: 0

        priceText.set("${currencySymbol()}$productPriceWithoutExtra")

        updateToppingsInfo(sortedToppings)
        hasGlobalOffers.set(!product.globalOffers.isNullOrEmpty())

        if (hasGlobalOffers.get()) {
            updateGlobalOffers(product.globalOffers)
        }

        hasClickHandler.set(onProductClick != null)


        /**
         * Defect rate feature
         */
        val orderDefectReviewedListJson = prefsManager.getStringList(
            PreferenceKeys.instance.orderWithDefectRateReviewedList
        ) ?: arrayListOf()

        // The product counts as reviewed when its id string appears in the stored list.
        if (orderDefectReviewedListJson.contains(productId.toString())) isDefectReviewed.set(true) else isDefectReviewed.set(false)

        updateDefectText()

        loadFavorite()

    }

    override val data: Product
        get() = product

    /**
     * Only the subscriptions are cleared; the subjects stay usable if attach() runs again.
     */
    override fun dispose() {
        disposable.clear()
    }

    /**
     * Reads the same stored list as the defect check, so favorite and reviewed states start equal.
     * It then posts the result, which every VisibleChanged subscriber receives.
     */
    private fun loadFavorite() {
        val orderDefectReviewedListJson = prefsManager.getStringList(
            PreferenceKeys.instance.orderWithDefectRateReviewedList
        ) ?: arrayListOf()

        if (orderDefectReviewedListJson.contains(productId.toString())) {
            isFavorite.set(true)
        } else {
            isFavorite.set(false)
        }

        rxBus.post(ScreenEvent.VisibleChanged(orderDefectReviewedListJson.contains(productId.toString())))

    }
}
