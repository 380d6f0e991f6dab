/*
 * Binds the store menu screen (title, option spinner, search input, item list, empty and loading
 * states) to a StoreMenuViewModel through the Data Binding dirty-flag cycle. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits, re-reads just the model parts whose bits are set, updates the views, and
 * then runs the two included layouts' bindings. Six observables from the model are registered in
 * local slots 0 to 5. The search subject, spinner consumer and item stream are read only on a new
 * model or a full refresh.
 */
package app.ui.binding;

import androidx.databinding.ObservableField;
import app.ui.binding2.ItemLayoutMappers;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valvavan.restaurants.R;

@SuppressWarnings("unchecked")
public class StoreMenuBinding5 extends ChatToolbarBinding implements callback.ClickHandler.ClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are thirteen slots for the whole tree. Slot 0, the root, includes two layouts
        // whose bindings land at slots 7 and 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
            0,
            new String[]{"layout_store_menu_searcher_old", "view_progress"},
            new int[]{7, 8},
            new int[]{R.layout.layout_store_menu_searcher_old, R.layout.view_progress});
        // These four views are found by id at slots 9 to 12. They are passed to the base class,
        // but nothing here binds them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.guideLine_vertical, 11);
        sViewsWithIds.put(R.id.layout_detail_container_old, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatSpinner mboundView2;
    @Nullable
    private final app.ui.binding.ImageBaseBinding mboundView7;
    @Nullable
    private final app.ui.binding.LoadingBinding mboundView8;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    @SuppressWarnings("WeakerAccess")
    public StoreMenuBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StoreMenuBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 matches the six observables registered in executeBindings. Four
        // of the base constructor's parameters receive null instead of a view from this layout.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , null
            , (android.widget.FrameLayout) bindings[12]
            , null
            , (android.widget.LinearLayout) bindings[4]
            , null
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , null
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.messageInput.setTag(null);
        this.actionsContainer.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatSpinner) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (app.ui.binding.ImageBaseBinding) bindings[7];
        // Marking the include as a contained binding makes this binding its parent, so the
        // include's rebinds are handled through this binding.
        setContainedBinding(this.mboundView7);
        this.mboundView8 = (app.ui.binding.LoadingBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        setRootTag(root);
        // listeners
        mCallback4 = new callback.ClickHandler(this, 1);
        // Leaves only 0x80 set. Every mask in executeBindings includes 0x80, so the first pass
        // binds everything once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The includes are invalidated too, so a full refresh reaches their views.
        // hasPendingBindings and setLifecycleOwner likewise forward to both includes.
        mboundView7.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either include still has bits set.
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is routed to setViewModel; any other id returns false.
        if (22 == variableId) {
            setViewModel((app.storemenu.search.StoreMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.storemenu.search.StoreMenuViewModel ViewModel) {
        // The model goes into the inherited mModel. Bit 0x40 is in every mask except the one-time
        // 0x80 block, so a new model causes every part to be re-read and re-registered.
        this.mModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner so its LiveData-backed bindings follow the same
        // lifecycle.
        mboundView7.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 storeModel, 1 options, 2
        // visibleFlag, 3 title, 4 emptyFlag and 5 loadingFlag. Each handler sets the matching bit,
        // 0x1 through 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeStoreModel((androidx.databinding.ObservableField<app.storemenu.search.StoreMenuSearchPresenter>) object, fieldId);
            case 1 :
                return onChangeOptions((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEmptyFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLoadingFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreModel(androidx.databinding.ObservableField<app.storemenu.search.StoreMenuSearchPresenter> ObservableField, int fieldId) {
        // Only field id 0, the whole-value change that ObservableField and ObservableBoolean
        // report, sets a bit. Every handler below uses the same test and returns false for any
        // other id.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptions(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ObservableModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean ObservableModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyFlag(androidx.databinding.ObservableBoolean ObservableModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(androidx.databinding.ObservableBoolean ObservableModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes arriving during this pass
        // set new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.storemenu.search.StoreMenuViewModel viewModel = this.mModel;
        java.util.List<java.lang.String> optionsGet = null;
        java.lang.String titleGet = null;
        androidx.databinding.ObservableField<app.storemenu.search.StoreMenuSearchPresenter> storeModel = null;
        app.storemenu.search.StoreMenuSearchPresenter storeModelGet = null;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> options = null;
        io.reactivex.subjects.BehaviorSubject<java.lang.String> searchInput = null;
        androidx.databinding.ObservableBoolean visibleFlag = null;
        boolean visibleFlagGet = false;
        io.reactivex.Observable<java.util.List<app.data.model.AttachableViewModel>> items = null;
        androidx.databinding.ObservableField<java.lang.String> title = null;
        int recyclerViewEmptyFlagViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean emptyFlag = null;
        boolean invisibleEmptyFlag = false;
        boolean emptyFlagGet = false;
        androidx.databinding.ObservableBoolean loadingFlag = null;
        boolean loadingFlagGet = false;
        io.reactivex.functions.Consumer<java.lang.Integer> onSoldOutClick = null;

        // 0xff covers every bit that the setters and handlers set.
        if (((dirtyFlags & 0xffL) != 0)) {

                // 0xc1 = 0x80 | 0x40 | 0x1, so storeModel is re-read on a full refresh, a new
                // model or its own change. Each later block follows this pattern with its own bit,
                // for example 0xc2 for options and 0xc8 for title.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.storeModel
                            storeModel = viewModel.getStoreModel();
                        }
                // Registering null when no model is set drops the listener from any earlier
                // storeModel field.
                updateRegistration(0, storeModel);
                if (storeModel != null) {
                    // read viewModel.storeModel.get()
                    storeModelGet = storeModel.get();
                }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.options
                            options = viewModel.getOptions();
                        }
                updateRegistration(1, options);
                if (options != null) {
                    // read viewModel.options.get()
                    optionsGet = options.get();
                }
                }
                // 0xc0 has no observable bit, because onSoldOutClick, searchInput and items are
                // plain values. A different object returned by these getters is picked up only
                // after setViewModel or invalidateAll.
                if ((dirtyFlags & 0xc0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onSoldOutClick
                            onSoldOutClick = viewModel.getOnSoldOutClick();
                            // read viewModel.searchInput
                            searchInput = viewModel.getSearchText();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.visibleFlag
                            visibleFlag = viewModel.getVisibleFlag();
                        }
                updateRegistration(2, visibleFlag);
                if (visibleFlag != null) {
                    // read viewModel.visibleFlag.get()
                    visibleFlagGet = visibleFlag.get();
                }
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.items
                            items = viewModel.getItems();
                        }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.title
                            title = viewModel.getTitle();
                        }
                updateRegistration(3, title);
                if (title != null) {
                    // read viewModel.title.get()
                    titleGet = title.get();
                }
                }
                // emptyFlag drives two views in opposite directions. When it is true, the include
                // at slot 7 gets View.VISIBLE and toVisibility receives false for the list. When
                // it is false, the include gets View.GONE and toVisibility receives true. With no
                // model, emptyFlagGet stays false.
                if ((dirtyFlags & 0xd0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.emptyFlag
                            emptyFlag = viewModel.getEmptyFlag();
                        }
                updateRegistration(4, emptyFlag);
                if (emptyFlag != null) {
                    // read viewModel.emptyFlag.get()
                    emptyFlagGet = emptyFlag.get();
                }
                if((dirtyFlags & 0xd0L) != 0) {
                    if (emptyFlagGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read !viewModel.emptyFlag.get()
                        invisibleEmptyFlag = !emptyFlagGet;
                // read viewModel.emptyFlag.get() ? View.VISIBLE : View.GONE
                recyclerViewEmptyFlagViewVISIBLEViewGONE = ((emptyFlagGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe0 = 0x80 | 0x40 | 0x20: the loading state is re-read on a full refresh, a new
                // model or a loadingFlag change.
                if ((dirtyFlags & 0xe0L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.loadingFlag
                            loadingFlag = viewModel.getLoadingFlag();
                        }
                updateRegistration(5, loadingFlag);
                if (loadingFlag != null) {
                    // read viewModel.loadingFlag.get()
                    loadingFlagGet = loadingFlag.get();
                }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // Search text, spinner selection and the list stream are bound under the same 0xc0
            // mask as their reads, so they are rebound only with a new model or a full refresh.
            app.ui.bindings.VisibilityUtils.bindTextChanges(this.messageInput, searchInput);
            app.ui.spinner.SpinnerBinder.bindItemSelected(this.mboundView2, onSoldOutClick);
            app.data.model.RecyclerViewBindings.bindList(this.mboundView6, items, ItemLayoutMappers.itemLayoutMapper());
        }
        // One-time setup. Of the setters and handlers here, only invalidateAll sets 0x80, so the
        // click listener, link text, list divider and nested scroll are applied once per full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.actionsContainer.setOnClickListener(mCallback4);
            app.ui.bindings.VisibilityUtils.setTextWithLink(this.mboundView5, mboundView5.getResources().getString(R.string.store_menu_edit_menu), mboundView5.getResources().getString(R.string.store_menu_go_portal));
            app.data.model.RecyclerViewBindings.addDividerDecoration(this.mboundView6, true);
            app.ui.bindings.VisibilityUtils.setNestedScroll(this.mboundView6, true);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView7.getRoot().setVisibility(recyclerViewEmptyFlagViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(invisibleEmptyFlag));
        }
        // The include receives the unwrapped presenter. It receives null when the model or its
        // storeModel field is missing.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView7.setViewModel(storeModelGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView8.setLoading(loadingFlagGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleGet);
        }
        // The spinner's visibility follows visibleFlag, which stays false when no model is set.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView2.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(visibleFlagGet));
        }
        // The spinner adapter is rebuilt from the options list with a fixed item layout whenever
        // options, the model or a full refresh is flagged.
        if ((dirtyFlags & 0xc2L) != 0) {

            app.ui.spinner.SpinnerBinder.bindAdapter(this.mboundView2, optionsGet, R.layout.store_spinner_item_white);
        }
        // The includes run after this binding has pushed storeModelGet and the loading value into
        // them, so those values reach their views in this same pass.
        executeBindingsOn(mboundView7);
        executeBindingsOn(mboundView8);
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.storemenu.search.StoreMenuViewModel viewModel = this.mModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no model set does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.onActionClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeModel
        flag 1 (0x2L): options
        flag 2 (0x4L): visibleFlag
        flag 3 (0x8L): title
        flag 4 (0x10L): emptyFlag
        flag 5 (0x20L): loadingFlag
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): emptyFlag.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): emptyFlag.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
