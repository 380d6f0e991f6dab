/*
 * Shows the detail screen for one order and turns events into dialogs, bottom sheets, snackbars,
 * toasts and activity results. The order id comes from the launch intent built by createIntent and
 * is copied into the view model in onCreate. In onResume the view-model event streams and a set of
 * RxBus event types are subscribed into one CompositeDisposable, and then the view model is given
 * this activity and attached. onPause disposes the view model and clears those subscriptions, so
 * events are handled only while the screen is resumed. Several handlers end the screen with
 * RESULT_OK and extras for the caller, and the order-management screen started with request code
 * 2099 returns through onActivityResult, which passes its result on the same way.
 */
package com.valvavan.restaurants.presentation.screens.orders.detail.view.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.cargo.CargoBottomSheet
import app.cargo.CargoBottomSheet2
import app.rate.OrderDetailResultArgs
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import app.di.AppComponentHolder
import app.extensions.ErrorMessages
import app.extensions.isNotNullOrEmpty
import app.extensions.putModificationIntentExtras
import app.extensions.putOrderDetailIntentExtras
import app.extensions.showDialogFragment
import app.extensions.showErrorSnackBar
import app.extensions.showErrorSnackBarWithAction
import app.extensions.showMessageSnackBar
import app.extensions.showToast
import app.model.UserProfile
import app.model2.CargoStoreResponse
import app.model2.Outcome
import app.order.management.OrderManagementProduct
import app.order.management.OrderManagementRequest
import app.orders.detail.OrderDetailViewModel4
import app.orders2.DeliverPickUpDialog
import app.orders2.OrderWhimFragment
import app.orders2.ProductSoldOutFragment
import app.orders2.ProxySessionDialog
import app.orders2.RejectOrderFragment
import app.ordermanagement.OrderManagementSearcherDialog
import com.google.android.material.snackbar.Snackbar
import ordermanagement.WarningProductMessage
import app.ordermanagement.ReviewChangesDialog
import app.ordermanagement.SoldOutBottomSheet
import app.ordermanagement.SoldOutProductsDialog
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.MainScreenBinding2
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.order_management.view.activity.OrderManagementPortraitHolderActivity
import com.valvavan.restaurants.presentation.screens.orders.detail.model.OrderWhim
import com.valvavan.restaurants.presentation.screens.orders.detail.model.ProductSoldOut
import com.valvavan.restaurants.presentation.screens.orders.detail.model.RejectOrder
import com.valvavan.restaurants.presentation.screens.settings.view.SettingsActivity
import com.valvavan.restaurants.presentation.screens.support.model.NewSupportResponse
import com.valvavan.restaurants.presentation.screens.support.model.RatingBody
import dialogs.RtTrackingDialog
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import support.dialog.NewSupportDialog
import support.dialog.RatingDialog
import support.dialog.SupportConfirmationDialog

class OrderDetailActivity : BaseActivity() {

	/**
	 * Both injected fields are lateinit and are filled in onCreate; reading either one before
	 * injection throws UninitializedPropertyAccessException.
	 */
	@Inject
	lateinit var rxBus: RxBus

	@Inject
	lateinit var viewModel: OrderDetailViewModel4

	companion object {

		/**
		 * Builds the launch intent that onCreate reads back: order_id becomes orderId and
		 * show_complete_info sets viewModel.isSectionVisible. For example, createIntent(ctx, 42)
		 * yields order_id 42 with show_complete_info true, because that argument defaults to true.
		 */
		fun createIntent(context: Context, orderId: Long, showCompleteInfo: Boolean = true): Intent {
			return Intent(context, OrderDetailActivity::class.java).putExtra("order_id", orderId)
				.putExtra("show_complete_info", showCompleteInfo)
		}
	}

