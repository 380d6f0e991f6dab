/*
 * Abstract data-binding holder for a row with a check box, an image and a label: the three views
 * are public final fields assigned once in the constructor, and a protected
 * SelectableItemViewModel variable sits beside them for binding expressions.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.storemenu.availability.SelectableItemViewModel;

public abstract class CheckableItemBinding extends ViewDataBinding {

  public final CheckBox checkBox;

  public final ImageView imageView;

  public final TextView labelText;

  protected SelectableItemViewModel includedLayout;

  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CheckBox checkBox, ImageView imageView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.labelText = labelText;
  }
}
