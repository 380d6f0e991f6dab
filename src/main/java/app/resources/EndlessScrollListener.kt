/*
 * Drives paging for a RecyclerView. When scrolling comes within ten items of the end, it calls the
 * ClickAction, then blocks further calls until the item count rises above the last recorded count.
 */
package app.resources

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ClickAction

class EndlessScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val listener: ClickAction
) : RecyclerView.OnScrollListener() {

    private var previousTotalItemCount = 0
    private var firstVisibleItem = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var isLoading = true
    private val visibleThreshold = 10

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        visibleItemCount = recyclerView.childCount
        totalItemCount = layoutManager.itemCount
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

        if (isLoading) {
            if (totalItemCount > previousTotalItemCount) {
                isLoading = false
                previousTotalItemCount = totalItemCount
            }
        }

        // Example: with 50 items, 8 attached children and the first visible item at 32, 50 - 8 =
        // 42 is at most 32 + 10, so the action runs.
        if (!isLoading && totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold)) {
            listener.run()
            isLoading = true
        }
    }
}
