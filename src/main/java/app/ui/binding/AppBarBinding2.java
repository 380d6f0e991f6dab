/*
 * Declares the abstract binding for a layout holding an app bar and a toolbar, both exposed as
 * final public views set once in the constructor. The RecyclerViewModel lives in the protected
 * presenter field, and concrete subclasses must implement setPresenter.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;


import app.helpcenter.viewmodel.RecyclerViewModel;
public abstract class AppBarBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;

    protected RecyclerViewModel presenter;

    protected AppBarBinding2(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    
    public abstract void setPresenter(@Nullable RecyclerViewModel Presenter);
}
