/*
 * Binds a dialog layout to a ProductSubstitutionViewModel, which supplies a header, a price and a
 * subtitle as observable strings, plus an options list stream and a refresh action. Change
 * callbacks and setViewModel only set bits in dirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. Each observable is registered again in its own local field slot on every pass
 * that reads it, so its later changes come back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;



import com.valvavan.restaurants.R;

import io.reactivex.Observable;


import java.util.List;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;

import app.options.ProductSubstitutionViewModel;


import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import app.ui.binding2.AdapterFactory;
import actions.ClickAction;
/**
 * Only views in the dialog's main slots are handed to the base class; slots 0 and 3 are kept here
 * as container and priceText.
 */
public class DiscardDialogBinding extends ScreenBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings resolves no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 6 to 14 of the bindings array; slots 0 to 5 are the views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout_items_container, 6);
        sViewsWithIds.put(R.id.textView_title, 7);
        sViewsWithIds.put(R.id.textView_title2, 8);
        sViewsWithIds.put(R.id.layout_current_product, 9);
        sViewsWithIds.put(R.id.guideLine_vertical_right, 10);
        sViewsWithIds.put(R.id.img_warning_icon, 11);
        sViewsWithIds.put(R.id.textView_detail_action, 12);
        sViewsWithIds.put(R.id.icon_discard_layout, 13);
        sViewsWithIds.put(R.id.text_discard_layout, 14);
    }

    // Bit 0: header, bit 1: price, bit 2: subtitle changed, bit 3: view model set, bit 4: full rebind
    private long dirtyFlags = -1;
    // Header text last applied, passed along with the new one
    private String cachedTitle;
    /**
     * Slots 0 and 3 are not passed to the base constructor, so this class holds them itself.
     */
    private final ConstraintLayout container;
    private final TextView priceText;


    /**
     * The bindings array has 15 slots, one more than 14, the highest index used in sViewsWithIds.
     */
    public DiscardDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DiscardDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the three observable slots, 0 to 2, that executeBindings registers.
        // The views follow in the order the base constructor expects.
        super(bindingComponent, root, 3,
                (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[5],
                (Guideline) bindings[10],
                (ImageView) bindings[13],
                (ImageView) bindings[11],
                (ConstraintLayout) bindings[9],
                (RecyclerView) bindings[1],
                (TextView) bindings[14],
                (TextView) bindings[4],
                (TextView) bindings[12],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[8]
        );
        this.contentLayout.setTag(null);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        priceText = (TextView) bindings[3];
        priceText.setTag(null);
        this.itemsList.setTag(null);
        this.headerText.setTag(null);
        this.subtitleText.setTag(null);
        // invalidateAll runs last, after every view field is assigned, so the first
        // executeBindings does a full rebind with flag 16 and finds every view in place.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Local field 0 holds the header observable. A change reported with fieldId 0 sets bit 1 and
     * returns true; any other fieldId returns false and schedules nothing.
     */
    private boolean onChangeHeader(ObservableField<String> localHeader, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles local field 1, which executeBindings registers with the observable from getPrice,
     * and sets bit 2.
     */
    private boolean onChangeSubtitle(ObservableField<String> localSubtitle, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles local field 2, which executeBindings registers with the observable from getSubtitle,
     * and sets bit 4.
     */
    private boolean onChangeMessage(ObservableField<String> localPrice, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is still waiting for executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 16 instead of ORing it in. Bit 16 is part of every mask
        // executeBindings tests, so one pass reloads every value and the list.
        synchronized (this) {
            dirtyFlags = 16;
        }
        requestRebind();
    }

    /**
     * Routes a change by the slot it was registered under: 0 header, 1 price, 2 subtitle. An
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeader((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeMessage((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 22 is accepted and any other id returns false. If 22 arrives with an object
     * of another type, the cast throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((ProductSubstitutionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 8 is in every mask except the full-rebind-only check, so a new model reloads all three
     * texts, the list stream and the refresh action.
     */
    public void setViewModel(ProductSubstitutionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        // Tells observers of this binding that variable 22 changed; the rebind is scheduled after
        // that.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A bit set while the views are being
        // updated stays for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductSubstitutionViewModel viewModel = this.viewModel;

        long dirty24 = dirtyFlags & 24;
        // Mask 24 is 8 | 16, so a new item provider is created only when the view model was set or
        // on a full rebind.
        ViewTypeProvider itemProvider = dirty24 != 0 ? AdapterFactory.createProvider() : null;

        String subtitle = null;
        String price = null;
        String header = null;
        Observable<List<DataListItem>> viewModels = null;
        ClickAction refreshAction = null;

        // Mask 31 covers all five bits.
        long dirty31 = dirtyFlags & 31;
        if (dirty31 != 0) {
            if (dirty24 != 0) {
                // With a null model, the list stream and refresh action stay null and are still
                // passed on below.
                if (viewModel != null) {
                    viewModels = viewModel.getOptionsObservable();
                    refreshAction = viewModel.getRefreshAction();
                }
            }

            ObservableField<String> subtitleObservable = null;
            ObservableField<String> priceObservable = null;

            // Mask 25 is 1 | 8 | 16. For example, flags 1 fail masks 24, 26 and 28, so only the
            // header is read and only headerText is updated.
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    // The local named subtitleObservable carries the header observable in this
                    // branch.
                    subtitleObservable = viewModel.getHeader();
                }
                // Replaces whatever slot 0 held before; with a null model, slot 0 is left without
                // an observable.
                updateRegistration(0, subtitleObservable);
                if (subtitleObservable != null) {
                    header = subtitleObservable.get();
                }
            }
            // Mask 26 is 2 | 8 | 16. The price observable goes into slot 1.
            if ((dirtyFlags & 26) != 0) {
                if (viewModel != null) {
                    priceObservable = viewModel.getPrice();
                }
                updateRegistration(1, priceObservable);
                if (priceObservable != null) {
                    price = priceObservable.get();
                }
            }

            // Mask 28 is 4 | 8 | 16. The subtitle observable goes into slot 2.
            if ((dirtyFlags & 28) != 0) {
                if (viewModel != null) {
                    subtitleObservable = viewModel.getSubtitle();
                }
                updateRegistration(2, subtitleObservable);

                if (subtitleObservable != null) {
                    subtitle = subtitleObservable.get();
                }
            }
        }

        // The click listener and adapter are rebound only together with the new provider, so
        // header, price or subtitle changes never recreate the list adapter.
        if (dirty24 != 0) {
            this.contentLayout.setOnClickListener(RecyclerViewBindings.createClickListener(refreshAction));
            RecyclerViewBindings.bindDiffListAdapter(this.itemsList, viewModels, itemProvider);
        }

        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.priceText, price);
        }
        // Applied only on a full rebind, not when the model is replaced.
        if ((dirtyFlags & 16) != 0) {
            VisibilityUtils.setRecyclerOption(this.itemsList, true);
        }

        // Must run before cachedTitle is overwritten below, or updateText would receive the new
        // header as both the old and the new value.
        if ((dirtyFlags & 25) != 0) {
            VisibilityUtils.updateText(this.headerText, this.cachedTitle, header);
        }

        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }

        // Stored last and under the same mask, so the next header pass passes this value as the
        // previous one.
        if ((dirtyFlags & 25) != 0) {
            this.cachedTitle = header;
        }
    }

}
