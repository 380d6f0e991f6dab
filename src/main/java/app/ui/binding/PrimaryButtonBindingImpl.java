/*
 * Binds an order-detail view model and a section-visibility flag onto a row of views: a container,
 * a progress bar, a framed area, two plain views and several text views. Each observable taken
 * from the view model gets a local field id n and dirty bit 1 << n. The section flag uses bit
 * 0x10000, the view model 0x20000 and invalidateAll 0x40000. Observable callbacks and setters only
 * set bits and request a rebind; executeBindings later snapshots the bits, reads just the inputs
 * they name, re-registers listeners and pushes the results into the views. Clicks on the container
 * and the title return through onClick with ids 1 and 2.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.orders.detail.OrderDetailViewModel3;
import app.ui.binding2.OrderDetailBindings;
import actions.ClickAction;
import callback.ClickHandler;
import orders.model.PartnerOrderState;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import app.ui.bindings.LoaderUtils;

/**
 * Implements ClickHandler.ClickListener so that the two ClickHandler instances built in the
 * constructor can route their clicks back into onClick, each tagged with its own id.
 */
public class PrimaryButtonBindingImpl extends ExpandableSectionBinding implements ClickHandler.ClickListener {

    /**
     * No included layouts. sViewsWithIds lists only the views located by resource id rather than
     * by binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1. It is attached to containerLayout on a full pass and calls onTakeOrder.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Source id 2. It is attached to textTitle and calls sendEditionState.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final ConstraintLayout mboundView0;
    /**
     * mboundView1 and mboundView2 both take the visibility derived from the section flag.
     */
    private final View mboundView1;
    /**
     * Its visibility follows the same showLoader value that picks the container background.
     */
    private final ProgressBar mboundView10;
    private final View mboundView2;
    /**
     * Holds one bit per pending input. Bits 0x80000 and above are only ever ORed into
     * executeBindings' local copy, never into this field. The initial -1 is overwritten by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PrimaryButtonBindingImpl(DataBindingComponent bindingcomponent, View root) {
        // mapBindings fills a 15-slot array (indices 0 to 14) from the root's views, and the
        // private constructor casts each slot to its view type.
        this(bindingcomponent, root, ViewDataBinding.mapBindings(bindingcomponent, root, 15, sIncludes, sViewsWithIds));
    }

    private PrimaryButtonBindingImpl(DataBindingComponent bindingcomponent, View root, Object arrayofObject[]) {
        // The 16 is the number of observable field ids (0 to 15) this binding can register. The
        // array slots must line up with the casts here; slot 14 is the view found by id.
        super(bindingcomponent, root, 16, (RelativeLayout) arrayofObject[9], (FrameLayout) arrayofObject[3], (TextView) arrayofObject[11], (TextView) arrayofObject[12], (TextView) arrayofObject[5], (TextView) arrayofObject[7], (TextView) arrayofObject[13], (TextView) arrayofObject[4], (TextView) arrayofObject[6], (TextView) arrayofObject[8], (View) arrayofObject[14]);
        // Clears the tag each view carried so mapBindings could locate it.
        containerLayout.setTag(null);
        frameLayout.setTag(null);
        mboundView0 = (ConstraintLayout) arrayofObject[0];
        mboundView0.setTag(null);
        mboundView1 = (View) arrayofObject[1];
        mboundView1.setTag(null);
        mboundView10 = (ProgressBar) arrayofObject[10];
        mboundView10.setTag(null);
        mboundView2 = (View) arrayofObject[2];
        mboundView2.setTag(null);
        textTitle.setTag(null);
        textSubtitle.setTag(null);
        textPrice.setTag(null);
        textLabel.setTag(null);
        textDetail.setTag(null);
        textCount.setTag(null);
        textBadge.setTag(null);
        textView5.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Marks everything dirty with 0x40000 and schedules the first executeBindings. That first
        // pass also attaches the two click callbacks.
        invalidateAll();
    }

    /**
     * Field id 9 (the label text) sets bit 0x200. ObservableField and ObservableBoolean report
     * their own set() with property id 0. Only that id marks the bit; any other id returns false
     * and no rebind follows. Every handler below follows this pattern.
     */
    private boolean onChangeLabelText(ObservableField<String> observablefield, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 512L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 6 (the content-available observable) sets bit 0x40. It is read only while
     * showContent is true.
     */
    private boolean onChangeButtonEnabled(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 64L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 3 (showDiscount) sets bit 0x8 and is one of the updateProxyVisibility inputs.
     */
    private boolean onChangeDiscount(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 8L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 11 (subtitleEnabled) sets bit 0x800 and is another updateProxyVisibility input.
     */
    private boolean onChangeSubtitle(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 0x800L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 13 (showContent) sets bit 0x2000. It gates both the contentAvailable read and the
     * frameLayout visibility.
     */
    private boolean onChangeTotal(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 0x2000L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 15 (showTitle) sets bit 0x8000, which drives textTitle visibility.
     */
    private boolean onChangeLoading(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 0x8000L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 12 (showLabel) sets bit 0x1000. It drives textLabel visibility and also takes part
     * in the price color state.
     */
    private boolean onChangeHint(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 0x1000L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 7 (showLoader) sets bit 0x80. It picks the container background and the progress
     * bar visibility.
     */
    private boolean onChangeIcon(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 0x80L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 5 (highlighted) sets bit 0x20, which colors textLabel and textBadge.
     */
    private boolean onChangeTitle(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 0x20L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 4 (showButton) sets bit 0x10, which drives containerLayout visibility.
     */
    private boolean onChangeSecondary(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 16L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 8 (titleLoading) sets bit 0x100; the value is passed to LoaderUtils.setLoading for
     * textTitle.
     */
    private boolean onChangeBadge(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 0x100L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 2 (priceActive) sets bit 0x4. It is combined with showLabel to choose the price and
     * badge color state.
     */
    private boolean onChangePrice(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 4L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 0 (labelEnabled) sets bit 0x1 and is an updateProxyVisibility input.
     */
    private boolean onChangeEnabled(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 14 (showFooter) sets bit 0x4000, which drives textView5 visibility.
     */
    private boolean onChangeVisible(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 0x4000L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 10 (the order state) sets bit 0x400; the value is passed to updateProxyVisibility.
     */
    private boolean onChangeItems(ObservableField<PartnerOrderState> observablefield, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 0x400L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Field id 1 (showDetails) sets bit 0x2, which drives textSubtitle and textDetail visibility.
     */
    private boolean onChangeProgress(ObservableBoolean observableboolean, int i) {
        if (i == 0) {
            synchronized (this) {
                mDirtyFlags = 2L | mDirtyFlags;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        switch (i) {
            case 0:
                return onChangeEnabled((ObservableBoolean) obj, j);

            case 1:
                return onChangeProgress((ObservableBoolean) obj, j);

            case 2:
                return onChangePrice((ObservableBoolean) obj, j);

            case 3:
                return onChangeDiscount((ObservableBoolean) obj, j);

            case 4:
                return onChangeSecondary((ObservableBoolean) obj, j);

            case 5:
                return onChangeTitle((ObservableBoolean) obj, j);

            case 6:
                return onChangeButtonEnabled((ObservableBoolean) obj, j);

            case 7:
                return onChangeIcon((ObservableBoolean) obj, j);

            case 8:
                return onChangeBadge((ObservableBoolean) obj, j);

            case 9:
                return onChangeLabelText((ObservableField<String>) obj, j);

            case 10:
                return onChangeItems((ObservableField<PartnerOrderState>) obj, j);

            case 11:
                return onChangeSubtitle((ObservableBoolean) obj, j);

            case 12:
                return onChangeHint((ObservableBoolean) obj, j);

            case 13:
                return onChangeTotal((ObservableBoolean) obj, j);

            case 14:
                return onChangeVisible((ObservableBoolean) obj, j);

            case 15:
                return onChangeLoading((ObservableBoolean) obj, j);
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        boolean flag = true;
        if (4 == i) {
            setSectionVisible((Boolean) obj);
        } else if (22 == i) {
            setViewModel((OrderDetailViewModel3) obj);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setSectionVisible(Boolean visible) {
        isVisible = visible;
        synchronized (this) {
            mDirtyFlags = 0x10000L | mDirtyFlags;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(OrderDetailViewModel3 orderDetailViewModel) {
        viewModel = orderDetailViewModel;
        synchronized (this) {
            mDirtyFlags = 0x20000L | mDirtyFlags;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        boolean flag = false;
        switch (i) {
            case 1:
                OrderDetailViewModel3 takeOrderViewModel = viewModel;
                if (takeOrderViewModel != null) {
                    flag = true;
                }
                if (flag)
                    takeOrderViewModel.onTakeOrder();
                break;

            case 2:
                OrderDetailViewModel3 editionViewModel = viewModel;
                if (editionViewModel != null) {
                    flag = true;
                }
                if (flag)
                    editionViewModel.sendEditionState();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a change that arrives while the views
        // are being updated sets a fresh bit and causes another pass, rather than being wiped by
        // this one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean sectionVisibleValue = isVisible;
        OrderDetailViewModel3 viewModelValue = viewModel;
        // The mask 0x50000 is the section flag (0x10000) or a full pass (0x40000). safeUnbox turns
        // null into false. For example, isVisible false gives View.GONE (8) and true gives VISIBLE
        // (0).
        long sectionDirtyFlags = dirtyFlags & 0x50000L;
        int sectionVisibility;
        if (sectionDirtyFlags != 0L) {
            boolean sectionShown = ViewDataBinding.safeUnbox(sectionVisibleValue);
            // The bits ORed here and in the later blocks lie above 0x40000 and exist only in this
            // local copy. They record which branch a value took, and two of them (0x4000000 and
            // 0x1000000000) are tested further down.
            if (sectionDirtyFlags != 0L) {
                if (sectionShown) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if (!sectionShown) {
                sectionVisibility = 8;
            } else {
                sectionVisibility = 0;
            }
        } else {
            sectionVisibility = 0;
        }
        boolean highlighted;
        boolean showLoader;
        boolean showLabel;
        boolean subtitleEnabled;
        boolean showContent;
        int titleVisibility;
        String labelTextValue;
        PartnerOrderState orderStateValue;
        boolean titleLoading;
        int buttonVisibility;
        int footerVisibility;
        ClickAction subtitleClickAction;
        boolean priceActive;
        Drawable buttonBackground;
        ClickAction labelClickAction;
        int detailsVisibility;
        int labelVisibility;
        ClickAction countClickAction;
        ClickAction priceClickAction;
        ClickAction detailClickAction;
        boolean showDiscount;
        boolean labelEnabled;
        ObservableBoolean showLabelObservable;
        // 0x6ffff covers bits 0 to 15 plus the view model and full-pass bits, which is everything
        // except the section flag. When only the section flag changed, the defaults in the else
        // branch are never pushed to any view, because every other view update needs a bit outside
        // 0x10000.
        if ((0x6ffffL & dirtyFlags) != 0L) {
            // Click actions are plain values, not observables, so they are fetched only when the
            // view model changed or on a full pass.
            if ((dirtyFlags & 0x60000L) != 0L && viewModelValue != null) {
                labelClickAction = viewModelValue.getLabelClickAction();
                subtitleClickAction = viewModelValue.getSubtitleClickAction();
                detailClickAction = viewModelValue.getDetailClickAction();
                priceClickAction = viewModelValue.getPriceClickAction();
                countClickAction = viewModelValue.getCountClickAction();
            } else {
                labelClickAction = null;
                subtitleClickAction = null;
                detailClickAction = null;
                priceClickAction = null;
                countClickAction = null;
            }
            // 0x60e09 is 0x40000, 0x20000, 0x800, 0x400, 0x200, 0x8 and 0x1, which are fields 0,
            // 3, 9, 10 and 11. All five inputs of updateProxyVisibility are re-read together when
            // any one of them changes.
            if ((dirtyFlags & 0x60e09L) != 0L) {
                ObservableBoolean labelEnabledObservable;
                ObservableBoolean showDiscountObservable;
                ObservableField<String> labelTextObservable;
                ObservableField<PartnerOrderState> orderStateObservable;
                ObservableBoolean subtitleEnabledObservable;
                if (viewModelValue != null) {
                    labelEnabledObservable = viewModelValue.getLabelEnabled();
                    showDiscountObservable = viewModelValue.getShowDiscount();
                    labelTextObservable = viewModelValue.getLabelText();
                    orderStateObservable = viewModelValue.getOrderState();
                    subtitleEnabledObservable = viewModelValue.getSubtitleEnabled();
                } else {
                    subtitleEnabledObservable = null;
                    labelEnabledObservable = null;
                    labelTextObservable = null;
                    orderStateObservable = null;
                    showDiscountObservable = null;
                }
                // updateRegistration moves the listener for each id onto the current observable,
                // or drops it when the view model is null. After that, a set() on the previous
                // view model's observable no longer marks this binding.
                updateRegistration(0, labelEnabledObservable);
                updateRegistration(3, showDiscountObservable);
                updateRegistration(9, labelTextObservable);
                updateRegistration(10, orderStateObservable);
                updateRegistration(11, subtitleEnabledObservable);
                // A missing observable reads as false for the booleans and as null for the label
                // text and order state.
                labelEnabled = labelEnabledObservable != null ? labelEnabledObservable.get() : false;
                showDiscount = showDiscountObservable != null ? showDiscountObservable.get() : false;
                if (labelTextObservable != null) {
                    labelTextValue = labelTextObservable.get();
                } else {
                    labelTextValue = null;
                }
                if (orderStateObservable != null) {
                    orderStateValue = orderStateObservable.get();
                } else {
                    orderStateValue = null;
                }
                if (subtitleEnabledObservable != null) {
                    subtitleEnabled = subtitleEnabledObservable.get();
                } else {
                    subtitleEnabled = false;
                }
            } else {
                subtitleEnabled = false;
                labelEnabled = false;
                showDiscount = false;
                labelTextValue = null;
                orderStateValue = null;
            }
            // 0x60002 is showDetails (bit 0x2), the view model or a full pass. A value of false,
            // or a missing view model, makes textSubtitle and textDetail GONE.
            long detailsDirtyFlags = dirtyFlags & 0x60002L;
            if (detailsDirtyFlags != 0L) {
                ObservableBoolean showDetailsObservable;
                if (viewModelValue != null) {
                    showDetailsObservable = viewModelValue.getShowDetails();
                } else {
                    showDetailsObservable = null;
                }
                updateRegistration(1, showDetailsObservable);
                boolean showDetails;
                if (showDetailsObservable != null) {
                    showDetails = showDetailsObservable.get();
                } else {
                    showDetails = false;
                }
                if (detailsDirtyFlags != 0L) {
                    if (showDetails) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if (!showDetails) {
                    detailsVisibility = 8;
                } else {
                    detailsVisibility = 0;
                }
            } else {
                detailsVisibility = 0;
            }
            // This mask includes showLabel's bit 0x1000 as well as priceActive's 0x4, because the
            // price color combines both. A label change alone therefore re-reads priceActive and
            // can set the 0x1000000000 marker.
            long priceActiveDirtyFlags = dirtyFlags & 0x61004L;
            if (priceActiveDirtyFlags != 0L) {
                ObservableBoolean priceActiveObservable;
                if (viewModelValue != null) {
                    priceActiveObservable = viewModelValue.getPriceActive();
                } else {
                    priceActiveObservable = null;
                }
                updateRegistration(2, priceActiveObservable);
                if (priceActiveObservable != null) {
                    priceActive = priceActiveObservable.get();
                } else {
                    priceActive = false;
                }
                if (priceActiveDirtyFlags != 0L) {
                    if (priceActive) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
            } else {
                priceActive = false;
            }
            long buttonDirtyFlags = dirtyFlags & 0x60010L;
            if (buttonDirtyFlags != 0L) {
                ObservableBoolean showButtonObservable;
                if (viewModelValue != null) {
                    showButtonObservable = viewModelValue.getShowButton();
                } else {
                    showButtonObservable = null;
                }
                updateRegistration(4, showButtonObservable);
                boolean showButton;
                if (showButtonObservable != null) {
                    showButton = showButtonObservable.get();
                } else {
                    showButton = false;
                }
                if (buttonDirtyFlags != 0L) {
                    if (showButton) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if (!showButton) {
                    buttonVisibility = 8;
                } else {
                    buttonVisibility = 0;
                }
            } else {
                buttonVisibility = 0;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                ObservableBoolean highlightedObservable;
                if (viewModelValue != null) {
                    highlightedObservable = viewModelValue.getHighlighted();
                } else {
                    highlightedObservable = null;
                }
                updateRegistration(5, highlightedObservable);
                if (highlightedObservable != null) {
                    highlighted = highlightedObservable.get();
                } else {
                    highlighted = false;
                }
            } else {
                highlighted = false;
            }
            long loaderDirtyFlags = dirtyFlags & 0x60080L;
            if (loaderDirtyFlags != 0L) {
                ObservableBoolean showLoaderObservable;
                if (viewModelValue != null) {
                    showLoaderObservable = viewModelValue.getShowLoader();
                } else {
                    showLoaderObservable = null;
                }
                updateRegistration(7, showLoaderObservable);
                if (showLoaderObservable != null) {
                    showLoader = showLoaderObservable.get();
                } else {
                    showLoader = false;
                }
                if (loaderDirtyFlags != 0L) {
                    if (showLoader) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                // The drawable follows showLoader: bg_loader_button when it is true,
                // bg_enabled_button otherwise. It is resolved against containerLayout's context.
                buttonBackground = AppCompatResources.getDrawable(containerLayout.getContext(),
                        showLoader ? R.drawable.bg_loader_button
                        : R.drawable.bg_enabled_button);
            } else {
                showLoader = false;
                buttonBackground = null;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                ObservableBoolean titleLoadingObservable;
                if (viewModelValue != null) {
                    titleLoadingObservable = viewModelValue.getTitleLoading();
                } else {
                    titleLoadingObservable = null;
                }
                updateRegistration(8, titleLoadingObservable);
                if (titleLoadingObservable != null) {
                    titleLoading = titleLoadingObservable.get();
                } else {
                    titleLoading = false;
                }
            } else {
                titleLoading = false;
            }
            // showLabelObservable is declared outside this block, unlike the other observables, so
            // that the step after the content block can reuse it.
            long labelDirtyFlags = dirtyFlags & 0x61000L;
            if (labelDirtyFlags != 0L) {
                if (viewModelValue != null) {
                    showLabelObservable = viewModelValue.getShowLabel();
                } else {
                    showLabelObservable = null;
                }
                updateRegistration(12, showLabelObservable);
                if (showLabelObservable != null) {
                    showLabel = showLabelObservable.get();
                } else {
                    showLabel = false;
                }
                if (labelDirtyFlags != 0L) {
                    if (showLabel) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if (!showLabel) {
                    labelVisibility = 8;
                } else {
                    labelVisibility = 0;
                }
            } else {
                showLabelObservable = null;
                showLabel = false;
                labelVisibility = 0;
            }
            // 0x62040 is showContent (0x2000), contentAvailable (0x40), the view model or a full
            // pass. Only the true branch sets 0x4000000, and that bit alone decides whether
            // contentAvailable is read below.
            long contentDirtyFlags = dirtyFlags & 0x62040L;
            if (contentDirtyFlags != 0L) {
                ObservableBoolean showContentObservable;
                if (viewModelValue != null) {
                    showContentObservable = viewModelValue.getShowContent();
                } else {
                    showContentObservable = null;
                }
                updateRegistration(13, showContentObservable);
                if (showContentObservable != null) {
                    showContent = showContentObservable.get();
                } else {
                    showContent = false;
                }
                if (contentDirtyFlags != 0L) {
                    if (showContent) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
            } else {
                showContent = false;
            }
            long footerDirtyFlags = dirtyFlags & 0x64000L;
            if (footerDirtyFlags != 0L) {
                ObservableBoolean showFooterObservable;
                if (viewModelValue != null) {
                    showFooterObservable = viewModelValue.getShowFooter();
                } else {
                    showFooterObservable = null;
                }
                updateRegistration(14, showFooterObservable);
                boolean showFooter;
                if (showFooterObservable != null) {
                    showFooter = showFooterObservable.get();
                } else {
                    showFooter = false;
                }
                if (footerDirtyFlags != 0L) {
                    if (showFooter) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if (!showFooter) {
                    footerVisibility = 8;
                } else {
                    footerVisibility = 0;
                }
            } else {
                footerVisibility = 0;
            }
            long titleDirtyFlags = dirtyFlags & 0x68000L;
            if (titleDirtyFlags != 0L) {
                ObservableBoolean showTitleObservable;
                if (viewModelValue != null) {
                    showTitleObservable = viewModelValue.getShowTitle();
                } else {
                    showTitleObservable = null;
                }
                updateRegistration(15, showTitleObservable);
                boolean showTitle;
                if (showTitleObservable != null) {
                    showTitle = showTitleObservable.get();
                } else {
                    showTitle = false;
                }
                if (titleDirtyFlags != 0L) {
                    if (showTitle) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                titleVisibility = showTitle ? 0 : 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            titleLoading = false;
            buttonVisibility = 0;
            titleVisibility = 0;
            detailsVisibility = 0;
            labelVisibility = 0;
            buttonBackground = null;
            labelEnabled = false;
            labelClickAction = null;
            subtitleClickAction = null;
            priceActive = false;
            showDiscount = false;
            showLabelObservable = null;
            detailClickAction = null;
            priceClickAction = null;
            showLoader = false;
            countClickAction = null;
            footerVisibility = 0;
            highlighted = false;
            showLabel = false;
            showContent = false;
            subtitleEnabled = false;
            orderStateValue = null;
            labelTextValue = null;
        }
        boolean contentAvailable;
        // contentAvailable is read, and field id 6 re-registered, only when showContent was true
        // in this pass. Otherwise field 6 keeps whatever registration it already had.
        if ((dirtyFlags & 0x4000000L) != 0L) {
            ObservableBoolean contentAvailableObservable;
            if (viewModelValue != null) {
                contentAvailableObservable = viewModelValue.getContentAvailable();
            } else {
                contentAvailableObservable = null;
            }
            updateRegistration(6, contentAvailableObservable);
            if (contentAvailableObservable != null) {
                contentAvailable = contentAvailableObservable.get();
            } else {
                contentAvailable = false;
            }
        } else {
            contentAvailable = false;
        }
        // the price state also depends on the label flag, so it is read here when only the price flag changed
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            // If the label block above already ran, this reads the same observable again. With a
            // null view model it stays as set above, and showLabel keeps its earlier value.
            if (viewModelValue != null) {
                showLabelObservable = viewModelValue.getShowLabel();
            }
            updateRegistration(12, showLabelObservable);
            if (showLabelObservable != null) {
                showLabel = showLabelObservable.get();
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                if (showLabel) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        // frameLayout needs both flags. For example, showContent true and contentAvailable true
        // give VISIBLE (0), while showContent false forces contentAvailable to false and gives
        // GONE (8) whatever field 6 holds.
        long contentDirtyFlags = dirtyFlags & 0x62040L;
        int contentVisibility;
        if (contentDirtyFlags != 0L) {
            if (!showContent) {
                contentAvailable = false;
            }
            if (contentDirtyFlags != 0L) {
                if (contentAvailable) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if (!contentAvailable) {
                contentVisibility = 8;
            } else {
                contentVisibility = 0;
            }
        } else {
            contentVisibility = 0;
        }
        long priceDirtyFlags = dirtyFlags & 0x61004L;
        boolean priceActiveState;
        if (priceDirtyFlags != 0L) {
            // This is priceActive AND showLabel. For example, priceActive true with showLabel
            // false yields false, and that state is passed to the color setter for textPrice and
            // textBadge.
            priceActiveState = !priceActive ? false : showLabel;
        } else {
            priceActiveState = false;
        }
        // Both the background and the progress bar follow showLoader, so they share the mask
        // 0x60080.
        if ((dirtyFlags & 0x60080L) != 0L) {
            ViewBindingAdapter.setBackground(containerLayout, buttonBackground);
            mboundView10.setVisibility(VisibilityUtils.toVisibility(showLoader));
        }
        // Runs only on a full pass. The callbacks are fixed objects that read viewModel when
        // clicked, so setViewModel does not need to attach them again.
        if ((dirtyFlags & 0x40000L) != 0L) {
            containerLayout.setOnClickListener(mCallback1);
            textTitle.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x60010L) != 0L) {
            containerLayout.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x62040L) != 0L) {
            frameLayout.setVisibility(contentVisibility);
        }
        // mboundView1 and mboundView2 share the single section visibility computed at the start.
        if ((dirtyFlags & 0x50000L) != 0L) {
            mboundView1.setVisibility(sectionVisibility);
            mboundView2.setVisibility(sectionVisibility);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            textTitle.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            LoaderUtils.setLoading(textTitle, titleLoading);
        }
        // Each text view gets a listener built from one of the view model's ClickActions.
        // textBadge reuses the label action and textView5 reuses the price action.
        if ((dirtyFlags & 0x60000L) != 0L) {
            textSubtitle.setOnClickListener(RecyclerViewBindings.createClickListener(subtitleClickAction));
            textPrice.setOnClickListener(RecyclerViewBindings.createClickListener(priceClickAction));
            textLabel.setOnClickListener(RecyclerViewBindings.createClickListener(labelClickAction));
            textDetail.setOnClickListener(RecyclerViewBindings.createClickListener(detailClickAction));
            textCount.setOnClickListener(RecyclerViewBindings.createClickListener(countClickAction));
            textBadge.setOnClickListener(RecyclerViewBindings.createClickListener(labelClickAction));
            textView5.setOnClickListener(RecyclerViewBindings.createClickListener(priceClickAction));
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            textSubtitle.setVisibility(detailsVisibility);
            textDetail.setVisibility(detailsVisibility);
        }
        // textBadge is colored here from the price state and again below from highlighted. When
        // both masks are dirty in the same pass, the highlighted call runs second.
        if (priceDirtyFlags != 0L) {
            RecyclerViewBindings.setTextColorByState(textPrice, priceActiveState);
            RecyclerViewBindings.setTextColorByState(textBadge, priceActiveState);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            textLabel.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            RecyclerViewBindings.setTextColorByState(textLabel, highlighted);
            RecyclerViewBindings.setTextColorByState(textBadge, highlighted);
        }
        // Uses the same mask as the read block for fields 0, 3, 9, 10 and 11. The last argument
        // passed is always null.
        if ((dirtyFlags & 0x60e09L) != 0L) {
            OrderDetailBindings.updateProxyVisibility(textLabel, orderStateValue, labelTextValue, showDiscount, subtitleEnabled, labelEnabled, null);
        }
        // The mask is showFooter (0x4000), the view model or a full pass, and it sets textView5
        // visibility.
        if ((dirtyFlags & 0x64000L) != 0L) {
            textView5.setVisibility(footerVisibility);
        }
    }

    static {
        // sIncludes stays null because no layouts are included. Only view_divider is located by
        // id, placed in slot 14, which is the last View handed to the superclass.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 14);
    }
}
