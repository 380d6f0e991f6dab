/*
 * Runs the store-management screen. It injects a view model, an RxBus and a store alert manager
 * before super.onCreate. It then binds the layout, sets up the toolbar and feeds four LiveData
 * counters into toolbar text views. It subscribes to view-model streams, alert-manager emissions
 * and many RxBus ScreenEvent types, routing each to a dialog, snackbar, toast, URL, article screen
 * or store refresh. All Rx subscriptions share one CompositeDisposable, which onDestroy disposes.
 * The LiveData observers follow the activity lifecycle instead.
 */
package com.valvavan.restaurants.presentation.screens.store_management.view

import app.resources.showTimePicker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.ArticleActivity
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreState
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStateDetail
import app.ui.binding.ActionTextBaseBinding
import app.ui.binding.ToolbarLayoutBinding3
import dialogs.ProductSoldOutDialog
import dialogs.SuspensionAlertDialog
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.extensions.ErrorMessages
import app.extensions.isFragmentVisibleByTag
import app.extensions.openUrl
import app.extensions.showErrorSnackBar
import app.extensions.showInfoSnackBar
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import notifications.StoreManagementViewModel
import app.orders.StoreAlertManager
import app.schedules.dialogs.ExtendedSchedulesDialog

class StoreManagementActivity : BaseActivity() {

    companion object {

        fun newIntent(context: Context): Intent = Intent(context, StoreManagementActivity::class.java)
    }

    @Inject
    lateinit var storeManagementViewModel: StoreManagementViewModel

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var storeAlertsManager: StoreAlertManager

    private val disposables by lazy { CompositeDisposable() }

    /**
     * Reads binding lazily, which is safe because onCreate creates the binding before
     * observeStatus registers this observer.
     */
    private var suspendedStoresObserver = Observer<String> { suspendedStores ->
        binding.menuText.text = getString(R.string.store_management_suspend, suspendedStores)
    }

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = storeManagementViewModel

    /**
     * Without this rename, the property's generated getter and the overridden getBinding() would
     * have the same JVM name and signature.
     */
    @get:JvmName("bindingLazy")

    private val binding: ToolbarLayoutBinding3 by lazy {
        DataBindingUtil.setContentView<ToolbarLayoutBinding3>(this, R.layout.activity_store_management)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit fields exist if BaseActivity calls
        // getViewModel() during its own onCreate.
        AppComponentHolder.component().inject(this)
        super.onCreate(savedInstanceState)
        binding.run {
            setViewModel(storeManagementViewModel)
            // Setting the lifecycle owner lets LiveData expressions in the layout update the views
            // automatically.
            lifecycleOwner = this@StoreManagementActivity
        }
        setupToolbar()
        observeStatus()
        subscribeToBus()
    }

