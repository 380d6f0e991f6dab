/*
 * Holds the views of a toolbar layout with two included bindings as public final fields, plus a
 * StoreSchedulesViewModel field that only subclasses and this package can set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.schedule2.StoreSchedulesViewModel;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Guideline guideline;
    public final ModelBinding leftInclude;
    public final AbstractDeliveryDetailsBinding rightInclude;
    public final Toolbar toolbar;
    /**
     * Left for subclasses to assign and read; this class never touches it.
     */
    protected StoreSchedulesViewModel mVModel;

    protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , Guideline guideline
        , ModelBinding leftInclude
        , AbstractDeliveryDetailsBinding rightInclude
        , Toolbar toolbar
    ) {
        // The local field count goes straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.guideline = guideline;
        this.leftInclude = leftInclude;
        this.rightInclude = rightInclude;
        this.toolbar = toolbar;
    }
}
