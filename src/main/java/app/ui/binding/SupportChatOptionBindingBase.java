/*
 * Holds the views of the support chat's simple option list and lets a caller bind an already
 * inflated view of that layout. Both bind overloads end in ViewDataBinding's static bind with the
 * layout id. The one-argument form supplies the app-wide default DataBindingComponent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valvavan.restaurants.R;

/**
 * Base of the support_chat_simple_option_list_widget binding: the option list card with its
 * "view more" row and response texts.
 */
public abstract class SupportChatOptionBindingBase extends ViewDataBinding {
    public final MaterialCardView cardViewSupportChatRadioContainer;
    public final AppCompatImageView arrowImage;
    public final LinearLayout layoutResponseSimpleOptionList;
    public final LinearLayout layoutSupportChatSingleOptionsContainer;
    public final LinearLayout layoutViewMoreContainer;
    public final TextView responseText;
    public final TextView timeText;
    public final TextView viewMoreText;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field listeners from it;
     * each view is stored exactly as passed.
     */
    protected SupportChatOptionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardViewSupportChatRadioContainer, AppCompatImageView arrowImage,
            LinearLayout layoutResponseSimpleOptionList, LinearLayout layoutSupportChatSingleOptionsContainer,
            LinearLayout layoutViewMoreContainer, TextView responseText, TextView timeText,
            TextView viewMoreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewSupportChatRadioContainer = cardViewSupportChatRadioContainer;
        this.arrowImage = arrowImage;
        this.layoutResponseSimpleOptionList = layoutResponseSimpleOptionList;
        this.layoutSupportChatSingleOptionsContainer = layoutSupportChatSingleOptionsContainer;
        this.layoutViewMoreContainer = layoutViewMoreContainer;
        this.responseText = responseText;
        this.timeText = timeText;
        this.viewMoreText = viewMoreText;
    }

    public static SupportChatOptionBindingBase bind(@NonNull View view) {
        // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent,
        // or null if nothing was.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SupportChatOptionBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from support_chat_simple_option_list_widget and
        // bound with this binding type.
        return (SupportChatOptionBindingBase) bind(component, view, R.layout.support_chat_simple_option_list_widget);
    }
}
