/*
 * Binds a card layout to a CardViewModel. Six LiveData properties of the view model drive an icon,
 * three text views, a divider background and the icon's visibility. The model's link items, its
 * click action and a shared layout mapper feed a RecyclerView and the container's click listener.
 * Setting the view model, or a LiveData change, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then clears the flags, re-registers and reads only the properties whose bits are
 * set, and pushes the values to the views. LiveData slot numbers, onChangeObservable bits and
 * executeBindings masks must stay in step.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.binding2.ItemLayoutMappers;
import app.notifications2.CardViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ClickAction;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

import io.reactivex.Observable;

import java.util.List;

import androidx.appcompat.content.res.AppCompatResources;

public class ProductCardBinding2 extends ProductBindingBase {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final RecyclerView recyclerView;

    public ProductCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array from the inflated layout; no included layouts and no
        // id-only views are declared, so views are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    private ProductCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observer slots, matching the six cases in onFieldChange.
        // Array slot 6 is the ImageView, slot 0 the container and slot 5 the RecyclerView.
        super(bindingComponent, root, 6
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        // The tags mapBindings used to locate each view are cleared once the view is held in a
        // field.
        this.icon.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        this.divider.setTag(null);
        // Ties this binding to the root view. invalidateAll then replaces the all-ones initial
        // flags with the single 0x80 bit, so the first executeBindings runs every block.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x80 is the full-invalidate bit and every mask in executeBindings includes it
                // (for example 0xc4 = 0x80 | 0x40 | 0x04), so a pending rebind refreshes all
                // views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether it comes from a LiveData change, a new view
            // model or an invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id this layout uses for the view model. Any other id returns false,
        // and a value of another type fails the cast.
        if (22 == variableId) {
            setViewModel((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CardViewModel viewModel) {
        // Bit 0x40 marks the view model itself as changed. It is part of every per-property mask,
        // so a new or null model re-reads and re-registers all properties.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration: 0 seen, 1 image, 2
        // title, 3 formatted date, 4 has-image, 5 text. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeObservable1((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeObservable2((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeObservable3((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeObservable4((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeObservable5((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservable0(MutableLiveData<java.lang.Boolean> LiveBoolean, int fieldId) {
        // Only fieldId 0, the whole-value change that LiveData reports, sets the bit and returns
        // true to ask for a rebind; other ids leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable1(MutableLiveData<java.lang.String> LiveString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable2(MutableLiveData<java.lang.String> LiveString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable3(MutableLiveData<java.lang.String> LiveString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable4(MutableLiveData<java.lang.Boolean> LiveBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable5(MutableLiveData<java.lang.String> LiveString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean localizedActive = false;
        java.lang.String viewModelTitleGetValue = null;
        ViewTypeProvider typeProvider = null;
        Drawable localizedActiveDivider = null;
        boolean currentVisible = false;
        java.lang.String viewModelImageUrlGetValue = null;
        Observable<List<DataListItem>> viewModelItems = null;
        ClickAction viewModelClickAction = null;
        java.lang.String viewModelPriceGetValue = null;
        app.notifications2.CardViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelActiveGetValue = null;
        java.lang.Boolean viewModelIconVisibleGetValue = null;
        LiveData<java.lang.Boolean> viewModelActive = null;
        java.lang.String viewModelSubtitleGetValue = null;
        LiveData<java.lang.String> viewModelImageUrl = null;
        LiveData<java.lang.String> viewModelTitle = null;
        LiveData<java.lang.String> viewModelPrice = null;
        LiveData<java.lang.Boolean> viewModelIconVisible = null;
        LiveData<java.lang.String> viewModelSubtitle = null;

        // The layout mapper is not observed, so it is fetched only when the view model changes or
        // everything is invalidated (0x40 | 0x80).
        if ((dirtyFlags & 0xc0L) != 0) {
            // read ItemLayoutMappers.itemLayoutMapper()
            typeProvider = ItemLayoutMappers.itemLayoutMapper();
        }
        // 0xff covers all eight dirty bits. Locals left at null or false when a block is skipped
        // are only used by apply blocks guarded by the same mask.
        if ((dirtyFlags & 0xffL) != 0) {


            // This block handles getSeen. safeUnbox turns a null value into false; true picks
            // bg_gray_circle and false or null picks bg_red_circle for the divider.
            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null view model the LiveData stays null, updateLiveDataRegistration
                    // drops the observer in slot 0, and the value falls back to null.
                    if (viewModel != null) {
                        // read viewModel.active
                        viewModelActive = viewModel.getSeen();
                    }
                    updateLiveDataRegistration(0, viewModelActive);


                    if (viewModelActive != null) {
                        // read viewModel.active.getValue()
                        viewModelActiveGetValue = viewModelActive.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.active.getValue())
                    localizedActive = ViewDataBinding.safeUnbox(viewModelActiveGetValue);
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (localizedActive) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read AppCompatResources.getDrawable(divider.getContext(), localizedActive ? R.drawable.bg_gray_circle : R.drawable.bg_red_circle)
                    localizedActiveDivider = AppCompatResources.getDrawable(this.divider.getContext(), localizedActive?R.drawable.bg_gray_circle:R.drawable.bg_red_circle);
            }
            // The image URL is observed in slot 1; its current value, possibly null, goes to
            // loadImage together with a placeholder drawable.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImage();
                    }
                    updateLiveDataRegistration(1, viewModelImageUrl);


                    if (viewModelImageUrl != null) {
                        // read viewModel.imageUrl.getValue()
                        viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                    }
            }
            // Link items and the click action are plain reads, not LiveData, so they refresh only
            // on a new view model or a full invalidate.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.getLinkItems();
                        // read viewModel.clickAction
                        viewModelClickAction = viewModel.getOnClick();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(2, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.getValue()
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            // The price view is fed from getFormattedDate, which is observed in slot 3.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.price
                        viewModelPrice = viewModel.getFormattedDate();
                    }
                    updateLiveDataRegistration(3, viewModelPrice);


                    if (viewModelPrice != null) {
                        // read viewModel.price.getValue()
                        viewModelPriceGetValue = viewModelPrice.getValue();
                    }
            }
            // getHasImage is observed in slot 4 and unboxed, so a null value is treated as false
            // when the icon's visibility is chosen.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconVisible
                        viewModelIconVisible = viewModel.getHasImage();
                    }
                    updateLiveDataRegistration(4, viewModelIconVisible);


                    if (viewModelIconVisible != null) {
                        // read viewModel.iconVisible.getValue()
                        viewModelIconVisibleGetValue = viewModelIconVisible.getValue();
                    }
                    currentVisible = ViewDataBinding.safeUnbox(viewModelIconVisibleGetValue);
            }
            // Mask 0xe0 is 0x20 | 0x40 | 0x80: getText, observed in slot 5, feeds the subtitle
            // view.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitle
                        viewModelSubtitle = viewModel.getText();
                    }
                    updateLiveDataRegistration(5, viewModelSubtitle);


                    if (viewModelSubtitle != null) {
                        // read viewModel.subtitle.getValue()
                        viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                    }
            }
        }
        // Views are updated only after all values are read. Each update runs under the same mask
        // that produced its value.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.icon.setVisibility(VisibilityUtils.toVisibility(currentVisible));
        }
        // The placeholder drawable is resolved again from the icon's context on every image
        // update.
        if ((dirtyFlags & 0xc2L) != 0) {

            VisibilityUtils.loadImage(this.icon, viewModelImageUrlGetValue, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.bg_rectangle_gray));
        }
        // This runs on a view model change or an invalidate. With a null model, a null action and
        // null items are passed on to RecyclerViewBindings.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.containerLayout.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelClickAction));
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelItems, typeProvider);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.price, viewModelPriceGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // localizedActiveDivider was resolved in the 0xc1 block above, so the background
            // changes only when seen or the model changes.
            ViewBindingAdapter.setBackground(this.divider, localizedActiveDivider);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
