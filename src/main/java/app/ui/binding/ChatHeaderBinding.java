/*
 * Abstract binding for a chat header that holds two icon views and two text views, plus a
 * ChatViewModel that concrete subclasses store through the abstract setViewModel. The constructor
 * only records the views it is handed, so all view lookup and binding logic lives in the subclass
 * that calls it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

// ==================================================================================
//                                                            CLASS ChatHeaderBinding
// ==================================================================================
public abstract class ChatHeaderBinding extends ViewDataBinding{

    // ----------------------------------------------------------------------------------
    // MEMBERS
    // ----------------------------------------------------------------------------------
    protected ChatViewModel viewModel;

    /**
     * These are public and final, so screens can reach the header views directly. Each is set once
     * in the constructor and never reassigned.
     */
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView backIcon;
    public final TextView titleText;
    public final TextView subtitleText;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    protected ChatHeaderBinding(Object bindingComponent,
                                           View root,
                                           int localFieldCount,
                                           AppCompatImageView closeIcon,
                                           AppCompatImageView backIcon,
                                           TextView titleText,
                                           TextView subtitleText) {

        super(bindingComponent, root, localFieldCount);

        // Views are stored purely by parameter position. closeIcon and backIcon share a type, as
        // do titleText and subtitleText, so a subclass passing either pair swapped still compiles
        // but wires the wrong view.
        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    // ----------------------------------------------------------------------------------
    // ABSTRACT METHODS
    // ----------------------------------------------------------------------------------
    abstract public void setViewModel(@Nullable ChatViewModel viewModel);
}
