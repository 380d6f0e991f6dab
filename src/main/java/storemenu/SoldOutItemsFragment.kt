/*
 * Lists items that are switched off, with products and toppings mixed together, and lets the user
 * open shutdown dialogs or switch items back on. The switched-off items arrive as one parcelable
 * through newInstance, and onCreate passes them to the presenter. Presenter streams carry untyped
 * items, so both the click dialog and the success message branch on the item's runtime type. The
 * screen label is set to the products-off title on every resume and reset to the menu title when
 * the view is destroyed. Subscriptions live between onResume and onPause.
 */
package storemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import app.ui.binding.ToolbarBinding2
import app.di.AppComponentHolder
import app.menu.dialog.ProductShutdownDialog
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.extensions.showSnackbar
import app.extensions.showProductDetail
import app.extensions.showSnackbarWithActionAndDuration
import app.extensions.showSnackbarWithDuration
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ixverex.OffIxveRex as OldMenuSoldOutItem
import app.storemenu.search.SoldOutStoreMenuPresenter

internal class SoldOutItemsFragment : BaseFragment() {

    @get:JvmName("bindingLazy")

    private val binding: ToolbarBinding2 by lazy { DataBindingUtil.inflate<ToolbarBinding2>(LayoutInflater.from(activity), R.layout.fragment_sold_out_items_old, null, false) }
    /**
     * Cleared in onPause rather than disposed, so onResume can add to it again.
     */
    private val disposables by lazy { CompositeDisposable() }

    @Inject
    lateinit var viewModel: SoldOutStoreMenuPresenter

    @Inject
    lateinit var rxBus: RxBus

    companion object {
        private const val SOLD_OUT_ITEMS = "sold_out_items"

        fun newInstance(soldOutItem: OldMenuSoldOutItem): SoldOutItemsFragment {
            val fragment = SoldOutItemsFragment()
            val args = Bundle()
            args.putParcelable(SOLD_OUT_ITEMS, soldOutItem)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede reading the arguments because the presenter is a lateinit field that
        // injection fills.
        AppComponentHolder.component().inject(this)
        arguments?.let {
            // Without a stored parcelable, an empty item is built so updateSoldOutItems still gets
            // a non-null value.
            val soldOutItem: OldMenuSoldOutItem = it.getParcelable(SOLD_OUT_ITEMS) ?: OldMenuSoldOutItem()
            viewModel.updateSoldOutItems(soldOutItem)
        }
    }

    override fun onDestroyView() {
        // Sent before super so the menu title replaces this screen's label once its view is gone.
        rxBus.send(ScreenEvent.LabelChanged(getString(R.string.menu_menu)))
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.dispose()
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        disposables.addAll(
            viewModel.getShowPopupMenuSubject().subscribe(::onItemClicked),
            viewModel.getShowErrorSubject().subscribe(::showMessage),
            viewModel.getShowSuccessSubject().subscribe(::onToggleChanged)
        )
        viewModel.attach()
        // The label is set here and not in onCreate, so it is applied again each time this screen
        // comes back to the foreground.
        rxBus.send(ScreenEvent.LabelChanged(getString(R.string.store_menu_products_off)))
    }

    /**
     * The item is typed Any? because the presenter's popup stream carries both products and
     * toppings.
     */
    private fun onItemClicked(item: Pair<Any?, View>) {
        showItemDialog(item)
    }

    private fun showMessage(text: String) {
        showSnackbar(text, binding.root)
    }

    private fun onToggleChanged(item: Any) {
        showToggleMessage(item)
    }

    /**
     * Picks the factory by runtime type; a null item or any other type falls through the when and
     * shows no dialog.
     */
    private fun showItemDialog(item: Pair<Any?, View>) {
        val productOrTopping = item.first
        when (productOrTopping) {
            is ProductCategory -> {
                fragmentManager?.let { manager ->
                    ProductShutdownDialog.newInstanceForProduct(productOrTopping).show(manager, null)
                }
            }
            is Topping -> {
                fragmentManager?.let { manager ->
                    ProductShutdownDialog.newInstanceForTopping(productOrTopping).show(manager, null)
                }
            }
        }
    }

    /**
     * A Topping gets a plain snackbar, while any other item gets a long snackbar whose action
     * opens product detail. That action casts the item to ProductCategory only when tapped, so
     * non-topping items must be products or the tap throws ClassCastException.
     */
    private fun showToggleMessage(item: Any) {
        when (item) {
            is Topping -> showSnackbarWithDuration(getString(R.string.store_menu_product_turned_on), binding.root)
            else -> showSnackbarWithActionAndDuration(
                getText(R.string.store_menu_product_turned_on).toString(),
                binding.root,
                duration = Snackbar.LENGTH_LONG,
                actionId = R.string.store_menu_check_product,
                function = { showProductDetail(item as ProductCategory, R.id.layout_detail_container_old) }
            )
        }
    }
}
