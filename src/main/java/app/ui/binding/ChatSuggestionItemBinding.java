/*
 * Abstract binding for a suggestion list item whose only view is one TextView. The inflate methods
 * build it from the support_chat_replacement_suggestion_item layout without a parent and without
 * attaching it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class ChatSuggestionItemBinding extends ViewDataBinding {

    public final TextView suggestionText;

    protected ChatSuggestionItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView suggestionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestionText = suggestionText;
    }
    public static ChatSuggestionItemBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument form, using the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChatSuggestionItemBinding inflate(LayoutInflater inflater,
            Object component) {
        // Passes a null parent with attach false, so the caller must add the returned root view to
        // a container itself.
        return ViewDataBinding.<ChatSuggestionItemBinding>inflateInternal(inflater, R.layout.support_chat_replacement_suggestion_item, null, false, component);
    }

}
