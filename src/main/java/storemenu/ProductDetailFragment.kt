/*
 * Shows one product's detail and its toppings, and turns presenter streams into dialogs, snackbars
 * and back navigation. newInstance packs the product and the name of the category it came from.
 * onCreate injects dependencies, gives the product to the presenter and labels the screen with the
 * product name. onDestroyView puts the category name back as the label. Four presenter streams are
 * subscribed in onResume and cleared in onPause: massive shutdown opens MassiveShutdownDialog, a
 * topping click opens a shutdown dialog, errors show a snackbar and a close event pops the back
 * stack.
 */
package storemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.MassiveShutdown
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import com.valvavan.restaurants.presentation.screens.store_menu.model.Topping
import app.ui.binding.FragmentProductDetailOldBinding
import app.di.AppComponentHolder
import app.menu.dialog.ProductShutdownDialog
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.extensions.showSnackbar
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.orders2.MassiveShutdownDialog
import app.storemenu.search.StoreMenuToppingsPresenter

internal class ProductDetailFragment : BaseFragment() {

    @get:JvmName("bindingLazy")

    private val binding: FragmentProductDetailOldBinding by lazy { DataBindingUtil.inflate<FragmentProductDetailOldBinding>(LayoutInflater.from(activity), R.layout.fragment_product_detail_old, null, false) }
    /**
     * Cleared, not disposed, in onPause so the same composite can take new subscriptions on the
     * next onResume.
     */
    private val disposables by lazy { CompositeDisposable() }

    @Inject
    lateinit var viewModel: StoreMenuToppingsPresenter

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Keeps the parent category's title so onDestroyView can restore the label; stays at its
     * default when no name was passed.
     */
    private var categoryName: String = ""

    companion object {
        private const val PRODUCT_CATEGORY = "product_category"
        private const val CATEGORY_NAME = "category_name"

        /**
         * A null categoryName is stored as is and replaced by the default when onCreate reads it
         * back.
         */
        fun newInstance(productCategory: ProductCategory, categoryName: String?): ProductDetailFragment {
            val fragment = ProductDetailFragment()
            val args = Bundle()
            args.putParcelable(PRODUCT_CATEGORY, productCategory)
            args.putString(CATEGORY_NAME, categoryName)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, since the presenter and bus used just below are lateinit
        // fields.
        AppComponentHolder.component().inject(this)
        arguments?.let {
            // A missing parcelable falls back to a new ProductCategory, so the presenter always
            // receives a product object.
            val productCategory: ProductCategory = it.getParcelable(PRODUCT_CATEGORY) ?: ProductCategory()
            categoryName = it.getString(CATEGORY_NAME) ?: ""
            viewModel.setProductCategory(productCategory)
            rxBus.send(ScreenEvent.LabelChanged(productCategory.name))
        }
    }

    override fun onDestroyView() {
        // Restores the label of the category list that opened this detail, undoing the
        // product-name label set in onCreate.
        rxBus.send(ScreenEvent.LabelChanged(categoryName))
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.dispose()
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Subscribed before attach() so all four handlers are listening once the presenter is
        // attached; each one calls a fragment method directly.
        disposables.addAll(
            viewModel.massiveShutdownStream.subscribe(::showMassiveShutdown),
            viewModel.shutdownDialogStream.subscribe(::onToppingClicked),
            viewModel.errorStream.subscribe(::showMessage),
            viewModel.closeStream.subscribe(::popBackStack)
        )
        viewModel.attach()
    }

    /**
     * All five MassiveShutdown fields go to the dialog factory unchanged; nothing is shown when no
     * fragment manager is available.
     */
    private fun showMassiveShutdown(shutdown: MassiveShutdown) {
        fragmentManager?.let { manager ->
            MassiveShutdownDialog.newInstance(
                shutdown.deactivatedToppings,
                shutdown.similarToppings,
                shutdown.storeId,
                shutdown.productAvailability,
                shutdown.outOfStockDate
            ).show(manager, null)
        }
    }

    private fun onToppingClicked(toppingView: Pair<Topping, View>) {
        showToppingDialog(toppingView)
    }

    private fun showMessage(text: String) {
        showSnackbar(text, binding.root)
    }

    /**
     * The Unit parameter exists only so the method reference matches the element type of
     * closeStream in subscribe.
     */
    private fun popBackStack(unit: Unit) {
        // Each close event pops the fragment manager's back stack; with no manager attached it
        // does nothing.
        fragmentManager?.popBackStack()
    }

    /**
     * Only the Topping half of the pair is used to build the dialog.
     */
    private fun showToppingDialog(toppingView: Pair<Topping, View>) {
        fragmentManager?.let { manager ->
            ProductShutdownDialog.newInstanceForTopping(toppingView.first).show(manager, null)
        }
    }
}
