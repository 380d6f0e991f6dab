/*
 * Binds a store-management screen to a StoreManagementViewModel. The screen has a header with four
 * option groups (each a button plus text), a loading spinner and title, an action root, two
 * included panels for searching and filtering, and a RecyclerView of stores. Each observable the
 * view model exposes is registered under a local id 0–13, and a change to it sets the matching bit
 * in mDirtyFlags and requests a rebind. executeBindings later snapshots those bits, recomputes
 * only the affected values and pushes them to the views. Bit 0x4000 marks a new view model and
 * 0x8000 a full invalidation, and both are in every mask, so either one recomputes everything.
 * Clicks come back through numbered ClickHandler instances into onClick, which forwards them to
 * the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valvavan.restaurants.R;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import notifications.StoreListViewModel;
import notifications.StoreManagementViewModel;
import io.reactivex.subjects.BehaviorSubject;
import app.ui.store.StoreViewBindings;
import app.ui.binding2.ItemLayoutMappers;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

/**
 * Acts as the listener for its own ClickHandler instances: each handler carries a source number,
 * so one onClick serves all ten clickable views.
 */
public class StoreManagementBindingImpl extends ToolbarLayoutBinding3 implements ClickHandler.ClickListener {

    /**
     * Include table for mapBindings: which slot holds an included layout and which layout resource
     * fills it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expressions to array slots 22–25, so the superclass can
     * receive the app bar, toolbar, guideline and title view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 26 is the size of the bindings array and must match the count passed to mapBindings in
        // the constructor: tagged views use slots 0–21 and id-only views use slots 22–25.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 18, the header layout, hosts two includes whose bindings land in slots 20 and 21.
        // The searcher comes first and the filter second, which is the order the constructor casts
        // them back.
        sIncludes.setIncludes(18,
            new String[] { "layout_store_management_searcher", "layout_store_management_filter" },
            new int[] { 20, 21 },
            new int[] { R.layout.layout_store_management_searcher, R.layout.layout_store_management_filter });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 22);
        sViewsWithIds.put(R.id.management_toolbar, 23);
        sViewsWithIds.put(R.id.guideLine_vertical, 24);
        sViewsWithIds.put(R.id.title_tv, 25);
    }

    public StoreManagementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 26-slot array by tag and id; the
        // private constructor then only casts slots into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private StoreManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable ids, 0 through 13, that onFieldChange dispatches
        // and executeBindings registers; a new registration id would need this count raised. The
        // order of the view arguments is fixed by the superclass constructor.
        super(bindingComponent, root, 14
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[22]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , null
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[1] );
        // Clearing each tag removes the marker mapBindings used to find the view, which leaves the
        // view's tag free after binding.
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.searchButton.setTag(null);
        this.cancelText.setTag(null);
        this.searchContainer.setTag(null);
        this.searchInput.setTag(null);
        this.subtitleView.setTag(null);
        this.filterButton.setTag(null);
        this.filterText.setTag(null);
        this.filterContainer.setTag(null);
        this.mainLayout = (android.widget.RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.searchLayout = (android.widget.LinearLayout) bindings[15];
        this.searchLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[18];
        this.headerLayout.setTag(null);
        // The searcher and filter includes are set as contained bindings, so a rebind they request
        // is routed through this binding.
        this.searcherBinding = (app.ui.binding.AbstractOrderDetailsIconBinding) bindings[20];
        setContainedBinding(this.searcherBinding);
        this.filterBinding = (app.ui.binding.ImageTextBinding6) bindings[21];
        setContainedBinding(this.filterBinding);
        this.storesRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[19];
        this.storesRecyclerView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        this.menuButton.setTag(null);
        this.menuText.setTag(null);
        this.menuContainer.setTag(null);
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback8 = new ClickHandler(this, 8);
        // Each handler keeps its number and calls onClick(number, view) here. The numbers must
        // match the cases in onClick and the views they are set on in executeBindings; for
        // example, mCallback10 goes on backButton and reaches case 10.
        mCallback4 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        mCallback9 = new ClickHandler(this, 9);
        mCallback5 = new ClickHandler(this, 5);
        mCallback2 = new ClickHandler(this, 2);
        mCallback10 = new ClickHandler(this, 10);
        mCallback6 = new ClickHandler(this, 6);
        mCallback3 = new ClickHandler(this, 3);
        mCallback7 = new ClickHandler(this, 7);
        // Starts with the full-invalidation bit, so the first pass computes every value, sets the
        // listeners and registers all observables.
        invalidateAll();
    }
    /**
     * Bit set of pending work: bits 0x1–0x2000 are the fourteen observables by local id, 0x4000 is
     * a new view model and 0x8000 is full invalidation. Starting at -1 sets every bit until
     * invalidateAll in the constructor replaces the value with 0x8000; higher bits are only ever
     * set in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout mainLayout;
    /**
     * Whole row shown or hidden by the view model's fourth-option flag.
     */
    private final android.widget.LinearLayout searchLayout;
    private final android.widget.LinearLayout headerLayout;
    /**
     * Included searcher panel from slot 20; it receives the store list view model and is hidden
     * when search is not visible.
     */
    private final app.ui.binding.AbstractOrderDetailsIconBinding searcherBinding;
    /**
     * Included filter panel from slot 21; it shares the same store list view model and follows
     * filterVisible.
     */
    private final app.ui.binding.ImageTextBinding6 filterBinding;
    /**
     * Filled from the view model's item stream and hidden whenever either panel is shown.
     */
    private final androidx.recyclerview.widget.RecyclerView storesRecyclerView;
    /**
     * Visible only while loading; otherwise GONE.
     */
    private final android.widget.ProgressBar progressBar;
    /**
     * Made INVISIBLE while loading, so it keeps its space; its colour follows the action-disabled
     * state.
     */
    private final android.widget.TextView titleText;
    // callbacks
    private final android.view.View.OnClickListener mCallback8; // Listener
    private final android.view.View.OnClickListener mCallback4; // Listener
    private final android.view.View.OnClickListener mCallback1; // Listener
    private final android.view.View.OnClickListener mCallback9; // Listener
    private final android.view.View.OnClickListener mCallback5; // Listener
    private final android.view.View.OnClickListener mCallback2; // Listener
    private final android.view.View.OnClickListener mCallback10; // Listener
    private final android.view.View.OnClickListener mCallback6; // Listener
    private final android.view.View.OnClickListener mCallback3; // Listener
    private final android.view.View.OnClickListener mCallback7; // Listener

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the same lock that writers use. The included bindings are
        // checked afterwards, outside the lock, so any dirty child makes the whole binding
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searcherBinding.hasPendingBindings()) {
            return true;
        }
        if (filterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR drops any single bits, since 0x8000 already appears in
            // every mask in executeBindings.
            mDirtyFlags = 0x8000L;
        }
        // Children are invalidated too; otherwise their views would keep stale values after a full
        // rebind of this one.
        searcherBinding.invalidateAll();
        filterBinding.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, and each case sets bit 1 << id. Ids map to getters as follows: 0
        // loading, 1 searcher field, 2 fourth option button, 3 second option button, 4 first
        // option button, 5 action disabled, 6 second option, 7 third option, 8 title, 9 fourth
        // option, 10 filter visible, 11 search visible, 12 third option button, 13 first option.
        // Handler names do not follow ids: case 4 reaches onChangeViewModelFlag8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlag0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStores((androidx.databinding.ObservableField<StoreListViewModel>) object, fieldId);
            case 2 :
                return onChangeViewModelFlag4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelFlag3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFlag8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelFlag5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelFlag6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelFlag7((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                // Id 8 is the title LiveData registered through updateLiveDataRegistration, so
                // this marks bit 0x100, which drives the title text.
                return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelFlag9((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelFlag10((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelFlag11((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelFlag12((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelFlag13((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown ids return false, so no rebind is requested.
        return false;
    }
    /**
     * Field id 0 is the whole-value notification an ObservableBoolean sends on set; only that id
     * marks bit 0x1, which reruns the loading block. Each handler below follows this pattern with
     * its own bit.
     */
    private boolean onChangeViewModelFlag0(androidx.databinding.ObservableBoolean ViewModelFlag0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes executeBindings re-read the store list and pass it to both panels.
     */
    private boolean onChangeViewModelStores(androidx.databinding.ObservableField<StoreListViewModel> ViewModelStores, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reapplies the backButton visibility.
     */
    private boolean onChangeViewModelFlag4(androidx.databinding.ObservableBoolean ViewModelFlag4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reapplies the searchButton visibility.
     */
    private boolean onChangeViewModelFlag3(androidx.databinding.ObservableBoolean ViewModelFlag3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reapplies the menuButton visibility.
     */
    private boolean onChangeViewModelFlag8(androidx.databinding.ObservableBoolean ViewModelFlag8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 updates the title colour, the root's enabled state and the root's click binding.
     */
    private boolean onChangeViewModelFlag5(androidx.databinding.ObservableBoolean ViewModelFlag5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reapplies the searchContainer visibility.
     */
    private boolean onChangeViewModelFlag6(androidx.databinding.ObservableBoolean ViewModelFlag6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reapplies the filterContainer visibility.
     */
    private boolean onChangeViewModelFlag7(androidx.databinding.ObservableBoolean ViewModelFlag7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData<String> ViewModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reapplies the searchLayout visibility.
     */
    private boolean onChangeViewModelFlag9(androidx.databinding.ObservableBoolean ViewModelFlag9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 updates the filter panel and, through mask 0xcc00, the list visibility.
     */
    private boolean onChangeViewModelFlag10(androidx.databinding.ObservableBoolean ViewModelFlag10, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 updates the searcher panel and, through mask 0xcc00, the list visibility.
     */
    private boolean onChangeViewModelFlag11(androidx.databinding.ObservableBoolean ViewModelFlag11, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reapplies the filterButton visibility.
     */
    private boolean onChangeViewModelFlag12(androidx.databinding.ObservableBoolean ViewModelFlag12, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reapplies the menuContainer visibility.
     */
    private boolean onChangeViewModelFlag13(androidx.databinding.ObservableBoolean ViewModelFlag13, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner; their LiveData registrations are observed
        // through it.
        super.setLifecycleOwner(lifecycleOwner);
        searcherBinding.setLifecycleOwner(lifecycleOwner);
        filterBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so changes that arrive while the pass runs
        // set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setViewModel during the pass cannot mix two view models in
        // one pass.
        StoreManagementViewModel viewModel = this.viewModel;
        // The item layout mapper is needed only by the list binding near the end, which runs under
        // the same 0xc000 mask.
        ViewTypeProvider storesViewTypeProvider = ((dirtyFlags & 0xc000L) != 0) ? ItemLayoutMappers.itemLayoutMapper() : null;
        BehaviorSubject<String> viewModelSearchText = null;
        io.reactivex.Observable<List<DataListItem>> viewModelItems = null;
        StoreListViewModel viewModelStoreListGet = null;
        String viewModelTitleGet = null;
        // Declared outside the blocks because filterVisible may be read in two places: the 0xc400
        // block and the block that runs when search is hidden.
        ObservableBoolean viewModelFilterVisible = null;
        boolean viewModelFilterVisibleGet = false;
        boolean viewModelSearchVisibleGet = false;
        boolean viewModelFirstOptionButtonVisibleGet = false;
        boolean viewModelSecondOptionButtonVisibleGet = false;
        boolean viewModelThirdOptionButtonVisibleGet = false;
        boolean viewModelFourthOptionButtonVisibleGet = false;
        boolean viewModelActionDisabledGet = false;
        boolean viewModelActionEnabled = false;
        // Visibility ints default to 0, which is View.VISIBLE, but each one is applied only under
        // a mask that also computed it.
        int progressBarVisibility = 0;
        int titleTextVisibility = 0;
        int firstOptionLayoutVisibility = 0;
        int secondOptionLayoutVisibility = 0;
        int thirdOptionLayoutVisibility = 0;
        int searchLayoutVisibility = 0;
        int searcherBindingVisibility = 0;
        int filterBindingVisibility = 0;
        int storesRecyclerViewVisibility = 0;

        // 0xffff covers the fourteen observable bits plus the view-model and full-invalidation
        // bits. Each inner block tests its own bit together with 0xc000.
        if ((dirtyFlags & 0xffffL) != 0) {

            if ((dirtyFlags & 0xc001L) != 0) {

                    ObservableBoolean viewModelLoading = null;
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Re-registers id 0 against the current loading observable, moving the
                    // listener to it. With a null view model the registration is cleared and
                    // loading reads as false.
                    updateRegistration(0, viewModelLoading);

                    boolean viewModelLoadingGet = false;
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    if ((dirtyFlags & 0xc001L) != 0) {
                        if (viewModelLoadingGet) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                // Loading true gives the title INVISIBLE and the spinner VISIBLE; loading false
                // gives the title VISIBLE and the spinner GONE.
                titleTextVisibility = ((viewModelLoadingGet) ? (View.INVISIBLE) : (View.VISIBLE));
                progressBarVisibility = ((viewModelLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc002L) != 0) {

                    ObservableField<StoreListViewModel> viewModelStoreList = null;
                    if (viewModel != null) {
                        // read viewModel.storeList
                        viewModelStoreList = viewModel.getSearcherField();
                    }
                    // The value read here goes to both the searcher and filter panels; a null
                    // field or a null view model passes null.
                    updateRegistration(1, viewModelStoreList);

                    if (viewModelStoreList != null) {
                        // read viewModel.storeList.get()
                        viewModelStoreListGet = viewModelStoreList.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    ObservableBoolean viewModelFourthOptionButtonVisible = null;
                    if (viewModel != null) {
                        viewModelFourthOptionButtonVisible = viewModel.getFourthOptionButtonVisible();
                    }
                    // Ids 2–7 and 9–13 repeat the same read, register and get pattern; a null view
                    // model or a null observable leaves the value false.
                    updateRegistration(2, viewModelFourthOptionButtonVisible);

                    if (viewModelFourthOptionButtonVisible != null) {
                        viewModelFourthOptionButtonVisibleGet = viewModelFourthOptionButtonVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    ObservableBoolean viewModelSecondOptionButtonVisible = null;
                    if (viewModel != null) {
                        viewModelSecondOptionButtonVisible = viewModel.getSecondOptionButtonVisible();
                    }
                    updateRegistration(3, viewModelSecondOptionButtonVisible);

                    if (viewModelSecondOptionButtonVisible != null) {
                        viewModelSecondOptionButtonVisibleGet = viewModelSecondOptionButtonVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    ObservableBoolean viewModelFirstOptionButtonVisible = null;
                    if (viewModel != null) {
                        viewModelFirstOptionButtonVisible = viewModel.getFirstOptionButtonVisible();
                    }
                    updateRegistration(4, viewModelFirstOptionButtonVisible);

                    if (viewModelFirstOptionButtonVisible != null) {
                        viewModelFirstOptionButtonVisibleGet = viewModelFirstOptionButtonVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    ObservableBoolean viewModelActionDisabled = null;
                    if (viewModel != null) {
                        viewModelActionDisabled = viewModel.getActionDisabled();
                    }
                    updateRegistration(5, viewModelActionDisabled);

                    if (viewModelActionDisabled != null) {
                        viewModelActionDisabledGet = viewModelActionDisabled.get();
                    }
                    if ((dirtyFlags & 0xc020L) != 0) {
                        if (viewModelActionDisabledGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                // Kept as a separate value because the root's click binding takes an enabled flag,
                // while the title colour takes the disabled one.
                viewModelActionEnabled = !viewModelActionDisabledGet;
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    ObservableBoolean viewModelSecondOptionVisible = null;
                    if (viewModel != null) {
                        viewModelSecondOptionVisible = viewModel.getSecondOptionVisible();
                    }
                    updateRegistration(6, viewModelSecondOptionVisible);

                    boolean viewModelSecondOptionVisibleGet = false;
                    if (viewModelSecondOptionVisible != null) {
                        viewModelSecondOptionVisibleGet = viewModelSecondOptionVisible.get();
                    }
                    if ((dirtyFlags & 0xc040L) != 0) {
                        if (viewModelSecondOptionVisibleGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                // False yields GONE, so a hidden option group takes no space.
                secondOptionLayoutVisibility = ((viewModelSecondOptionVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc080L) != 0) {

                    ObservableBoolean viewModelThirdOptionVisible = null;
                    if (viewModel != null) {
                        viewModelThirdOptionVisible = viewModel.getThirdOptionVisible();
                    }
                    updateRegistration(7, viewModelThirdOptionVisible);

                    boolean viewModelThirdOptionVisibleGet = false;
                    if (viewModelThirdOptionVisible != null) {
                        viewModelThirdOptionVisibleGet = viewModelThirdOptionVisible.get();
                    }
                    if ((dirtyFlags & 0xc080L) != 0) {
                        if (viewModelThirdOptionVisibleGet) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                    }
                thirdOptionLayoutVisibility = ((viewModelThirdOptionVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The item stream and the search subject are not observable fields and get no
            // registration. They are read only when the view model is set or everything is
            // invalidated, so replacing them inside the same view model is not seen until then.
            if ((dirtyFlags & 0xc000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getViewModels();
                        // read viewModel.searchText
                        viewModelSearchText = viewModel.getSearchSubject();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    LiveData viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // The title is LiveData, so it is registered through the LiveData path under
                    // id 8; its updates depend on the lifecycle owner given in setLifecycleOwner.
                    updateLiveDataRegistration(8, viewModelTitle);

                // A null title or a null value leaves viewModelTitleGet null, and that null is
                // then set as the text.
                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGet = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    ObservableBoolean viewModelFourthOptionVisible = null;
                    if (viewModel != null) {
                        viewModelFourthOptionVisible = viewModel.getFourthOptionVisible();
                    }
                    updateRegistration(9, viewModelFourthOptionVisible);

                    boolean viewModelFourthOptionVisibleGet = false;
                    if (viewModelFourthOptionVisible != null) {
                        viewModelFourthOptionVisibleGet = viewModelFourthOptionVisible.get();
                    }
                    if ((dirtyFlags & 0xc200L) != 0) {
                        if (viewModelFourthOptionVisibleGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                // The fourth-option flag controls the whole searchLayout row, not a single
                // container.
                searchLayoutVisibility = ((viewModelFourthOptionVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterVisible
                        viewModelFilterVisible = viewModel.getFilterVisible();
                    }
                    updateRegistration(10, viewModelFilterVisible);

                    if (viewModelFilterVisible != null) {
                        // read viewModel.filterVisible.get()
                        viewModelFilterVisibleGet = viewModelFilterVisible.get();
                    }
                    if ((dirtyFlags & 0xc400L) != 0) {
                        if (viewModelFilterVisibleGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                // Computed before the search override below, so the filter panel follows
                // filterVisible alone.
                filterBindingVisibility = ((viewModelFilterVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xcc00 fires on a change to either filter visibility (0x400) or search
            // visibility (0x800), because the list visibility below depends on both.
            if ((dirtyFlags & 0xcc00L) != 0) {

                    ObservableBoolean viewModelSearchVisible = null;
                    if (viewModel != null) {
                        // read viewModel.searchVisible
                        viewModelSearchVisible = viewModel.getSearchVisible();
                    }
                    updateRegistration(11, viewModelSearchVisible);

                    if (viewModelSearchVisible != null) {
                        // read viewModel.searchVisible.get()
                        viewModelSearchVisibleGet = viewModelSearchVisible.get();
                    }
                    if ((dirtyFlags & 0xcc00L) != 0) {
                        if (viewModelSearchVisibleGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0xc800L) != 0) {
                        if (viewModelSearchVisibleGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                // The searcher panel is GONE only when bit 0x800 or 0xc000 is pending and search
                // is not visible. On a filter-only change (0x400) this yields VISIBLE, but the
                // value is not applied, because the searcher root is updated only under 0xc800.
                searcherBindingVisibility = (((dirtyFlags & 0xc800L) != 0 && !viewModelSearchVisibleGet) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0xd000L) != 0) {

                    ObservableBoolean viewModelThirdOptionButtonVisible = null;
                    if (viewModel != null) {
                        viewModelThirdOptionButtonVisible = viewModel.getThirdOptionButtonVisible();
                    }
                    updateRegistration(12, viewModelThirdOptionButtonVisible);

                    if (viewModelThirdOptionButtonVisible != null) {
                        viewModelThirdOptionButtonVisibleGet = viewModelThirdOptionButtonVisible.get();
                    }
            }
            if ((dirtyFlags & 0xe000L) != 0) {

                    ObservableBoolean viewModelFirstOptionVisible = null;
                    if (viewModel != null) {
                        viewModelFirstOptionVisible = viewModel.getFirstOptionVisible();
                    }
                    updateRegistration(13, viewModelFirstOptionVisible);

                    boolean viewModelFirstOptionVisibleGet = false;
                    if (viewModelFirstOptionVisible != null) {
                        viewModelFirstOptionVisibleGet = viewModelFirstOptionVisible.get();
                    }
                    if ((dirtyFlags & 0xe000L) != 0) {
                        if (viewModelFirstOptionVisibleGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                firstOptionLayoutVisibility = ((viewModelFirstOptionVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
            // the search panel is hidden, so the filter state decides the list visibility
            if ((dirtyFlags & 0x100000L) != 0) {

                    // Reached only when search was found hidden in this pass, since bit 0x100000
                    // was set in the 0xcc00 block. filterVisible is read again because a
                    // search-only change skips the 0xc400 block; for example, a pass with only
                    // 0x800 dirty leaves viewModelFilterVisibleGet false until this read.
                    if (viewModel != null) {
                        // read viewModel.filterVisible
                        viewModelFilterVisible = viewModel.getFilterVisible();
                    }
                    // Registering id 10 again with the same observable keeps the existing
                    // listener.
                    updateRegistration(10, viewModelFilterVisible);

                    if (viewModelFilterVisible != null) {
                        // read viewModel.filterVisible.get()
                        viewModelFilterVisibleGet = viewModelFilterVisible.get();
                    }
                    if ((dirtyFlags & 0xc400L) != 0) {
                        if (viewModelFilterVisibleGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
            }

            if ((dirtyFlags & 0xcc00L) != 0) {

                // the stores list is hidden while the search or the filter panel is shown
                if (viewModelSearchVisibleGet) {
                    // From here the filter flag means "a panel is open", not filterVisible alone;
                    // the filter panel's own visibility was already fixed above.
                    viewModelFilterVisibleGet = true;
                }
                if ((dirtyFlags & 0xcc00L) != 0) {
                    if (viewModelFilterVisibleGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // Search true gives GONE whatever the filter; search false with filter true gives
                // GONE; both false gives VISIBLE.
                storesRecyclerViewVisibility = ((viewModelFilterVisibleGet) ? (View.GONE) : (View.VISIBLE));
            }

        // Apply phase: each view is touched only when its bit or 0xc000 is dirty, using the values
        // computed above.
        if ((dirtyFlags & 0xc004L) != 0) {
            this.backButton.setVisibility(VisibilityUtils.toVisibility(viewModelFourthOptionButtonVisibleGet));
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Listeners are attached only on a full invalidation, such as the one from the
            // constructor. A new view model does not need them again, because onClick reads
            // this.viewModel at click time.
            this.backButton.setOnClickListener(mCallback10);
            this.titleView.setOnClickListener(mCallback9);
            this.searchButton.setOnClickListener(mCallback6);
            this.cancelText.setOnClickListener(mCallback5);
            this.subtitleView.setOnClickListener(mCallback2);
            this.filterButton.setOnClickListener(mCallback8);
            this.filterText.setOnClickListener(mCallback7);
            this.menuButton.setOnClickListener(mCallback4);
            this.menuText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            this.searchButton.setVisibility(VisibilityUtils.toVisibility(viewModelSecondOptionButtonVisibleGet));
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.searchContainer.setVisibility(secondOptionLayoutVisibility);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // The search input and the list are rebound only on a new view model or a full rebind.
            // The list uses the diffing binding with the layout mapper chosen at the start of the
            // pass.
            VisibilityUtils.bindTextChanges(this.searchInput, viewModelSearchText);
            RecyclerViewBindings.bindDiffList(this.storesRecyclerView, viewModelItems, storesViewTypeProvider);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            this.filterButton.setVisibility(VisibilityUtils.toVisibility(viewModelThirdOptionButtonVisibleGet));
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.filterContainer.setVisibility(thirdOptionLayoutVisibility);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.searchLayout.setVisibility(searchLayoutVisibility);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // Visibility is set on the included layout's root, so the whole searcher panel shows
            // or hides.
            this.searcherBinding.getRoot().setVisibility(searcherBindingVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Both panels share one store list view model; setting it marks them dirty, and they
            // are executed at the end of this pass.
            this.searcherBinding.setViewModel(viewModelStoreListGet);
            this.filterBinding.setViewModel(viewModelStoreListGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.filterBinding.getRoot().setVisibility(filterBindingVisibility);
        }
        if ((dirtyFlags & 0xcc00L) != 0) {
            this.storesRecyclerView.setVisibility(storesRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            StoreViewBindings.setTextColorByState(this.titleText, viewModelActionDisabledGet);
            VisibilityUtils.setEnabled(this.rootLayout, !viewModelActionDisabledGet);
            // Passes the listener together with the enabled flag, so mCallback1 is bound with
            // rootLayout clickable only while the action is enabled.
            ViewBindingAdapter.setOnClick(this.rootLayout, mCallback1, viewModelActionEnabled);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.menuButton.setVisibility(VisibilityUtils.toVisibility(viewModelFirstOptionButtonVisibleGet));
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            this.menuContainer.setVisibility(firstOptionLayoutVisibility);
        }
        // Included bindings run after this one's values are pushed, so the panels see the store
        // list set in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.searcherBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.filterBinding);
    }

    /**
     * Dispatches by handler number. 10, 8, 6 and 4 (back, filter, search and menu buttons) call
     * onOptionButtonClick; 9, 7, 5, 3 and 2 (title, filter text, cancel text, menu text, subtitle)
     * call onOptionTextClick; 1 (the root) calls onActionClick. The clicked view is passed on, so
     * one view-model method serves several views.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read at click time; a click that arrives with no view model set does nothing.
        StoreManagementViewModel viewModel = this.viewModel;



        // Any number outside 1–10 matches no case and does nothing.
        switch(sourceId) {
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionTextClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionTextClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionClick();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionButtonClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionTextClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionButtonClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionButtonClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionTextClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionButtonClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionTextClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22, the view model, is accepted; any other id returns false, telling
        // the caller it was not set here.
        boolean variableSet = true;
            if (22 == variableId) {
                setViewModel((StoreManagementViewModel) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(StoreManagementViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4000 is part of every 0xc000 mask, so the next pass re-reads every value and
            // re-registers every observable against the new view model, without reattaching the
            // click listeners.
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that property 22 changed, then schedules a pass rather
        // than running it now.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
}
