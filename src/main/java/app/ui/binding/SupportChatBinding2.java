/*
 * Binds a support-chat header to a chat view model. The chat title and the client name go to two
 * texts, and a contact-button flag sets the visibility of the right layout, an icon and the
 * subtitle text. Three click handlers map the back image, the left layout and the right layout to
 * back navigation, emitting a false chat state, and showing a bottom sheet. Observable changes and
 * view-model swaps mark bits in dirtyFlags under the object's lock. executeBindings snapshots and
 * clears them and redoes only the views those bits cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;
import callback.ClickHandler;

public class SupportChatBinding2 extends AbstractSupportChatBinding implements ClickHandler.ClickListener {
    
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // click listeners
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener thirdClickListener;

    public SupportChatBinding2(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
    }
    
    private SupportChatBinding2(DataBindingComponent bindings, View root, Object[] boundObjects) {
        // Three observed fields: client name in slot 0, contact-button flag in 1, chat title in 2.
        // Bound slots 1, 2, 3, 6, 0, 4 and 5 become the image, left layout, right layout, icon,
        // root, title text and subtitle text.
        super(bindings, root, 3, (ImageView) boundObjects[1], (FrameLayout) boundObjects[2], (FrameLayout) boundObjects[3], (AppCompatImageView) boundObjects[6], (ConstraintLayout) boundObjects[0], (TextView) boundObjects[4], (TextView) boundObjects[5]);
        this.imageView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Id 1 goes on the image, id 2 on the left layout and id 3 on the right layout, as
        // executeBindings assigns them; onClick switches on this id, not on the view.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 3);
        this.thirdClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x10, which every mask below includes, so the first pass attaches the
            // listeners and binds all views; this replaces the field's initial -1.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int propertyId) {
        // Each slot sets bit 1 shifted by its index: client name 0x1, contact-button flag 0x2,
        // chat title 0x4.
        switch(index) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, propertyId);
            case 1 :
                return onChangeLoading((ObservableField<Boolean>) object, propertyId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, propertyId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int propertyId, Object value) {
        boolean bound = true;
        // Binds only id 1, the id setViewModel reports; other ids return false.
        if (1 == propertyId) {
            setViewModel((com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel) value);
        } else {
            bound = false;
        }
        return bound;
    }

    @Override
    public void setViewModel(com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new view model re-reads all three
            // fields and moves their registrations.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public final void onClick(int id, View view) {
        // Id 3 opens the bottom sheet, 1 requests back and 2 emits a false chat state. Each does
        // nothing without a view model, and any other id does nothing.
        switch(id) {
            case 3 :
                {
                    com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel chatViewModel = viewModel;
                    boolean chatViewModelJava_lang_ObjectNull = (chatViewModel) != (null);
                    if (chatViewModelJava_lang_ObjectNull) {
                        chatViewModel.showBottomSheet();
                    }
                    break;
                }
            case 1 :
                {
                    com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel chatViewModel = viewModel;
                    boolean chatViewModelJava_lang_ObjectNull = (chatViewModel) != (null);
                    if (chatViewModelJava_lang_ObjectNull) {
                        chatViewModel.onBackRequested();
                    }
                    break;
                }
            case 2 :
                {
                    com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel chatViewModel = viewModel;
                    boolean chatViewModelJava_lang_ObjectNull = (chatViewModel) == (null);
                    if (chatViewModelJava_lang_ObjectNull) {} else {
                        chatViewModel.emitChatState(false);
                    }
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        long requestedChanges;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so bits set while the views update
            // stay for the next pass.
            requestedChanges = dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatViewModel chatViewModel = viewModel;
        String titleValue;
        int loadingVisibility;
        String subtitleValue;
        // The listeners are set only on a full refresh and never on a view-model swap, which sets
        // 0x8.
        if ((0x10L & requestedChanges) != (0)) {
            this.imageView.setOnClickListener(firstClickListener);
            this.leftLayout.setOnClickListener(thirdClickListener);
            this.rightLayout.setOnClickListener(secondClickListener);
        }
        if ((0x1fL & requestedChanges) != (0L)) {
            if ((0x19L & requestedChanges) != (0L)) {
                ObservableField<String> title = chatViewModel != null ? chatViewModel.getClientNameLive() : null;
                updateRegistration(0, title);
                titleValue = title != null ? title.get() : null;
            } else {
                titleValue = null;
            }
            // The same 0x1a mask guards the visibility update below, so the views are updated on
            // exactly the passes that compute loadingVisibility.
            long loadingDirtyFlags = 0x1aL & requestedChanges;
            if (loadingDirtyFlags != (0L)) {
                ObservableField<Boolean> loading = chatViewModel != null ? chatViewModel.getContactButtonVisible() : null;
                updateRegistration(1, loading);
                boolean loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
                if (loadingDirtyFlags != 0L) {
                    requestedChanges |= loadingValue ? 0x40L : 0x20L;
                }
                // True gives 0x0, which is View.VISIBLE, and false gives 0x8, which is GONE. So a
                // visible contact button shows these views, and a missing value hides them.
                loadingVisibility = loadingValue ? 0x0 : 0x8;
            } else {
                loadingVisibility = 0;
            }
            if ((0x1cL & requestedChanges) != (0L)) {
                ObservableField<String> subtitle = chatViewModel != null ? chatViewModel.getChatTitle() : null;
                updateRegistration(2, subtitle);
                subtitleValue = subtitle != null ? subtitle.get() : null;
            } else {
                subtitleValue = null;
            }
        } else {
            titleValue = null;
            loadingVisibility = 0;
            subtitleValue = null;
        }
        // A contact-button change alone sets 0x2 and updates just these three visibilities.
        if ((0x1aL & requestedChanges) != 0L) {
            this.rightLayout.setVisibility(loadingVisibility);
            this.iconView.setVisibility(loadingVisibility);
            this.subtitleText.setVisibility(loadingVisibility);
        }
        if ((0x1cL & requestedChanges) != 0L) {
            // The chat title goes to titleText and, below, the client name goes to subtitleText,
            // each only when its own bit, 0x8 or 0x10 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, subtitleValue);
        }
        if ((0x19L & requestedChanges) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, titleValue);
        }
    }
    /**
     * The client-name field in slot 0 marks bit 0x1; a property id other than 0 is reported as
     * unhandled.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x1L;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The contact-button flag in slot 1 marks bit 0x2, which the 0x1a mask picks up.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x2L;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The chat-title field in slot 2 marks bit 0x4, which the 0x1c mask picks up.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int type) {
        switch(type) {
            case 0 :
            {
                {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags | 0x4L;
                    }
                }
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private long dirtyFlags = -1;
}
