/*
 * Binds an order detail view model to a card layout that contains three included layouts. Each
 * observable read from OrderDetailViewModel is registered under a local id from 0 to 41. Its
 * change callback sets the matching bit in mDirtyFlags under the object lock. executeBindings then
 * takes and clears that mask, re-reads only the observables whose bits are set, and writes the
 * results to the views and the included bindings. Setting a new view model or calling
 * invalidateAll sets a bit that every value mask contains, so everything is recomputed and
 * re-registered. Clicks on the accept and reject texts come back through onClick and call the view
 * model.
 */
package app.ui.binding;

import app.data.model.RecyclerViewBindings;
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import at.grabner.circleprogress.CircleProgressView;

import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import bindingadapters.BindingAdapters;
import app.home.OrderDetailViewModel;
import app.ui.binding2.OrderDetailBindings;
import app.orders.detail.BagsAndDrinksViewModel;
import app.orders.detail.OrderDetailViewModel2;
import orders.model.LoadState;
import orders.model.PartnerOrderState;
import app.orderui.GeoQueuesUIModel;
import app.orderui.TurboColorState;
import app.orderui.TurboUIModel;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.Pair;

/**
 * Extends ProductDetailBinding7, which holds the view fields and the detailViewModel and
 * actionsViewModel variables. It also implements ClickHandler.ClickListener, so the two click
 * listeners created in the constructor report back to onClick with a numeric source id.
 */
public class OrderDetailBindingImpl extends ProductDetailBinding7 implements ClickHandler.ClickListener {

    /**
     * Records which container views receive included layouts and at which binding slots those
     * layouts' bindings are stored; filled in by the static block at the end of the class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to binding slots 42 to 48, for views that are located by id; filled
     * in by the static block.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root card of the item; its click listener wraps getItemClickAction and is replaced only when
     * a new view model is set or on full invalidation.
     */
    @NonNull
    private final CardView mCardView;
    @NonNull
    private final TextView mTextDetails;
    /**
     * Included binding in slot 41. Its view model is the getDeliveryDetails value. It is
     * invalidated, executed and given the lifecycle owner together with this binding.
     */
    @NonNull
    private final OrderAuditLayoutBinding mDeliveryDetailItem;
    @NonNull
    private final ProgressBar mLoaderProgress;
    @NonNull
    private final TextView mAcceptText;
    @NonNull
    private final ProgressBar mAuditProgress;
    @NonNull
    private final TextView mStatusText;
    @NonNull
    private final TextView mStatusTextAlt;
    @NonNull
    private final ProgressBar mLoadingProgress;
    @NonNull
    private final TextView mRejectText;
    @NonNull
    private final TextView mProductDefectText;
    @NonNull
    private final LinearLayout mActionsLayout;
    /**
     * Constant listener with source id 2 for mRejectText; it is created once and attached only on
     * a full invalidation, because it never changes.
     */
    @Nullable
    private final View.OnClickListener mRejectClickListener;
    /**
     * Constant listener with source id 1 for mAcceptText; like the reject listener, it reads the
     * current view model only when clicked.
     */
    @Nullable
    private final View.OnClickListener mAcceptClickListener;
    /**
     * Pending-change mask, where bit n is the value 1 shifted left by n. Bits 0 to 41 mirror the
     * local observable ids, bit 43 marks a newly set detail view model and bit 44 a full
     * invalidation. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Companion mask. executeBindings uses its local copy to record which side some boolean
     * branches took; the field is zeroed by invalidateAll and at the start of every pass.
     */
    private long mDirtyFlagsExtra;

