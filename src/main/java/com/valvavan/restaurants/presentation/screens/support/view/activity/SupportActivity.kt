/*
 * Shows the support chat for one order. The order id comes in as an intent extra, both at launch
 * and through onNewIntent, is wrapped in a RatingBody and handed to the injected
 * SupportChatPresenter, which is then attached. The order notifier's chat flag is set to false in
 * onCreate and back to true in onDestroy. Presenter errors are shown as snack bars only between
 * onResume and onPause.
 */
package com.valvavan.restaurants.presentation.screens.support.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.analytics.Analytics
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import app.ui.binding.RecyclerToolbarBinding
import app.di.AppComponentHolder
import app.extensions.showErrorSnackBar
import app.orders.OrderNotifier
import io.reactivex.disposables.CompositeDisposable
import app.support.SupportChatPresenter
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.support.model.RatingBody
import javax.inject.Inject

class SupportActivity : BaseActivity() {

    /**
     * The lazy property's getter would compile to getBinding() and clash with the override below,
     * so it gets a different JVM name.
     */
    @get:JvmName("bindingLazy")
    private val binding by lazy { DataBindingUtil.setContentView<RecyclerToolbarBinding>(this, R.layout.activity_support) }

    private val disposables by lazy { CompositeDisposable() }

    @Inject
    lateinit var notificationsManager: OrderNotifier

    @Inject
    lateinit var supportViewModel: SupportChatPresenter

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = supportViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // fills the injected properties before the base activity starts
        AppComponentHolder.component().inject(this)

        super.onCreate(savedInstanceState)
        setupToolbar()
        handleIntent(intent)
        Analytics.logEvent("OPEN_SUPPORT_CHAT")
        notificationsManager.setChatEnabled(false)
    }

    private fun setupToolbar() {
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.run {
                setHomeAsUpIndicator(R.drawable.ic_back)
                setDisplayHomeAsUpEnabled(true)
                title = ""
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        // With no extras this is null and the presenter is left untouched.
        val orderId = intent.extras?.getLong(KEY_ORDER_ID, 0)
        orderId?.let {
            // Dispose first so that a second intent through onNewIntent replaces the earlier
            // attachment before attach runs again.
            supportViewModel.dispose()
            with(supportViewModel) {
                setRatingBody(RatingBody(it))
                attach()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After finish the call still falls through to the superclass result.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        notificationsManager.setChatEnabled(true)
        supportViewModel.dispose()
        // the screen's component is only released when the activity is really closing
        if (isFinishing) {
            AppComponentHolder.release()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A new subscription is added on every resume, and onPause clears it, so at most one is
        // active.
        disposables.add(supportViewModel.errorStream.subscribe {
            showErrorSnackBar(it, binding.root)
        })
    }

    override fun onPause() {
        // clear, not dispose, keeps the composite usable for the add in the next onResume.
        disposables.clear()
        super.onPause()
    }

    companion object {
        private const val KEY_ORDER_ID = "order_id"

        /**
         * For example, createIntent(ctx, 42) carries 42 under "order_id", which handleIntent reads
         * back.
         */
        fun createIntent(context: Context, orderId: Long): Intent {
            return Intent(context, SupportActivity::class.java).apply {
                putExtra(KEY_ORDER_ID, orderId)
            }
        }
    }
}
