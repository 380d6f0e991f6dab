/*
 * Hosts the order-management fragment for a single order in a portrait container and hands the
 * outcome back to the calling activity. onCreate reads the order id and edit flag from the intent
 * and adds the first fragment. While the activity is resumed, it listens on the shared RxBus and
 * reacts to screen events in one of three ways: it swaps in a summary fragment, returns a result
 * with setResult and finishes, or simply finishes. The view model receives the activity and is
 * attached on each resume. All bus subscriptions are cleared on pause and re-created in onResume.
 */
package com.valvavan.restaurants.presentation.screens.order_management.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import com.valvavan.restaurants.R
import app.extensions.addFragmentToContainer
import app.extensions.putModificationIntentExtras
import app.extensions.putOrderDetailIntentExtras
import app.options.ActivityHolder
import app.ordermanagement.ui.OrderManagementFragment
import app.ordermanagement.ui.OrderSummaryFragment
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.FrameBinding
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable

class OrderManagementPortraitHolderActivity : BaseActivity() {
    companion object {
        private const val EXTRA_ORDER_ID = "order_id"
        private const val EXTRA_IS_EDIT_MODE = "is_edit_mode"

        /**
         * Both extras are read back in onCreate, and edit mode is passed on to
         * OrderManagementFragment.
         */
        fun createIntent(context: Context, orderId: Long, isEditMode: Boolean): Intent {
            val intent = Intent(context, OrderManagementPortraitHolderActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ID, orderId)
            intent.putExtra(EXTRA_IS_EDIT_MODE, isEditMode)
            return intent
        }
    }

    //region Properties and Fields
    val binding: FrameBinding by lazy {
        DataBindingUtil.setContentView<FrameBinding>(this, R.layout.activity_order_management_portrait_holder)
    }

    lateinit var viewModel: ActivityHolder
    lateinit var rxBus: RxBus

    /**
     * Created on first use and cleared rather than disposed in onPause, so the same container
     * accepts new subscriptions on the next resume.
     */
    private val disposables by lazy {
        CompositeDisposable()
    }

    /**
     * Kept from the intent because the Refresh handler needs it later; it stays 0 if the extra is
     * absent.
     */
    private var orderId: Long = 0
    private var isEditMode: Boolean = false

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = viewModel
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component.inject(this)
        super.onCreate(savedInstanceState)
        // With no extras at all, neither the status model binding nor the first fragment is set
        // up.
        intent.extras?.let { args ->
            orderId = args.getLong(EXTRA_ORDER_ID)
            isEditMode = args.getBoolean(EXTRA_IS_EDIT_MODE)

            binding.setStatusModel(viewModel)
            binding.lifecycleOwner = this@OrderManagementPortraitHolderActivity

            // Skipped on recreation, since the fragment manager restores the existing fragment.
            if (savedInstanceState == null) {
                showOrderManagement(orderId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Subscriptions are added on each resume and cleared in onPause.
        disposables.addAll(
                rxBus.busSubject
                        .ofType(ScreenEvent.Toggled::class.java)
                        .subscribe { event ->
                            if (!event.enabled) {
                                finish()
                            }
                        },
                rxBus.busSubject
                        .ofType(ScreenEvent.Refresh::class.java)
                        .subscribe {
                            // A refresh adds the summary fragment for the stored orderId, under
                            // its own tag, into the same container.
                            addFragmentToContainer(
                                    OrderSummaryFragment.newInstance(orderId),
                                    R.id.layout_portrait_fragment_om_container,
                                    "order_management_summary"
                            )
                        },
                rxBus.busSubject
                        .ofType(ScreenEvent.OrderManagementRequested::class.java)
                        .subscribe { event ->
                            val data = Intent()
                            // The requested change and order name go back to the caller as
                            // RESULT_OK, then the screen closes.
                            data.putModificationIntentExtras(event.orderManagementRequest, event.orderName)
                            setResult(Activity.RESULT_OK, data)
                            finish()
                        },
                rxBus.busSubject
                        .ofType(ScreenEvent.OrderNamed::class.java)
                        .subscribe { event ->
                            val intent = Intent()
                            // A named order returns its id and name as RESULT_OK in the same way.
                            intent.putOrderDetailIntentExtras(event.orderId, event.orderName)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
        )
        // The activity is handed to the view model before attach() on every resume.
        viewModel.setActivity(this)
        viewModel.attach()
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    private fun showOrderManagement(orderId: Long) {
        // Reads the isEditMode field, so it must run after onCreate has copied the extras.
        addFragmentToContainer(
                OrderManagementFragment.newInstance(orderId, isEditMode),
                R.id.layout_portrait_fragment_om_container,
                "order_management"
        )
    }

    /**
     * Back presses are swallowed, so this activity closes only through the finish() calls in the
     * bus handlers. If no handler set a result, the caller gets none.
     */
    override fun onBackPressed() {
        // Don't call super
    }
}
//endregion
