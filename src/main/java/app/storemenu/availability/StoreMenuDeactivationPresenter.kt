/*
 * Runs a dialog that takes a category, product, modifier or modifier option out of the store menu
 * for today, until a picked date, or indefinitely, and sends the matching request through
 * StoreMenuController. Observable fields hold the dialog state for data binding, and
 * PublishSubjects expose one-shot events (date picker, toast text, error text, close, category
 * confirmation) as read-only Observables. The caller sets the deactivation type and the selected
 * category or item before attach(), because attach() and the confirm paths read them with non-null
 * assertions. For the modifier types, confirming first pushes the selected item into the row
 * stream so the user can pick rows; confirming again sends the request. A response updates the
 * local StoreMenuCache, posts a ScreenEvent on RxBus and emits close, and dispose() cancels
 * pending requests.
 */
package app.storemenu.availability

import android.os.Handler
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Categories
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.Items
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogDeactivationType
import com.valvavan.restaurants.presentation.screens.store_menu.model.menu_catalog.MenuCatalogProductType
import app.controllers.StoreMenuController
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import app.orders.StoreMenuCache as StoreMenuManager
import app.resources.ResourceProvider
import app.resources.tomorrowDate
import app.extensions.ErrorMessages
import app.extensions.DateUtils.formatCurrentDate
import app.data.model.AttachableViewModel
import app.data.model.DataListItem
import java.util.Calendar

/**
 * attach() fills the texts and resets the choice to today, and dispose() drops every request
 * subscription held in disposables.
 */
