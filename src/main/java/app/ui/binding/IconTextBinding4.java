/*
 * Declares the typed image and title view fields and a bindable WebViewModel slot for an
 * image-and-title layout; a concrete subclass supplies the view references through the constructor
 * and must implement setViewModel().
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;


import app.helpcenter.viewmodel.WebViewModel;
public abstract class IconTextBinding4 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected WebViewModel viewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding and sets how many Observable slots the subclass
   * can register.
   */
  protected IconTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable WebViewModel viewModel);
}
