/*
 * Builds a dialog around an injected DeactivateToppingsViewModel, fed from fragment arguments:
 * sold-out items, similar toppings, a store id, an optional availability, an out-of-stock date and
 * a flag for opening the store menu. newInstance packs these into a Bundle, and onCreate unpacks
 * them onto the view model after injection. While started, the dialog listens to three view-model
 * streams: a store-menu request dismisses it and may start StoreMenuActivity, an error shows a
 * snackbar, and a close event dismisses it. On dismissal it notifies the host activity if that
 * activity listens for dismissals, then calls removeTaggedFragment.
 */
package app.orders2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.di.AppComponentHolder
import app.extensions.removeTaggedFragment
import app.extensions.showSnackbar
import app.orders.detail.DeactivateToppingsViewModel
import app.ui.binding.ProductDetailBinding10
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.SoldOutItem
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductAvailability
import com.valvavan.restaurants.presentation.screens.store_menu.model.ProductTopping
import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

internal class MassiveShutdownDialog : DialogFragment() {

    companion object {
        private const val DEACTIVATED_TOPPINGS = "deactivated_toppings"
        private const val SIMILAR_TOPPINGS = "similar_toppings"
        private const val STORE_ID = "store_id"
        private const val PRODUCT_AVAILABILITY = "product_availability"
        private const val OUT_OF_STOCK_DATE = "out_of_stock_date"
        private const val OPEN_STORE_MENU = "open_store_menu"

        /**
         * Both lists are stored as Parcelable arrays, so both element types must be Parcelable.
         * The flag defaults to false, and then a store-menu request only dismisses the dialog.
         */
        fun newInstance(deactivatedToppings: List<SoldOutItem>, similarToppings: List<ProductTopping>, storeId: Long, availability: ProductAvailability?, outOfStockDate: String, shouldOpenStoreMenu: Boolean = false): MassiveShutdownDialog {
            val dialog = MassiveShutdownDialog()
            val arguments = Bundle()
            deactivatedToppings.let { arguments.putParcelableArray(DEACTIVATED_TOPPINGS, deactivatedToppings.toTypedArray()) }
            similarToppings.let { arguments.putParcelableArray(SIMILAR_TOPPINGS, similarToppings.toTypedArray()) }
            arguments.putLong(STORE_ID, storeId)
            // The availability may be null here; onCreate only sets it on the view model when present.
            arguments.putSerializable(PRODUCT_AVAILABILITY, availability)
            arguments.putString(OUT_OF_STOCK_DATE, outOfStockDate)
            arguments.putBoolean(OPEN_STORE_MENU, shouldOpenStoreMenu)
            dialog.arguments = arguments
            return dialog
        }
    }

    private val binding: ProductDetailBinding10 by lazy({ DataBindingUtil.inflate<ProductDetailBinding10>(LayoutInflater.from(activity), R.layout.fragment_massive_shutdown, null, false) })
    private val disposables: CompositeDisposable by lazy({ CompositeDisposable() })
    /**
     * Copied from the OPEN_STORE_MENU argument in onCreate and read in onStoreMenuRequested.
     */
    private var shouldOpenStoreMenu: Boolean = false

    @Inject lateinit var viewModel: DeactivateToppingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)

        arguments?.let {
            shouldOpenStoreMenu = it.getBoolean(OPEN_STORE_MENU)
            viewModel.referenceId = it.getLong(STORE_ID)

            // A missing array becomes empty through orEmpty, and filterIsInstance keeps only
            // SoldOutItem entries, so the view model always gets a non-null list.
            val soldOutItems = it.getParcelableArray(DEACTIVATED_TOPPINGS)
                .orEmpty()
                .filterIsInstance<SoldOutItem>()
            viewModel.soldOutItems = soldOutItems

            val similarToppings = it.getParcelableArray(SIMILAR_TOPPINGS)
                .orEmpty()
                .filterIsInstance<ProductTopping>()
            viewModel.productToppings = similarToppings

            // The availability stored by newInstance may be null, in which case it is not set.
            val productAvailability = it.getSerializable(PRODUCT_AVAILABILITY) as ProductAvailability?
            productAvailability?.let { availability -> viewModel.availability = availability }
            // newInstance always stores a non-null string here, while a missing entry would turn
            // into the text "null" through toString.
            viewModel.scheduleDate = it.getString(OUT_OF_STOCK_DATE).toString()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(activity ?: context!!)
            .setView(binding.root)
            .create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds the view model into the lazily inflated layout through the shared bind item;
        // onDestroy repeats the call with null before unbinding.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity is DialogInterface.OnDismissListener) {
            (activity as DialogInterface.OnDismissListener).onDismiss(dialog)
        }
        // Runs after the activity has been notified, so the listener sees the dismissal before
        // removeTaggedFragment is called.
        removeTaggedFragment()
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
        disposables.addAll(
                viewModel.observeOpenStoreMenu().subscribe { onStoreMenuRequested(it) },
                viewModel.observeShowError().subscribe { onErrorMessage(it) },
                viewModel.observeCloseDialog().subscribe { onCloseEvent(it) }
        )
    }

    /**
     * Dismisses first, then starts StoreMenuActivity only if the dialog was created with
     * shouldOpenStoreMenu = true, using the activity or else the fragment context. With the
     * default false, the request just closes the dialog.
     */
    private fun onStoreMenuRequested(unit: Unit) {
        dismiss()
        if (shouldOpenStoreMenu) startActivity(StoreMenuActivity.createIntent(activity ?: context!!))
    }

    private fun onErrorMessage(message: String) {
        showSnackbar(message, binding.root)
    }

    private fun onCloseEvent(unit: Unit) {
        dismiss()
    }

    override fun onStop() {
        // Clearing instead of disposing keeps the composite usable, so the next onStart can add
        // fresh subscriptions.
        disposables.clear()
        viewModel.dispose()
        super.onStop()
    }
}
