/*
 * Abstract base for a list layout bound to a SupportChatPresenter. It keeps final public
 * references to a title, a close button, a RecyclerView, an action text and a divider, each passed
 * in once through the constructor. The presenter is held in a protected field for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.support.SupportChatPresenter;

public abstract class BaseListBinding extends ViewDataBinding {


    public final TextView titleText;

    public final ImageButton closeButton;

    public final RecyclerView itemsList;

    public final TextView actionText;

    public final View dividerView;

    protected SupportChatPresenter viewModel;
    protected BaseListBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , ImageButton closeButton
            , RecyclerView itemsList
            , TextView actionText
            , View dividerView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.itemsList = itemsList;
        this.actionText = actionText;
        this.dividerView = dividerView;
    }
}
