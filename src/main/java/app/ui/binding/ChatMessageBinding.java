/*
 * Abstract view holder for a data-bound layout with two image views and two text views, plus a
 * protected CargoInfoViewModel slot; the constructor forwards p0, p1 and p2 to ViewDataBinding and
 * stores each view in its public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cargo2.CargoInfoViewModel;

public abstract class ChatMessageBinding extends ViewDataBinding {

  protected ChatMessageBinding(Object p0, View p1, int p2, ImageView firstIcon,
      ImageView secondIcon, TextView firstLabel, TextView secondLabel) {
    super(p0, p1, p2);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  protected CargoInfoViewModel mModel;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView firstLabel;

  public final TextView secondLabel;
}
