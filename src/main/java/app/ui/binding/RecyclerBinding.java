/*
 * Abstract holder for a layout with a single RecyclerView and a protected LogoutReasonsViewModel
 * slot; its constructor only forwards to ViewDataBinding and stores the list view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.home.LogoutReasonsViewModel;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected LogoutReasonsViewModel mViewModel;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
