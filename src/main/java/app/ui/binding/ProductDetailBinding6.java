/*
 * Binds a StoreMenuToppingsPresenter to a product detail screen with an image, two text lines, a
 * divider, a toppings list and an included progress view. Observable changes and setViewModel set
 * bits in dirtyFlags. executeBindings snapshots those bits, re-reads and re-registers only the
 * matching presenter properties, updates the affected views and then flushes the progress binding.
 * Five observables use slots 0 to 4; bit 0x20 marks a new presenter and 0x40 a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.binding2.ItemLayoutMappers;
import androidx.appcompat.content.res.AppCompatResources;
import app.storemenu.search.StoreMenuToppingsPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

public class ProductDetailBinding6 extends FragmentProductDetailOldBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    // Seven binding slots; the root's included view_progress becomes slot 6.
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    includedLayouts.setIncludes(0, 
            new String[] {"view_progress"},
            new int[] {6},
            new int[] {R.layout.view_progress});
    // No view here is located by id alone.
    viewsWithIds = null;
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;
  @NonNull
  private final ProgressBinding progressBinding;
  @NonNull
  private final ImageView imageView;
  @NonNull
  private final TextView titleText;
  @NonNull
  private final TextView subtitleText;
  @NonNull
  private final View divider;
  @NonNull
  private final RecyclerView recyclerView;

  /**
   * Bits 0x1 to 0x10 are slots 0 to 4 as registered in executeBindings (title, image URL, items
   * visibility, description, loading). 0x20 is a new presenter and 0x40 a full refresh; -1 marks
   * everything pending before the first bind.
   */
  private long dirtyFlags = -1L;
  public ProductDetailBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }
  private ProductDetailBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the observable slot count; no views are passed to the base class, and all bound views
    // are held in this class's own fields.
    super(bindingComponent, root, 5
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.progressBinding = (ProgressBinding) bindings[6];
    setContainedBinding(this.progressBinding);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[3];
    this.subtitleText.setTag(null);
    this.divider = (View) bindings[4];
    this.divider.setTag(null);
    this.recyclerView = (RecyclerView) bindings[5];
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
            // Setting only 0x40 is enough because every read and write mask in executeBindings
            // includes it.
            dirtyFlags = 64L;
    }
    progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers follow the registrations in executeBindings; slot 1 is the image URL even
    // though its handler is named for the subtitle.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeSubtitle((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVisible((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeDescription((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<java.lang.String> TitleObject, int fieldId) {
    // Only fieldId 0, the change reported by set(), marks the bit; returning true lets the
    // framework schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSubtitle(ObservableField<java.lang.String> SubtitleObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVisible(ObservableBoolean VisibleObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDescription(ObservableField<java.lang.String> DescriptionObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean LoadingObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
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
    // Accepts only variable id 22, cast to StoreMenuToppingsPresenter; any other id reports false.
    if (22 == variableId) {
      setViewModel((StoreMenuToppingsPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Assigns the base class's viewModel field and marks 0x20, so the next bind repeats every
   * presenter read and re-points every slot registration.
   */
  public void setViewModel(@Nullable StoreMenuToppingsPresenter ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits under the lock, so updates that arrive mid-bind schedule
      // another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StoreMenuToppingsPresenter viewModel = this.viewModel;
    ViewTypeProvider viewTypeProvider = null;
    java.lang.String viewModelTitleGet;
    java.lang.String viewModelImageUrlGet;
    boolean viewModelItemsVisibleGet;
    io.reactivex.Observable viewModelToppings;
    java.lang.String viewModelDescriptionGet;
    boolean viewModelLoadingGet;
    // 0x7f is every bit, and each read below also runs on 0x60 (new presenter or full refresh).
    // For example, flags 0x8 after the description changes pass only the 0x68 test, so only
    // titleText is rewritten.
    if ((dirtyFlags & 0x7fL) != 0) {
        if ((dirtyFlags & 0x61L) != 0) {
            // read viewModel.title
            ObservableField<java.lang.String> viewModelTitle;
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            } else {
                viewModelTitle = null;
            }
            updateRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            } else {
                viewModelTitleGet = null;
            }
        } else {
            viewModelTitleGet = null;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // read viewModel.imageUrl
            ObservableField<java.lang.String> viewModelImageUrl;
            if (viewModel != null) {
                viewModelImageUrl = viewModel.getImageUrl();
            } else {
                viewModelImageUrl = null;
            }
            updateRegistration(1, viewModelImageUrl);
            if (viewModelImageUrl != null) {
                viewModelImageUrlGet = viewModelImageUrl.get();
            } else {
                viewModelImageUrlGet = null;
            }
        } else {
            viewModelImageUrlGet = null;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // read viewModel.itemsVisible
            ObservableBoolean viewModelItemsVisible;
            if (viewModel != null) {
                viewModelItemsVisible = viewModel.getItemsVisible();
            } else {
                viewModelItemsVisible = null;
            }
            updateRegistration(2, viewModelItemsVisible);
            if (viewModelItemsVisible != null) {
                viewModelItemsVisibleGet = viewModelItemsVisible.get();
            } else {
                viewModelItemsVisibleGet = false;
            }
        } else {
            viewModelItemsVisibleGet = false;
        }
        // read viewModel.toppings()
        viewModelToppings = (dirtyFlags & 0x60L) != 0 && viewModel != null ? viewModel.getToppings() : null;
        if ((dirtyFlags & 0x68L) != 0) {
            // read viewModel.description
            ObservableField<java.lang.String> viewModelDescription;
            if (viewModel != null) {
                viewModelDescription = viewModel.getDescription();
            } else {
                viewModelDescription = null;
            }
            updateRegistration(3, viewModelDescription);
            if (viewModelDescription != null) {
                viewModelDescriptionGet = viewModelDescription.get();
            } else {
                viewModelDescriptionGet = null;
            }
        } else {
            viewModelDescriptionGet = null;
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // read viewModel.loading
            ObservableBoolean viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            } else {
                viewModelLoading = null;
            }
            updateRegistration(4, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            } else {
                viewModelLoadingGet = false;
            }
        } else {
            viewModelLoadingGet = false;
        }
    } else {
        viewModelTitleGet = null;
        viewModelImageUrlGet = null;
        viewModelDescriptionGet = null;
        viewModelToppings = null;
        viewModelLoadingGet = false;
        viewModelItemsVisibleGet = false;
    }
    // The toppings stream has no observable slot, so it and the layout mapper are fetched only on
    // a new presenter or full refresh; with no presenter the list is bound to null.
    long toppingsDirtyFlags = dirtyFlags & 0x60L;
    ViewTypeProvider toppingsViewTypes = toppingsDirtyFlags != 0 ? ItemLayoutMappers.itemLayoutMapper() : viewTypeProvider;
    if ((dirtyFlags & 0x70L) != 0) {
      progressBinding.setLoading(viewModelLoadingGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      // Passes the slot 1 URL together with the ic_no_product_image_big drawable to loadImage.
      VisibilityUtils.loadImage(this.imageView, viewModelImageUrlGet, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_no_product_image_big));
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // As wired, titleText shows the description and subtitleText shows the title.
      TextViewBindingAdapter.setText(this.titleText, viewModelDescriptionGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      // The divider and the list share the itemsVisible flag.
      this.divider.setVisibility(VisibilityUtils.toVisibility(viewModelItemsVisibleGet));
      this.recyclerView.setVisibility(VisibilityUtils.toVisibility(viewModelItemsVisibleGet));
    }
    if ((dirtyFlags & 0x40L) != 0) {
      VisibilityUtils.setHasFixedSize(this.recyclerView, true);
      // setNestedScrollingEnabled exists on View only from API 21, hence the guard; older builds
      // get only the fixed-size setting.
      if (getBuildSdkInt() >= 21) {
        this.recyclerView.setNestedScrollingEnabled(false);
      }
    }
    if (toppingsDirtyFlags != 0) {
      // Binds the toppings with bindList, which takes the same stream and layout mapper as the
      // diff adapter used on the list screens.
      RecyclerViewBindings.bindList(this.recyclerView, viewModelToppings, toppingsViewTypes);
    }
      // Flushes the included progress binding in the same pass.
      ViewDataBinding.executeBindingsOn(progressBinding);
  }
}
