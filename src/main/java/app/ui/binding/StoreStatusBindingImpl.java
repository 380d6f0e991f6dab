/*
 * Binds a HomeViewModel's observable fields to an app bar layout, and routes two view clicks back
 * into the view model. The layout includes toolbar icons, a status row, a progress bar, a badge
 * count and two check-in texts. Each observable is registered under a local field id from 0 to 10.
 * When one changes, onFieldChange maps that id to one bit of mDirtyFlags and a rebind follows.
 * executeBindings takes and clears the flags under the object lock, then re-reads and re-applies
 * only the values whose masks match; bit 0x1000 (new view model) and bit 0x2000 (invalidateAll)
 * are in every mask. The constructor wires all views and listeners before its closing
 * invalidateAll triggers the first full bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home.HomeViewModel;
import app.data.model.RecyclerViewBindings;
import callback.ClickHandler;
import storestatus.binding.StoreStatusBindings;
import app.ui.bindings.VisibilityUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.presentation.screens.notifications.model.SaturationState;
import com.valvavan.restaurants.presentation.screens.notifications.model.StoreStatusCount;

import java.util.List;

public class StoreStatusBindingImpl extends AppBarBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have ids but no binding expressions to their slots in
     * the bindingViews array: toolbar 13, guideline 14 and code layout 15.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvavan.restaurants.R.id.toolbar, 13);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.guideLine_horizontal, 14);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_rt_code, 15);
    }

    private final TextView statusLabel;
    private final ImageView statusIcon;
    private final ImageView storeLogo;
    private final ProgressBar loadingProgress;
    private final TextView countLabel;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Pending-rebind bits, guarded by this. Bits 0x1 to 0x400 follow field ids 0 to 10, 0x1000
     * marks a new view model and 0x2000 a full invalidation. The all-ones start value keeps
     * hasPendingBindings true until the constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;

    public StoreStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-slot view array from the inflated root, using sViewsWithIds to
        // place the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private StoreStatusBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindingViews) {
        // The 11 is the number of observable slots this binding can register, matching local ids 0
        // to 10 used by updateRegistration and onFieldChange. The null arguments leave those
        // superclass views unset.
        super(bindingComponent, root, 11,
            (AppBarLayout) bindingViews[0],
            (RelativeLayout) bindingViews[10],
            (Guideline) bindingViews[14],
            (ImageView) bindingViews[8],
            (ImageView) bindingViews[1],
            (LinearLayout) bindingViews[2],
            (LinearLayout) bindingViews[15],
            null,
            (TextView) bindingViews[12],
            (TextView) bindingViews[11],
            (LinearLayout) bindingViews[5],
            null, null, (Toolbar) bindingViews[13]);

        // Bound views have their tags cleared once mapBindings has located them, so no binding tag
        // stays on the views.
        appBar.setTag(null);
        rootLayout.setTag(null);
        backIcon.setTag(null);
        closeIcon.setTag(null);
        firstSection.setTag(null);

        this.statusIcon = (ImageView) bindingViews[3];
        this.statusIcon.setTag(null);

        this.statusLabel = (TextView) bindingViews[4];
        this.statusLabel.setTag(null);

        this.loadingProgress = (ProgressBar) bindingViews[6];
        this.loadingProgress.setTag(null);

        this.storeLogo = (ImageView) bindingViews[7];
        this.storeLogo.setTag(null);

        this.countLabel = (TextView) bindingViews[9];
        this.countLabel.setTag(null);

        firstText.setTag(null);

        secondText.setTag(null);

        bottomSection.setTag(null);

        setRootTag(root);

        // Each ClickHandler carries a fixed id that comes back to onClick: 1 for the first section
        // and 2 for the root layout.
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);

        // Sets only bit 0x2000 and schedules the first executeBindings, where that bit makes every
        // block run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work, including the all-ones value
            // set before the constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x2000 on its own already matches every mask in
            // executeBindings.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int bindingFlag) {
        // Dispatches on the local id that was passed to updateRegistration. An unknown id returns
        // false, so no rebind is scheduled for it.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((ObservableBoolean) object, bindingFlag);
            case 1:
                return onChangeViewModelStatusCounts((ObservableField<List<StoreStatusCount>>) object, bindingFlag);
            case 2:
                return onChangeViewModelCode((ObservableField<String>) object, bindingFlag);
            case 3:
                return onChangeViewModelTitle((ObservableField<String>) object, bindingFlag);
            case 4:
                return onChangeViewModelExpired((ObservableBoolean) object, bindingFlag);
            case 5:
                return onChangeViewModelCodeVisible((ObservableBoolean) object, bindingFlag);
            case 6:
                return onChangeViewModelLabelVisible((ObservableBoolean) object, bindingFlag);
            case 7:
                return onChangeViewModelSaturation((ObservableField<SaturationState>) object, bindingFlag);
            case 8:
                return onChangeViewModelProgress((ObservableBoolean) object, bindingFlag);
            case 9:
                return onChangeViewModelCountText((ObservableField<String>) object, bindingFlag);
            case 10:
                return onChangeViewModelEnabled((ObservableBoolean) object, bindingFlag);
            default:
                return false;
        }
    }

    /**
     * Each handler sets one bit per field id, here id 0 to 0x1. It reports a change only when
     * bindingFlag is 0; any other bindingFlag returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 1 sets bit 0x2, which only feeds the store logo icon.
     */
    private boolean onChangeViewModelStatusCounts(ObservableField<List<StoreStatusCount>> observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 2 sets bit 0x4, which the 0x3024 mask turns into a firstText update.
     */
    private boolean onChangeViewModelCode(ObservableField<String> observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 3 sets bit 0x8, which the 0x3028 mask turns into a secondText update.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 4 sets bit 0x10, which drives the first section's click enabling and the selected state
     * of its icon and label.
     */
    private boolean onChangeViewModelExpired(ObservableBoolean observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5 sets bit 0x20, which is shared by both text masks, 0x3024 and 0x3028, because both
     * texts take this flag.
     */
    private boolean onChangeViewModelCodeVisible(ObservableBoolean observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 6 sets bit 0x40, which drives the count label's visibility.
     */
    private boolean onChangeViewModelLabelVisible(ObservableBoolean observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 7 sets bit 0x80, which drives the close icon's image and enabled state.
     */
    private boolean onChangeViewModelSaturation(ObservableField<SaturationState> observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 8 sets bit 0x100, which drives the progress bar's visibility.
     */
    private boolean onChangeViewModelProgress(ObservableBoolean observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 9 sets bit 0x200, which drives the count label's text.
     */
    private boolean onChangeViewModelCountText(ObservableField<String> observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 10 sets bit 0x400, which drives whether the root layout is clickable.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean observable, int bindingFlag) {
        if (bindingFlag == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable id 16 goes to setLoading and id 22 to setViewModel. Any other id returns false,
        // telling the caller this binding does not hold it. A null value for id 16 throws when it
        // is unboxed to boolean.
        if (16 == variableId) {
            setLoading((Boolean) value);
        } else {
            if (22 != variableId) {
                return false;
            }
            setViewModel((HomeViewModel) value);
        }
        return true;
    }

    public void setLoading(boolean loading) {
        // Writes the superclass field enabled; no dirty bit is set and no rebind is requested
        // here.
        this.enabled = loading;
    }

    public void setViewModel(HomeViewModel viewModel) {
        // Bit 0x1000 is in every mask, so each field is re-read from the new model. Each
        // registration then moves to the new model's observables. notifyPropertyChanged(22)
        // informs listeners on this binding that the variable changed.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        HomeViewModel viewModel = this.viewModel;

        // Each value is read under the same mask as the view update that uses it, or under a wider
        // one. A skipped read therefore also skips its update, and these defaults reach views only
        // when the view model or a field is null.
        boolean visibleValue = false;
        String labelValue = null;
        ClickAction openNotifications = null;
        boolean labelVisible = false;
        boolean codeVisible = false;
        SaturationState saturationState = null;
        List<StoreStatusCount> counts = null;
        ClickAction openStatus = null;
        ClickAction showSaturation = null;
        String code = null;
        boolean progressBarActive = false;
        String badgeText = null;
        boolean badgeVisible = false;
        boolean inverseCodeVisible = false;

        // 0x37ff covers bits 0x1 to 0x400 plus 0x1000 and 0x2000. For example, if only the counts
        // field changed, dirtyFlags is 0x2, so only the two 0x3002 blocks run: counts is re-read
        // and storeLogo is updated.
        if ((dirtyFlags & 0x37ffL) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableBoolean visibilityField = viewModel != null ? viewModel.getStoreStatusVisible() : null;
                // updateRegistration also runs with a null field, so any listener held for slot 0
                // is replaced even when the new model gives nothing; slots 1 to 10 repeat this
                // pattern.
                updateRegistration(0, visibilityField);
                if (visibilityField != null) {
                    visibleValue = visibilityField.get();
                }
            }
            // Click actions come from plain getters rather than observables, so they refresh only
            // on a new view model or a full invalidation.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                openStatus = viewModel.getSummaryClick();
                showSaturation = viewModel.getSaturationClick();
                openNotifications = viewModel.getNotificationsClick();
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableField<List<StoreStatusCount>> countsField = viewModel != null ? viewModel.getStoreStatusCounts() : null;
                updateRegistration(1, countsField);
                if (countsField != null) {
                    counts = countsField.get();
                }
            }
            if ((dirtyFlags & 0x3024L) != 0) {
                ObservableField<String> labelField = viewModel != null ? viewModel.getExpirationText() : null;
                updateRegistration(2, labelField);
                if (labelField != null) {
                    labelValue = labelField.get();
                }
            }
            if ((dirtyFlags & 0x3028L) != 0) {
                ObservableField<String> codeField = viewModel != null ? viewModel.getCheckinCode() : null;
                updateRegistration(3, codeField);
                if (codeField != null) {
                    code = codeField.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                ObservableBoolean labelVisibleField = viewModel != null ? viewModel.getStoreListVisible() : null;
                updateRegistration(4, labelVisibleField);
                if (labelVisibleField != null) {
                    labelVisible = labelVisibleField.get();
                }
            }
            // Read under 0x302c because both text setters at the end need it, and 0x3024 and
            // 0x3028 each fall inside 0x302c.
            if ((dirtyFlags & 0x302cL) != 0) {
                ObservableBoolean codeVisibleField = viewModel != null ? viewModel.getCheckinVisible() : null;
                updateRegistration(5, codeVisibleField);
                if (codeVisibleField != null) {
                    codeVisible = codeVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                ObservableBoolean inverseCodeVisibleField = viewModel != null ? viewModel.getHasNotifications() : null;
                updateRegistration(6, inverseCodeVisibleField);
                if (inverseCodeVisibleField != null) {
                    inverseCodeVisible = inverseCodeVisibleField.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                ObservableField<SaturationState> saturationField = viewModel != null ? viewModel.getCurrentSaturation() : null;
                updateRegistration(7, saturationField);
                if (saturationField != null) {
                    saturationState = saturationField.get();
                }
            }

            // Stays 0 if the block below is skipped, but it is then never applied, since its
            // setter sits under the same 0x3100 mask.
            int progressBarVisibility = 0;
            if ((dirtyFlags & 0x3100L) != 0) {
                ObservableBoolean progressField = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(8, progressField);
                if (progressField != null) {
                    progressBarActive = progressField.get();
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    dirtyFlags |= progressBarActive ? 0x8000L : 0x4000L;
                }
                // A true loading flag gives View.VISIBLE; false or a null field gives View.GONE.
                progressBarVisibility = progressBarActive ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                ObservableField<String> badgeField = viewModel != null ? viewModel.getUnreadCount() : null;
                updateRegistration(9, badgeField);
                if (badgeField != null) {
                    badgeText = badgeField.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                ObservableBoolean disabledField = viewModel != null ? viewModel.getCheckinVisible() : null;
                updateRegistration(10, disabledField);
                // A null field or a null view model counts as false.
                badgeVisible = disabledField != null && disabledField.get();
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                // Routes root layout clicks to onClick with id 2, enabled only while the flag read
                // above is false.
                ViewBindingAdapter.setOnClick(rootLayout, secondClickListener, !badgeVisible);
            }
            if ((dirtyFlags & 0x3000L) != 0) {
                // Each listener is rebuilt from the current actions; with a null view model all
                // three actions are null.
                backIcon.setOnClickListener(RecyclerViewBindings.createClickListener(openNotifications));
                closeIcon.setOnClickListener(RecyclerViewBindings.createClickListener(showSaturation));
                bottomSection.setOnClickListener(RecyclerViewBindings.createClickListener(openStatus));
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                // Both adapters take the same saturation state, one for the icon image and one for
                // its enabled state.
                StoreStatusBindings.setSaturationIcon(closeIcon, saturationState);
                StoreStatusBindings.setEnabledForSaturation(closeIcon, saturationState);
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                firstSection.setVisibility(VisibilityUtils.toVisibility(visibleValue));
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                // One flag enables the first section's click, which goes to onClick with id 1, and
                // sets the selected look of its icon and label.
                ViewBindingAdapter.setOnClick(firstSection, firstClickListener, labelVisible);
                VisibilityUtils.bindSelectedIcon(statusIcon, labelVisible);
                VisibilityUtils.bindSelectedState(statusLabel, labelVisible);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                loadingProgress.setVisibility(progressBarVisibility);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                StoreStatusBindings.setStoreStatusIcon(storeLogo, counts);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                TextViewBindingAdapter.setText(countLabel, badgeText);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                countLabel.setVisibility(VisibilityUtils.toVisibility(inverseCodeVisible));
            }
            if ((dirtyFlags & 0x3024L) != 0) {
                // Each text takes codeVisible along with its own string, so a change to either bit
                // re-applies that text.
                StoreStatusBindings.setCheckingDateText(firstText, codeVisible, labelValue);
            }
            if ((dirtyFlags & 0x3028L) != 0) {
                StoreStatusBindings.setCheckingCodeText(secondText, codeVisible, code);
            }
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Each branch reads viewModel into a local once, so the null check and the call use the
        // same object; with no model the click does nothing.
        boolean hasViewModel = false;
        // Id 1 comes from firstClickListener on the first section, and id 2 from
        // secondClickListener on the root layout.
        if (viewId == 1) {
            HomeViewModel viewModel = this.viewModel;
            hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.openStoreList();
            }
        } else if (viewId == 2) {
            HomeViewModel viewModel = this.viewModel;
            hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.publishStores();
            }
        }
    }
}
