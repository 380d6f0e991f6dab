/*
 * Binds a support-chat header, with left and right tap targets and title and subtitle texts, to a
 * ChatViewModel. dirtyFlags uses bit 1 for the title field, bit 2 for the subtitle field, bit 4
 * for a new view model and bit 8 for the full bind from invalidateAll. Field callbacks and
 * setChatViewModel set bits and request a rebind. executeBindings clears them, re-reads only the
 * covered fields, and attaches the click listeners that route taps back through onClick to the
 * view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;

public class SupportChatStorekeeperBinding extends SupportChatBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slot 5, the storekeeper image, is found by layout id; slots 0 to 4 are located by
     * binding tag and have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView_supportchat_storekeeper, 5);
    }

    /**
     * Ids 1 and 2 match the branches in onClick; the listeners are set on the containers only when
     * bit 8 is present.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    private long dirtyFlags = -1L;

    public SupportChatStorekeeperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SupportChatStorekeeperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (FrameLayout) bindings[1], (FrameLayout) bindings[2], (AppCompatImageView) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[4]);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.inputLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    private boolean onTitleChanged(ObservableField<String> observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onSubtitleChanged(ObservableField<String> observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the title ObservableField and 1 is the subtitle, as registered by
     * updateRegistration in executeBindings; in either handler only change id 0 counts.
     */
    @Override
    protected boolean onFieldChange(int i, Object observable, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onSubtitleChanged((ObservableField<String>) observable, i2);
        }
        return onTitleChanged((ObservableField<String>) observable, i2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, the same id that setChatViewModel notifies.
        if (1 == variableId) {
            setChatViewModel((ChatViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatViewModel(ChatViewModel chatViewModel) {
        this.chatViewModel = chatViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // The boolean named viewModel guards that the model is set. Id 1 calls
        // onLeftActionClick(false), id 2 calls onRightActionClick, and with no model a tap does
        // nothing.
        boolean viewModel = false;
        if (i != 1) {
            if (i == 2 && this.chatViewModel != null) {
                viewModel = true;
            }
            if (viewModel) {
                this.chatViewModel.onRightActionClick();
            }
        } else {
            if (this.chatViewModel != null) {
                viewModel = true;
            }
            if (viewModel) {
                this.chatViewModel.onLeftActionClick(false);
            }
        }
    }

    @Override
    protected void executeBindings() {
        String subtitle;
        String title;
        long j;
        // Swapping the flags to zero under the lock means a field change arriving during this pass
        // sets new bits for another pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChatViewModel chatViewModel = this.chatViewModel;
        title = null;
        subtitle = null;
        if ((0xfL & j) != 0) {
            // Mask 0xd is bits 1, 4 and 8. For example, a subtitle change sets only bit 2, so this
            // block is skipped and the title text keeps its value while the 0xe block re-reads the
            // subtitle.
            if ((j & 0xdL) != 0) {
                ObservableField<String> leftText = chatViewModel != null ? chatViewModel.getTitleText() : null;
                updateRegistration(0, leftText);
                // A null model or field gives null text, which is passed to setText as is.
                title = leftText != null ? leftText.get() : null;
            }
            if ((j & 0xeL) != 0) {
                ObservableField<String> rightText = chatViewModel != null ? chatViewModel.getSubtitleText() : null;
                updateRegistration(1, rightText);
                subtitle = rightText != null ? rightText.get() : null;
            }
        }
        // Click listeners are attached only on the initial full bind
        if ((8L & j) != 0) {
            this.leftContainer.setOnClickListener(firstClickListener);
            this.rightContainer.setOnClickListener(secondClickListener);
        }
        if ((j & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((j & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
}
