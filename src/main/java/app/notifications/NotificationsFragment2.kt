/*
 * Shows a dialog with a tab pager of claims and news notifications, whose tabs and pages are built
 * from badge-count data. NotificationsViewModel and NotificationsListViewModel are attached in
 * onCreate and disposed in onDestroy, and the layout is data-bound to the first of them. Once the
 * view exists, each badge emission rebuilds the pager and its custom tabs. A selected claim opens
 * ClaimDetailDialog, and a close event or a bus empty event dismisses the dialog. Subscriptions
 * live from onViewCreated until a close event or onDestroy, whichever comes first.
 */
package app.notifications

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.data.model.RecyclerViewBindings
import app.extensions.DialogUtils
import app.extensions.showDialog
import app.notifications2.NotificationsListViewModel
import app.notifications2.NotificationsViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.TabsBinding
import app.di.AppComponentHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.MozartBadgeCountData
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import storestatus.binding.NotificationsPagerAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class NotificationsFragment2 : DialogFragment() {

    /**
     * Injected in onCreate and attached there, before onViewCreated subscribes to their streams.
     */
    lateinit var viewModel: NotificationsViewModel
    lateinit var claimsViewModel: NotificationsListViewModel
    lateinit var rxBus: RxBus

    private val disposables by lazy { CompositeDisposable() }
    /**
     * Inflated on first access with no parent and then reused by every later access, including
     * onDestroy. That first access needs the fragment attached, because the inflater comes from
     * the activity.
     */
    private val binding by lazy {
        DataBindingUtil.inflate<TabsBinding>(
            LayoutInflater.from(activity),
            R.layout.activity_notifications,
            null,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.component().inject(this)

        arguments
        viewModel.attach()
        claimsViewModel.attach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds viewModel into the layout through the shared binder. onDestroy passes null to the
        // same call.
        RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
        return binding.root
    }

    override fun onDestroy() {
        viewModel.dispose()
        claimsViewModel.dispose()
        disposables.clear()
        AppComponentHolder.clear()
        RecyclerViewBindings.getBindItem().bind(binding, null, 22)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        adjustDialogSize()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All four streams are subscribed per view and cleared in onDestroy. The badge and claim
        // streams move to the main thread because their handlers touch views, and the other two
        // are handled on the thread that emits them.
        disposables.addAll(
            viewModel.badgeCountStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBadgeCountEvent, this::onBadgeError),
            claimsViewModel.claimStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClaimSelected, this::onClaimError),
            viewModel.closeEvents().subscribe(this::onCloseEvent),
            rxBus.events()
                .ofType(ScreenEvent.Empty::class.java)
                .subscribe(this::onDismissEvent)
        )
    }

    /**
     * Every emission replaces the pager adapter and all tab views with ones built from the new
     * lists and counts.
     */
    private fun onBadgeCountEvent(data: MozartBadgeCountData) {
        setupTabs(data)
    }

    /**
     * Giving an error handler keeps a stream failure away from RxJava's global error handler. The
     * stream still ends after the error and is not subscribed again.
     */
    private fun onBadgeError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onClaimSelected(claim: Notification.NotificationLite) {
        openClaimFlow(claim)
    }

    private fun onClaimError(e: Throwable) {
        e.printStackTrace()
    }

    private fun openClaimFlow(claim: Notification.NotificationLite) {
        // Each claim opens its own ClaimDetailDialog under a fixed tag.
        val dialog = ClaimDetailDialog.newInstance(claim)
        showDialog(dialog = "mozart_flow_turn_off", dialogFragment = dialog)
    }

    /**
     * The event string is ignored, so any close emission ends the dialog.
     */
    private fun onCloseEvent(event: String) {
        closeAndDispose()
    }

    private fun onDismissEvent(event: ScreenEvent.Empty) {
        dismiss()
    }

    private fun closeAndDispose() {
        // Clearing right after dismiss stops all four streams, so no badge or claim event reaches
        // the closing dialog. The later clear in onDestroy then does nothing.
        dismiss()
        disposables.clear()
    }

    /**
     * Called from each onStart, when the dialog window exists. Landscape uses the right half of
     * the screen and every other orientation fills it.
     */
    private fun adjustDialogSize() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            DialogUtils.setHalfScreenWidthRight(dialog)
        } else {
            DialogUtils.setFullScreen(dialog)
        }
    }

    private fun setupTabs(data: MozartBadgeCountData) {

        val tabs = binding.tabLayout
        val pager = binding.pager

        // The alert and non-alert lists go to the adapter. createTabView labels position 0 as
        // claims and position 1 as news, so the adapter's page order has to match.
        val adapter = NotificationsPagerAdapter(
            this,
            alertItems = data.alertsList,
            nonAlertItems = data.nonAlertsList
        )

        pager.adapter = adapter

        // attach() creates one tab per adapter page and calls configureTab with that page's
        // position.
        TabLayoutMediator(tabs, pager) { tab, position ->
            configureTab(data, tab, position)
        }.attach()

        // Stops the pager's layout transition, when it has one, from animating parent layouts as
        // pages change.
        pager.layoutTransition?.setAnimateParentHierarchy(false)

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // No need to do anything
            }

            // Selected and unselected tabs swap between the black and gray bordered backgrounds.
            // The safe calls skip tabs that lack the custom view.
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<RelativeLayout>(R.id.tab_item_view)
                    ?.setBackgroundResource(R.drawable.bg_white_black_border)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<RelativeLayout>(R.id.tab_item_view)
                    ?.setBackgroundResource(R.drawable.bg_white_gray_border)
            }
        })
    }

    private fun createTabView(position: Int, claimCount: Int, newsCount: Int): View {

        // Inflated without a parent, so the XML root's layout params are not applied. The params
        // below set them explicitly.
        val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.mozart_custom_tab, null)

        // The 84 is scaled by scaledDensity, which includes the user's font scale. At density 2.0
        // and font scale 1.0 the tab is 168 px tall, and toInt drops any fraction.
        val dpHeight = 84 * resources.displayMetrics.scaledDensity
        tabView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            dpHeight.toInt()
        )

        val title = tabView.findViewById<TextView>(R.id.tab_title)
        val subtitle = tabView.findViewById<TextView>(R.id.tab_subtitle)
        val countView = tabView.findViewById<TextView>(R.id.notification_count)


        // Only positions 0 and 1 get text. Any other position keeps the layout's default text.
        when (position) {
            0 -> {
                title.text = resources.getString(R.string.mozart_notifications_claims)
                subtitle.text = resources.getString(R.string.mozart_notifications_claims_subtitle)
                countView.text = claimCount.toString()
            }
            1 -> {
                title.text = resources.getString(R.string.mozart_notifications_news)
                subtitle.text = resources.getString(R.string.mozart_notifications_news_subtitle)
                countView.text = newsCount.toString()
            }
        }

        return tabView
    }

    private fun configureTab(data: MozartBadgeCountData, tab: TabLayout.Tab, position: Int) {
        // Both counts are passed for every tab. createTabView shows the alert count on the claims
        // tab and the non-alert count on the news tab.
        val alerts = data.alertCount
        val news = data.nonAlertCount

        val tabView = createTabView(position, alerts, news)

        tab.customView = tabView
    }

    companion object Factory {

        /**
         * The arguments bundle is empty, so no state is passed in.
         */
        fun create(): NotificationsFragment2 {
            val fragment = NotificationsFragment2()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }

    }
}
