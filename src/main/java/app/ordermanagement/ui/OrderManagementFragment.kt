/*
 * Displays an order's items for management and lets a user pick one to replace. onCreate injects
 * dependencies, reads the order id and edit flag from the arguments and passes them to the view
 * model. The order is reloaded on every resume. Between onStart and onStop the fragment listens to
 * view model streams and RxBus events to show snackbars, popup menus and undo dialogs, or to clear
 * or detach fragments. Choosing a replace entry in a popup stores the item id, name and
 * product-or-topping flag, which the analytics parameters read, then logs an event and opens the
 * searcher dialog.
 */
package app.ordermanagement.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.Analytics
import app.controllers.OrderDetailController
import app.data.model.BaseFragment
import app.data.model.AttachableViewModel
import app.data.model.RecyclerViewBindings
import app.ui.binding.OrderManagementBindingBase
import app.di.AppComponentHolder
import app.extensions.removeAllFragments
import app.extensions.showDialog
import app.extensions.showSnackbar
import app.options.OrderManagementViewModel
import app.order.event.OrderActionTracker
import app.order.management.OptionList
import app.order.management.OrderManagementProduct
import app.order.management.OrderManagementTopping
import app.order.management.DeletedItemsMerger
import app.ordermanagement.OrderManagementSearcherDialog
import ordermanagement.WarningProductMessage as ProductDetailDialog
import app.ordermanagement.UndoOrderDialog
import app.ordermanagement.UndoProductDialog
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import com.valvavan.restaurants.R
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class OrderManagementFragment : BaseFragment() {

    companion object Factory {

        private const val ORDER_ID = "order_id"
        private const val IS_EDIT_MODE = "is_edit_mode"

        /**
         * Puts the id and flag in the argument bundle, which onCreate reads back and the framework
         * keeps across fragment recreation.
         */
        fun newInstance(orderId: Long, editMode: Boolean) : OrderManagementFragment {
            val fragment = OrderManagementFragment()
            val bundle = Bundle()
            bundle.putLong(ORDER_ID, orderId)
            bundle.putBoolean(IS_EDIT_MODE, editMode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Renames the delegated property's getter so it does not clash on the JVM with the overriding
     * getBinding() below.
     */
    @get:JvmName("bindingLazy")
    private val binding: OrderManagementBindingBase by lazy {
        // Inflated on first access with no parent, so the same binding lives until onDestroy
        // unbinds it.
        DataBindingUtil.inflate<OrderManagementBindingBase>(
            LayoutInflater.from(activity),
            R.layout.fragment_order_management,
            null,
            false
        )
    }

    override fun getBinding(): ViewDataBinding {
        return binding
    }

    /**
     * Stays 0 when the arguments lack an order id.
     */
    private var orderId = 0L

    /**
     * Stays 0 until trackSubstituteClick copies it from the loaded order, and only the event
     * parameter maps read it.
     */
    private var storeId = 0L

    /**
     * Topping id when the chosen item has one, otherwise its product id.
     */
    private var itemId = 0L

    private var itemName = ""

    // True when the product entry of the popup menu was chosen, false for a topping
    private var editMode = false

    @Inject
    lateinit var viewModel: OrderManagementViewModel

    override fun getViewModel(): AttachableViewModel {
        return viewModel
    }

    @Inject
    lateinit var repository: OrderDetailController

    @Inject
    lateinit var rxBus: RxBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the arguments block, because that block uses the lateinit viewModel,
        // which would throw if still unset.
        AppComponentHolder.component().inject(this)

        arguments?.let {
            orderId = it.getLong(ORDER_ID, 0)
            viewModel.setOrderId(orderId)
            viewModel.setStoreId(storeId)
            // The edit flag decides whether the search bar is shown.
            viewModel.getShowSearchBar().set(it.getBoolean(IS_EDIT_MODE, false))
        }
    }

    override fun onDestroy() {
        AppComponentHolder.release()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        binding.unbind()
        super.onDestroy()
    }

    /**
     * clear() in onStop keeps this container usable, so each onStart can add fresh subscriptions
     * to it.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onResume() {
        super.onResume()
        viewModel.loadOrder()
    }

    override fun onStart() {
        super.onStart()
        // ofType passes on only bus events of the given class. The Loaded event reopens the
        // searcher through navigateToOrderDetail, which also logs the click for the last chosen
        // item.
        disposables.addAll(
                viewModel.getCloseDialogStream().subscribe { viewModel.onContinueClick() },
                viewModel.getErrorStream().subscribe { message -> showSnackbar(message, binding.root) },
                viewModel.getPopupMenuStream().subscribe { showPopupMenu(it) },
                viewModel.getOpenSummaryStreamSubject().subscribe{ rxBus.send(ScreenEvent.Refresh) },
                viewModel.getRejectOrderStream().subscribe { rxBus.send(ScreenEvent.OrderRejected(it)) },
                rxBus.busSubject.ofType(ScreenEvent.Loaded::class.java).subscribe { navigateToOrderDetail() },
                rxBus.busSubject.ofType(ScreenEvent.SubstitutableSelected::class.java).subscribe{ showUndoProduct(it.substitutable)},
                rxBus.busSubject.ofType(ScreenEvent.AmountChanged::class.java).subscribe{ showUndoOrder(it.amount)},
                rxBus.busSubject.ofType(ScreenEvent.Toggled::class.java).subscribe{ removeAllFragments() },
                rxBus.busSubject.ofType(ScreenEvent.ProgressUpdate::class.java).subscribe{ dismissFragment()})
        viewModel.attach()
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
        // Ends the view model work begun by attach() in onStart.
        viewModel.dispose()
    }

    /**
     * The detach is committed first, then the back stack is popped, which the fragment manager
     * carries out asynchronously.
     */
    private fun dismissFragment() {
            requireActivity().supportFragmentManager.beginTransaction().apply {
                detach(this@OrderManagementFragment)
                commit()
                requireActivity().supportFragmentManager.popBackStack()
            }
    }

    private fun showPopupMenu(containerAndView: Pair<OptionList, View>?) {
        // A null emission shows no menu.
        if (containerAndView == null) return

        val substitutable = containerAndView.first

        val popup = PopupMenu(requireContext(), containerAndView.second, Gravity.RIGHT)
        val inflater: MenuInflater = popup.menuInflater

        val m: Menu = popup.menu

        popup.setOnMenuItemClickListener { menuItem ->

            val selection = DeletedItemsMerger.toCandidate(substitutable)

            // When the option cannot be turned into a candidate, the click is consumed and nothing
            // else happens.
            selection ?: return@setOnMenuItemClickListener true

            when (menuItem.itemId) {
                // Both replace entries share this path, and any other menu id is simply consumed.
                R.id.replace_product, R.id.replace_topping -> {

                    if (substitutable is OrderManagementProduct) {
                        // A product with checked toppings gets the warning dialog instead of the
                        // searcher, and no item state is changed.
                        if (substitutable.hasCheckedToppings()) {
                            showWarningProduct(substitutable)
                            return@setOnMenuItemClickListener true
                        }
                    }

                    // Both entries go through this branch, so the menu title tells them apart: it
                    // is true only when the title equals the product-replace string.
                    editMode = menuItem.title.toString() == getString(R.string.menu_order_management_replace_product)

                    // For example, toppingId 7 and productId 3 gives 7, and a null toppingId gives
                    // 3.
                    itemId = selection.toppingId ?: selection.productId

                    itemName = selection.name

                    navigateToOrderDetail()

                    // Tracked only when the order has already loaded.
                    viewModel.getOrder()?.let { OrderActionTracker.trackItemAction(editMode, it) }
                }
            }

            return@setOnMenuItemClickListener true

        }

        // The listener is set before inflation. An option that is neither a product nor a topping
        // shows an empty menu.
        if (substitutable is OrderManagementProduct)
            inflater.inflate(R.menu.product_menu, m)

        else if (substitutable is OrderManagementTopping)
            inflater.inflate(R.menu.order_management_topping_menu, m)

        popup.show()
    }

    private fun showUndoOrder(orderId: Long) {
        this.showDialog("undo_order", UndoOrderDialog.newInstance(orderId))
    }

    private fun showUndoProduct(substitutable: OptionList){
        this.showDialog("undo_product", UndoProductDialog.newInstance(substitutable, orderId))
    }

    private fun showWarningProduct(product: OrderManagementProduct) {
        this.showDialog("warning_product", ProductDetailDialog.newInstance(product))
    }

    /**
     * Keys describe a product. Values are strings taken from the fields last set by the menu and
     * by trackSubstituteClick.
     */
    private fun buildProductEventParams(): HashMap<String, String> {
        return hashMapOf(Pair("STORE_ID", storeId.toString()),
                Pair("ORDER_ID", "$orderId"),
                    Pair("PRODUCT_ID", "$itemId"),
                        Pair("PRODUCT_NAME", itemName))
    }

    private fun buildToppingEventParams(): HashMap<String, String> {
        return hashMapOf(Pair("STORE_ID", storeId.toString()),
            Pair("ORDER_ID", "$orderId"),
            Pair("TOPPING_ID", "$itemId"),
            Pair("TOPPING_NAME", itemName))
    }

    /**
     * Logs the substitution click first, then shows the searcher dialog under the tag
     * order_detail_searcher.
     */
    private fun navigateToOrderDetail() {

        trackSubstituteClick()

        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && resources.getBoolean(R.bool.is_large_screen_device)){
            this.showDialog("order_detail_searcher", OrderManagementSearcherDialog.newInstance(orderId))

        }
        else {
            this.showDialog("order_detail_searcher", OrderManagementSearcherDialog.newInstance(orderId))
        }
    }

    private fun trackSubstituteClick(){
        // The store comes from the loaded order, as the arguments carry none.
        viewModel.getOrder()?.let { storeId = it.storeId }
        // editMode chooses both the event name and which parameter keys are sent.
        if (editMode) Analytics.logEvent("CLICK_SUBSTITUTE_PRODUCT", buildProductEventParams())

        else Analytics.logEvent("CLICK_SUBSTITUTE_TOPPING", buildToppingEventParams())
    }
}
