/*
 * Binds one conversation row. The conversation's first name and order id go to two text views, and
 * its notification count goes to a third that is hidden unless the count is positive. A tap on the
 * row is forwarded to the conversation's onItemClick. Three observable fields sit in slots 0-2
 * (count, order id, first name), and a change to each sets its own dirty bit through
 * onFieldChange. executeBindings re-reads only the values whose bit is set, or all of them when
 * the new-conversation bit 0x8 or the full-invalidate bit 0x10 is set. One click listener object
 * is kept and repointed at each new conversation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import supportchat.ConversationItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
@SuppressWarnings("unchecked")
public class ConversationItemBinding extends ConversationItemBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the image view is found by id, landing in slot 4. Slots 0-3 come from binding tags,
        // which gives the 5 entries mapBindings is asked for.
        sViewsWithIds.put(R.id.imageView_conversation_icon, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootView;
    @NonNull
    private final TextView mTitle;
    // variables
    private ConversationClickListener mClickListener;

    public ConversationItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ConversationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable slots: one each for the notification count, order id and
        // first name fields.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        // mTitle is the view in slot 2 and receives the first name; the base class's titleText in
        // slot 1 receives the order id.
        this.mTitle = (android.widget.TextView) bindings[2];
        this.mTitle.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Slot 0 (notification count) maps to bit 0x1, which drives only the subtitle's text and
     * visibility.
     */
    private boolean onChangeCounter(androidx.databinding.ObservableField<java.lang.Integer> counter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Tracks local field 2, the first-name state, and sets bit 0x4.
     */
    private boolean onChangeFirstNameState(androidx.databinding.ObservableField<java.lang.String> firstNameState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (order id) maps to bit 0x2; with only that bit set, just the 0x1a check passes, so
     * only titleText is refreshed.
     */
    private boolean onChangeOrderIdState(androidx.databinding.ObservableField<java.lang.String> orderIdState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask tested in executeBindings (0x19, 0x1a, 0x18, 0x1c), so
            // this one bit refreshes the whole row.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids here are the slot numbers passed to updateRegistration in
        // executeBindings, so the two must stay in step.
        switch (localFieldId) {
            case 0 :
                return onChangeCounter((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeOrderIdState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFirstNameState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setConversation((ConversationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than 22, so callers can tell the variable does not
            // belong to this layout.
            return variableSet;
    }

    public void setConversation(@Nullable ConversationItemViewModel Conversation) {
        this.conversation = Conversation;
        synchronized(this) {
            // Bit 0x8 is in every mask below, so a new conversation, including null, re-reads all
            // three fields and rebuilds the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConversationItemViewModel conversation = this.conversation;
        int counterVisibility = 0;
        java.lang.String counterText = null;
        java.lang.String orderIdGet = null;
        ConversationClickListener conversationClickListener = null;
        java.lang.String firstNameGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x19 means a count change, a new conversation or a full invalidate.
                if ((dirtyFlags & 0x19L) != 0) {
                        ObservableField<java.lang.Integer> counter = null;
                        java.lang.Integer counterGet = null;
                        if (conversation != null) {
                            // read conversation.notificationCount
                            counter = conversation.getNotificationCount();
                        }
                        updateRegistration(0, counter);


                        if (counter != null) {
                            // read conversation.notificationCount.get()
                            counterGet = counter.get();
                        }
                    // safeUnbox turns a null count into 0, so a missing field, a missing value or
                    // a zero all hide the subtitle. For example, a count of 3 gives the text "3"
                    // and VISIBLE, while null gives the text null and GONE.
                    int counterInt = ViewDataBinding.safeUnbox(counterGet);
                    // read conversation.notificationCount.get().toString()
                    counterText = counterGet != null ? counterGet.toString() : null;
                    boolean hasCounter = counterInt > 0;
                            if(hasCounter) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }


                        // read conversation.notificationCount > 0 ? View.VISIBLE : View.GONE
                    counterVisibility = hasCounter ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableField<java.lang.String> orderIdState = null;
                        if (conversation != null) {
                            // read conversation.orderIdState
                            orderIdState = conversation.getOrderIdState();
                        }
                        updateRegistration(1, orderIdState);


                        if (orderIdState != null) {
                            // read conversation.orderIdState.get()
                            orderIdGet = orderIdState.get();
                        }
                }
                // With a null conversation this block is skipped and conversationClickListener
                // stays null, so the root's click listener is cleared.
                if ((dirtyFlags & 0x18L) != 0 && conversation != null) {
                        // read (conversation)::onItemClick
                        ConversationClickListener listener = mClickListener;
                        if (listener == null) {
                            listener = new ConversationClickListener();
                            mClickListener = listener;
                        }
                        // setItem returns the listener itself for a non-null conversation and null
                        // otherwise.
                        conversationClickListener = listener.setItem(conversation);
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableField<java.lang.String> firstNameState = null;
                        if (conversation != null) {
                            // read conversation.firstNameState
                            firstNameState = conversation.getFirstNameState();
                        }
                        updateRegistration(2, firstNameState);


                        if (firstNameState != null) {
                            // read conversation.firstNameState.get()
                            firstNameGet = firstNameState.get();
                        }
                }
        }
        // Mask 0x18 fires only for a new conversation or a full invalidate, because the listener
        // does not depend on any observable field.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mRootView.setOnClickListener(conversationClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, firstNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, orderIdGet);
        }
        // Text and visibility are written together, so the count shown and whether it is shown
        // always come from the same read.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, counterText);
            this.subtitleText.setVisibility(counterVisibility);
        }
    }
    /**
     * Click listener that stores the conversation to notify, so rebinding a row swaps the target
     * without creating a new listener.
     */
    public static class ConversationClickListener implements android.view.View.OnClickListener{
        private ConversationItemViewModel value;
        public ConversationClickListener setItem(ConversationItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings only calls setItem with a non-null conversation, so the target is
            // set before the listener is attached.
            this.value.onItemClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conversation.notificationCount
        flag 1 (0x2L): conversation.orderIdState
        flag 2 (0x4L): conversation.firstNameState
        flag 3 (0x8L): conversation
        flag 4 (0x10L): null
        flag 5 (0x20L): conversation.notificationCount > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): conversation.notificationCount > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