	/**
	 * The layout is inflated and set as content only on first access, so the first read of binding
	 * (in setupActionBar or by the base class through getBinding) decides when the screen is
	 * built.
	 */
	@get:JvmName("bindingLazy")
	private val binding by lazy {
		DataBindingUtil.setContentView<MainScreenBinding2>(this, R.layout.activity_order_detail)
	}

	override fun getBinding(): ViewDataBinding = binding

	override fun getViewModel(): AttachableViewModel = viewModel

	/**
	 * Created on first use in onResume. onPause calls clear rather than dispose, so the same
	 * container can take new subscriptions on every resume.
	 */
	private val disposables by lazy { CompositeDisposable() }

	/**
	 * Stays 0 when the intent has no extras or no order_id. finishIfOrderMatches compares bus ids
	 * against it, and the order-management, sold-out and searcher screens receive it.
	 */
	private var orderId = 0L

	/**
	 * Only request code 2099, the one startOrderManagement uses, is handled. The screen finishes
	 * only if the child returned a modification request or set the user-chat flag. Otherwise,
	 * including when data is null, nothing happens and the screen stays open.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		when (requestCode) {
			2099 -> {
				val orderManagementRequest =
					data?.getParcelableExtra<OrderManagementRequest>("ORDER_DETAIL_MODIFICATION_REQUEST")
				val isUserChat = data?.getBooleanExtra("ORDER_DETAIL_IS_USER_CHAT", false)
				if (orderManagementRequest != null || isUserChat == true) {
					val orderName = data?.getStringExtra("ORDER_DETAIL_ACTIVITY_ORDER_NAME")
					// This local String shadows the Long field orderId inside this block, so
					// finishIfOrderMatches and the other methods are unaffected by it.
					val orderId = data?.getStringExtra("ORDER_DETAIL_ACTIVITY_ORDER_ID")

					// A returned modification request takes priority over the chat path; for
					// example, a request with a null name produces modification extras with an
					// empty name. Without a request, order-detail extras are written only when
					// isNotNullOrEmpty holds for both id and name; otherwise the result is an
					// empty Intent.
					val resultIntent = when {
						orderManagementRequest != null -> {
							Intent().apply { putModificationIntentExtras(orderManagementRequest, orderName ?: "") }
						}
						orderId.isNotNullOrEmpty() && orderName.isNotNullOrEmpty() -> {
							Intent().apply { putOrderDetailIntentExtras(orderId ?: "", orderName ?: "") }
						}
						else -> {
							Intent()
						}
					}
					setResult(Activity.RESULT_OK, resultIntent)
					finish()
				}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Injection runs before super.onCreate so that viewModel and rxBus are set before any
		// base-class setup or state restore reads them through getViewModel.
		AppComponentHolder.component().inject(this)
		super.onCreate(savedInstanceState)

		// Without extras, orderId stays 0 and isSectionVisible keeps whatever value the view model
		// starts with. With extras but no show_complete_info key, getBoolean returns false, so
		// only intents from createIntent get the default of true.
		intent.extras?.let {
			orderId = it.getLong("order_id", 0L)
			viewModel.orderId = orderId

			viewModel.isSectionVisible.set(it.getBoolean("show_complete_info"))
		}

		setupActionBar()
	}

	private fun setupActionBar() {
		setSupportActionBar(binding.toolbar)
		supportActionBar?.let {
			it.setHomeAsUpIndicator(R.drawable.ic_back)
			it.setDisplayHomeAsUpEnabled(true)
			it.setDisplayShowHomeEnabled(true)

			// Reads the flag as it stands at onCreate, before viewModel.attach() runs in onResume,
			// so a later change does not redo the action bar.
			if (viewModel.isQrVisible.get()) {
				it.setDisplayShowCustomEnabled(true)
				it.setCustomView(R.layout.layout_multi_order)
			}
		}
	}

	/**
	 * The print item's visibility is read from the view model each time the menu is built.
	 * Returning true keeps the menu shown.
	 */
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menu?.let {
			menuInflater.inflate(R.menu.order_menu, it)
			it.findItem(R.id.print).isVisible = viewModel.showPrintOrderButton.get()
		}

