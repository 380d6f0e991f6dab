package app.storemenu.search

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.controllers.StoreMenuController
import app.data.model.DataListItem
import app.extensions.DateUtils
import app.extensions.addTo
import app.resources.ResourceProvider
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import io.reactivex.disposables.CompositeDisposable

/**
 * A class in charge of managing Product ViewModel data.
 *
 * @property data [ProductCategory] type object that specifies ViewModel data.
 * @property activateProduct type ([ProductCategory], Boolean) -> Unit function that is invoked when Product activation happens.
 * @property onError function that is invoked when an error happens.
 * @property storeMenuController controller used to activate the product.
 * @property androidProvider an instance of [ResourceProvider] that handles string resources.
 */
class ProductViewModel(override val data: ProductCategory,
                       private val activateProduct: (ProductCategory, Boolean) -> Unit,
                       private val onError: (Throwable) -> Unit,
                       private val storeMenuController: StoreMenuController,
                       private val androidProvider: ResourceProvider) : DataListItem {

    private val disposables = CompositeDisposable()
    val available = ObservableBoolean()
    val toggle get() = available
    val image = ObservableField("")
    val name = ObservableField("")
    val description = ObservableField("")
    val outOfStockCreationDate = ObservableField("")
    val outOfStockText = ObservableField("")

    override fun attach() {
        available.set(data.isAvailable)
        image.set(data.image)
        name.set(data.name)
        description.set(data.description)
        // Without a reactivation date the product is shown as shut down indefinitely.
        outOfStockText.set(data.outOfStockActivationDate?.let {
            DateUtils.reformatDate(it, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")
        } ?: androidProvider.getString(R.string.store_menu_shutdown_indefinitely))
        // Both dates are read as yyyy-MM-dd HH:mm:ss and shown as the day only.
        outOfStockCreationDate.set(DateUtils.reformatDate(
                data.outOfStockCreationDate,
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd"))
    }

    /**
     * Clears the disposables.
     */
    override fun dispose() {
        disposables.clear()
    }

    /**
     * Activates the product through the [StoreMenuController] when [isActivated] is true,
     * then notifies [activateProduct].
     */
    fun activate(isActivated: Boolean) {
        // Deactivation sends no request and does not notify activateProduct.
        if (isActivated) {
            // The product is activated with 0 as the second argument.
            val disposable = storeMenuController.activateProduct(data.id, 0L)
                    .subscribe({
                        // The caller hears of the change only after the request succeeds; a
                        // failure goes to onError and the item's fields stay as they are.
                        activateProduct(data, true)
                    }, {
                        onError(it)
                    })
            // Tracked so dispose cancels a request still running.
            disposable.addTo(disposables)
        }
    }
}
