/*
 * Declares the views and SuggestionViewModel slot that subclasses of a chat-options layout binding
 * share. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding and keeps the seven views in public final fields. Subclasses implement
 * setViewModel, and the protected viewModel field is where they can keep the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;


import stockout.SuggestionViewModel;
public abstract class ChatOptionsBaseBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final ImageButton imageButton;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView timeText;
    public final View topDivider;
    public final View bottomDivider;
    /**
     * Starts null, and nothing in this class assigns it, so code reading it must handle null.
     */
    protected SuggestionViewModel viewModel;

    protected ChatOptionsBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imageView, ImageButton imageButton, TextView titleText, TextView messageText,
            TextView timeText, View topDivider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.imageButton = imageButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.timeText = timeText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setViewModel(SuggestionViewModel viewModel);
}
