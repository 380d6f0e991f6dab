/*
 * Base binding for a toolbar layout. It holds an app bar, a title text and a toolbar, which are
 * passed in once at construction, plus a protected web view model field. Subclasses supply
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.helpcenter.viewmodel.WebViewModel;

public abstract class ToolbarBinding extends ViewDataBinding {
  protected WebViewModel mViewModel;
  public final AppBarLayout appBar;
  public final TextView titleText;
  public final Toolbar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Each concrete binding decides how the model is stored and when the views rebind.
   */
  public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
