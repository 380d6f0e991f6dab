/*
 * Declares an abstract data-binding base with one @Bindable ChatMessageItem variable, content; its
 * constructor only passes its arguments on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.support.ChatMessageItem;

public abstract class ContentBinding4 extends ViewDataBinding {
  @Bindable
  protected ChatMessageItem content;

  protected ContentBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
