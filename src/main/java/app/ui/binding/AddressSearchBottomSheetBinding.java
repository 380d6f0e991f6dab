/*
 * Holds the views of the fragment_address_search_bottom_sheet layout (the search input and its
 * TextInputLayout, an icon and the results RecyclerView) plus a CargoOrdersViewModel slot that
 * subclasses bind against. Callers get an instance from inflate, which passes that layout id to
 * the data binding library's inflateInternal and casts the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cargo2.CargoOrdersViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valvavan.restaurants.R;

public abstract class AddressSearchBottomSheetBinding extends ViewDataBinding {

    public final RecyclerView resultsList;

    public final TextInputEditText searchInput;

    public final ImageView icon;

    protected CargoOrdersViewModel mViewModel;

    public final TextInputLayout inputLayout;


    /**
     * The view arguments come in a different order from the field declarations, so a subclass must
     * pass them by position exactly as listed here.
     */
    protected AddressSearchBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText searchInput, ImageView icon, RecyclerView resultsList, TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.icon = icon;
        this.resultsList = resultsList;
        this.inputLayout = inputLayout;
    }

    /**
     * Convenience overload that uses the default DataBindingComponent.
     */
    public static AddressSearchBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddressSearchBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            Object _bindingComponent) {
        // Both overloads end here with the same layout, so the binding component is the only thing
        // that differs; attachToParent decides whether the inflated root is added to parent.
        return (AddressSearchBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_address_search_bottom_sheet, parent, attachToParent, _bindingComponent);
    }
}
