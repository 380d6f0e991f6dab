/*
 * Base binding for a checkable sub-item of the support chat multiple option list, holding an image
 * view and a checked text view. Its inflate methods create a fresh view tree from the layout
 * rather than binding an existing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class MultipleOptionCheckSubItemBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final AppCompatCheckedTextView checkedText;

  protected MultipleOptionCheckSubItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icon, AppCompatCheckedTextView checkedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.checkedText = checkedText;
  }

  public static MultipleOptionCheckSubItemBinding inflate(LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleOptionCheckSubItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and without attaching, so the caller must add the root view to a
    // container itself. The layout parameters declared on the layout's root are not resolved
    // against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.support_chat_multiple_option_check_sub_item, null, false, component);
  }
}
