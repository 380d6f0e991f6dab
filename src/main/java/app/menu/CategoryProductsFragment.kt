/*
 * Shows the products of one menu category taken from the fragment arguments, and supplies the
 * binding and view model to BaseFragment through its getBinding and getViewModel overrides.
 * onCreate injects dependencies, hands the category to StoreMenuProductsViewModel, posts the
 * category name as the screen label on the RxBus and schedules a refresh. While the fragment is
 * resumed, the sheet disposable holds subscriptions to the view model's error messages and to
 * ActiveChanged bus events, and both are shown as snackbars. onPause disposes the view model and
 * clears those subscriptions, and destroying the view resets the label to the general menu title.
 */
package app.menu

import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.data.model.AttachableViewModel
import app.data.model.BaseFragment
import app.di.AppComponentHolder
import app.extensions.showSnackbar
import app.extensions.showSnackbarWithDuration
import io.reactivex.disposables.CompositeDisposable
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.storemenu.availability.StoreMenuCategoryStream
import app.storemenu.availability.StoreMenuProductsViewModel
import app.ui.binding.FragmentBinding
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.store_menu.model.Category

class CategoryProductsFragment : BaseFragment(false) {

    companion object {
        fun newInstance(category: Category) =
            CategoryProductsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("category", category)
                }
            }
    }

    /**
     * Filled by the injection call in onCreate, as are tracker and rxBus, so none of them may be
     * read before that.
     */
    lateinit var viewModel: StoreMenuProductsViewModel

    lateinit var tracker: StoreMenuCategoryStream

    lateinit var rxBus: RxBus

    private val sheet: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Renaming the JVM getter keeps the property's generated getter from clashing with the
     * getBinding override below.
     */
    @get:JvmName("bindingLazy")

    private val binding: FragmentBinding by lazy {
        DataBindingUtil.inflate<FragmentBinding>(LayoutInflater.from(activity),
            R.layout.fragment_products_category,
            null,
            false)
    }

    /**
     * Holds an empty Category until onCreate reads the argument.
     */
    private var category: Category = Category()

    override fun getBinding(): FragmentBinding =
        binding

    override fun getViewModel(): AttachableViewModel =
        viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)

        arguments?.let {
            // If the parcel is missing, an empty Category is used, so selectedCategory and the
            // label are set whenever arguments exist.
            category = it.getParcelable("category") ?: Category()
            viewModel.selectedCategory = category
            rxBus.send(ScreenEvent.LabelChanged(label = category.name))
        }

        viewModel.scheduleRefresh()
    }

    override fun onDestroyView() {
        rxBus.send(ScreenEvent.LabelChanged(label = getString(R.string.menu_menu)))
        super.onDestroyView()
    }

    override fun onPause() {
        viewModel.dispose()
        // clear, unlike dispose, leaves the container usable, so the next onResume can add fresh
        // subscriptions to it.
        sheet.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Subscribing before attach means both handlers are ready when the view model starts
        // emitting.
        sheet.addAll(
            viewModel.errorMessages.subscribe { message ->
                showSnackbar(message = message,
                    view = binding.root)
            },
            rxBus.busSubject
                .ofType(ScreenEvent.ActiveChanged::class.java)
                .subscribe {
                    // Any ActiveChanged event on the bus shows the same fixed message; the event's
                    // contents are not read.
                    showItemEnabledMessage()
                }
        )
        viewModel.attach()
    }

    private fun showItemEnabledMessage() {
        val msg = getString(R.string.store_menu_item_enabled)
        showSnackbarWithDuration(message = msg,
            view = binding.root)
    }

}
