/*
 * Shows the products of one menu category and turns view-model events into snackbars, a product
 * shutdown dialog and navigation to product detail. The category travels in the arguments bundle
 * from newInstance to onCreate, which injects dependencies, hands the category to the view model
 * and sends its name as the screen label over the RxBus. Subscriptions are made in onResume and
 * cleared in onPause, so events are handled only while the fragment is resumed. When the view is
 * destroyed, the label goes back to the menu title.
 */
package storemenu

import app.storemenu.availability.StoreMenuCategoryStream
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.Category
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductCategory
import app.ui.binding.BaseProgressListBinding
import app.di.AppComponentHolder
import app.menu.dialog.ProductShutdownDialog
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.extensions.showSnackbar
import app.extensions.showProductDetail
import app.extensions.showSnackbarWithDuration
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.storemenu.search.StoreMenuProductsViewModel

internal class CategoryProductsFragment : BaseFragment() {

    /**
     * Inflated on first access from the activity's inflater with no parent view, then reused for
     * as long as the fragment instance lives.
     */
    @get:JvmName("bindingLazy")

    private val binding: BaseProgressListBinding by lazy { DataBindingUtil.inflate<BaseProgressListBinding>(LayoutInflater.from(activity), R.layout.fragment_products_category_old, null, false) }
    /**
     * The composite is cleared rather than disposed in onPause, because a disposed
     * CompositeDisposable rejects later additions and onResume refills this same instance.
     */
    private val disposables by lazy { CompositeDisposable() }

    @Inject
    lateinit var viewModel: StoreMenuProductsViewModel

    @Inject
    lateinit var adapter: StoreMenuCategoryStream

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Holds an empty Category until onCreate reads the arguments, and keeps it if the fragment was
     * created without a bundle.
     */
    private var category: Category = Category()

    companion object {
        // The same key is used for writing in newInstance and for reading in onCreate, so both
        // must stay in step.
        private const val CATEGORY = "category"

        fun newInstance(category: Category): CategoryProductsFragment {
            val fragment = CategoryProductsFragment()
            val args = Bundle()
            args.putParcelable(CATEGORY, category)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the arguments block: viewModel and rxBus are lateinit, and touching them
        // before injection throws UninitializedPropertyAccessException.
        AppComponentHolder.component().inject(this)
        arguments?.let {
            category = it.getParcelable(CATEGORY) ?: Category()
            viewModel.category = category
            rxBus.send(ScreenEvent.LabelChanged(category.name))
        }
    }

    override fun onDestroyView() {
        // Sent before super so the next screen's title is the menu label once this category view
        // is gone.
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
        // Listeners are registered before viewModel.attach(), so they are already in place by the
        // time the view model is attached.
        disposables.addAll(
            viewModel.showErrorSubject.subscribe(::showMessage),
            viewModel.showPopupMenuSubject.subscribe(::onProductClicked),
            viewModel.openProductDetailSubject.subscribe(::navigateToDetail),
            rxBus.busSubject.ofType(ScreenEvent.ActiveChanged::class.java).subscribe(::onAvailabilityChanged)
        )
        viewModel.attach()
    }

    private fun showMessage(text: String) {
        showSnackbar(text, binding.root)
    }

    private fun onProductClicked(product: Pair<ProductCategory, View>) {
        showProductDialog(product)
    }

    private fun navigateToDetail(product: ProductCategory) {
        // Product detail opens in the layout_detail_container_old view.
        showProductDetail(product, R.id.layout_detail_container_old)
    }

    /**
     * Receives only ActiveChanged events, because the bus stream is filtered with ofType in
     * onResume.
     */
    private fun onAvailabilityChanged(event: ScreenEvent.ActiveChanged) {
        showAvailabilityMessage(event.active)
    }

    private fun showProductDialog(product: Pair<ProductCategory, View>) {
        // With no fragment manager, for example while detached, the click is dropped and no dialog
        // appears.
        fragmentManager?.let { manager ->
            ProductShutdownDialog.newInstanceForProduct(product.first).show(manager, null)
        }
    }

    private fun showAvailabilityMessage(active: Boolean) {
        when {
            active -> showSnackbarWithDuration(getString(R.string.store_menu_product_turned_off), binding.root)
            else -> showSnackbarWithDuration(getString(R.string.store_menu_product_turned_on), binding.root)
        }
    }
}
