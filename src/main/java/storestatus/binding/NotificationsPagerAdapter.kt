package storestatus.binding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.notifications.ClaimsListFragment
import app.notifications.NewsListFragment
import com.valvavan.restaurants.presentation.screens.notifications.model.Notification

/**
 * The notifications tabs: page 0 lists the alerts (claims), page 1 the other notifications (news).
 */
class NotificationsPagerAdapter(
    fragment: Fragment,
    private val alertItems: List<Notification>,
    private val nonAlertItems: List<Notification>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ClaimsListFragment.newInstance(alertItems)
        else -> NewsListFragment.newInstance(nonAlertItems)
    }
}
