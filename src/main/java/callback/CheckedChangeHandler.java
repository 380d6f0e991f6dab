/*
 * Adapts the platform's checked-change listener to a callback that also carries an int source id,
 * so one CheckedCallback can serve several views and tell them apart by the id fixed at
 * construction.
 */
package callback;

import android.widget.CompoundButton;

/** A binding's checked-change callback: forwards the change with the id of its source view. */
public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    private final CheckedCallback mListener;
    private final int mSourceId;

    public CheckedChangeHandler(CheckedCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mListener.onCheckedChanged(mSourceId, buttonView, isChecked);
    }

    public interface CheckedCallback {
        void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }
}
