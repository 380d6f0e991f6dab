/*
 * Binds a ChatMessageItem to two text views: the message text goes to the title view and the
 * message time to the subtitle view, both as observable strings. Each observable is registered in
 * its own slot, and its changes set one dirty bit. executeBindings rereads and sets only the text
 * whose own bit, the model bit or the full-rebind bit is present. The model is kept in the
 * inherited content field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.support.ChatMessageItem;

public class TitleSubtitleBinding extends ContentBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // Bit 0: title changed, bit 1: subtitle changed, bit 2: view model set, bit 3: full rebind
    private long dirtyFlags = -1;
    private final TextView titleText;
    private final TextView subtitleText;
    private final FrameLayout container;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three view slots: the root at 0, the title at 1 and the subtitle at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the message text, 1 for the message time.
        super(bindingComponent, root, 2);
        container = (FrameLayout) bindings[0];
        container.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[2];
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * A slot 0 change with fieldId 0 sets bit 1; other field ids return false.
     */
    private boolean onChangeTitle(ObservableField<String> localTitle, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * A slot 1 change with fieldId 0 sets bit 2; other field ids return false.
     */
    private boolean onChangeSubtitle(ObservableField<String> localSubtitle, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks 13 and 14, so a full pass sets both texts.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((ChatMessageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatMessageItem viewModel) {
        // Stored in the inherited content field, which executeBindings reads back.
        content = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so bits set during the update are
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatMessageItem viewModel = content;
        String subtitle = null;
        String title = null;
        ObservableField<String> titleObservable = null;
        ObservableField<String> subtitleObservable = null;

        long dirty15 = dirtyFlags & 15;
        if (dirty15 != 0) {
            // Mask 13 is 1 | 4 | 8. For example, flags 1 update only the title, while flags 4 from
            // a new model update both texts.
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    titleObservable = viewModel.getMessageText();
                }

                updateRegistration(0, titleObservable);
                if (titleObservable != null) {
                    title = titleObservable.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    subtitleObservable = viewModel.getMessageTime();
                }
                // Replaces whatever slot 1 held before; with a null model, no time observable is
                // tracked.
                updateRegistration(1, subtitleObservable);

                if (subtitleObservable != null) {
                    subtitle = subtitleObservable.get();
                }
            }
        }

        // A null text, from a missing model or observable, is passed to setText as is.
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

}
