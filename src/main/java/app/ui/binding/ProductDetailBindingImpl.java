/*
 * Binds a DefectClaimViewModel to a detail screen built from plain views, with no included
 * layouts. Seven LiveData values from the view model are registered under local ids 0 to 6; a
 * change sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits, reads only the values whose masks match and pushes them into text, visibility, image, list
 * and store-status setters. Four click listeners reach the view model through onClick, which
 * checks for null at tap time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.notifications2.DefectClaimViewModel;
import callback.ClickHandler;
import storestatus.binding.StoreStatusBindings;
import app.ui.binding2.ItemLayoutMappers;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import com.valvavan.restaurants.R;

/**
 * CartSummaryBinding2 supplies the viewModel field and the view fields used here; the
 * ClickListener interface lets the ClickHandler instances call onClick with their source id.
 */
public class ProductDetailBindingImpl extends CartSummaryBinding2 implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places views that are only looked up by id into array slots 14 to 19 for the superclass
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Source ids differ from field numbers: mCallback1 carries 3, mCallback2 carries 4, mCallback3
     * carries 1 and mCallback4 carries 2.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    /**
     * RecyclerView from slot 10 that receives the item stream.
     */
    @NonNull
    private final RecyclerView mboundView1;
    /**
     * TextView from slot 13 whose visibility follows actionVisible and whose tap goes to
     * onFooterActionClick.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Bits 0x1 to 0x40 mark changes of LiveData ids 0 to 6, 0x80 a new view model and 0x100 a full
     * refresh; all are set until the constructor's invalidateAll, and access is always under
     * synchronized (this).
     */
    private long mDirtyFlags = -1L;

    static {
        // With no includes, hasPendingBindings and invalidateAll deal with this binding's own
        // flags only.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 14);
        sViewsWithIds.put(R.id.textView_title, 15);
        sViewsWithIds.put(R.id.relative_top, 16);
        sViewsWithIds.put(R.id.layout_alert_bar, 17);
        sViewsWithIds.put(R.id.item_title_defect, 18);
        sViewsWithIds.put(R.id.layout_product_item, 19);
    }

    public ProductDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // 20 slots, as in the id table, where ids reach slot 19.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 7 is the number of local LiveData ids (0 to 6) that onFieldChange dispatches on.
        super(bindingComponent, view, 7
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[3]
                , (android.widget.ImageButton) objects[1]
                , (android.widget.ImageButton) objects[2]
                , (android.widget.ImageView) objects[4]
                , (android.widget.ImageView) objects[6]
                , (android.widget.TextView) objects[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[17]
                , (android.widget.RelativeLayout) objects[19]
                , (android.widget.RelativeLayout) objects[11]
                , (android.widget.ScrollView) objects[16]
                , (android.widget.TextView) objects[5]
                , (android.widget.TextView) objects[8]
                , (android.widget.TextView) objects[7]
                , (android.widget.TextView) objects[15]
                , (android.widget.TextView) objects[9]
                , (android.widget.LinearLayout) objects[14]
                , (android.widget.TextView) objects[12]
        );
        // Bound views were found through their layout tags; the tags are cleared once mapping is
        // done.
        this.headerLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.logo.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.mRoot.setTag(null);
        this.mboundView1 = (RecyclerView) objects[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) objects[13];
        this.mboundView10.setTag(null);
        this.contentLayout.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.priceText.setTag(null);
        this.titleText.setTag(null);
        this.banner.setTag(null);
        setRootTag(view);
        mCallback1 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 4);
        mCallback3 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 2);
        // Must stay last so the first executeBindings runs with 0x100 after every field and
        // listener exists.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, which every mask in executeBindings includes, so one assignment
            // refreshes every view.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id to bit: 0 state → 0x1, 1 price → 0x2, 2 actionVisible → 0x4, 3 imageUrl → 0x8,
        // 4 title → 0x10, 5 contentHidden → 0x20, 6 defect → 0x40; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelState((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelPrice((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelActionVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelImageUrl((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeViewModelContentHidden((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelDefect((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.MutableLiveData<String> ViewModelState, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks work; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrice(androidx.lifecycle.MutableLiveData<String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelActionVisible(androidx.lifecycle.MutableLiveData<Boolean> viewModelActionVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageUrl(androidx.lifecycle.MutableLiveData<String> ViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContentHidden(androidx.lifecycle.MutableLiveData<Boolean> viewModelContentHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDefect(androidx.lifecycle.MutableLiveData<String> viewModelDefect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object val) {
        boolean variableSet = true;
        // 22 is the only accepted id and the one setViewModel reports; other ids return false.
        if (22 == variableId) {
            setViewModel((DefectClaimViewModel) val);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DefectClaimViewModel viewModelValue) {
        // 0x80 is in every value mask below, so replacing the view model, even with null, rereads
        // all seven values and the item stream, but not the listeners.
        this.viewModel = viewModelValue;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LiveData<String> viewModelState;
        LiveData<String> viewModelPrice;
        LiveData<Boolean> viewModelActionVisible;
        LiveData<String> viewModelImageUrl;
        LiveData<String> viewModelTitle;
        LiveData<Boolean> viewModelContentHidden;
        LiveData<String> viewModelDefect;
        synchronized (this) {
            // Taking and zeroing in one locked step keeps changes that arrive during the update
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DefectClaimViewModel viewModel = this.viewModel;
        // Made only when the list is rebound; otherwise null and unused.
        ViewTypeProvider viewTypeDataProvider = ((dirtyFlags & 0x180L) != 0) ? ItemLayoutMappers.itemLayoutMapper() : null;
        io.reactivex.Observable viewModelItems = null;
        String viewModelStateGetValue = null;
        String viewModelPriceGetValue = null;
        String viewModelImageUrlGetValue = null;
        String viewModelTitleGetValue = null;
        String viewModelDefectGetValue = null;
        int viewModelActionVisibleGetValueVisibleGone = 0;
        int viewModelContentHiddenGetValueInvisibleVisible = 0;
        // 0x1ff spans every bit from 0x1 to 0x100, so any recorded change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                } else {
                    viewModelState = null;
                }
                // Registers the state LiveData under id 0, replacing the earlier one, so its next
                // change reaches onChangeViewModelState; with no view model, null is registered.
                updateLiveDataRegistration(0, viewModelState);

                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateGetValue = viewModelState.getValue();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.getPrice();
                } else {
                    viewModelPrice = null;
                }
                updateLiveDataRegistration(1, viewModelPrice);

                if (viewModelPrice != null) {
                    // read viewModel.price.getValue()
                    viewModelPriceGetValue = viewModelPrice.getValue();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionVisible
                    viewModelActionVisible = viewModel.getActionVisible();
                } else {
                    viewModelActionVisible = null;
                }
                updateLiveDataRegistration(2, viewModelActionVisible);

                // safeUnbox turns a null LiveData or null value into false, so the action view is
                // GONE unless the value is exactly true.
                boolean viewModelActionVisibleGetValue = ViewDataBinding.safeUnbox(
                        viewModelActionVisible != null ? viewModelActionVisible.getValue() : null);

                // Records the branch taken as 0x400 (true) or 0x200 (false) in the local copy
                // only; mDirtyFlags is not changed.
                if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModelActionVisibleGetValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                viewModelActionVisibleGetValueVisibleGone = ((viewModelActionVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                } else {
                    viewModelImageUrl = null;
                }
                updateLiveDataRegistration(3, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    // read viewModel.imageUrl.getValue()
                    viewModelImageUrlGetValue = viewModelImageUrl.getValue();
                }
            }
            // The item stream is not registered as LiveData, so it is reread only on a new view
            // model or a full refresh.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(4, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentHidden
                    viewModelContentHidden = viewModel.getContentHidden();
                } else {
                    viewModelContentHidden = null;
                }
                updateLiveDataRegistration(5, viewModelContentHidden);

                // Null also becomes false here, giving VISIBLE; true gives INVISIBLE, which hides
                // the content but keeps its space in the layout, unlike the GONE used for the
                // action view.
                boolean viewModelContentHiddenGetValue = ViewDataBinding.safeUnbox(
                        viewModelContentHidden != null ? viewModelContentHidden.getValue() : null);

                // 0x1000 (true) or 0x800 (false) goes into the local copy only.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModelContentHiddenGetValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                viewModelContentHiddenGetValueInvisibleVisible = ((viewModelContentHiddenGetValue) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.defect
                    viewModelDefect = viewModel.getDefect();
                } else {
                    viewModelDefect = null;
                }
                updateLiveDataRegistration(6, viewModelDefect);

                if (viewModelDefect != null) {
                    // read viewModel.defect.getValue()
                    viewModelDefectGetValue = viewModelDefect.getValue();
                }
            }
        }
        // One state string drives five setters: header background colour, close icon, discount
        // text and its colour, and banner border; a null state is passed through as null.
        if ((dirtyFlags & 0x181L) != 0) {
                StoreStatusBindings.setScheduleBackgroundColor(this.headerLayout, viewModelStateGetValue);
                StoreStatusBindings.setCancelIcon(this.closeButton, viewModelStateGetValue);
                TextViewBindingAdapter.setText(this.discountText, viewModelStateGetValue);
                StoreStatusBindings.setStatusTextColor(this.discountText, viewModelStateGetValue);
                StoreStatusBindings.setBorderBackground(this.banner, viewModelStateGetValue);
        }
        // Listeners are attached only on a full refresh: root layout, back button, the action
        // TextView and the banner.
        if ((dirtyFlags & 0x100L) != 0) {
                this.rootLayout.setOnClickListener(mCallback3);
                this.backButton.setOnClickListener(mCallback4);
                RecyclerViewBindings.setVisible(this.mboundView1, true);
                this.mboundView10.setOnClickListener(mCallback2);
                this.banner.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x188L) != 0) {
                // The fallback drawable is resolved from the logo's context on each call and
                // passed with the URL, which may be null.
                VisibilityUtils.loadImage(this.logo, viewModelImageUrlGetValue, AppCompatResources.getDrawable(this.logo.getContext(), R.drawable.ic_no_product_image));
        }
        if ((dirtyFlags & 0x180L) != 0) {
                RecyclerViewBindings.bindList(this.mboundView1, viewModelItems, viewTypeDataProvider);
        }
        if ((dirtyFlags & 0x184L) != 0) {
                this.mboundView10.setVisibility(viewModelActionVisibleGetValueVisibleGone);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                this.contentLayout.setVisibility(viewModelContentHiddenGetValueInvisibleVisible);
        }
        // The defect value is what taxText shows; price and title go to priceText and titleText
        // below.
        if ((dirtyFlags & 0x1c0L) != 0) {
                TextViewBindingAdapter.setText(this.taxText, viewModelDefectGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
                TextViewBindingAdapter.setText(this.priceText, viewModelPriceGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
                TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        boolean viewModelNull2;
        switch (sourceId) {
            case 1: {

                DefectClaimViewModel viewModel = this.viewModel;
                boolean viewModelNull = ((viewModel) != (null));
                if (viewModelNull) {

                    viewModel.onStartButtonClick();
                }
                break;
            }
            case 2: {

                DefectClaimViewModel viewModel3 = this.viewModel;
                viewModelNull2 = ((viewModel3) != (null));
                if (viewModelNull2) {

                    viewModel3.onEndButtonClick();
                }
                break;
            }
            case 3: {

                DefectClaimViewModel viewModel1 = this.viewModel;
                boolean viewModelNull1 = ((viewModel1) != (null));
                if (viewModelNull1) {

                    viewModel1.onActionClick();
                }
                break;
            }
            case 4: {

                DefectClaimViewModel viewModel2 = this.viewModel;
                viewModelNull2 = ((viewModel2) != (null));
                if (viewModelNull2) {

                    viewModel2.onFooterActionClick();
                }
                break;
            }
        }
    }
}
