/*
 * Binds the store menu search screen to a StoreMenuViewModel and forwards work to two included
 * bindings, one for the searcher and one for progress. Six observables from the model are
 * registered in fixed slots, and when one changes, onFieldChange sets its bit in dirtyFlags;
 * setViewModel and invalidateAll set the model and full-rebind bits. executeBindings takes and
 * clears those bits under the lock and fetches only the values whose masks match. It applies them
 * to the spinner, texts, list and includes, then runs the includes' own pending bindings. Clicks
 * on the actions container come back through onClick and reach the model's onActionsClicked.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;

import app.storemenu.search.StoreMenuSearchPresenter;
import app.storemenu.search.StoreMenuViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.data.model.AttachableViewModel;
import callback.ClickHandler;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.functions.Consumer;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.VisibilityUtils;
import app.ui.spinner.SpinnerBinder;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

/**
 * Binds the store menu search screen: toolbar actions, a spinner, the searcher and progress
 * includes, and the menu list, all driven by one StoreMenuViewModel.
 */
public class StoreMenuBinding6 extends ChatToolbarBinding implements ClickHandler.ClickListener {

    /**
     * Built once in the static block and shared by every instance; mapBindings reads it to create
     * the include bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    /**
     * Ids of views that carry no binding tag, mapped to their slot in the bindings array.
     */
    private static final SparseIntArray viewIdMap;

