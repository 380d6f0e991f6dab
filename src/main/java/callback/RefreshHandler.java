/*
 * Adapts SwipeRefreshLayout's refresh listener to a RefreshListener keyed by the source id given
 * at construction; onRefresh carries no view, so that id is the only way to tell sources apart.
 */
package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** A binding's pull-to-refresh callback: forwards the refresh with the id of its source view. */
public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    private final RefreshListener mListener;
    private final int mSourceId;

    public RefreshHandler(RefreshListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh(mSourceId);
    }

    public interface RefreshListener {
        void onRefresh(int sourceId);
    }
}
