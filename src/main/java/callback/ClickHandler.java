/*
 * Adapts View.OnClickListener to a ClickListener that also receives the int source id given at
 * construction, so one listener can handle many views.
 */
package callback;

import android.view.View;

/** A binding's click callback: forwards a click to the binding with the id of its source view. */
public final class ClickHandler implements View.OnClickListener {
    private final ClickListener mListener;
    private final int mSourceId;

    public ClickHandler(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener.onClick(mSourceId, view);
    }

    public interface ClickListener {
        void onClick(int sourceId, View view);
    }
}
