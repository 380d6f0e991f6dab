package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.RejectCauseItem;

/**
 * Base for generated layouts holding one image and one title text, with a RejectCauseItem
 * set by the subclass.
 */
public abstract class BaseImageTextBinding extends ViewDataBinding {
  public final ImageView imageView;
  
  public final TextView titleView;
  
  protected RejectCauseItem viewModel;
  
  protected BaseImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
