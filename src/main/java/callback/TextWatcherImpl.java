/*
 * Adapts the data binding OnTextChanged callback to a ListenerImpl that also receives the source
 * id set at construction; the text, start, before and count arguments go through unchanged and in
 * the same order.
 */
package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** A binding's text-changed callback: forwards the change with the id of its source view. */
public final class TextWatcherImpl implements TextViewBindingAdapter.OnTextChanged {
    private final ListenerImpl mListener;
    private final int mSourceId;

    public TextWatcherImpl(ListenerImpl listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        mListener.onTextChanged(mSourceId, s, start, before, count);
    }

    public interface ListenerImpl {
        void onTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }
}