    private fun subscribeToBus() {

        // This stream has an error consumer, so a failure ends in onError instead of raising
        // OnErrorNotImplementedException.
        val searchSub = storeManagementViewModel.storeManagementSearcherViewModel.activateStoreRequests
                .subscribe(
                        { onStoreState(it) },
                        { onError(it) }
                )

        // ofType filters the shared bus by event class, so each subscription receives only its own
        // ScreenEvent subtype.
        val screenEventsSub = rxBus.busSubject
                .ofType(ScreenEvent.Confirmed::class.java)
                .subscribe { showFragment(it) }
        val behavioursSub = rxBus.busSubject
                .ofType(ScreenEvent.TripleFlags::class.java)
                .subscribe { onToggleEvent(it) }
        val bannerSub = rxBus.busSubject
                .ofType(ScreenEvent.SelectionChanged::class.java)
                .subscribe { onExtend(it) }
        val detailsSub = rxBus.busSubject
                .ofType(ScreenEvent.ArticleSelected::class.java)
                .subscribe { openArticle(it) }
        val deletedSub = rxBus.busSubject
                .ofType(ScreenEvent.Cleared::class.java)
                .subscribe { onSupportInfo(it) }
        val discardSub = storeManagementViewModel.snackBarEvents
                .subscribe { onDelayed(it) }
        val started = rxBus.busSubject
                .ofType(ScreenEvent.StoreStateChanged::class.java)
                .subscribe { onStoreSchedule(it) }
        val enabledSub = rxBus.busSubject
                .ofType(ScreenEvent.ActiveChanged::class.java)
                .subscribe { onOpenConfirmation(it) }
        val failedSub = rxBus.busSubject
                .ofType(ScreenEvent.CheckedChanged::class.java)
                .subscribe { onDefaultError(it) }
        val titleSub = rxBus.busSubject
                .ofType(ScreenEvent.TitleState::class.java)
                .subscribe { onNotFound(it) }
        // The alert manager emits Unit; each emission is an attempt to show a store alert, which
        // showStoreAlert deduplicates.
        val countersSub = storeAlertsManager.suspensionAlertNoSoundObservable
                .subscribe { onStoreChanged(it) }
        val messageSub = rxBus.busSubject
                .ofType(ScreenEvent.MessageShown::class.java)
                .subscribe { onMessage(it) }
        val timesSub = rxBus.busSubject
                .ofType(ScreenEvent.ScheduleChanged::class.java)
                .subscribe(
                        { onRequestedAction(it) },
                        { onBusError(it) }
                )

        // Collecting everything in one composite lets onDestroy dispose all fourteen subscriptions
        // in a single call.
        disposables.addAll(
                searchSub,
                screenEventsSub,
                behavioursSub,
                bannerSub,
                detailsSub,
                deletedSub,
                discardSub,
                started,
                enabledSub,
                failedSub,
                titleSub,
                countersSub,
                messageSub,
                timesSub
        )
        // attach() runs after all subscriptions exist so that events emitted on attach reach their
        // handlers.
        storeManagementViewModel.attach()
    }

    /**
     * A Pair<StoreStateDetail, View> is accepted where Pair<StoreStateDetail, View?> is expected,
     * because Pair's type parameters are covariant.
     */
    private fun onStoreState(result: Pair<StoreStateDetail, View>) = onSuspendedStores(result)

    private fun onError(throwable: Throwable) {
        ErrorMessages.getExceptionMessage(throwable)
    }

    private fun onDefaultError(event: ScreenEvent.CheckedChanged) {
        showErrorSnackBar(
                message = getString(R.string.error_default),
                view = binding.root)
    }

    private fun onNotFound(event: ScreenEvent.TitleState) {
        // event.title is passed to openUrl as the address, together with a lambda that shows the
        // not-found snackbar.
        openUrl(event.title) {
            showErrorSnackBar(
                    message = getString(R.string.error_not_found),
                    view = binding.root)
        }
    }

    private fun onStoreChanged(event: Unit) = showStoreAlert()

    private fun onMessage(event: ScreenEvent.MessageShown) {
        // The dismissable flag chooses the snackbar style: true gives the info style and false the
        // error style.
        if (event.dismissable) {
            showInfoSnackBar(event.messageText, binding.root)
        } else {
            showErrorSnackBar(event.messageText, binding.root)
        }
    }

    private fun onRequestedAction(event: ScreenEvent.ScheduleChanged) {
        // The time picker gets the bus and this activity along with the event's id and schedule.
        showTimePicker(event.id, event.schedule, rxBus, this)
    }

    private fun onBusError(throwable: Throwable) {
        ErrorMessages.getExceptionMessage(throwable)
    }

    private fun showFragment(event: ScreenEvent.Confirmed) {
        ProductSoldOutDialog.newInstance().show(supportFragmentManager, null)
    }

    private fun onToggleEvent(event: ScreenEvent.TripleFlags) = handleToggle(event)

    private fun onExtend(event: ScreenEvent.SelectionChanged) {
        // Uses the same first argument as handleToggle, 3000, but passes both boolean arguments
        // explicitly as true.
        storeManagementViewModel.refreshStores(3000, true, true)
    }

    private fun openArticle(event: ScreenEvent.ArticleSelected) {
        startActivity(ArticleActivity.createIntent(this, event.article))
    }

    private fun onSupportInfo(event: ScreenEvent.Cleared) = showSupportInfo()

