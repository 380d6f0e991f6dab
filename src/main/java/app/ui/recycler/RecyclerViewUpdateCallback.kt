/*
 * Forwards each ListUpdateCallback event to the matching notifyItem call.
 */
package app.ui.recycler

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes diff results to the adapter the RecyclerView holds when they arrive.
 */
class RecyclerViewUpdateCallback(private val recyclerView: RecyclerView) : ListUpdateCallback {

    override fun onInserted(position: Int, count: Int) {
        // The adapter is looked up on every call: with none attached the event is dropped, and an
        // adapter swapped in later receives the events that follow.
        recyclerView.adapter?.notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        recyclerView.adapter?.notifyItemRangeRemoved(position, count)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        recyclerView.adapter?.notifyItemRangeChanged(position, count, payload)
    }
}
