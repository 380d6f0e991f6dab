/*
 * Abstract binding holding two ImageViews, a caption TextView and a bindable
 * SuspendedItemsViewModel slot; the constructor forwards the binding component, root and local
 * field count to ViewDataBinding and stores each view, leaving all binding work to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.SuspendedItemsViewModel;

public abstract class ImagePairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView captionText;

  @Bindable
  protected SuspendedItemsViewModel viewModel;

  protected ImagePairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, TextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.captionText = captionText;
  }
}
