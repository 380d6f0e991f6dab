/*
 * Abstract holder for an avatar image and a name label, with static bind helpers that attach the
 * binding to an already inflated support_chat_user_image_view layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class UserImageViewBinding extends ViewDataBinding {

  @Deprecated
  public static UserImageViewBinding bind(View p0, Object p1) {
    // Checks the view against that layout id rather than inflating anything; the single-argument
    // bind passes the default component.
    return (UserImageViewBinding)bind(p1, p0, R.layout.support_chat_user_image_view);
  }

  public static UserImageViewBinding bind(View p0) {
    return bind(p0, DataBindingUtil.getDefaultComponent());
  }

  protected UserImageViewBinding(Object p0, View p1, int p2, AppCompatImageView avatarImage,
      TextView nameText) {
    super(p0, p1, p2);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  public final AppCompatImageView avatarImage;

  public final TextView nameText;
}
