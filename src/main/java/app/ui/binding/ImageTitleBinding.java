/*
 * Abstract binding base for a conversation item, holding an icon, title and subtitle text views
 * and a protected ConversationItemViewModel field. Unlike the other bases here it declares no
 * abstract setter for the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import supportchat.ConversationItemViewModel;

public abstract class ImageTitleBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;
    protected ConversationItemViewModel mViewModel;

    protected ImageTitleBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final AppCompatImageView icon, final TextView subtitleText,
            final TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
