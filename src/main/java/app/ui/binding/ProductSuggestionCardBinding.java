/*
 * Binds a card holding one image and one text to a StoreStateItemViewModel. The text comes from
 * the model's observable title, registered in slot 0, while the store-state actions object is a
 * plain value read only when the model is set or everything is invalidated. executeBindings passes
 * those actions to StoreViewBindings to pick the image's status icon and the text's color, then
 * writes the title.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import store.viewmodel.StoreStateItemViewModel;
import app.storestate.StoreStateActions;
import app.ui.store.StoreViewBindings;

public class ProductSuggestionCardBinding extends ImageTextBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills all three slots, 0 to 2, from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    // bit 0x1: observed field, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public ProductSuggestionCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProductSuggestionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One registration slot, for the title field; the image comes from slot 1 and the text
        // from slot 2.
        super(bindingComponent, root, 1
                , ((android.widget.ImageView) bindings[1])
                , ((android.widget.TextView) bindings[2]));
        this.image.setTag(null);
        this.cardView = ((androidx.cardview.widget.CardView) bindings[0]);
        this.cardView.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both 0x7 and 0x6, so the first pass sets the icon, the color and the
            // text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreStateItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSuggestionName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSuggestionName(ObservableField<String> object, int fieldId) {
        // Only a whole-object change, fieldId 0, marks bit 0x1 and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(StoreStateItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x2 passes both masks, so a new model re-reads the title and the actions.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> suggestionNameField = null;
        java.lang.String suggestionName = null;
        StoreStateActions storeStateActions = null;
        StoreStateItemViewModel viewModel = this.mViewModel;

        // For a title change alone dirtyFlags is 0x1, which passes 0x7 but not 0x6, so only the
        // text is rewritten and the icon and color keep their last values.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.suggestionName
                suggestionNameField = viewModel.getTitle();
            }
            // A null model or title leaves the field null, which drops slot 0's listener, and the
            // text is set to null.
            updateRegistration(0, suggestionNameField);


            if (suggestionNameField != null) {
                // read viewModel.suggestionName.get()
                suggestionName = suggestionNameField.get();
            }
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.storeStateActions
                    storeStateActions = viewModel.getStoreStateActions();
                }
            }
        }
        // The color is applied before the text is set; with no model both calls receive null
        // actions.
        if ((dirtyFlags & 0x6L) != 0) {

            StoreViewBindings.setStatusIcon(this.image, storeStateActions);
            StoreViewBindings.setStatusTextColor(this.text, storeStateActions);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.text, suggestionName);
        }
    }

}
