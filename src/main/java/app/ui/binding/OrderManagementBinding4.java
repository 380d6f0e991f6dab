/*
 * Binds an order-search screen to an OrderSearchViewModel. Observable fields taken from the view
 * model are registered under local field ids, and a change on field id n sets bit 1<<n in
 * mDirtyFlags. executeBindings later reads only the values whose bits are set and pushes them into
 * views and into three included bindings. setViewModel and invalidateAll set the two high bits,
 * 0x400 and 0x800, which force a wider pass. Click listeners are ClickHandler instances that call
 * back into onClick with a request code, and onClick forwards the click to the view model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import io.reactivex.functions.Consumer;
import app.ui.bindings.LoaderUtils;
import app.orders.SaturationCountdown;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
import app.options.OrderSearchViewModel;
import app.options.SearchViewModel;

public class OrderManagementBinding4 extends DetailBinding implements ClickHandler.ClickListener {

    /**
     * Tells mapBindings which slots of the 19-entry bindings array hold included layouts: the
     * include inside slot 1 goes to index 10, and the two includes inside slot 6 go to indexes 11
     * and 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by tag, mapped to array indexes 13 to 18.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Pending-change bits, guarded by this: 0x1 to 0x200 stand for local field ids 0 to 9, 0x400
     * for a new view model and 0x800 for a full rebind.
     */
    private          long mDirtyFlags;
    
    /**
     * Root view (slot 0) and slot-1 layout; the constructor only clears their tags.
     */
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;
    /**
     * One ClickHandler per request code; executeBindings attaches them to views only in its 0x800
     * branch.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"layout_editing_order"}, new int[]{10}, new int[]{R.layout.layout_editing_order});
        sIncludes.setIncludes(6, new String[]{"layout_order_management_recent_search", "layout_order_management_searcher"}, new int[]{11, 12}, new int[]{R.layout.layout_order_management_recent_search, R.layout.layout_order_management_searcher});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view_om_searcher, 13);
        sViewsWithIds.put(R.id.offer_replacement_textview, 14);
        sViewsWithIds.put(R.id.constraintLayout_product_details, 15);
        sViewsWithIds.put(R.id.editText_title, 16);
        sViewsWithIds.put(R.id.guideLine_horizontal_bottom, 17);
        sViewsWithIds.put(R.id.linearLayout_buttons, 18);
    }

    public OrderManagementBinding4(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into a 19-slot array using the include and id tables
        // above, and the private constructor then unpacks that array.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Handles local field 7. Only fieldId 0 is acted on, the id an observable reports when its
     * whole value changes; it sets bit 0x80 and returns true so a rebind follows, while any other
     * id returns false.
     */
    private boolean onChangeEditingOrderState(PromoCardBinding2 promoCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 5 with the same fieldId 0 rule, setting bit 0x20.
     */
    private boolean onChangeRecentSearchState(SimpleBinding simpleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles local field 8, setting bit 0x100.
     */
    private boolean onChangeSearcherState(SaturationIconBinding saturationIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives local field 4, the view model's getButtonDisabled() flag; bit 0x10 makes
     * executeBindings choose searchEditText's background again.
     */
    private boolean onChangeProductState(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Receives local field 9, the getSearcherVisible() flag; bit 0x200 reruns the swap that shows
     * productList or saturationIcon.
     */
    private boolean onChangeButtonState(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1; bit 0x2 leads to titleText being reloaded through LoaderUtils.loadText.
     */
    private boolean onChangeTitleState(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2; bit 0x4 hands the new SearchViewModel to both productList and saturationIcon.
     */
    private boolean onChangeOfferState(ObservableField<SearchViewModel> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6; bit 0x40 refreshes subtitleText.
     */
    private boolean onChangeSubtitleState(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0; bit 0x1 refreshes priceText's text.
     */
    private boolean onChangeNameState(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3; bit 0x8 refreshes firstText.
     */
    private boolean onChangeDescriptionState(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * True if any dirty bit is set here or any of the three included bindings has work pending.
     * The lock covers only the read of mDirtyFlags, because each child checks its own state.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        if (productList.hasPendingBindings()) {
            return true;
        }
        if (saturationIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x800 instead of OR-ing it in. 0x800 is part of every branch mask in
     * executeBindings, so every branch runs and covers whatever bits were pending before. The
     * included bindings are invalidated as well, and then a rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800;
        }
        banner.invalidateAll();
        productList.invalidateAll();
        saturationIcon.invalidateAll();
        requestRebind();
    }

    /**
     * Sends a change from registered local field localFieldId to its handler. Each cast relies on
     * that id having been registered with the matching type. Ids outside 0–9 return false, so no
     * rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameState((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeTitleState((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeOfferState((ObservableField<SearchViewModel>) object, fieldId);
            case 3 :
                return onChangeDescriptionState((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeProductState((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeRecentSearchState((SimpleBinding) object, fieldId);
            case 6 :
                return onChangeSubtitleState((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeEditingOrderState((PromoCardBinding2) object, fieldId);
            case 8 :
                return onChangeSearcherState((SaturationIconBinding) object, fieldId);
            case 9 :
                return onChangeButtonState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Passes the same owner to the three included bindings so they observe under it too.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
        productList.setLifecycleOwner(lifecycleOwner);
        saturationIcon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 22 is accepted, and it goes to setViewModel; any other id returns false. A
     * value that is not an OrderSearchViewModel fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderSearchViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x400, then notifies observers of property 22 and schedules a rebind. For example,
     * after setViewModel alone dirtyFlags is 0x400: every value branch re-reads and re-registers
     * its field, because each value mask contains 0x400, but the 0x800-only branch is skipped, so
     * click listeners are not attached again.
     */
    @Override
    public void setViewModel(OrderSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * requestCode matches the id given to each ClickHandler in the constructor: 1 is the clear
     * button, 2 the search button, 3 the product button. Clicks before a view model is set do
     * nothing.
     */
    @Override
    public final void onClick(int requestCode, View view) {
        // Always false, so each check below comes down to viewModel != null.
        boolean viewModelnull = false;
        switch(requestCode) {
            // Code 3 comes from mCallback3 on searchEditText and calls onProductClick.
            case 3:
                OrderSearchViewModel viewModel = this.mViewModel;
                if ((viewModel != null ? true : viewModelnull)) {
                    viewModel.onProductClick();
                }
                break;
            // Code 1 comes from mCallback1 on logoImage.
            case 1:
                viewModel = this.mViewModel;
                if ((viewModel != null ? true : viewModelnull)) {
                    viewModel.onSearchClick();
                }
                break;
            // Code 2 comes from mCallback2 on secondSection and calls the same onSearchClick as
            // code 1.
            case 2:
                viewModel = this.mViewModel;
                if ((viewModel != null ? true : viewModelnull)) {
                    viewModel.onSearchClick();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once for the whole pass; with no view model every value keeps its default, for
        // example null text and a false button flag.
        OrderSearchViewModel viewModel = this.mViewModel;
        SaturationCountdown editingOrder = null;
        Consumer<String> textListener = null;
        String nameValue = null;
        String titleValue = null;
        SearchViewModel offerValue = null;
        String descriptionValue = null;
        Drawable productButtonBackground = null;
        String subtitleValue = null;
        int recentSearchVisibility = 0;
        int searcherVisibility = 0;
        // each bit of dirtyFlags marks a property that changed since the last pass
        if ((dirtyFlags & 0xe5fL) != 0) {

            // 0xe5f is the union of the masks below (0x1, 0x2, 0x4, 0x8, 0x10, 0x40, 0x200, 0x400,
            // 0x800). 0xc00 means the view model was replaced or everything was invalidated, and
            // only then are the editing order and text listener fetched again.
            if (((dirtyFlags & 0xc00L) != 0) && (viewModel != null)) {
                editingOrder = viewModel.getEditingOrder();
                textListener = viewModel.getTextListener();
            }
            // Each value mask is one field bit plus 0xc00. For example, a name change alone gives
            // dirtyFlags 0x1, which enters only this branch, and later only priceText's text is
            // set.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> name = null;
                if (viewModel != null) {
                    name = viewModel.getName();
                }
                // Registers the field now returned, or null, as local field 0, replacing the
                // earlier registration, so a later set() on it reaches onChangeNameState.
                updateRegistration(0, name);

                if (name != null) {
                    nameValue = name.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }
                updateRegistration(1, title);

                if (title != null) {
                    titleValue = title.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<SearchViewModel> offer = null;
                if (viewModel != null) {
                    offer = viewModel.getOffer();
                }
                updateRegistration(2, offer);

                if (offer != null) {
                    offerValue = offer.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<String> description = null;
                if (viewModel != null) {
                    description = viewModel.getDescription();
                }
                updateRegistration(3, description);

                if (description != null) {
                    descriptionValue = description.get();
                }
            }
            // Field 4, the button-disabled flag. If it is true, bg_disabled_button_green is
            // picked; if it is false or the field is null, bg_enabled_button is picked.
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableBoolean buttonDisabled = null;
                if (viewModel != null) {
                    buttonDisabled = viewModel.getButtonDisabled();
                }
                updateRegistration(4, buttonDisabled);

                boolean buttonDisabledValue = false;
                if (buttonDisabled != null) {
                    buttonDisabledValue = buttonDisabled.get();
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    if (buttonDisabledValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                int backgroundId = buttonDisabledValue ? R.drawable.bg_disabled_button_green : R.drawable.bg_enabled_button;
                // AppCompatResources resolves the drawable with searchEditText's context, the same
                // view that later receives it as its background.
                productButtonBackground = AppCompatResources.getDrawable(this.searchEditText.getContext(), backgroundId);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> subtitle = null;
                if (viewModel != null) {
                    subtitle = viewModel.getSubtitle();
                }
                updateRegistration(6, subtitle);

                if (subtitle != null) {
                    subtitleValue = subtitle.get();
                }
            }
            // 0xe00 is field 9 plus the two view-model bits. If searcherVisible is true,
            // productList's root becomes GONE and saturationIcon's root VISIBLE; if it is false,
            // or there is no view model, the reverse happens. Either way exactly one of the two is
            // shown.
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableBoolean searcherVisible = null;
                if (viewModel != null) {
                    searcherVisible = viewModel.getSearcherVisible();
                }
                updateRegistration(9, searcherVisible);

                boolean searcherVisibleValue = false;
                if (searcherVisible != null) {
                    searcherVisibleValue = searcherVisible.get();
                }
                if ((dirtyFlags & 0xe00L) != 0) {
                    if (searcherVisibleValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                recentSearchVisibility = searcherVisibleValue ? View.GONE : View.VISIBLE;
                searcherVisibility = searcherVisibleValue ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, nameValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // priceText is cast to EditText because setTextListener takes one; a view of any other
            // type would throw ClassCastException here.
            VisibilityUtils.setTextListener((EditText) this.priceText, textListener);
            this.banner.setItemModel(editingOrder);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            LoaderUtils.loadText(this.titleText, titleValue);
        }
        // Runs only when bit 0x800 is set, on a full rebind: the click listeners and banner's
        // unselected state are set then and not on each view-model change.
        if ((dirtyFlags & 0x800L) != 0) {

            this.logoImage.setOnClickListener(mCallback1);
            this.banner.setSelectedState(false);
            this.searchEditText.setOnClickListener(mCallback3);
            this.secondSection.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.productList.getRoot().setVisibility(recentSearchVisibility);
            this.saturationIcon.getRoot().setVisibility(searcherVisibility);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Both included bindings receive the same SearchViewModel; the visibility branch above
            // decides which of them is shown.
            this.productList.setViewModel(offerValue);
            this.saturationIcon.setViewModel(offerValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            ViewBindingAdapter.setBackground(this.searchEditText, productButtonBackground);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, descriptionValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
        }
        // Runs the included bindings' own pending work now, after this pass has set their inputs,
        // so they update in the same frame.
        executeBindingsOn(this.banner);
        executeBindingsOn(this.productList);
        executeBindingsOn(this.saturationIcon);
    }

    /**
     * The bindings array is cast slot by slot into DetailBinding's constructor parameters, with
     * null passed for three of them. The 10 is the local field count and matches ids 0–9 in
     * onFieldChange.
     */
    private OrderManagementBinding4(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        super(bindingComponent, root, 10, (ConstraintLayout) bindings[15], (EditText) bindings[7], null, (TextView) bindings[16], (TextView) bindings[3], (Guideline) bindings[17], null, (ImageView) bindings[2], (PromoCardBinding2) bindings[10], (LinearLayout) bindings[18], (LinearLayout) bindings[6], (TextView) bindings[14], (ProductListBinding3) bindings[11], (ScrollView) bindings[13], (SaturationIconBinding) bindings[12], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[5], null, (TextView) bindings[4]);
        // Every bit is set until invalidateAll at the end replaces the flags with 0x800.
        this.mDirtyFlags = -1;
        // Clears the lookup tags that mapBindings used to find these views.
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        // Attaches the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.banner);
        this.secondText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.productList);
        setContainedBinding(this.saturationIcon);
        this.searchEditText.setTag(null);
        this.secondSection.setTag(null);
        this.firstText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // These request codes must match the cases in onClick.
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        this.mCallback2 = new ClickHandler(this, 2);
        // Schedules the first pass with flag 0x800, which runs every branch.
        invalidateAll();
    }
}
