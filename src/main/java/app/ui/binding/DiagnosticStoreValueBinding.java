/*
 * Abstract binding for the diagnostic store value row, exposing a guideline and the title and
 * value text views as final fields set by subclasses. The static inflate methods create the row
 * from its layout and return the typed binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public abstract class DiagnosticStoreValueBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  protected DiagnosticStoreValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @NonNull
  public static DiagnosticStoreValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. The root and attachToRoot arguments keep their
    // LayoutInflater meaning: with attachToRoot false, the row takes its layout parameters from
    // root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosticStoreValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the support_chat_item_diagnostic_store_value layout and returns the
    // binding created for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.support_chat_item_diagnostic_store_value, root, attachToRoot, component);
  }
}
