/*
 * Holds the views of a custom tab: its container, title and subtitle, and a badge with its count.
 * The constructor forwards the binding component, root and observed-field count to ViewDataBinding
 * and stores each view unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the mozart_custom_tab bindings: the tab's title, subtitle and notification badge views.
 */
public abstract class TabItemBindingBase extends ViewDataBinding {
    public final RelativeLayout notificationBadge;
    public final TextView notificationCount;
    public final RelativeLayout tabContainer;
    public final TextView tabSubtitle;
    public final TextView tabTitle;

    protected TabItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout notificationBadge, TextView notificationCount, RelativeLayout tabContainer,
            TextView tabSubtitle, TextView tabTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationBadge = notificationBadge;
        this.notificationCount = notificationCount;
        this.tabContainer = tabContainer;
        this.tabSubtitle = tabSubtitle;
        this.tabTitle = tabTitle;
    }
}
