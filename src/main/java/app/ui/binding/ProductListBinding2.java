/*
 * Binds a CartItemViewModel to a screen holding one recycler view and an included progress view.
 * Only the loading flag is observed, in slot 0. setViewModel marks 0x2 and invalidateAll marks
 * 0x4, and executeBindings uses these bits to decide whether to re-read loading, rebind the item
 * list through the diff list adapter, and, on a full refresh, add the divider and fixed size.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.binding2.ItemLayoutMappers;
import app.storemenu.availability.CartItemViewModel;
import app.ui.bindings.VisibilityUtils;

public class ProductListBinding2 extends ListBindingBase {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    // Three slots: the root, the recycler view, and the included view_progress in slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, 
            new String[] {"view_progress"},
            new int[] {2},
            new int[] {R.layout.view_progress});
    viewsWithIds = null;
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final ProgressBinding progressBinding;
  @NonNull
  private final RecyclerView recyclerView;

  /**
   * 0x1 means loading changed, 0x2 a new view model and 0x4 a full refresh; -1 marks everything
   * pending before the first bind.
   */
  private long dirtyFlags = -1L;
  public ProductListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private ProductListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBinding = (ProgressBinding) bindings[2];
    setContainedBinding(this.progressBinding);
    this.recyclerView = (RecyclerView) bindings[1];
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (progressBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            dirtyFlags = 4L;
    }
    progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean LoadingObject, int fieldId) {
    // Only fieldId 0, the change reported by set(), marks the loading bit and asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.progressBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 22, cast to CartItemViewModel; any other id reports false.
    if (22 == variableId) {
      setViewModel((CartItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CartItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CartItemViewModel viewModel = this.mViewModel;
    boolean viewModelLoadingGet = false;
    ViewTypeProvider viewTypeProvider = null;
    // 0x7 is every bit, so loading is re-read and re-registered on any change, while the items
    // stream needs 0x2 or 0x4. For example, flags 0x1 update the progress view but leave the list
    // alone.
    long loadingDirtyFlags = 0x7L & dirtyFlags;
    io.reactivex.Observable viewModelItems;
    if (loadingDirtyFlags != 0) {
        // read viewModel.items()
        viewModelItems = (dirtyFlags & 0x6L) != 0 && viewModel != null ? viewModel.getItems() : null;
        // read viewModel.loading
        ObservableBoolean viewModelLoading;
        if (viewModel != null) {
            viewModelLoading = viewModel.getLoading();
        } else {
            viewModelLoading = null;
        }
        // With no view model this unregisters slot 0, and loading stays false.
        updateRegistration(0, viewModelLoading);
        if (viewModelLoading != null) {
            viewModelLoadingGet = viewModelLoading.get();
        }
    } else {
        viewModelItems = null;
    }
    long itemsDirtyFlags = dirtyFlags & 0x6L;
    if (itemsDirtyFlags != 0) {
        viewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
    }
    if (loadingDirtyFlags != 0) {
      progressBinding.setLoading(viewModelLoadingGet);
    }
    // Decoration and fixed size are applied only on a full refresh, not on every bind.
    if ((dirtyFlags & 0x4L) != 0) {
      RecyclerViewBindings.addDividerDecoration(this.recyclerView, true);
      VisibilityUtils.setHasFixedSize(this.recyclerView, true);
    }
    if (itemsDirtyFlags != 0) {
      RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelItems, viewTypeProvider);
    }
      // Flushes the included progress binding after setLoading in the same pass.
      ViewDataBinding.executeBindingsOn(progressBinding);
  }
}
