/*
 * Abstract data-binding base that exposes a FrameLayout container view and holds a
 * NotificationsListViewModel item, leaving subclasses to define how setItem stores it and
 * schedules rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.notifications2.NotificationsListViewModel;

public abstract class BaseFrameBinding extends ViewDataBinding {

    public final android.widget.FrameLayout container;
    protected NotificationsListViewModel mItem;

    protected BaseFrameBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    public abstract void setItem(NotificationsListViewModel Item);

}
