/*
 * Abstract data-binding base for an icon with a label, with static helpers that bind an existing
 * view inflated from support_chat_support_image_view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class SupportChatImageBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final TextView label;

    protected SupportChatImageBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                      final AppCompatImageView icon, final TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    /**
     * Uses the default binding component registered through DataBindingUtil, which is null unless
     * one was set.
     */
    public static SupportChatImageBinding bind(final View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the layout resolves to a different binding class.
     */
    @Deprecated
    public static SupportChatImageBinding bindWithComponent(final View view, final Object component) {
        return (SupportChatImageBinding) ViewDataBinding.bind(component, view, R.layout.support_chat_support_image_view);
    }
}
