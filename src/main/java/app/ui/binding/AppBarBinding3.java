/*
 * Abstract binding for an app bar layout that holds fourteen non-null view references and one
 * bindable PrintSummaryViewModel slot. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding, then stores each view in its matching public final field,
 * so callers reach the widgets through these fields rather than by id lookups. No binding logic
 * runs here; reading viewModel and writing to the views is left to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.report.PrintSummaryViewModel;

public abstract class AppBarBinding3 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View shadowView;

  @Bindable
  protected PrintSummaryViewModel viewModel;

  /**
   * _localFieldCount goes straight to the base class, which uses it as the number of observable
   * slots it can register.
   */
  protected AppBarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatSpinner spinner, TextView titleText, TextView subtitleText,
      TextView ratingText, TextView addressText, TextView phoneText, TextView emailText,
      TextView statusText, Toolbar toolbar, View dividerView, View bottomView, View overlayView,
      View shadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.spinner = spinner;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ratingText = ratingText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.statusText = statusText;
    this.toolbar = toolbar;
    this.dividerView = dividerView;
    this.bottomView = bottomView;
    this.overlayView = overlayView;
    this.shadowView = shadowView;
  }
}
