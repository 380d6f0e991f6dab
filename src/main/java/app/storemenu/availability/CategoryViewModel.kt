/*
 * Backs one category row. attach shows the category name in lower case, passed through
 * capitalizeEverything, and listens on rxBus for Disabled events. A click, or a Disabled event
 * when refreshOnEvent is true, runs refreshAction. That sets the loading flags and hands this view
 * model to onRefreshed. The row stays disabled until stopLoading is called.
 */
package app.storemenu.availability

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import actions.ClickAction
import app.data.model.DataListItem
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.presentation.screens.store_menu.model.Category
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import strings.capitalizeEverything

class CategoryViewModel(private val category: Category,
                        private val onRefreshed: ((CategoryViewModel) -> Unit)?,
                        private val rxBus: RxBus,
                        private val refreshOnEvent: Boolean)
    : DataListItem {

    override val data: Category get() {
        return category
    }

    val name = ObservableField<String>("")
    val loading = ObservableBoolean()
    /**
     * Shared by clickAction and onRefreshEvent, so a click and a bus event put the row into the
     * same loading state.
     */
    val refreshAction = Action { notifyRefreshed(onRefreshed) }
    val clickAction = ClickAction { refreshAction.run() }
    val text get() = name
    val enabled = ObservableBoolean(true)

    private val disposables = CompositeDisposable()

    /**
     * With a null onRefreshed the flags still flip to loading and disabled; only stopLoading turns
     * them back.
     */
    private fun notifyRefreshed(onRefreshed: ((CategoryViewModel) -> Unit)?) {
        loading.set(true)
        enabled.set(false)
        onRefreshed?.invoke(this)
    }

    fun stopLoading() {
        loading.set(false)
        enabled.set(true)
    }

    /**
     * The event's contents are not read: any Disabled event triggers the refresh, but only when
     * refreshOnEvent is set.
     */
    private fun onRefreshEvent(event: ScreenEvent.Disabled) {
        if (refreshOnEvent) {
            refreshAction.run()
        }
    }

    override fun attach() {
        // A null category name shows as an empty string; otherwise, for example, "SALADS" becomes
        // "salads" before capitalizeEverything runs.
        name.set(category.name?.toLowerCase()?.capitalizeEverything() ?: "")

        disposables.addAll(
            rxBus.events()
                .ofType(ScreenEvent.Disabled::class.java)
                .subscribe { onRefreshEvent(it) }
        )
    }

    /**
     * Subscriptions from bind are cleared here, so a later bind starts with one live one.
     */
    override fun dispose() {
        disposables.clear()
    }
}
