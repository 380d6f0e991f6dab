/*
 * Keeps an order-item detail card in step with an OrderDetailViewModel's observable properties:
 * text, visibility, backgrounds and click listeners. Each observable is registered under a local
 * id from 0 to 40. A change to its whole value sets bit 1L << id in mDirtyFlags and requests a
 * rebind. executeBindings snapshots and clears the dirty words, re-reads only the observables
 * whose bits are set, derives display values and writes only the affected views, then runs the
 * three included layouts' bindings. setOrderItemViewModel marks bit 42 and invalidateAll marks bit
 * 43; most section masks include both, so either one refreshes the card, and the constructor ends
 * with invalidateAll.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import at.grabner.circleprogress.CircleProgressView;

import com.valvavan.restaurants.R;

import app.home.OrderDetailViewModel;
import app.orderui.GeoQueuesUIModel;
import app.orderui.TurboColorState;
import app.orderui.TurboUIModel;
import app.orders.detail.BagsAndDrinksViewModel;
import app.orders.detail.OrderDetailViewModel2;
import actions.ClickAction;
import app.ui.binding2.OrderDetailBindings;
import callback.ClickHandler;
import app.data.model.RecyclerViewBindings;
import app.ui.bindings.VisibilityUtils;
import bindingadapters.BindingAdapters;
import kotlin.Pair;
import orders.model.LoadState;
import orders.model.PartnerOrderState;

public class OrderItemDetailBinding extends ProductDetailBinding7 implements ClickHandler.ClickListener {

    /**
     * Describes the 47-slot array that mapBindings fills. Each setIncludes call below names a
     * parent slot that holds an included layout and the slot where that layout's binding is
     * stored.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(47);
    /**
     * Views located by resource id rather than by a binding tag, each mapped to its slot from 41
     * to 46. The included bindings take slots 38 to 40 and the remaining views take 0 to 37, which
     * fills all 47 slots.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The multi-order layout sits inside the view at slot 4, and its binding lands in slot 38,
        // which the private constructor casts to MultiOrderBinding for the superclass.
        INCLUDES.setIncludes
                (4, new String[]{"layout_multi_order"},
                        new int[]{38}, new int[]{R.layout.layout_multi_order});
        // Slot 5 hosts the audit layout; slot 39 receives its binding, passed on as an
        // EmptyLayoutBinding.
        INCLUDES.setIncludes
                (5, new String[]{"layout_order_audit"},
                        new int[]{39}, new int[]{R.layout.layout_order_audit});
        // Slot 20 hosts the delivery-detail layout; slot 40 receives the binding kept in
        // deliveryDetailLayout, whose view model is pushed from the items observable.
        INCLUDES.setIncludes
                (20, new String[]{"layout_delivery_detail_order_item"},
                        new int[]{40}, new int[]{R.layout.layout_delivery_detail_order_item});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.linearLayout_order_tags, 41);
        VIEWS_WITH_IDS.put(R.id.view_divider, 42);
        VIEWS_WITH_IDS.put(R.id.rt_status, 43);
        VIEWS_WITH_IDS.put(R.id.linearLayout_actions, 44);
        VIEWS_WITH_IDS.put(R.id.textView_product_with_defect, 45);
        VIEWS_WITH_IDS.put(R.id.imageView5, 46);
    }

    /**
     * One bit per concern: bit n for the observable registered under local id n (0 to 40), bit 42
     * when a new view model is set and bit 43 for a full invalidation. Starting at -1 marks
     * everything dirty, but the constructor's invalidateAll replaces that with bit 43 alone before
     * any pass can run.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second dirty word. invalidateAll zeroes it and no other method here stores into the field,
     * so during a pass its bits come only from choices executeBindings makes on its local copy,
     * such as the 4 bit when expanded is false.
     */
    private long mDirtyFlags2 = -1L;
    // views
    @NonNull
    private final CardView mboundView0;
    /**
     * Shown or hidden from iconVisible alone, written only when the icon bit or a whole refresh is
     * dirty.
     */
    @NonNull
    private final TextView mboundView10;
    // includes
    @NonNull
    private final OrderDeliveryDetailsBindingImpl deliveryDetailLayout;
    // views
    @NonNull
    private final ProgressBar mboundView24;
    /**
     * Its text comes from OrderDetailBindings.setReadyAndPackagingText with the iconVisible flag,
     * not from a string property.
     */
    @NonNull
    private final TextView mboundView25;
    /**
     * Displays the subtitle observable's text.
     */
    @NonNull
    private final TextView mboundView27;
    /**
     * Carries the listener built from the secondary click action.
     */
    @NonNull
    private final TextView mboundView29;
    /**
     * Visibility follows the boolean read from getReadyToCollect, the observable registered under
     * local id 2.
     */
    @NonNull
    private final ProgressBar mboundView31;
    /**
     * Receives mCallback94, which carries click id 1, so onClick calls requestRtNotify.
     */
    @NonNull
    private final TextView mboundView32;
    /**
     * Visible together with mboundView24 while warningVisible holds.
     */
    @NonNull
    private final ProgressBar mboundView34;
    /**
     * Receives mCallback93, which carries click id 2 and leads to loadOrderByState, and takes its
     * text from setDeliveredText driven by iconVisible.
     */
    @NonNull
    private final TextView mboundView35;
    // listeners
    private final View.OnClickListener mCallback94;
    /**
     * Created in the constructor with click id 2 and attached to mboundView35; the listener
     * declared above it uses id 1 and goes to mboundView32. Both are attached only in a pass where
     * bit 43 is dirty.
     */
    private final View.OnClickListener mCallback93;

    /**
     * mapBindings walks the inflated tree from root and fills a 47-entry array using INCLUDES and
     * VIEWS_WITH_IDS. The private constructor then picks the views out of that array by slot.
     */
    public OrderItemDetailBinding(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                47, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Local id 19 maps to bit 19, 0x80000. Setting it makes executeBindings re-read both the
     * status label and the quantity, since mask 0xc00000a0000 covers bits 17 and 19, and then
     * rewrite oldPriceText. The lock keeps this OR from interleaving with executeBindings copying
     * and clearing the word. Any fieldId other than 0 returns false, so the caller requests no
     * rebind; every handler below follows this pattern.
     */
    private boolean onChangeViewModelStatusLabel(ObservableField<String> ViewModelStatusLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 29, 0x20000000 = 1L << 29, re-reads the delivery-state int and repaints discountText's
     * ETA colour and background.
     */
    private boolean onChangeViewModelDeliveryState(ObservableInt ViewModelDeliveryState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 14, 0x4000. Besides setting headerLayout's visibility, it re-reads the whole five-flag
     * group in mask 0xc0300204808 and the stage, because updateProxyVisibility takes all of them
     * in one call.
     */
    private boolean onChangeViewModelDefectVisible(ObservableBoolean ViewModelDefectVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 30, 0x40000000, only drives ratingLayout's visibility.
     */
    private boolean onChangeViewModelAuditVisible(ObservableBoolean ViewModelAuditVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 24, 0x1000000, only drives stockLayout's visibility.
     */
    private boolean onChangeViewModelProgressActive(ObservableBoolean ViewModelProgressActive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 36: 1L << 36 is 0x1000000000. It re-reads selected for optionsLayout, unboxing a null
     * Boolean to false.
     */
    private boolean onChangeViewModelSelected(ObservableField<Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 34, 0x400000000, feeds detailsLayout's visibility from enabled. In a pass where bit 0 or
     * 5 is also dirty, that view's visibility is written again later from detailsVisibility.
     */
    private boolean onChangeViewModelEnabled(ObservableField<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 15, 0x8000, shares mask 0xc0000808000 with expanded, so the two are re-evaluated
     * together. The highlighted value itself is fetched only when expanded turns out to be false.
     */
    private boolean onChangeViewModelHighlighted(ObservableBoolean ViewModelHighlighted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 23, 0x800000. Expanded decides priceVisible for nameText and discountText. When it is
     * false, it sets the 4 bit of the second dirty word so that highlighted is consulted.
     */
    private boolean onChangeViewModelExpanded(ObservableBoolean ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 38, 0x4000000000. Besides deliveryText's visibility, it falls inside the stage mask
     * 0xc6300204829 and the cooking mask 0xc4100000020. A loading change alone therefore
     * re-derives isCooking and can trigger a re-read of the icon flag.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1, value 2, only drives quantityLayout's visibility.
     */
    private boolean onChangeViewModelFlagged(ObservableBoolean ViewModelFlagged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 25, 0x2000000, rewrites totalText.
     */
    private boolean onChangeViewModelTagText(ObservableField<String> ViewModelTagText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 13, 0x2000, rewrites deliveryText's text; deliveryText's visibility follows loading
     * instead.
     */
    private boolean onChangeViewModelNoteText(ObservableField<String> ViewModelNoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 7, 0x80. The badge model supplies both a colour state and a show flag, so one change
     * repaints bottomLayout, ingredientsText's colour and bannerImage together.
     */
    private boolean onChangeViewModelStatusBadge(ObservableField<TurboUIModel> ViewModelStatusBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 16, 0x10000, rewrites the noteText view with the title string.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 31, 0x80000000, lies outside the outer guard 0xcff7fffffffL, whose digit 7 covers only
     * bits 28 to 30, and outside every view mask. When it is the only dirty bit, the pass does
     * nothing but the final executeBindingsOn calls.
     */
    private boolean onChangeMultiOrderBinding(MultiOrderBinding MultiOrderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 40, 0x10000000000 = 1L << 40, is likewise outside the outer guard, whose top digit c
     * covers only bits 42 and 43. As the only dirty bit, it leads to no view writes by this
     * binding itself.
     */
    private boolean onChangeOrderAuditBinding(EmptyLayoutBinding OrderAuditBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 9, 0x200, hands the new BagsAndDrinksViewModel to deliveryDetailLayout before that
     * binding executes at the end of the pass.
     */
    private boolean onChangeViewModelItems(ObservableField<BagsAndDrinksViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 35, 0x800000000, is re-read together with editable because setProgressWithText takes
     * both.
     */
    private boolean onChangeViewModelRating(ObservableFloat ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 37, 0x2000000000. Count feeds the pickup icon, the delivery status text and
     * countIsThree. countIsThree is true only for a count of exactly 3 and controls priceLayout.
     */
    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8, 0x100, rewrites mboundView27.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 11, 0x800, re-reads the five-flag group and the stage for updateProxyVisibility on
     * discountLayout.
     */
    private boolean onChangeViewModelDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4, 0x10, rewrites descriptionText's text.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 20, 0x100000. The tags model gives the time state for progressView's colours and the
     * flag for closeImage. A null model gives a null state and false for closeImage.
     */
    private boolean onChangeViewModelTags(ObservableField<GeoQueuesUIModel> ViewModelTags, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 21, 0x200000, is one member of the five-flag group read for updateProxyVisibility.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 10, 0x400, is re-read with rating for setProgressWithText.
     */
    private boolean onChangeViewModelEditable(ObservableBoolean ViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 27, 0x8000000, pushes the pair straight to setProgressRange, null included.
     */
    private boolean onChangeViewModelProgressRange(ObservableField<Pair<Float, Float>> ViewModelProgressRange, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 26, 0x4000000. The checked Boolean is inverted before bindSelectedIcon; a null value
     * unboxes to false, so shareImage receives true.
     */
    private boolean onChangeViewModelChecked(ObservableField<Boolean> ViewModelChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 33, 0x200000000, is another member of the five-flag group and also lies in the stage
     * mask.
     */
    private boolean onChangeViewModelShowPrice(ObservableBoolean ViewModelShowPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 22, 0x400000, selects descriptionText's border drawable and text colour.
     */
    private boolean onChangeViewModelHasDiscount(ObservableBoolean ViewModelHasDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 3, value 8, is the first member of the five-flag group.
     */
    private boolean onChangeViewModelQuantityVisible(ObservableBoolean ViewModelQuantityVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 28, 0x10000000, swaps discountLayout's background and toggles the progress bars
     * mboundView24 and mboundView34.
     */
    private boolean onChangeViewModelWarningVisible(ObservableBoolean ViewModelWarningVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 5, 0x20, reaches many sections: the icon group, pickup icon, delivery status text, the
     * cooking test, mboundView10, spacerView, legendLayoutAlt, detailsLayout and descriptionText's
     * visibility.
     */
    private boolean onChangeViewModelIconVisible(ObservableBoolean ViewModelIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2, value 4. The observable registered under this id comes from getReadyToCollect and
     * drives mboundView31 and stockLayout's background.
     */
    private boolean onChangeViewModelOrderId(ObservableBoolean ViewModelOrderId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0, value 1, re-reads the order-item flag and the count together. The flag affects the
     * pickup icon, legendLayoutAlt and detailsLayout.
     */
    private boolean onChangeViewModelOrderItem(ObservableBoolean ViewModelOrderItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 39, 0x8000000000, falls in mask 0xc8000000020 and re-runs the icon group. The details
     * flag itself is fetched only when iconVisible is false, via bit 46.
     */
    private boolean onChangeViewModelDetailsVisible(ObservableBoolean ViewModelDetailsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 18, 0x40000, re-formats the R.string.order_item_order_id text for ingredientsText with
     * the category value.
     */
    private boolean onChangeViewModelCategory(ObservableField<String> ViewModelCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 12, 0x1000, passes the URL to BindingAdapters.setImageUrl for summaryLayout.
     */
    private boolean onChangeViewModelImageUrl(ObservableField<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 32, 0x100000000. Stage decides isCooking, which shows summaryLayout and gates the
     * loading indicator. The stage is also passed to updateProxyVisibility and
     * setDeliveryStatusText.
     */
    private boolean onChangeViewModelStage(ObservableField<PartnerOrderState> ViewModelStage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 17, 0x20000. Quantity shares a section with the status label, and a null Integer unboxes
     * to 0 before setBoldLeadingText.
     */
    private boolean onChangeViewModelQuantity(ObservableField<Integer> ViewModelQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 6, 0x40, writes the same price string to both nameText and discountText.
     */
    private boolean onChangeViewModelPrice(ObservableField<String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Reports pending work if either dirty word is non-zero or any of the three contained bindings
     * has changes of its own. The lock covers only the reads of this binding's words.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L || mDirtyFlags2 != 0L) {
                return true;
            }
        }
        if (ratingView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (deliveryDetailLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets only bit 43, which most section masks include, instead of all bits. It also clears the
     * second word and invalidates the three contained bindings so they fully rebind too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000000000L;
            mDirtyFlags2 = 0L;
        }
        ratingView.invalidateAll();
        footerView.invalidateAll();
        deliveryDetailLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches on the local id the observable was registered under with updateRegistration. Each
     * case casts to the type registered under that id, so registering a different type under an id
     * would fail the cast. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOrderItem((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelFlagged((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelOrderId((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelQuantityVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelIconVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelStatusBadge((ObservableField<TurboUIModel>) object, fieldId);
            case 8:
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelItems((ObservableField<BagsAndDrinksViewModel>) object, fieldId);
            case 10:
                return onChangeViewModelEditable((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelDescription((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelImageUrl((ObservableField<String>) object, fieldId);
            case 13:
                return onChangeViewModelNoteText((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeViewModelDefectVisible((ObservableBoolean) object, fieldId);
            case 15:
                return onChangeViewModelHighlighted((ObservableBoolean) object, fieldId);
            case 16:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 17:
                return onChangeViewModelQuantity((ObservableField<Integer>) object, fieldId);
            case 18:
                return onChangeViewModelCategory((ObservableField<String>) object, fieldId);
            case 19:
                return onChangeViewModelStatusLabel((ObservableField<String>) object, fieldId);
            case 20:
                return onChangeViewModelTags((ObservableField<GeoQueuesUIModel>) object, fieldId);
            case 21:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 22:
                return onChangeViewModelHasDiscount((ObservableBoolean) object, fieldId);
            case 23:
                return onChangeViewModelExpanded((ObservableBoolean) object, fieldId);
            case 24:
                return onChangeViewModelProgressActive((ObservableBoolean) object, fieldId);
            case 25:
                return onChangeViewModelTagText((ObservableField<String>) object, fieldId);
            case 26:
                return onChangeViewModelChecked((ObservableField<Boolean>) object, fieldId);
            case 27:
                return onChangeViewModelProgressRange((ObservableField<Pair<Float, Float>>) object, fieldId);
            case 28:
                return onChangeViewModelWarningVisible((ObservableBoolean) object, fieldId);
            case 29:
                return onChangeViewModelDeliveryState((ObservableInt) object, fieldId);
            case 30:
                return onChangeViewModelAuditVisible((ObservableBoolean) object, fieldId);
            case 31:
                return onChangeMultiOrderBinding((MultiOrderBinding) object, fieldId);
            case 32:
                return onChangeViewModelStage((ObservableField<PartnerOrderState>) object, fieldId);
            case 33:
                return onChangeViewModelShowPrice((ObservableBoolean) object, fieldId);
            case 34:
                return onChangeViewModelEnabled((ObservableField<Boolean>) object, fieldId);
            case 35:
                return onChangeViewModelRating((ObservableFloat) object, fieldId);
            case 36:
                return onChangeViewModelSelected((ObservableField<Boolean>) object, fieldId);
            case 37:
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 38:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 39:
                return onChangeViewModelDetailsVisible((ObservableBoolean) object, fieldId);
            case 40:
                return onChangeOrderAuditBinding((EmptyLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner down to the three contained bindings so they use the same owner as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ratingView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        deliveryDetailLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only stores the value in actionsViewModel. No dirty bit is set, no rebind is requested, and
     * executeBindings does not read that field.
     */
    public void setDeliveryInfo(@Nullable OrderDetailViewModel2 DeliveryInfo) {
        this.actionsViewModel = DeliveryInfo;
    }

    /**
     * Variable id 21 routes to setDeliveryInfo and id 22 to setOrderItemViewModel; each cast
     * throws if the object is of another type. Any other id returns false, so the caller learns
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setDeliveryInfo((OrderDetailViewModel2) variable);
        } else if (22 == variableId) {
            setOrderItemViewModel((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 42 so that every section whose mask includes it re-reads from the new view model
     * and re-registers its observables, replacing those of the previous one.
     * notifyPropertyChanged(22) tells this binding's listeners that variable 22 changed.
     */
    public void setOrderItemViewModel(@Nullable OrderDetailViewModel OrderItemViewModel) {
        this.detailViewModel = OrderItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000000000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Id 1 calls requestRtNotify and id 2 calls loadOrderByState, matching the ids given to the
     * two ClickHandler instances in the constructor. The view model is copied to a local and
     * null-checked, so a click before one is set does nothing.
     */
    @Override
    public final void onClick(int ViewClicked, View callbackArg_0) {
        switch (ViewClicked) {
            case 1: {
                OrderDetailViewModel orderItemViewModel = detailViewModel;
                if (orderItemViewModel != null) {
                    orderItemViewModel.requestRtNotify();
                }
                break;
            }
            case 2: {
                OrderDetailViewModel orderItemViewModel = detailViewModel;
                if (orderItemViewModel != null) {
                    orderItemViewModel.loadOrderByState();
                }
                break;
            }
        }
    }

    /**
     * Runs in three phases: read dirty observables into locals, derive dependent values, then
     * write each view only if its mask meets the dirty bits. Derivations may OR extra bits above
     * 43 into the local copies, and some of these are tested later in the pass to decide whether
     * another observable must be read. Writes happen outside the lock, so a change arriving
     * mid-pass sets a fresh bit for another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        long dirtyFlags;
        // Copies and clears both words under the lock; anything set after this point belongs to
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0L;
        }
        // Read once so every section works with the same view model even if the setter runs during
        // the pass.
        OrderDetailViewModel orderItemViewModel = detailViewModel;
        ObservableBoolean detailsVisibleObservable = null;
        // Keeps 0.0 when the rating section is skipped or its observable is null.
        float rating = 0.0F;
        boolean visible;
        boolean defectVisible;
        ObservableBoolean iconVisibleObservable;
        boolean iconVisible;
        boolean showPrice;
        boolean quantityVisible;
        boolean expanded;
        boolean progressActive;
        boolean warningVisible;
        boolean auditVisible;
        boolean enabled;
        String noteText;
        String title;
        String orderIdText;
        int nameTextColor;
        String tagText;
        boolean notChecked;
        boolean orderIdValue;
        ClickAction itemClickAction;
        boolean iconHidden;
        boolean geoQueuesVisible;
        boolean countIsThree;
        boolean turboVisible;
        boolean loading;
        LoadState geoQueueState;
        boolean flagged;
        int defectVisibility;
        Drawable actionButtonBackground;
        boolean selected;
        Drawable secondaryButtonBackground;
        boolean isCooking;
        Pair<Float, Float> progressRange;
        ObservableBoolean loadingObservable;
        boolean editable;
        String description;
        int quantity;
        ClickAction secondaryClickAction;
        ClickAction cookingClickAction;
        ClickAction defectClickAction;
        String name;
        int count;
        boolean orderItem;
        Drawable nameBackground;
        String imageUrl;
        TurboColorState turboColorState;
        PartnerOrderState stage;
        String subtitle;
        BagsAndDrinksViewModel items;
        String price;
        String statusLabel;
        int deliveryState;
        // Outer guard covering bits 0 to 30, 32 to 39, 42 and 43. If none of them is set, every
        // local takes its default in the final else branch, and none of the view-write masks below
        // can match either.
        if ((0xcff7fffffffL & dirtyFlags) != 0L) {
            // Order-item flag and count are read together because the pickup icon, the delivery
            // status text and the count test each need one or both. Mask 0xc2100000021 covers bits
            // 0, 5, 32 and 37.
            if ((dirtyFlags & 0xc2100000021L) != 0L) {
                ObservableBoolean orderItemObservable;
                ObservableInt countObservable;
                if (orderItemViewModel != null) {
                    orderItemObservable = orderItemViewModel.getOrderItem();
                    countObservable = orderItemViewModel.getCount();
                } else {
                    orderItemObservable = null;
                    countObservable = null;
                }
                // Registering a null observable drops the earlier listener for that id, so a
                // cleared view model stops delivering changes.
                updateRegistration(0, orderItemObservable);
                updateRegistration(37, countObservable);
                if (orderItemObservable != null) {
                    orderItem = orderItemObservable.get();
                } else {
                    orderItem = false;
                }
                if (countObservable != null) {
                    count = countObservable.get();
                } else {
                    count = 0;
                }
                // Example: count 3 with bit 37 dirty gives true. Count 3 with only bit 0 dirty
                // gives false, but priceLayout is then not rewritten, since its mask 0xc2000000000
                // lacks bit 0.
                if ((dirtyFlags & 0xc2000000000L) != 0L && count == 3) {
                    countIsThree = true;
                } else {
                    countIsThree = false;
                }
            } else {
                orderItem = false;
                count = 0;
                countIsThree = false;
            }
            // The four click actions are fetched only on bit 42 or 43. They are taken from the
            // view model when it is set or invalidated and are not observed for later changes.
            if ((dirtyFlags & 0xc0000000000L) != 0L && orderItemViewModel != null) {
                cookingClickAction = orderItemViewModel.getCookingClickAction();
                secondaryClickAction = orderItemViewModel.getSecondaryClickAction();
                itemClickAction = orderItemViewModel.getItemClickAction();
                defectClickAction = orderItemViewModel.getDefectClickAction();
            } else {
                cookingClickAction = null;
                secondaryClickAction = null;
                itemClickAction = null;
                defectClickAction = null;
            }
            if ((dirtyFlags & 0xc0000000002L) != 0L) {
                ObservableBoolean flaggedObservable;
                if (orderItemViewModel != null) {
                    flaggedObservable = orderItemViewModel.getFlagged();
                } else {
                    flaggedObservable = null;
                }
                updateRegistration(1, flaggedObservable);
                if (flaggedObservable != null) {
                    flagged = flaggedObservable.get();
                } else {
                    flagged = false;
                }
            } else {
                flagged = false;
            }
            // The observable under id 2 comes from getReadyToCollect. Its value picks the drawable
            // for stockLayout and mboundView31's visibility.
            long orderIdFlags = dirtyFlags & 0xc0000000004L;
            if (orderIdFlags != 0L) {
                ObservableBoolean orderIdObservable;
                if (orderItemViewModel != null) {
                    orderIdObservable = orderItemViewModel.getReadyToCollect();
                } else {
                    orderIdObservable = null;
                }
                updateRegistration(2, orderIdObservable);
                if (orderIdObservable != null) {
                    orderIdValue = orderIdObservable.get();
                } else {
                    orderIdValue = false;
                }
                if (orderIdFlags != 0L) {
                    dirtyFlags2 |= orderIdValue ? 2L : 1L;
                }
                // True selects the gray-with-green-border drawable and false selects the drawable
                // with the numeric resource id. Both are resolved against stockLayout's context.
                secondaryButtonBackground = AppCompatResources.getDrawable(stockLayout.getContext(),
                        orderIdValue ? R.drawable.bg_light_gray_green_border : 2131230887);
            } else {
                secondaryButtonBackground = null;
                orderIdValue = false;
            }
            // These five flags are read as one group because updateProxyVisibility takes them all.
            // Mask 0xc0300204808 covers bits 3, 11, 14, 21 and 33. Bit 32, the stage, is in the
            // same write mask, but the stage is read in its own section below.
            if ((dirtyFlags & 0xc0300204808L) != 0L) {
                ObservableBoolean quantityVisibleObservable;
                ObservableField<String> descriptionObservable;
                ObservableBoolean defectVisibleObservable;
                ObservableBoolean visibleObservable;
                ObservableBoolean showPriceObservable;
                if (orderItemViewModel != null) {
                    quantityVisibleObservable = orderItemViewModel.getQuantityVisible();
                    descriptionObservable = orderItemViewModel.getDescription();
                    defectVisibleObservable = orderItemViewModel.getDefectVisible();
                    visibleObservable = orderItemViewModel.getVisible();
                    showPriceObservable = orderItemViewModel.getShowPrice();
                } else {
                    defectVisibleObservable = null;
                    visibleObservable = null;
                    showPriceObservable = null;
                    descriptionObservable = null;
                    quantityVisibleObservable = null;
                }
                updateRegistration(3, quantityVisibleObservable);
                updateRegistration(11, descriptionObservable);
                updateRegistration(14, defectVisibleObservable);
                updateRegistration(21, visibleObservable);
                updateRegistration(33, showPriceObservable);
                if (quantityVisibleObservable != null) {
                    quantityVisible = quantityVisibleObservable.get();
                } else {
                    quantityVisible = false;
                }
                if (descriptionObservable != null) {
                    description = descriptionObservable.get();
                } else {
                    description = null;
                }
                if (defectVisibleObservable != null) {
                    defectVisible = defectVisibleObservable.get();
                } else {
                    defectVisible = false;
                }
                if ((dirtyFlags & 0xc0000004000L) != 0L) {
                    dirtyFlags |= defectVisible ? 576460752303423488L : 288230376151711744L;
                }
                if (visibleObservable != null) {
                    visible = visibleObservable.get();
                } else {
                    visible = false;
                }
                if (showPriceObservable != null) {
                    showPrice = showPriceObservable.get();
                } else {
                    showPrice = false;
                }
                // Defect visibility becomes 8 (View.GONE) only when the defect mask is dirty and
                // the flag is false; otherwise it is 0 (View.VISIBLE). If only the description
                // changed, the 0 here is not applied, because headerLayout is written under that
                // same defect mask.
                if ((dirtyFlags & 0xc0000004000L) != 0L && !defectVisible) {
                    defectVisibility = 8;
                } else {
                    defectVisibility = 0;
                }
            } else {
                description = null;
                defectVisible = false;
                visible = false;
                showPrice = false;
                quantityVisible = false;
                defectVisibility = 0;
            }
            // Each single-property section follows one pattern. It fetches the observable from the
            // view model, re-registers it under its id, and reads its value, falling back to null,
            // false or 0 when the view model or observable is null.
            if ((dirtyFlags & 0xc0000000010L) != 0L) {
                ObservableField<String> nameObservable;
                if (orderItemViewModel != null) {
                    nameObservable = orderItemViewModel.getName();
                } else {
                    nameObservable = null;
                }
                updateRegistration(4, nameObservable);
                if (nameObservable != null) {
                    name = nameObservable.get();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            // Icon group, mask 0xca100000021, covering bits 0, 5, 32, 37, 39, 42 and 43. Besides
            // reading iconVisible, it records choices as high bits. Bit 46 (0x400000000000) is set
            // when the icon is not visible and later triggers reading the details flag. Bit 61
            // (0x2000000000000000) is set when the icon is hidden and later triggers the
            // order-item test.
            if ((dirtyFlags & 0xca100000021L) != 0L) {
                if (orderItemViewModel != null) {
                    iconVisibleObservable = orderItemViewModel.getIconVisible();
                } else {
                    iconVisibleObservable = null;
                }
                updateRegistration(5, iconVisibleObservable);
                if (iconVisibleObservable != null) {
                    iconVisible = iconVisibleObservable.get();
                } else {
                    iconVisible = false;
                }
                if ((dirtyFlags & 0xc8000000020L) != 0L) {
                    if (iconVisible) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                if ((dirtyFlags & 0xc0000000021L) != 0L) {
                    dirtyFlags |= iconVisible ? 562949953421312L : 281474976710656L;
                }
                long iconFlags = dirtyFlags & 0xc0000000021L;
                if (iconFlags != 0L) {
                    iconHidden = !iconVisible;
                    if (iconFlags != 0L) {
                        if (iconHidden) {
                            dirtyFlags |= 0x2000000000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000000000L;
                        }
                    }
                } else {
                    iconHidden = false;
                }
            } else {
                iconVisibleObservable = null;
                iconVisible = false;
                iconHidden = false;
            }
            if ((dirtyFlags & 0xc0000000040L) != 0L) {
                ObservableField<String> priceObservable;
                if (orderItemViewModel != null) {
                    priceObservable = orderItemViewModel.getPrice();
                } else {
                    priceObservable = null;
                }
                updateRegistration(6, priceObservable);
                if (priceObservable != null) {
                    price = priceObservable.get();
                } else {
                    price = null;
                }
            } else {
                price = null;
            }
            // A null badge model yields a null colour state and a false show flag; the three turbo
            // adapters receive the state as it is.
            if ((dirtyFlags & 0xc0000000080L) != 0L) {
                ObservableField<TurboUIModel> statusBadgeObservable;
                if (orderItemViewModel != null) {
                    statusBadgeObservable = orderItemViewModel.getStatusBadge();
                } else {
                    statusBadgeObservable = null;
                }
                updateRegistration(7, statusBadgeObservable);
                TurboUIModel turboUiModel;
                if (statusBadgeObservable != null) {
                    turboUiModel = statusBadgeObservable.get();
                } else {
                    turboUiModel = null;
                }
                if (turboUiModel != null) {
                    turboVisible = turboUiModel.getShowTurboTag();
                    turboColorState = turboUiModel.getTurboColorState();
                } else {
                    turboColorState = null;
                    turboVisible = false;
                }
            } else {
                turboColorState = null;
                turboVisible = false;
            }
            if ((dirtyFlags & 0xc0000000100L) != 0L) {
                ObservableField<String> subtitleObservable;
                if (orderItemViewModel != null) {
                    subtitleObservable = orderItemViewModel.getSubtitle();
                } else {
                    subtitleObservable = null;
                }
                updateRegistration(8, subtitleObservable);
                if (subtitleObservable != null) {
                    subtitle = subtitleObservable.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0xc0000000200L) != 0L) {
                ObservableField<BagsAndDrinksViewModel> itemsObservable;
                if (orderItemViewModel != null) {
                    itemsObservable = orderItemViewModel.getItems();
                } else {
                    itemsObservable = null;
                }
                updateRegistration(9, itemsObservable);
                if (itemsObservable != null) {
                    items = itemsObservable.get();
                } else {
                    items = null;
                }
            } else {
                items = null;
            }
            // Mask 0xc0800000400 joins editable (bit 10) and rating (bit 35). Rating keeps its
            // initial 0.0 when the observable is null.
            if ((dirtyFlags & 0xc0800000400L) != 0L) {
                ObservableBoolean editableObservable;
                ObservableFloat ratingObservable;
                if (orderItemViewModel != null) {
                    editableObservable = orderItemViewModel.getEditable();
                    ratingObservable = orderItemViewModel.getRating();
                } else {
                    ratingObservable = null;
                    editableObservable = null;
                }
                updateRegistration(10, editableObservable);
                updateRegistration(35, ratingObservable);
                if (editableObservable != null) {
                    editable = editableObservable.get();
                } else {
                    editable = false;
                }
                if (ratingObservable != null) {
                    rating = ratingObservable.get();
                }
            } else {
                editable = false;
            }
            if ((dirtyFlags & 0xc0000001000L) != 0L) {
                ObservableField<String> imageUrlObservable;
                if (orderItemViewModel != null) {
                    imageUrlObservable = orderItemViewModel.getImageUrl();
                } else {
                    imageUrlObservable = null;
                }
                updateRegistration(12, imageUrlObservable);
                if (imageUrlObservable != null) {
                    imageUrl = imageUrlObservable.get();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0xc0000002000L) != 0L) {
                ObservableField<String> noteTextObservable;
                if (orderItemViewModel != null) {
                    noteTextObservable = orderItemViewModel.getNoteText();
                } else {
                    noteTextObservable = null;
                }
                updateRegistration(13, noteTextObservable);
                if (noteTextObservable != null) {
                    noteText = noteTextObservable.get();
                } else {
                    noteText = null;
                }
            } else {
                noteText = null;
            }
            if ((dirtyFlags & 0xc0000010000L) != 0L) {
                ObservableField<String> titleObservable;
                if (orderItemViewModel != null) {
                    titleObservable = orderItemViewModel.getTitle();
                } else {
                    titleObservable = null;
                }
                updateRegistration(16, titleObservable);
                if (titleObservable != null) {
                    title = titleObservable.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Mask 0xc00000a0000 covers bits 17 and 19, since 0xa0000 = 0x20000 | 0x80000.
            // Quantity and the status label are therefore read in one section and meet again in
            // setBoldLeadingText.
            if ((dirtyFlags & 0xc00000a0000L) != 0L) {
                ObservableField<Integer> quantityObservable;
                ObservableField<String> statusLabelObservable;
                if (orderItemViewModel != null) {
                    quantityObservable = orderItemViewModel.getQuantity();
                    statusLabelObservable = orderItemViewModel.getStatusLabel();
                } else {
                    statusLabelObservable = null;
                    quantityObservable = null;
                }
                updateRegistration(17, quantityObservable);
                updateRegistration(19, statusLabelObservable);
                Integer quantityValue = quantityObservable != null ? quantityObservable.get() : null;
                if (statusLabelObservable != null) {
                    statusLabel = statusLabelObservable.get();
                } else {
                    statusLabel = null;
                }
                quantity = ViewDataBinding.safeUnbox(quantityValue);
            } else {
                statusLabel = null;
                quantity = 0;
            }
            if ((dirtyFlags & 0xc0000040000L) != 0L) {
                ObservableField<String> categoryObservable;
                if (orderItemViewModel != null) {
                    categoryObservable = orderItemViewModel.getCategory();
                } else {
                    categoryObservable = null;
                }
                updateRegistration(18, categoryObservable);
                String category = categoryObservable != null ? categoryObservable.get() : null;
                // Formats the order_item_order_id string with the category value, using
                // ingredientsText's resources.
                orderIdText = ingredientsText.getResources().getString(R.string.order_item_order_id, category);
            } else {
                orderIdText = null;
            }
            if ((0xc0000100000L & dirtyFlags) != 0L) {
                ObservableField<GeoQueuesUIModel> tagsObservable;
                if (orderItemViewModel != null) {
                    tagsObservable = orderItemViewModel.getTags();
                } else {
                    tagsObservable = null;
                }
                updateRegistration(20, tagsObservable);
                GeoQueuesUIModel geoQueuesUiModel;
                if (tagsObservable != null) {
                    geoQueuesUiModel = tagsObservable.get();
                } else {
                    geoQueuesUiModel = null;
                }
                if (geoQueuesUiModel != null) {
                    geoQueuesVisible = geoQueuesUiModel.getShowColoredCookingTime();
                    geoQueueState = geoQueuesUiModel.getTimeState();
                } else {
                    geoQueueState = null;
                    geoQueuesVisible = false;
                }
            } else {
                geoQueueState = null;
                geoQueuesVisible = false;
            }
            // A discount picks the red border with white text; no discount picks the gray border
            // with R.color.black_text_color. Both are resolved from descriptionText, the view they
            // are applied to.
            long discountFlags = dirtyFlags & 0xc0000400000L;
            if (discountFlags != 0L) {
                ObservableBoolean hasDiscountObservable;
                if (orderItemViewModel != null) {
                    hasDiscountObservable = orderItemViewModel.getHasDiscount();
                } else {
                    hasDiscountObservable = null;
                }
                updateRegistration(22, hasDiscountObservable);
                boolean hasDiscount;
                if (hasDiscountObservable != null) {
                    hasDiscount = hasDiscountObservable.get();
                } else {
                    hasDiscount = false;
                }
                if (discountFlags != 0L) {
                    long backgroundFlags;
                    long colorFlags;
                    if (hasDiscount) {
                        backgroundFlags = dirtyFlags | 0x200000000000000L;
                        colorFlags = Long.MIN_VALUE;
                    } else {
                        backgroundFlags = dirtyFlags | 0x100000000000000L;
                        colorFlags = 4611686018427387904L;
                    }
                    dirtyFlags = backgroundFlags | colorFlags;
                }
                if (hasDiscount) {
                    nameBackground = AppCompatResources.getDrawable(descriptionText.getContext(), R.drawable.bg_red_border_radius);
                } else {
                    nameBackground = AppCompatResources.getDrawable(descriptionText.getContext(), R.drawable.bg_gray_border_radius);
                }
                nameTextColor = ViewDataBinding.getColorFromResource(descriptionText,
                        hasDiscount ? R.color.white : R.color.black_text_color);
            } else {
                nameBackground = null;
                nameTextColor = 0;
            }
            // When expanded is false, the 4 bit of the second word is set so the highlighted
            // observable is read further down. When expanded is true, the 8 bit is set instead and
            // highlighted is not needed, because priceVisible is already true.
            long expandedFlags = dirtyFlags & 0xc0000808000L;
            if (expandedFlags != 0L) {
                ObservableBoolean expandedObservable;
                if (orderItemViewModel != null) {
                    expandedObservable = orderItemViewModel.getExpanded();
                } else {
                    expandedObservable = null;
                }
                updateRegistration(23, expandedObservable);
                if (expandedObservable != null) {
                    expanded = expandedObservable.get();
                } else {
                    expanded = false;
                }
                if (expandedFlags != 0L) {
                    dirtyFlags2 = expanded ? dirtyFlags2 | 8L : dirtyFlags2 | 4L;
                }
            } else {
                expanded = false;
            }
            if ((dirtyFlags & 0xc0001000000L) != 0L) {
                ObservableBoolean progressActiveObservable;
                if (orderItemViewModel != null) {
                    progressActiveObservable = orderItemViewModel.getProgressActive();
                } else {
                    progressActiveObservable = null;
                }
                updateRegistration(24, progressActiveObservable);
                if (progressActiveObservable != null) {
                    progressActive = progressActiveObservable.get();
                } else {
                    progressActive = false;
                }
            } else {
                progressActive = false;
            }
            if ((dirtyFlags & 0xc0002000000L) != 0L) {
                ObservableField<String> tagTextObservable;
                if (orderItemViewModel != null) {
                    tagTextObservable = orderItemViewModel.getTagText();
                } else {
                    tagTextObservable = null;
                }
                updateRegistration(25, tagTextObservable);
                if (tagTextObservable != null) {
                    tagText = tagTextObservable.get();
                } else {
                    tagText = null;
                }
            } else {
                tagText = null;
            }
            // Example: checked null or false gives notChecked true; checked true gives false.
            if ((dirtyFlags & 0xc0004000000L) != 0L) {
                ObservableField<Boolean> checkedObservable;
                if (orderItemViewModel != null) {
                    checkedObservable = orderItemViewModel.getChecked();
                } else {
                    checkedObservable = null;
                }
                updateRegistration(26, checkedObservable);
                notChecked = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        checkedObservable != null ? checkedObservable.get() : null));
            } else {
                notChecked = false;
            }
            if ((dirtyFlags & 0xc0008000000L) != 0L) {
                ObservableField<Pair<Float, Float>> progressRangeObservable;
                if (orderItemViewModel != null) {
                    progressRangeObservable = orderItemViewModel.getProgressRange();
                } else {
                    progressRangeObservable = null;
                }
                updateRegistration(27, progressRangeObservable);
                if (progressRangeObservable != null) {
                    progressRange = progressRangeObservable.get();
                } else {
                    progressRange = null;
                }
            } else {
                progressRange = null;
            }
            // A warning selects bg_loader_button and no warning selects bg_enabled_button,
            // resolved from discountLayout's context for that view's background.
            long warningFlags = dirtyFlags & 0xc0010000000L;
            if (warningFlags != 0L) {
                ObservableBoolean warningVisibleObservable;
                if (orderItemViewModel != null) {
                    warningVisibleObservable = orderItemViewModel.getWarningVisible();
                } else {
                    warningVisibleObservable = null;
                }
                updateRegistration(28, warningVisibleObservable);
                if (warningVisibleObservable != null) {
                    warningVisible = warningVisibleObservable.get();
                } else {
                    warningVisible = false;
                }
                if (warningFlags != 0L) {
                    dirtyFlags |= warningVisible ? 2251799813685248L : 1125899906842624L;
                }
                actionButtonBackground = AppCompatResources.getDrawable(discountLayout.getContext(),
                        warningVisible ? R.drawable.bg_loader_button
                        : R.drawable.bg_enabled_button);
            } else {
                actionButtonBackground = null;
                warningVisible = false;
            }
            if ((0xc0020000000L & dirtyFlags) != 0L) {
                ObservableInt deliveryStateObservable;
                if (orderItemViewModel != null) {
                    deliveryStateObservable = orderItemViewModel.getDeliveryState();
                } else {
                    deliveryStateObservable = null;
                }
                updateRegistration(29, deliveryStateObservable);
                if (deliveryStateObservable != null) {
                    deliveryState = deliveryStateObservable.get();
                } else {
                    deliveryState = 0;
                }
            } else {
                deliveryState = 0;
            }
            if ((dirtyFlags & 0xc0040000000L) != 0L) {
                ObservableBoolean auditVisibleObservable;
                if (orderItemViewModel != null) {
                    auditVisibleObservable = orderItemViewModel.getAuditVisible();
                } else {
                    auditVisibleObservable = null;
                }
                updateRegistration(30, auditVisibleObservable);
                if (auditVisibleObservable != null) {
                    auditVisible = auditVisibleObservable.get();
                } else {
                    auditVisible = false;
                }
            } else {
                auditVisible = false;
            }
            // The stage is re-read on any of bits 0, 3, 5, 11, 14, 21, 32, 33, 37 or 38 (mask
            // 0xc6300204829). Three consumers need it: updateProxyVisibility,
            // setDeliveryStatusText and the cooking test.
            if ((dirtyFlags & 0xc6300204829L) != 0L) {
                ObservableField<PartnerOrderState> stageObservable;
                if (orderItemViewModel != null) {
                    stageObservable = orderItemViewModel.getStage();
                } else {
                    stageObservable = null;
                }
                updateRegistration(32, stageObservable);
                if (stageObservable != null) {
                    stage = stageObservable.get();
                } else {
                    stage = null;
                }
                // isCooking compares against PartnerOrderState.COOKING by identity, so a null
                // stage gives false. When it is true, bit 53 (0x20000000000000) is set so the icon
                // flag is re-read after this section.
                long cookingFlags = dirtyFlags & 0xc4100000020L;
                if (cookingFlags != 0L) {
                    if (stage == PartnerOrderState.COOKING) {
                        isCooking = true;
                    } else {
                        isCooking = false;
                    }
                    if (cookingFlags != 0L) {
                        if (isCooking) {
                            dirtyFlags |= 0x20000000000000L;
                        } else {
                            dirtyFlags |= 0x10000000000000L;
                        }
                    }
                } else {
                    isCooking = false;
                }
            } else {
                stage = null;
                isCooking = false;
            }
            if ((dirtyFlags & 0xc0400000000L) != 0L) {
                ObservableField<Boolean> enabledObservable;
                if (orderItemViewModel != null) {
                    enabledObservable = orderItemViewModel.getEnabled();
                } else {
                    enabledObservable = null;
                }
                updateRegistration(34, enabledObservable);
                enabled = ViewDataBinding.safeUnbox(enabledObservable != null ? enabledObservable.get() : null);
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0xc1000000000L) != 0L) {
                ObservableField<Boolean> selectedObservable;
                if (orderItemViewModel != null) {
                    selectedObservable = orderItemViewModel.getSelected();
                } else {
                    selectedObservable = null;
                }
                updateRegistration(36, selectedObservable);
                selected = ViewDataBinding.safeUnbox(selectedObservable != null ? selectedObservable.get() : null);
            } else {
                selected = false;
            }
            // loadingObservable is declared outside this section so the later recheck can fall
            // back to it.
            if ((dirtyFlags & 0xc4000000000L) != 0L) {
                if (orderItemViewModel != null) {
                    loadingObservable = orderItemViewModel.getLoading();
                } else {
                    loadingObservable = null;
                }
                updateRegistration(38, loadingObservable);
                if (loadingObservable != null) {
                    loading = loadingObservable.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
                loadingObservable = null;
            }
        } else {
            // No tracked bit is dirty, so every local takes its default. The conditional writes
            // below all need a bit from the guard, so they skip their views.
            secondaryButtonBackground = null;
            progressRange = null;
            actionButtonBackground = null;
            geoQueueState = null;
            subtitle = null;
            items = null;
            stage = null;
            nameBackground = null;
            statusLabel = null;
            name = null;
            loadingObservable = null;
            price = null;
            iconVisibleObservable = null;
            description = null;
            imageUrl = null;
            turboColorState = null;
            cookingClickAction = null;
            secondaryClickAction = null;
            itemClickAction = null;
            defectClickAction = null;
            orderIdText = null;
            tagText = null;
            noteText = null;
            title = null;
            notChecked = false;
            editable = false;
            defectVisibility = 0;
            rating = 0.0F;
            selected = false;
            loading = false;
            isCooking = false;
            expanded = false;
            turboVisible = false;
            orderItem = false;
            defectVisible = false;
            visible = false;
            geoQueuesVisible = false;
            iconVisible = false;
            count = 0;
            flagged = false;
            quantity = 0;
            showPrice = false;
            countIsThree = false;
            orderIdValue = false;
            quantityVisible = false;
            iconHidden = false;
            progressActive = false;
            warningVisible = false;
            auditVisible = false;
            enabled = false;
            nameTextColor = 0;
            deliveryState = 0;
        }
        // the icon flag may be needed by the cooking state even when its own bit was clean
        if ((dirtyFlags & 0x20000000000000L) != 0L) {
            // Worked case: only loading (bit 38) changed while the stage is COOKING. The icon
            // group's mask lacks bit 38 and was skipped, yet the cooking test set bit 53. The icon
            // observable is therefore fetched here and re-registered under id 5, and iconVisible
            // and iconHidden are re-derived with the same bit choices as in the icon group.
            ObservableBoolean iconVisibleRecheck = orderItemViewModel != null
                    ? orderItemViewModel.getIconVisible() : iconVisibleObservable;
            updateRegistration(5, iconVisibleRecheck);
            if (iconVisibleRecheck != null) {
                iconVisible = iconVisibleRecheck.get();
            }
            if ((dirtyFlags & 0xc8000000020L) != 0L) {
                if (iconVisible) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0xc0000000021L) != 0L) {
                dirtyFlags |= iconVisible ? 562949953421312L : 281474976710656L;
            }
            iconHidden = !iconVisible;
            if ((dirtyFlags & 0xc0000000021L) != 0L) {
                if (iconHidden) {
                    dirtyFlags |= 0x2000000000000000L;
                } else {
                    dirtyFlags |= 0x1000000000000000L;
                }
            }
        }
        // Highlighted is read only when the expanded section set the 4 bit of the second word,
        // meaning expanded is false.
        boolean highlighted;
        if ((dirtyFlags2 & 4L) != 0L) {
            ObservableBoolean highlightedObservable;
            if (orderItemViewModel != null) {
                highlightedObservable = orderItemViewModel.getHighlighted();
            } else {
                highlightedObservable = null;
            }
            updateRegistration(15, highlightedObservable);
            if (highlightedObservable != null) {
                highlighted = highlightedObservable.get();
            } else {
                highlighted = false;
            }
        } else {
            highlighted = false;
        }
        // cookingAndIconHidden equals isCooking && iconHidden. When it is true, bit 45
        // (0x200000000000) is set so the loading flag is consulted below.
        long cookingIconFlags = dirtyFlags & 0xc4100000020L;
        boolean cookingAndIconHidden;
        if (cookingIconFlags != 0L) {
            if (isCooking) {
                cookingAndIconHidden = iconHidden;
            } else {
                cookingAndIconHidden = false;
            }
            if (cookingIconFlags != 0L) {
                if (cookingAndIconHidden) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
        } else {
            cookingAndIconHidden = false;
        }
        boolean priceVisible;
        // priceVisible is expanded || highlighted. Example: expanded false and highlighted true
        // gives true. Expanded true gives true without highlighted ever being read.
        if ((dirtyFlags & 0xc0000808000L) != 0L) {
            priceVisible = expanded ? true : highlighted;
        } else {
            priceVisible = false;
        }
        long iconLayoutFlags = dirtyFlags & 0xc0000000021L;
        // When bit 0 or 5 is in play, the legend is shown if iconVisible or orderItem holds.
        // Otherwise the value is false and legendLayoutAlt is not written.
        boolean iconLayoutVisible = iconLayoutFlags != 0L ? iconVisible ? true : orderItem : false;
        boolean loadingHidden;
        // Re-reads loading on bit 45, because the loading section runs only on bits 38, 42 or 43;
        // loadingHidden becomes !loading.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            ObservableBoolean loadingRecheck = orderItemViewModel != null
                    ? orderItemViewModel.getLoading() : loadingObservable;
            updateRegistration(38, loadingRecheck);
            if (loadingRecheck != null) {
                loading = loadingRecheck.get();
            }
            loadingHidden = !loading;
        } else {
            loadingHidden = false;
        }
        boolean detailsVisible;
        // On bit 46, which is set when iconVisible is false, the details observable under id 39 is
        // read. Its fallback variable is null, so a null view model yields false.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            ObservableBoolean detailsVisibleRecheck = orderItemViewModel != null
                    ? orderItemViewModel.getDetailsVisible() : detailsVisibleObservable;
            updateRegistration(39, detailsVisibleRecheck);
            if (detailsVisibleRecheck != null) {
                detailsVisible = detailsVisibleRecheck.get();
            } else {
                detailsVisible = false;
            }
        } else {
            detailsVisible = false;
        }
        boolean orderItemHidden;
        // On bit 61, which is set when the icon is hidden, orderItemHidden starts as !orderItem.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            orderItemHidden = !orderItem;
        } else {
            orderItemHidden = false;
        }
        // Net result for progressView: loadingHidden is isCooking && iconHidden && !loading.
        // Example: COOKING, icon hidden and loading false gives true; if any one of those differs,
        // it gives false.
        if ((dirtyFlags & 0xc4100000020L) == 0L || !cookingAndIconHidden) {
            loadingHidden = false;
        }
        // detailsVisible is iconVisible || the details observable within mask 0xc8000000020 (bits
        // 5 and 39), and false outside it.
        if ((dirtyFlags & 0xc8000000020L) != 0L) {
            if (iconVisible) {
                detailsVisible = true;
            }
        } else {
            detailsVisible = false;
        }
        // detailsVisibility is 0 (View.VISIBLE) only when the icon is hidden and orderItem is
        // false; otherwise it is 8 (View.GONE). Example: iconVisible false and orderItem false
        // gives 0; iconVisible true gives 8 whatever orderItem is.
        int detailsVisibility;
        if (iconLayoutFlags != 0L) {
            if (!iconHidden) {
                orderItemHidden = false;
            }
            if (iconLayoutFlags != 0L) {
                dirtyFlags |= orderItemHidden ? 36028797018963968L : 18014398509481984L;
            }
            if (!orderItemHidden) {
                detailsVisibility = 8;
            } else {
                detailsVisibility = 0;
            }
        } else {
            detailsVisibility = 0;
        }
        // Write phase: each view is touched only when its mask meets the dirty bits, so views
        // whose inputs did not change keep what an earlier pass set.
        if ((dirtyFlags & 0xc4100000020L) != 0L) {
            progressView.setVisibility(VisibilityUtils.toVisibility(loadingHidden));
        }
        if ((0xc0008000000L & dirtyFlags) != 0L) {
            OrderDetailBindings.setProgressRange(progressView, progressRange);
        }
        if ((0xc0000100000L & dirtyFlags) != 0L) {
            OrderDetailBindings.setCircleProgressColors(progressView, geoQueueState);
            closeImage.setVisibility(VisibilityUtils.toVisibility(geoQueuesVisible));
        }
        if ((0xc0800000400L & dirtyFlags) != 0L) {
            OrderDetailBindings.setProgressWithText(progressView, rating, editable);
        }
        // setPickupIcon takes count, orderItem and iconVisible together, so its mask 0xc2000000021
        // joins their bits 37, 0 and 5.
        if ((0xc2000000021L & dirtyFlags) != 0L) {
            OrderDetailBindings.setPickupIcon(favoriteImage, count, orderItem, iconVisible);
        }
        if ((0xc0004000000L & dirtyFlags) != 0L) {
            VisibilityUtils.bindSelectedIcon(shareImage, notChecked);
        }
        if ((dirtyFlags & 0xc0000004000L) != 0L) {
            headerLayout.setVisibility(defectVisibility);
        }
        // Listeners are rebuilt from the actions read on bit 42 or 43. headerLayout gets the
        // defect action, the root card the item action, mboundView29 the secondary action and
        // summaryLayout the cooking action.
        if ((dirtyFlags & 0xc0000000000L) != 0L) {
            headerLayout.setOnClickListener(RecyclerViewBindings.createClickListener(defectClickAction));
            mboundView0.setOnClickListener(RecyclerViewBindings.createClickListener(itemClickAction));
            mboundView29.setOnClickListener(RecyclerViewBindings.createClickListener(secondaryClickAction));
            summaryLayout.setOnClickListener(RecyclerViewBindings.createClickListener(cookingClickAction));
        }
        if ((0xc2000000000L & dirtyFlags) != 0L) {
            priceLayout.setVisibility(VisibilityUtils.toVisibility(countIsThree));
        }
        if ((0xc0010000000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(discountLayout, actionButtonBackground);
            mboundView24.setVisibility(VisibilityUtils.toVisibility(warningVisible));
            mboundView34.setVisibility(VisibilityUtils.toVisibility(warningVisible));
        }
        if ((0xc0300204808L & dirtyFlags) != 0L) {
            OrderDetailBindings.updateProxyVisibility(discountLayout, stage, description, visible, showPrice, defectVisible,
                    quantityVisible);
        }
        if ((0xc0400000000L & dirtyFlags) != 0L) {
            // detailsLayout is written again in the legend section below. When both masks match in
            // one pass, the later write of detailsVisibility decides.
            detailsLayout.setVisibility(VisibilityUtils.toVisibility(enabled));
        }
        if ((0xc0040000000L & dirtyFlags) != 0L) {
            ratingLayout.setVisibility(VisibilityUtils.toVisibility(auditVisible));
        }
        if ((0xc1000000000L & dirtyFlags) != 0L) {
            optionsLayout.setVisibility(VisibilityUtils.toVisibility(selected));
        }
        if ((dirtyFlags & 0xc0000000002L) != 0L) {
            quantityLayout.setVisibility(VisibilityUtils.toVisibility(flagged));
        }
        // spacerView takes iconHidden, the opposite flag to the one mboundView10 receives.
        if ((0xc0000000020L & dirtyFlags) != 0L) {
            mboundView10.setVisibility(VisibilityUtils.toVisibility(iconVisible));
            OrderDetailBindings.setReadyAndPackagingText(mboundView25, iconVisible);
            OrderDetailBindings.setDeliveredText(mboundView35, iconVisible);
            spacerView.setVisibility(VisibilityUtils.toVisibility(iconHidden));
        }
        if ((0xc0000000200L & dirtyFlags) != 0L) {
            // Pushed before executeBindingsOn(deliveryDetailLayout) at the end, so the included
            // layout binds the new items in this same pass.
            deliveryDetailLayout.setViewModel(items);
        }
        if ((0xc0000000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mboundView27, subtitle);
        }
        if ((0xc0000000004L & dirtyFlags) != 0L) {
            mboundView31.setVisibility(VisibilityUtils.toVisibility(orderIdValue));
            ViewBindingAdapter.setBackground(stockLayout, secondaryButtonBackground);
        }
        // Only bit 43 attaches these listeners. They are set after invalidateAll and stay attached
        // across later view-model changes, which set bit 42 only.
        if ((0x80000000000L & dirtyFlags) != 0L) {
            mboundView32.setOnClickListener(mCallback94);
            mboundView35.setOnClickListener(mCallback93);
        }
        if ((0xc0001000000L & dirtyFlags) != 0L) {
            stockLayout.setVisibility(VisibilityUtils.toVisibility(progressActive));
        }
        if ((0xc0000000080L & dirtyFlags) != 0L) {
            OrderDetailBindings.setTurboOrderBackground(bottomLayout, turboColorState);
            OrderDetailBindings.setTurboCardTextColor(ingredientsText, turboColorState);
            bannerImage.setVisibility(VisibilityUtils.toVisibility(turboVisible));
            OrderDetailBindings.setTurboCardIcon(bannerImage, turboColorState);
        }
        // summaryLayout is visible only while the stage is COOKING. The same view also gets the
        // image URL and the cooking click action.
        if ((0xc0100000000L & dirtyFlags) != 0L) {
            summaryLayout.setVisibility(VisibilityUtils.toVisibility(isCooking));
        }
        if ((0xc0000001000L & dirtyFlags) != 0L) {
            BindingAdapters.setImageUrl(summaryLayout, imageUrl);
        }
        if ((0xc0000000040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(nameText, price);
            TextViewBindingAdapter.setText(discountText, price);
        }
        // Both price views share priceVisible, so expanding or highlighting the item shows them
        // together.
        if ((dirtyFlags & 0xc0000808000L) != 0L) {
            nameText.setVisibility(VisibilityUtils.toVisibility(priceVisible));
            discountText.setVisibility(VisibilityUtils.toVisibility(priceVisible));
        }
        // This mask covers bits 0 and 5 only, so a change to orderItem or the icon flag is what
        // redraws legendLayoutAlt and detailsLayout here.
        if ((dirtyFlags & 0xc0000000021L) != 0L) {
            legendLayoutAlt.setVisibility(VisibilityUtils.toVisibility(iconLayoutVisible));
            detailsLayout.setVisibility(detailsVisibility);
        }
        if ((dirtyFlags & 0xc2100000021L) != 0L) {
            OrderDetailBindings.setDeliveryStatusText(priceText, count, orderItem, iconVisible, stage);
        }
        if ((0xc0000080000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(oldPriceText, statusLabel);
        }
        // Runs after the plain setText when the status label changed. On a quantity-only change
        // (bit 17) it runs alone, with the text set earlier still in place.
        if ((0xc00000a0000L & dirtyFlags) != 0L) {
            VisibilityUtils.setBoldLeadingText(oldPriceText, statusLabel, quantity);
        }
        // discountText also receives the price text and priceVisible above; here only its ETA
        // colour and background follow deliveryState.
        if ((0xc0020000000L & dirtyFlags) != 0L) {
            OrderDetailBindings.setEtaTextColor(discountText, deliveryState);
            OrderDetailBindings.setEtaBackgroundForState(discountText, deliveryState);
        }
        if ((0xc0000400000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(descriptionText, nameBackground);
            descriptionText.setTextColor(nameTextColor);
        }
        if ((0xc0000000010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, name);
        }
        // descriptionText is visible whenever the icon is visible; otherwise the details
        // observable decides.
        if ((dirtyFlags & 0xc8000000020L) != 0L) {
            descriptionText.setVisibility(VisibilityUtils.toVisibility(detailsVisible));
        }
        if ((0xc0000040000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(ingredientsText, orderIdText);
        }
        if ((0xc0002000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(totalText, tagText);
        }
        if ((0xc0000002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(deliveryText, noteText);
        }
        if ((0xc4000000000L & dirtyFlags) != 0L) {
            deliveryText.setVisibility(VisibilityUtils.toVisibility(loading));
        }
        if ((dirtyFlags & 0xc0000010000L) != 0L) {
            // The this. prefix selects the TextView field, since the local String noteText shadows
            // it. The title string goes to that view, while the note string went to deliveryText.
            TextViewBindingAdapter.setText(this.noteText, title);
        }
        // The contained bindings execute last, after this binding has pushed new values such as
        // the items view model into them.
        ViewDataBinding.executeBindingsOn(ratingView);
        ViewDataBinding.executeBindingsOn(footerView);
        ViewDataBinding.executeBindingsOn(deliveryDetailLayout);
    }

    /**
     * Casts each slot to its view type for the superclass. The count 41 passed there matches the
     * local observable ids 0 to 40, and slots 38 and 39 are the two included bindings.
     */
    private OrderItemDetailBinding(DataBindingComponent bindingComponent,
                                   View root, Object[] bindings) {
        super(bindingComponent, root, 41, (CircleProgressView) bindings[3], (ImageView) bindings[46],
                (ImageView) bindings[12], (ImageView) bindings[22], (ImageView) bindings[16],
                (MultiOrderBinding) bindings[38], (EmptyLayoutBinding) bindings[39],
                (LinearLayout) bindings[26], (RelativeLayout) bindings[28], (RelativeLayout) bindings[33],
                (ConstraintLayout) bindings[21], (LinearLayout) bindings[44], (LinearLayout) bindings[20],
                (LinearLayout) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[41],
                (LinearLayout) bindings[36], (RelativeLayout) bindings[30], (ConstraintLayout) bindings[1],
                (TextView) bindings[23], (TextView) bindings[14], (LinearLayout) bindings[43],
                (LinearLayout) bindings[11], (ConstraintLayout) bindings[15], (TextView) bindings[13],
                (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[8], (TextView) bindings[6],
                (TextView) bindings[45], null, (TextView) bindings[7], (TextView) bindings[9],
                (TextView) bindings[37], (ImageView) bindings[2], (View) bindings[42], (View) bindings[19]);
        // Clears the tags that mapBindings used to locate each view.
        this.progressView.setTag(null);
        this.favoriteImage.setTag(null);
        this.shareImage.setTag(null);
        this.closeImage.setTag(null);
        // Linking the included bindings as contained ones routes their rebind requests through
        // this binding.
        setContainedBinding(this.ratingView);
        setContainedBinding(this.footerView);
        this.headerLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.discountLayout.setTag(null);
        this.detailsLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.ratingLayout.setTag(null);
        this.optionsLayout.setTag(null);
        this.quantityLayout.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.deliveryDetailLayout = (OrderDeliveryDetailsBindingImpl) bindings[40];
        setContainedBinding(this.deliveryDetailLayout);
        this.mboundView24 = (ProgressBar) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView31 = (ProgressBar) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView34 = (ProgressBar) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.stockLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.nameText.setTag(null);
        this.legendLayoutAlt.setTag(null);
        this.detailsLayout.setTag(null);
        this.priceText.setTag(null);
        this.oldPriceText.setTag(null);
        this.discountText.setTag(null);
        this.descriptionText.setTag(null);
        this.ingredientsText.setTag(null);
        this.totalText.setTag(null);
        this.deliveryText.setTag(null);
        this.noteText.setTag(null);
        this.bannerImage.setTag(null);
        this.spacerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback94 = new ClickHandler(this, 1);
        mCallback93 = new ClickHandler(this, 2);
        // Both listeners are assigned before this call, so the pass it schedules under bit 43 has
        // them to attach.
        invalidateAll();
    }
}
