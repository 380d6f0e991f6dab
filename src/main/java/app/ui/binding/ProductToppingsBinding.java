/*
 * Binds a row layout to a StoreMenuCategoryViewModel. Its four observable fields (topping count
 * text, product count text, selected flag, title) are registered so that their changes set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the flags, re-reads only the
 * groups whose bits are set, then applies the selected state, the click listener and two texts to
 * the views. Bits 0x1 to 0x8 are the observables, 0x10 the view model and 0x20 a full invalidate.
 * Slot numbers in updateRegistration must match the onFieldChange cases.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.data.model.RecyclerViewBindings;
import app.storemenu.search.StoreMenuCategoryViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ClickAction;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

public class ProductToppingsBinding extends ItemRowBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    /**
     * The view with R.id.linearLayout_products_and_toppings is located by id and placed in slot 4
     * of the bindings array.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.linearLayout_products_and_toppings, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ProductToppingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five array slots: 0 is the root ConstraintLayout, 1 and 3 are TextViews, 2 is the
        // ImageView and 4 is the LinearLayout found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProductToppingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observer slot count, one for each onFieldChange case.
        super(bindingComponent, root, 4
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is part of every mask below (0x33, 0x34, 0x30, 0x38), so invalidating
                // refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the view model; other ids return false and leave state unchanged.
        if (22 == variableId) {
            setViewModel((StoreMenuCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable StoreMenuCategoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting 0x10 forces all four groups to re-read. A null model therefore clears every
            // observable registration on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 topping count, 1 product count, 2 selected and 3 title, the same order used
        // by updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeObservable1((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeObservable2((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeObservable3((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable0(ObservableField<String> ObservableString, int fieldId) {
        // Only fieldId 0, the whole-field change an Observable reports, marks the bit; other ids
        // return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable1(ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable2(ObservableBoolean ObservableBool, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable3(ObservableField<String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so changes that arrive during the
            // update schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        ClickAction viewModelOnClickAction = null;
        boolean viewModelSelectedGet = false;
        java.lang.String viewModelToppingCountTextGet = null;
        ObservableField<java.lang.String> viewModelToppingCountText = null;
        java.lang.String viewModelProductCountTextGet = null;
        app.storemenu.search.StoreMenuCategoryViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelSelected = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        ObservableField<java.lang.String> viewModelProductCountText = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Both count texts share one block (0x33 = 0x1 | 0x2 | 0x10 | 0x20). A change to
            // either re-reads both, because setTextOrFallback takes them together.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toppingCountText
                        viewModelToppingCountText = viewModel.getToppingCountText();
                        // read viewModel.productCountText
                        viewModelProductCountText = viewModel.getProductCountText();
                    }
                    updateRegistration(0, viewModelToppingCountText);
                    updateRegistration(1, viewModelProductCountText);


                    if (viewModelToppingCountText != null) {
                        // read viewModel.toppingCountText.get()
                        viewModelToppingCountTextGet = viewModelToppingCountText.get();
                    }
                    if (viewModelProductCountText != null) {
                        // read viewModel.productCountText.get()
                        viewModelProductCountTextGet = viewModelProductCountText.get();
                    }
            }
            // selected is read through get(); with a null model or a null ObservableBoolean the
            // value stays false.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                    updateRegistration(2, viewModelSelected);


                    if (viewModelSelected != null) {
                        // read viewModel.selected.get()
                        viewModelSelectedGet = viewModelSelected.get();
                    }
            }
            // The click action is not observable, so it refreshes only on a new view model or a
            // full invalidate.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onClickAction
                        viewModelOnClickAction = viewModel.getOnClickAction();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(3, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
        }
        // The same selected value drives both the icon's visibility and the root layout's selected
        // state.
        if ((dirtyFlags & 0x34L) != 0) {

            RecyclerViewBindings.setVisible(this.icon, viewModelSelectedGet);
            VisibilityUtils.bindSelectedState(this.rootLayout, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.rootLayout.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelOnClickAction));
        }
        // The product count text is passed first and the topping count text second;
        // setTextOrFallback decides which one titleText shows.
        if ((dirtyFlags & 0x33L) != 0) {

            VisibilityUtils.setTextOrFallback(this.titleText, viewModelProductCountTextGet, viewModelToppingCountTextGet);
        }
        // The subtitle view shows the view model's title.
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, viewModelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
