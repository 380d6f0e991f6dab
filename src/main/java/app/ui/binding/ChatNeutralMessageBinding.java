package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

// ==================================================================================
//                                                   CLASS ChatNeutralMessageBinding
// ==================================================================================
public abstract class ChatNeutralMessageBinding extends ViewDataBinding {

    // ----------------------------------------------------------------------------------
    // MEMBERS
    // ----------------------------------------------------------------------------------
    public final TextView messageText;
    /**
     * Assigned from the constructor parameter named message and fixed for the binding's lifetime.
     */
    public final View messageDivider;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    protected ChatNeutralMessageBinding(Object bindingComponent,
                                                   View root,
                                                   int localFieldCount,
                                                   TextView message,
                                                   View messageDivider) {

        // The concrete subclass supplies the observable field count and the mapped views.
        super(bindingComponent, root, localFieldCount);

        this.messageText = message;
        this.messageDivider = messageDivider;
    }

    // ----------------------------------------------------------------------------------
    // STATIC
    // ----------------------------------------------------------------------------------
    public static ChatNeutralMessageBinding inflate(@NonNull View view) {

        // Uses the app-wide default binding component, so no custom component is needed by
        // callers.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     *
     * This method receives the data biding layout view and returns the object to handle the
     * visualization and modifications of it.
     *
     * @param view layout where are displayed the elements.
     * @param bindingComponent data binding component used for the binding.
     * @return the data binding object.
     */
    @Deprecated
    public static ChatNeutralMessageBinding bind(@NonNull View view,
                                                 @Nullable Object bindingComponent) {

        // The cast holds only when the view was inflated from support_chat_neutral_message_widget;
        // a view from another layout gives a different binding type or a ClassCastException.
        return (ChatNeutralMessageBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.support_chat_neutral_message_widget);
    }
}
