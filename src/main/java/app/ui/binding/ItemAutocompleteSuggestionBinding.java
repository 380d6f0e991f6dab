package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.g_2;

import com.valvavan.restaurants.R;

/**
 * Base binding for one autocomplete suggestion row holding a single text view.
 */
public abstract class ItemAutocompleteSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView suggestionText;

    protected ItemAutocompleteSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView suggestionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestionText = suggestionText;
    }

    @NonNull
    public static ItemAutocompleteSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from g_2.d().
        return inflate(inflater, root, attachToRoot, g_2.d());
    }

    @NonNull
    @Deprecated
    public static ItemAutocompleteSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the generated binding for this layout extends this class.
        return (ItemAutocompleteSuggestionBinding) ViewDataBinding.C(inflater, R.layout.item_autocomplete_suggestion, root, attachToRoot, bindingComponent);
    }

}
