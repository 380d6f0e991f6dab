/*
 * Binds a DefectClaimViewModel to a screen with header buttons, an image, a recycler list, a
 * footer and several texts, and turns four view clicks into view-model calls. Seven LiveData from
 * the model are observed in slots 0 to 6. Each change handler sets one bit in pendingFlags,
 * setViewModel sets 0x80 and invalidateAll sets 0x100. executeBindings takes and clears the flags
 * under the lock; for each group whose mask matches, it re-reads the value, re-registers the
 * LiveData and updates only that group's views. Clicks reach onClick through ClickHandler objects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import storestatus.binding.StoreStatusBindings;
import app.notifications2.DefectClaimViewModel;
import app.ui.binding2.ItemLayoutMappers;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

import com.valvavan.restaurants.R;

import io.reactivex.Observable;

// ==================================================================================
//                                                      CLASS StoreMenuProductBinding
// ==================================================================================
public class StoreMenuProductBinding extends CartSummaryBinding2 implements ClickHandler.ClickListener {

    /**
     * There are no included layouts, so mapBindings resolves views only through the id map and the
     * layout's tags.
     */
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;
    private static final SparseIntArray viewIdToIndex;

    static {
        // Six layout ids are mapped to binding slots 14 to 19. The other slots of the twenty are
        // filled by mapBindings from the layout's tagged views.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.title_bar, 14);
        viewIdToIndex.put(R.id.textView_title, 15);
        viewIdToIndex.put(R.id.relative_top, 16);
        viewIdToIndex.put(R.id.layout_alert_bar, 17);
        viewIdToIndex.put(R.id.item_title_defect, 18);
        viewIdToIndex.put(R.id.layout_product_item, 19);
    }

    private final ConstraintLayout rootLayout6;
    private final RecyclerView recyclerView;

    private final TextView priceText3;

    private final View.OnClickListener onTitleClick;
    private final View.OnClickListener onAddClick;
    private final View.OnClickListener onRemoveClick;
    private final View.OnClickListener onDetailClick;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    public StoreMenuProductBinding(DataBindingComponent bindingComponent, 
                                              View root) {

        // Twenty slots are requested, and the private constructor reads every index from 0 to 19,
        // either passing it to the superclass or keeping it in a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, bindingInfo, viewIdToIndex));
    }

    private StoreMenuProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, matching the seven LiveData slots 0 to 6 used in onFieldChange().
        super(bindingComponent, root, 7
            , (ConstraintLayout) bindings[3]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[17]
            , (RelativeLayout) bindings[19]
            , (RelativeLayout) bindings[11]
            , (ScrollView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[12]
            );
        // Clears the tags mapBindings relied on, once each view is held in a field.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.logo.setTag(null);
        this.banner.setTag(null);
        // Slots 0, 10 and 13 are kept in private fields here instead of going to the superclass
        // constructor.
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.recyclerView.setTag(null);
        this.priceText3 = (TextView) bindings[13];
        this.priceText3.setTag(null);
        this.footerLayout.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.checkoutText.setTag(null);

        setRootTag(root);
        // Each ClickHandler carries the source id that onClick switches on. The handlers are
        // assigned before invalidateAll, so the init pass, which attaches them under bit 0x100,
        // finds them set.
        onTitleClick = new ClickHandler(this, 4);
        onAddClick = new ClickHandler(this, 1);
        onRemoveClick = new ClickHandler(this, 2);
        onDetailClick = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match those given to updateLiveDataRegistration in executeBindings(); reordering
        // either side makes changes mark the wrong bit.
        switch (localFieldId) {
        case 0 :
            return onNameChanged((MutableLiveData) object, fieldId);
        case 1 :
            return onImageChanged((MutableLiveData) object, fieldId);
        case 2 :
            return onAvailableChanged((MutableLiveData) object, fieldId);
        case 3 :
            return onPriceChanged((MutableLiveData) object, fieldId);
        case 4 :
            return onSubtitleChanged((MutableLiveData) object, fieldId);
        case 5 :
            return onVisibleChanged((MutableLiveData) object, fieldId);
        case 6 :
            return onDescriptionChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets its own bit only for fieldId 0 and returns true, so ViewDataBinding
     * schedules a rebind; other field ids return false. The bits are name 0x1, image 0x2,
     * available 0x4, price 0x8, subtitle 0x10, visible 0x20 and description 0x40.
     */
    private boolean onSubtitleChanged(MutableLiveData<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(MutableLiveData<String> name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPriceChanged(MutableLiveData<String> price, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(MutableLiveData<String> description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvailableChanged(MutableLiveData<Boolean> available, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(MutableLiveData<Boolean> visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(MutableLiveData<String> image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by a change that arrived after the
            // last pass began.
            return pendingFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with the init flag 0x100, which makes every group in executeBindings() run,
            // since each mask includes 0x100.
            pendingFlags = 0x100L;
        }

        // requestRebind schedules executeBindings rather than running it, so several invalidations
        // before the next frame coalesce into one pass.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean z;
        // Only id 22 is handled; the value is cast to DefectClaimViewModel and passed to
        // setViewModel. Every other id returns false.
        switch (variableId) {
        case 22 :
            setViewModel((DefectClaimViewModel) value);
            z = true;
            break;
        default:
            z = false;
        }
        if (z) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable DefectClaimViewModel viewModel) {
        // The model is stored before the flag is set, so the pass triggered by this call reads the
        // new reference.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is part of every value group's mask, so a new model makes each group
            // re-read its data and move its observer to the new model. Only the 0x100 listener
            // setup is not re-run.
            pendingFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        // This local copy shadows the field, so the rest of the pass works on one fixed snapshot
        // of the bits.
        long pendingFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a change arriving during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        DefectClaimViewModel viewModel7 = viewModel;
        // The resolver is built only when the list will be rebound, on a model change or init.
        // This matches the 0x180 list group below.
        ViewTypeProvider listItemViewTypeProvider = (pendingFlags & 0x180L) != 0 ? ItemLayoutMappers.itemLayoutMapper() : null;

        Observable viewModelRecyclerItems = null;
        int viewModelAvailableVisibility = 0;
        int viewModelVisibleVisibility = 0;
        String viewModelName = null;
        String viewModelImage = null;
        String viewModelPrice = null;
        String viewModelSubtitle = null;
        String viewModelDescription = null;

        long dirtyFlags = pendingFlags;
        // 0x1ff covers all nine bits, so any pending change enters the read phase. Each inner mask
        // is one data bit plus 0x80 and 0x100.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Example: the name LiveData changes, onNameChanged sets 0x1, and the pass sees flags
            // 0x1. 0x1 & 0x181 is non-zero, so only the name is re-read; 0x1 & 0x182 and the other
            // masks are 0, so their views keep their current values.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelNameData = null;
                if (viewModel7 != null) {
                    // read viewModel.name
                    viewModelNameData = viewModel7.getName();
                }
                // Slot 0 is re-registered on each pass of this group so the observer follows the
                // current model. A null model leaves slot 0 observing nothing.
                updateLiveDataRegistration(0, viewModelNameData);

                if (viewModelNameData != null) {
                    // read viewModel.name.value
                    viewModelName = viewModelNameData.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> viewModelImageData = null;
                if (viewModel7 != null) {
                    // read viewModel.image
                    viewModelImageData = viewModel7.getImage();
                }
                updateLiveDataRegistration(1, viewModelImageData);

                if (viewModelImageData != null) {
                    // read viewModel.image.value
                    viewModelImage = viewModelImageData.getValue();
                }
            }
            // Availability is a Boolean LiveData in slot 2. Only its unboxed value is used, and it
            // decides priceText3's visibility.
            if ((dirtyFlags & 0x184L) != 0) {
                LiveData<Boolean> viewModelAvailableData = null;
                if (viewModel7 != null) {
                    // read viewModel.available
                    viewModelAvailableData = viewModel7.getAvailable();
                }
                updateLiveDataRegistration(2, viewModelAvailableData);

                // safeUnbox turns a missing LiveData or a null value into false, so priceText3
                // stays gone (8) until a true value arrives.
                boolean viewModelAvailable = ViewDataBinding.safeUnbox(viewModelAvailableData != null ? viewModelAvailableData.getValue() : null);
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelAvailable) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // visible only while available, otherwise gone
                viewModelAvailableVisibility = viewModelAvailable ? 0 : 8;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> viewModelPriceData = null;
                if (viewModel7 != null) {
                    // read viewModel.price
                    viewModelPriceData = viewModel7.getPrice();
                }
                updateLiveDataRegistration(3, viewModelPriceData);

                if (viewModelPriceData != null) {
                    // read viewModel.price.value
                    viewModelPrice = viewModelPriceData.getValue();
                }
            }
            // Recycler items are read only on the 0x180 bits. They are a plain Observable with no
            // LiveData slot, so no change handler can mark them.
            if ((dirtyFlags & 0x180L) != 0 && viewModel7 != null) {
                // read viewModel.recyclerItems
                viewModelRecyclerItems = viewModel7.getRecyclerItems();
            }
            // Subtitle (0x10), visible (0x20) and description (0x40) follow the same pattern as
            // above: read the LiveData, re-register its slot, and take the value or null.
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<String> viewModelSubtitleData = null;
                if (viewModel7 != null) {
                    // read viewModel.subtitle
                    viewModelSubtitleData = viewModel7.getSubtitle();
                }
                updateLiveDataRegistration(4, viewModelSubtitleData);

                if (viewModelSubtitleData != null) {
                    // read viewModel.subtitle.value
                    viewModelSubtitle = viewModelSubtitleData.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData<Boolean> viewModelVisibleData = null;
                if (viewModel7 != null) {
                    // read viewModel.visible
                    viewModelVisibleData = viewModel7.getVisible();
                }
                updateLiveDataRegistration(5, viewModelVisibleData);

                // A missing model or null value unboxes to false and gives 0, so footerLayout
                // shows until the model reports true.
                boolean viewModelVisible = ViewDataBinding.safeUnbox(viewModelVisibleData != null ? viewModelVisibleData.getValue() : null);
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // invisible while the flag is set, otherwise visible
                viewModelVisibleVisibility = viewModelVisible ? 4 : 0;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> viewModelDescriptionData = null;
                if (viewModel7 != null) {
                    // read viewModel.description
                    viewModelDescriptionData = viewModel7.getDescription();
                }
                updateLiveDataRegistration(6, viewModelDescriptionData);

                if (viewModelDescriptionData != null) {
                    // read viewModel.description.value
                    viewModelDescription = viewModelDescriptionData.getValue();
                }
            }
        }
        // The name value feeds five calls at once, so a change to name alone refreshes rootLayout,
        // logo, priceText twice and checkoutText.
        if ((dirtyFlags & 0x181L) != 0) {

            StoreStatusBindings.setScheduleBackgroundColor(this.rootLayout, viewModelName);
            StoreStatusBindings.setCancelIcon(this.logo, viewModelName);
            TextViewBindingAdapter.setText(this.priceText, viewModelName);
            StoreStatusBindings.setStatusTextColor(this.priceText, viewModelName);
            StoreStatusBindings.setBorderBackground(this.checkoutText, viewModelName);
        }
        // Listeners and the fixed list size are applied only on the init bit, since they do not
        // depend on model values. setViewModel alone does not re-run them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.backButton.setOnClickListener(onAddClick);
            this.closeButton.setOnClickListener(onRemoveClick);
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
            this.priceText3.setOnClickListener(onTitleClick);
            this.checkoutText.setOnClickListener(onDetailClick);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // loadImage receives a placeholder drawable resolved from the banner's own context
            // each time this group runs.
            VisibilityUtils.loadImage(this.banner, viewModelPrice, AppCompatResources.getDrawable(this.banner.getContext(), R.drawable.ic_no_product_image));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Item types come from the resolver built at the top of executeBindings().
            RecyclerViewBindings.bindList(this.recyclerView, viewModelRecyclerItems, listItemViewTypeProvider);
        }
        // This uses the visibility computed in the read phase. The read and apply masks are
        // identical, so a value is never applied without having been read in the same pass.
        if ((dirtyFlags & 0x184L) != 0) {

            this.priceText3.setVisibility(viewModelAvailableVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.footerLayout.setVisibility(viewModelVisibleVisibility);
        }
        // Each text group writes only when its own bit, 0x80 or 0x100 is set. A null value from a
        // null model is passed straight to setText.
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.discountText, viewModelDescription);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.taxText, viewModelImage);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.totalText, viewModelSubtitle);
        }
    }

    // Bit flags of the bindings that still have to be executed.
    private long pendingFlags = -1;

    /**
     * Invoked by the ClickHandlers with their source id. An id not listed falls through the switch
     * and does nothing.
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        DefectClaimViewModel viewModel7 = viewModel;


        // Source ids are those given to each ClickHandler in the constructor: 1 back, 2 close,
        // 3 checkout, 4 priceText3.
        switch(sourceId) {
            // Each case checks the local copy for null, so a click before setViewModel, or after a
            // null model was set, is dropped.
            case 1: {
                boolean viewModelBoolean = false;

                // viewModel != null
                viewModelBoolean = (viewModel7) != (null);
                if (viewModelBoolean) {
                    viewModel7.onAddClicked();
                }
                break;
            }
            case 2: {
                boolean viewModelBoolean = false;

                // viewModel != null
                viewModelBoolean = (viewModel7) != (null);
                if (viewModelBoolean) {
                    viewModel7.onRemoveClicked();
                }
                break;
            }
            case 3: {
                boolean viewModelBoolean = false;

                // viewModel != null
                viewModelBoolean = (viewModel7) != (null);
                if (viewModelBoolean) {
                    viewModel7.onDetailClicked();
                }
                break;
            }
            case 4: {
                boolean viewModelBoolean = false;

                // viewModel != null
                viewModelBoolean = (viewModel7) != (null);
                if (viewModelBoolean) {
                    viewModel7.onTitleClicked();
                }
                break;
            }
        }
    }
}
