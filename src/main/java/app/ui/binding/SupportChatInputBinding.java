/*
 * Keeps the support chat input in step with a SupportChatPresenter and writes typed text back into
 * it. Every change sets a bit in mDirtyFlags under the binding's lock. executeBindings takes and
 * clears the bits at once, re-reads only the presenter values those bits cover, and updates only
 * the views that depend on them. updateRegistration hooks messageText and inputEnabled so their
 * changes arrive through onFieldChange, while a new presenter arrives through setViewModel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.support.SupportChatPresenter;
import app.ui.bindings.VisibilityUtils;

/**
 * Binding of support_chat_input: the message field (two-way on messageText), the send image (runs
 * sendAction, enabled by inputEnabled) and the overlay that covers it while sending is disabled.
 * Dirty bits: 0x1 message text, 0x2 input enabled, 0x4 view model, 0x8 full rebind.
 */
public class SupportChatInputBinding extends ImageDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills its four slots from the views' binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final EditText messageInput;
    private long mDirtyFlags = -1L;

    /**
     * Copies the field's text into messageText whenever the EditText changes; with no presenter or
     * no messageText, the text is dropped. The set then comes back through onFieldChange as bit
     * 0x1.
     */
    private final InverseBindingListener messageInputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(messageInput);
            SupportChatPresenter viewModel = SupportChatInputBinding.this.viewModel;
            if (viewModel != null && viewModel.getMessageText() != null) {
                viewModel.getMessageText().set(text);
            }
        }
    };

    public SupportChatInputBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root layout, 1 message field, 2 send image, 3 overlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SupportChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: messageText (id 0) and inputEnabled (id 1).
        super(bindingComponent, root, 2, (ImageView) bindings[2], (View) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageInput = (EditText) bindings[1];
        this.messageInput.setTag(null);
        this.image.setTag(null);
        this.overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is needed, because each mask in executeBindings (0xd, 0xe, 0xc, 0x8)
            // contains it. A full rebind therefore refreshes every view and attaches the text
            // watcher.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 22 is taken, and it goes to setViewModel; any other id returns false.
        if (22 == variableId) {
            setViewModel((SupportChatPresenter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SupportChatPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (fieldId 0) mark the binding dirty, and only from local
        // field 0 (messageText, bit 0x1) or local field 1 (inputEnabled, bit 0x2). Anything else
        // returns false and schedules no rebind.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together, so a change that lands during the bind sets new
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SupportChatPresenter viewModel = this.viewModel;
        String message = null;
        boolean inputEnabled = false;
        ClickAction sendAction = null;
        // A new presenter (0x4) matches all three masks. A text change alone (0x1) matches only
        // 0xd, so the enabled state and click listener are left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> messageText = viewModel != null ? viewModel.getMessageText() : null;
            updateRegistration(0, messageText);
            message = messageText != null ? messageText.get() : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableBoolean enabledField = viewModel != null ? viewModel.getInputEnabled() : null;
            updateRegistration(1, enabledField);
            inputEnabled = enabledField != null && enabledField.get();
        }
        if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
            sendAction = viewModel.getSendAction();
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, message);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher is attached only on a full rebind, so later passes keep the one already
            // set.
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageInputWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.image.setEnabled(inputEnabled);
            this.overlay.setVisibility(VisibilityUtils.toVisibility(!inputEnabled));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Rebuilt only on a presenter change or a full rebind, so it keeps the action read at
            // that time.
            this.image.setOnClickListener(RecyclerViewBindings.createClickListener(sendAction));
        }
    }
}
