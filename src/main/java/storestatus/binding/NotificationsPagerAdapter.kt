/*
 * Feeds a ViewPager2 two fixed pages and builds each page's fragment from the list handed to the
 * constructor. The two secondary constructors only choose the host's fragment manager and
 * lifecycle: the child manager for a fragment, the support manager for an activity.
 */
package storestatus.binding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.notifications.ClaimsListFragment
import app.notifications.NewsListFragment
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification

/**
 * The notifications tabs: page 0 lists the alerts (claims), page 1 the other notifications (news).
 */
class NotificationsPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val alertItems: List<Notification>,
    private val nonAlertItems: List<Notification>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** The tabs inside a dialog (NotificationsFragment2). */
    constructor(fragment: Fragment, alertItems: List<Notification>, nonAlertItems: List<Notification>) :
        this(fragment.childFragmentManager, fragment.lifecycle, alertItems, nonAlertItems)

    /** The tabs of the notifications screen (NotificationsActivity). */
    constructor(activity: FragmentActivity, alertItems: List<Notification>, nonAlertItems: List<Notification>) :
        this(activity.supportFragmentManager, activity.lifecycle, alertItems, nonAlertItems)

    /**
     * Fixed at two, so createFragment is only asked for positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    /**
     * Any position other than 0 gets the news page. The adapter may call this again when it
     * rebuilds a page, and it then uses the same stored lists.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ClaimsListFragment.newInstance(alertItems)
        else -> NewsListFragment.newInstance(nonAlertItems)
    }
}
