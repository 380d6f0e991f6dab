/*
 * Binds a store-menu edit screen to a StoreMenuViewModel: a search field, a category spinner, a
 * product list, a bottom frame, a toolbar and two included layouts. Observables read from the view
 * model are registered under field ids 0 to 6, and each change sets one dirty bit;
 * setMenuViewModel sets 0x80 and invalidateAll sets 0x100. executeBindings takes and clears the
 * dirty bits under the lock, reads only the observables whose group mask is hit and updates only
 * the matching views. It then flushes the included searcher and progress bindings. Clicks from the
 * single ClickHandler come back through onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickHandler;
import app.ui.binding2.ItemLayoutMappers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.spinner.SpinnerBinder;
import app.ui.bindings.VisibilityUtils;
import app.storemenu.availability.StoreMenuSearchViewModel;
import app.storemenu.availability.StoreMenuViewModel;

public class StoreMenuEditBinding extends SearchToolbarBinding
		implements ClickHandler.ClickListener {

	/**
	 * There are fourteen binding slots. The two layouts included under root slot 0 land in slots 9
	 * and 10, so the constructor can cast bindings[9] and bindings[10] to their binding classes.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes =
		new ViewDataBinding.IncludedLayouts(14);
	/**
	 * Views found by resource id rather than by binding tag go into slots 11 to 13, after the
	 * tagged views.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sIncludes.setIncludes(
			0,
			new String[]{"layout_store_menu_searcher", "view_progress"},
			new int[]{9, 10},
			new int[]{com.valvavan.restaurants.R.layout.layout_store_menu_searcher,
				com.valvavan.restaurants.R.layout.view_progress}
		);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.app_bar, 11);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.guideLine_vertical, 12);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_detail_container, 13);
	}

	private final ImageSheetBinding searcherBinding;
	private final LoadingBinding progressBinding;
	private final RelativeLayout rootLayout;
	private final TextView item;
	private final AppCompatSpinner spinner;
	private final RecyclerView products;
	private final TextView editMenuText;
	private final View.OnClickListener clickListener;
	// Bit set of pending changes; all bits are set until the first binding pass.
	private long mDirtyFlags = -1L;

	public StoreMenuEditBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the view tree once and fills a 14-entry array indexed by the slot
		// numbers above; the private constructor then casts each entry by slot.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
	}

	private StoreMenuEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 7 is the number of observable field ids, 0 to 6, that executeBindings registers. The
		// base-class view parameters given null have no view in this binding and stay null.
		super(bindingComponent, root, 7
			, (AppBarLayout) bindings[11]
			, (EditText) bindings[4]
			, (Guideline) bindings[12]
			, null
			, (FrameLayout) bindings[13]
			, (FrameLayout) bindings[8]
			, null
			, (LinearLayout) bindings[5]
			, (Toolbar) bindings[1]
			, null
		);
		// The layout's binding tags are cleared on every view taken from the array, and setRootTag
		// then tags the root so the binding can be found from it.
		this.searchEditText.setTag(null);
		this.frameLayoutBottom.setTag(null);
		this.linearLayoutSecond.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.searcherBinding = (ImageSheetBinding) bindings[9];
		setContainedBinding(searcherBinding);
		this.progressBinding = (LoadingBinding) bindings[10];
		setContainedBinding(progressBinding);
		this.item = (TextView) bindings[2];
		this.item.setTag(null);
		this.spinner = (AppCompatSpinner) bindings[3];
		this.spinner.setTag(null);
		this.editMenuText = (TextView) bindings[6];
		this.editMenuText.setTag(null);
		this.products = (RecyclerView) bindings[7];
		this.products.setTag(null);
		this.toolbar.setTag(null);
		setRootTag(root);
		// Only one ClickHandler is created, with id 1, so onClick does not need to check its flag.
		this.clickListener = new ClickHandler(this, 1);
		// Sets the initial dirty bit and schedules the first executeBindings pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only 0x100 is set, yet every group mask in executeBindings includes 0x100 (for
			// example 0x181 = 0x100 | 0x80 | 0x1). One pass therefore refreshes all views and also
			// runs the one-time setup block.
			mDirtyFlags = 0x100L;
		}
		// Included bindings keep their own dirty state, so each must be invalidated on its own.
		searcherBinding.invalidateAll();
		progressBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Pending work in this binding or in either included binding counts as pending.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (searcherBinding.hasPendingBindings()) return true;
		if (progressBinding.hasPendingBindings()) return true;
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		// Passed on so the included bindings observe LiveData with the same owner.
		super.setLifecycleOwner(owner);
		searcherBinding.setLifecycleOwner(owner);
		progressBinding.setLifecycleOwner(owner);
	}

	@Override
	protected boolean onFieldChange(int id, Object obj, int t) {
		// id is the slot given to updateRegistration in executeBindings: 0 searcher state, 1
		// getLoading, 2 spinner items, 3 getLoading2, 4 getRefreshing, 5 toolbar title, 6
		// getShowSearcher.
		switch (id) {
			case 0:
				return onResultsChanged((ObservableField<StoreMenuSearchViewModel>) obj, t);
			case 1:
				return onSearcherChanged((ObservableBoolean) obj, t);
			case 2:
				return onSpinnerItemsChanged((ObservableField<List<String>>) obj, t);
			case 3:
				return onEmptyChanged((ObservableBoolean) obj, t);
			case 4:
				return onLoadingChanged((ObservableBoolean) obj, t);
			case 5:
				return onQueryChanged((ObservableField<String>) obj, t);
			case 6:
				return onProgressVisibleChanged((ObservableBoolean) obj, t);
		}
		return false;
	}

	private boolean onResultsChanged(ObservableField<StoreMenuSearchViewModel> obj, int t) {
		// t == 0 means the whole observable changed. A notification for any other property id is
		// ignored and returns false, which requests no rebind.
		if (t == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onSearcherChanged(ObservableBoolean obj, int t) {
		// Each handler follows the same pattern with its own bit: id 1 sets 0x2, id 2 sets 0x4,
		// and so on up to id 6, which sets 0x40.
		if (t == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onSpinnerItemsChanged(ObservableField<List<String>> obj, int t) {
		if (t == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onEmptyChanged(ObservableBoolean obj, int t) {
		if (t == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onLoadingChanged(ObservableBoolean obj, int t) {
		if (t == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onQueryChanged(ObservableField<String> obj, int t) {
		if (t == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onProgressVisibleChanged(ObservableBoolean obj, int t) {
		if (t == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 22 is the only variable id this binding accepts; any other id returns false so the
		// caller knows nothing was set.
		if (22 == variableId) {
			setMenuViewModel((StoreMenuViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets bit 0x80. Every group mask in executeBindings() includes 0x80 (0x181, 0x182, and so on), so a new
	 * view model refreshes every view that depends on it.
	 */
	public void setMenuViewModel(StoreMenuViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	public final void onClick(int flag, View view) {
		// Read into a local so the null check and the call see the same object; with no view model
		// set, the click does nothing.
		StoreMenuViewModel viewModel = this.viewModel;
		boolean viewModelDefined = viewModel != null;
		if (viewModelDefined) {
			viewModel.closeFragment();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the lock, so changes that arrive while binding set fresh
			// bits and trigger the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		StoreMenuViewModel viewModel = this.viewModel;
		// 0x180 means either a new view model or a full invalidation. These are the only cases in
		// which the unobserved view model properties are read again.
		long viewModelFlags = dirtyFlags & 0x180L;
		// The item layout mapper is fetched only when the list is rebound below; otherwise it
		// stays null and goes unused.
		ViewTypeProvider viewTypeProvider = viewModelFlags != 0L ? ItemLayoutMappers.itemLayoutMapper() : null;
		StoreMenuSearchViewModel viewModelInput;
		boolean loading;
		Consumer<Integer> selectedOption;
		boolean loading2;
		boolean notLoading2;
		boolean refreshing;
		boolean hideSearcher;
		io.reactivex.Observable<List<AttachableViewModel>> productItems;
		String toolbarTitle;
		int searcherVisibility;
		int containerColor;
		BehaviorSubject<String> liveSearch;
		List<String> spinnerItems;

		// 0x1ff covers every source bit. If none is set, all locals take the defaults in the else
		// branch and none of the view updates below match.
		if ((dirtyFlags & 0x1ffL) != 0) {
			if ((dirtyFlags & 0x181L) != 0) {
				ObservableField<StoreMenuSearchViewModel> searcherStateViewModel;
				if (viewModel != null) {
					searcherStateViewModel = viewModel.getSearcherState();
				} else {
					searcherStateViewModel = null;
				}
				// updateRegistration moves slot 0's listener to this observable, or drops it when
				// null, so an old view model's observable stops triggering rebinds.
				updateRegistration(0, searcherStateViewModel);
				if (searcherStateViewModel != null) {
					viewModelInput = searcherStateViewModel.get();
				} else {
					viewModelInput = null;
				}
			} else {
				viewModelInput = null;
			}

			if ((dirtyFlags & 0x182L) != 0) {
				ObservableBoolean loadingViewModel;
				if (viewModel != null) {
					loadingViewModel = viewModel.getLoading();
				} else {
					loadingViewModel = null;
				}
				// Slot 1 holds getLoading, so its changes arrive as field id 1 and set 0x2.
				updateRegistration(1, loadingViewModel);
				if (loadingViewModel != null) {
					loading = loadingViewModel.get();
				} else {
					loading = false;
				}
			} else {
				loading = false;
			}

			// These three values are read without registration. Later changes to them are seen
			// only when 0x80 or 0x100 is set again.
			if (viewModelFlags != 0L && viewModel != null) {
				selectedOption = viewModel.getOnCategorySelected();
				productItems = viewModel.getProducts();
				liveSearch = viewModel.getSearchSubject();
			} else {
				selectedOption = null;
				productItems = null;
				liveSearch = null;
			}

			if ((dirtyFlags & 0x184L) != 0) {
				ObservableField<List<String>> spinnerItemsViewModel;
				if (viewModel != null) {
					spinnerItemsViewModel = viewModel.getSpinnerItems();
				} else {
					spinnerItemsViewModel = null;
				}
				updateRegistration(2, spinnerItemsViewModel);
				if (spinnerItemsViewModel != null) {
					spinnerItems = spinnerItemsViewModel.get();
				} else {
					spinnerItems = null;
				}
			} else {
				spinnerItems = null;
			}

			long loading2Flags = dirtyFlags & 0x188L;
			if (loading2Flags != 0L) {
				ObservableBoolean loading2ViewModel;
				if (viewModel != null) {
					loading2ViewModel = viewModel.getLoading2();
				} else {
					loading2ViewModel = null;
				}
				// Slot 3 holds getLoading2. Its value drives the bottom frame directly and,
				// inverted, the toolbar.
				updateRegistration(3, loading2ViewModel);
				if (loading2ViewModel != null) {
					loading2 = loading2ViewModel.get();
				} else {
					loading2 = false;
				}
				if (loading2Flags != 0L) {
					dirtyFlags |= loading2 ? 0x400L : 0x200L;
				}
				notLoading2 = !loading2;
				// A loading2 of true picks the white color and false picks transparent; the color
				// is resolved through frameLayoutBottom.
				containerColor = ViewDataBinding.getColorFromResource(frameLayoutBottom,
					loading2 ? com.valvavan.restaurants.R.color.white : com.valvavan.restaurants.R.color.transparent);
			} else {
				loading2 = false;
				notLoading2 = false;
				containerColor = 0;
			}

			if ((dirtyFlags & 0x190L) != 0) {
				ObservableBoolean refreshingViewModel;
				if (viewModel != null) {
					refreshingViewModel = viewModel.getRefreshing();
				} else {
					refreshingViewModel = null;
				}
				updateRegistration(4, refreshingViewModel);
				if (refreshingViewModel != null) {
					refreshing = refreshingViewModel.get();
				} else {
					refreshing = false;
				}
			} else {
				refreshing = false;
			}

			if ((dirtyFlags & 0x1a0L) != 0) {
				ObservableField<String> toolbarTitleViewModel;
				if (viewModel != null) {
					toolbarTitleViewModel = viewModel.getToolbarTitle();
				} else {
					toolbarTitleViewModel = null;
				}
				updateRegistration(5, toolbarTitleViewModel);
				if (toolbarTitleViewModel != null) {
					toolbarTitle = toolbarTitleViewModel.get();
				} else {
					toolbarTitle = null;
				}
			} else {
				toolbarTitle = null;
			}

			long showSearcherFlags = dirtyFlags & 0x1c0L;
			if (showSearcherFlags != 0L) {
				ObservableBoolean showSearcherViewModel;
				if (viewModel != null) {
					showSearcherViewModel = viewModel.getShowSearcher();
				} else {
					showSearcherViewModel = null;
				}
				updateRegistration(6, showSearcherViewModel);
				boolean showSearcher;
				if (showSearcherViewModel != null) {
					showSearcher = showSearcherViewModel.get();
				} else {
					showSearcher = false;
				}
				if (showSearcherFlags != 0L) {
					dirtyFlags |= showSearcher ? 0x1000L : 0x800L;
				}
				hideSearcher = !showSearcher;
				// The searcher is VISIBLE or GONE directly, while the product list gets
				// toVisibility of the negated flag, so one flag switches both.
				searcherVisibility = showSearcher ? View.VISIBLE : View.GONE;
			} else {
				hideSearcher = false;
				searcherVisibility = 0;
			}
		} else {
			productItems = null;
			searcherVisibility = 0;
			hideSearcher = false;
			loading2 = false;
			notLoading2 = false;
			toolbarTitle = null;
			liveSearch = null;
			selectedOption = null;
			viewModelInput = null;
			loading = false;
			refreshing = false;
			spinnerItems = null;
			containerColor = 0;
		}

		// These calls use the unobserved properties, so they run only when those values were read
		// again above, under mask 0x180.
		if ((dirtyFlags & 0x180L) != 0) {
			VisibilityUtils.bindTextChanges(searchEditText, liveSearch);
			SpinnerBinder.bindItemSelected(spinner, selectedOption);
			RecyclerViewBindings.bindList(products, productItems, viewTypeProvider);
		}
		if ((dirtyFlags & 0x188L) != 0) {
			// The bottom frame and the toolbar take opposite flags: with loading2 true the frame
			// gets toVisibility(true) and the toolbar gets toVisibility(false).
			frameLayoutBottom.setVisibility(VisibilityUtils.toVisibility(loading2));
			ViewBindingAdapter.setBackground(frameLayoutBottom, Converters.convertColorToDrawable(containerColor));
			toolbar.setVisibility(VisibilityUtils.toVisibility(notLoading2));
		}
		// Runs only on the first pass after invalidateAll(), because setters and observers never set 0x100.
		if ((dirtyFlags & 0x100L) != 0) {
			linearLayoutSecond.setOnClickListener(clickListener);
			TextView view = editMenuText;
			VisibilityUtils.setTextWithLink(view,
				view.getResources().getString(com.valvavan.restaurants.R.string.store_menu_edit_menu),
				editMenuText.getResources().getString(com.valvavan.restaurants.R.string.store_menu_go_portal));
			VisibilityUtils.setHasFixedSize(products, true);
			VisibilityUtils.setNestedScroll(products, true);
		}
		if ((dirtyFlags & 0x1c0L) != 0) {
			searcherBinding.getRoot().setVisibility(searcherVisibility);
			products.setVisibility(VisibilityUtils.toVisibility(hideSearcher));
		}
		if ((dirtyFlags & 0x181L) != 0) {
			searcherBinding.setViewModel(viewModelInput);
		}
		if ((dirtyFlags & 0x182L) != 0) {
			progressBinding.setLoading(loading);
		}
		// Example: a change to the toolbar title observable sets 0x20. 0x20 & 0x1a0 is nonzero
		// while every other mask misses, so only this text is updated.
		if ((dirtyFlags & 0x1a0L) != 0) {
			TextViewBindingAdapter.setText(item, toolbarTitle);
		}
		if ((dirtyFlags & 0x190L) != 0) {
			// Spinner visibility follows the getRefreshing observable registered in slot 4.
			spinner.setVisibility(VisibilityUtils.toVisibility(refreshing));
		}
		if ((dirtyFlags & 0x184L) != 0) {
			SpinnerBinder.bindAdapter(spinner, spinnerItems, com.valvavan.restaurants.R.layout.store_spinner_item_white);
		}
		// Flushes the included bindings in the same pass, so the searcher view model and the
		// loading flag set above take effect together.
		ViewDataBinding.executeBindingsOn(searcherBinding);
		ViewDataBinding.executeBindingsOn(progressBinding);
	}
}
