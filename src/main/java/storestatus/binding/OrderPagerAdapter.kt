/*
 * Supplies a ViewPager2 with three order pages, new, cooking and finished, in that position order.
 */
package storestatus.binding

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import orders.CookingOrdersFragment
import orders.FinishedOrdersFragment
import orders.NewOrdersFragment

class OrderPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    /**
     * Factories, not instances, so each createFragment call builds a fresh fragment; position must
     * stay below getItemCount.
     */
    private val fragments = listOf<() -> Fragment>(
        { NewOrdersFragment() },
        { CookingOrdersFragment() },
        { FinishedOrdersFragment() }
    )

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]()
}
