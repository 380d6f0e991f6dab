/*
 * Binds a store-management screen's toolbar, search and filter areas, store list, loading
 * indicator and empty text to a StoreManagementViewModel. Each observable on the view model
 * reports changes through onFieldChange, which sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits, rereads only the affected values and updates
 * only the matching views. Binding a new view model or calling invalidateAll marks every section
 * dirty at once. Clicks on toolbar views and the root layout come back through onClick, which
 * forwards them to the current view model. Two included layouts share the searcher-field value and
 * are rebound after this binding's own views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import io.reactivex.Observable;
import java.util.List;
import io.reactivex.subjects.BehaviorSubject;
import app.data.model.DataListItem;
import app.data.model.ViewTypeProvider;
import app.data.model.RecyclerViewBindings;
import app.ui.store.StoreViewBindings;
import app.ui.binding2.ItemLayoutMappers;
import notifications.StoreListViewModel;
import notifications.StoreManagementViewModel;
import app.ui.bindings.VisibilityUtils;

public class StoreManagementBinding extends ToolbarLayoutBinding3
    implements ClickHandler.ClickListener {

  /**
   * Twenty-six slots cover every mapped view; slots 20 and 21 hold the two included layouts'
   * bindings, as the constructor reads them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
  /**
   * Maps id-bearing views that have no binding expressions to slots 22 to 25, so mapBindings still
   * hands them to the constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    // the searcher and filter layouts are included into the view at index 18
    sIncludes.setIncludes(18, new String[] {"layout_store_management_searcher", "layout_store_management_filter"},
        new int[] {20, 21},
        new int[] {com.valvavan.restaurants.R.layout.layout_store_management_searcher,
            com.valvavan.restaurants.R.layout.layout_store_management_filter});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valvavan.restaurants.R.id.app_bar, 22);
    sViewsWithIds.put(com.valvavan.restaurants.R.id.management_toolbar, 23);
    sViewsWithIds.put(com.valvavan.restaurants.R.id.guideLine_vertical, 24);
    sViewsWithIds.put(com.valvavan.restaurants.R.id.textView, 25);
  }

  /**
   * Views reached only through this class, cast from the mapped array in the constructor; the two
   * included bindings are child bindings rebound from executeBindings.
   */
  private final RelativeLayout mRootRelative;
  private final LinearLayout mSearchContainer;
  private final LinearLayout mFilterContainer;
  private final AbstractOrderDetailsIconBinding mSearcherLayout;
  private final ImageTextBinding6 mFilterLayout;
  private final RecyclerView mStoreList;
  private final ProgressBar mLoadingProgress;
  private final TextView mEmptyText;
  /**
   * One bit per observed value plus 0x4000 for a new view model and 0x8000 for full invalidation.
   * It starts with all bits set until the constructor's invalidateAll replaces it with 0x8000.
   * Every read and write happens inside synchronized(this).
   */
  private long mDirtyFlags = -1L;
  /**
   * Each listener is a ClickHandler carrying a fixed source id from 1 to 10, which onClick
   * switches on to pick the view-model method.
   */
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback7;
  private final View.OnClickListener mCallback8;
  private final View.OnClickListener mCallback4;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback9;
  private final View.OnClickListener mCallback5;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback10;
  private final View.OnClickListener mCallback6;

  public StoreManagementBinding(
      DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view once and fills the 26-slot array that the private
    // constructor then casts slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private StoreManagementBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes the toolbar views in a fixed argument order and a count of 14 observed
    // fields, matching local ids 0 to 13 handled in onFieldChange.
    super(bindingComponent, root, 14, (ImageButton) bindings[17], (TextView) bindings[16], (AppBarLayout) bindings[22], (ImageButton) bindings[11], (TextView) bindings[10], (LinearLayout) bindings[9], (EditText) bindings[4], (TextView) bindings[5], (Guideline) bindings[24], (ImageButton) bindings[14], (TextView) bindings[13], (LinearLayout) bindings[12], (Toolbar) bindings[23], (ImageButton) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[6], (TextView) bindings[25], null, (RelativeLayout) bindings[1] );
    // Clearing the tags removes the layout markers mapBindings used to find each view.
    this.backButton.setTag(null);
    this.titleView.setTag(null);
    this.searchButton.setTag(null);
    this.searchContainer.setTag(null);
    this.subtitleView.setTag(null);
    this.searchInput.setTag(null);
    this.cancelText.setTag(null);
    this.filterButton.setTag(null);
    this.filterText.setTag(null);
    this.filterContainer.setTag(null);
    this.mRootRelative = (RelativeLayout) bindings[0];
    this.mRootRelative.setTag(null);
    this.mSearchContainer = (LinearLayout) bindings[15];
    this.mSearchContainer.setTag(null);
    this.mFilterContainer = (LinearLayout) bindings[18];
    this.mFilterContainer.setTag(null);
    this.mSearcherLayout = (AbstractOrderDetailsIconBinding) bindings[20];
    // Registering the included bindings as children routes their rebind requests through this
    // binding.
    setContainedBinding(this.mSearcherLayout);
    this.mFilterLayout = (ImageTextBinding6) bindings[21];
    setContainedBinding(this.mFilterLayout);
    this.mStoreList = (RecyclerView) bindings[19];
    this.mStoreList.setTag(null);
    this.mLoadingProgress = (ProgressBar) bindings[2];
    this.mLoadingProgress.setTag(null);
    this.mEmptyText = (TextView) bindings[3];
    this.mEmptyText.setTag(null);
    this.menuButton.setTag(null);
    this.menuText.setTag(null);
    this.menuContainer.setTag(null);
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // These ids are the ones onClick switches on; executeBindings attaches each listener to its
    // view on the first pass.
    this.mCallback3 = new ClickHandler(this, 3);
    this.mCallback7 = new ClickHandler(this, 7);
    this.mCallback8 = new ClickHandler(this, 8);
    this.mCallback4 = new ClickHandler(this, 4);
    this.mCallback1 = new ClickHandler(this, 1);
    this.mCallback9 = new ClickHandler(this, 9);
    this.mCallback5 = new ClickHandler(this, 5);
    this.mCallback2 = new ClickHandler(this, 2);
    this.mCallback10 = new ClickHandler(this, 10);
    this.mCallback6 = new ClickHandler(this, 6);
    // Forces the first executeBindings to run every section, including attaching the click
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x8000 is set, but every section mask in executeBindings contains it, so one pass
      // rebinds everything. The included layouts are invalidated too, so their views refresh in
      // the same pass.
      mDirtyFlags = 0x8000L;
    }
    mSearcherLayout.invalidateAll();
    mFilterLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work is reported if this binding has dirty bits or either included layout does;
      // the lock only guards the read of mDirtyFlags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mSearcherLayout.hasPendingBindings()) {
      return true;
    }
    if (mFilterLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 22 is accepted; any other id returns false so the caller knows the value
    // was not taken. A non-null value of another type throws ClassCastException at the cast.
    if (22 == variableId) {
      setViewModel((StoreManagementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      StoreManagementViewModel ViewModel) {
    // viewModel is inherited from the superclass; executeBindings reads it into a local at the
    // start of each pass.
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4000 is in every section mask, so a new view model makes the next pass reread all
      // values and move each listener slot onto the new model's observables.
      mDirtyFlags |= 0x4000L;
    }
    // Observers of this binding hear that property 22 changed before the rebind is scheduled.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids are the slots passed to updateRegistration in executeBindings: 0 loading, 1
    // searcher field, 2 active filter, 3 closed filter, 4 suspended filter, 5 toggle-all disabled,
    // 6 has-closed, 7 has-inactive, 8 toggle-all label, 9 has-active, 10 filter open, 11
    // has-search-text, 12 inactive filter, 13 has-suspended. Each handler sets bit 1 << id, for
    // example id 9 sets 0x200. Returning true tells the base class a rebind is needed; unknown ids
    // return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelQuery((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelStores((ObservableField<StoreListViewModel>) object, fieldId);
      case 2 :
        return onChangeViewModelSearchEnabled((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelFilterApplied((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelRefreshing((ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeViewModelError((ObservableBoolean) object, fieldId);
      case 8 :
        return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
      case 9 :
        return onChangeViewModelFilterVisible((ObservableBoolean) object, fieldId);
      case 10 :
        return onChangeViewModelCount((ObservableBoolean) object, fieldId);
      case 11 :
        return onChangeViewModelSort((ObservableBoolean) object, fieldId);
      case 12 :
        return onChangeViewModelSelection((ObservableBoolean) object, fieldId);
      case 13 :
        return onChangeViewModelHeader((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelQuery(ObservableBoolean ViewModelQuery, int fieldId) {
    // fieldId 0 means the observable's whole value changed; any other field id is ignored and
    // returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStores(
      ObservableField<StoreListViewModel> ViewModelStores, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSearchEnabled(ObservableBoolean ViewModelSearchEnabled,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelFilterApplied(ObservableBoolean ViewModelFilterApplied,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRefreshing(ObservableBoolean ViewModelRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelError(ObservableBoolean ViewModelError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      // Bit 0x100 is read by the section that reloads the toggle-all label LiveData.
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelFilterVisible(ObservableBoolean ViewModelFilterVisible,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCount(ObservableBoolean ViewModelCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x400 feeds both the filter-open section and the store-list visibility, whose mask
        // 0xcc00 also covers the search-text bit 0x800.
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSort(ObservableBoolean ViewModelSort, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSelection(ObservableBoolean ViewModelSelection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1000 drives the inactive-filter section, masked 0xd000.
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelHeader(ObservableBoolean ViewModelHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x2000 drives the has-suspended section, masked 0xe000.
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passing the owner on lets the included layouts' LiveData expressions observe the same
    // lifecycle; the toggle-all label registered with updateLiveDataRegistration also needs an
    // owner to receive updates.
    super.setLifecycleOwner(lifecycleOwner);
    mSearcherLayout.setLifecycleOwner(lifecycleOwner);
    mFilterLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the bits under the lock means a change arriving during this pass sets a
    // fresh bit and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so every section in this pass uses the same view model, even if
    // setViewModel runs meanwhile.
    StoreManagementViewModel viewModel = this.viewModel;
    // The item layout mapper is only fetched when the view model changed or everything was
    // invalidated; otherwise it stays null and the list binding that uses it is skipped.
    ViewTypeProvider itemBinder = (dirtyFlags & 0xc000L) != 0 ? ItemLayoutMappers.itemLayoutMapper() : null;
    BehaviorSubject<String> viewModelSearchText = null;
    Observable<List<DataListItem>> viewModelStores = null;
    StoreListViewModel viewModelSearcherFieldGet = null;
    ObservableBoolean viewModelFilterOpen = null;
    String viewModelToggleAllLabelGetValue = null;
    boolean viewModelActiveFilterGet = false;
    boolean viewModelClosedFilterGet = false;
    boolean viewModelSuspendedFilterGet = false;
    boolean viewModelToggleAllDisabledGet = false;
    boolean viewModelToggleAllDisabledNot = false;
    boolean viewModelFilterOpenGet = false;
    boolean viewModelHasSearchTextGet = false;
    boolean viewModelInactiveFilterGet = false;
    // Defaults apply when the view model or an observable is null: false, null, and 0, which
    // equals View.VISIBLE.
    int loadingProgressVisibility = 0;
    int emptyTextVisibility = 0;
    int viewModelHasClosedVisibility = 0;
    int viewModelHasInactiveVisibility = 0;
    int viewModelHasActiveVisibility = 0;
    int viewModelFilterOpenVisibility = 0;
    int searcherLayoutVisibility = 0;
    int viewModelHasSuspendedVisibility = 0;
    int storeListVisibility = 0;

    // 0xffff covers all sixteen bits that onFieldChange, setViewModel and invalidateAll can set.
    if ((dirtyFlags & 0xffffL) != 0) {

      // Each section runs when its own bit, 0x4000 (new view model) or 0x8000 (full invalidation)
      // is set. updateRegistration moves that slot's listener onto the current observable,
      // dropping any previous one, so later changes reach onFieldChange.
      if ((dirtyFlags & 0xc001L) != 0) {

        ObservableBoolean viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
        updateRegistration(0, viewModelLoading);

        boolean viewModelLoadingGet = viewModelLoading != null ? viewModelLoading.get() : false;
        if ((dirtyFlags & 0xc001L) != 0) {
          if(viewModelLoadingGet) {
              // The high bits added to the local copy record which branch was taken and live only
              // for this call.
              dirtyFlags |= 0x20000L;
              dirtyFlags |= 0x800000000L;
          }
          else {
              dirtyFlags |= 0x10000L;
              dirtyFlags |= 0x400000000L;
          }
        }

        // Loading true gives progress VISIBLE and empty text INVISIBLE, so the empty text keeps
        // its space; false gives progress GONE and empty text VISIBLE.
        emptyTextVisibility = viewModelLoadingGet ? View.INVISIBLE : View.VISIBLE;
        loadingProgressVisibility = viewModelLoadingGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0xc002L) != 0) {

        ObservableField<StoreListViewModel> viewModelSearcherField = viewModel != null ? viewModel.getSearcherField() : null;
        updateRegistration(1, viewModelSearcherField);

        // Null when there is no view model or field; the included layouts are then given a null
        // view model.
        viewModelSearcherFieldGet = viewModelSearcherField != null ? viewModelSearcherField.get() : null;
      }
      if ((dirtyFlags & 0xc004L) != 0) {

        ObservableBoolean viewModelActiveFilter = viewModel != null ? viewModel.getActiveFilter() : null;
        updateRegistration(2, viewModelActiveFilter);

        viewModelActiveFilterGet = viewModelActiveFilter != null ? viewModelActiveFilter.get() : false;
      }
      if ((dirtyFlags & 0xc008L) != 0) {

        ObservableBoolean viewModelClosedFilter = viewModel != null ? viewModel.getClosedFilter() : null;
        updateRegistration(3, viewModelClosedFilter);

        viewModelClosedFilterGet = viewModelClosedFilter != null ? viewModelClosedFilter.get() : false;
      }
      if ((dirtyFlags & 0xc010L) != 0) {

        ObservableBoolean viewModelSuspendedFilter = viewModel != null ? viewModel.getSuspendedFilter() : null;
        updateRegistration(4, viewModelSuspendedFilter);

        viewModelSuspendedFilterGet = viewModelSuspendedFilter != null ? viewModelSuspendedFilter.get() : false;
      }
      if ((dirtyFlags & 0xc020L) != 0) {

        ObservableBoolean viewModelToggleAllDisabled = viewModel != null ? viewModel.getToggleAllDisabled() : null;
        updateRegistration(5, viewModelToggleAllDisabled);

        viewModelToggleAllDisabledGet = viewModelToggleAllDisabled != null ? viewModelToggleAllDisabled.get() : false;

        if((dirtyFlags & 0xc020L) != 0) {
            if(viewModelToggleAllDisabledGet) {
                dirtyFlags |= 0x2000000L;
            } else {
                dirtyFlags |= 0x1000000L;
            }
        }

        // Kept separately as the root layout's clickable flag further down.
        viewModelToggleAllDisabledNot = !viewModelToggleAllDisabledGet;
      }
      if ((dirtyFlags & 0xc040L) != 0) {

        ObservableBoolean viewModelHasClosed = viewModel != null ? viewModel.getHasClosed() : null;
        updateRegistration(6, viewModelHasClosed);

        boolean viewModelHasClosedGet = viewModelHasClosed != null ? viewModelHasClosed.get() : false;

        if ((dirtyFlags & 0xc040L) != 0) {
            if(viewModelHasClosedGet) {
                dirtyFlags |= 0x800000L;
            } else {
                dirtyFlags |= 0x400000L;
            }
        }

        viewModelHasClosedVisibility = viewModelHasClosedGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0xc080L) != 0) {
        ObservableBoolean viewModelHasInactive = viewModel != null ? viewModel.getHasInactive() : null;
        updateRegistration(7, viewModelHasInactive);

        boolean viewModelHasInactiveGet = viewModelHasInactive != null ? viewModelHasInactive.get() : false;

        if ((dirtyFlags & 0xc080L) != 0) {
            if(viewModelHasInactiveGet) {
                dirtyFlags |= 0x2000000000L;
            } else {
                dirtyFlags |= 0x1000000000L;
            }
        }

        viewModelHasInactiveVisibility = viewModelHasInactiveGet ? View.VISIBLE : View.GONE;
      }
      // The store stream and search subject are plain getters with no listener registered, so they
      // are fetched only when the view model changes or on full invalidation.
      if ((dirtyFlags & 0xc000L) != 0) {

        if (viewModel != null) {
          viewModelStores = viewModel.getViewModels();
          viewModelSearchText = viewModel.getSearchSubject();
        }
      }
      if ((dirtyFlags & 0xc100L) != 0) {

        LiveData<String> viewModelToggleAllLabel = viewModel != null ? viewModel.getToggleAllLabel() : null;
        updateLiveDataRegistration(8, viewModelToggleAllLabel);

        // getValue is null before the LiveData has a value, which passes null text to the empty
        // text view.
        viewModelToggleAllLabelGetValue = viewModelToggleAllLabel != null ? viewModelToggleAllLabel.getValue() : null;
      }
      if ((dirtyFlags & 0xc200L) != 0) {
        ObservableBoolean viewModelHasActive = viewModel != null ? viewModel.getHasActive() : null;
        updateRegistration(9, viewModelHasActive);

        boolean viewModelHasActiveGet = viewModelHasActive != null ? viewModelHasActive.get() : false;

        if ((dirtyFlags & 0xc200L) != 0) {
            if(viewModelHasActiveGet) {
                dirtyFlags |= 0x80000L;
            } else {
                dirtyFlags |= 0x40000L;
            }
        }

        viewModelHasActiveVisibility = viewModelHasActiveGet ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0xc400L) != 0) {

        viewModelFilterOpen = viewModel != null ? viewModel.getFilterOpen() : null;
        updateRegistration(10, viewModelFilterOpen);

        viewModelFilterOpenGet = viewModelFilterOpen != null ? viewModelFilterOpen.get() : false;

        if ((dirtyFlags & 0xc400L) != 0) {
            if(viewModelFilterOpenGet) {
                dirtyFlags |= 0x200000000L;
            } else {
                dirtyFlags |= 0x100000000L;
            }
        }

        viewModelFilterOpenVisibility = viewModelFilterOpenGet ? View.VISIBLE : View.GONE;
      }
      // Runs when the search-text bit or the filter-open bit changed, because the store-list
      // visibility below depends on both.
      if ((dirtyFlags & 0xcc00L) != 0) {
        ObservableBoolean viewModelHasSearchText = viewModel != null ? viewModel.getHasSearchText() : null;
        updateRegistration(11, viewModelHasSearchText);

        viewModelHasSearchTextGet = viewModelHasSearchText != null ? viewModelHasSearchText.get() : false;

        if ((dirtyFlags & 0xcc00L) != 0) {
            if(viewModelHasSearchTextGet) {
                dirtyFlags |= 0x200000L;
            } else {
                dirtyFlags |= 0x100000L;
            }
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            if(viewModelHasSearchTextGet) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }

        // The searcher layout is GONE only when mask 0xc800 matched and there is no search text;
        // for example, bit 0x800 set with search text false gives GONE, with true gives VISIBLE.
        searcherLayoutVisibility = ((dirtyFlags & 0xc800L) != 0 && !viewModelHasSearchTextGet) ? View.GONE : View.VISIBLE;
      }
      if ((dirtyFlags & 0xd000L) != 0) {

        ObservableBoolean viewModelInactiveFilter = viewModel != null ? viewModel.getInactiveFilter() : null;
        updateRegistration(12, viewModelInactiveFilter);

        viewModelInactiveFilterGet = viewModelInactiveFilter != null ? viewModelInactiveFilter.get() : false;
      }
      if ((dirtyFlags & 0xe000L) != 0) {

        ObservableBoolean viewModelHasSuspended = viewModel != null ? viewModel.getHasSuspended() : null;
        updateRegistration(13, viewModelHasSuspended);

        boolean viewModelHasSuspendedGet = viewModelHasSuspended != null ? viewModelHasSuspended.get() : false;

        if ((dirtyFlags & 0xe000L) != 0) {
            if(viewModelHasSuspendedGet) {
                dirtyFlags |= 0x20000000L;
            } else {
                dirtyFlags |= 0x10000000L;
            }
        }

        viewModelHasSuspendedVisibility = viewModelHasSuspendedGet ? View.VISIBLE : View.GONE;
      }
    }
    // without search text the filter-open state decides whether the store list is shown
    if ((dirtyFlags & 0x100000L) != 0) {

      // Example: only bit 0x800 changed and there is no search text, so the filter-open section
      // above did not run and viewModelFilterOpenGet is still false. Reading the observable here
      // gives the real value and keeps slot 10 registered. With no view model both candidates are
      // null, nothing is read and the value stays false.
      ObservableBoolean viewModelFilterOpen1 = viewModel != null ? viewModel.getFilterOpen() : viewModelFilterOpen;
      updateRegistration(10, viewModelFilterOpen1);

      if (viewModelFilterOpen1 != null) {
        viewModelFilterOpenGet = viewModelFilterOpen1.get();
      }
      if ((dirtyFlags & 0xc400L) != 0) {
          if(viewModelFilterOpenGet) {
              dirtyFlags |= 0x200000000L;
          } else {
              dirtyFlags |= 0x100000000L;
          }
      }
    }
    if ((dirtyFlags & 0xcc00L) != 0) {

      // Search text hides the list outright; otherwise it hides when the filter panel is open.
      // Example: no text and filter open gives GONE, no text and filter closed gives VISIBLE.
      boolean storeListHidden = viewModelHasSearchTextGet ? true : viewModelFilterOpenGet;
      if ((dirtyFlags & 0xcc00L) != 0) {
          if(storeListHidden) {
              dirtyFlags |= 0x80000000L;
          } else {
              dirtyFlags |= 0x40000000L;
          }
      }

      storeListVisibility = storeListHidden ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0xc004L) != 0) {

      this.backButton.setVisibility(VisibilityUtils.toVisibility(viewModelActiveFilterGet));
    }
    if ((dirtyFlags & 0x8000L) != 0) {

      // Listeners are attached only on full invalidation, first reached through the constructor; a
      // new view model needs no reattachment because onClick reads the current view model at click
      // time.
      this.backButton.setOnClickListener(this.mCallback10);
      this.titleView.setOnClickListener(this.mCallback9);
      this.searchButton.setOnClickListener(this.mCallback6);
      this.searchContainer.setOnClickListener(this.mCallback5);
      this.cancelText.setOnClickListener(this.mCallback2);
      this.filterButton.setOnClickListener(this.mCallback8);
      this.filterText.setOnClickListener(this.mCallback7);
      this.menuButton.setOnClickListener(this.mCallback4);
      this.menuText.setOnClickListener(this.mCallback3);
    }
    if ((dirtyFlags & 0xc008L) != 0) {

      this.searchButton.setVisibility(VisibilityUtils.toVisibility(viewModelClosedFilterGet));
    }
    if ((dirtyFlags & 0xc040L) != 0) {

      this.subtitleView.setVisibility(viewModelHasClosedVisibility);
    }
    if ((dirtyFlags & 0xc000L) != 0) {

      // With no view model bound, both adapters receive null for the subject and the store stream.
      VisibilityUtils.bindTextChanges(this.searchInput, viewModelSearchText);
      RecyclerViewBindings.bindDiffListAdapter(this.mStoreList, viewModelStores, itemBinder);
    }
    if ((dirtyFlags & 0xd000L) != 0) {

      this.filterButton.setVisibility(VisibilityUtils.toVisibility(viewModelInactiveFilterGet));
    }
    if ((dirtyFlags & 0xc080L) != 0) {

      this.filterContainer.setVisibility(viewModelHasInactiveVisibility);
    }
    if ((dirtyFlags & 0xc200L) != 0) {

      this.mSearchContainer.setVisibility(viewModelHasActiveVisibility);
    }
    if ((dirtyFlags & 0xc800L) != 0) {

      this.mSearcherLayout.getRoot().setVisibility(searcherLayoutVisibility);
    }
    if ((dirtyFlags & 0xc002L) != 0) {

      // Both included layouts are given the same searcher-field value.
      this.mSearcherLayout.setViewModel(viewModelSearcherFieldGet);
      this.mFilterLayout.setViewModel(viewModelSearcherFieldGet);
    }
    if ((dirtyFlags & 0xc400L) != 0) {

      this.mFilterLayout.getRoot().setVisibility(viewModelFilterOpenVisibility);
    }
    if ((dirtyFlags & 0xcc00L) != 0) {

      this.mStoreList.setVisibility(storeListVisibility);
    }
    if ((dirtyFlags & 0xc001L) != 0) {

      this.mLoadingProgress.setVisibility(loadingProgressVisibility);
      this.mEmptyText.setVisibility(emptyTextVisibility);
    }
    if ((dirtyFlags & 0xc100L) != 0) {

      // The empty text view shows the toggle-all label text.
      TextViewBindingAdapter.setText(this.mEmptyText, viewModelToggleAllLabelGetValue);
    }
    if ((dirtyFlags & 0xc020L) != 0) {

      // When toggle-all is disabled the text color follows that state and the root layout is
      // disabled; setOnClick's third argument makes the root clickable only when toggle-all is not
      // disabled, while mCallback1 stays set either way.
      StoreViewBindings.setTextColorByState(this.mEmptyText, viewModelToggleAllDisabledGet);
      VisibilityUtils.setEnabled(this.rootLayout, !viewModelToggleAllDisabledGet);
      ViewBindingAdapter.setOnClick(this.rootLayout, this.mCallback1, viewModelToggleAllDisabledNot);
    }
    if ((dirtyFlags & 0xc010L) != 0) {

      this.menuButton.setVisibility(VisibilityUtils.toVisibility(viewModelSuspendedFilterGet));
    }
    if ((dirtyFlags & 0xe000L) != 0) {

      this.menuContainer.setVisibility(viewModelHasSuspendedVisibility);
    }
    // Included layouts run after this binding has handed them their view model, so they bind the
    // new value in the same pass.
    executeBindingsOn(mSearcherLayout);
    executeBindingsOn(mFilterLayout);
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Source ids match the ClickHandler ids from the constructor: 1 is the root layout and calls
    // onToggleAllClick; 2 cancel text, 3 menu text, 5 search container, 7 filter text and 9 title
    // view call onFilterClick; 4 menu button, 6 search button, 8 filter button and 10 back button
    // call onFilterCloseClick. With no view model bound a click does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        StoreManagementViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          // This is the one action that does not receive the clicked view.
          viewModel.onToggleAllClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        StoreManagementViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          viewModel.onFilterClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        StoreManagementViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          viewModel.onFilterClick(callbackArg_0);
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        StoreManagementViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          viewModel.onFilterCloseClick(callbackArg_0);
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        StoreManagementViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          viewModel.onFilterClick(callbackArg_0);
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        StoreManagementViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          viewModel.onFilterCloseClick(callbackArg_0);
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        StoreManagementViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          viewModel.onFilterClick(callbackArg_0);
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        StoreManagementViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          viewModel.onFilterCloseClick(callbackArg_0);
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        StoreManagementViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          viewModel.onFilterClick(callbackArg_0);
        }
        break;
      }
      case 10: {
        // localize variables for thread safety
        StoreManagementViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = (viewModel != null);
        if (viewModelNotNull) {
          viewModel.onFilterCloseClick(callbackArg_0);
        }
        break;
      }
    }
  }
}
