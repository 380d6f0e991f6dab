/*
 * Gives typed access to the views of the support chat diagnostic store section layout: an icon, a
 * LinearLayout container, a text and a divider. Callers get an instance through inflate, which
 * passes the default binding component to inflateWithComponent. That method asks ViewDataBinding
 * to inflate the layout resource and returns the result cast to this type. No bindable variable is
 * declared, so the views are filled in directly through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class DiagnosticStoreSectionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView text;

    @NonNull
    public final View divider;

    protected DiagnosticStoreSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon, LinearLayout container, TextView text, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.text = text;
        this.divider = divider;
    }

    @NonNull
    public static DiagnosticStoreSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root and attachToRoot are passed through unchanged and mean the same as in
     * LayoutInflater.inflate.
     */
    @NonNull
    @Deprecated
    public static DiagnosticStoreSectionBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DiagnosticStoreSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.support_chat_item_diagnostic_store_section, root, attachToRoot, component);
    }

}
