/*
 * Tells DiffUtil how two DataListItem lists differ. Order2 items count as the same entry when
 * their orderId matches, so an order whose other fields change is updated in place rather than
 * removed and reinserted. Items of any other kind use plain equality for both checks.
 */
package app.resources

import androidx.recyclerview.widget.DiffUtil
import app.data.model.DataListItem
import orders.model.Order2

class OrderDiffCallback(
    private val current: List<DataListItem>,
    private val next: List<DataListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = current.size

    override fun getNewListSize(): Int = next.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = current[oldItemPosition].data
        val newItem = next[newItemPosition].data

        return if (oldItem is Order2 && newItem is Order2) {
            oldItem.orderId == newItem.orderId
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return current[oldItemPosition].data == next[newItemPosition].data
    }
}
