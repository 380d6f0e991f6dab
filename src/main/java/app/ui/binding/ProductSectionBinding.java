/*
 * Binds a store-menu product section to a StoreMenuToppingsPresenter. Price, image URL, list
 * visibility, title and loading state are ObservableFields that the binding listens to, and the
 * toppings stream is handed to a RecyclerView. Each field change sets its own bit in dirtyFlags
 * and requests a rebind; executeBindings then takes and clears those bits and updates only the
 * views whose mask they hit. An included progress layout is bound through progressBinding, which
 * receives the loading flag and is invalidated and executed together with this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.storemenu.search.StoreMenuToppingsPresenter;
import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
import app.ui.binding2.ItemLayoutMappers;
import io.reactivex.Observable;

public class ProductSectionBinding extends ButtonBaseBinding2 implements ClickHandler.ClickListener {

    /**
     * The root, at binding index 0, includes view_progress, and mapBindings places that layout's
     * binding at index 8 of the ten-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"view_progress"},
                new int[] {8}, new int[] {R.layout.view_progress});
        sViewsWithIds = new SparseIntArray();
        // view_divider_top has an id but no binding expression, so it is found by id and put into
        // slot 9, which then goes to the superclass.
        sViewsWithIds.put(R.id.view_divider_top, 9);
    }

    private final View dividerView;
    private final View.OnClickListener clickListener;
    private final RecyclerView recyclerView;
    private final ProgressBinding progressBinding;
    private final RelativeLayout rootLayout;
    private final TextView titleView;
    private final ImageView imageView;
    private final TextView priceView;
    /**
     * Bits are 0x1 price, 0x2 image URL, 0x4 list visibility, 0x8 title, 0x10 loading, 0x20
     * presenter replaced and 0x40 full rebind. The value starts at -1, but the private constructor
     * ends with invalidateAll, which overwrites it with 0x40.
     */
    private long dirtyFlags = -1;

    public ProductSectionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns ten objects indexed by the tags and
        // ids above; the private constructor then unpacks them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * This is registered as local field 0, which
     * executeBindings fills with getPrice(), so bit 0x1 drives the price text.
     */
    private boolean onChangePrice(ObservableField<String> viewModelPrice, int fieldId) {
        // Only fieldId 0, the id that ObservableField.set notifies with, is acted on; the bit is
        // set under the same lock that executeBindings uses to take the flags, and returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 is getImageUrl(), so bit 0x2 drives the image load.
     */
    private boolean onChangeImageUrl(ObservableField<String> viewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 is getLoading(); bit 0x10 makes executeBindings pass the new value to
     * progressBinding.setLoading.
     */
    private boolean onChangeLoading(ObservableBoolean viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 is getTitle(); bit 0x8 rewrites both titleView and the superclass's titleText.
     */
    private boolean onChangeTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 is getItemsVisible(); bit 0x4 updates the visibility of dividerView and
     * recyclerView together.
     */
    private boolean onChangeListVisible(ObservableBoolean viewModelListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing is enough, because 0x40 is in every mask that
        // executeBindings tests. The next pass therefore re-reads all observables, rebinds the
        // list and repeats the one-time setup.
        synchronized (this) {
                dirtyFlags = 0x40L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index passed to updateRegistration in executeBindings; an
        // unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePrice((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeListVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so it observes with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. The value is cast to StoreMenuToppingsPresenter, so a
        // value of another type throws ClassCastException; any other id returns false.
        if (22 == variableId) {
            setViewModel((StoreMenuToppingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // viewModel
        StoreMenuToppingsPresenter viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.emitClose();
        }
    }
    /**
     * Bit 0x20 is in every field mask and in the list mask. The next pass therefore re-reads all
     * five ObservableFields from the new presenter, moves each registration to them and rebinds
     * the toppings list.
     */
    public void setViewModel(StoreMenuToppingsPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelPriceGet = null;
        boolean viewModelListVisibleGet = false;
        String viewModelTitleGet = null;
        StoreMenuToppingsPresenter viewModel = this.viewModel;
        boolean viewModelLoadingGet = false;
        ObservableField<String> viewModelPrice = null;
        String viewModelImageUrlGet = null;
        Observable viewModelToppings = null;
        ViewTypeProvider androidDataBindingRecyclerviewViewTypeProvider = null;
        ViewTypeProvider androidDataBindingRecyclerviewViewTypeProvider1 = null;
        ObservableField<String> viewModelImageUrl = null;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean viewModelListVisible = null;
        ObservableField<String> viewModelTitle = null;

        if ((dirtyFlags & 0x7fL) != 0) {



                // Example: only the price field changed, so the flags are 0x1. Since 0x1 & 0x61 is
                // non-zero, the price is re-read; since 0x1 & 0x62 is zero, the image is left
                // alone.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getPrice()
                            viewModelPrice = viewModel.getPrice();
                        }
                        // This runs even when the presenter or its field is null. It drops any
                        // listener on the previous ObservableField, so a replaced presenter no
                        // longer drives these views.
                        updateRegistration(0, viewModelPrice);


                        if (viewModelPrice != null) {
                            // read viewModel.getPrice().get()
                            viewModelPriceGet = viewModelPrice.get();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getImageUrl()
                            viewModelImageUrl = viewModel.getImageUrl();
                        }
                        updateRegistration(1, viewModelImageUrl);


                        if (viewModelImageUrl != null) {
                            // read viewModel.getImageUrl().get()
                            viewModelImageUrlGet = viewModelImageUrl.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getListVisible()
                            viewModelListVisible = viewModel.getItemsVisible();
                        }
                        updateRegistration(2, viewModelListVisible);


                        if (viewModelListVisible != null) {
                            // read viewModel.getListVisible().get()
                            viewModelListVisibleGet = viewModelListVisible.get();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getTitle()
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateRegistration(3, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.getTitle().get()
                            viewModelTitleGet = viewModelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getLoading()
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateRegistration(4, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.getLoading().get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                }
        }
        // The toppings stream is an RxJava Observable, not a registered ObservableField. The list
        // is therefore rebound only when the presenter is replaced or everything is invalidated,
        // never on a field change.
        if ((dirtyFlags & 0x60L) != 0) {

                    // read ItemLayoutMappers.itemLayoutMapper()
                    androidDataBindingRecyclerviewViewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
                    androidDataBindingRecyclerviewViewTypeProvider1 = (androidDataBindingRecyclerviewViewTypeProvider);
                if (viewModel != null) {
                    // read viewModel.getToppings()
                    viewModelToppings = viewModel.getToppings();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.progressBinding.setLoading(viewModelLoadingGet);
        }
        // Bit 0x40 comes only from invalidateAll, so this setup runs on the first pass and again
        // after each full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {

            this.actionButton.setOnClickListener(clickListener);
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
            // Nested scrolling is switched off only when getBuildSdkInt reports 21 or higher;
            // below that it is left unchanged.
            if(getBuildSdkInt() >= 21) {
                this.recyclerView.setNestedScrollingEnabled(false);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The URL is passed as read, which is null when the presenter or its field is null,
            // together with the ic_no_product_image_big drawable.
            VisibilityUtils.loadImage(this.imageView, viewModelImageUrlGet, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_no_product_image_big));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, viewModelPriceGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.dividerView.setVisibility(VisibilityUtils.toVisibility(viewModelListVisibleGet));
            this.recyclerView.setVisibility(VisibilityUtils.toVisibility(viewModelListVisibleGet));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // viewModelToppings is null when no presenter is set, and it is passed unchanged along
            // with the item layout mapper.
            RecyclerViewBindings.bindList(this.recyclerView, viewModelToppings, androidDataBindingRecyclerviewViewTypeProvider1);
        }
        // Runs the included progress binding's pending work in the same pass, after setLoading
        // above has marked it.
        executeBindingsOn(progressBinding);
    }
    /**
     * Slot 2 (an ImageButton), slot 1 (a TextView) and slot 9 go to the superclass. Slot 0 is the
     * root, slots 3 to 7 are kept here and slot 8 is the included progress binding. Five local
     * fields are reserved, one for each ObservableField registration.
     */
    private ProductSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[9]
            );
        this.actionButton.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[7];
        this.recyclerView.setTag(null);
        this.progressBinding = (ProgressBinding) bindings[8];
        // Marks progressBinding as contained in this binding, so its rebind requests are routed
        // through this one.
        setContainedBinding(this.progressBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // This is called last, after every view and the listener exist, so the first
        // executeBindings finds nothing unset.
        invalidateAll();
    }

}
