/*
 * Runs the order history screen. Dependencies are injected and the view model is attached during
 * creation. While the activity is resumed, it subscribes to two view model streams and to bus
 * cargo events. Each event goes to a detail screen, a result dialog or a filter bottom sheet.
 * Subscriptions are cleared on pause, so this activity reacts only while it is in the foreground.
 */
package com.valvavan.restaurants.presentation.screens.orders_history.view.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.cargo.CargoBottomSheet2
import app.model2.CargoStoreResponse
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderType
import com.valvavan.restaurants.presentation.screens.orders.detail.view.activity.OrderDetailActivity
import app.ui.binding.ToolbarBinding4
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.orderdetail.OrderDetailDialog
import app.rate.OrderHistoryViewModel
import app.rate.OrderDetailResultArgs
import app.model.UserProfile

class OrderHistoryActivity : BaseActivity() {
    /**
     * Renames the generated getter so it does not clash on the JVM with the getBinding() override
     * below.
     */
    @get:JvmName("bindingLazy")
    private val binding by lazy {
        // Inflates the layout and sets it as the content view on first access. setupToolbar reads
        // it inside onCreate, which triggers that first access.
        DataBindingUtil.setContentView<ToolbarBinding4>(
            this,
            R.layout.activity_order_history
        )
    }
    /**
     * Holds the onResume subscriptions; it is cleared in onPause and refilled on each resume.
     */
    private val disposables by lazy { CompositeDisposable() }

    @Inject
    lateinit var orderHistoryViewModel: OrderHistoryViewModel

    @Inject
    lateinit var rxBus: RxBus

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.order_history_orders)
        }
    }

    private fun showOrderDialog(uuid: Long, name: String, orderId: Long) {
        OrderDetailResultArgs.newInstance(uuid, name, orderId).show(
            supportFragmentManager,
            null
        )
    }

    private fun showFilterSheet(
        showExpress: Boolean,
        showPickup: Boolean,
        showStores: Boolean,
        showCurrentOrders: Boolean,
        showAll: Boolean,
        cargoStores: List<CargoStoreResponse>,
        countryCode: String,
        showDelivery: Boolean,
        pickup: Boolean,
        delayTime: Long,
    ) {
        CargoBottomSheet2.newInstance(
            showExpress,
            showPickup,
            showStores,
            showCurrentOrders,
            showAll,
            cargoStores,
            countryCode,
            showDelivery,
            pickup,
            delayTime
        ).show(supportFragmentManager, null)
    }

    /**
     * Picks the presentation by device. Landscape on a large-screen device shows the detail as a
     * dialog over this list. Any other case, such as portrait on a large device, starts a separate
     * detail activity.
     */
    private fun openOrderDetail(orderId: Long) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            resources.getBoolean(R.bool.is_large_screen_device)
        ) {
            OrderDetailDialog.newInstance(
                orderId,
                false,
                OrderType.COMMON_ORDER
            ).show(
                supportFragmentManager,
                null
            )
        } else {
            startActivity(
                OrderDetailActivity.createIntent(
                    this,
                    orderId,
                    false
                )
            )
        }
    }

    private fun handleOrderId(activity: OrderHistoryActivity, id: Long) {
        activity.openOrderDetail(id)
    }

    /**
     * A null profile id falls back to 0 and a null first name falls back to an empty string before
     * the dialog is built.
     */
    private fun handleOrderPair(activity: OrderHistoryActivity, userData: Pair<UserProfile, Long>) {
        activity.showOrderDialog(
            userData.first.id ?: 0,
            userData.first.firstName ?: "",
            userData.second.toLong()
        )
    }

    /**
     * Only the second and eighth flags are fixed to true. Stores, country, pickup and delay come
     * from the bus event.
     */
    private fun handleBusEvent(activity: OrderHistoryActivity, event: ScreenEvent.CargoState) {
        activity.showFilterSheet(
            false,
            true,
            false,
            false,
            false,
            event.cargoStores,
            event.countryCode,
            true,
            event.pickup,
            event.delayMillis
        )
    }

    override fun getBinding(): ViewDataBinding = binding
    override fun getViewModel(): AttachableViewModel = orderHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate because the lateinit fields would throw if the base
        // class read getViewModel() first.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
        setupToolbar()
        orderHistoryViewModel.attach()
    }

    override fun onDestroy() {
        orderHistoryViewModel.dispose()
        // The component is released only when the activity is really finishing, so a configuration
        // change keeps it.
        if (isFinishing) {
            AppComponentHolder.release()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation finishes the activity but still falls through to the superclass
            // result.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // clear() disposes the subscriptions but keeps the composite usable, so onResume can add
        // new ones.
        disposables.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        disposables.addAll(
            orderHistoryViewModel.openDetailsStream.subscribe() {
                handleOrderId(this, it)
            },
            orderHistoryViewModel.rateRtStream.subscribe() {
                handleOrderPair(this, it)
            },
            rxBus.busSubject.ofType(ScreenEvent.CargoState::class.java)
.subscribe() {
                handleBusEvent(this, it)
            }
        )
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, OrderHistoryActivity::class.java)
    }
}