		return true
	}

	/**
	 * isFinishing is false when the activity is destroyed for a configuration change, so the
	 * component holder is cleared only when the screen is leaving for good.
	 */
	override fun onDestroy() {
		if (isFinishing) {
			AppComponentHolder.clear()
		}
		super.onDestroy()
	}

	override fun onResume() {
		super.onResume()

		// These handlers run on whatever thread each stream emits on. Only updateTitle moves its
		// work to the UI thread explicitly.
		disposables.addAll(
				viewModel.observeErrors().subscribe {
					showSnackbar(it)
				},
				viewModel.observePrintErrors().subscribe {
					showScanError(it)
				},
				viewModel.observeOpenSupport().subscribe {
					handleRatingRequest(it)
				},
				viewModel.observeOpenNewSupport().subscribe {
					handleSupportRequest(it)
				},
				viewModel.observeRejectOrder().subscribe {
					handleRejectOrder(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.OrderRejected::class.java).subscribe {
					handleRejectReason(it)
				},
				viewModel.observeDeliverPickUpOrder().subscribe {
					handleAlertDialog(it)
				},
				viewModel.observeOpenDeliveryAddress().subscribe {
					handleCopyText(it)
				},
				viewModel.observeOpenUserChat().subscribe {
					finishWithOrder(it)
				},
				viewModel.observeReportRt().subscribe {
					handleChatRequest(it)
				},
				viewModel.observeReleaseRt().subscribe {
					SupportConfirmationDialog.newInstance(it).show(supportFragmentManager, "support")
				},
				viewModel.observeCallUser().subscribe {
					handleEditDialog(it)
				},
				viewModel.observeOpenOrderWhim().subscribe {
					handleWhimRequest(it)
				},
				viewModel.observeProductSubstitution().subscribe {
					handleSoldOutRequest(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.StoreIdSelected::class.java).subscribe {
					handleCloseOrderEvent(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.ProductIdSelected::class.java).subscribe {
					handleCloseOrderResult(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.OrderManagementRequested::class.java).subscribe {
					handleResultAndFinish(it)
				},
				viewModel.observeOpenRtDialog().subscribe(
						{
							handleTrackingStart(it)
						},
						{
							logError(it)
						}
				),
				viewModel.observeOpenOrderManagement().subscribe {
					startOrderManagement(it)
				},
				viewModel.observeProductsQuantity().subscribe {
					updateTitle(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.OrderNamed::class.java).subscribe {
					finishWithModification(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.Toggled::class.java).subscribe {
					finishActivity(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.CargoState::class.java).subscribe {
					handleCargoEvent(it)
				},
				viewModel.observeShowPrintOrderButton().subscribe {
					invalidateMenu(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.Removed::class.java).subscribe {
					handleCargoSheetRequest(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.CountAndFlag::class.java).subscribe {
					handleOrderUpdate(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.ProgressUpdate::class.java).subscribe {
					handleSearcherRequest(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.NamesLoaded::class.java).subscribe {
					handleReviewChanges(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.ProductSelected::class.java).subscribe {
					handleProductRequest(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.SubstitutableUpdated::class.java).subscribe {
					handleProductWarning(it)
				},
				viewModel.observeNoActiveProductsToEdit().subscribe {
					handleNoActiveProducts(it)
				},
				rxBus.busSubject.ofType(ScreenEvent.MessageSet::class.java).subscribe {
					handleMessage(it)
				}
		)

		// This runs on every resume and is paired with viewModel.dispose in onPause, so the view
		// model is attached only while the subscriptions above exist.
		viewModel.setActivity(this)
		viewModel.attach()
	}

	override fun onPause() {
		// The view model is disposed before the activity's own subscriptions are cleared, and both
		// happen before super.onPause.
		viewModel.dispose()
		disposables.clear()

		super.onPause()
	}

	/**
	 * Both handled items still fall through to the super call, and its return value is what this
	 * method returns.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val id = item.itemId

		when (id) {
			android.R.id.home -> {
				onBackPressed()
			}
			R.id.print -> {
				viewModel.printOrder()
			}
		}

		return super.onOptionsItemSelected(item)
	}

	/**
	 * Editing is turned off with a count of 0 before anything else. After that, a fragment
	 * back-stack entry is popped if one exists, and the activity itself goes back only when the
	 * stack is empty.
	 */
	override fun onBackPressed() {
		viewModel.setEditing(false, 0)

		if (supportFragmentManager.backStackEntryCount == 0) {
			super.onBackPressed()
		} else {
			supportFragmentManager.popBackStack()
		}
	}

	private fun showScanError(errorStatus: String) {
		// The snackbar's action opens SettingsActivity.
		showErrorSnackBarWithAction(errorStatus, binding.root, 0, R.string.scan) {
			startActivity(SettingsActivity.createIntent(this))
		}
	}

	private fun showSnackbar(errorMessage: String) {
		showErrorSnackBar(errorMessage, binding.root)
	}

	private fun logError(throwable: Throwable) {
		ErrorMessages.getExceptionMessage(throwable)
	}

	private fun handleTrackingStart(trackingOrderId: Long) {
		showTrackingDialog(trackingOrderId)
	}

	private fun showTrackingDialog(trackingOrderId: Long) {
		RtTrackingDialog.newInstance(trackingOrderId).show(supportFragmentManager, "tracking_rt")
	}

	private fun handleRatingRequest(ratingBody: RatingBody) {
		RatingDialog.newInstance(ratingBody).show(supportFragmentManager, null)
	}

	/**
	 * The first value is a Number, so toLong narrows it; a fractional value such as 3.7 becomes 3.
	 */
	private fun handleSupportRequest(supportPair: Pair<Number, NewSupportResponse>) {
		NewSupportDialog.newInstance(supportPair.first.toLong(), supportPair.second)
			.show(supportFragmentManager, "support")
	}

	private fun handleRejectOrder(rejectOrder: RejectOrder) {
		RejectOrderFragment.newInstance(rejectOrder).show(supportFragmentManager, null)
	}

	/**
	 * A view-model event and an OrderRejected bus event both open the same reject dialog, each
	 * with its own RejectOrder.
	 */
	private fun handleRejectReason(screenEvent: ScreenEvent.OrderRejected) {
		RejectOrderFragment.newInstance(screenEvent.rejectOrder).show(supportFragmentManager, null)
	}

	private fun handleAlertDialog(alertDialog: Unit) {
		DeliverPickUpDialog.newInstance(true).show(supportFragmentManager, null)
	}

	/**
	 * The address is copied to the clipboard under the label "address"; no message is shown here.
	 */
	private fun handleCopyText(address: String) {
		(getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("address", address))
	}

	/**
	 * Uses the same id and name keys that onActivityResult reads from the child screen, so a
	 * caller of this screen can read the chat path the same way.
	 */
	private fun finishWithOrder(order: Pair<String, String>) {
		val intent = Intent().apply {
			putExtra("ORDER_DETAIL_ACTIVITY_ORDER_ID", order.first)
			putExtra("ORDER_DETAIL_ACTIVITY_ORDER_NAME", order.second)
		}
		setResult(Activity.RESULT_OK, intent)
		finish()
	}

	private fun handleChatRequest(pair: UserProfile) {
		// A missing profile id becomes 0 and a missing first name becomes an empty string. This
		// screen's orderId is passed along with them.
		OrderDetailResultArgs.newInstance(pair.id ?: 0L, pair.firstName ?: "", orderId).show(supportFragmentManager, null)
	}

	private fun handleEditDialog(callPair: Pair<Number, String>) {
		ProxySessionDialog.newInstance(callPair.first.toLong(), callPair.second).show(supportFragmentManager, null)
	}

	private fun handleWhimRequest(whim: OrderWhim) {
		OrderWhimFragment.newInstance(whim).show(supportFragmentManager, null)
	}

	private fun handleSoldOutRequest(soldOut: ProductSoldOut) {
		ProductSoldOutFragment.newInstance(soldOut).show(supportFragmentManager, null)
	}

	private fun handleCloseOrderEvent(screenEvent: ScreenEvent.StoreIdSelected) {
		finishIfOrderMatches(screenEvent.storeId)
	}

	private fun handleCloseOrderResult(screenEvent: ScreenEvent.ProductIdSelected) {
		finishIfOrderMatches(screenEvent.productId)
	}

	private fun handleResultAndFinish(screenEvent: ScreenEvent.OrderManagementRequested) {
		setModificationResult(screenEvent)
		finish()
	}

	/**
	 * StoreIdSelected and ProductIdSelected events both pass their id here. With orderId 42, an id
	 * of 42 finishes the screen and 43 is ignored. When orderId stayed 0, an event carrying 0 also
	 * matches.
	 */
	private fun finishIfOrderMatches(orderId: Long) {
		if (this.orderId == orderId) {
			finish()
		}
	}

	/**
	 * Writes the modification request and order name under the keys onActivityResult reads, and
	 * sets ORDER_DETAIL_ACTIVITY_PRODUCTS to true.
	 */
	private fun setModificationResult(screenEvent: ScreenEvent.OrderManagementRequested) {
		setResult(
				Activity.RESULT_OK, Intent()
				.putExtra(
						"ORDER_DETAIL_MODIFICATION_REQUEST",
						screenEvent.orderManagementRequest
				)
				.putExtra(
						"ORDER_DETAIL_ACTIVITY_ORDER_NAME",
						screenEvent.orderName
				)
				.putExtra(
						"ORDER_DETAIL_ACTIVITY_PRODUCTS",
						true
				)
		)
	}

	/**
	 * Only the Boolean half of the pair goes into the intent, together with this screen's orderId.
	 * The child's result comes back to onActivityResult under request code 2099.
	 */
	private fun startOrderManagement(orderNameAndProducts: Pair<Any, Boolean>) {
		startActivityForResult(
				OrderManagementPortraitHolderActivity.createIntent(
						this,
						orderId,
						orderNameAndProducts.second
				),
				2099
		)
	}

	private fun updateTitle(newTitle: String) {
		// runOnUiThread runs the block at once when already on the UI thread and posts it
		// otherwise, so the title can be set from any thread the stream emits on.
		runOnUiThread {
			setActionBarTitle(newTitle)
		}
	}

	private fun setActionBarTitle(newTitle: String) {
		supportActionBar?.let {
			it.title = newTitle
		}
	}

	private fun finishWithModification(screenEvent: ScreenEvent.OrderNamed) {
		setResult(
				Activity.RESULT_OK,
				Intent().apply {
					putExtra(
							"ORDER_DETAIL_MODIFICATION_REQUEST",
							screenEvent.orderId
					)
					putExtra(
							"ORDER_DETAIL_ACTIVITY_ORDER_NAME",
							screenEvent.orderName
					)
					putExtra(
							"ORDER_DETAIL_ACTIVITY_ORDER_ID",
							screenEvent.orderId
					)
				}
		)
		finish()
	}

	private fun finishActivity(it: ScreenEvent.Toggled) {
		finish()
	}

	private fun handleCargoEvent(it: ScreenEvent.CargoState) {
		handleCargoRequest(it)
	}

	/**
	 * Each Outcome selects one set of flags for CargoBottomSheet2. Success shows the success view,
	 * Cancelled the cancel view, Loading sets isCancelledCargo, and Idle shows the start view.
	 * Empty shows a plain sheet, and Failed shows nothing.
	 */
	private fun handleCargoRequest(cargoState: ScreenEvent.CargoState) {
		when (cargoState.cargoState) {
			Outcome.Success -> {
				showOrderOptionsDialog(
						isActivityFlowEnabled = true,
						showStartCargoActivity = false,
						showCancelCargoActivity = false,
						isCancelledCargo = false,
						showSuccessCargoActivity = true,
						cargoStoreResponseList = cargoState.cargoStores,
						countryCode = cargoState.countryCode,
						isCargoRt = cargoState.express,
						isCargoActivated = cargoState.pickup
				)
			}
			Outcome.Cancelled -> {
				showOrderOptionsDialog(
						isActivityFlowEnabled = true,
						showStartCargoActivity = false,
						showCancelCargoActivity = true,
						isCancelledCargo = false,
						showSuccessCargoActivity = false,
						cargoStoreResponseList = cargoState.cargoStores,
						countryCode = cargoState.countryCode,
						isCargoRt = cargoState.express,
						isCargoActivated = cargoState.pickup
				)
			}
			Outcome.Loading -> {
				showOrderOptionsDialog(
						isActivityFlowEnabled = true,
						showStartCargoActivity = false,
						showCancelCargoActivity = false,
						isCancelledCargo = true,
						showSuccessCargoActivity = false,
						cargoStoreResponseList = cargoState.cargoStores,
						countryCode = cargoState.countryCode,
						isCargoRt = cargoState.express,
						isCargoActivated = cargoState.pickup
				)
			}
			// This is the only branch that passes delayMillis and forces isCargoRt to true. The
			// other branches take isCargoRt from the event's express flag and leave the delay at
			// its default of 0.
			Outcome.Idle -> {
				showOrderOptionsDialog(
						isActivityFlowEnabled = true,
						showStartCargoActivity = true,
						showCancelCargoActivity = false,
						isCancelledCargo = false,
						showSuccessCargoActivity = false,
						cargoStoreResponseList = cargoState.cargoStores,
						countryCode = cargoState.countryCode,
						isCargoRt = true,
						isCargoActivated = cargoState.pickup,
						delay = cargoState.delayMillis
				)
			}
			Outcome.Empty -> {
				// In portrait, an Empty state opens CargoBottomSheet with its arguments set
				// directly. In landscape, CargoBottomSheet2 is shown with the activity flow
				// disabled and every show flag false.
				if (isPortrait()) {
					CargoBottomSheet().apply {
						arguments = Bundle().apply {
							putParcelableArray("cargo_stores", cargoState.cargoStores.toTypedArray())
							putString("myCityCode", cargoState.countryCode)
							putBoolean("is_cargo_activated", cargoState.pickup)
						}
					}.show(supportFragmentManager, "CARGO_BOTTOM_SHEET_DIALOG")
				} else {
					showOrderOptionsDialog(
							isActivityFlowEnabled = false,
							showStartCargoActivity = false,
							showCancelCargoActivity = false,
							isCancelledCargo = false,
							showSuccessCargoActivity = false,
							cargoStoreResponseList = cargoState.cargoStores,
							countryCode = cargoState.countryCode,
							isCargoRt = cargoState.express,
							isCargoActivated = cargoState.pickup
					)
				}
			}
			Outcome.Failed -> {

			}
		}
	}

	private fun isPortrait() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

	/**
	 * A null store list or country code becomes an empty value before reaching the sheet, so
	 * callers can pass the event's nullable fields directly.
	 */
	private fun showOrderOptionsDialog(
		isActivityFlowEnabled: Boolean,
		showStartCargoActivity: Boolean,
		showCancelCargoActivity: Boolean,
		isCancelledCargo: Boolean,
		showSuccessCargoActivity: Boolean,
		cargoStoreResponseList: List<CargoStoreResponse>?,
		countryCode: String?,
		isCargoRt: Boolean,
		isCargoActivated: Boolean,
		delay: Long = 0L
	) {
		CargoBottomSheet2.newInstance(
				isActivityFlowEnabled,
				showStartCargoActivity,
				showCancelCargoActivity,
				isCancelledCargo,
				showSuccessCargoActivity,
				cargoStoreResponseList.orEmpty(),
				countryCode.orEmpty(),
				isCargoRt,
				isCargoActivated,
				delay
		).show(supportFragmentManager, null)
	}

	private fun showCargoBottomSheet() {
		// The dialog form is used only when the device is in portrait and has
		// is_large_screen_device set; every other case gets SoldOutBottomSheet. Both are shown
		// under the same tag and receive this screen's orderId.
		val isTabletOrLargeSizeDevice = isPortrait()
				&& resources.getBoolean(R.bool.is_large_screen_device)
		if (isTabletOrLargeSizeDevice) {
			SoldOutProductsDialog.newInstance(orderId, true).show(
					supportFragmentManager,
					"CARGO_BOTTOM_SHEET_DIALOG"
			)
		} else {
			SoldOutBottomSheet().apply {
				arguments = Bundle().apply {
					putLong("order_id", orderId)
				}
			}.show(supportFragmentManager, "CARGO_BOTTOM_SHEET_DIALOG")
		}
	}

	private fun postProductAction(product: OrderManagementProduct) {
		// Nothing is deleted here. The product is posted back on the bus as
		// ProductDeletionRequested for whichever subscriber handles that event.
		rxBus.post(ScreenEvent.ProductDeletionRequested(toBeDeletedProduct = product))
	}

	private fun showReviewChanges(namesOfProductsAndToppings: List<String>) {
		showDialogFragment(
				"review_changes", ReviewChangesDialog.newInstance(namesOfProductsAndToppings)
		)
	}

	private fun showOrderDetailSearcher() {
		showDialogFragment(
				"order_detail_searcher", OrderManagementSearcherDialog.newInstance(orderId)
		)
	}

	private fun handleCargoSheetRequest(it: ScreenEvent.Removed) {
		showCargoBottomSheet()
	}

	private fun handleOrderUpdate(productAndViewModel: ScreenEvent.CountAndFlag) {
		// Bus events can change the view model's editing state and count. onBackPressed resets it
		// with false and 0.
		viewModel.setEditing(productAndViewModel.enabled, productAndViewModel.count)
	}

	private fun handleSearcherRequest(it: ScreenEvent.ProgressUpdate) {
		showOrderDetailSearcher()
	}

	private fun handleReviewChanges(namesEvent: ScreenEvent.NamesLoaded) {
		showReviewChanges(namesOfProductsAndToppings = namesEvent.namesOfProductsAndToppings)
	}

	private fun handleProductRequest(productEvent: ScreenEvent.ProductSelected) {
		postProductAction(product = productEvent.orderManagementProduct)
	}

	private fun handleProductWarning(substitutableEvent: ScreenEvent.SubstitutableUpdated) {
		// substitutable must be an OrderManagementProduct; if it is not, the cast throws a
		// ClassCastException.
		showDialogFragment(
				"warning_product",
				WarningProductMessage.newInstance(substitutableEvent.substitutable as OrderManagementProduct)
		)
	}

	private fun handleNoActiveProducts(it: Unit) {
		val messageToShow = getString(
				R.string.order_management_post_take_no_active_products
		)
		// The Unit event carries no data, so the snackbar always shows the same string for a short
		// time.
		showMessageSnackBar(messageToShow, binding.root, Snackbar.LENGTH_SHORT)
	}

	private fun handleMessage(it: ScreenEvent.MessageSet) {
		// Shows the event's message as a long toast.
		showToast(message = it.message, duration = Toast.LENGTH_LONG)
	}

	private fun invalidateMenu(visible: Boolean) {
		// Rebuilding the menu makes onCreateOptionsMenu read showPrintOrderButton again. The
		// visibility comes from that field, not from the emitted value.
		invalidateOptionsMenu()
	}
}
