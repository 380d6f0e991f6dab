/*
 * Binds a bottom-sheet search layout. The close image, the search input, the edit text and the
 * suggestion list are mapped by id and handed to the superclass. No observable is registered and
 * no view reads the CargoOrdersViewModel, so executeBindings only clears the dirty flags and
 * setViewModel only stores the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cargo2.CargoOrdersViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvavan.restaurants.R;

public class SearchSuggestionsBinding extends AddressSearchBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // These ids map to slots 1 to 4. Slot 0, the root ConstraintLayout, comes from its tag.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageView_get_marketplace_rt_close, 1);
        viewIds.put(R.id.textInputLayout_search, 2);
        viewIds.put(R.id.editText_search, 3);
        viewIds.put(R.id.recyclerViewSuggestions, 4);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public SearchSuggestionsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private SearchSuggestionsBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // With zero local fields no observable is ever registered, and onFieldChange returns false
        // for any id.
        super(bindingComponent, root, 0, (TextInputEditText) bindings[3],
                (ImageView) bindings[1], (RecyclerView) bindings[4], (TextInputLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used. It keeps hasPendingBindings true until executeBindings
            // clears it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted; other ids return false.
        if (22 == variableId) {
            setViewModel((CargoOrdersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final CargoOrdersViewModel viewModel) {
        // Storing the view model sets no dirty bit and requests no rebind, and the field is
        // written without the lock.
        this.mViewModel = viewModel;
    }

    // Nothing is bound from the view model here; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
