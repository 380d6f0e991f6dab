/*
 * Shows notifications as a full-screen dialog with two tabs, claims and news, whose pages and
 * badge counts come from the badge stream of NotificationsViewModel. Dependencies are injected in
 * onCreate, where both view models are also attached. onViewCreated subscribes to the badge,
 * claim, close and bus streams. onDestroy disposes the view models, clears the subscriptions,
 * releases the component and unbinds the view model. Each badge emission rebuilds the pager and
 * tabs, and each claim emission opens a ClaimDetailDialog.
 */
package app.notifications

import storestatus.binding.NotificationsPagerAdapter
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
import androidx.viewpager2.widget.ViewPager2
import app.data.model.RecyclerViewBindings
import app.extensions.DialogUtils.setFullScreen
import app.extensions.showDialog
import app.notifications2.NotificationsListViewModel
import app.notifications2.NotificationsViewModel
import app.screen.events.RxBus
import app.screen.events.ScreenEvent
import app.ui.binding.TabsBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.valvavan.restaurants.R
import com.valvavan.restaurants.presentation.screens.notifications.model.MozartBadgeCountData
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification
import app.di.AppComponentHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import app.schedulers.MainScheduler

class NotificationsFragment : DialogFragment() {
  private var title: String = ""
  /**
   * Holds the subscriptions made in onViewCreated; they are cleared both on close and in
   * onDestroy.
   */
  private val disposables by lazy { CompositeDisposable() }
  /**
   * Inflated from the activity without a parent; the first access, in onCreateView, creates it and
   * later accesses reuse it.
   */
  private val binding: TabsBinding by lazy {
    (DataBindingUtil.inflate<TabsBinding>(
        /* inflater = */ LayoutInflater.from(activity),
        /* layoutId = */ R.layout.activity_notifications,
        /* container = */ null,
        /* attachToParent = */ false))
  }

  @Inject lateinit var viewModel: NotificationsViewModel
  @Inject lateinit var claimsViewModel: NotificationsListViewModel
  @Inject lateinit var rxBus: RxBus

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Injection has to come before the attach calls below, since reading a lateinit field before
    // it is set throws.
    AppComponentHolder.component().inject(this)

    arguments?.let {}

    viewModel.attach()
    claimsViewModel.attach()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // 22 is the binding variable id of the view model
    RecyclerViewBindings.getBindItem().bind(binding, viewModel, 22)
    return binding.root
  }

  override fun onDestroy() {
    viewModel.dispose()
    claimsViewModel.dispose()
    disposables.clear()

    AppComponentHolder.release()

    // Binding null under the same variable id detaches the view model from the layout.
    RecyclerViewBindings.getBindItem().bind(binding, null, 22)

    super.onDestroy()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

  override fun onStart() {
    super.onStart()
    applyDialogSize()
  }

  override fun onStop() {
    super.onStop()
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)

    // The badge and claim streams are observed on the main thread because their handlers change
    // views or show a dialog; any ScreenEvent.Empty posted on the bus dismisses this dialog.
    disposables.addAll(
        viewModel
            .badgeCountStream()
            .observeOn(MainScheduler.mainThread())
            .subscribe({ mozartBadgeCountData -> bindBadgeData(mozartBadgeCountData) },
                { throwable -> throwable.printStackTrace() }),
        claimsViewModel
            .claimStream
            .observeOn(MainScheduler.mainThread())
            .subscribe({ notification -> trackTurnOff(notification) },
                { throwable -> throwable.printStackTrace() }),
        viewModel.closeEvents().subscribe {
          // Dismisses and clears every subscription, including this one.
          closeAndDispose()
        },
        rxBus.busSubject.ofType(ScreenEvent.Empty::class.java).subscribe(Consumer { dismiss() }))
  }

  /**
   * Hands ClaimDetailDialog for the claim to showDialog under the name mozart_flow_turn_off.
   */
  private fun trackTurnOff(notification: Notification.NotificationLite) = showDialog(
      dialogFragment = ClaimDetailDialog.newInstance(notification),
      dialog = "mozart_flow_turn_off")

  private fun closeAndDispose() {
    dismiss()
    disposables.clear()
  }

  private fun applyDialogSize() {
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      setFullScreen(dialog)
    } else {
      setFullScreen(dialog)
    }
  }

  /**
   * Runs on every badge emission: a new adapter is built from the alert and non-alert lists and a
   * new TabLayoutMediator is attached, so the tab views show the latest counts.
   */
  private fun bindBadgeData(mozartBadgeCountData: MozartBadgeCountData) {
    val tabLayout: TabLayout = binding.tabLayout
    val pager: ViewPager2 = binding.pager

    pager.adapter =
        NotificationsPagerAdapter(
            this@NotificationsFragment, mozartBadgeCountData.alertsList,
            mozartBadgeCountData.nonAlertsList)

    TabLayoutMediator(tabLayout, pager) { tab, position ->
      tab.setCustomView(
          createTabView(
              position, mozartBadgeCountData.alertCount, mozartBadgeCountData.nonAlertCount))
    }.attach()

    // When the pager has a layout transition, its changes are not animated up through the parent
    // views.
    pager.layoutTransition?.setAnimateParentHierarchy(false)

    // The selected tab's item view gets the black border background and unselected ones get the
    // gray border; reselecting a tab changes nothing.
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.
        let { view -> view.findViewById<RelativeLayout?>(R.id.tab_item_view) }?.
        setBackgroundResource(R.drawable.bg_white_gray_border)
      }

      override fun onTabSelected(tab: TabLayout.Tab) {
        tab.customView?.
        let { view -> view.findViewById<RelativeLayout?>(R.id.tab_item_view) }?.
        setBackgroundResource(R.drawable.bg_white_black_border)
      }
    })
  }

  /**
   * Inflates one tab view with a fixed height: position 0 is claims with alertCount, 1 is news
   * with nonAlertCount, and any other position keeps the layout's default texts.
   */
  private fun createTabView(position: Int, alertCount: Int, nonAlertCount: Int): View {
    val view = LayoutInflater.from(requireContext())
        .inflate(R.layout.mozart_custom_tab, null)
    // Example: 84 at a scaled density of 2.0 gives 168 pixels, truncated by toInt.
    val height = (TAB_HEIGHT_DP * resources.displayMetrics.scaledDensity).toInt()
    val layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, height)

    view.layoutParams = layoutParams

    val tabTitle = view.findViewById<TextView>(R.id.tab_title)
    val tabSubtitle = view.findViewById<TextView>(R.id.tab_subtitle)
    val notificationCount = view.findViewById<TextView>(R.id.notification_count)

    when (position) {
      0 -> {
        tabTitle.text = resources.getString(R.string.mozart_notifications_claims)
        tabSubtitle.text = resources.getString(R.string.mozart_notifications_claims_subtitle)

        notificationCount.text = alertCount.toString()
      }

      1 -> {
        tabTitle.text = resources.getString(R.string.mozart_notifications_news)
        tabSubtitle.text = resources.getString(R.string.mozart_notifications_news_subtitle)

        notificationCount.text = nonAlertCount.toString()
      }
    }

    return view
  }

  companion object {
    /**
     * Height of each tab, multiplied by the display's scaled density
     */
    private const val TAB_HEIGHT_DP = 84

    fun newInstance(): NotificationsFragment = NotificationsFragment().apply {
      arguments = Bundle()
    }
  }
}
