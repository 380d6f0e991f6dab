/*
 * Shows the store's notifications as two swipeable tabs and opens whatever a tapped notification
 * links to. The injected view model drives the screen through streams: badge-count data rebuilds
 * the pager, each emitted Link is routed to a URL or an in-app screen, and error messages become
 * snack bars. Injection must run before anything reads the lateinit viewModel. The Rx
 * subscriptions live in a CompositeDisposable that is cleared in onDestroy, while the view model
 * and the DI component are released only when the activity is really finishing.
 */
package com.valvavan.restaurants.presentation.screens.notifications.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.data.model.AttachableViewModel
import app.data.model.BaseActivity
import com.valvavan.restaurants.R
import app.extensions.isNotBlank
import app.extensions.openUrl
import app.extensions.showErrorSnackBar
import app.notifications2.NotificationsViewModel
import app.ui.binding.TabsBinding
import app.di.AppComponentHolder
import com.valvavan.restaurants.presentation.screens.help_center.view.activity.ArticleActivity
import com.valvavan.restaurants.presentation.screens.marketing.view.MarketingActivity
import com.valvavan.restaurants.presentation.screens.notifications.model.Link
import com.valvavan.restaurants.presentation.screens.orders_history.view.activity.OrderHistoryActivity
import com.valvavan.restaurants.presentation.screens.profile.view.activity.ProfileActivity
import com.valvavan.restaurants.presentation.screens.schedules.view.activity.StoreSchedulesActivity
import com.valvavan.restaurants.presentation.screens.settings.view.SettingsActivity
import com.valvavan.restaurants.presentation.screens.store_menu.view.activity.StoreMenuActivity
import com.valvavan.restaurants.presentation.screens.summary.view.SummaryActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.android.material.tabs.TabLayoutMediator
import com.valvavan.restaurants.presentation.screens.notifications.model.MozartBadgeCountData
import storestatus.binding.NotificationsPagerAdapter

class NotificationsActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent =
                Intent(context, NotificationsActivity::class.java)
    }

    /**
     * Renames the property's JVM getter so it does not clash with the getBinding() override below,
     * which would otherwise compile to the same getBinding() signature.
     */
    @get:JvmName("bindingLazy")

    private val binding: TabsBinding by lazy {
        // Inflates and sets the layout on first access, so the first line in onCreate that touches
        // binding also sets the content view.
        DataBindingUtil.setContentView<TabsBinding>(this, R.layout.activity_notifications)
    }
    lateinit var viewModel: NotificationsViewModel

    override fun getBinding(): ViewDataBinding = binding

    override fun getViewModel(): AttachableViewModel = viewModel

    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * A non-blank url takes precedence and is opened with a callback that shows a not-found snack
     * bar; deepLink is consulted only otherwise.
     */
    private fun openLink(link: Link) {
        if (link.url.isNotBlank()) {
            this@NotificationsActivity.openUrl(link.url
                    ?: "", { this@NotificationsActivity.showErrorSnackBar(getString(R.string.error_not_found), binding.root) })

        } else {
            when {
                // Help-center links match by substring and pass the whole deep link to
                // ArticleActivity, so "/help-center/faq" opens an article screen. A null deepLink
                // fails this check and every equality below, so nothing is opened.
                link.deepLink?.contains("/help-center") ?: false ->
                    startActivity(ArticleActivity.createIntent(this, deeplink = link.deepLink))
                // The remaining routes need an exact match, so "/menu/" or "/menu?x=1" reach the
                // empty else branch and the tap is ignored.
                link.deepLink == "/order_history" ->
                    startActivity(OrderHistoryActivity.createIntent(this))
                link.deepLink == "/menu" ->
                    startActivity(StoreMenuActivity.createIntent(this))
                link.deepLink == "/marketing" ->
                    startActivity(MarketingActivity.newIntent(this))
                link.deepLink == "/summary" ->
                    startActivity(SummaryActivity.createIntent(this))
                link.deepLink == "/store_schedules" ->
                    startActivity(StoreSchedulesActivity.createIntent(this))
                link.deepLink == "/profile" ->
                    startActivity(ProfileActivity.createIntent(this))
                link.deepLink == "/settings" ->
                    startActivity(SettingsActivity.createIntent(this))
                else -> {
                }
            }
        }
    }

    /** The claims tab lists the alerts, the news tab the other notifications. */
    private fun showTabs(data: MozartBadgeCountData) {
        // Runs on every badge-count emission, so each one replaces the adapter and attaches a
        // fresh mediator. Alerts are passed first, matching the claims title given to position 0.
        binding.pager.adapter = NotificationsPagerAdapter(this, data.alertsList, data.nonAlertsList)
        // Only position 0 gets the claims title; any other position is labelled news.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.mozart_notifications_claims else R.string.mozart_notifications_news)
        }.attach()
    }

    private fun setupToolbar() {
        supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_back)
            setDisplayHomeAsUpEnabled(true)
            title = getString(R.string.notifications_title)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and everything else, because viewModel is lateinit
        // and reading it earlier would throw.
        AppComponentHolder.component.inject(this)
        super.onCreate(savedInstanceState)
        setupToolbar()
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        // Both subscriptions are kept in disposables so onDestroy can drop them. The badge stream
        // is moved to the main thread because showTabs touches views.
        disposables
                .addAll(viewModel.linkObservable.subscribe({ link: Link -> openLink(link) }),
                        viewModel.badgeCountStream().observeOn(AndroidSchedulers.mainThread()).subscribe { showTabs(it) })
        viewModel.errorMessage.observe(this, Observer {
            showErrorSnackBar(it, binding.root)
        })
        // attach() runs last, after every observer is in place.
        viewModel.attach()
    }

    override fun onDestroy() {
        // Subscriptions are dropped on every destroy, including configuration changes. The view
        // model and the component are released only when isFinishing is true.
        disposables.clear()
        if (isFinishing) {
            viewModel.dispose()
            AppComponentHolder.release()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, while the superclass still decides the
        // returned value.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

}
