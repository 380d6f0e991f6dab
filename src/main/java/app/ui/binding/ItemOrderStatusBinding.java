/*
 * Binds an order status card to an OrderListViewModel: texts, visibility of several sections, a
 * background, progress styling, a list of orders and two click targets, plus an included toolbar
 * binding. Twelve view-model fields and the included binding are watched under local ids 0–12,
 * each with one dirty bit set by onFieldChange. executeBindings takes and clears all bits and
 * re-reads and applies only values whose mask matches. A new view model (0x2000) or invalidateAll
 * (0x4000) is in every mask, so either refreshes everything. The included binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this one.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.home.OrderListViewModel;
import app.ui.binding2.OrderDetailBindings;
import callback.ClickHandler;
import storestatus.binding.BindingAdapters;
import io.reactivex.Observable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
public class ItemOrderStatusBinding extends BaseListScreenBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final CardView cardView;
    private final ProgressBar etaProgress;
    private final TextView etaText;
    private final ProgressBar actionsProgress;
    private final TextView actionsText;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 enabled, 0x2 loading, 0x4 included binding, 0x8 actionsVisible, 0x10 iconVisible,
     * 0x20 subtitle, 0x40 statusFlag, 0x80 title, 0x100 badgeVisible, 0x200 detailsVisible, 0x400
     * etaText, 0x800 etaVisible, 0x1000 progress, 0x2000 view model replaced, 0x4000 full refresh.
     * Starting at -1 keeps all pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // 17 is the size of the tag-indexed bindings array; the included multi-order layout sits
        // inside the view at index 1, and its binding is stored in slot 14.
        sIncludedLayouts = new ViewDataBinding.IncludedLayouts(17);
        sIncludedLayouts.setIncludes(
                1, new String[]{"layout_multi_order"},
                new int[]{14},
                new int[]{R.layout.layout_multi_order});
        sViewsWithIds = new SparseIntArray();
        // These two views carry no binding expressions and are found by id, landing in slots 15
        // and 16.
        sViewsWithIds.put(R.id.linearLayout_eta, 15);
        sViewsWithIds.put(R.id.linearLayout_actions, 16);
    }

    public ItemOrderStatusBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludedLayouts, sViewsWithIds));
    }

    private ItemOrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed local ids, 0–12 in onFieldChange; the slots cast here are
        // passed to the parent's view fields.
        super(bindingComponent, root, 13
                , (ItemTextLinearBinding) bindings[14]
                , (RelativeLayout) bindings[6]
                , (LinearLayout) bindings[16]
                , (ConstraintLayout) bindings[15]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[9]
                , (LottieAnimationView) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[13]
        );
        // Links the included binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbarLayout);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.etaProgress = (ProgressBar) bindings[10];
        this.etaProgress.setTag(null);
        this.etaText = (TextView) bindings[11];
        this.etaText.setTag(null);
        this.actionsProgress = (ProgressBar) bindings[7];
        this.actionsProgress.setTag(null);
        this.actionsText = (TextView) bindings[8];
        this.actionsText.setTag(null);
        this.loadingLayout.setTag(null);
        this.loadingAnimation.setTag(null);
        this.itemsList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Ids 1 and 2 given to these handlers come back as sourceView in onClick and select its
        // branch.
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Like every onChange method below, only a whole-value change (field id 0) sets the bit and
     * returns true to schedule a rebind.
     */
    private boolean onChangeIncludedLayout(ItemTextLinearBinding IncludedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEtaVisible(ObservableBoolean etaVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusFlag(androidx.databinding.ObservableBoolean statusFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionsVisible(ObservableBoolean actionsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgress(ObservableInt progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIconVisible(ObservableBoolean iconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBadgeVisible(ObservableBoolean badgeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsVisible(ObservableBoolean orderDetailsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEtaText(ObservableField<String> etaText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding counts as well, since its pending work runs only through
        // executeBindingsOn at the end of executeBindings.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only 0x4000. Every mask in executeBindings includes it, and it is the only
            // bit that attaches the two click listeners and sets the list's fixed size.
            mDirtyFlags = 0x4000L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the updateRegistration calls in executeBindings; id 2 stands for
        // the included binding rather than a view-model field.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIncludedLayout((ItemTextLinearBinding) object, fieldId);
            case 3:
                return onChangeActionsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onChangeIconVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeStatusFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeBadgeVisible((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeDetailsVisible((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeEtaText((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeEtaVisible((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeProgress((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle as this one.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the id of the bound view model variable
        if (22 == variableId) {
            setOrderStatusViewModel((OrderListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int sourceView, View view) {
        // Source 1 comes from the header layout's listener and 2 from etaText's, both attached on
        // full refresh; each branch reads the view model once and does nothing when it is null.
        switch (sourceView) {
            case 1: {
                OrderListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onHeaderClick();
                }
                break;
            }
            case 2: {
                OrderListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEtaClick();
                }
                break;
            }
        }
    }

    @Override
    public void setOrderStatusViewModel(OrderListViewModel orderStatusViewModel) {
        // The 0x2000 bit makes the next pass re-register every field of the new view model and
        // re-fetch the unobserved order stream and layout selector; the old fields keep their
        // listeners until that pass.
        this.viewModel = orderStatusViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OrderListViewModel orderStatusViewModel = this.viewModel;
        // The selector is fetched only on a new view model or full refresh, the same condition
        // under which the list is rebound below.
        ViewTypeProvider orderLayoutSelector = (dirtyFlags & 0x6000L) != 0L ? BindingAdapters.orderLayoutSelector() : null;
        boolean enabled;
        boolean loading;
        boolean actionsVisible;
        Observable orderIds;
        boolean statusFlag;
        boolean badgeVisible;
        boolean detailsVisible;
        boolean etaVisible;
        String etaTextValue;
        Drawable etaBackground;
        boolean iconVisible;
        String title;
        String subtitle;
        int progress;
        // 0x7ffb is every bit from 0x1 to 0x4000 except 0x4, so a change inside the included
        // binding alone skips all reads here; its work is done by executeBindingsOn at the end.
        if ((dirtyFlags & 0x7ffbL) != 0L) {
            // Each value is read under the same mask that later applies it, so the else defaults
            // never reach a view. For example, a statusFlag change sets 0x40: only the 0x6040 read
            // runs, and only setStatusFlag is called below.
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableBoolean enabledField = orderStatusViewModel != null ? orderStatusViewModel.getEnabled() : null;
                updateRegistration(0, enabledField);
                enabled = enabledField != null ? enabledField.get() : false;
            } else {
                enabled = false;
            }
            if ((dirtyFlags & 0x6002L) != 0L) {
                ObservableBoolean loadingField = orderStatusViewModel != null ? orderStatusViewModel.getLoading() : null;
                updateRegistration(1, loadingField);
                loading = loadingField != null ? loadingField.get() : false;
            } else {
                loading = false;
            }
            // 0x6008 is actionsVisible's bit plus view model and full refresh. The one value
            // drives both etaProgress visibility and the loadingLayout background; true picks the
            // green-border drawable, loaded with loadingLayout's context.
            long etaFlags = dirtyFlags & 0x6008L;
            if (etaFlags != 0L) {
                ObservableBoolean actionsVisibleField = orderStatusViewModel != null ? orderStatusViewModel.getActionsVisible() : null;
                updateRegistration(3, actionsVisibleField);
                actionsVisible = actionsVisibleField != null ? actionsVisibleField.get() : false;
                if (etaFlags != 0L) {
                    dirtyFlags |= actionsVisible ? 0x10000L : 0x8000L;
                }
                // 2131230887 is the default background drawable resource
                etaBackground = AppCompatResources.getDrawable(this.loadingLayout.getContext(),
                        actionsVisible ? R.drawable.bg_light_gray_green_border : 2131230887);
            } else {
                actionsVisible = false;
                etaBackground = null;
            }
            // The order id stream is not observed, so a new stream reaches the list only when the
            // view model is replaced or everything is invalidated.
            orderIds = (dirtyFlags & 0x6000L) != 0L && orderStatusViewModel != null ? orderStatusViewModel.getOrderIds() : null;
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableBoolean iconVisibleField = orderStatusViewModel != null ? orderStatusViewModel.getIconVisible() : null;
                updateRegistration(4, iconVisibleField);
                iconVisible = iconVisibleField != null ? iconVisibleField.get() : false;
            } else {
                iconVisible = false;
            }
            if ((dirtyFlags & 0x6020L) != 0L) {
                ObservableField<String> subtitleField = orderStatusViewModel != null ? orderStatusViewModel.getSubtitle() : null;
                updateRegistration(5, subtitleField);
                subtitle = subtitleField != null ? subtitleField.get() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x6040L) != 0L) {
                ObservableBoolean statusFlagField = orderStatusViewModel != null ? orderStatusViewModel.getStatusFlag() : null;
                updateRegistration(6, statusFlagField);
                statusFlag = statusFlagField != null ? statusFlagField.get() : false;
            } else {
                statusFlag = false;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableField<String> titleField = orderStatusViewModel != null ? orderStatusViewModel.getTitle() : null;
                updateRegistration(7, titleField);
                title = titleField != null ? titleField.get() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                ObservableBoolean badgeVisibleField = orderStatusViewModel != null ? orderStatusViewModel.getBadgeVisible() : null;
                updateRegistration(8, badgeVisibleField);
                badgeVisible = badgeVisibleField != null ? badgeVisibleField.get() : false;
            } else {
                badgeVisible = false;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableBoolean detailsVisibleField = orderStatusViewModel != null ? orderStatusViewModel.getDetailsVisible() : null;
                updateRegistration(9, detailsVisibleField);
                detailsVisible = detailsVisibleField != null ? detailsVisibleField.get() : false;
            } else {
                detailsVisible = false;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                ObservableField<String> etaTextField = orderStatusViewModel != null ? orderStatusViewModel.getEtaText() : null;
                updateRegistration(10, etaTextField);
                etaTextValue = etaTextField != null ? etaTextField.get() : null;
            } else {
                etaTextValue = null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableBoolean etaVisibleField = orderStatusViewModel != null ? orderStatusViewModel.getEtaVisible() : null;
                updateRegistration(11, etaVisibleField);
                etaVisible = etaVisibleField != null ? etaVisibleField.get() : false;
            } else {
                etaVisible = false;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                ObservableInt progressField = orderStatusViewModel != null ? orderStatusViewModel.getProgress() : null;
                updateRegistration(12, progressField);
                // A missing view model or field gives 0, and that 0 is still passed to both
                // progress styling calls below.
                progress = progressField != null ? progressField.get() : 0;
            } else {
                progress = 0;
            }
        } else {
            etaBackground = null;
            etaVisible = false;
            badgeVisible = false;
            title = null;
            progress = 0;
            actionsVisible = false;
            iconVisible = false;
            enabled = false;
            loading = false;
            orderIds = null;
            statusFlag = false;
            subtitle = null;
            detailsVisible = false;
            etaTextValue = null;
        }
        // The listeners and the fixed-size setting never change, so they are applied only on full
        // refresh.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.headerLayout.setOnClickListener(this.mCallback1);
            this.etaText.setOnClickListener(this.mCallback2);
            VisibilityUtils.setHasFixedSize(this.itemsList, true);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.headerLayout.setVisibility(VisibilityUtils.toVisibility(iconVisible));
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            this.bottomLayout.setVisibility(VisibilityUtils.toVisibility(enabled));
        }
        // etaProgress visibility and the loadingLayout background come from the same
        // actionsVisible value, so they always change together.
        if ((dirtyFlags & 0x6008L) != 0L) {
            this.etaProgress.setVisibility(VisibilityUtils.toVisibility(actionsVisible));
            ViewBindingAdapter.setBackground(this.loadingLayout, etaBackground);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            this.actionsProgress.setVisibility(VisibilityUtils.toVisibility(etaVisible));
        }
        if ((dirtyFlags & 0x6040L) != 0L) {
            OrderDetailBindings.setStatusFlag(this.actionsText, statusFlag);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            // loadingLayout's visibility comes from badgeVisible, independently of the background
            // set from actionsVisible above.
            this.loadingLayout.setVisibility(VisibilityUtils.toVisibility(badgeVisible));
        }
        if ((dirtyFlags & 0x6002L) != 0L) {
            this.loadingAnimation.setVisibility(VisibilityUtils.toVisibility(loading));
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            // The stream and the selector are both read under the 0x6000 condition, so the list
            // always gets a pair from the same pass.
            RecyclerViewBindings.bindList(this.itemsList, orderIds, orderLayoutSelector);
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            // titleText takes its text from title, its visibility from detailsVisible, and its
            // colour and background from progress, each under its own mask, so one change does not
            // redo the others.
            this.titleText.setVisibility(VisibilityUtils.toVisibility(detailsVisible));
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            // 0x7000 is progress's bit plus view model and full refresh; the same int sets both
            // the text colour and the background.
            OrderDetailBindings.setProgressTextColor(this.titleText, progress);
            OrderDetailBindings.setProgressBackground(this.titleText, progress);
        }
        if ((dirtyFlags & 0x6020L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            TextViewBindingAdapter.setText(this.actionText, etaTextValue);
        }
        // Runs the included binding's own pending work after this binding's views, whether or not
        // any bit here was set.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }
}
