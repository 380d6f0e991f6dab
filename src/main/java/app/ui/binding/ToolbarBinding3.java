/*
 * Abstract binding that exposes an AppBarLayout and a Toolbar as public final fields and holds a
 * protected PortalEventRelay. Subclasses implement setViewModel to decide how that relay reaches
 * the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.growth.PortalEventRelay;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    protected PortalEventRelay viewModel;
    public final com.google.android.material.appbar.AppBarLayout appBar;
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(PortalEventRelay viewModel);
}
