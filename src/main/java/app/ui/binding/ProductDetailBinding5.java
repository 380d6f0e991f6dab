/*
 * Binds a detail screen to a DefectClaimViewModel. Seven LiveData values and a comments stream are
 * pushed into header, banner, list, text and footer views, and four click sources are routed back
 * to view-model handlers. Changes are tracked as bits in dirtyFlags: onFieldChange, setViewModel
 * and invalidateAll set bits. executeBindings snapshots the mask, re-registers each LiveData whose
 * own bit, view-model bit or invalidate bit is set, and then updates only the views that depend on
 * those bits.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import storestatus.binding.StoreStatusBindings;
import app.ui.binding2.ItemLayoutMappers;
import callback.ClickHandler;
import app.notifications2.DefectClaimViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.bindings.VisibilityUtils;

public class ProductDetailBinding5 extends CartSummaryBinding2 implements ClickHandler.ClickListener {

    /**
     * No included layouts, so mapBindings resolves only views that sit directly in this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expressions get fixed slots 14 to 19, after the
        // tagged views at 0 to 13, so the constructor can hand them to the super constructor by
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvavan.restaurants.R.id.title_bar, 14);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_title, 15);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.relative_top, 16);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_alert_bar, 17);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.item_title_defect, 18);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_product_item, 19);
    }

    private final ConstraintLayout rootLayout5;
    /**
     * The four click listeners are created once and read the current viewModel only at click time,
     * so replacing the view model needs no re-attachment.
     */
    private final View.OnClickListener defectClickListener;
    private final View.OnClickListener addClickListener;
    private final View.OnClickListener removeClickListener;
    private final TextView priceView;
    private final RecyclerView recyclerView;
    private final View.OnClickListener detailClickListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass; the
     * constructor's invalidateAll then narrows it to 0x100. Bits 0x1 to 0x40 are LiveData slots 0
     * to 6, 0x80 is the view model and 0x100 a full invalidate.
     */
    private long dirtyFlags = -1;

    public ProductDetailBinding5(DataBindingComponent bindingComponent, View root) {
        // 20 is the total slot count: the 14 tagged views plus the 6 id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProductDetailBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching slots 0 to 6 used by
        // updateLiveDataRegistration and onFieldChange.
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
        // The tags the layout uses to locate bound views are cleared once mapBindings has resolved
        // them.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.logo.setTag(null);
        this.banner.setTag(null);
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.recyclerView.setTag(null);
        this.priceView = (TextView) bindings[13];
        this.priceView.setTag(null);
        this.footerLayout.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.checkoutText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        defectClickListener = new ClickHandler(this, 1);
        addClickListener = new ClickHandler(this, 2);
        removeClickListener = new ClickHandler(this, 3);
        detailClickListener = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed; the lock matches the writers in the
        // onChangeField methods, setViewModel and executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask tested in executeBindings, so this alone makes every
            // view group rebind, including the listener setup that runs only on invalidate.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 createdBy, 1 title, 2
        // warning, 3 image, 4 comments count, 5 seen, 6 text. Returning true tells the base class
        // a rebind is needed; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeField0((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeField1((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeField2((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeField3((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeField4((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeField5((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeField6((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 is handled. It ORs this slot's bit into the mask so that only the views
     * depending on it are refreshed. Any other id leaves the mask untouched and returns false.
     */
    private boolean onChangeField0(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField1(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField2(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField3(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField4(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField5(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField6(androidx.lifecycle.MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the id of the viewModel variable; any other id leaves the binding unchanged and
        // returns false.
        if (22 == variableId) {
            setViewModel((DefectClaimViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DefectClaimViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x80 is in every group mask, so a new view model re-reads all seven LiveData values,
            // moves each registration to the new objects and rebinds the comments list.
            dirtyFlags |= 0x80L;
        }
        // Observers of this binding are told the variable changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // Each case reads viewModel at click time, and a click with no view model set is ignored.
        // Example: closeButton was given addClickListener (id 2), so tapping it reaches case 2 and
        // calls onAddClick.
        switch (sourceId) {
            case 1: {
                DefectClaimViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDefectClick();
                }
                break;
            }
            case 2: {
                DefectClaimViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddClick();
                }
                break;
            }
            case 3: {
                DefectClaimViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRemoveClick();
                }
                break;
            }
            case 4: {
                DefectClaimViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDetailClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means changes that arrive while views are
        // being updated set fresh bits and cause a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DefectClaimViewModel viewModel = this.viewModel;
        // 0x180 is view model or invalidate, so the item mapper, like the comments stream, is
        // refetched only then and never on a LiveData change.
        ViewTypeProvider ViewTypeProviderJavaLangObjectNull = (dirtyFlags & 0x180L) != 0 ? ItemLayoutMappers.itemLayoutMapper() : null;
        java.lang.String createdByViewModelGetCreatedByDataGetValue = null;
        java.lang.String viewModelGetTitleDataGetValueString = null;
        int warningViewVISIBLEViewGONE = 0;
        java.lang.String imageDataGetValueString = null;
        io.reactivex.Observable viewModelGetCommentsStream = null;
        java.lang.String commentsCountViewModelGetCommentsCountDataGetValueString = null;
        int seenViewINVISIBLEViewVISIBLE = 0;
        java.lang.String textDataGetValueString = null;

        // 0x1ff covers bits 0 to 8, that is any field, view-model or invalidate bit.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each group tests its own field bit plus 0x180. Example: a title update sets 0x2, and
            // 0x2 & 0x182 is nonzero while every other group mask gives zero, so only the title
            // LiveData is re-read.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData<String> viewModelCreatedByData = viewModel != null ? viewModel.getCreatedByData() : null;
                // Re-registering moves the observer to the current LiveData, or drops it when the
                // view model or its getter gives null; the dependent views then receive null.
                updateLiveDataRegistration(0, viewModelCreatedByData);
                if (viewModelCreatedByData != null) {
                    createdByViewModelGetCreatedByDataGetValue = viewModelCreatedByData.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                LiveData<String> viewModelTitleData = viewModel != null ? viewModel.getTitleData() : null;
                updateLiveDataRegistration(1, viewModelTitleData);
                if (viewModelTitleData != null) {
                    viewModelGetTitleDataGetValueString = viewModelTitleData.getValue();
                }
            }
            long warningFlags = dirtyFlags & 0x184L;
            if (warningFlags != 0) {
                LiveData<Boolean> viewModelWarningData = viewModel != null ? viewModel.getWarningData() : null;
                updateLiveDataRegistration(2, viewModelWarningData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value hides priceView with GONE.
                boolean warningViewModelGetWarningDataGetValue = ViewDataBinding.safeUnbox(
                        viewModelWarningData != null ? viewModelWarningData.getValue() : null);
                if (warningFlags != 0) {
                    if (warningViewModelGetWarningDataGetValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                warningViewVISIBLEViewGONE = ((warningViewModelGetWarningDataGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                LiveData<String> viewModelImageData = viewModel != null ? viewModel.getImageData() : null;
                updateLiveDataRegistration(3, viewModelImageData);
                if (viewModelImageData != null) {
                    imageDataGetValueString = viewModelImageData.getValue();
                }
            }
            // The stream is only handed to bindList, not observed here, so it is refreshed only on
            // a view-model change or an invalidate.
            viewModelGetCommentsStream = (dirtyFlags & 0x180L) != 0 && viewModel != null ? viewModel.getCommentsStream() : null;
            if ((dirtyFlags & 0x190L) != 0) {
                LiveData<String> viewModelCommentsCountData = viewModel != null ? viewModel.getCommentsCountData() : null;
                updateLiveDataRegistration(4, viewModelCommentsCountData);
                if (viewModelCommentsCountData != null) {
                    commentsCountViewModelGetCommentsCountDataGetValueString = viewModelCommentsCountData.getValue();
                }
            }
            long seenFlags = dirtyFlags & 0x1a0L;
            if (seenFlags != 0) {
                LiveData<Boolean> viewModelSeenData = viewModel != null ? viewModel.getSeenData() : null;
                updateLiveDataRegistration(5, viewModelSeenData);
                boolean seenViewModelGetSeenDataGetValue = ViewDataBinding.safeUnbox(
                        viewModelSeenData != null ? viewModelSeenData.getValue() : null);
                if (seenFlags != 0) {
                    if (seenViewModelGetSeenDataGetValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // The mapping is inverted: seen true makes the footer INVISIBLE, which keeps its
                // space, and false or null makes it VISIBLE.
                seenViewINVISIBLEViewVISIBLE = ((seenViewModelGetSeenDataGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                LiveData<String> viewModelTextData = viewModel != null ? viewModel.getTextData() : null;
                updateLiveDataRegistration(6, viewModelTextData);
                if (viewModelTextData != null) {
                    textDataGetValueString = viewModelTextData.getValue();
                }
            }
        }
        // Field 0 feeds several views at once. A change to it rebinds the container, the icon, the
        // title text and its colour, and the label's border together.
        if ((dirtyFlags & 0x181L) != 0) {
            StoreStatusBindings.setScheduleBackgroundColor(this.rootLayout, createdByViewModelGetCreatedByDataGetValue);
            StoreStatusBindings.setCancelIcon(this.logo, createdByViewModelGetCreatedByDataGetValue);
            TextViewBindingAdapter.setText(this.priceText, createdByViewModelGetCreatedByDataGetValue);
            StoreStatusBindings.setStatusTextColor(this.priceText, createdByViewModelGetCreatedByDataGetValue);
            StoreStatusBindings.setBorderBackground(this.checkoutText, createdByViewModelGetCreatedByDataGetValue);
        }
        // Runs only on invalidate, since these listeners and the list visibility depend on no
        // view-model value.
        if ((dirtyFlags & 0x100L) != 0) {
            this.backButton.setOnClickListener(this.defectClickListener);
            this.closeButton.setOnClickListener(this.addClickListener);
            RecyclerViewBindings.setVisible(this.recyclerView, true);
            this.priceView.setOnClickListener(this.detailClickListener);
            this.checkoutText.setOnClickListener(this.removeClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ImageView bannerView = this.banner;
            // The placeholder drawable is resolved from the banner's own context each time the
            // image value is rebound.
            VisibilityUtils.loadImage(bannerView, imageDataGetValueString,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(bannerView.getContext(), com.valvavan.restaurants.R.drawable.ic_no_product_image));
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The stream is null when viewModel is null, so the list is rebound without a source
            // in that case.
            RecyclerViewBindings.bindList(this.recyclerView, viewModelGetCommentsStream, ViewTypeProviderJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // priceView follows the warning flag, not any price value.
            this.priceView.setVisibility(warningViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.footerLayout.setVisibility(seenViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // discountText shows the text LiveData, taxText the title and totalText the comments
            // count; the view names do not match what they display.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, textDataGetValueString);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxText, viewModelGetTitleDataGetValueString);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.totalText, commentsCountViewModelGetCommentsCountDataGetValueString);
        }
    }
}
