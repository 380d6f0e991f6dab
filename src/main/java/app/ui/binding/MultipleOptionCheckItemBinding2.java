/*
 * Abstract holder for a checkable option row that keeps its container, checked text and divider,
 * with static inflate helpers that build the binding from the
 * support_chat_multiple_option_check_item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class MultipleOptionCheckItemBinding2 extends ViewDataBinding {

  public static MultipleOptionCheckItemBinding2 inflate(LayoutInflater p0) {
    // Uses the app-wide default binding component from DataBindingUtil.
    return inflate(p0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleOptionCheckItemBinding2 inflate(LayoutInflater p0, Object p1) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // root to a view hierarchy itself.
    return ViewDataBinding.<MultipleOptionCheckItemBinding2>inflateInternal(p0, R.layout.support_chat_multiple_option_check_item, null, false, p1);
  }

  protected MultipleOptionCheckItemBinding2(Object p0, View p1, int p2, LinearLayout container,
      AppCompatCheckedTextView optionText, View optionDivider) {
    super(p0, p1, p2);
    this.container = container;
    this.optionText = optionText;
    this.optionDivider = optionDivider;
  }

  public final LinearLayout container;

  public final AppCompatCheckedTextView optionText;

  public final View optionDivider;
}
