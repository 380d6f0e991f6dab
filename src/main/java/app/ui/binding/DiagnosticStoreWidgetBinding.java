/*
 * Exposes the container as the view that store sections are added to, and offers a static bind
 * that attaches an existing view to this binding type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

/**
 * Base binding of support_chat_diagnostic_store_widget: a vertical container that the chat's
 * diagnostic widget fills with store sections.
 */
public abstract class DiagnosticStoreWidgetBinding extends ViewDataBinding {
    public final LinearLayout container;

    protected DiagnosticStoreWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Uses the default binding component and this widget's layout id, then casts the result, so
     * the view must be the root of that layout.
     */
    public static DiagnosticStoreWidgetBinding bind(View view) {
        return (DiagnosticStoreWidgetBinding) bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.support_chat_diagnostic_store_widget);
    }
}
