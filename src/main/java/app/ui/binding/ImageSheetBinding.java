/*
 * Holds the single ImageView of its layout and a protected StoreMenuSearchViewModel slot; a
 * concrete subclass passes the mapped view to the constructor and provides setViewModel().
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.StoreMenuSearchViewModel;

public abstract class ImageSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected StoreMenuSearchViewModel viewModel;

  /**
   * The image view is stored once and, being final, is never reassigned.
   */
  protected ImageSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setViewModel(@Nullable StoreMenuSearchViewModel viewModel);
}
