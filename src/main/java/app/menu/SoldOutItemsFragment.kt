/*
 * Shows the sold-out products and toppings screen by wiring a CartItemViewModel's event streams to
 * UI reactions while the fragment is resumed. onResume subscribes, attaches the view model and
 * sets the screen label through RxBus, and onPause disposes the view model and clears the
 * subscriptions, so each resume starts fresh. Tapped items open a ProductShutdownDialog, and
 * toggle results show snackbars.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import app.extensions.showProductDetail
import app.extensions.showSnackbar
import app.extensions.showSnackbarWithActionAndDuration
import app.extensions.showSnackbarWithDuration
import app.menu.dialog.ProductShutdownDialog
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.storemenu.availability.CartItemViewModel
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.SoldOutItem
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import app.ui.binding.ListBindingBase
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SoldOutItemsFragment : BaseFragment() {

    /**
     * Injected in onCreate, so it must not be read before that call.
     */
    @Inject lateinit var viewModel: CartItemViewModel
    @Inject lateinit var rxBus: RxBus
    /**
     * Holds the subscriptions for one resume; it is cleared rather than disposed in onPause, so
     * the same container can be reused on the next resume.
     */
    private val disposables by lazy { CompositeDisposable() }
    /**
     * The JvmName keeps this property's generated getter from clashing on the JVM with the
     * getBinding() override. The layout is inflated lazily with no parent.
     */
    @get:JvmName("bindingLazy")
    private val binding: ListBindingBase by lazy { DataBindingUtil.inflate<ListBindingBase>(LayoutInflater.from(activity), R.layout.fragment_sold_out_items, null, false) }

    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun onDestroyView() {
        // Restores the general menu label before the view is torn down, undoing the label set in
        // onResume.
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

        // Subscribers are added before attach so no detail, error or toggle event emitted on
        // attach is missed.
        disposables.addAll(
                viewModel.getShowPopupMenu().subscribe { showDetailSheet(it) },
                viewModel.getShowError().subscribe { showSnackbar(it, binding.root) },
                viewModel.getShowSuccess().subscribe { showToggleResult(it) }
        )
        viewModel.attach()

        rxBus.send(ScreenEvent.LabelChanged(getString(R.string.store_menu_products_off)))
    }

    /**
     * Only ProductCategory and Topping items open a dialog. Any other type, or a null
     * fragmentManager, does nothing, and the View in the pair is ignored.
     */
    private fun showDetailSheet(it: Pair<Any, View>) {
        val item = it.first
        if (item is ProductCategory) fragmentManager?.let { ProductShutdownDialog.newInstanceForProduct(item).show(it, null) }
        else if (item is Topping) fragmentManager?.let { ProductShutdownDialog.newInstanceForTopping(item).show(it, null) }
    }

    /**
     * Toppings get a plain snackbar. Any other value is cast to ProductCategory, and its snackbar
     * action opens that product's detail in layout_detail_container.
     */
    private fun showToggleResult(it: Any) {
        when (it) {
            is Topping -> showSnackbarWithDuration(getString(R.string.store_menu_product_turned_on), binding.root)
            else -> showSnackbarWithActionAndDuration(getText(R.string.store_menu_product_turned_on).toString(),
                    binding.root, 0, R.string.store_menu_check_product, { _ -> showProductDetail(it as ProductCategory, R.id.layout_detail_container) })
        }
    }

    companion object {
        /**
         * The item goes into the arguments bundle under the key sold_out_items, so it survives
         * fragment recreation.
         */
        fun newInstance(soldOutItem: SoldOutItem): SoldOutItemsFragment {
            val fragment = SoldOutItemsFragment()
            val bundle = Bundle()
            bundle.putParcelable("sold_out_items", soldOutItem)
            fragment.arguments = bundle
            return fragment
        }
    }
}
