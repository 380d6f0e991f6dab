/*
 * Abstract binding base for a layout that exposes a FrameLayout used as a fragment container and
 * keeps a bindable ActivityHolder. Each concrete subclass decides in setStatusModel how that
 * holder is stored and applied to the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.options.ActivityHolder;

public abstract class FrameBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fragmentContainer;

    @Bindable
    protected ActivityHolder mStatusModel;

    protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setStatusModel(@Nullable ActivityHolder activityHolder);
}
