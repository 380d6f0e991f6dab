/*
 * Abstract binding for a layout holding twelve non-null views (an image, four linear containers,
 * five text views and two plain views) plus a bindable ScheduleItemViewModel2 slot named
 * includedLayout. The constructor hands the binding component, root and count to ViewDataBinding
 * and stores each view in its public final field, so subclasses and callers use these fields
 * instead of id lookups. No binding logic runs in this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.schedule2.ScheduleItemViewModel2;

public abstract class SupportChatBaseBinding extends ViewDataBinding {

    /**
     * Protected so subclasses can assign it; nothing in this class reads it.
     */
    @Bindable
    protected ScheduleItemViewModel2 includedLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout leftContainer;
    @NonNull
    public final LinearLayout rightContainer;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView totalText;
    @NonNull
    public final View separatorView;
    @NonNull
    public final View backgroundView;

    protected SupportChatBaseBinding(Object bindingComponent, View root, int fieldId, ImageView imageView, LinearLayout containerLayout, LinearLayout leftContainer, LinearLayout rightContainer, LinearLayout bottomContainer, TextView headerText, TextView detailText, TextView actionText, TextView priceText, TextView totalText, View separatorView, View backgroundView) {
        // The third argument, named fieldId, is the base class's local field count, not a property
        // id.
        super(bindingComponent, root, fieldId);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.bottomContainer = bottomContainer;
        this.headerText = headerText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.priceText = priceText;
        this.totalText = totalText;
        this.separatorView = separatorView;
        this.backgroundView = backgroundView;
    }
}
