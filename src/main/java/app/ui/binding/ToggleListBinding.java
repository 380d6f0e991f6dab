/*
 * Binds a category view model to an expandable row: an arrow image, a title, a switch whose own
 * text shows a subtitle, and a nested RecyclerView listing item view models. Five observables are
 * registered in slots 0 to 4 and mark bits 1, 2, 4, 8 and 16, while bit 32 marks a new view model
 * and bit 64 a full rebind. Tapping the arrow calls toggleExpanded and flipping the switch calls
 * onCheckedChange. The view model's observable updates then flow back through onFieldChange into
 * executeBindings, which refreshes only the marked views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storemenu.availability.CategoryViewModel2;
import app.ui.bindings.ImageBindingAdapter;
import app.ui.binding2.ItemLayoutMappers;
import callback.CheckedChangeHandler;
import callback.ClickHandler;
import io.reactivex.Observable;
import app.ui.bindings.VisibilityUtils;

public class ToggleListBinding extends SwitchRowBinding3 implements ClickHandler.ClickListener, CheckedChangeHandler.CheckedCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final RecyclerView recyclerView;
    /**
     * Id 1, attached to the arrow image.
     */
    private final View.OnClickListener clickListener;
    /**
     * Id 2, attached to the switch. Both listeners are set once, on a full rebind.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    private long dirtyFlags = -1L;

    public ToggleListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the container, 1 the arrow image, 2 the title text, 3 the switch and 4
        // the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToggleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots registered in executeBindings.
        super(bindingComponent, root, 5, (ImageView) bindings[1], (SwitchCompat) bindings[3], (TextView) bindings[2]);
        this.imageView2.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.switchWidget.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        this.checkedListener = new CheckedChangeHandler(this, 2);
        invalidateAll();
    }

    /**
     * Slot 2 holds the subtitle. Bit 4 updates the switch text.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 holds the selected flag. Bit 8 re-applies the switch state.
     */
    private boolean onChangeViewModelChecked(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4 holds the title. Bit 16 updates the title text.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 0 holds the expanded flag. Bit 1 shows or hides the list.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 holds the arrow icon resource. Bit 2 reloads the image.
     */
    private boolean onChangeViewModelCount(ObservableField<Integer> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 enters every branch and alone triggers the one-time setup of listeners and list
            // decoration.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelCount((ObservableField) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelTitle((ObservableField) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewModelSubtitle((ObservableField) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 22 is accepted, and a value that is not a CategoryViewModel2 fails the cast.
        if (22 != variableId) {
            return false;
        }
        setViewModel((CategoryViewModel2) variable);
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        CategoryViewModel2 viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            viewModel2.toggleExpanded();
        }
    }

    @Override
    public final void onCheckedChanged(int i, CompoundButton compoundButton, boolean checked) {
        // Forwards the button and its new state only when a view model is set.
        CategoryViewModel2 viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            viewModel2.onCheckedChange(compoundButton, checked);
        }
    }

    public void setViewModel(CategoryViewModel2 viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        // Snapshot and clear under the lock, so changes during this pass set fresh bits for
        // another pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CategoryViewModel2 viewModel2 = this.viewModel;
        Observable itemViewModelsGet;
        boolean expandedGet;
        String title3Get;
        String subtitleGet;
        int arrowIconValue;
        boolean selectedGet;
        ViewTypeProvider viewTypePr;
        // Mask 127 covers every input. When it is clear, nothing below writes a view.
        if ((dirtyFlags2 & 127) != 0) {
            // The item stream is an RxJava Observable and is not registered for change tracking. A
            // new stream is picked up only when the view model is replaced or everything is
            // rebound.
            itemViewModelsGet = (dirtyFlags2 & 96) != 0 && viewModel2 != null ? viewModel2.getItemViewModels() : null;
            if ((dirtyFlags2 & 97) != 0) {
                ObservableBoolean expanded = null;
                if (viewModel2 != null) {
                    expanded = viewModel2.getExpanded();
                }
                updateRegistration(0, expanded);
                if (expanded != null) {
                    expandedGet = expanded.get();
                } else {
                    expandedGet = false;
                }
            } else {
                expandedGet = false;
            }
            if ((dirtyFlags2 & 98) != 0) {
                ObservableField<Integer> arrowIcon = null;
                if (viewModel2 != null) {
                    arrowIcon = viewModel2.getArrowIcon();
                }
                updateRegistration(1, arrowIcon);
                // A null field or a null value unboxes to 0, and that 0 is what setImageResource
                // receives.
                arrowIconValue = safeUnbox(arrowIcon != null ? arrowIcon.get() : null);
            } else {
                arrowIconValue = 0;
            }
            if ((dirtyFlags2 & 100) != 0) {
                ObservableField<String> subtitle = null;
                if (viewModel2 != null) {
                    subtitle = viewModel2.getSubtitle();
                }
                updateRegistration(2, subtitle);
                if (subtitle != null) {
                    subtitleGet = subtitle.get();
                } else {
                    subtitleGet = null;
                }
            } else {
                subtitleGet = null;
            }
            if ((dirtyFlags2 & 104) != 0) {
                ObservableBoolean selected = null;
                if (viewModel2 != null) {
                    selected = viewModel2.getSelected();
                }
                updateRegistration(3, selected);
                if (selected != null) {
                    selectedGet = selected.get();
                } else {
                    selectedGet = false;
                }
            } else {
                selectedGet = false;
            }
            if ((dirtyFlags2 & 112) != 0) {
                ObservableField<String> title3 = null;
                if (viewModel2 != null) {
                    title3 = viewModel2.getTitle();
                }
                updateRegistration(4, title3);
                if (title3 != null) {
                    title3Get = title3.get();
                } else {
                    title3Get = null;
                }
            } else {
                title3Get = null;
            }
        } else {
            title3Get = null;
            itemViewModelsGet = null;
            subtitleGet = null;
            expandedGet = false;
            arrowIconValue = 0;
            selectedGet = false;
        }
        if ((dirtyFlags2 & 96) != 0) {
            // The layout mapper is fetched only when the list itself is rebound.
            viewTypePr = ItemLayoutMappers.itemLayoutMapper();
        } else {
            viewTypePr = null;
        }
        // Done once per full rebind: the arrow click listener, list divider decoration, nested
        // scrolling and the switch listener.
        if ((dirtyFlags2 & 64) != 0) {
            this.imageView2.setOnClickListener(this.clickListener);
            RecyclerViewBindings.addDividerDecoration(this.recyclerView, true);
            VisibilityUtils.setNestedScroll(this.recyclerView, true);
            // Listeners go on before the checked state is applied below. So a selected value that
            // flips the switch, including on the first pass, also reaches onCheckedChange.
            CompoundButtonBindingAdapter.setListeners(this.switchWidget, this.checkedListener, null);
        }
        if ((dirtyFlags2 & 98) != 0) {
            ImageBindingAdapter.setImageResource(this.imageView2, arrowIconValue);
        }
        if ((dirtyFlags2 & 97) != 0) {
            // The list follows the expanded flag through visibleOrGone. The arrow icon is a
            // separate observable and is not derived from this flag.
            this.recyclerView.setVisibility(VisibilityUtils.visibleOrGone(expandedGet));
        }
        if ((96 & dirtyFlags2) != 0) {
            // With a null view model, both the stream and the mapper are null, and that pair is
            // passed on as is.
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, itemViewModelsGet, viewTypePr);
        }
        if ((dirtyFlags2 & 104) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchWidget, selectedGet);
        }
        if ((dirtyFlags2 & 100) != 0) {
            // The subtitle becomes the switch's own label, not the text of a separate view.
            this.switchWidget.setText(subtitleGet);
        }
        if ((dirtyFlags2 & 112) != 0) {
            // The title comes from slot 4 and is refreshed only when bit 16, 32 or 64 is set.
            TextViewBindingAdapter.setText(this.textView2, title3Get);
        }
    }
}
