/*
 * Wraps a tab item layout of title, subtitle, notification badge and count views but binds no data
 * to them. There are no variables or observed fields, so the binding pass only clears the dirty
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class TabItemBinding extends RelativeRowsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // mapBindings places the views with these ids at indexes 1 to 4 of the bindings array. The
    // constructor passes them to the superclass in a different order.
    sViewsWithIds.put(R.id.tab_title, 1);
    sViewsWithIds.put(R.id.notification_badge, 2);
    sViewsWithIds.put(R.id.notification_count, 3);
    sViewsWithIds.put(R.id.tab_subtitle, 4);
  }

  private long mDirtyFlags = -1L;

  public TabItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private TabItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 leaves no observable slot, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.bottomLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This bit only keeps hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true for any id without storing the value, so every variable appears accepted.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
