/*
 * Holds the five views of the support chat notification widget layout and builds a binding for an
 * already inflated view of that layout, using either the default data binding component or a given
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.valvavan.restaurants.R;

/**
 * Layout binding for the chat notification widget.
 */
public abstract class ChatNotificationWidgetBinding extends ViewDataBinding {
    /**
     * Notification card container
     */
    public final MaterialCardView cardView;

    /**
     * Loading progress bar
     */
    public final ProgressBar progressBar;

    /**
     * Message text view
     */
    public final TextView messageView;

    /**
     * Title text view
     */
    public final AppCompatTextView titleView;

    /**
     * Timestamp text view
     */
    public final TextView timeView;

    protected ChatNotificationWidgetBinding(Object component, View root, int flags, MaterialCardView cardView, ProgressBar progressBar, TextView messageView, AppCompatTextView titleView, TextView timeView) {
        // The flags argument goes straight to ViewDataBinding as its count of observable slots.
        super(component, root, flags);
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.titleView = titleView;
        this.timeView = timeView;
    }

    /**
     * Creates ViewDataBinding instance
     */
    public static ChatNotificationWidgetBinding bind(@NonNull View view) {
        // Uses whatever component DataBindingUtil holds as its default, which may be null.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates ViewDataBinding instance with custom component
     */
    @Deprecated
    public static ChatNotificationWidgetBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from layout_support_chat_notification_widget; a
        // binding of any other class would throw ClassCastException here.
        return (ChatNotificationWidgetBinding) ViewDataBinding.bind(component, view, R.layout.layout_support_chat_notification_widget);
    }
}