    private fun onDelayed(store: Boolean) {
        // Only true shows the delay snackbar; a false emission is ignored.
        if (store) {
            showInfoSnackBar(getString(R.string.store_status_store_action_delay), binding.root)
        }
    }

    private fun onStoreSchedule(event: ScreenEvent.StoreStateChanged) {
        // The event's storeId and orderId are passed as the dialog's providerId and scheduleId, in
        // that order.
        showSchedule(event.storeId, event.orderId, event.storeState)
    }

    @Suppress("unused")
    private fun onOpenConfirmation(event: ScreenEvent.ActiveChanged) {
        showInfoSnackBar(
                getString(R.string.schedules_regular_extend_schedule_open_confirmation_message),
                binding.root)
    }

    private fun observeStatus() {
        // The observers are bound to this activity's lifecycle, so they receive values only while
        // it is active and are removed when it is destroyed.
        storeManagementViewModel.run {
            suspendedCount.observe(this@StoreManagementActivity, suspendedStoresObserver)
            closedCount.observe(this@StoreManagementActivity, Observer {
                binding.cancelText.text = getString(R.string.store_management_closed, it)
            })
            activeCount.observe(this@StoreManagementActivity, Observer {
                binding.titleView.text = getString(R.string.store_management_active, it)
            })
            inactiveCount.observe(this@StoreManagementActivity, Observer {
                binding.filterText.text = getString(R.string.store_management_deactivated, it)
            })
        }
    }

    private fun setupToolbar() {
        // The toolbar must be installed first; otherwise supportActionBar is null and the run
        // block is skipped.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.menu_management)
        }
    }

    private fun showSupportInfo() {
        // Inflated with no parent and attachToRoot false, because the AlertDialog supplies the
        // container. The dialog is created before the listener so the listener can capture it.
        val binding: ActionTextBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.layout_support_info, null, false)
        val dialog = AlertDialog.Builder(this)
                .setView(binding.root)
                .setCancelable(false)
                .show()
        binding.run {
            messageText.text = storeManagementViewModel.getSupportContactInfo()
            // The dialog is not cancellable, so this button's dismiss is the only way to close it.
            confirmButton.setOnClickListener { onActionClick(dialog) }
        }
    }

    private fun onActionClick(dialog: AlertDialog) {
        dialog.dismiss()
    }

    private fun showSchedule(
            providerId: Long,
            scheduleId: Long,
            storeState: StoreState
    ) {
        ExtendedSchedulesDialog
                .newInstance(providerId, scheduleId, storeState)
                .show(supportFragmentManager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    private fun onSuspendedStores(storeStateResult: Pair<StoreStateDetail, View?>) {
        // Store state results need no handling on this screen.
    }

    private fun showStoreAlert() {
        // != true treats a null result as not visible. The fixed tag keeps repeated emissions from
        // stacking several alert dialogs, and a null polled state shows nothing.
        if (isFragmentVisibleByTag("store_alert_dialog") != true) {
            val storeState = storeAlertsManager.pollStoreState()
            storeState?.let {
                val alertDialog = SuspensionAlertDialog
                        .newInstance(it, isAlertWithAlarm = false, blockActivateStoreButton = false)
                supportFragmentManager.beginTransaction()
                        .add(alertDialog, "store_alert_dialog")
                        .commitAllowingStateLoss()
            }
        }
    }

    private fun showStatusToast(event: ScreenEvent.TripleFlags) {
        // Example: second = true shows the "not activated" text; false shows the "not deactivated"
        // text.
        if (event.second) {
            showToast(getString(R.string.store_store_not_activte))
        } else {
            showToast(getString(R.string.store_store_not_deactivte))
        }
    }

    private fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show()
    }

    /**
     * first selects between refreshing and a toast; third is passed as force, and second picks
     * which toast text is used.
     */
    private fun handleToggle(event: ScreenEvent.TripleFlags) {
        // Example: (true, _, false) calls refreshStores(3000, force = false), while (false, true,
        // _) shows the "not activated" toast.
        if (event.first) {
            // The second refresh argument keeps its default value.
            storeManagementViewModel.refreshStores(3000, force = event.third)
        } else {
            showStatusToast(event)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up arrow finishes the screen, and the result still comes from the superclass
            // handler.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