class StoreMenuDeactivationPresenter(
    private val androidProvider: ResourceProvider,
    private val storeMenuController: StoreMenuController,
    private var storeMenuManager: StoreMenuManager,
    private val rxBus: RxBus
) : AttachableViewModel {

    val categoryTitle = ObservableField<String>("")
    val primaryLabel = ObservableField<String>("")
    val secondaryLabel = ObservableField<String>("")
    /**
     * The three option flags: selectToday, selectScheduled and selectPermanent each set exactly
     * one of them to true.
     */
    val todayChecked = ObservableBoolean(false)
    val scheduleChecked = ObservableBoolean(false)
    val permanentChecked = ObservableBoolean(false)
    /**
     * Starts true; confirmSelection clears it for the modifier types when it switches the dialog
     * to the row list.
     */
    val optionsVisible = ObservableBoolean(true)
    val permanentEnabled = ObservableBoolean(false)
    /**
     * Set to true by attach() through prepareDeactivationDialog and not cleared anywhere in this
     * class.
     */
    val dialogVisible = ObservableBoolean(false)
    val descriptionText = ObservableField<String>("")
    val selectAllEnabled = ObservableBoolean(true)
    /**
     * requestDatePicker emits only while this is true, and only selectScheduled sets it.
     */
    val datePickerEnabled = ObservableBoolean(false)
    /**
     * Gates notifySelectionChanged, which does nothing while it is false. Row callbacks,
     * select-all and the confirm paths set it.
     */
    val hasSelection = ObservableBoolean(false)
    /**
     * Gates confirmSelection. selectScheduled clears it and only setScheduledDate sets it back, so
     * the "until date" option cannot be confirmed before a date is picked.
     */
    val scheduleDateEnabled = ObservableBoolean(true)
    val selectAllChecked = ObservableBoolean(false)
    val scheduleDatesVisible = ObservableBoolean(false)
    val scheduleUntilText = ObservableField<String>("")
    /**
     * Goes false for the 300 ms progress window started by showDelayedProgress.
     */
    val indefinitelyFlag = ObservableBoolean(true)

    // Names the deactivation fragment and dialog bindings read
    val titleText get() = categoryTitle
    /**
     * Each alias returns the same instance as its backing field, so a change through either name
     * reaches both. Some backing fields have several aliases: customSelection,
     * customOptionVisible, todayEnabled and customAvailable all return optionsVisible.
     */
    val statusText get() = primaryLabel
    val buttonText get() = secondaryLabel
    val subtitleText get() = scheduleUntilText
    val todaySelected get() = todayChecked
    val customSelected get() = scheduleChecked
    val indefinitelySelected get() = permanentChecked
    val todayVisible get() = datePickerEnabled
    val indefinitelyVisible get() = scheduleDateEnabled
    val customEnabled get() = selectAllEnabled
    val customSelection get() = optionsVisible
    val customOptionVisible get() = optionsVisible
    val indefinitelyEnabled get() = dialogVisible
    val customVisible get() = permanentEnabled
    val todayEnabled get() = optionsVisible
    val todayAvailable get() = dialogVisible
    val customAvailable get() = optionsVisible
    val loading get() = permanentEnabled
    val items get() = viewModelsStream

    /**
     * A PublishSubject delivers only to current subscribers, so events sent before the view
     * subscribes are lost. The public streams below wrap the subjects with hide(), so callers can
     * only listen.
     */
    private val showDatePickerSubject = PublishSubject.create<Unit>()
    /**
     * Each Items value pushed here becomes one row list on viewModelsStream.
     */
    private val menuProductsSubject = PublishSubject.create<Items>()
    private val deactivateCategorySubject = PublishSubject.create<Unit>()
    private val showDeactivationMessage = PublishSubject.create<String>()
    private val deactivationErrorSubject = PublishSubject.create<String>()
    private val deactivationFinishSubject = PublishSubject.create<String>()
    private val closeSubject = PublishSubject.create<Unit>()
    /**
     * Private progress flag. Every request sets it in doOnSubscribe and clears it in doFinally.
     */
    private val loadingVisible = ObservableBoolean(false)
    /**
     * True only during the 300 ms window after a select-all toggle.
     */
    val inProgress = ObservableBoolean(false)
    /**
     * Starts as an Observable with no values. init replaces it with the mapped row stream, which
     * works because property initializers run before init in declaration order.
     */
    var viewModelsStream: Observable<List<DataListItem>> = Observable.fromArray<List<DataListItem>>()
        private set

    /**
     * These three are set through the setters. Several paths assert them with !!, so a missing
     * value throws a NullPointerException at that point.
     */
    private var selectedCategory: Categories? = null
    private var selectedItem: Items? = null
    private var deactivationType: MenuCatalogDeactivationType? = null

    private val disposables = CompositeDisposable()

    /**
     * categoriesList is filled for PRODUCT_MODIFIER and itemsList for PRODUCT_MODIFIER_OPTION by
     * buildViewModels. selectedIds is the id list sent by the batch request.
     */
    private var categoriesList: List<Categories> = ArrayList()
    private var itemsList = ArrayList<Items>()
    private var selectedItemsList: MutableList<Items> = ArrayList()
    /**
     * Must stay an ArrayList. Later code casts results to ArrayList and calls add on it.
     */
    private var selectedIds = ArrayList<Long>()

    /**
     * Picks the request kind and the toast and availability texts. attach() resets it to today
     * through selectToday.
     */
    private var availability: ProductAvailability =
        ProductAvailability.DEACTIVATE_TODAY

    /**
     * Starts as today in yyyy/MM/dd. setScheduledDate replaces it with a dash-separated date. The
     * text is sent by the scheduled request and used in the toast and availability texts.
     */
    private val scheduleDateText = ObservableField<String>("")
    /**
     * Public for the date picker and set once in init.
     */
    val fromCalendar: Calendar
    val untilCalendar: Calendar
    /**
     * Seeded from today in init and overwritten by setScheduledDate.
     */
    private var scheduleDay = 0
    private var scheduleMonth = 0

    /**
     * Handed to ItemGroupViewModel rows, which report a whole id list at once.
     */
    private val onSelectAllCallback: (List<Long>) -> Unit = { setSelectedIds(it) }
    /**
     * Handed to ModifierOptionViewModel rows, which report one id and its new checked state.
     */
    private val onItemToggleCallback: (Long, Boolean) -> Unit = { itemId, selected -> onItemToggled(itemId, selected) }

    /**
     * When false, the next onSelectAll call only resets this to true and applies nothing.
     * onItemToggled clears it when the last row is deselected while select-all is checked. If the
     * binding then reports the programmatic uncheck through onCheckedChanged, the rows are not
     * cleared a second time.
     */
    private var skipNextToggle = true
    val datePickerStream: Observable<Unit>
        get() = showDatePickerSubject.hide()

    val deactivationMessageStream: Observable<String>
        get() = showDeactivationMessage.hide()

    val deactivationErrorStream: Observable<String>
        get() = deactivationErrorSubject.hide()

    val closeStream: Observable<Unit>
        get() = closeSubject.hide()

    val deactivateCategoryStream: Observable<Unit>
        get() = deactivateCategorySubject.hide()

    /**
     * Seeds the schedule day, month and date text from the current date, so they hold values
     * before any date is picked.
     */
    init {
        scheduleDay = formatCurrentDate("dd").toInt()
        scheduleMonth = formatCurrentDate("MM").toInt()
        // map runs once for each subscriber. With two subscribers, every pushed item is built into
        // rows twice, and selections are cleared twice.
        viewModelsStream = menuProductsSubject.map { buildViewModels(it) }
        scheduleDateText.set(formatCurrentDate("yyyy/MM/dd"))
        fromCalendar = Calendar.getInstance()
        fromCalendar.add(Calendar.DAY_OF_MONTH, 0)
        untilCalendar = Calendar.getInstance()
        untilCalendar.set(Calendar.MONTH, scheduleMonth)
        untilCalendar.set(Calendar.DAY_OF_MONTH, scheduleDay)
    }

    fun setSelectedCategory(category: Categories?) {
        selectedCategory = category
    }

    fun setDeactivationType(deactivationType: MenuCatalogDeactivationType) {
        this.deactivationType = deactivationType
    }

    fun setSelectedItem(item: Items?) {
        selectedItem = item
    }

    /**
     * Makes "today" the choice. Confirmation works at once because scheduleDateEnabled becomes
     * true.
     */
    fun selectToday() {
        scheduleDateEnabled.set(true)
        todayChecked.set(true)
        scheduleChecked.set(false)
        permanentChecked.set(false)
        datePickerEnabled.set(false)
        scheduleDatesVisible.set(false)
        availability = ProductAvailability.DEACTIVATE_TODAY
    }

    /**
     * Makes the dated choice and enables the date picker. Confirmation stays blocked until
     * setScheduledDate runs.
     */
    fun selectScheduled() {
        scheduleDateEnabled.set(false)
        todayChecked.set(false)
        scheduleChecked.set(true)
        permanentChecked.set(false)
        datePickerEnabled.set(true)
        scheduleDatesVisible.set(true)
        scheduleUntilText.set(androidProvider.getString(R.string.product_select_dates))
        availability = ProductAvailability.DEACTIVATE_SCHEDULE
    }

    /**
     * Makes the indefinite choice. Like selectToday, it leaves confirmation enabled and the picker
     * disabled.
     */
    fun selectPermanent() {
        scheduleDateEnabled.set(true)
        todayChecked.set(false)
        scheduleChecked.set(false)
        permanentChecked.set(true)
        datePickerEnabled.set(false)
        scheduleDatesVisible.set(false)
        availability = ProductAvailability.DEACTIVATE_PERMANENT
    }

    /**
     * Pads day and month to two digits. For example, day 5 and month 3 become "05" and "03",
     * giving year-03-05. The subtitle gets the "not available until" text, and confirmation is
     * re-enabled.
     */
    fun setScheduledDate(day: Int, month: Int, year: Int) {
        val dayVal = if (day < 10) "0$day" else day.toString()
        val monthVal = if (month < 10) "0$month" else month.toString()
        scheduleDay = day
        scheduleMonth = month
        scheduleDateText.set("$year-$monthVal-$dayVal")
        scheduleUntilText.set(androidProvider.getString(R.string.store_menu_item_no_available_until) + " " + scheduleDateText.get())
        scheduleDateEnabled.set(true)
    }

    fun selectCustom() = selectScheduled()

    fun selectIndefinitely() = selectPermanent()

    /**
     * Only opens the date picker, and only while the dated option is chosen.
     */
    fun onConfirmClicked() = requestDatePicker()

    fun onSaveClicked() = confirmSelection()

    /**
     * Sends the request for the current selection (see confirmDeactivation).
     */
    fun onEditClicked() = confirmDeactivation()

    fun onCheckedChanged(view: View, isChecked: Boolean) = onSelectAll(view, isChecked)

    fun close() = cancelDeactivation()

    /**
     * Only emits on deactivateCategoryStream and changes no state.
     */
    fun confirmCategoryDeactivation() = deactivateCategorySubject.onNext(Unit)

    fun requestDatePicker() {
        if (datePickerEnabled.get()) {
            showDatePickerSubject.onNext(Unit)
        }
    }

    /**
     * Does nothing until a usable date choice exists (scheduleDateEnabled). CATEGORY sends no
     * request here; it emits on deactivateCategoryStream, and the request waits for
     * confirmDeactivation. CATEGORY_PRODUCT sends its request at once.
     */
    fun confirmSelection() {
        if (scheduleDateEnabled.get()) {
            // The !! throws if setDeactivationType was never called.
            when (deactivationType!!) {
                MenuCatalogDeactivationType.CATEGORY -> deactivateCategorySubject.onNext(Unit)
                MenuCatalogDeactivationType.CATEGORY_PRODUCT -> {
                    hasSelection.set(true)
                    notifySelectionChanged()
                }

                MenuCatalogDeactivationType.PRODUCT_MODIFIER,
                MenuCatalogDeactivationType.PRODUCT_MODIFIER_OPTION -> {
                    // For the modifier types, this switches the dialog to the row list and pushes
                    // selectedItem, which must be set, into the row stream. The request follows a
                    // later confirmDeactivation.
                    optionsVisible.set(false)
                    permanentEnabled.set(true)
                    menuProductsSubject.onNext(selectedItem!!)
                    selectAllEnabled.set(false)
                }

                else -> { }
            }
        }
    }

    /**
     * The view argument is not read. For PRODUCT_MODIFIER only the category flags change, so
     * selectedIds keeps whatever the group callback last set until unchecking clears it. Otherwise
     * the items are flagged, and selectedIds is recomputed from every listed item.
     */
    fun onSelectAll(view: View, isChecked: Boolean) {
        selectAllChecked.set(isChecked)
        if (skipNextToggle) {
            hasSelection.set(isChecked)
            if (deactivationType == MenuCatalogDeactivationType.PRODUCT_MODIFIER) {
                for (category in categoriesList) {
                    category.isItemSelected = isChecked
                }
            } else {
                for (item in itemsList) {
                    item.isItemSelected = isChecked
                }
                // The cast holds because collectTitleItemIds builds an ArrayList.
                selectedIds = collectTitleItemIds(itemsList) as ArrayList<Long>
            }
            if (isChecked) {
                // When checked, selectedItemsList becomes a copy of itemsList. Later row toggles
                // then add to or remove from that copy.
                selectedItemsList = itemsList.toMutableList()
            } else {
                selectedItemsList.clear()
                selectedIds.clear()
            }
            // Shows the 300 ms progress flash after each applied toggle.
            showDelayedProgress()
        } else {
            // Consumes the one skipped toggle set up by onItemToggled.
            skipNextToggle = true
        }
    }

    /**
     * Fills the texts before resetting the option, so each attach shows the right title and starts
     * from "today".
     */
    override fun attach() {
        prepareDeactivationDialog()
        selectToday()
    }

    /**
     * A disposed CompositeDisposable also disposes anything added later, so requests started after
     * this are cancelled at once.
     */
    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Callers must pass an ArrayList, or the cast throws. hasSelection follows whether the list is
     * empty.
     */
    private fun setSelectedIds(ids: List<Long>) {
        selectedIds = ids as ArrayList<Long>
        hasSelection.set(ids.isNotEmpty())
    }

    /**
     * Builds one group row per category holding the modifier (PRODUCT_MODIFIER) or one option row
     * per matching modifier group (PRODUCT_MODIFIER_OPTION). It returns an empty list for other
     * types or an empty catalog. The PRODUCT_MODIFIER branch ignores the items argument and works
     * from selectedItem.
     */
    private fun buildViewModels(items: Items): List<DataListItem> {
        val viewModels = ArrayList<DataListItem>()
        if (deactivationType == MenuCatalogDeactivationType.PRODUCT_MODIFIER && !storeMenuManager.getMenuCatalog().items.isEmpty()) {
            categoriesList = getCategoriesForModifier()
            for (category in categoriesList) {
                viewModels.add(
                    ItemGroupViewModel(
                        category,
                        selectedItem!!,
                        storeMenuManager,
                        onSelectAllCallback
                    )
                )
            }
        } else if (deactivationType == MenuCatalogDeactivationType.PRODUCT_MODIFIER_OPTION && !storeMenuManager.getMenuCatalog().items.isEmpty()) {
            itemsList = buildRowModels(items)
            for (item in itemsList) {
                viewModels.add(
                    ModifierOptionViewModel(
                        item,
                        storeMenuManager,
                        androidProvider,
                        onItemToggleCallback
                    )
                )
            }
        }
        // Runs after the rows are built, so every listed category or item starts unselected.
        clearSelections()
        return viewModels
    }

    private fun prepareDeactivationDialog() {
        fillDialogTexts()
        dialogVisible.set(true)
    }

    /**
     * The title comes from the category for CATEGORY and from selectedItem otherwise, and a
     * missing title becomes an empty text. Only the two modifier types set a description.
     */
    private fun fillDialogTexts() {
        when (deactivationType!!) {
            MenuCatalogDeactivationType.CATEGORY -> {
                val title = selectedCategory?.title ?: ""
                categoryTitle.set(title)
                primaryLabel.set(androidProvider.getString(R.string.store_menu_disable_category))
                secondaryLabel.set(androidProvider.getString(R.string.store_menu_disable_corridor))
                descriptionText.set("")
            }

            MenuCatalogDeactivationType.CATEGORY_PRODUCT -> {
                val productTitle = selectedItem?.titleInfo?.title ?: ""
                categoryTitle.set(productTitle)
                primaryLabel.set(androidProvider.getString(R.string.store_menu_disable_product))
                secondaryLabel.set(androidProvider.getString(R.string.store_status_turn_off_store))
                descriptionText.set("")
            }

            MenuCatalogDeactivationType.PRODUCT_MODIFIER -> {
                val modifierTitle = selectedItem?.titleInfo?.title ?: ""
                categoryTitle.set(modifierTitle)
                primaryLabel.set(androidProvider.getString(R.string.store_menu_disable_custom_item))
                secondaryLabel.set(androidProvider.getString(R.string.order_management_continue))
                descriptionText.set(androidProvider.getString(R.string.store_menu_disable_custom_item_description))
            }

            MenuCatalogDeactivationType.PRODUCT_MODIFIER_OPTION -> {
                val optionTitle = selectedItem?.titleInfo?.title ?: ""
                categoryTitle.set(optionTitle)
                primaryLabel.set(androidProvider.getString(R.string.store_menu_option_availability))
                secondaryLabel.set(androidProvider.getString(R.string.order_management_continue))
                descriptionText.set(androidProvider.getString(R.string.store_menu_disable_item_option_description))
            }

            else -> { }
        }
    }

    /**
     * Throws if selectedItem or its id is null.
     */
    private fun addItemIdToSelection() {
        selectedIds.add(selectedItem?.id?.toLong()!!)
    }

    /**
     * getValue throws NoSuchElementException if the id is not in the catalog. selectedIds is not
     * the toggled row ids but the child entries of the selected rows whose catalog title matches
     * selectedItem. For example, toggling on a group with entries 11 and 12, where only 12 has
     * that title, gives selectedIds [12].
     */
    private fun onItemToggled(itemId: Long, selected: Boolean) {
        val selectedItems: MutableSet<Items> = HashSet()
        val storeMenuCatalog = storeMenuManager.getMenuCatalog()
        if (selected) {
            selectedItems.add(storeMenuCatalog.items.getValue(itemId.toString()))
            selectedItemsList.add(storeMenuCatalog.items.getValue(itemId.toString()))
        } else {
            selectedItems.remove(storeMenuCatalog.items.getValue(itemId.toString()))
            selectedItemsList.remove(storeMenuCatalog.items.getValue(itemId.toString()))
        }
        selectedIds = collectTitleItemIds(selectedItemsList) as ArrayList<Long>
        hasSelection.set(!selectedIds.isEmpty())
        // When the last id goes, select-all is unchecked. skipNextToggle is cleared only if
        // select-all had been checked, so the echoed uncheck is ignored once.
        if (selectedIds.size == 0) {
            skipNextToggle = !selectAllChecked.get()
            selectAllChecked.set(false)
        }
    }

    private fun hideDelayedProgress() {
        inProgress.set(false)
        indefinitelyFlag.set(true)
    }

    /**
     * Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
     * such as the main thread.
     */
    private fun showDelayedProgress() {
        inProgress.set(true)
        indefinitelyFlag.set(false)
        Handler().postDelayed({
            hideDelayedProgress()
        }, 300)
    }

    /**
     * Keeps catalog items of type MODIFIER_GROUP that list an entry whose catalog item has the
     * selected id or the selected title. Entries missing from the catalog and groups without
     * itemsInfo are skipped. A group is added once per matching entry, so a group with two
     * matching entries appears twice.
     */
    private fun buildRowModels(selectedItem: Items): ArrayList<Items> {
        val items = ArrayList<Items>()
        val catalogItemsIndex = storeMenuManager.getMenuCatalog().items
        val catalogItems = storeMenuManager.getMenuCatalog().items
        val modifierItems: MutableMap<String, Items> = LinkedHashMap()
        for ((key, value) in catalogItems) {
            if (value.itemType == MenuCatalogProductType.MODIFIER_GROUP.name) {
                modifierItems[key] = value
            }
        }
        val excludedId = selectedItem.id
        val modifierGroups: MutableCollection<Items> = modifierItems.values
        for (modifierGroup in modifierGroups) {
            val group = modifierGroup.itemsInfo?.items ?: continue
            for (groupEntry in group) {
                if (catalogItemsIndex.containsKey(groupEntry.id.toString())) {
                    val indexedItem = catalogItemsIndex[groupEntry.id.toString()]!!
                    if (indexedItem.id == excludedId || indexedItem.titleInfo?.title == selectedItem.titleInfo?.title) {
                        items.add(modifierGroup)
                    }
                }
            }
        }
        return items
    }

    /**
     * Clears the flags on both cached lists, whichever type filled them.
     */
    private fun clearSelections() {
        for (category in categoriesList) {
            category.isItemSelected = false
        }
        for (item in itemsList) {
            item.isItemSelected = false
        }
    }

    /**
     * Public, but it acts only once hasSelection is true. Every call below passes false for
     * isIndefinite, so the success handlers take the updateProductAvailability branch. The dated
     * choice uses the scheduled request; the others use the plain one.
     */
    fun notifySelectionChanged() {
        if (hasSelection.get()) {
            when (deactivationType!!) {
                MenuCatalogDeactivationType.CATEGORY -> {
                    // selectedIds is rebuilt from the category's products plus the category id,
                    // while the request itself carries only the category id.
                    selectedIds = getCategoryItemIds()
                    addCategoryIdToSelection()
                    val categoryId = selectedCategory?.id
                    if (availability == ProductAvailability.DEACTIVATE_SCHEDULE) {
                        requestScheduledDeactivation(categoryId!!.toLong(), false)
                    } else {
                        requestDeactivation(categoryId!!.toLong(), false)
                    }
                }
                MenuCatalogDeactivationType.CATEGORY_PRODUCT -> {
                    // When no rows were chosen, the single item id is added so the selection is
                    // not empty.
                    if (selectedIds.isEmpty()) {
                        addItemIdToSelection()
                    }
                    val productId = selectedItem?.id
                    if (availability == ProductAvailability.DEACTIVATE_SCHEDULE) {
                        requestScheduledDeactivation(productId!!.toLong(), false)
                    } else {
                        requestDeactivation(productId!!.toLong(), false)
                    }
                }
                MenuCatalogDeactivationType.PRODUCT_MODIFIER -> {
                    if (selectedIds.isEmpty()) {
                        addItemIdToSelection()
                    }
                    val modifierId = selectedItem?.id
                    if (availability == ProductAvailability.DEACTIVATE_SCHEDULE) {
                        requestScheduledDeactivation(modifierId!!.toLong(), false)
                    } else {
                        requestDeactivation(modifierId!!.toLong(), false)
                    }
                }
                // Only this type uses the batch request with selectedIds. With nothing chosen, it
                // falls back to the option's own id.
                MenuCatalogDeactivationType.PRODUCT_MODIFIER_OPTION -> {
                    if (selectedIds.isEmpty()) {
                        addItemIdToSelection()
                    }
                    requestCategoryProductDeactivation()
                }
                else -> {}
            }
        }
    }

    /**
     * For each item, collects the ids of child entries whose catalog item has selectedItem's
     * title. Entries missing from the catalog or without an id are dropped, and the result is
     * empty when selectedItem has no title. It returns an ArrayList, which callers rely on when
     * casting.
     */
    private fun collectTitleItemIds(items: List<Items>): List<Long> {
        val result = ArrayList<Long>()
        val catalog = storeMenuManager.getMenuCatalog().items
        val title = selectedItem?.titleInfo?.title
        if (title == null) {
            return result
        }
        for (item in items) {
            result.addAll(item.itemsInfo?.items
                ?.map { entry -> catalog[entry.id.toString()]?.takeIf { it.titleInfo?.title == title }?.let { entry.id?.toLong() } }
                ?.filterNotNull()
                ?.toList() ?: emptyList())
        }
        return result
    }

    /**
     * Each product id is looked up with getValue, which throws when the key is absent. A null
     * product id is looked up as "0".
     */
    private fun getCategoryItemIds(): ArrayList<Long> {
        val ids = ArrayList<Long>()
        for (product in (selectedCategory?.items ?: emptyList<Items>())) {
            val id = product.id?.toInt() ?: 0
            ids.add((storeMenuManager.getMenuCatalog().items.getValue(id.toString()).id ?: 0).toLong())
        }
        return ids
    }

    /**
     * Scans every catalog item for a child with the selected modifier's id and adds every category
     * holding that item. A category holding several such items is added once per item.
     */
    private fun getCategoriesForModifier(): List<Categories> {
        val storeMenuCatalog = storeMenuManager.getMenuCatalog()
        if (storeMenuCatalog.items.isEmpty()) {
            return emptyList()
        }
        val selectedModifierId = selectedItem?.id ?: return emptyList()
        val result = ArrayList<Categories?>()
        val products = storeMenuCatalog.items.values
        for (menuItem in products) {
            menuItem.itemsInfo?.items?.let { modifiers ->
                modifiers
                    .filter { it.id == selectedModifierId }
                    .takeIf { it.isNotEmpty() }
                    ?.let { result.addAll(findCategoriesContaining(menuItem)) }
            } ?: emptyList<Categories?>()
        }
        return result.filterNotNull()
    }

    /**
     * The subscription is kept in disposables so dispose() cancels it. Success and failure both
     * end with close being emitted.
     */
    private fun requestDeactivation(itemId: Long, isIndefinite: Boolean) {
        disposables.add(
            storeMenuController.deactivateProduct(itemId, availability, 0)
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe({
                    onDeactivateSuccess(isIndefinite, itemId)
                }) { throwable ->
                    onDeactivateError(
                        itemId,
                        throwable
                    )
                }
        )
    }

    /**
     * Sends scheduleDateText as the end date, in whichever format it currently holds.
     */
    private fun requestScheduledDeactivation(itemId: Long, isIndefinite: Boolean) {
        disposables.add(
            storeMenuController.deactivateProductOutOfStock(itemId, availability, scheduleDateText.get().toString())
                .doOnSubscribe { showScheduleLoading() }
                .doFinally { hideScheduleLoading() }
                .subscribe({
                    onScheduleSuccess(isIndefinite, itemId)
                }) { throwable ->
                    onScheduleError(
                        itemId,
                        throwable
                    )
                }
        )
    }

    /**
     * Sends the whole selectedIds list in one call. The response list is not read by the success
     * handler.
     */
    private fun requestCategoryProductDeactivation() {
        disposables.add(
            storeMenuController.deactivateProducts(selectedIds, availability)
                .doOnSubscribe { showCategoryLoading() }
                .doFinally { hideCategoryLoading() }
                .subscribe(
                    { onCategoryDeactivateSuccess(it) },
                    { onCategoryDeactivateError(it) })
        )
    }

    /**
     * The three show/hide pairs in this class all drive the same loadingVisible flag.
     */
    private fun showCategoryLoading() {
        loadingVisible.set(true)
    }

    private fun hideCategoryLoading() {
        loadingVisible.set(false)
    }

    /**
     * Order: toast, close, then one cache update per selected id with the same state and message,
     * then MenuUpdated. toInt keeps only the low 32 bits, so ids must fit in an Int.
     */
    private fun onCategoryDeactivateSuccess(response: List<Long>) {
        showDeactivationToast()
        closeSubject.onNext(Unit)
        val message = getAvailabilityMessage()
        val availabilityState = storeMenuManager.getAvailabilityState()
        for (itemId in selectedIds) {
            storeMenuManager.updateProductAvailability(itemId.toInt(), availabilityState, message)
        }
        rxBus.send(ScreenEvent.MenuUpdated())
    }

    /**
     * After the error text and close, sends one QuantityAvailability event per selected id.
     */
    private fun onCategoryDeactivateError(throwable: Throwable) {
        emitError(throwable)
        closeSubject.onNext(Unit)
        for (itemId in selectedIds) {
            rxBus.send(ScreenEvent.QuantityAvailability(itemId.toInt()))
        }
    }

    private fun hideLoading() {
        loadingVisible.set(false)
    }

    private fun showLoading() {
        loadingVisible.set(true)
    }

    /**
     * With isIndefinite true, the cache entry is marked unavailable. Otherwise it gets the current
     * availability state and message.
     */
    private fun onDeactivateSuccess(isIndefinite: Boolean, itemId: Long) {
        showDeactivationToast()
        closeSubject.onNext(Unit)
        if (isIndefinite) {
            storeMenuManager.setProductAvailable(itemId.toInt(), false)
        } else {
            val message = getAvailabilityMessage()
            val availabilityState = storeMenuManager.getAvailabilityState()
            storeMenuManager.updateProductAvailability(itemId.toInt(), availabilityState, message)
        }
        rxBus.send(ScreenEvent.MenuUpdated())
    }

    /**
     * Emits the error and close, then sends QuantityAvailability for the one id.
     */
    private fun onDeactivateError(itemId: Long, throwable: Throwable) {
        emitError(throwable)
        closeSubject.onNext(Unit)
        rxBus.send(ScreenEvent.QuantityAvailability(itemId.toInt()))
    }

    /**
     * Same result handling as onDeactivateSuccess, for the dated request.
     */
    private fun onScheduleSuccess(isIndefinite: Boolean, itemId: Long) {
        showDeactivationToast()
        closeSubject.onNext(Unit)
        if (isIndefinite) {
            storeMenuManager.setProductAvailable(itemId.toInt(), false)
        } else {
            val message = getAvailabilityMessage()
            val availabilityState = storeMenuManager.getAvailabilityState()
            storeMenuManager.updateProductAvailability(itemId.toInt(), availabilityState, message)
        }
        rxBus.send(ScreenEvent.MenuUpdated())
    }

    private fun onScheduleError(itemId: Long, throwable: Throwable) {
        emitError(throwable)
        closeSubject.onNext(Unit)
        rxBus.send(ScreenEvent.QuantityAvailability(itemId.toInt()))
    }

    private fun showScheduleLoading() {
        loadingVisible.set(true)
    }

    private fun hideScheduleLoading() {
        loadingVisible.set(false)
    }

    /**
     * Adds a category once for each product in it whose id equals the modifier's id.
     */
    private fun findCategoriesContaining(modifier: Items): List<Categories?> {
        val catalog = storeMenuManager.getMenuCatalog()
        val matchingCategories = ArrayList<Categories?>()
        for ((_, category) in catalog.categories) {
            if (category.items.isNotEmpty()) {
                val iter = category.items.iterator()
                while (iter.hasNext()) {
                    if (iter.next().id == modifier.id) {
                        matchingCategories.add(category)
                    }
                }
            }
        }
        return matchingCategories
    }

    /**
     * Throws if selectedCategory or its id is null.
     */
    private fun addCategoryIdToSelection() {
        selectedIds.add(selectedCategory?.id?.toLong()!!)
    }

    /**
     * ErrorMessages turns the throwable into the text sent on deactivationErrorStream.
     */
    private fun emitError(throwable: Throwable) {
        val message = ErrorMessages.getErrorMessage(throwable)
        deactivationErrorSubject.onNext(message)
    }

    // Confirming the category warning deactivates the selection
    fun confirmDeactivation() {
        // Set first because notifySelectionChanged does nothing while hasSelection is false.
        hasSelection.set(true)
        notifySelectionChanged()
    }

    // Cancelling tells the rest of the screen that the product(s) stay available
    fun cancelDeactivation() {
        // The availability event goes out before close is emitted.
        restoreAvailability()
        closeSubject.onNext(Unit)
    }

    /**
     * CATEGORY sends QuantityAvailability with the category id. The item types send
     * ProductsQuantityAvailability with a one-element list holding the item id. Both paths throw
     * if the id is null.
     */
    private fun restoreAvailability() {
        when (deactivationType!!) {
            MenuCatalogDeactivationType.CATEGORY -> {
                val categoryId = selectedCategory?.id
                rxBus.send(ScreenEvent.QuantityAvailability(categoryId!!))
            }

            MenuCatalogDeactivationType.CATEGORY_PRODUCT,
            MenuCatalogDeactivationType.PRODUCT_MODIFIER,
            MenuCatalogDeactivationType.PRODUCT_MODIFIER_OPTION -> {
                val productId = selectedItem?.id
                rxBus.send(ScreenEvent.ProductsQuantityAvailability(arrayListOf(productId!!.toLong())))
            }

            else -> { }
        }
    }

    /**
     * CATEGORY_PRODUCT and PRODUCT_MODIFIER share one prefix. The suffix comes from
     * getToastMessage, joined by a space.
     */
    private fun showDeactivationToast() {
        when (deactivationType!!) {
            MenuCatalogDeactivationType.CATEGORY ->
                showDeactivationMessage.onNext(androidProvider.getString(R.string.store_menu_toast_disable_category) + " " + getToastMessage())

            MenuCatalogDeactivationType.CATEGORY_PRODUCT ->
                showDeactivationMessage.onNext(androidProvider.getString(R.string.store_menu_toast_disable_category_product) + " " + getToastMessage())

            MenuCatalogDeactivationType.PRODUCT_MODIFIER ->
                showDeactivationMessage.onNext(androidProvider.getString(R.string.store_menu_toast_disable_category_product) + " " + getToastMessage())

            MenuCatalogDeactivationType.PRODUCT_MODIFIER_OPTION ->
                showDeactivationMessage.onNext(androidProvider.getString(R.string.store_menu_toast_disable_modifier) + " " + getToastMessage())

            else -> { }
        }
    }

    /**
     * The suffix depends on availability. The dated choice appends "disabled until" and the date
     * text, and WEEKLY adds no text.
     */
    private fun getToastMessage(): String {
        return when (availability) {
            ProductAvailability.DEACTIVATE_TODAY -> androidProvider.getString(R.string.store_menu_toast_disable_today)
            ProductAvailability.DEACTIVATE_PERMANENT -> androidProvider.getString(R.string.store_menu_toast_disable_indefinite)
            ProductAvailability.DEACTIVATE_WEEKLY -> ""
            ProductAvailability.DEACTIVATE_SCHEDULE ->
                androidProvider.getString(R.string.store_menu_item_disabled_until) + " " + scheduleDateText.get()
        }
    }

    /**
     * Gives the message stored with the cache update: tomorrow's date for "today", the picked date
     * text for the dated choice, and no date otherwise.
     */
    private fun getAvailabilityMessage(): String {
        return when (availability) {
            ProductAvailability.DEACTIVATE_TODAY -> tomorrowDate()
            ProductAvailability.DEACTIVATE_PERMANENT,
            ProductAvailability.DEACTIVATE_WEEKLY -> ""

            ProductAvailability.DEACTIVATE_SCHEDULE -> scheduleDateText.get() ?: ""
        }
    }
}
