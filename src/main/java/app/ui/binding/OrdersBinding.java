/*
 * Binds the orders screen layout to two models: an OrdersPresenter kept in toolbarViewModel and a
 * StoreOrdersViewModel kept in viewModel. Setters and observable change callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and re-reads only the model values whose bits are set. It then updates views and hands
 * values to seven included layout bindings. Clicks and swipe-to-refresh come back through
 * ClickHandler and RefreshHandler into onClick and onRefresh with a small integer id, and text
 * typed into searchInput flows back into the presenter's search text through storeNameListener.
 * All access to dirtyFlags is synchronized on the binding instance.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ClickHandler;
import callback.RefreshHandler;
import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.home.OrdersPresenter;
import app.home.StoreOrdersViewModel;
import app.storestatus.StoreSummaryViewModel;
import app.ui.bindings.VisibilityUtils;

public class OrdersBinding extends StoreBaseBinding
						   implements ClickHandler.ClickListener, RefreshHandler.RefreshListener {
	/**
	 * Slot table for mapBindings: index 0 (the root) includes two status layouts at slots 17 and
	 * 18, and index 4 includes five layouts at slots 12 to 16. Every slot number here must match
	 * the cast index used in the private constructor.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(32);
		sIncludes.setIncludes(0,
				new String[]{"layout_store_status", "layout_single_store_status"},
				new int[]{17, 18},
				new int[]{com.valvavan.restaurants.R.layout.layout_store_status,
						com.valvavan.restaurants.R.layout.layout_single_store_status});
		sIncludes.setIncludes(4,
				new String[]{"fragment_new_orders", "fragment_cooking_orders", "fragment_finished_orders", "bg_loader", "layout_store_alert"},
				new int[]{12, 13, 14, 15, 16},
				new int[]{com.valvavan.restaurants.R.layout.fragment_new_orders, com.valvavan.restaurants.R.layout.fragment_cooking_orders, com.valvavan.restaurants.R.layout.fragment_finished_orders,
						com.valvavan.restaurants.R.layout.bg_loader, com.valvavan.restaurants.R.layout.layout_store_alert});
		// Views found by resource id rather than by binding tag get slots 19 to 31, so the array
		// of 32 slots covers indices 0 to 31.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_overlay_permission, 19);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_system_alerts_permission_text, 20);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.top_app_bar_compose, 21);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.app_bar_compose, 22);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.drawer_layout, 23);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.guideLine_vertical_left, 24);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.guideLine_vertical_right, 25);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_search_container, 26);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_orders, 27);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_filters, 28);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.imageView_search, 29);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.bottom_bar_compose, 30);
		sViewsWithIds.put(com.valvavan.restaurants.R.id.navigationView_menu, 31);
	}
	// views
  private final ConstraintLayout contentLayout3;
  private final CoordinatorLayout coordinatorLayout;
  private final TextView titleText9;
  /**
   * Included-layout bindings from slots 12 to 15; each is registered with setContainedBinding, and
   * each must also be invalidated, executed and given the lifecycle owner alongside this binding.
   */
  private final SimpleItemBinding newOrdersBinding;
  private final TitleDividerBinding cookingOrdersBinding;
  private final OrderNewOrdersBinding finishedOrdersBinding;
  private final RelativeBinding loaderBinding;
  private final TextView alertText;
	// listeners
	private final android.view.View.OnClickListener ordersClickListener;
	/**
	 * Built once in the constructor and attached only on a full rebind (bit 0x4000); the id each
	 * handler was built with selects the branch taken in onClick.
	 */
	private final android.view.View.OnClickListener filtersClickListener;
	private final SwipeRefreshLayout.OnRefreshListener refreshListener;
	// Inverse Binding Event Handlers
	private InverseBindingListener storeNameListener = new InverseBindingListener() {
			@Override
			public void onChange() {
				// Inverse of statusModel.getSearchText()
				String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
				// The presenter field is read at call time; if the presenter or its search field
				// is null, the typed text is dropped.
				OrdersPresenter toolbarViewModel = OrdersBinding.this.toolbarViewModel;
				boolean modelJavaLangObjectNull = (toolbarViewModel) != (null);
				if (modelJavaLangObjectNull) {
					ObservableField<String> searchText = toolbarViewModel.getSearchText();
					boolean model1JavaLangObjectNull = (searchText) != (null);
					if (model1JavaLangObjectNull) {
						// Setting the field fires its change callback on slot 0, which marks bit
						// 0x1 and schedules a pass that writes the same text back into
						// searchInput.
						searchText.set(callbackArg0);
					}
				}
			}
		};
	// Property setters

	@Override
	public void setViewModel(StoreOrdersViewModel viewModel) {
		// Marks bit 0x2000 so the next pass re-reads every value derived from the view model
		// (masks 0x6000, 0x6080 and 0x6400); 22 is the same variable id that setVariable routes
		// here.
		this.viewModel = viewModel;
		synchronized(this) {
				dirtyFlags |= 0x2000L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	public void setStatusModel(OrdersPresenter statusModel) {
		// Stores the presenter in toolbarViewModel, the field read by onClick, onRefresh,
		// storeNameListener and executeBindings. Bit 0x1000 is in every presenter mask, so every
		// presenter value is re-read.
		this.toolbarViewModel = statusModel;
		synchronized(this) {
				dirtyFlags |= 0x1000L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override public final void onClick(int position, android.view.View view) {
		// localize variables for thread safety
		app.home.OrdersPresenter toolbarViewModel = this.toolbarViewModel;
		app.home.StoreOrdersViewModel viewModel = this.viewModel;
		boolean toolbarViewModelJavaLangObjectNull = false;
		boolean viewModelJavaLangObjectNull = false;

		// Id 1 comes from the rootLayout listener and id 3 from the logoImage listener, both built
		// in the constructor; any other id does nothing, and a null model turns the click into a
		// no-op.
		switch(position) {
			case 1:
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.onConfigureNotifications();
				}
			break;
			case 3:
				toolbarViewModelJavaLangObjectNull = (toolbarViewModel) != (null);
				if (toolbarViewModelJavaLangObjectNull) {
					toolbarViewModel.clearSearch();
				}
			break;
		}
	}

	@Override public final void onRefresh(int sourceId) {
		// localize variables for thread safety
		app.home.OrdersPresenter toolbarViewModel = this.toolbarViewModel;
		boolean toolbarViewModelJavaLangObjectNull = false;

		// sourceId is not consulted because only one RefreshHandler (id 2) exists; with no
		// presenter the gesture calls nothing.
		toolbarViewModelJavaLangObjectNull = (toolbarViewModel) != (null);
		if (toolbarViewModelJavaLangObjectNull) {
			toolbarViewModel.onRetryClicked();
		}
	}

	// dirty flag
	private  long dirtyFlags = -1L;
	/**
	 * mapBindings walks the inflated view tree into a 32-entry array using the two static tables,
	 * and the private constructor then casts each slot to its view or binding type.
	 */
	public OrdersBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
	}
	private OrdersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 12 is the number of observer slots this binding uses, matching cases 0 to 11 in
		// onFieldChange; the null arguments fill constructor positions for which this layout
		// supplies no view.
		super(bindingComponent, root, 12
			, (androidx.compose.ui.platform.ComposeView) bindings[22]
			, (androidx.compose.ui.platform.ComposeView) bindings[30]
			, (app.ui.binding.RelativeBaseBinding) bindings[18]
			, (app.ui.binding.OrderViewBinding) bindings[17]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
			, (androidx.drawerlayout.widget.DrawerLayout) bindings[23]
			, (android.widget.EditText) bindings[6]
			, (androidx.constraintlayout.widget.Guideline) bindings[24]
			, (androidx.constraintlayout.widget.Guideline) bindings[25]
			, (android.widget.ImageView) bindings[7]
			, (android.widget.ImageView) bindings[29]
			, (android.widget.LinearLayout) bindings[8]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
			, (android.widget.RelativeLayout) bindings[5]
			, (android.widget.FrameLayout) bindings[10]
			, null
			, (com.google.android.material.navigation.NavigationView) bindings[31]
			, (app.ui.binding.CardInfoBinding) bindings[16]
			, (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
			, null
			, null
			, (android.widget.TextView) bindings[28]
			, (android.widget.TextView) bindings[27]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[20]
			, null
			, (androidx.appcompat.widget.Toolbar) bindings[21]
			, null
);
		// Registering an included binding as contained makes its rebind requests go through this
		// binding instead of scheduling a separate pass.
		setContainedBinding(this.contentLayout);
		setContainedBinding(this.toolbarContent);
		// Clears the tags mapBindings used to locate these views.
		this.mainLayout.setTag(null);
		this.rootLayout.setTag(null);
		this.searchInput.setTag(null);
		this.logoImage.setTag(null);
		this.bottomBar.setTag(null);
		this.tabContainer.setTag(null);
		this.frameContainer.setTag(null);
		this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		this.titleText9 = (android.widget.TextView) bindings[11];
		this.titleText9.setTag(null);
		this.contentLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
		this.contentLayout3.setTag(null);
		this.newOrdersBinding = (app.ui.binding.SimpleItemBinding) bindings[12];
		setContainedBinding(this.newOrdersBinding);
		this.cookingOrdersBinding = (app.ui.binding.TitleDividerBinding) bindings[13];
		setContainedBinding(this.cookingOrdersBinding);
		this.finishedOrdersBinding = (app.ui.binding.OrderNewOrdersBinding) bindings[14];
		setContainedBinding(this.finishedOrdersBinding);
		this.loaderBinding = (app.ui.binding.RelativeBinding) bindings[15];
		setContainedBinding(this.loaderBinding);
		this.alertText = (android.widget.TextView) bindings[9];
		this.alertText.setTag(null);
		setContainedBinding(this.emptyState);
		this.refreshLayout.setTag(null);
		// Stores this binding on the root view so it can be looked up from that view later.
		setRootTag(root);
		// listeners
		this.filtersClickListener = new ClickHandler(this, 3);
		this.ordersClickListener = new ClickHandler(this, 1);
		this.refreshListener = new RefreshHandler(this, 2);
		// Replaces the initial all-ones dirtyFlags with the single full-rebind bit, so the first
		// pass recomputes everything.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// One bit is enough because every mask tested in executeBindings contains 0x4000, so a
			// single pass reapplies all values, including the one-time listener setup.
			dirtyFlags = 0x4000L;
		}
		// Included bindings keep their own dirty state, so each one has to be invalidated
		// separately.
		newOrdersBinding.invalidateAll();
		cookingOrdersBinding.invalidateAll();
		finishedOrdersBinding.invalidateAll();
		loaderBinding.invalidateAll();
		emptyState.invalidateAll();
		contentLayout.invalidateAll();
		toolbarContent.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Checks this binding's own bits under the lock first, then asks each included binding
			// in turn, returning true at the first one with pending work.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (newOrdersBinding.hasPendingBindings()) {
			return true;
		}
		if (cookingOrdersBinding.hasPendingBindings()) {
			return true;
		}
		if (finishedOrdersBinding.hasPendingBindings()) {
			return true;
		}
		if (loaderBinding.hasPendingBindings()) {
			return true;
		}
		if (emptyState.hasPendingBindings()) {
			return true;
		}
		if (contentLayout.hasPendingBindings()) {
			return true;
		}
		if (toolbarContent.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Ids 11 and 22 route to the presenter and view-model setters; any other id returns false
		// so the caller knows nothing was set. A value of the wrong type fails its cast with
		// ClassCastException.
		if (11 == variableId) {
			setStatusModel((app.home.OrdersPresenter) variable);
		}
		else if (22 == variableId) {
			setViewModel((app.home.StoreOrdersViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Passed on to every included binding, because LiveData sources registered in them are
		// only observed while a lifecycle owner is set.
		super.setLifecycleOwner(lifecycleOwner);
		newOrdersBinding.setLifecycleOwner(lifecycleOwner);
		cookingOrdersBinding.setLifecycleOwner(lifecycleOwner);
		finishedOrdersBinding.setLifecycleOwner(lifecycleOwner);
		loaderBinding.setLifecycleOwner(lifecycleOwner);
		emptyState.setLifecycleOwner(lifecycleOwner);
		contentLayout.setLifecycleOwner(lifecycleOwner);
		toolbarContent.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot number passed to updateRegistration or
		// updateLiveDataRegistration in executeBindings. For example, slot 3 holds getRefreshing()
		// and its case sets bit 0x8, and slot 11 holds getMultiStoreVisible() and sets 0x800. Each
		// case marks bit 1 << slot, and a true result asks the framework to schedule a rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeSearchText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeSearchModel((app.ui.binding.CardInfoBinding) object, fieldId);
			case 2 :
				return onChangeStoreStatus((app.ui.binding.RelativeBaseBinding) object, fieldId);
			case 3 :
				return onChangeOpenState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 4 :
				return onChangeEmptyState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 5 :
				return onChangeOrderCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
			case 6 :
				return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 7 :
				return onChangeBannerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
			case 8 :
				return onChangeAlertStatus((app.ui.binding.OrderViewBinding) object, fieldId);
			case 9 :
				return onChangeLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
			case 10 :
				return onChangeFilterVisible((androidx.databinding.ObservableBoolean) object, fieldId);
			case 11 :
				return onChangeRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeSearchText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
		// fieldId 0 means the whole observed object changed; only that case marks a bit, so a
		// change reported for a single property id is ignored by every handler below.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeSearchModel(app.ui.binding.CardInfoBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeStoreStatus(app.ui.binding.RelativeBaseBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeOpenState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeEmptyState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeOrderCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeBannerVisible(androidx.databinding.ObservableBoolean object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeAlertStatus(app.ui.binding.OrderViewBinding object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeFilterVisible(androidx.databinding.ObservableBoolean object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// The snapshot and clear happen under the lock, so a change arriving during this pass
			// sets fresh bits and triggers another pass rather than being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Both models are read once into locals, so the whole pass works with one consistent pair
		// even if a setter runs at the same time.
		OrdersPresenter statusModel = this.toolbarViewModel;
		StoreOrdersViewModel viewModel = this.viewModel;
		ClickAction storeFilterAction;
		String searchText;
		boolean searchVisible;
		Drawable searchBackground;
		boolean loading;
		boolean multiStoreVisible;
		boolean refreshing;
		String selectedStoreCount;
		boolean selectedStoreCountVisible;
		// 0x5a79 is the union of every presenter mask below: 0x1, 0x8, 0x10, 0x20, 0x40, 0x200 and
		// 0x800, plus 0x1000 for a new presenter and 0x4000 for a full rebind. If none of these
		// bits is set, every presenter-derived local takes its default.
		if ((dirtyFlags & 0x5a79L) != 0L) {
			// The filter action is read only when the presenter itself changed or on a full
			// rebind, and is null when there is no presenter.
			storeFilterAction = (dirtyFlags & 0x5000L) != 0L && statusModel != null ? statusModel.getStoreFilterAction() : null;
			if ((dirtyFlags & 0x5001L) != 0L) {
				ObservableField<String> searchTextField;
				if (statusModel != null) {
					searchTextField = statusModel.getSearchText();
				} else {
					searchTextField = null;
				}
				// Re-registering slot 0 on every read moves the observer to the current field;
				// passing null drops the old registration, so a replaced presenter no longer
				// drives this binding.
				updateRegistration(0, searchTextField);
				if (searchTextField != null) {
					searchText = searchTextField.get();
				} else {
					searchText = null;
				}
			} else {
				searchText = null;
			}
			if ((dirtyFlags & 0x5008L) != 0L) {
				LiveData refreshingData;
				if (statusModel != null) {
					refreshingData = statusModel.getRefreshing();
				} else {
					refreshingData = null;
				}
				updateLiveDataRegistration(3, refreshingData);
				// safeUnbox turns a null value into false, so a missing source and an unset value
				// both mean not refreshing.
				refreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : null);
			} else {
				refreshing = false;
			}
			long searchVisibleFlags = dirtyFlags & 0x5010L;
			if (searchVisibleFlags != 0L) {
				LiveData searchVisibleData;
				if (statusModel != null) {
					searchVisibleData = statusModel.getSearchVisible();
				} else {
					searchVisibleData = null;
				}
				updateLiveDataRegistration(4, searchVisibleData);
				searchVisible = ViewDataBinding.safeUnbox(searchVisibleData != null ? (Boolean) searchVisibleData.getValue() : null);
				boolean searchHidden = !searchVisible;
				if (searchVisibleFlags != 0L) {
					dirtyFlags |= searchHidden ? 0x100000L : 0x80000L;
				}
				// The search container background depends on searchVisible: bg_search_store when
				// it is false, otherwise the other drawable, looked up by numeric resource id.
				searchBackground = searchHidden ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tabContainer.getContext(), com.valvavan.restaurants.R.drawable.bg_search_store)
						: androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tabContainer.getContext(), 2131230887);
			} else {
				searchBackground = null;
				searchVisible = false;
			}
			if ((dirtyFlags & 0x5040L) != 0L) {
				LiveData selectedStoreCountData;
				if (statusModel != null) {
					selectedStoreCountData = statusModel.getSelectedStoreCount();
				} else {
					selectedStoreCountData = null;
				}
				updateLiveDataRegistration(6, selectedStoreCountData);
				if (selectedStoreCountData != null) {
					selectedStoreCount = (String) selectedStoreCountData.getValue();
				} else {
					selectedStoreCount = null;
				}
				// The count text is hidden only when it equals "0". A value of "3" shows it, and
				// null also shows alertText, with empty text.
				selectedStoreCountVisible = !(selectedStoreCount != null ? selectedStoreCount.equals("0") : false);
			} else {
				selectedStoreCount = null;
				selectedStoreCountVisible = false;
			}
			if ((dirtyFlags & 0x5200L) != 0L) {
				LiveData loadingData;
				if (statusModel != null) {
					loadingData = statusModel.getLoading();
				} else {
					loadingData = null;
				}
				updateLiveDataRegistration(9, loadingData);
				loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
			} else {
				loading = false;
			}
			// The mask includes 0x20 (orders count) as well as 0x800, so a change in the count
			// alone also re-reads multiStoreVisible; that re-read is what lets the count block
			// further down run.
			long multiStoreVisibleFlags = dirtyFlags & 0x5820L;
			if (multiStoreVisibleFlags != 0L) {
				LiveData multiStoreVisibleData;
				if (statusModel != null) {
					multiStoreVisibleData = statusModel.getMultiStoreVisible();
				} else {
					multiStoreVisibleData = null;
				}
				updateLiveDataRegistration(11, multiStoreVisibleData);
				multiStoreVisible = ViewDataBinding.safeUnbox(multiStoreVisibleData != null ? (Boolean) multiStoreVisibleData.getValue() : null);
				if (multiStoreVisibleFlags != 0L) {
					// 0x10000 is added only to this pass's local copy; the orders-count block
					// tests it, so the count is read and observed only while multiStoreVisible is
					// true.
					if (multiStoreVisible) {
						dirtyFlags |= 0x10000L;
					} else {
						dirtyFlags |= 0x8000L;
					}
				}
			} else {
				multiStoreVisible = false;
			}
		} else {
			multiStoreVisible = false;
			storeFilterAction = null;
			searchText = null;
			refreshing = false;
			loading = false;
			searchBackground = null;
			selectedStoreCount = null;
			selectedStoreCountVisible = false;
			searchVisible = false;
		}
		boolean configWarningVisible;
		int liveTrackingVisibility;
		StoreSummaryViewModel storeStatusViewModel;
		// 0x6480 unions the view-model masks: 0x80 for the config warning, 0x400 for live
		// tracking, 0x2000 for a new view model and 0x4000 for a full rebind.
		if ((dirtyFlags & 0x6480L) != 0L) {
			if ((dirtyFlags & 0x6080L) != 0L) {
				ObservableBoolean configWarning;
				if (viewModel != null) {
					configWarning = viewModel.isConfigWarningVisible();
				} else {
					configWarning = null;
				}
				updateRegistration(7, configWarning);
				if (configWarning != null) {
					configWarningVisible = configWarning.get();
				} else {
					configWarningVisible = false;
				}
			} else {
				configWarningVisible = false;
			}
			// The store status model is fetched only when the view model itself changed or on a
			// full rebind, not when one of its observables fired.
			if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
				storeStatusViewModel = viewModel.getStoreStatusViewModel();
			} else {
				storeStatusViewModel = null;
			}
			long liveTrackingFlags = dirtyFlags & 0x6400L;
			if (liveTrackingFlags != 0L) {
				ObservableBoolean showLiveTrackingPanel;
				if (viewModel != null) {
					showLiveTrackingPanel = viewModel.getShowLiveTrackingPanel();
				} else {
					showLiveTrackingPanel = null;
				}
				updateRegistration(10, showLiveTrackingPanel);
				boolean showLiveTracking;
				if (showLiveTrackingPanel != null) {
					showLiveTracking = showLiveTrackingPanel.get();
				} else {
					showLiveTracking = false;
				}
				if (liveTrackingFlags != 0L) {
					dirtyFlags |= showLiveTracking ? 0x40000L : 0x20000L;
				}
				// GONE rather than INVISIBLE, so frameContainer takes no layout space while the
				// panel is off.
				liveTrackingVisibility = showLiveTracking ? View.VISIBLE : View.GONE;
			} else {
				liveTrackingVisibility = 0;
			}
		} else {
			configWarningVisible = false;
			storeStatusViewModel = null;
			liveTrackingVisibility = 0;
		}
		// the order count is only read while the multi store view is visible
		boolean filterButtonVisible;
		if ((dirtyFlags & 0x10000L) != 0L) {
			LiveData ordersCount;
			if (statusModel != null) {
				ordersCount = statusModel.getOrdersCount();
			} else {
				ordersCount = null;
			}
			updateLiveDataRegistration(5, ordersCount);
			// For example, with multiStoreVisible true and a count of 4 the button is shown; a
			// count of 0, or a null value unboxed to 0, hides it.
			if (ViewDataBinding.safeUnbox(ordersCount != null ? (Integer) ordersCount.getValue() : null) != 0) {
				filterButtonVisible = true;
			} else {
				filterButtonVisible = false;
			}
		} else {
			filterButtonVisible = false;
		}
		long multiStoreFlags = dirtyFlags & 0x5820L;
		// Final gate: the button shows only if the multi-store bits were dirty in this pass and
		// multiStoreVisible is true. bottomBar visibility is applied only under those same bits,
		// so in other passes it keeps its last value.
		if (multiStoreFlags == 0L || !multiStoreVisible) {
			filterButtonVisible = false;
		}
		// A new view model or a full rebind hands the store status model to two included bindings
		// and the whole view model to emptyState.
		if ((dirtyFlags & 0x6000L) != 0L) {
				this.contentLayout.setViewModel(storeStatusViewModel);
				this.toolbarContent.setViewModel(storeStatusViewModel);
				this.emptyState.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0x6080L) != 0L) {
				this.mainLayout.setVisibility(VisibilityUtils.toVisibility(configWarningVisible));
		}
		// Runs only on a full rebind. It attaches the constructor-built listeners, installs
		// storeNameListener as the text watcher on searchInput, and fills titleText9 from the
		// server_and_version string with three fixed format arguments.
		if ((dirtyFlags & 0x4000L) != 0L) {
				this.rootLayout.setOnClickListener(ordersClickListener);
				androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, storeNameListener);
				this.logoImage.setOnClickListener(filtersClickListener);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText9,
						java.lang.String.format(this.titleText9.getResources().getString(com.valvavan.restaurants.R.string.server_and_version), "production", "7.11.1", java.lang.Integer.valueOf(540)));
				this.refreshLayout.setOnRefreshListener(refreshListener);
		}
		if ((dirtyFlags & 0x5001L) != 0L) {
				// Writes the model's text into the view, the model-to-view half of the search
				// binding; the adapter skips text that is unchanged, so the write-back from
				// storeNameListener does not cycle.
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, searchText);
		}
		if ((dirtyFlags & 0x5010L) != 0L) {
				// logoImage is visible when searchVisible is true, and tabContainer gets the
				// background chosen earlier in this pass.
				this.logoImage.setVisibility(VisibilityUtils.toVisibility(searchVisible));
				androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabContainer, searchBackground);
		}
		if ((dirtyFlags & 0x5000L) != 0L) {
				// A new presenter or a full rebind rebuilds the bottomBar click listener from
				// storeFilterAction and passes the presenter to three included bindings through
				// their own setter names.
				this.bottomBar.setOnClickListener(RecyclerViewBindings.createClickListener(storeFilterAction));
				this.newOrdersBinding.setItem(statusModel);
				this.cookingOrdersBinding.setViewModel(statusModel);
				this.finishedOrdersBinding.setModel(statusModel);
		}
		if (multiStoreFlags != 0L) {
				this.bottomBar.setVisibility(VisibilityUtils.toVisibility(filterButtonVisible));
		}
		if ((dirtyFlags & 0x6400L) != 0L) {
				this.frameContainer.setVisibility(liveTrackingVisibility);
		}
		if ((dirtyFlags & 0x5200L) != 0L) {
				// loaderBinding receives the loading value, with a null LiveData value arriving as
				// false.
				this.loaderBinding.setFlag(loading);
		}
		if ((dirtyFlags & 0x5040L) != 0L) {
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertText, selectedStoreCount);
				this.alertText.setVisibility(VisibilityUtils.toVisibility(selectedStoreCountVisible));
		}
		if ((dirtyFlags & 0x5008L) != 0L) {
				this.refreshLayout.setRefreshing(refreshing);
		}
		// Included bindings run after this binding's own updates, so they see the models handed to
		// them earlier in the same pass.
		executeBindingsOn(newOrdersBinding);
		executeBindingsOn(cookingOrdersBinding);
		executeBindingsOn(finishedOrdersBinding);
		executeBindingsOn(loaderBinding);
		executeBindingsOn(emptyState);
		executeBindingsOn(contentLayout);
		executeBindingsOn(toolbarContent);
	}
	/* flag mapping
        flag 0 (0x1L): statusModel.getSearchText()
        flag 1 (0x2L): store alert binding
        flag 2 (0x4L): single store status binding
        flag 3 (0x8L): statusModel.getRefreshing()
        flag 4 (0x10L): statusModel.getSearchVisible()
        flag 5 (0x20L): statusModel.getOrdersCount()
        flag 6 (0x40L): statusModel.getSelectedStoreCount()
        flag 7 (0x80L): viewModel.isConfigWarningVisible()
        flag 8 (0x100L): store status binding
        flag 9 (0x200L): statusModel.getLoading()
        flag 10 (0x400L): viewModel.getShowLiveTrackingPanel()
        flag 11 (0x800L): statusModel.getMultiStoreVisible()
        flag 12 (0x1000L): statusModel
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
        flag 15 (0x8000L): multi store hidden
        flag 16 (0x10000L): multi store visible
        flag 17 (0x20000L): live tracking panel hidden
        flag 18 (0x40000L): live tracking panel shown
        flag 19 (0x80000L): search visible
        flag 20 (0x100000L): search hidden
    flag mapping end*/
}