    /**
     * mapBindings walks the root view and fills a 49-slot array with views and included bindings,
     * using sIncludes and sViewsWithIds to decide where each one goes.
     */
    public OrderDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent,
                root, 49, sIncludes, sViewsWithIds));
    }

    /**
     * Casts the mapped slots into the typed fields of the superclass and of this class. The 42
     * passed up is the number of local observable ids, matching cases 0 to 41 in onFieldChange.
     * Each slot must hold an object of the cast type, or construction fails with a
     * ClassCastException.
     */
    private OrderDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 42, (CircleProgressView) bindings[5], (ImageView) bindings[48], (ImageView) bindings[15], (ImageView) bindings[25], (ImageView) bindings[19], (ItemTextLinearBinding) bindings[39], (EmptyLayoutBinding) bindings[40], (LinearLayout) bindings[37], (RelativeLayout) bindings[32], (RelativeLayout) bindings[26], (ConstraintLayout) bindings[24], (LinearLayout) bindings[46], (LinearLayout) bindings[23], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[42], (LinearLayout) bindings[3], (RelativeLayout) bindings[34], (ConstraintLayout) bindings[1], (TextView) bindings[29], (TextView) bindings[17], (LinearLayout) bindings[45], (LinearLayout) bindings[14], (ConstraintLayout) bindings[18], (TextView) bindings[16], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[47], (TextView) bindings[43], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[4], (ImageView) bindings[2], (View) bindings[44], (View) bindings[22]);
        // Both masks start fully set; the invalidateAll call at the end of the constructor
        // replaces them with the single full-invalidation bit and an empty companion mask.
        this.mDirtyFlags = -1L;
        this.mDirtyFlagsExtra = -1L;
        // Each mapped view's tag is cleared once the view has been stored in its field, so no
        // binding marker stays on the view.
        this.progressView.setTag(null);
        this.favoriteImage.setTag(null);
        this.shareImage.setTag(null);
        this.closeImage.setTag(null);
        // Marks the included binding as contained by this one, so it is rebound as part of this
        // binding's passes rather than on its own.
        this.setContainedBinding(this.ratingView);
        this.setContainedBinding(this.footerView);
        this.headerLayout.setTag(null);
        this.priceLayout.setTag(null);
        this.discountLayout.setTag(null);
        this.detailsLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.ratingLayout.setTag(null);
        this.optionsLayout.setTag(null);
        this.quantityLayout.setTag(null);
        this.mCardView = (CardView) bindings[0];
        this.mCardView.setTag(null);
        this.mTextDetails = (TextView) bindings[13];
        this.mTextDetails.setTag(null);
        // The included binding in slot 41 is kept in a private field and contained in the same way
        // as the two inherited ones.
        this.mDeliveryDetailItem = (OrderAuditLayoutBinding) bindings[41];
        this.setContainedBinding(this.mDeliveryDetailItem);
        this.mLoaderProgress = (ProgressBar) bindings[27];
        this.mLoaderProgress.setTag(null);
        this.mAcceptText = (TextView) bindings[28];
        this.mAcceptText.setTag(null);
        this.mAuditProgress = (ProgressBar) bindings[30];
        this.mAuditProgress.setTag(null);
        this.mStatusText = (TextView) bindings[31];
        this.mStatusText.setTag(null);
        this.mStatusTextAlt = (TextView) bindings[33];
        this.mStatusTextAlt.setTag(null);
        this.mLoadingProgress = (ProgressBar) bindings[35];
        this.mLoadingProgress.setTag(null);
        this.mRejectText = (TextView) bindings[36];
        this.mRejectText.setTag(null);
        this.mProductDefectText = (TextView) bindings[38];
        this.mProductDefectText.setTag(null);
        this.mActionsLayout = (LinearLayout) bindings[9];
        this.mActionsLayout.setTag(null);
        this.stockLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.summaryLayout.setTag(null);
        this.nameText.setTag(null);
        this.legendLayoutAlt.setTag(null);
        this.rootLayout.setTag(null);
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
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        this.setRootTag(root);
        // The source ids 2 and 1 must match the cases in onClick, where 1 is handled as accept and
        // 2 as reject.
        this.mRejectClickListener = new ClickHandler(this, 2);
        this.mAcceptClickListener = new ClickHandler(this, 1);
        // Schedules the first full pass; without it the views would show no view-model values
        // until some observable changed.
        this.invalidateAll();
    }

    /**
     * Local id 6, the getTimeLeft string, which becomes the text of nameText and discountText.
     * Every handler below follows this pattern: fieldId 0 means the observable's whole value
     * changed, so the matching bit is set under the lock and true is returned to request a rebind.
     * Any other field id leaves the mask untouched and returns false.
     */
    private boolean onChangeDeliveryAddress(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 20, the getStatusText string. Bit 20 rewrites oldPriceText, first as plain text and
     * then through BindingAdapters.setTextWithColor with the bold length from id 18.
     */
    private boolean onChangeStoreName(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1048576L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 30, the getTimeProgress integer. Bit 30 refreshes the minutes text, the ETA
     * background and the ETA text color of discountText.
     */
    private boolean onChangeAuditProgress(ObservableInt observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1073741824L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 15, getDefectVisible. Bit 15 switches headerLayout between VISIBLE and GONE and is
     * also one input of updateProxyVisibility on discountLayout.
     */
    private boolean onChangeProductCount(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 32768L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 31, getAuditVisible; bit 31 sets the visibility of ratingLayout.
     */
    private boolean onChangeOrderStatus(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2147483648L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 25, getProgressActive; bit 25 sets the visibility of stockLayout.
     */
    private boolean onChangeIsLoading(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 33554432L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 37, the nullable Boolean from getPreparing. Bit 37 sets the visibility of
     * optionsLayout, and null counts as false.
     */
    private boolean onChangeIsDelivered(ObservableField<Boolean> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 137438953472L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 35, the nullable Boolean from getReadyButtonEnabled. Bit 35 sets the visibility of
     * detailsLayout, and null counts as false.
     */
    private boolean onChangeHasDefect(ObservableField<Boolean> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 34359738368L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 16, getShowInfo. Its value is read only when getShowStatus is false, so while
     * getShowStatus is true a change here leaves nameText and discountText visible.
     */
    private boolean onChangeTotalPrice(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 65536L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 24, getShowStatus. Bit 24 recomputes the shared visibility of nameText and
     * discountText, which is getShowStatus OR getShowInfo.
     */
    private boolean onChangeNewItemFlag(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16777216L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 39, getLoading. Bit 39 sets the visibility of deliveryText and, for a cooking order
     * without delivery, decides whether progressView shows.
     */
    private boolean onChangeRtDetails(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 549755813888L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 1, getHasWaitingOrders; bit 1 sets the visibility of quantityLayout.
     */
    private boolean onChangeIsExpanded(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 26, the getConfirmationCode string, shown in totalText.
     */
    private boolean onChangeTitle(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 67108864L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 14, the getNoteText string, shown in deliveryText.
     */
    private boolean onChangeSubtitle(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16384L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 7, the TurboUIModel from getWaitingState. Bit 7 restyles bottomLayout, sets the
     * text color of oldPriceText and ingredientsText, and sets the visibility and icon of
     * bannerImage.
     */
    private boolean onChangeItemStatus(ObservableField<TurboUIModel> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 17, the getStoreName string, shown in noteText.
     */
    private boolean onChangeDefectLabel(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 131072L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 32 comes from an included ItemTextLinearBinding, not from a view-model observable.
     * Bit 32 is outside the mask that gates all value work in executeBindings, so a pass caused
     * only by it writes nothing here and just executes the included bindings.
     */
    private boolean onChangeDeliveryAlert(ItemTextLinearBinding binding, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4294967296L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 41 comes from an included EmptyLayoutBinding. Like bit 32, bit 41 lies outside the
     * value mask, so it changes no view of this binding.
     */
    private boolean onChangeItemDetail(EmptyLayoutBinding binding, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2199023255552L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 9, the BagsAndDrinksViewModel from getDeliveryDetails. Bit 9 passes the value, null
     * included, to mDeliveryDetailItem.setViewModel.
     */
    private boolean onChangeProductImage(ObservableField<BagsAndDrinksViewModel> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 512L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 36, the float from getProgress. Together with id 11, bit 36 re-runs
     * setProgressWithText on progressView.
     */
    private boolean onChangeCounterVisible(ObservableFloat observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 68719476736L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 38, the integer from getStep. Bit 38 refreshes the icon of favoriteImage, the text
     * of priceText and the visibility of priceLayout, which is tied to step 3.
     */
    private boolean onChangeAuditFlag(ObservableInt observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 274877906944L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 8, the getOrderId string, shown as it is in mProductDefectText. The same observable
     * is also registered under id 19 for the formatted text in ingredientsText.
     */
    private boolean onChangeOrderId(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 256L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 12, the getDeliveryMethod string, used only as an input of updateProxyVisibility on
     * discountLayout.
     */
    private boolean onChangeOrderTime(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4096L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 4, the getTimeRemainingLabel string, shown in descriptionText.
     */
    private boolean onChangeOrderDescription(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 21, the GeoQueuesUIModel from getProgressState. Bit 21 sets the circle colors of
     * progressView and the visibility of closeImage.
     */
    private boolean onChangeDeliveryStatus(ObservableField<GeoQueuesUIModel> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2097152L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 22, getHasCancellation, an input of updateProxyVisibility.
     */
    private boolean onChangeShowAction(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4194304L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 11, getUrgent, passed to setProgressWithText together with the getProgress value.
     */
    private boolean onChangeShowImage(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 2048L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 28, the pair of floats from getProgressPair, passed to setProgressRange on
     * progressView.
     */
    private boolean onChangeProgressValue(ObservableField<Pair<Float, Float>> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 268435456L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 27, the nullable Boolean from getDefectReported. shareImage is enabled when the
     * value is false or null.
     */
    private boolean onChangeAuditVisible(ObservableField<Boolean> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 134217728L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 34, getRtActive, an input of updateProxyVisibility.
     */
    private boolean onChangeRejected(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 17179869184L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 23, getRemainingZero; bit 23 swaps the background and the text color of
     * descriptionText.
     */
    private boolean onChangeDeliveryDate(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8388608L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 3, getShowQrCode as read for updateProxyVisibility. The same observable is also
     * registered under id 10, so one change sets both bit 3 and bit 10.
     */
    private boolean onChangeOrderCount(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 10, getShowQrCode read again; bit 10 sets the visibility of mActionsLayout.
     */
    private boolean onChangeProductDefect(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1024L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 29, getFetching. Bit 29 swaps the backgrounds of discountLayout and summaryLayout
     * and shows or hides mLoaderProgress and mAuditProgress.
     */
    private boolean onChangeBlockedState(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 536870912L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 5, getDelivery, the flag with the widest reach. It affects mTextDetails,
     * spacerView, legendLayoutAlt, rootLayout, descriptionText visibility, the accept and status
     * texts, favoriteImage, priceText and the cooking progress check.
     */
    private boolean onChangeNoteText(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 2, getReadyToCollect. Bit 2 shows or hides mLoadingProgress and picks the
     * background of stockLayout.
     */
    private boolean onChangeSelectedFlag(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 0, getPickup. Bit 0 feeds legendLayoutAlt, rootLayout, favoriteImage and priceText,
     * always combined with getDelivery and, for the last two, getStep.
     */
    private boolean onChangeOrderTotal(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 40, getDetailsVisible. It is read only when getDelivery is false, and in that case
     * it alone decides the visibility of descriptionText.
     */
    private boolean onChangeStatusBar(ObservableBoolean observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1099511627776L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 19, getOrderId again, formatted through the order_item_order_id string resource
     * into ingredientsText.
     */
    private boolean onChangeCheckedItems(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 524288L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 13, the getButtonState string, written as the text of summaryLayout.
     */
    private boolean onChangeWeight(ObservableField<String> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8192L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 33, the PartnerOrderState from getOrderStatus. Only COOKING counts as cooking,
     * which controls the visibility of summaryLayout and progressView. The state itself also goes
     * to updateProxyVisibility and setDeliveryStatusText.
     */
    private boolean onChangeCookingState(ObservableField<PartnerOrderState> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 8589934592L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Local id 18, the nullable Integer from getStatusBoldLength. It is unboxed to 0 when null and
     * passed to setTextWithColor.
     */
    private boolean onChangeOrderInfo(ObservableField<Integer> observable, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 262144L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Reports pending work when either mask has a bit set or when any of the three included
     * bindings has work. The masks are checked under the lock; the included bindings are checked
     * outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            if (this.mDirtyFlagsExtra != 0L) {
                return true;
            }
        }

        if (this.ratingView.hasPendingBindings()) {
            return true;
        } else if (this.footerView.hasPendingBindings()) {
            return true;
        } else if (this.mDeliveryDetailItem.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Replaces the mask with bit 44 alone and zeroes the companion mask. Every setter mask in
     * executeBindings contains bit 44, so the next pass recomputes and rewrites everything,
     * including the accept and reject listeners that only this bit attaches. The included bindings
     * are invalidated too, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 17592186044416L;
            this.mDirtyFlagsExtra = 0L;
        }

        this.ratingView.invalidateAll();
        this.footerView.invalidateAll();
        this.mDeliveryDetailItem.invalidateAll();
        this.requestRebind();
    }

    /**
     * Routes a change notification to its handler by local id, the first argument given to
     * updateRegistration. The casts rely on each id always being registered with an object of the
     * same type. Unknown ids return false and request no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeOrderTotal((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeIsExpanded((ObservableBoolean) object, fieldId);
            case 2:
                return this.onChangeSelectedFlag((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeOrderCount((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeOrderDescription((ObservableField) object, fieldId);
            case 5:
                return this.onChangeNoteText((ObservableBoolean) object, fieldId);
            case 6:
                return this.onChangeDeliveryAddress((ObservableField) object, fieldId);
            case 7:
                return this.onChangeItemStatus((ObservableField) object, fieldId);
            case 8:
                return this.onChangeOrderId((ObservableField) object, fieldId);
            case 9:
                return this.onChangeProductImage((ObservableField) object, fieldId);
            case 10:
                return this.onChangeProductDefect((ObservableBoolean) object, fieldId);
            case 11:
                return this.onChangeShowImage((ObservableBoolean) object, fieldId);
            case 12:
                return this.onChangeOrderTime((ObservableField) object, fieldId);
            case 13:
                return this.onChangeWeight((ObservableField) object, fieldId);
            case 14:
                return this.onChangeSubtitle((ObservableField) object, fieldId);
            case 15:
                return this.onChangeProductCount((ObservableBoolean) object, fieldId);
            case 16:
                return this.onChangeTotalPrice((ObservableBoolean) object, fieldId);
            case 17:
                return this.onChangeDefectLabel((ObservableField) object, fieldId);
            case 18:
                return this.onChangeOrderInfo((ObservableField) object, fieldId);
            case 19:
                return this.onChangeCheckedItems((ObservableField) object, fieldId);
            case 20:
                return this.onChangeStoreName((ObservableField) object, fieldId);
            case 21:
                return this.onChangeDeliveryStatus((ObservableField) object, fieldId);
            case 22:
                return this.onChangeShowAction((ObservableBoolean) object, fieldId);
            case 23:
                return this.onChangeDeliveryDate((ObservableBoolean) object, fieldId);
            case 24:
                return this.onChangeNewItemFlag((ObservableBoolean) object, fieldId);
            case 25:
                return this.onChangeIsLoading((ObservableBoolean) object, fieldId);
            case 26:
                return this.onChangeTitle((ObservableField) object, fieldId);
            case 27:
                return this.onChangeAuditVisible((ObservableField) object, fieldId);
            case 28:
                return this.onChangeProgressValue((ObservableField) object, fieldId);
            case 29:
                return this.onChangeBlockedState((ObservableBoolean) object, fieldId);
            case 30:
                return this.onChangeAuditProgress((ObservableInt) object, fieldId);
            case 31:
                return this.onChangeOrderStatus((ObservableBoolean) object, fieldId);
            case 32:
                return this.onChangeDeliveryAlert((ItemTextLinearBinding) object, fieldId);
            case 33:
                return this.onChangeCookingState((ObservableField) object, fieldId);
            case 34:
                return this.onChangeRejected((ObservableBoolean) object, fieldId);
            case 35:
                return this.onChangeHasDefect((ObservableField) object, fieldId);
            case 36:
                return this.onChangeCounterVisible((ObservableFloat) object, fieldId);
            case 37:
                return this.onChangeIsDelivered((ObservableField) object, fieldId);
            case 38:
                return this.onChangeAuditFlag((ObservableInt) object, fieldId);
            case 39:
                return this.onChangeRtDetails((ObservableBoolean) object, fieldId);
            case 40:
                return this.onChangeStatusBar((ObservableBoolean) object, fieldId);
            case 41:
                return this.onChangeItemDetail((EmptyLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Runs one binding pass. Both masks are copied and cleared under the lock, so a change
     * arriving during the pass sets fresh bits and leads to another pass. A value is computed only
     * when a mask over its source bits is hit, and its observable is then re-registered under its
     * local id. A view is written only when its own mask is hit. Bits 45 to 63 of the local copy,
     * and the local companion mask, record which branch a boolean took, so that a second operand
     * is read only when needed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlagsExtra;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlagsExtra = this.mDirtyFlagsExtra;
            this.mDirtyFlagsExtra = 0L;
        }

        // A null view model is allowed: every block then falls back to null fields and default
        // values, so the views are written with defaults instead of keeping old content.
        OrderDetailViewModel viewModel = this.detailViewModel;
        ObservableBoolean statusBarFallback = null;
        // Starts at 0 because the getProgress block assigns it only when that observable exists.
        float counterValue = 0.0F;
        boolean showActionValue;
        boolean productCountValue;
        ObservableBoolean noteTextField;
        boolean noteTextValue;
        boolean rejectedValue;
        boolean productDefectValue;
        boolean productDefectFlag;
        boolean newItemFlagValue;
        boolean isLoadingValue;
        boolean blockedStateValue;
        boolean orderStatusValue;
        boolean hasDefectValue;
        String orderDescriptionValue;
        String subtitleValue;
        String defectLabelValue;
        String formattedOrderId;
        int deliveryDateTextColor;
        String titleValue;
        boolean auditFlagComplete;
        boolean selectedValue;
        ClickAction statusAction;
        ClickAction headerAction;
        boolean orderTotalValue;
        boolean noteTextHidden;
        int orderInfoValue;
        Drawable deliveryDateBackground;
        boolean isCooking;
        ClickAction deliveryAction;
        ClickAction cardAction;
        int auditFlagValue;
        Pair progressValue;
        ObservableBoolean rtDetailsField;
        String orderTimeValue;
        boolean itemStatusVisible;
        boolean showImageValue;
        boolean isExpandedValue;
        LoadState deliveryLoadState;
        boolean deliveryStatusVisible;
        Drawable blockedBackground;
        Drawable blockedDeliveryBackground;
        boolean auditVisibleValue;
        int productCountVisibility;
        Drawable selectedBackground;
        boolean isDeliveredValue;
        boolean rtDetailsValue;
        String deliveryAddressValue;
        String weightValue;
        TurboColorState itemStatusColor;
        String orderIdValue;
        PartnerOrderState cookingState;
        BagsAndDrinksViewModel productImageValue;
        String storeNameValue;
        int auditProgressValue;
        // Gate for all value work. It covers every field bit except 32 and 41, which come from
        // included bindings, plus bits 40, 43 and 44. When only bits 32 or 41 are dirty, the else
        // branch sets defaults and no setter below runs, because every setter mask needs some
        // other bit.
        if ((0x19feffffffffL & dirtyFlags) != 0L) {
            // getPickup and getStep are read together because favoriteImage, priceText and
            // priceLayout each need one or both. Bits 5 and 33 are in the mask so that these
            // values are current whenever setDeliveryStatusText runs.
            if ((dirtyFlags & 0x184200000021L) != 0L) {
                ObservableBoolean orderTotalField;
                ObservableInt auditFlagField;
                if (viewModel != null) {
                    orderTotalField = viewModel.getPickup();
                    auditFlagField = viewModel.getStep();
                } else {
                    orderTotalField = null;
                    auditFlagField = null;
                }
                this.updateRegistration(0, orderTotalField);
                this.updateRegistration(38, auditFlagField);
                if (orderTotalField != null) {
                    orderTotalValue = orderTotalField.get();
                } else {
                    orderTotalValue = false;
                }
                if (auditFlagField != null) {
                    auditFlagValue = auditFlagField.get();
                } else {
                    auditFlagValue = 0;
                }
                // priceLayout is tied to step 3. For example, step 3 with bit 38 dirty gives true,
                // and step 2 gives false.
                if ((dirtyFlags & 0x184000000000L) != 0L && auditFlagValue == 3) {
                    auditFlagComplete = true;
                } else {
                    auditFlagComplete = false;
                }
            } else {
                orderTotalValue = false;
                auditFlagValue = 0;
                auditFlagComplete = false;
            }
            // The four click actions come from plain getters, not observables, so they are
            // refreshed only for a new view model or a full invalidation, and are wrapped into
            // listeners further down.
            if ((dirtyFlags & 0x180000000000L) != 0L && viewModel != null) {
                deliveryAction = viewModel.getCookingClickAction();
                statusAction = viewModel.getSecondaryClickAction();
                cardAction = viewModel.getItemClickAction();
                headerAction = viewModel.getDefectClickAction();
            } else {
                deliveryAction = null;
                statusAction = null;
                cardAction = null;
                headerAction = null;
            }
            if ((dirtyFlags & 0x180000000002L) != 0L) {
                ObservableBoolean isExpandedField;
                if (viewModel != null) {
                    isExpandedField = viewModel.getHasWaitingOrders();
                } else {
                    isExpandedField = null;
                }
                this.updateRegistration(1, isExpandedField);
                if (isExpandedField != null) {
                    isExpandedValue = isExpandedField.get();
                } else {
                    isExpandedValue = false;
                }
            } else {
                isExpandedValue = false;
            }
            // getReadyToCollect decides both the visibility of mLoadingProgress and the background
            // of stockLayout. True picks bg_light_gray_green_border and false the drawable given
            // by its numeric id. The outcome is also recorded as companion-mask value 16 or 8.
            long selectedMask = dirtyFlags & 0x180000000004L;
            if (selectedMask != 0L) {
                ObservableBoolean selectedField;
                if (viewModel != null) {
                    selectedField = viewModel.getReadyToCollect();
                } else {
                    selectedField = null;
                }
                this.updateRegistration(2, selectedField);
                if (selectedField != null) {
                    selectedValue = selectedField.get();
                } else {
                    selectedValue = false;
                }
                if (selectedMask != 0L) {
                    dirtyFlagsExtra |= selectedValue ? 16L : 8L;
                }
                selectedBackground = AppCompatResources.getDrawable(this.stockLayout.getContext(),
                        selectedValue ? com.valvavan.restaurants.R.drawable.bg_light_gray_green_border : 2131230887);
            } else {
                selectedBackground = null;
                selectedValue = false;
            }
            // Collects the inputs of updateProxyVisibility from bits 3, 12, 15, 22, 33 and 34. All
            // five observables here are re-registered together, because a change in any of them
            // reruns that single adapter call.
            if ((dirtyFlags & 0x180600409008L) != 0L) {
                ObservableBoolean productDefectField;
                ObservableField<String> orderTimeField;
                ObservableBoolean productCountField;
                ObservableBoolean showActionField;
                ObservableBoolean rejectedField;
                if (viewModel != null) {
                    productDefectField = viewModel.getShowQrCode();
                    orderTimeField = viewModel.getDeliveryMethod();
                    productCountField = viewModel.getDefectVisible();
                    showActionField = viewModel.getHasCancellation();
                    rejectedField = viewModel.getRtActive();
                } else {
                    productCountField = null;
                    showActionField = null;
                    rejectedField = null;
                    orderTimeField = null;
                    productDefectField = null;
                }
                this.updateRegistration(3, productDefectField);
                this.updateRegistration(12, orderTimeField);
                this.updateRegistration(15, productCountField);
                this.updateRegistration(22, showActionField);
                this.updateRegistration(34, rejectedField);
                if (productDefectField != null) {
                    productDefectFlag = productDefectField.get();
                } else {
                    productDefectFlag = false;
                }
                if (orderTimeField != null) {
                    orderTimeValue = orderTimeField.get();
                } else {
                    orderTimeValue = null;
                }
                if (productCountField != null) {
                    productCountValue = productCountField.get();
                } else {
                    productCountValue = false;
                }
                if ((dirtyFlags & 0x180000008000L) != 0L) {
                    dirtyFlags |= productCountValue ? 4611686018427387904L : 2305843009213693952L;
                }
                if (showActionField != null) {
                    showActionValue = showActionField.get();
                } else {
                    showActionValue = false;
                }
                if (rejectedField != null) {
                    rejectedValue = rejectedField.get();
                } else {
                    rejectedValue = false;
                }
                // headerLayout uses the raw View constants. It gets GONE (8) only when bit 15 or a
                // full-rebind bit is dirty and getDefectVisible is false; otherwise it gets
                // VISIBLE (0). A 0 computed while only another bit of this group is dirty is never
                // applied, because headerLayout is written only under the same bit-15 mask.
                if ((dirtyFlags & 0x180000008000L) != 0L && !productCountValue) {
                    productCountVisibility = 8;
                } else {
                    productCountVisibility = 0;
                }
            } else {
                orderTimeValue = null;
                productCountValue = false;
                showActionValue = false;
                rejectedValue = false;
                productDefectFlag = false;
                productCountVisibility = 0;
            }
            if ((dirtyFlags & 0x180000000010L) != 0L) {
                ObservableField<String> orderDescriptionField;
                if (viewModel != null) {
                    orderDescriptionField = viewModel.getTimeRemainingLabel();
                } else {
                    orderDescriptionField = null;
                }
                this.updateRegistration(4, orderDescriptionField);
                if (orderDescriptionField != null) {
                    orderDescriptionValue = orderDescriptionField.get();
                } else {
                    orderDescriptionValue = null;
                }
            } else {
                orderDescriptionValue = null;
            }
            // Reads getDelivery whenever pickup, delivery, order state, step or getDetailsVisible
            // may matter. Bit 48 or bit 47 records true or false, so the descriptionText rule
            // reads getDetailsVisible only for false. Companion bit 1 records a false delivery, so
            // the negation of getPickup is computed only then.
            if ((dirtyFlags & 0x194200000021L) != 0L) {
                if (viewModel != null) {
                    noteTextField = viewModel.getDelivery();
                } else {
                    noteTextField = null;
                }
                this.updateRegistration(5, noteTextField);
                if (noteTextField != null) {
                    noteTextValue = noteTextField.get();
                } else {
                    noteTextValue = false;
                }
                if ((dirtyFlags & 0x190000000020L) != 0L) {
                    if (noteTextValue) {
                        dirtyFlags |= 0x1000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((dirtyFlags & 0x180000000021L) != 0L) {
                    dirtyFlags |= noteTextValue ? 1125899906842624L : 562949953421312L;
                }
                long noteFlagsMask = dirtyFlags & 0x180000000021L;
                if (noteFlagsMask != 0L) {
                    // noteTextHidden is the negation of getDelivery. It drives spacerView, the
                    // cooking progress check and the rootLayout rule.
                    noteTextHidden = !noteTextValue;
                    if (noteFlagsMask != 0L) {
                        if (noteTextHidden) {
                            dirtyFlagsExtra |= 1L;
                        } else {
                            dirtyFlags |= 0x8000000000000000L;
                        }
                    }
                } else {
                    noteTextHidden = false;
                }
            } else {
                noteTextField = null;
                noteTextValue = false;
                noteTextHidden = false;
            }
            if ((dirtyFlags & 0x180000000040L) != 0L) {
                ObservableField<String> deliveryAddressField;
                if (viewModel != null) {
                    deliveryAddressField = viewModel.getTimeLeft();
                } else {
                    deliveryAddressField = null;
                }
                this.updateRegistration(6, deliveryAddressField);
                if (deliveryAddressField != null) {
                    deliveryAddressValue = deliveryAddressField.get();
                } else {
                    deliveryAddressValue = null;
                }
            } else {
                deliveryAddressValue = null;
            }
            // Takes the tag flag and the color state out of the TurboUIModel; a null model gives a
            // hidden tag and a null color state.
            if ((dirtyFlags & 0x180000000080L) != 0L) {
                ObservableField<TurboUIModel> itemStatusField;
                if (viewModel != null) {
                    itemStatusField = viewModel.getWaitingState();
                } else {
                    itemStatusField = null;
                }
                this.updateRegistration(7, itemStatusField);
                TurboUIModel itemStatus;
                if (itemStatusField != null) {
                    itemStatus = itemStatusField.get();
                } else {
                    itemStatus = null;
                }
                if (itemStatus != null) {
                    itemStatusVisible = itemStatus.getShowTurboTag();
                    itemStatusColor = itemStatus.getTurboColorState();
                } else {
                    itemStatusColor = null;
                    itemStatusVisible = false;
                }
            } else {
                itemStatusColor = null;
                itemStatusVisible = false;
            }
            if ((dirtyFlags & 0x180000000100L) != 0L) {
                ObservableField<String> orderIdField;
                if (viewModel != null) {
                    orderIdField = viewModel.getOrderId();
                } else {
                    orderIdField = null;
                }
                this.updateRegistration(8, orderIdField);
                if (orderIdField != null) {
                    orderIdValue = orderIdField.get();
                } else {
                    orderIdValue = null;
                }
            } else {
                orderIdValue = null;
            }
            if ((dirtyFlags & 0x180000000200L) != 0L) {
                ObservableField<BagsAndDrinksViewModel> productImageField;
                if (viewModel != null) {
                    productImageField = viewModel.getDeliveryDetails();
                } else {
                    productImageField = null;
                }
                this.updateRegistration(9, productImageField);
                if (productImageField != null) {
                    productImageValue = productImageField.get();
                } else {
                    productImageValue = null;
                }
            } else {
                productImageValue = null;
            }
            // Reads getShowQrCode a second time, under local id 10, for the visibility of
            // mActionsLayout.
            if ((dirtyFlags & 0x180000000400L) != 0L) {
                ObservableBoolean productDefectField;
                if (viewModel != null) {
                    productDefectField = viewModel.getShowQrCode();
                } else {
                    productDefectField = null;
                }
                this.updateRegistration(10, productDefectField);
                if (productDefectField != null) {
                    productDefectValue = productDefectField.get();
                } else {
                    productDefectValue = false;
                }
            } else {
                productDefectValue = false;
            }
            // getUrgent and getProgress are read together because setProgressWithText needs both;
            // a missing progress field leaves counterValue at 0.
            if ((dirtyFlags & 0x181000000800L) != 0L) {
                ObservableBoolean showImageField;
                ObservableFloat counterField;
                if (viewModel != null) {
                    showImageField = viewModel.getUrgent();
                    counterField = viewModel.getProgress();
                } else {
                    counterField = null;
                    showImageField = null;
                }
                this.updateRegistration(11, showImageField);
                this.updateRegistration(36, counterField);
                if (showImageField != null) {
                    showImageValue = showImageField.get();
                } else {
                    showImageValue = false;
                }
                if (counterField != null) {
                    counterValue = counterField.get();
                }
            } else {
                showImageValue = false;
            }
            if ((dirtyFlags & 0x180000002000L) != 0L) {
                ObservableField<String> weightField;
                if (viewModel != null) {
                    weightField = viewModel.getButtonState();
                } else {
                    weightField = null;
                }
                this.updateRegistration(13, weightField);
                if (weightField != null) {
                    weightValue = weightField.get();
                } else {
                    weightValue = null;
                }
            } else {
                weightValue = null;
            }
            if ((dirtyFlags & 0x180000004000L) != 0L) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.getNoteText();
                } else {
                    subtitleField = null;
                }
                this.updateRegistration(14, subtitleField);
                if (subtitleField != null) {
                    subtitleValue = subtitleField.get();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x180000020000L) != 0L) {
                ObservableField<String> defectLabelField;
                if (viewModel != null) {
                    defectLabelField = viewModel.getStoreName();
                } else {
                    defectLabelField = null;
                }
                this.updateRegistration(17, defectLabelField);
                if (defectLabelField != null) {
                    defectLabelValue = defectLabelField.get();
                } else {
                    defectLabelValue = null;
                }
            } else {
                defectLabelValue = null;
            }
            // getStatusBoldLength and getStatusText are paired for setTextWithColor.
            // ViewDataBinding.safeUnbox turns a null Integer into 0, so text with a null bold
            // length gives orderInfoValue 0.
            if ((dirtyFlags & 0x180000140000L) != 0L) {
                ObservableField<Integer> orderInfoField;
                ObservableField<String> storeNameField;
                if (viewModel != null) {
                    orderInfoField = viewModel.getStatusBoldLength();
                    storeNameField = viewModel.getStatusText();
                } else {
                    storeNameField = null;
                    orderInfoField = null;
                }
                this.updateRegistration(18, orderInfoField);
                this.updateRegistration(20, storeNameField);
                Integer orderInfo = orderInfoField != null ? orderInfoField.get() : null;
                if (storeNameField != null) {
                    storeNameValue = storeNameField.get();
                } else {
                    storeNameValue = null;
                }
                orderInfoValue = ViewDataBinding.safeUnbox(orderInfo);
            } else {
                storeNameValue = null;
                orderInfoValue = 0;
            }
            // Formats the getOrderId string through the order_item_order_id resource. When the
            // model or the field is missing, the format argument is null and the resource is still
            // resolved.
            if ((dirtyFlags & 0x180000080000L) != 0L) {
                ObservableField<String> checkedItemsField;
                if (viewModel != null) {
                    checkedItemsField = viewModel.getOrderId();
                } else {
                    checkedItemsField = null;
                }
                this.updateRegistration(19, checkedItemsField);
                String checkedItems = checkedItemsField != null ? checkedItemsField.get() : null;
                formattedOrderId = this.ingredientsText.getResources().getString(com.valvavan.restaurants.R.string.order_item_order_id, checkedItems);
            } else {
                formattedOrderId = null;
            }
            // Takes the colored-cooking-time flag for closeImage and the LoadState for the circle
            // colors; a null model gives a hidden flag and a null state.
            if ((0x180000200000L & dirtyFlags) != 0L) {
                ObservableField<GeoQueuesUIModel> deliveryStatusField;
                if (viewModel != null) {
                    deliveryStatusField = viewModel.getProgressState();
                } else {
                    deliveryStatusField = null;
                }
                this.updateRegistration(21, deliveryStatusField);
                GeoQueuesUIModel deliveryStatus;
                if (deliveryStatusField != null) {
                    deliveryStatus = deliveryStatusField.get();
                } else {
                    deliveryStatus = null;
                }
                if (deliveryStatus != null) {
                    deliveryStatusVisible = deliveryStatus.getShowColoredCookingTime();
                    deliveryLoadState = deliveryStatus.getTimeState();
                } else {
                    deliveryLoadState = null;
                    deliveryStatusVisible = false;
                }
            } else {
                deliveryLoadState = null;
                deliveryStatusVisible = false;
            }
            // getRemainingZero picks the look of descriptionText. True gives bg_red_border_radius
            // with white text, and false gives bg_gray_border_radius with black_text_color. Bits
            // 60 or 59 and companion values 4 or 2 record the outcome.
            long deliveryDateMask = dirtyFlags & 0x180000800000L;
            if (deliveryDateMask != 0L) {
                ObservableBoolean deliveryDateField;
                if (viewModel != null) {
                    deliveryDateField = viewModel.getRemainingZero();
                } else {
                    deliveryDateField = null;
                }
                this.updateRegistration(23, deliveryDateField);
                boolean deliveryDateValue;
                if (deliveryDateField != null) {
                    deliveryDateValue = deliveryDateField.get();
                } else {
                    deliveryDateValue = false;
                }
                if (deliveryDateMask != 0L) {
                    long extraFlag;
                    if (deliveryDateValue) {
                        dirtyFlags |= 0x1000000000000000L;
                        extraFlag = 4L;
                    } else {
                        dirtyFlags |= 0x800000000000000L;
                        extraFlag = 2L;
                    }
                    dirtyFlagsExtra |= extraFlag;
                }
                if (deliveryDateValue) {
                    deliveryDateBackground = AppCompatResources.getDrawable(this.descriptionText.getContext(), com.valvavan.restaurants.R.drawable.bg_red_border_radius);
                } else {
                    deliveryDateBackground = AppCompatResources.getDrawable(this.descriptionText.getContext(), com.valvavan.restaurants.R.drawable.bg_gray_border_radius);
                }
                // getColorFromResource resolves the color resource against the view, so the int
                // written to descriptionText later is a color value, not a resource id.
                deliveryDateTextColor = ViewDataBinding.getColorFromResource(this.descriptionText,
                        deliveryDateValue ? com.valvavan.restaurants.R.color.white : com.valvavan.restaurants.R.color.black_text_color);
            } else {
                deliveryDateBackground = null;
                deliveryDateTextColor = 0;
            }
            // The mask covers bits 16 and 24, the two inputs of the nameText and discountText
            // visibility. When getShowStatus is false, companion value 0x20 tells the code further
            // down to read getShowInfo.
            long newItemMask = dirtyFlags & 0x180001010000L;
            if (newItemMask != 0L) {
                ObservableBoolean newItemFlagField;
                if (viewModel != null) {
                    newItemFlagField = viewModel.getShowStatus();
                } else {
                    newItemFlagField = null;
                }
                this.updateRegistration(24, newItemFlagField);
                if (newItemFlagField != null) {
                    newItemFlagValue = newItemFlagField.get();
                } else {
                    newItemFlagValue = false;
                }
                if (newItemMask != 0L) {
                    dirtyFlagsExtra = newItemFlagValue ? dirtyFlagsExtra | 0x40L : dirtyFlagsExtra | 0x20L;
                }
            } else {
                newItemFlagValue = false;
            }
            if ((dirtyFlags & 0x180002000000L) != 0L) {
                ObservableBoolean isLoadingField;
                if (viewModel != null) {
                    isLoadingField = viewModel.getProgressActive();
                } else {
                    isLoadingField = null;
                }
                this.updateRegistration(25, isLoadingField);
                if (isLoadingField != null) {
                    isLoadingValue = isLoadingField.get();
                } else {
                    isLoadingValue = false;
                }
            } else {
                isLoadingValue = false;
            }
            if ((dirtyFlags & 0x180004000000L) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getConfirmationCode();
                } else {
                    titleField = null;
                }
                this.updateRegistration(26, titleField);
                if (titleField != null) {
                    titleValue = titleField.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // getDefectReported is unboxed with null as false and then negated. shareImage is
            // therefore enabled for false or null, and disabled only for true.
            if ((dirtyFlags & 0x180008000000L) != 0L) {
                ObservableField<Boolean> auditVisibleField;
                if (viewModel != null) {
                    auditVisibleField = viewModel.getDefectReported();
                } else {
                    auditVisibleField = null;
                }
                this.updateRegistration(27, auditVisibleField);
                auditVisibleValue = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(auditVisibleField != null ? auditVisibleField.get() : null));
            } else {
                auditVisibleValue = false;
            }
            if ((dirtyFlags & 0x180010000000L) != 0L) {
                ObservableField<Pair<Float, Float>> progressValueField;
                if (viewModel != null) {
                    progressValueField = viewModel.getProgressPair();
                } else {
                    progressValueField = null;
                }
                this.updateRegistration(28, progressValueField);
                if (progressValueField != null) {
                    progressValue = progressValueField.get();
                } else {
                    progressValue = null;
                }
            } else {
                progressValue = null;
            }
            // getFetching selects bg_loader_button when true and bg_enabled_button when false, for
            // both discountLayout and summaryLayout. The same flag shows or hides the two progress
            // bars.
            long blockedMask = dirtyFlags & 0x180020000000L;
            if (blockedMask != 0L) {
                ObservableBoolean blockedStateField;
                if (viewModel != null) {
                    blockedStateField = viewModel.getFetching();
                } else {
                    blockedStateField = null;
                }
                this.updateRegistration(29, blockedStateField);
                if (blockedStateField != null) {
                    blockedStateValue = blockedStateField.get();
                } else {
                    blockedStateValue = false;
                }
                if (blockedMask != 0L) {
                    long flagsWithState;
                    long extraBits;
                    if (blockedStateValue) {
                        flagsWithState = dirtyFlags | 0x10000000000000L;
                        extraBits = 18014398509481984L;
                    } else {
                        flagsWithState = dirtyFlags | 0x8000000000000L;
                        extraBits = 9007199254740992L;
                    }
                    dirtyFlags = flagsWithState | extraBits;
                }
                blockedBackground = AppCompatResources.getDrawable(this.discountLayout.getContext(),
                        blockedStateValue ? com.valvavan.restaurants.R.drawable.bg_loader_button
                        : com.valvavan.restaurants.R.drawable.bg_enabled_button);
                blockedDeliveryBackground = AppCompatResources.getDrawable(this.summaryLayout.getContext(),
                        blockedStateValue ? com.valvavan.restaurants.R.drawable.bg_loader_button
                        : com.valvavan.restaurants.R.drawable.bg_enabled_button);
            } else {
                blockedBackground = null;
                blockedDeliveryBackground = null;
                blockedStateValue = false;
            }
            if ((dirtyFlags & 0x180040000000L) != 0L) {
                ObservableInt auditProgressField;
                if (viewModel != null) {
                    auditProgressField = viewModel.getTimeProgress();
                } else {
                    auditProgressField = null;
                }
                this.updateRegistration(30, auditProgressField);
                if (auditProgressField != null) {
                    auditProgressValue = auditProgressField.get();
                } else {
                    auditProgressValue = 0;
                }
            } else {
                auditProgressValue = 0;
            }
            if ((dirtyFlags & 0x180080000000L) != 0L) {
                ObservableBoolean orderStatusField;
                if (viewModel != null) {
                    orderStatusField = viewModel.getAuditVisible();
                } else {
                    orderStatusField = null;
                }
                this.updateRegistration(31, orderStatusField);
                if (orderStatusField != null) {
                    orderStatusValue = orderStatusField.get();
                } else {
                    orderStatusValue = false;
                }
            } else {
                orderStatusValue = false;
            }
            // Reads getOrderStatus whenever updateProxyVisibility, setDeliveryStatusText,
            // summaryLayout or the cooking progress check may need it. isCooking is derived only
            // under the mask of bits 5, 33, 39, 43 and 44, and bit 56 or bit 55 records the
            // outcome.
            if ((dirtyFlags & 0x18c600409029L) != 0L) {
                ObservableField<PartnerOrderState> cookingStateField;
                if (viewModel != null) {
                    cookingStateField = viewModel.getOrderStatus();
                } else {
                    cookingStateField = null;
                }
                this.updateRegistration(33, cookingStateField);
                if (cookingStateField != null) {
                    cookingState = cookingStateField.get();
                } else {
                    cookingState = null;
                }
                long cookingMask = dirtyFlags & 0x188200000020L;
                if (cookingMask != 0L) {
                    // Only PartnerOrderState.COOKING counts as cooking; a null state, for example
                    // from a null model, counts as not cooking.
                    if (cookingState == PartnerOrderState.COOKING) {
                        isCooking = true;
                    } else {
                        isCooking = false;
                    }
                    if (cookingMask != 0L) {
                        if (isCooking) {
                            dirtyFlags |= 0x100000000000000L;
                        } else {
                            dirtyFlags |= 0x80000000000000L;
                        }
                    }
                } else {
                    isCooking = false;
                }
            } else {
                cookingState = null;
                isCooking = false;
            }
            if ((dirtyFlags & 0x180800000000L) != 0L) {
                ObservableField<Boolean> hasDefectField;
                if (viewModel != null) {
                    hasDefectField = viewModel.getReadyButtonEnabled();
                } else {
                    hasDefectField = null;
                }
                this.updateRegistration(35, hasDefectField);
                // A null Boolean unboxes to false, so a missing value hides detailsLayout.
                hasDefectValue = ViewDataBinding.safeUnbox(hasDefectField != null ? hasDefectField.get() : null);
            } else {
                hasDefectValue = false;
            }
            if ((dirtyFlags & 0x182000000000L) != 0L) {
                ObservableField<Boolean> isDeliveredField;
                if (viewModel != null) {
                    isDeliveredField = viewModel.getPreparing();
                } else {
                    isDeliveredField = null;
                }
                this.updateRegistration(37, isDeliveredField);
                isDeliveredValue = ViewDataBinding.safeUnbox(isDeliveredField != null ? isDeliveredField.get() : null);
            } else {
                isDeliveredValue = false;
            }
            // getLoading is read for the visibility of deliveryText. The field is kept in
            // rtDetailsField so the progress check below can fall back to it when the model is
            // null.
            if ((dirtyFlags & 0x188000000000L) != 0L) {
                if (viewModel != null) {
                    rtDetailsField = viewModel.getLoading();
                } else {
                    rtDetailsField = null;
                }
                this.updateRegistration(39, rtDetailsField);
                if (rtDetailsField != null) {
                    rtDetailsValue = rtDetailsField.get();
                } else {
                    rtDetailsValue = false;
                }
            } else {
                rtDetailsField = null;
                rtDetailsValue = false;
            }
        } else {
            // None of the relevant bits changed. Every value takes its default, and because no
            // setter mask below is hit, these defaults never reach a view.
            selectedBackground = null;
            progressValue = null;
            blockedBackground = null;
            blockedDeliveryBackground = null;
            deliveryLoadState = null;
            productImageValue = null;
            cookingState = null;
            storeNameValue = null;
            deliveryDateBackground = null;
            deliveryAddressValue = null;
            rtDetailsField = null;
            weightValue = null;
            noteTextField = null;
            orderTimeValue = null;
            itemStatusColor = null;
            orderIdValue = null;
            deliveryAction = null;
            statusAction = null;
            cardAction = null;
            headerAction = null;
            orderDescriptionValue = null;
            formattedOrderId = null;
            titleValue = null;
            subtitleValue = null;
            defectLabelValue = null;
            auditVisibleValue = false;
            showImageValue = false;
            productCountVisibility = 0;
            counterValue = 0.0F;
            isDeliveredValue = false;
            rtDetailsValue = false;
            isCooking = false;
            newItemFlagValue = false;
            auditProgressValue = 0;
            itemStatusVisible = false;
            productCountValue = false;
            showActionValue = false;
            orderTotalValue = false;
            noteTextValue = false;
            auditFlagValue = 0;
            deliveryStatusVisible = false;
            isExpandedValue = false;
            productDefectValue = false;
            rejectedValue = false;
            orderInfoValue = 0;
            auditFlagComplete = false;
            selectedValue = false;
            productDefectFlag = false;
            isLoadingValue = false;
            noteTextHidden = false;
            blockedStateValue = false;
            orderStatusValue = false;
            hasDefectValue = false;
            deliveryDateTextColor = 0;
        }
        // Bit 56 means the order is cooking. getDelivery is read again here so that noteTextHidden
        // is current even when its own block was skipped, as happens when only getLoading (bit 39)
        // changed. With a null model, the field from the earlier block is reused.
        if ((dirtyFlags & 0x100000000000000L) != 0L) {
            ObservableBoolean noteField = viewModel != null ? viewModel.getDelivery() : noteTextField;
            this.updateRegistration(5, noteField);
            if (noteField != null) {
                noteTextValue = noteField.get();
            }
            if ((dirtyFlags & 0x190000000020L) != 0L) {
                if (noteTextValue) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
            if ((dirtyFlags & 0x180000000021L) != 0L) {
                dirtyFlags |= noteTextValue ? 1125899906842624L : 562949953421312L;
            }
            noteTextHidden = !noteTextValue;
            if ((dirtyFlags & 0x180000000021L) != 0L) {
                if (noteTextHidden) {
                    dirtyFlagsExtra |= 1L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                }
            }
        }
        // newItemOrTotalPrice becomes getShowStatus OR getShowInfo. getShowInfo is read only when
        // companion value 0x20 says getShowStatus was false; the true case is filled in further
        // down.
        boolean newItemOrTotalPrice;
        if ((dirtyFlagsExtra & 0x20L) != 0L) {
            ObservableBoolean totalPriceField;
            if (viewModel != null) {
                totalPriceField = viewModel.getShowInfo();
            } else {
                totalPriceField = null;
            }
            this.updateRegistration(16, totalPriceField);
            if (totalPriceField != null) {
                newItemOrTotalPrice = totalPriceField.get();
            } else {
                newItemOrTotalPrice = false;
            }
        } else {
            newItemOrTotalPrice = false;
        }
        long cookingNoteMask = dirtyFlags & 0x188200000020L;
        boolean cookingWithoutNote;
        // cookingWithoutNote is cooking AND no delivery. Bit 46 marks it true so that getLoading
        // is read only in that case; bit 45 marks it false.
        if (cookingNoteMask != 0L) {
            if (isCooking) {
                cookingWithoutNote = noteTextHidden;
            } else {
                cookingWithoutNote = false;
            }
            if (cookingNoteMask != 0L) {
                if (cookingWithoutNote) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            cookingWithoutNote = false;
        }
        // Completes the OR: a true getShowStatus gives true. For example, showStatus false with
        // showInfo true gives true, and both false gives false.
        if ((dirtyFlags & 0x180001010000L) != 0L) {
            if (newItemFlagValue) {
                newItemOrTotalPrice = true;
            }
        } else {
            newItemOrTotalPrice = false;
        }
        long noteMask = dirtyFlags & 0x180000000021L;
        // legendLayoutAlt shows when getDelivery or getPickup is true; getPickup is consulted only
        // when getDelivery is false.
        boolean noteOrOrderTotal = noteMask != 0L ? noteTextValue ? true : orderTotalValue : false;
        boolean progressVisible;
        // progressVisible starts as NOT getLoading, read only when bit 46 says the order is
        // cooking without delivery.
        if ((dirtyFlags & 0x400000000000L) != 0L) {
            ObservableBoolean rtField = viewModel != null ? viewModel.getLoading() : rtDetailsField;
            this.updateRegistration(39, rtField);
            if (rtField != null) {
                rtDetailsValue = rtField.get();
            }
            progressVisible = !rtDetailsValue;
        } else {
            progressVisible = false;
        }
        boolean noteOrStatusBar;
        // Bit 47 means getDelivery was false, so getDetailsVisible (local id 40) is read.
        // statusBarFallback is always null, so a null model reads false here.
        if ((dirtyFlags & 0x800000000000L) != 0L) {
            ObservableBoolean statusBarField = viewModel != null ? viewModel.getDetailsVisible() : statusBarFallback;
            this.updateRegistration(40, statusBarField);
            if (statusBarField != null) {
                noteOrStatusBar = statusBarField.get();
            } else {
                noteOrStatusBar = false;
            }
        } else {
            noteOrStatusBar = false;
        }
        boolean orderTotalMissing;
        // Companion bit 1 means getDelivery was false; orderTotalMissing becomes NOT getPickup.
        if ((dirtyFlagsExtra & 1L) != 0L) {
            orderTotalMissing = !orderTotalValue;
        } else {
            orderTotalMissing = false;
        }
        // Final value of progressVisible: cooking, no delivery and not loading. For example,
        // COOKING with delivery false and loading false gives true; loading true, or any other
        // state, gives false.
        if ((dirtyFlags & 0x188200000020L) == 0L || !cookingWithoutNote) {
            progressVisible = false;
        }
        // noteOrStatusBar becomes getDelivery OR getDetailsVisible, which decides the visibility
        // of descriptionText.
        if ((dirtyFlags & 0x190000000020L) != 0L) {
            if (noteTextValue) {
                noteOrStatusBar = true;
            }
        } else {
            noteOrStatusBar = false;
        }
        int orderTotalVisibility;
        // rootLayout is VISIBLE (0) only when getDelivery and getPickup are both false, and GONE
        // (8) otherwise. For example, delivery false with pickup true gives orderTotalMissing
        // false and therefore GONE.
        if (noteMask != 0L) {
            if (!noteTextHidden) {
                orderTotalMissing = false;
            }
            if (noteMask != 0L) {
                dirtyFlags |= orderTotalMissing ? 288230376151711744L : 144115188075855872L;
            }
            orderTotalVisibility = orderTotalMissing ? 0 : 8;
        } else {
            orderTotalVisibility = 0;
        }
        // View writes start here. Each write is guarded by the mask of the bits its inputs came
        // from, plus bits 43 and 44; progressView visibility follows the cooking check.
        if ((dirtyFlags & 0x188200000020L) != 0L) {
            this.progressView.setVisibility(VisibilityUtils.toVisibility(progressVisible));
        }
        if ((dirtyFlags & 0x180010000000L) != 0L) {
            OrderDetailBindings.setProgressRange(this.progressView, progressValue);
        }
        if ((0x180000200000L & dirtyFlags) != 0L) {
            OrderDetailBindings.setCircleProgressColors(this.progressView, deliveryLoadState);
            this.closeImage.setVisibility(VisibilityUtils.toVisibility(deliveryStatusVisible));
        }
        if ((0x181000000800L & dirtyFlags) != 0L) {
            OrderDetailBindings.setProgressWithText(this.progressView, counterValue, showImageValue);
        }
        // favoriteImage needs step, pickup and delivery, so its mask is the union of bits 0, 5 and
        // 38.
        if ((0x184000000021L & dirtyFlags) != 0L) {
            OrderDetailBindings.setPickupIcon(this.favoriteImage, auditFlagValue, orderTotalValue, noteTextValue);
        }
        if ((0x180008000000L & dirtyFlags) != 0L) {
            VisibilityUtils.setEnabled(this.shareImage, auditVisibleValue);
        }
        if ((dirtyFlags & 0x180000008000L) != 0L) {
            this.headerLayout.setVisibility(productCountVisibility);
        }
        // Wraps the four click actions into listeners; a null action is passed to
        // RecyclerViewBindings.createClickListener as it is.
        if ((dirtyFlags & 0x180000000000L) != 0L) {
            this.headerLayout.setOnClickListener(RecyclerViewBindings.createClickListener(headerAction));
            this.mCardView.setOnClickListener(RecyclerViewBindings.createClickListener(cardAction));
            this.mStatusTextAlt.setOnClickListener(RecyclerViewBindings.createClickListener(statusAction));
            this.summaryLayout.setOnClickListener(RecyclerViewBindings.createClickListener(deliveryAction));
        }
        if ((0x184000000000L & dirtyFlags) != 0L) {
            this.priceLayout.setVisibility(VisibilityUtils.toVisibility(auditFlagComplete));
        }
        if ((0x180020000000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.discountLayout, blockedBackground);
            this.mLoaderProgress.setVisibility(VisibilityUtils.toVisibility(blockedStateValue));
            this.mAuditProgress.setVisibility(VisibilityUtils.toVisibility(blockedStateValue));
            ViewBindingAdapter.setBackground(this.summaryLayout, blockedDeliveryBackground);
        }
        // A single adapter call receives the order state, delivery method, cancellation flag,
        // rtActive flag, defect visibility and getShowQrCode value for discountLayout.
        if ((0x180600409008L & dirtyFlags) != 0L) {
            OrderDetailBindings.updateProxyVisibility(this.discountLayout, cookingState, orderTimeValue, showActionValue, rejectedValue, productCountValue, productDefectFlag);
        }
        if ((0x180800000000L & dirtyFlags) != 0L) {
            this.detailsLayout.setVisibility(VisibilityUtils.toVisibility(hasDefectValue));
        }
        if ((0x180080000000L & dirtyFlags) != 0L) {
            this.ratingLayout.setVisibility(VisibilityUtils.toVisibility(orderStatusValue));
        }
        if ((0x182000000000L & dirtyFlags) != 0L) {
            this.optionsLayout.setVisibility(VisibilityUtils.toVisibility(isDeliveredValue));
        }
        if ((dirtyFlags & 0x180000000002L) != 0L) {
            this.quantityLayout.setVisibility(VisibilityUtils.toVisibility(isExpandedValue));
        }
        // getDelivery shows mTextDetails while spacerView takes the opposite visibility, and the
        // same flag is passed to the text adapters of mAcceptText and mStatusText.
        if ((0x180000000020L & dirtyFlags) != 0L) {
            this.mTextDetails.setVisibility(VisibilityUtils.toVisibility(noteTextValue));
            OrderDetailBindings.setReadyAndPackagingText(this.mAcceptText, noteTextValue);
            OrderDetailBindings.setDeliveredText(this.mStatusText, noteTextValue);
            this.spacerView.setVisibility(VisibilityUtils.toVisibility(noteTextHidden));
        }
        if ((0x180000000200L & dirtyFlags) != 0L) {
            this.mDeliveryDetailItem.setViewModel(productImageValue);
        }
        // Only a full invalidation attaches the constant accept and reject listeners. A new view
        // model does not need them again, because onClick reads detailViewModel at click time.
        if ((0x100000000000L & dirtyFlags) != 0L) {
            this.mAcceptText.setOnClickListener(this.mAcceptClickListener);
            this.mRejectText.setOnClickListener(this.mRejectClickListener);
        }
        if ((0x180000000004L & dirtyFlags) != 0L) {
            this.mLoadingProgress.setVisibility(VisibilityUtils.toVisibility(selectedValue));
            ViewBindingAdapter.setBackground(this.stockLayout, selectedBackground);
        }
        if ((0x180000000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mProductDefectText, orderIdValue);
        }
        if ((0x180000000400L & dirtyFlags) != 0L) {
            this.mActionsLayout.setVisibility(VisibilityUtils.toVisibility(productDefectValue));
        }
        if ((0x180002000000L & dirtyFlags) != 0L) {
            this.stockLayout.setVisibility(VisibilityUtils.toVisibility(isLoadingValue));
        }
        if ((0x180000000080L & dirtyFlags) != 0L) {
            OrderDetailBindings.setTurboOrderBackground(this.bottomLayout, itemStatusColor);
            OrderDetailBindings.setTurboCardTextColor(this.oldPriceText, itemStatusColor);
            OrderDetailBindings.setTurboCardTextColor(this.ingredientsText, itemStatusColor);
            this.bannerImage.setVisibility(VisibilityUtils.toVisibility(itemStatusVisible));
            OrderDetailBindings.setTurboCardIcon(this.bannerImage, itemStatusColor);
        }
        // summaryLayout shows only while the order is cooking. It is written under bits 33, 43 and
        // 44, all of which lie inside the mask under which isCooking is derived.
        if ((0x180200000000L & dirtyFlags) != 0L) {
            this.summaryLayout.setVisibility(VisibilityUtils.toVisibility(isCooking));
        }
        // summaryLayout also receives getButtonState as its text.
        if ((0x180000002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.summaryLayout, weightValue);
        }
        if ((0x180000000040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, deliveryAddressValue);
            TextViewBindingAdapter.setText(this.discountText, deliveryAddressValue);
        }
        if ((dirtyFlags & 0x180001010000L) != 0L) {
            this.nameText.setVisibility(VisibilityUtils.toVisibility(newItemOrTotalPrice));
            this.discountText.setVisibility(VisibilityUtils.toVisibility(newItemOrTotalPrice));
        }
        // legendLayoutAlt and rootLayout share the pickup and delivery bits, so the two visibility
        // rules are always applied together.
        if ((dirtyFlags & 0x180000000021L) != 0L) {
            this.legendLayoutAlt.setVisibility(VisibilityUtils.toVisibility(noteOrOrderTotal));
            this.rootLayout.setVisibility(orderTotalVisibility);
        }
        // priceText depends on step, pickup, delivery and the order state, which is why its mask
        // holds bits 0, 5, 33 and 38.
        if ((dirtyFlags & 0x184200000021L) != 0L) {
            OrderDetailBindings.setDeliveryStatusText(this.priceText, auditFlagValue, orderTotalValue, noteTextValue, cookingState);
        }
        // The plain text is written first. setTextWithColor below runs when bit 18 or bit 20 is
        // dirty, so a change of bit 20 runs both calls, in this order.
        if ((0x180000100000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.oldPriceText, storeNameValue);
        }
        if ((0x180000140000L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithColor(this.oldPriceText, storeNameValue, orderInfoValue);
        }
        // The same getTimeProgress integer drives the text, background and text color of
        // discountText through three separate adapters.
        if ((0x180040000000L & dirtyFlags) != 0L) {
            OrderDetailBindings.setBoldMinutesText(this.discountText, auditProgressValue);
            OrderDetailBindings.setEtaBackground(this.discountText, auditProgressValue);
            OrderDetailBindings.setEtaTextColor(this.discountText, auditProgressValue);
        }
        if ((0x180000800000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.descriptionText, deliveryDateBackground);
            this.descriptionText.setTextColor(deliveryDateTextColor);
        }
        if ((0x180000000010L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, orderDescriptionValue);
        }
        // Written under bits 5, 40, 43 and 44, since either getDelivery or getDetailsVisible can
        // change the result.
        if ((dirtyFlags & 0x190000000020L) != 0L) {
            this.descriptionText.setVisibility(VisibilityUtils.toVisibility(noteOrStatusBar));
        }
        if ((0x180000080000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.ingredientsText, formattedOrderId);
        }
        if ((0x180004000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.totalText, titleValue);
        }
        if ((0x180000004000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.deliveryText, subtitleValue);
        }
        if ((0x188000000000L & dirtyFlags) != 0L) {
            this.deliveryText.setVisibility(VisibilityUtils.toVisibility(rtDetailsValue));
        }
        if ((dirtyFlags & 0x180000020000L) != 0L) {
            TextViewBindingAdapter.setText(this.noteText, defectLabelValue);
        }
        // The included bindings are executed at the end of every pass, even one caused only by bit
        // 32 or 41, so their pending changes are applied after this binding's own views.
        ViewDataBinding.executeBindingsOn(this.ratingView);
        ViewDataBinding.executeBindingsOn(this.footerView);
        ViewDataBinding.executeBindingsOn(this.mDeliveryDetailItem);
    }

    /**
     * Passes the same lifecycle owner to the three included bindings, so all of them observe with
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.ratingView.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
        this.mDeliveryDetailItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 21 is taken as the item model and id 22 as the detail view model. Any other id
     * returns false to tell the caller the variable does not belong to this layout. An object of
     * the wrong type for either id fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (21 == variableId) {
            this.setOrderItemModel((OrderDetailViewModel2) variable);
        } else {
            if (22 != variableId) {
                return false;
            }

            this.setOrderDetailViewModel((OrderDetailViewModel) variable);
        }

        return handled;
    }

    /**
     * Stores the model in actionsViewModel without setting a dirty bit, notifying or requesting a
     * rebind.
     */
    public void setOrderItemModel(@Nullable OrderDetailViewModel2 model) {
        this.actionsViewModel = model;
    }

    /**
     * Sets bit 43, which every value mask and every setter mask except the click-listener one
     * contains. The next pass therefore re-reads each observable from the new model, moves each
     * registration to it (or drops it for null) and rewrites the views. notifyPropertyChanged(22)
     * lets observers of this binding see the change.
     */
    public void setOrderDetailViewModel(@Nullable OrderDetailViewModel model) {
        this.detailViewModel = model;
        synchronized(this) {
            this.mDirtyFlags |= 8796093022208L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Dispatches by ClickHandler source id: 1, from mAcceptText, calls loadOrderByState, and 2,
     * from mRejectText, calls requestRtNotify. The view model is read at click time, so with a
     * null model a click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View clickedView) {
        boolean hasViewModel = false;
        OrderDetailViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.detailViewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.loadOrderByState();
                }
                break;
            case 2:
                viewModel = this.detailViewModel;
                if (viewModel != null) {
                    hasViewModel = true;
                }

                if (hasViewModel) {
                    viewModel.requestRtNotify();
                }
        }
    }

    static {
        // Reserves 49 slots, matching the count given to mapBindings. Container view 6 holds
        // layout_multi_order in slot 39, view 7 holds layout_order_audit in slot 40 and view 23
        // holds layout_delivery_detail_order_item in slot 41. These are the slots cast to included
        // bindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(6, new String[]{"layout_multi_order"}, new int[]{39}, new int[]{com.valvavan.restaurants.R.layout.layout_multi_order});
        sIncludes.setIncludes(7, new String[]{"layout_order_audit"}, new int[]{40}, new int[]{com.valvavan.restaurants.R.layout.layout_order_audit});
        sIncludes.setIncludes(23, new String[]{"layout_delivery_detail_order_item"}, new int[]{41}, new int[]{com.valvavan.restaurants.R.layout.layout_delivery_detail_order_item});
        // Views looked up by resource id fill slots 42 to 48, the remaining entries of the 49-slot
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvavan.restaurants.R.id.linearLayout_order_tags, 42);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_rt_text_details, 43);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.view_divider, 44);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.rt_status, 45);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.linearLayout_actions, 46);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_product_with_defect, 47);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.imageView5, 48);
    }
}