    static {
        // The 17 slots match the count passed to mapBindings; views with no id or tag map land at
        // indexes 0 to 9 and ids from viewIdMap at 10 to 16.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = includes;
        // The progress layout is included into slot 0's layout and its binding is stored at index
        // 9.
        includedLayouts.setIncludes(0, new java.lang.String[]{"view_progress"}, new int[]{9}, new int[]{com.valvavan.restaurants.R.layout.view_progress});
        // The searcher layout is included into slot 2's layout and its binding is stored at index
        // 8.
        includedLayouts.setIncludes(2, new java.lang.String[]{"layout_store_menu_searcher_old"}, new int[]{8}, new int[]{com.valvavan.restaurants.R.layout.layout_store_menu_searcher_old});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.valvavan.restaurants.R.id.app_bar, 10);
        viewIdMap.put(com.valvavan.restaurants.R.id.toolbar, 11);
        viewIdMap.put(com.valvavan.restaurants.R.id.guideLine_vertical, 12);
        viewIdMap.put(com.valvavan.restaurants.R.id.guideLine_vertical_left, 13);
        viewIdMap.put(com.valvavan.restaurants.R.id.layout_searcher, 14);
        viewIdMap.put(com.valvavan.restaurants.R.id.view_divider_top, 15);
        viewIdMap.put(com.valvavan.restaurants.R.id.layout_detail_container_old, 16);
    }

    /**
     * Made once in the constructor and attached to the actions container on each full rebind.
     */
    private final View.OnClickListener clickListener;
    private final ConstraintLayout container;
    /**
     * Every access after construction happens inside synchronized(this).
     */
    private long dirtyFlags;
    private final RecyclerView menuList;
    /**
     * Both included bindings are owned by this binding: it forwards invalidation, the lifecycle
     * owner and pending checks to them, and runs their bindings at the end of each pass.
     */
    private final ProgressBinding progressBinding;
    private final ImageBaseBinding searcherBinding;
    private final EditText searchInput;
    private final AppCompatSpinner spinner;
    private final TextView subtitleText;
    private final TextView titleText;

    /**
     * mapBindings walks the root view and fills the bindings array, including the two include
     * bindings, before the private constructor wires the fields.
     */
    public StoreMenuBinding6(DataBindingComponent bindingComponent, View root) {
        // 17 is the bindings array size, matching the slot count of includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }

    private StoreMenuBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, one per onChangeField method. The null
        // fills a parent view slot that this layout does not bind.
        super(bindingComponent, root, 6, (AppBarLayout) bindings[10], null, (Guideline) bindings[12], (Guideline) bindings[13], (FrameLayout) bindings[16], (RelativeLayout) bindings[0], (LinearLayout) bindings[3], (RelativeLayout) bindings[14], (Toolbar) bindings[11], (View) bindings[15]);
        // All bits set, so anything that runs before invalidateAll sees every binding as dirty.
        dirtyFlags = -1L;
        // This clears the tags mapBindings used to locate views; the root instead receives this
        // binding as its tag through setRootTag.
        inputContainer.setTag(null);
        actionsContainer.setTag(null);
        progressBinding = (ProgressBinding) bindings[9];
        // Registering the include lets it follow this binding's lifecycle owner and rebind with
        // it.
        setContainedBinding(progressBinding);
        spinner = (AppCompatSpinner) bindings[1];
        spinner.setTag(null);
        container = (ConstraintLayout) bindings[2];
        container.setTag(null);
        searcherBinding = (ImageBaseBinding) bindings[8];
        setContainedBinding(searcherBinding);
        titleText = (TextView) bindings[4];
        titleText.setTag(null);
        subtitleText = (TextView) bindings[5];
        subtitleText.setTag(null);
        searchInput = (EditText) bindings[6];
        searchInput.setTag(null);
        menuList = (RecyclerView) bindings[7];
        menuList.setTag(null);
        setRootTag(root);
        // Source id 1 is the only click source here; _internalCallbackOnClick ignores the id.
        clickListener = new ClickHandler(this, 1);
        // Sets only the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Each onChangeField method sets one dirty bit: the search presenter sets 1, the spinner
     * entries 2, the subtitle 4, spinner visibility 8, searcher visibility 16 and loading 32. Only
     * fieldId 0, a change of the whole value, counts.
     */
    private boolean onChangeField0(ObservableField<StoreMenuSearchPresenter> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * The entries feed the spinner's adapter.
     */
    private boolean onChangeField1(ObservableField<List<String>> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * The subtitle is written into subtitleText.
     */
    private boolean onChangeField2(ObservableField<String> field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Drives the spinner's visibility.
     */
    private boolean onChangeField3(ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Drives the visibility of the searcher include's root view.
     */
    private boolean onChangeField4(ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Passed on to the progress include's setLoading.
     */
    private boolean onChangeField5(ObservableBoolean field, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 32L;
                return true;
            }
        }
    }

    /**
     * This binding's own flags are checked under the lock, and the includes only after it is
     * released, so this lock is not held while they are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either include keeps this binding pending even when its own flags are
        // clear.
        if (searcherBinding.hasPendingBindings()) {
            return true;
        } else {
            return progressBinding.hasPendingBindings();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them. Bit 7 alone is enough because
            // every branch in executeBindings tests a mask that includes it.
            dirtyFlags = 128L;
        }

        // The includes are invalidated too, so their own full setup also runs when
        // executeBindingsOn reaches them at the end of the next pass.
        searcherBinding.invalidateAll();
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so the case
        // order must match those registrations.
        switch (localFieldId) {
            case 0:
                return onChangeField0((ObservableField) object, fieldId);
            case 1:
                return onChangeField1((ObservableField) object, fieldId);
            case 2:
                return onChangeField2((ObservableField) object, fieldId);
            case 3:
                return onChangeField3((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeField4((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeField5((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as this binding, so all three share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searcherBinding.setLifecycleOwner(lifecycleOwner);
        progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // 22 is the generated id of the viewModel variable; other ids are rejected so a caller can
        // try another binding.
        if (22 == variableId) {
            // A value of another type fails the cast with ClassCastException; null is accepted and
            // clears the model.
            setViewModel((StoreMenuViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // The field is read once so a view model set at the same moment cannot become null between
        // the check and the call.
        StoreMenuViewModel currentViewModel = mModel;
        boolean hasViewModel;
        if (currentViewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }

        // With no model bound, a click does nothing.
        if (hasViewModel) {
            currentViewModel.onActionsClicked();
        }

    }

    public void setViewModel(StoreMenuViewModel viewModel) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mModel = viewModel;
        synchronized (this) {
            // For example, a new model sets bit 64, which every mask except the full-rebind-only
            // block contains, so all fields are re-read and every setter but the one-time setup
            // runs.
            dirtyFlags |= 64L;
        }

        // Reports the viewModel property change to observers of this binding before the pass is
        // scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    // Bits 0-5 track the observed fields, bit 6 the view model and bit 7 a full rebind.
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A change that arrives during binding
            // then sets fresh bits and causes another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Read once, so every getter in this pass sees the same model even if setViewModel is
        // called meanwhile.
        StoreMenuViewModel currentViewModel = mModel;
        // Mask 192 is bit 6 (view model) plus bit 7 (full rebind). The values read under this mask
        // are plain getters with no observable, so they refresh only on these two bits.
        long viewModelFlags = flags & 192L;
        // The mapper is only needed by the list binding further down, which runs under the same
        // mask 192, so it is fetched only then.
        ViewTypeProvider viewTypeProvider = viewModelFlags != 0L ? ItemLayoutMappers.itemLayoutMapper() : null;
        Consumer<Integer> spinnerSelection;
        io.reactivex.Observable<List<AttachableViewModel>> menuItems;
        BehaviorSubject<String> searchText;
        StoreMenuSearchPresenter searchPresenter;
        List<String> spinnerEntries;
        boolean spinnerVisible;
        int searcherVisibility;
        boolean loading;
        String subtitle;
        // For example, when only loading changes, the flags are 32. Mask 255 matches, but
        // viewModelFlags is 0, so the three plain getters are skipped and only the 224 block reads
        // its field. Among the setters, only the progress include's setLoading runs before the
        // includes execute.
        if ((flags & 255L) != 0L) {
            // These three are read only on a new model or a full rebind, and are not registered,
            // so a change inside them does not trigger a pass here.
            if (viewModelFlags != 0L && currentViewModel != null) {
                spinnerSelection = currentViewModel.getSpinnerSelection();
                menuItems = currentViewModel.getMenuItems();
                searchText = currentViewModel.getSearchText();
            } else {
                spinnerSelection = null;
                menuItems = null;
                searchText = null;
            }

            // Each field mask is its own bit plus 192, so each field is read again when it
            // changes, when the view model is replaced or on a full rebind. For example, 193 is 1
            // plus 192.
            if ((flags & 193L) != 0L) {
                ObservableField<StoreMenuSearchPresenter> presenterField;
                if (currentViewModel != null) {
                    presenterField = currentViewModel.getSearchPresenter();
                } else {
                    presenterField = null;
                }

                // This runs even with a null field, so a listener left on an earlier view model's
                // field is dropped.
                updateRegistration(0, presenterField);
                if (presenterField != null) {
                    searchPresenter = presenterField.get();
                } else {
                    searchPresenter = null;
                }
            } else {
                searchPresenter = null;
            }

            // Mask 194 is 2 plus 192, for the spinner entries.
            if ((flags & 194L) != 0L) {
                ObservableField<List<String>> entriesField;
                if (currentViewModel != null) {
                    entriesField = currentViewModel.getSpinnerEntries();
                } else {
                    entriesField = null;
                }

                updateRegistration(1, entriesField);
                if (entriesField != null) {
                    spinnerEntries = entriesField.get();
                } else {
                    spinnerEntries = null;
                }
            } else {
                spinnerEntries = null;
            }

            // Mask 196 is 4 plus 192, for the subtitle.
            if ((flags & 196L) != 0L) {
                ObservableField<String> subtitleField;
                if (currentViewModel != null) {
                    subtitleField = currentViewModel.getSubtitle();
                } else {
                    subtitleField = null;
                }

                updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }

            // Mask 200 is 8 plus 192, for spinner visibility.
            if ((flags & 200L) != 0L) {
                ObservableBoolean spinnerVisibleField;
                if (currentViewModel != null) {
                    spinnerVisibleField = currentViewModel.getSpinnerVisible();
                } else {
                    spinnerVisibleField = null;
                }

                updateRegistration(3, spinnerVisibleField);
                if (spinnerVisibleField != null) {
                    spinnerVisible = spinnerVisibleField.get();
                } else {
                    spinnerVisible = false;
                }
            } else {
                spinnerVisible = false;
            }

            // Mask 208 is 16 plus 192 and covers searcher visibility.
            long searcherFlags = flags & 208L;
            if (searcherFlags != 0L) {
                ObservableBoolean searcherVisibleField;
                if (currentViewModel != null) {
                    searcherVisibleField = currentViewModel.getSearcherVisible();
                } else {
                    searcherVisibleField = null;
                }

                updateRegistration(4, searcherVisibleField);
                boolean searcherVisible;
                if (searcherVisibleField != null) {
                    searcherVisible = searcherVisibleField.get();
                } else {
                    searcherVisible = false;
                }

                if (searcherFlags != 0L) {
                    if (searcherVisible) {
                        // Bits 9 and 8 record which branch was taken. Nothing in this method reads
                        // them again.
                        flags |= 512L;
                    } else {
                        flags |= 256L;
                    }
                }

                if (searcherVisible) {
                    searcherVisibility = 0;
                } else {
                    // 0 and 8 are View.VISIBLE and View.GONE.
                    searcherVisibility = 8;
                }
            } else {
                // When neither searcher visibility nor the view model is dirty, this 0 is never
                // applied, because the setter below is behind the same mask.
                searcherVisibility = 0;
            }

            // Mask 224 is 32 plus 192, for the loading flag.
            if ((flags & 224L) != 0L) {
                ObservableBoolean loadingField;
                if (currentViewModel != null) {
                    loadingField = currentViewModel.getLoading();
                } else {
                    loadingField = null;
                }

                updateRegistration(5, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            // These defaults are only reached when no bit is set, and then no setter below runs.
            spinnerVisible = false;
            searcherVisibility = 0;
            searchPresenter = null;
            spinnerEntries = null;
            subtitle = null;
            loading = false;
            spinnerSelection = null;
            menuItems = null;
            searchText = null;
        }

        // One-time setup on a full rebind only: the click listener, the linked title text, the
        // list divider and list visibility. None of these depend on the view model.
        if ((flags & 128L) != 0L) {
            actionsContainer.setOnClickListener(clickListener);
            TextView title = titleText;
            VisibilityUtils.setTextWithLink(title, title.getResources().getString(R.string.store_menu_edit_menu), titleText.getResources().getString(R.string.store_menu_go_portal));
            RecyclerViewBindings.addDividerDecoration(menuList, true);
            RecyclerViewBindings.setVisible(menuList, true);
        }

        // The value is handed to the include before its own bindings are run at the end of this
        // pass.
        if ((flags & 224L) != 0L) {
            progressBinding.setLoading(loading);
        }

        // Spinner visibility follows the spinner-visible field; with no model the field reads as
        // false.
        if ((flags & 200L) != 0L) {
            spinner.setVisibility(VisibilityUtils.toVisibility(spinnerVisible));
        }

        if ((flags & 192L) != 0L) {
            // A null view model passes null values here, which clears the listener, the text
            // source and the list.
            SpinnerBinder.bindItemSelected(spinner, spinnerSelection);
            VisibilityUtils.bindTextChanges(searchInput, searchText);
            RecyclerViewBindings.bindList(menuList, menuItems, viewTypeProvider);
        }

        // With no model the entries are null and are still handed to bindAdapter, along with the
        // item layout used for each entry.
        if ((flags & 194L) != 0L) {
            SpinnerBinder.bindAdapter(spinner, spinnerEntries, R.layout.store_spinner_item_white);
        }

        // Hides or shows the whole searcher include through its root view, using the VISIBLE or
        // GONE value computed above.
        if ((flags & 208L) != 0L) {
            searcherBinding.getRoot().setVisibility(searcherVisibility);
        }

        // The searcher include takes the presenter as its view model, and a null presenter is
        // passed on as well.
        if ((flags & 193L) != 0L) {
            searcherBinding.setViewModel(searchPresenter);
        }

        // With no model the subtitle text is set to null.
        if ((flags & 196L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }

        // The includes are run last, after they have been given their new loading state and
        // presenter.
        ViewDataBinding.executeBindingsOn(searcherBinding);
        ViewDataBinding.executeBindingsOn(progressBinding);
    }

}
