/*
 * Binds the store menu screen to a StoreMenuViewModel, two included layouts (a searcher and a
 * progress view) and one click callback. Setting the view model or a change in one of its six
 * observables sets a bit in mDirtyFlags and asks for a rebind. executeBindings snapshots and
 * clears the flags, then re-reads only the values whose bit, or the model and full-rebind bits, is
 * set. Included bindings are invalidated, checked and executed from this class, and one-time setup
 * such as the click listener runs only on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.bindings.VisibilityUtils;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import app.ui.binding2.ItemLayoutMappers;
import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.spinner.SpinnerBinder;
import app.storemenu.availability.StoreMenuSearchViewModel;
import app.storemenu.availability.StoreMenuViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public class StoreMenuBinding3 extends SearchToolbarBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 16 to match the mapBindings array. The two included layouts sit inside slot 4 (the
        // content layout) and take slots 8 and 9, paired with their layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(4, new String[]{"layout_store_menu_searcher", "view_progress"},
            new int[]{8, 9},
            new int[]{R.layout.layout_store_menu_searcher,
                R.layout.view_progress});
        // Views found by id take slots 10 to 15, after tagged views 0 to 7 and the includes 8 and
        // 9, so all 16 slots are used.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.guideLine_vertical, 12);
        sViewsWithIds.put(R.id.guideLine_vertical_left, 13);
        sViewsWithIds.put(R.id.view_divider_top, 14);
        sViewsWithIds.put(R.id.layout_detail_container, 15);
    }
    // views
    @NonNull
    private final StoreMenuEmptyBinding searcherLayout;
    @NonNull
    private final ProgressBinding progressBinding;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner storeSpinner;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView menuRecycler;
    @NonNull
    private final android.widget.TextView editMenuText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    // bits 0-5: observable fields of viewModel, bit 6: viewModel, bit 7: full rebind
    private long mDirtyFlags = -1;

    public StoreMenuBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private StoreMenuBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per observable of the view model, ids 0 to 5 in onFieldChange(). The null
        // passed is a view slot this layout does not supply.
        super(bindingComponent, root, 6
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (android.widget.EditText) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (android.widget.FrameLayout) bindings[15]
                , null
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[11]
                , (android.view.View) bindings[14]
        );
        // These views were located through their binding tags. Each tag is cleared once the view
        // has been captured.
        this.searchEditText.setTag(null);
        this.linearLayoutFirst.setTag(null);
        this.linearLayoutSecond.setTag(null);
        this.storeSpinner = (androidx.appcompat.widget.AppCompatSpinner) bindings[1];
        this.storeSpinner.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.searcherLayout = (StoreMenuEmptyBinding) bindings[8];
        // Makes the included binding a child of this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.searcherLayout);
        this.progressBinding = (ProgressBinding) bindings[9];
        setContainedBinding(this.progressBinding);
        this.editMenuText = (android.widget.TextView) bindings[6];
        this.editMenuText.setTag(null);
        this.menuRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.menuRecycler.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Runs last, after every view and the listener exist, because the full rebind it schedules
        // uses all of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included layouts count as pending too, since they only execute from this binding's
        // executeBindings.
        if (searcherLayout.hasPendingBindings()) {
            return true;
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 7 alone. Every mask tested in executeBindings contains bit 7, so a full rebind
            // runs every branch.
            mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well, so they fully rebind when
        // executeBindingsOn runs them.
        searcherLayout.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings(): 0 searcher state, 1 spinner
        // items, 2 subtitle, 3 spinner visibility, 4 search-clear flag, 5 progress.
        switch (localFieldId) {
            case 0 :
                return onChangeItems((androidx.databinding.ObservableField<StoreMenuSearchViewModel>) object, fieldId);
            case 1 :
                return onChangeSpinnerItems((androidx.databinding.ObservableField<List<String>>) object, fieldId);
            case 2 :
                return onChangeSubtitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSpinnerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeFlagVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeDetailVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(androidx.databinding.ObservableField<StoreMenuSearchViewModel> Items, int fieldId) {
        // Only a change to the field's whole value (fieldId 0) marks a bit. The five handlers
        // below follow the same rule, each with its own bit from 0x1 to 0x20.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeSpinnerItems(androidx.databinding.ObservableField<List<String>> SpinnerItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<String> Subtitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeSpinnerVisibility(androidx.databinding.ObservableBoolean SpinnerVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeFlagVisibility(androidx.databinding.ObservableBoolean FlagVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeDetailVisibility(androidx.databinding.ObservableBoolean DetailVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts share this binding's lifecycle owner.
        searcherLayout.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 22 is handled, and setViewModel notifies that same id. Any other id
        // returns false.
        if (22 == variableId) {
            setViewModel((StoreMenuViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable StoreMenuViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 6 is in every field mask (0xc1 to 0xe0), so a new model re-reads and
            // re-registers all six observables and rebinds the stream-based views. It does not
            // repeat the bit-7-only setup.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreMenuViewModel viewModel = this.viewModel;
        ViewTypeProvider viewTypeProvider = null;
        io.reactivex.functions.Consumer<Integer> viewModelCategories;
        io.reactivex.Observable<List<AttachableViewModel>> viewModelStoreMenuCategories;
        int searcherVisibility;
        io.reactivex.subjects.BehaviorSubject<String> viewModelSearchSubject;
        boolean detailVisibilityGet;
        String subtitleGet;
        boolean spinnerVisibilityGet;
        List spinnerItemsGet;
        StoreMenuSearchViewModel itemsSearcherState;

        if ((dirtyFlags & 0xffL) != 0) {
            // The three stream values are read only when the model itself changed or on a full
            // rebind. A change to a single observable field leaves them null and unused.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                // read viewModel.categories
                viewModelCategories = viewModel.getOnCategorySelected();
                // read viewModel.getStoreMenuCategories()
                viewModelStoreMenuCategories = viewModel.getStoreMenuCategories();
                // read viewModel.getSearchSubject()
                viewModelSearchSubject = viewModel.getSearchSubject();
            }
            else {
                viewModelCategories = null;
                viewModelStoreMenuCategories = null;
                viewModelSearchSubject = null;
            }
            // Each block tests its own field bit plus 0xc0. For example, a subtitle change sets
            // only 0x4, so 0xc4 matches while 0xc1, 0xc2, 0xc8, 0xd0 and 0xe0 do not, and only the
            // subtitle is re-read and set.
            if ((dirtyFlags & 0xc1L) != 0) {
                androidx.databinding.ObservableField<StoreMenuSearchViewModel> items = null;
                // read viewModel.searcherState
                if (viewModel != null) items = viewModel.getSearcherState();
                // The local field id 0 matches case 0 in onFieldChange. Passing null when there is
                // no model drops the listener on a previous model's field.
                updateRegistration(0, items);

                if (items != null) {
                    // read viewModel.searcherState.get()
                    itemsSearcherState = items.get();
                }
                else {
                    itemsSearcherState = null;
                }
            }
            else {
                itemsSearcherState = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                androidx.databinding.ObservableField<List<String>> spinnerItems = null;
                // read viewModel.spinnerItems
                if (viewModel != null) spinnerItems = viewModel.getSpinnerItems();
                updateRegistration(1, spinnerItems);

                if (spinnerItems != null) {
                    // read viewModel.spinnerItems.get()
                    spinnerItemsGet = spinnerItems.get();
                }
                else {
                    spinnerItemsGet = null;
                }
            }
            else {
                spinnerItemsGet = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.ObservableField<String> subtitle = null;
                // read viewModel.subtitle
                if (viewModel != null) subtitle = viewModel.getStoreName();
                updateRegistration(2, subtitle);

                if (subtitle != null) {
                    // read viewModel.subtitle.get()
                    subtitleGet = subtitle.get();
                }
                else {
                    subtitleGet = null;
                }
            }
            else {
                subtitleGet = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                androidx.databinding.ObservableBoolean spinnerVisibility = null;
                // read viewModel.spinnerVisibility
                if (viewModel != null) spinnerVisibility = viewModel.getRefreshing();
                updateRegistration(3, spinnerVisibility);

                if (spinnerVisibility != null) {
                    // read viewModel.spinnerVisibility.get()
                    spinnerVisibilityGet = spinnerVisibility.get();
                }
                else {
                    spinnerVisibilityGet = false;
                }
            }
            else {
                spinnerVisibilityGet = false;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                androidx.databinding.ObservableBoolean flagVisibility = null;
                // read viewModel.flagVisibility
                if (viewModel != null) flagVisibility = viewModel.getSearchClearVisible();
                updateRegistration(4, flagVisibility);

                boolean flagVisibilityGet;
                if (flagVisibility != null) {
                    // read viewModel.flagVisibility.get()
                    flagVisibilityGet = flagVisibility.get();
                }
                else {
                    flagVisibilityGet = false;
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (flagVisibilityGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if (!flagVisibilityGet) {
                    searcherVisibility = android.view.View.GONE;
                }
                else {
                    searcherVisibility = android.view.View.VISIBLE;
                }
            }
            else {
                // This default is never applied, because the block that applies searcherVisibility
                // uses the same 0xd0 mask.
                searcherVisibility = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                androidx.databinding.ObservableBoolean detailVisibility = null;
                // read viewModel.detailVisibility
                if (viewModel != null) detailVisibility = viewModel.getShowProgress();
                updateRegistration(5, detailVisibility);

                if (detailVisibility != null) {
                    // read viewModel.detailVisibility.get()
                    detailVisibilityGet = detailVisibility.get();
                }
                else {
                    detailVisibilityGet = false;
                }
            }
            else {
                detailVisibilityGet = false;
            }
        }
        else {
            // With no bits set, every apply block below is skipped and only the included bindings
            // are executed.
            subtitleGet = null;
            viewModelCategories = null;
            viewModelStoreMenuCategories = null;
            itemsSearcherState = null;
            spinnerItemsGet = null;
            viewModelSearchSubject = null;
            spinnerVisibilityGet = false;
            detailVisibilityGet = false;
            searcherVisibility = 0;
        }
        // The type provider is created only when the list is rebound. Otherwise it stays null and
        // is never used.
        ViewTypeProvider menuViewTypeProvider = (dirtyFlags & 0xc0L) != 0 ? ItemLayoutMappers.itemLayoutMapper() : viewTypeProvider;
        if ((dirtyFlags & 0xc0L) != 0) {

            VisibilityUtils.bindTextChanges(this.searchEditText, viewModelSearchSubject);
            SpinnerBinder.bindItemSelected(this.storeSpinner, viewModelCategories);
            RecyclerViewBindings.bindList(this.menuRecycler, viewModelStoreMenuCategories, menuViewTypeProvider);
        }
        // One-time setup on a full rebind only: the click listener, the edit-menu text built from
        // two string resources, the list divider and fixed size. A new view model does not repeat
        // it.
        if ((dirtyFlags & 0x80L) != 0) {

            this.linearLayoutSecond.setOnClickListener(clickListener);
            VisibilityUtils.setTextWithLink(this.editMenuText, this.editMenuText.getResources().getString(R.string.store_menu_edit_menu), this.editMenuText.getResources().getString(R.string.store_menu_go_portal));
            RecyclerViewBindings.addDividerDecoration(this.menuRecycler, true);
            VisibilityUtils.setHasFixedSize(this.menuRecycler, true);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.storeSpinner.setVisibility(VisibilityUtils.toVisibility(spinnerVisibilityGet));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            SpinnerBinder.bindAdapter(this.storeSpinner, spinnerItemsGet, R.layout.store_spinner_item_white);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.searcherLayout.getRoot().setVisibility(searcherVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The searcher receives the model's current searcherState value, or null when there is
            // no model or no field.
            this.searcherLayout.setViewModel(itemsSearcherState);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.progressBinding.setLoading(detailVisibilityGet);
        }
        // The included bindings run after this binding has pushed new values into them, so they
        // update in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.searcherLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.progressBinding);
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        StoreMenuViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.closeFragment();
        }
    }
}
