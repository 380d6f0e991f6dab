/*
 * Abstract binding for a toolbar header inside an AppBarLayout. It holds nine views, including a
 * Guideline, five TextViews and a divider, with a protected ProfileStoresViewModel that subclasses
 * store through the abstract setViewModel. The constructor forwards the binding arguments and
 * records each view once; no binding logic lives here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.profile.stores.ProfileStoresViewModel;

import com.google.android.material.appbar.AppBarLayout;

// ==================================================================================
//                                                          CLASS ToolbarAppBarBinding
// ==================================================================================
public abstract class ToolbarAppBarBinding extends ViewDataBinding {

    // ----------------------------------------------------------------------------------
    // MEMBERS
    // ----------------------------------------------------------------------------------
    protected ProfileStoresViewModel toolbarViewModel;

    /**
     * All view fields are public and final, so they are set exactly once and read by callers
     * without accessors.
     */
    public final AppBarLayout appBarLayout;
    public final Guideline guideline;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView statusText;
    public final TextView counterText;
    public final Toolbar toolbar;
    /**
     * divider is typed as plain View, so any kind of view is accepted for it.
     */
    public final View divider;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    protected ToolbarAppBarBinding(Object bindingComponent,
                                              View root,
                                              int localFieldCount,
                                              AppBarLayout appBarLayout,
                                              Guideline guideline,
                                              TextView titleText,
                                              TextView subtitleText,
                                              TextView detailText,
                                              TextView statusText,
                                              TextView counterText,
                                              Toolbar toolbar,
                                              View divider) {

        // localFieldCount must be at least the number of observables the subclass registers, since
        // ViewDataBinding sizes its observer array from it.
        super(bindingComponent, root, localFieldCount);

        this.appBarLayout = appBarLayout;
        this.guideline = guideline;
        // titleText through counterText are five TextViews passed by position. Swapping any two
        // still compiles but sends each string to the wrong view.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.counterText = counterText;
        this.toolbar = toolbar;
        this.divider = divider;
    }

    // ----------------------------------------------------------------------------------
    // ABSTRACT METHODS
    // ----------------------------------------------------------------------------------
    abstract public void setViewModel(@Nullable ProfileStoresViewModel toolbarViewModel);
}
