/*
 * Binds a screen's views to two models: an OrdersPresenter for search, refresh, loader, banner,
 * alert and open state, and a StoreOrdersViewModel for layout visibility, enablement and store
 * status. Observable changes arrive through onFieldChange, which ORs one bit into mDirtyFlags, and
 * the two setters set their own bits and request a rebind. executeBindings takes and clears those
 * bits, re-reads only the values whose masks match, re-registers observers on what it reads,
 * pushes results to the views and then runs the four included bindings. Clicks and refreshes come
 * back through numbered handlers into onClick and onRefresh, which forward them to whichever model
 * is set.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import actions.ClickAction;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.RecyclerViewBindings;
import app.home.OrdersPresenter;
import app.home.StoreOrdersViewModel;
import app.ui.binding2.OrderDetailBindings;
import callback.ClickHandler;
import callback.RefreshHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.storestatus.StoreSummaryViewModel;
import storestatus.binding.StoreStatusBindings;
import app.ui.bindings.VisibilityUtils;

public class RestaurantsHomeBinding extends StoreBaseBinding implements ClickHandler.ClickListener, RefreshHandler.RefreshListener {
    /**
     * Tells mapBindings which parent slot hosts each include, its tag, the array slot it fills and
     * the layout resource to inflate.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps ids of views with no binding expressions to slots 19 to 31 of the 32-slot array from
     * mapBindings, so the constructor can still reach them.
     */
    private static final SparseIntArray VIEW_IDS;

    private final TextView titleText8;
    private final RelativeBinding storeStatusLayout;
    private final ConstraintLayout contentLayout2;
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Created once in the constructor and attached only on a full rebind; each carries the id that
     * onClick or onRefresh receives.
     */
    private final View.OnClickListener onPermissionClick;
    private final View.OnClickListener onFilterClick;
    private final View.OnClickListener onSearchClick;
    private final View.OnClickListener onTopBarClick;
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private final TextView permissionAction;
    private final TextView alertText;
    private final TextView serverVersionText;

    /**
     * Pending work: bits 0x1 to 0x2000 are observed fields 0 to 13, 0x4000 and 0x8000 the
     * presenter and view model variables, 0x10000 a full rebind. Read and changed only while
     * holding this object's lock.
     */
    private long mDirtyFlags;

    /**
     * Two-way text listener given to the search input's text watcher; it copies typed text back
     * into the presenter.
     */
    private InverseBindingListener textCallback;

    static {
        // Slot count 32 matches the number of views the layout is mapped into.
        INCLUDES = new ViewDataBinding.IncludedLayouts(32);
        String[] includeTags = new String[]{"layout_store_status", "layout_single_store_status"};
        int[] includeIndexes = new int[]{17, 18};
        int[] includeLayouts = new int[]{com.valvavan.restaurants.R.layout.layout_store_status, com.valvavan.restaurants.R.layout.layout_single_store_status};

        // Includes hosted by the root view (slot 0) fill slots 17 and 18.
        INCLUDES.setIncludes(0, includeTags, includeIndexes, includeLayouts);

        includeTags = new String[]{"bg_loader", "layout_store_alert"};
        includeIndexes = new int[]{15, 16};
        includeLayouts = new int[]{com.valvavan.restaurants.R.layout.bg_loader, com.valvavan.restaurants.R.layout.layout_store_alert};

        // Includes inside the constraint layout at slot 12 fill slots 15 and 16; the constructor
        // reads them back from those slots.
        INCLUDES.setIncludes(12, includeTags, includeIndexes, includeLayouts);

        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(com.valvavan.restaurants.R.id.textView_overlay_permission, 19);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.textView3, 20);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.textView_textView_system_alerts_permission_text, 21);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.top_app_bar_compose, 22);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.app_bar_compose, 23);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.linearLayout_filters, 24);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.textView_filters, 25);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.imageView_search, 26);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.drawer_layout, 27);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.viewPager_orders, 28);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.bottom_bar_compose, 29);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.guideLine_vertical_right, 30);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.navigationView_menu, 31);
    }

    public RestaurantsHomeBinding(DataBindingComponent widgetsOps, View rootView) {
        // mapBindings walks the inflated tree once and returns every tagged, included or id-listed
        // view in a 32-slot array, which the private constructor unpacks.
        this(widgetsOps, rootView, mapBindings(widgetsOps, rootView, 32, INCLUDES, VIEW_IDS));
    }

    private RestaurantsHomeBinding(DataBindingComponent widgetsOps, View rootView, Object[] elements) {
        // Local field count 14 sizes the observer table for indexes 0 to 13 used by onFieldChange
        // and the registration calls; the null arguments are base-class views that this layout has
        // no slot for.
        super(widgetsOps, rootView, 14, (ComposeView) elements[23], (ComposeView) elements[29], (RelativeBaseBinding) elements[18],
                (OrderViewBinding) elements[17], (ConstraintLayout) elements[1], (ConstraintLayout) elements[2], (DrawerLayout) elements[27],
                (EditText) elements[4], null, (Guideline) elements[30], (ImageView) elements[5], (ImageView) elements[26],
                (LinearLayout) elements[6], null, (RelativeLayout) elements[3], (FrameLayout) elements[13],
                (LinearLayout) elements[24], (NavigationView) elements[31], (CardInfoBinding) elements[16],
                (SwipeRefreshLayout) elements[8], (TabLayout) elements[11], (TextView) elements[20], (TextView) elements[25],
                null, (TextView) elements[19], null, (TextView) elements[21], (Toolbar) elements[22], (ViewPager2) elements[28]);

        textCallback = new InverseBindingListener() {

            @Override
            public void onChange() {
                // Reads the input's current text; if the presenter or its searchText field is null
                // the text is dropped, otherwise setting the field raises onChangeSearchText and
                // schedules a rebind.
                String text = TextViewBindingAdapter.getTextString(searchInput);
                OrdersPresenter toolbarModel = RestaurantsHomeBinding.this.toolbarViewModel;
                boolean isInNonNull = toolbarModel != null;
                if (isInNonNull) {
                    ObservableField<String> observable = toolbarModel.getSearchText();
                    boolean isNonNull = observable != null;
                    if (isNonNull) {
                        observable.set(text);
                    }
                }
            }
        };

        // All bits stay set only until invalidateAll, at the end of this constructor, replaces
        // them with the full-rebind bit.
        mDirtyFlags = -1L;

        // Makes this binding the container of each included binding, so their rebind requests are
        // routed through this one.
        setContainedBinding(contentLayout);
        setContainedBinding(toolbarContent);
        // The layout tags used to locate views are cleared now that each view is held in a field.
        this.mainLayout.setTag(null);
        this.headerLayout.setTag(null);

        this.searchInput.setTag(null);
        this.menuIcon.setTag(null);
        this.bottomBar.setTag(null);
        this.tabContainer.setTag(null);

        this.frameContainer.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) elements[0];
        this.coordinatorLayout.setTag(null);
        this.titleText8 = (TextView) elements[10];
        this.titleText8.setTag(null);

        this.contentLayout2 = (ConstraintLayout) elements[12];
        this.contentLayout2.setTag(null);
        this.storeStatusLayout = (RelativeBinding) elements[15];
        // The include at slot 15 becomes a contained child like the others, joining their pending
        // checks, invalidation and lifecycle propagation.
        setContainedBinding(storeStatusLayout);
        this.serverVersionText = (TextView) elements[14];
        this.serverVersionText.setTag(null);
        this.alertText = (TextView) elements[7];
        this.alertText.setTag(null);
        this.permissionAction = (TextView) elements[9];
        this.permissionAction.setTag(null);

        setContainedBinding(emptyState);
        this.refreshLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(rootView);

        // listeners
        this.onPermissionClick = new ClickHandler(this, 4);
        // Ids 1, 2, 4 and 5 pick a branch in onClick; id 3 goes to onRefresh.
        this.onTopBarClick = new ClickHandler(this, 5);
        this.onFilterClick = new ClickHandler(this, 1);
        this.onSearchClick = new ClickHandler(this, 2);
        this.onRefreshListener = new RefreshHandler(this, 3);

        // Sets the full-rebind bit and schedules the first executeBindings pass, which attaches
        // these listeners.
        invalidateAll();
    }

    /**
     * Each onChange method handles one observed field: only the whole-object notification (i == 0)
     * marks its bit and returns true, which asks for a rebind; any other id is ignored and returns
     * false. Here an included binding's change is recorded as bit 0x8, which keeps
     * hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeStoreStatus(RelativeBaseBinding obj, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilters(OrderViewBinding obj, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives the refresh spinner state.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 re-reads search visibility, which sets the search icon visibility and the tab
     * container background.
     */
    private boolean onChangeSearch(MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 sits in several masks: the tab selection, the permission action and the banner title
     * text all react to it.
     */
    private boolean onChangeOpenState(MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 re-reads the title text together with its check for "0".
     */
    private boolean onChangeTitle(MutableLiveData<String> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 belongs to the alert mask, so a count change re-evaluates the bottom bar
     * visibility.
     */
    private boolean onChangeCount(MutableLiveData<Integer> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 rewrites the search input text; it is also raised when the inverse listener writes
     * typed text into the field.
     */
    private boolean onChangeSearchText(ObservableField<String> obs, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 re-reads banner visibility, which gates the title text and the open-state read.
     */
    private boolean onChangeBanner(MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 re-reads alert visibility, which decides whether the count is read at all.
     */
    private boolean onChangeAlert(MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 re-reads loader visibility, which gates the permission action.
     */
    private boolean onChangeLoaderVisible(MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Another included binding's change, recorded as bit 0x4 so the binding stays pending.
     */
    private boolean onChangeStoreData(CardInfoBinding obj, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 toggles the frame container between VISIBLE and GONE.
     */
    private boolean onChangeEnabled(ObservableBoolean obs, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 updates the main layout visibility.
     */
    private boolean onChangeVisibility(ObservableBoolean obs, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then each included binding, so a
        // change inside any child still counts as pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.storeStatusLayout.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarContent.hasPendingBindings()) {
            return true;
        }
        return this.contentLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: the full-rebind bit is part of every mask that
            // reads a model, so the next pass recomputes everything and reattaches listeners.
            this.mDirtyFlags = 0x10000L;
        }
        // Children are invalidated too, so their next pass also recomputes all of their bindings.
        this.storeStatusLayout.invalidateAll();
        this.emptyState.invalidateAll();
        this.toolbarContent.invalidateAll();
        this.contentLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int state) {
        // The index is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; an unknown index returns false and causes no rebind.
        switch (index) {
            case 0:
                return this.onChangeOpenState((MutableLiveData<Boolean>) obj, state);
            case 1:
                return this.onChangeSearchText((ObservableField<String>) obj, state);
            case 2:
                return this.onChangeStoreData((CardInfoBinding) obj, state);
            case 3:
                return this.onChangeStoreStatus((RelativeBaseBinding) obj, state);
            case 4:
                return this.onChangeLoading((MutableLiveData<Boolean>) obj, state);
            case 5:
                return this.onChangeSearch((MutableLiveData<Boolean>) obj, state);
            case 6:
                return this.onChangeCount((MutableLiveData<Integer>) obj, state);
            case 7:
                return this.onChangeTitle((MutableLiveData<String>) obj, state);
            case 8:
                return this.onChangeVisibility((ObservableBoolean) obj, state);
            case 9:
                return this.onChangeFilters((OrderViewBinding) obj, state);
            case 10:
                return this.onChangeEnabled((ObservableBoolean) obj, state);
            case 11:
                return this.onChangeLoaderVisible((MutableLiveData<Boolean>) obj, state);
            case 12:
                return this.onChangeBanner((MutableLiveData<Boolean>) obj, state);
            case 13:
                return this.onChangeAlert((MutableLiveData<Boolean>) obj, state);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to every included binding so their LiveData observation follows the
        // same lifecycle as this one.
        this.storeStatusLayout.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.toolbarContent.setLifecycleOwner(lifecycleOwner);
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable ids 11 and 22 route to the two model setters; any other id is not handled and
        // returns false.
        if (11 == variableId) {
            setStoreViewModel((OrdersPresenter) value);
            return true;
        } else if (22 == variableId) {
            setViewModel((StoreOrdersViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StoreOrdersViewModel contact) {
        // Stores the model and sets bit 0x8000, so the view-model block and the child view models
        // are recomputed; observers of property 22 are notified before the rebind is scheduled.
        this.viewModel = contact;
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int index) {
        // Reached from the refresh handler built with id 3; the index is not consulted, and the
        // call is dropped when no presenter is set.
        OrdersPresenter toolbarModel = this.toolbarViewModel;
        boolean isInNonNull = toolbarModel != null;
        if (isInNonNull) {
            toolbarModel.onRefresh();
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        boolean isInNonNull;
        // Dispatches on the id given to each ClickHandler: 1 from the header layout goes to the
        // store view model, while 2 from the menu icon and 4 or 5 from the permission and title
        // texts go to the presenter; a null model drops the click.
        switch (viewId) {
            case 1:
                StoreOrdersViewModel viewModel = RestaurantsHomeBinding.this.viewModel;
                isInNonNull = viewModel != null;
                if (isInNonNull) {
                    viewModel.onFiltersClicked();
                }
                break;
            case 2:
                OrdersPresenter toolbarModel2 = this.toolbarViewModel;
                isInNonNull = toolbarModel2 != null;
                if (isInNonNull) {
                    toolbarModel2.onSearchClicked();
                }
                break;
            // Ids 4 and 5 share one branch, so the permission text and the title text both call
            // onPermissionClicked.
            case 4:
                // fall through
            case 5:
                OrdersPresenter toolbarModel = this.toolbarViewModel;
                isInNonNull = toolbarModel != null;
                if (isInNonNull) {
                    toolbarModel.onPermissionClicked();
                }
                break;
        }
    }

    public void setStoreViewModel(OrdersPresenter home) {
        // Reached through variable id 11; bit 0x4000 is in every presenter-driven mask, so all
        // search, loader, banner, alert, title and open-state values are re-read.
        this.toolbarViewModel = home;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock: a change arriving during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both models are read once into locals, so every step of this pass works from the same
        // pair even if a setter runs meanwhile.
        OrdersPresenter toolbarViewModelObject = this.toolbarViewModel;
        StoreOrdersViewModel viewModelObject = this.viewModel;
        ClickAction contentClick;
        Boolean openStateValue;
        String searchText;
        boolean searchVisible;
        Drawable bgSearchStoreTabs;
        boolean bannerVisible;
        boolean alertVisible;
        boolean loaderVisible;
        boolean refreshing;
        String storeAlertText;
        boolean showTitle;
        MutableLiveData<Boolean> openStateLiveData;
        // Mask 0x178f3 is the full-rebind bit, the presenter bit 0x4000 and the presenter-backed
        // field bits 0x1, 0x2, 0x10 to 0x80 and 0x800 to 0x2000; if none is set, every
        // presenter-derived local takes its default.
        if ((0x178f3L & dirtyFlags) != 0L) {
            // The click action is not observed, so it is fetched only when the presenter changes
            // or on a full rebind.
            contentClick = (dirtyFlags & 0x14000L) != 0L && toolbarViewModelObject != null
                    ? toolbarViewModelObject.getClickAction() : null;
            if ((dirtyFlags & 0x14001L) != 0L) {
                if (toolbarViewModelObject != null) {
                    openStateLiveData = toolbarViewModelObject.getOpenState();
                } else {
                    openStateLiveData = null;
                }
                // Registering at index 0 moves the observer to the current LiveData, or drops it
                // when null, so later value changes reach onChangeOpenState.
                updateLiveDataRegistration(0, openStateLiveData);
                if (openStateLiveData != null) {
                    openStateValue = openStateLiveData.getValue();
                } else {
                    openStateValue = null;
                }
            } else {
                openStateLiveData = null;
                openStateValue = null;
            }
            if ((dirtyFlags & 0x14002L) != 0L) {
                ObservableField<String> searchTextField;
                if (toolbarViewModelObject != null) {
                    searchTextField = toolbarViewModelObject.getSearchText();
                } else {
                    searchTextField = null;
                }
                // An ObservableField uses updateRegistration instead of the LiveData variant;
                // index 1 routes its changes to onChangeSearchText.
                updateRegistration(1, searchTextField);
                if (searchTextField != null) {
                    searchText = searchTextField.get();
                } else {
                    searchText = null;
                }
            } else {
                searchText = null;
            }
            if ((dirtyFlags & 0x14010L) != 0L) {
                MutableLiveData<Boolean> contentVisibility;
                if (toolbarViewModelObject != null) {
                    contentVisibility = toolbarViewModelObject.getLoading();
                } else {
                    contentVisibility = null;
                }
                updateLiveDataRegistration(4, contentVisibility);
                // safeUnbox turns a null value into false, so a presenter without a loading value
                // stops the spinner.
                refreshing = ViewDataBinding.safeUnbox(contentVisibility != null ? contentVisibility.getValue() : null);
            } else {
                refreshing = false;
            }
            long searchFlags = dirtyFlags & 0x14020L;
            if (searchFlags != 0L) {
                MutableLiveData<Boolean> contentVisibility;
                if (toolbarViewModelObject != null) {
                    contentVisibility = toolbarViewModelObject.getSearchVisible();
                } else {
                    contentVisibility = null;
                }
                updateLiveDataRegistration(5, contentVisibility);
                searchVisible = ViewDataBinding.safeUnbox(contentVisibility != null ? contentVisibility.getValue() : null);
                boolean searchLayoutVisibility = !searchVisible;
                if (searchFlags != 0L) {
                    if (searchLayoutVisibility) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // While search is not visible the tab container gets bg_search_store, and while it
                // is visible the drawable with the raw id; the search icon itself follows
                // searchVisible.
                bgSearchStoreTabs = AppCompatResources.getDrawable(tabContainer.getContext(),
                        searchLayoutVisibility ? com.valvavan.restaurants.R.drawable.bg_search_store : 2131230887);
            } else {
                bgSearchStoreTabs = null;
                searchVisible = false;
            }
            if ((dirtyFlags & 0x14080L) != 0L) {
                MutableLiveData<String> titleLiveData;
                if (toolbarViewModelObject != null) {
                    titleLiveData = toolbarViewModelObject.getTitle();
                } else {
                    titleLiveData = null;
                }
                updateLiveDataRegistration(7, titleLiveData);
                if (titleLiveData != null) {
                    storeAlertText = titleLiveData.getValue();
                } else {
                    storeAlertText = null;
                }
                // Only the text "0" hides the alert text; null or any other string shows it.
                // Example: "3" gives showTitle true, "0" gives false.
                showTitle = !(storeAlertText != null ? storeAlertText.equals("0") : false);
            } else {
                storeAlertText = null;
                showTitle = false;
            }
            long loaderFlags = dirtyFlags & 0x14801L;
            if (loaderFlags != 0L) {
                MutableLiveData<Boolean> contentVisibility;
                if (toolbarViewModelObject != null) {
                    contentVisibility = toolbarViewModelObject.getLoaderVisible();
                } else {
                    contentVisibility = null;
                }
                updateLiveDataRegistration(11, contentVisibility);
                loaderVisible = ViewDataBinding.safeUnbox(contentVisibility != null ? contentVisibility.getValue() : null);
                if (loaderFlags != 0L) {
                    if (loaderVisible) {
                        // 0x100000 marks the loader as shown in the local copy of the bits;
                        // together with the banner bit it forms the 0x500000 check for reading the
                        // open state.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                loaderVisible = false;
            }
            long bannerFlags = dirtyFlags & 0x15001L;
            if (bannerFlags != 0L) {
                MutableLiveData<Boolean> contentVisibility;
                if (toolbarViewModelObject != null) {
                    contentVisibility = toolbarViewModelObject.getBannerVisible();
                } else {
                    contentVisibility = null;
                }
                updateLiveDataRegistration(12, contentVisibility);
                bannerVisible = ViewDataBinding.safeUnbox(contentVisibility != null ? contentVisibility.getValue() : null);
                if (bannerFlags != 0L) {
                    if (bannerVisible) {
                        // 0x400000 marks the banner as shown, the other half of the 0x500000
                        // open-state check.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                bannerVisible = false;
            }
            long alertFlags = dirtyFlags & 0x16040L;
            if (alertFlags != 0L) {
                MutableLiveData<Boolean> contentVisibility;
                if (toolbarViewModelObject != null) {
                    contentVisibility = toolbarViewModelObject.getAlertVisible();
                } else {
                    contentVisibility = null;
                }
                updateLiveDataRegistration(13, contentVisibility);
                alertVisible = ViewDataBinding.safeUnbox(contentVisibility != null ? contentVisibility.getValue() : null);
                if (alertFlags != 0L) {
                    if (alertVisible) {
                        // 0x40000 marks the alert as shown and is the only condition under which
                        // the count is read below.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                alertVisible = false;
            }
        } else {
            // Nothing presenter-related changed, so the presenter-derived locals take defaults and
            // the guarded view updates below skip those views.
            loaderVisible = false;
            alertVisible = false;
            contentClick = null;
            openStateLiveData = null;
            storeAlertText = null;
            showTitle = false;
            refreshing = false;
            bgSearchStoreTabs = null;
            searchVisible = false;
            searchText = null;
            openStateValue = null;
            bannerVisible = false;
        }
        boolean mainLayoutVisible;
        StoreSummaryViewModel storeStatusInfo;
        int relativeVisibility;
        // Mask 0x18500 is the full-rebind bit, the view model bit 0x8000 and its two observed
        // fields, 0x100 and 0x400.
        if ((dirtyFlags & 0x18500L) != 0L) {
            if ((dirtyFlags & 0x18100L) != 0L) {
                ObservableBoolean contentVisibility;
                if (viewModelObject != null) {
                    contentVisibility = viewModelObject.getLayoutVisible();
                } else {
                    contentVisibility = null;
                }
                // Index 8 routes later changes to onChangeVisibility.
                updateRegistration(8, contentVisibility);
                if (contentVisibility != null) {
                    mainLayoutVisible = contentVisibility.get();
                } else {
                    mainLayoutVisible = false;
                }
            } else {
                mainLayoutVisible = false;
            }
            // Store status is not observed; it is re-read only when the view model is replaced or
            // on a full rebind.
            if ((dirtyFlags & 0x18000L) != 0L && viewModelObject != null) {
                storeStatusInfo = viewModelObject.getStoreStatus();
            } else {
                storeStatusInfo = null;
            }
            long enabledFlags = dirtyFlags & 0x18400L;
            if (enabledFlags != 0L) {
                ObservableBoolean operationEnabledObserver;
                if (viewModelObject != null) {
                    operationEnabledObserver = viewModelObject.getEnabled();
                } else {
                    operationEnabledObserver = null;
                }
                updateRegistration(10, operationEnabledObserver);
                boolean enabled;
                if (operationEnabledObserver != null) {
                    enabled = operationEnabledObserver.get();
                } else {
                    enabled = false;
                }
                if (enabledFlags != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so the frame container gives up its
                // space when the model is disabled or missing.
                relativeVisibility = enabled ? 0 : 8;
            } else {
                relativeVisibility = 0;
            }
        } else {
            mainLayoutVisible = false;
            relativeVisibility = 0;
            storeStatusInfo = null;
        }
        boolean openStateEnabled;
        if ((dirtyFlags & 0x500000L) != 0L) {
            // Runs only when the loader or the banner was found visible; if the presenter is null
            // it keeps the LiveData fetched earlier, and a missing value unboxes to false.
            openStateLiveData = toolbarViewModelObject != null ? toolbarViewModelObject.getOpenState() : openStateLiveData;
            updateLiveDataRegistration(0, openStateLiveData);
            openStateEnabled = ViewDataBinding.safeUnbox(openStateLiveData != null ? openStateLiveData.getValue() : openStateValue);
        } else {
            openStateEnabled = false;
        }
        boolean showCount;
        // A null count unboxes to 0 and hides the bottom bar. Example: alert shown with count 2
        // gives showCount true; count 0 gives false.
        if ((dirtyFlags & 0x40000L) != 0L) {
            MutableLiveData<Integer> countLiveData;
            if (toolbarViewModelObject != null) {
                countLiveData = toolbarViewModelObject.getCount();
            } else {
                countLiveData = null;
            }
            updateLiveDataRegistration(6, countLiveData);
            showCount = ViewDataBinding.safeUnbox(countLiveData != null ? countLiveData.getValue() : null) != 0;
        } else {
            showCount = false;
        }
        long alertFlags = dirtyFlags & 0x16040L;
        // Forces showCount off when the alert mask did not fire or the alert is hidden, so the
        // bottom bar hides together with the alert.
        if (alertFlags == 0L || !alertVisible) {
            showCount = false;
        }
        long loaderFlags = dirtyFlags & 0x14801L;
        // The permission action shows only when the loader is visible and the open state is true;
        // any other combination hides it.
        boolean showPermissionAction = loaderFlags != 0L && loaderVisible ? openStateEnabled : false;
        long bannerFlags = dirtyFlags & 0x15001L;
        boolean showTitleText;
        if (bannerFlags != 0L) {
            // The title text needs the banner visible and the open state true. Example: banner
            // true with open state false gives false.
            showTitleText = !bannerVisible ? false : openStateEnabled;
        } else {
            showTitleText = false;
        }
        if ((dirtyFlags & 0x18000L) != 0L) {
            // Both status children receive the same StoreSummaryViewModel from the store view
            // model, while the empty state gets the whole store view model.
            contentLayout.setViewModel(storeStatusInfo);
            toolbarContent.setViewModel(storeStatusInfo);
            emptyState.setViewModel(viewModelObject);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            mainLayout.setVisibility(VisibilityUtils.toVisibility(mainLayoutVisible));
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            // Listeners, the search text watcher and the server text are set only on a full
            // rebind, since nothing later changes them.
            headerLayout.setOnClickListener(onFilterClick);
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, null, textCallback);
            menuIcon.setOnClickListener(onSearchClick);
            titleText8.setOnClickListener(onTopBarClick);
            TextView serverVersionText = this.serverVersionText;
            // Formats the server_and_version resource with fixed literal arguments; its
            // placeholders must accept two strings followed by an integer, in that order.
            TextViewBindingAdapter.setText(serverVersionText,
                    String.format(serverVersionText.getResources().getString(com.valvavan.restaurants.R.string.server_and_version),
                    "production", "7.11.1", Integer.valueOf(540)));
            permissionAction.setOnClickListener(onPermissionClick);
            refreshLayout.setOnRefreshListener(onRefreshListener);
        }
        if ((dirtyFlags & 0x14002L) != 0L) {
            // Writes the field's text into the input; this also runs after the inverse listener
            // has copied typed text into the field.
            TextViewBindingAdapter.setText(searchInput, searchText);
        }
        if ((dirtyFlags & 0x14020L) != 0L) {
            menuIcon.setVisibility(VisibilityUtils.toVisibility(searchVisible));
            ViewBindingAdapter.setBackground(tabContainer, bgSearchStoreTabs);
        }
        if ((dirtyFlags & 0x14000L) != 0L) {
            // Rebuilds the bottom bar's click listener from the presenter's click action; a null
            // action is passed when no presenter is set.
            bottomBar.setOnClickListener(RecyclerViewBindings.createClickListener(contentClick));
        }
        if (alertFlags != 0L) {
            // Uses the alert mask, so a change in count or alert visibility refreshes the bottom
            // bar.
            bottomBar.setVisibility(VisibilityUtils.toVisibility(showCount));
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            frameContainer.setVisibility(relativeVisibility);
        }
        if (bannerFlags != 0L) {
            RecyclerViewBindings.setVisible(titleText8, showTitleText);
        }
        if ((dirtyFlags & 0x14080L) != 0L) {
            TextViewBindingAdapter.setText(alertText, storeAlertText);
            alertText.setVisibility(VisibilityUtils.toVisibility(showTitle));
        }
        if (loaderFlags != 0L) {
            RecyclerViewBindings.setVisible(permissionAction, showPermissionAction);
        }
        if ((dirtyFlags & 0x14010L) != 0L) {
            refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x14001L) != 0L) {
            // Hands the LiveData itself, not its value, to the tab selection adapter whenever the
            // presenter, the open state or a full rebind is pending.
            StoreStatusBindings.bindTabSelection(tabLayout, openStateLiveData);
        }
        // Children run after this binding has set their view models, so each picks up a new model
        // in the same pass.
        ViewDataBinding.executeBindingsOn(storeStatusLayout);
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(toolbarContent);
        ViewDataBinding.executeBindingsOn(contentLayout);
    }
}
