/*
 * Declares the view and child-binding references for the fragment_support_chat layout, plus a
 * ChatViewModel slot. The constructor stores each passed reference in a public final field;
 * several are renamed on the way. The static inflate methods create the binding through
 * ViewDataBinding.inflateInternal with no parent view, and setViewModel is left for the concrete
 * subclass to implement.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

public abstract class SupportChatFragmentBinding extends ViewDataBinding {
    /**
     * These four fields and the two below of binding types are child bindings for included
     * layouts, exposed so that callers can reach the views inside them.
     */
    public final ChatBinding headerBinding;
    public final SupportChatBinding4 inputBinding;
    public final SupportChatBinding5 footerBinding;
    public final EditText messageInput;
    public final Barrier inputBarrier;
    public final SupportChatBinding messageItemBinding;
    public final AbstractSupportChatBinding statusBinding;
    public final AppCompatImageView sendIcon;
    public final AppCompatImageView attachIcon;
    public final AppCompatImageView emojiIcon;
    public final LinearLayout inputLayout;
    public final ConstraintLayout chatLayout;
    public final ChatHeaderBinding emptyStateBinding;
    public final ConstraintLayout bottomLayout;
    public final RecyclerView messagesList;
    public final ConstraintLayout inputContainer;
    public final TextView titleText;
    public final AppCompatTextView subtitleText;
    public final TextView timeText;
    public final View topDivider;
    public final View bottomDivider;

    /**
     * The model for this layout's expressions; the subclass's setViewModel is expected to store it
     * here.
     */
    protected ChatViewModel viewModel;

    protected SupportChatFragmentBinding(Object bindingComponent,
                                         View root,
                                         int localFieldCount,
                                         ChatBinding headerLayout,
                                         SupportChatBinding4 inputLayout,
                                         SupportChatBinding5 footerLayout,
                                         EditText messageInputText,
                                         Barrier inputBarrier,
                                         SupportChatBinding messageItemLayout,
                                         AbstractSupportChatBinding statusLayout,
                                         AppCompatImageView sendImage,
                                         AppCompatImageView attachImage,
                                         AppCompatImageView emojiImage,
                                         LinearLayout inputLayout1,
                                         ConstraintLayout chatLayout,
                                         ChatHeaderBinding emptyStateLayout,
                                         ConstraintLayout bottomLayout,
                                         RecyclerView messagesList,
                                         ConstraintLayout inputLayout2,
                                         TextView titleText,
                                         AppCompatTextView subtitleText,
                                         TextView timeText1,
                                         View view1,
                                         View view2) {
        // localFieldCount is the number of observable slots the concrete subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerLayout;
        // The inputLayout parameter is a child binding and becomes inputBinding; the LinearLayout
        // field named inputLayout comes from inputLayout1.
        this.inputBinding = inputLayout;
        this.footerBinding = footerLayout;
        this.messageInput = messageInputText;
        this.inputBarrier = inputBarrier;
        this.messageItemBinding = messageItemLayout;
        this.statusBinding = statusLayout;
        this.sendIcon = sendImage;
        this.attachIcon = attachImage;
        this.emojiIcon = emojiImage;
        // inputLayout1 is the LinearLayout, distinct from the inputLayout binding parameter.
        this.inputLayout = inputLayout1;
        this.chatLayout = chatLayout;
        this.emptyStateBinding = emptyStateLayout;
        this.bottomLayout = bottomLayout;
        this.messagesList = messagesList;
        // inputLayout2, a ConstraintLayout, becomes inputContainer.
        this.inputContainer = inputLayout2;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText1;
        // view1 and view2 are stored as topDivider and bottomDivider, in that order.
        this.topDivider = view1;
        this.bottomDivider = view2;
    }

    public static SupportChatFragmentBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SupportChatFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null and attachToParent is false, so the caller has to add getRoot() to a
        // view hierarchy itself; the result is cast to this type.
        return (SupportChatFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_support_chat, null, false, component);
    }

    /**
     * Implemented by the concrete binding, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(ChatViewModel viewModel);
}
