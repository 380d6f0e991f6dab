/*
 * Exposes the single suggestion TextView of the autocomplete item layout and inflates that layout
 * through the data binding library, either with the default binding component or with one the
 * caller supplies.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.valvavan.restaurants.R;

public abstract class ItemAutocompleteSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView suggestionText;

    /**
     * The local field count is handed to ViewDataBinding unchanged, and suggestionText is stored
     * as the view found in the inflated layout.
     */
    protected ItemAutocompleteSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView suggestionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestionText = suggestionText;
    }

    @NonNull
    public static ItemAutocompleteSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result of inflateInternal for item_autocomplete_suggestion to this type; the
     * three-argument overload reaches it with the default component.
     */
    @NonNull
    @Deprecated
    public static ItemAutocompleteSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemAutocompleteSuggestionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_autocomplete_suggestion, root, attachToRoot, bindingComponent);
    }

}
