/*
 * Binds one collapsible menu section row to an ItemGroupViewModel: a checkbox for selection, an
 * arrow image that toggles expansion, a title, a row background and a nested RecyclerView of
 * items. Observable fields of the view model are registered in five slots, and each change sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * re-reads and writes only the views whose bits are set. User input flows the other way: checkbox
 * and arrow events go through handler objects back to the view model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.CheckedChangeHandler;
import callback.ClickHandler;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.ImageBindingAdapter;
import io.reactivex.Observable;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import androidx.appcompat.content.res.AppCompatResources;
import app.storemenu.availability.ItemGroupViewModel;
import app.ui.bindings.VisibilityUtils;

public class MenuSectionBinding extends GeneratedBindingBase implements CheckedChangeHandler.CheckedCallback, ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final View.OnClickListener clickListener;

    private final ConstraintLayout rowLayout;

    private final CompoundButton.OnCheckedChangeListener checkedListener;

    private final LinearLayout rootLayout;

    private final RecyclerView recyclerView;

    // Bits 0x01-0x10: observed view model fields, 0x20: view model, 0x40: full rebind.
    private long mDirtyFlags;

    public MenuSectionBinding(DataBindingComponent component, View view) {
        // Six views are mapped, so the objects array is indexed 0 to 5: root, row, image, text,
        // checkbox and list.
        this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    private MenuSectionBinding(DataBindingComponent component, View view, Object[] objects) {
        // The count of 5 matches the five registration slots, 0 to 4, used in executeBindings.
        super(component, view, 5, (CheckBox) objects[4], (ImageView) objects[2], (TextView) objects[3]);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces this
        // with the full-rebind bit alone.
        this.mDirtyFlags = -1L;
        this.checkBox.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.rowLayout = (ConstraintLayout) objects[1];
        this.rowLayout.setTag(null);
        this.recyclerView = (RecyclerView) objects[5];
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        // The ids 2 and 1 passed to the handlers are ignored by onCheckedChanged and onClick,
        // which act the same whatever id arrives.
        checkedListener = new CheckedChangeHandler(this, 2);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModelSelected(ObservableBoolean observableBoolean, int n) {
        // Only a change reported with id 0 marks the field dirty. Any other property id is
        // reported as no change, so no rebind is queued for it.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelExpanded(ObservableBoolean observableBoolean, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelArrowIcon(ObservableField<Integer> observableField, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelHighlighted(ObservableBoolean observableBoolean, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        // The slot number n selects the handler, and each handler sets bit 1 << n. For example,
        // slot 2, the arrow icon, sets 0x04, and slot 4, selected, sets 0x10. An unknown slot
        // returns false.
        switch (n) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeViewModelSelected((ObservableBoolean) o, n2);
            }
            case 3: {
                return this.onChangeViewModelTitle((ObservableField<String>) o, n2);
            }
            case 2: {
                return this.onChangeViewModelArrowIcon((ObservableField<Integer>) o, n2);
            }
            case 1: {
                return this.onChangeViewModelHighlighted((ObservableBoolean) o, n2);
            }
            case 0: {
                return this.onChangeViewModelExpanded((ObservableBoolean) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(int n, Object o) {
        boolean b = true;
        // Id 22 is the only variable this binding accepts. Any other id leaves the state unchanged
        // and returns false, so the caller can try another binding.
        if (22 == n) {
            this.setViewModel((ItemGroupViewModel) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public final void onClick(int n, View view) {
        // Any click, whatever its id, toggles expansion. With no view model set, the click does
        // nothing.
        ItemGroupViewModel itemGroupViewModel = this.viewModel;
        boolean b = itemGroupViewModel != null;
        if (b) {
            itemGroupViewModel.toggleExpanded();
        }
    }

    @Override
    public final void onCheckedChanged(int n, CompoundButton compoundButton, boolean b) {
        // The new checked state is passed on together with the button. Nothing happens while the
        // view model is null.
        ItemGroupViewModel itemGroupViewModel = this.viewModel;
        boolean b2 = itemGroupViewModel != null;
        if (b2) {
            itemGroupViewModel.onSelectionChanged(compoundButton, b);
        }
    }

    public void setViewModel(ItemGroupViewModel viewModel) {
        // Setting bit 0x20 makes every masked block in executeBindings re-read its field from the
        // new view model and move its slot registration to that view model's observables.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ItemGroupViewModel viewModel = this.viewModel;
        Observable observable;
        boolean expandedValue;
        Drawable drawable;
        int arrowIcon;
        String title;
        boolean selectedValue;
        boolean highlightedValue;
        // Each mask below is a field bit ORed with 0x60, so a new view model or a full rebind
        // refreshes every field. For example, a title change alone gives 0x08: only 0x08 & 0x68 is
        // non-zero, so the title is read and written and the other views are left untouched.
        if ((dirtyFlags & 0x7FL) != 0x0L) {
            // The item list is read only when the view model is replaced or on a full rebind. It
            // has no registration slot, so a change to it does not reach this binding.
            observable = (dirtyFlags & 0x60L) != 0x0L && viewModel != null ? viewModel.getItemViewModels() : null;
            long expandedFlags = dirtyFlags & 0x61L;
            if (expandedFlags != 0x0L) {
                ObservableBoolean expanded;
                if (viewModel != null) {
                    expanded = viewModel.getExpanded();
                } else {
                    expanded = null;
                }
                // Registering in slot 0 swaps the listener onto the current expanded observable,
                // and a null observable clears the slot. Later changes then arrive as case 0,
                // which sets bit 0x01.
                this.updateRegistration(0, expanded);
                if (expanded != null) {
                    expandedValue = expanded.get();
                } else {
                    expandedValue = false;
                }
                if (expandedFlags != 0x0L) {
                    dirtyFlags |= expandedValue ? 256L : 128L;
                }
                // When the section is expanded, the row gets the top-radius background so it joins
                // the list below. When collapsed, it gets the fully rounded one.
                drawable = AppCompatResources.getDrawable(this.rowLayout.getContext(),
                        expandedValue ? R.drawable.bg_gray_light_with_top_radius_menu : R.drawable.bg_gray_light_with_radius_menu);
            } else {
                drawable = null;
                expandedValue = false;
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                ObservableBoolean highlighted;
                if (viewModel != null) {
                    highlighted = viewModel.getHighlighted();
                } else {
                    highlighted = null;
                }
                // Slot 1 maps to case 1, which sets bit 0x02.
                this.updateRegistration(1, highlighted);
                if (highlighted != null) {
                    highlightedValue = highlighted.get();
                } else {
                    highlightedValue = false;
                }
            } else {
                highlightedValue = false;
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                ObservableField<Integer> arrowIconField;
                if (viewModel != null) {
                    arrowIconField = viewModel.getArrowIcon();
                } else {
                    arrowIconField = null;
                }
                this.updateRegistration(2, arrowIconField);
                // safeUnbox turns a missing icon, or a missing field, into 0.
                arrowIcon = ViewDataBinding.safeUnbox(arrowIconField != null ? arrowIconField.get() : null);
            } else {
                arrowIcon = 0;
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                // Slot 3 reports title changes as case 3, which sets bit 0x08.
                this.updateRegistration(3, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                ObservableBoolean selected;
                if (viewModel != null) {
                    selected = viewModel.getSelected();
                } else {
                    selected = null;
                }
                // Slot 4 reports selection changes as case 4, which sets bit 0x10, matching the
                // 0x70 mask here and on the checkbox write.
                this.updateRegistration(4, selected);
                if (selected != null) {
                    selectedValue = selected.get();
                } else {
                    selectedValue = false;
                }
            } else {
                selectedValue = false;
            }
        } else {
            observable = null;
            drawable = null;
            title = null;
            highlightedValue = false;
            selectedValue = false;
            expandedValue = false;
            arrowIcon = 0;
        }
        long itemsFlags = dirtyFlags & 0x60L;
        // The layout mapper is fetched only when the list adapter is rebound below.
        ViewTypeProvider viewTypeProvider = itemsFlags != 0x0L ? ItemLayoutMappers.itemLayoutMapper() : null;
        if ((dirtyFlags & 0x70L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selectedValue);
        }
        // Bit 0x40 is set only by invalidateAll, so listeners, the divider and the initial list
        // visibility are applied only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0x0L) {
            CompoundButtonBindingAdapter.setListeners(this.checkBox, this.checkedListener, null);
            this.imageView.setOnClickListener(this.clickListener);
            RecyclerViewBindings.addDividerDecoration(this.recyclerView, true);
            RecyclerViewBindings.setVisible(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
            ImageBindingAdapter.setImageResource(this.imageView, arrowIcon);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.rowLayout, drawable);
            // On a full rebind this also runs, because 0x40 is part of the 0x61 mask. Since it
            // comes after setVisible(true), the list ends up visible only when expanded.
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(expandedValue));
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            // Runs whenever the highlighted flag, the view model or a full rebind is dirty,
            // passing the current highlight state to the list.
            RecyclerViewBindings.notifyAdapterChanged(this.recyclerView, highlightedValue);
        }
        if (itemsFlags != 0x0L) {
            // The observable and the provider are both non-null only when the view model is
            // present and bit 0x20 or 0x40 is set. Otherwise, within this branch, the observable
            // is null.
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, observable, viewTypeProvider);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            // A null title, from a missing view model or field, is passed through to setText
            // unchanged.
            TextViewBindingAdapter.setText(this.textView, title);
        }
    }

    static {
        // There are no included layouts and no extra view ids, so mapBindings finds only the views
        // tagged in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
