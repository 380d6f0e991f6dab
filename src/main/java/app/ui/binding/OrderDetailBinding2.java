/*
 * Binds an order totals block: a header row that toggles the view model's expanded flag, a nested
 * RecyclerView of detail items, text views for totals and an error message, and a label wired to a
 * ClickAction. Five observables use registration slots 0 to 4, each with one dirty bit: 0x1 total
 * value, 0x2 error flag, 0x4 total text, 0x8 error message, 0x10 expanded. Bit 0x20 marks a new
 * action, 0x40 a new view model and 0x80 a full rebind. Observers and setters OR their bit under
 * the lock; executeBindings snapshots the mask, re-reads only values whose own bit or 0xc0 is set,
 * and updates the matching views.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.orders.detail.OrderTotalsViewModel;
import app.ui.binding2.ItemLayoutMappers;

import com.valvavan.restaurants.R;

import actions.ClickAction;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import io.reactivex.Observable;
import app.ui.bindings.VisibilityUtils;
import storestatus.binding.StoreStatusBindings;

@SuppressWarnings("all")
public class OrderDetailBinding2 extends ProductBindingBase2 implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final TextView titleView;
    private final ImageView iconView;
    private final RecyclerView recyclerView;
    private final TextView subtitleView;
    private final TextView noteView;
    private final TextView totalView;
    // bindings
    private final FrameLayout rootLayout;
    private final LinearLayout firstLayout;
    private final LinearLayout secondLayout;
    private final RelativeLayout totalLayout;
    // listeners
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBinding2(final DataBindingComponent component, @NonNull final View root) {
        // Eleven slots with no includes or id map, so every view comes from a tag in the layout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding2(final DataBindingComponent component, final View root, final Object[] bindings) {
        // Five observed fields for the five registration slots used in executeBindings; slot 10
        // becomes the inherited label view.
        super(component, root, 5,
                (TextView) bindings[10]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLayout = (LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        this.subtitleView = (TextView) bindings[6];
        this.subtitleView.setTag(null);
        this.noteView = (TextView) bindings[7];
        this.noteView.setTag(null);
        this.totalLayout = (RelativeLayout) bindings[8];
        this.totalLayout.setTag(null);
        this.totalView = (TextView) bindings[9];
        this.totalView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Reached for slot 3, which executeBindings registers to the error message field; bit 0x8
     * re-reads it and sets totalView.
     */
    private boolean onChangeNote(final ObservableField<String> observable, final int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 1, the error flag; bit 0x2 re-reads it and swaps the visibility of the two
     * layouts.
     */
    private boolean onChangeVisible(final ObservableBoolean observable, final int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 4, the expanded flag; bit 0x10 updates the header text, arrow icon and list
     * visibility.
     */
    private boolean onChangeTotalVisible(final ObservableBoolean observable, final int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 2, the total text field; bit 0x4 re-reads it into subtitleView.
     */
    private boolean onChangeSubtitle(final ObservableField<String> observable, final int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached for slot 0, the total value field; bit 0x1 re-reads it into noteView.
     */
    private boolean onChangeTitle(final ObservableField<String> observable, final int index) {
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 appears in every mask tested in executeBindings (0xdf, 0xc1 to 0xd0, 0xa0 and
            // 0x80), so it alone triggers a full rebind.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeNote((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeTotalVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 carries the action and id 22 the view model; any other id returns false.
        if (10 == variableId) {
            setAction((ClickAction) variable);
            return true;
        } else if (22 == variableId) {
            setProduct((OrderTotalsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAction(@Nullable final ClickAction action) {
        mAction = action;
        synchronized (this) {
            // Only the 0xa0 test includes 0x20, so a new action rewires just the label's click
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setProduct(@Nullable final OrderTotalsViewModel product) {
        mProduct = product;
        synchronized (this) {
            // 0x40 is in every mask except 0xa0 and 0x80, so a new view model refreshes all values
            // but leaves the label listener and one-time setup alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int index, final View view) {
        // A null view model makes header clicks do nothing.
        final OrderTotalsViewModel viewModel = mProduct;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.toggleExpanded();
        }
    }

    @Override
    protected void executeBindings() {
        boolean productHasError = false;
        boolean productHasErrorNot = false;
        boolean productExpandedVandG = false;
        String productTotalValue1 = null;
        String productTotalText1 = null;
        String productErrorMessage1 = null;
        String productExpandedVandGTitleViewResourcesGetString1 = null;
        ViewTypeProvider productDetailItemsParamViewModelGetItemLayoutMapper = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ClickAction action = mAction;
        final OrderTotalsViewModel viewModel = mProduct;
        // 0x40 marks a new product, 0x80 the initial full binding
        final long viewModelVandT = dirtyFlags & 0xc0L;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelVandT != 0L) {
            productDetailItemsParamViewModelGetItemLayoutMapper = ItemLayoutMappers.orderItemLayoutMapper();
        }
        Observable productDetailItemsParamViewModelGetItems = null;
        // 0xdf is every bit except 0x20, so an action-only change skips all the reads.
        if ((dirtyFlags & 0xdfL) != 0) {
            if (viewModelVandT != 0L) {
                if (viewModelNotNull) {
                    productDetailItemsParamViewModelGetItems = viewModel.getDetailItems();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<String> productTotalValue1_X2 = null;
                if (viewModel != null) {
                    productTotalValue1_X2 = viewModel.getTotalValue();
                }
                // Re-registering each pass keeps slot 0 on the current view model's field, or
                // clears it when there is none.
                updateRegistration(0, productTotalValue1_X2);
                if (productTotalValue1_X2 != null) {
                    productTotalValue1 = productTotalValue1_X2.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean productHasError1_X2 = null;
                if (viewModel != null) {
                    productHasError1_X2 = viewModel.getHasError();
                }
                updateRegistration(1, productHasError1_X2);
                if (productHasError1_X2 != null) {
                    productHasError = productHasError1_X2.get();
                }
                // The two layouts receive opposite flags below, so an error shows one and hides
                // the other.
                productHasErrorNot = !productHasError;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> productTotalText1_X2 = null;
                if (viewModel != null) {
                    productTotalText1_X2 = viewModel.getTotalText();
                }
                updateRegistration(2, productTotalText1_X2);
                if (productTotalText1_X2 != null) {
                    productTotalText1 = productTotalText1_X2.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> productErrorMessage1_X2 = null;
                if (viewModel != null) {
                    productErrorMessage1_X2 = viewModel.getErrorMessage();
                }
                updateRegistration(3, productErrorMessage1_X2);
                if (productErrorMessage1_X2 != null) {
                    productErrorMessage1 = productErrorMessage1_X2.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean productExpanded1_X2 = null;
                if (viewModel != null) {
                    productExpanded1_X2 = viewModel.getExpanded();
                }
                updateRegistration(4, productExpanded1_X2);
                if (productExpanded1_X2 != null) {
                    productExpandedVandG = productExpanded1_X2.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (productExpandedVandG) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Expanded picks the hide string and collapsed the see string; with no view model
                // the flag stays false and the see string is used.
                final Resources productExpandedTitleViewGetResources_X2 = titleView.getResources();
                productExpandedVandGTitleViewResourcesGetString1 = productExpandedVandG ? productExpandedTitleViewGetResources_X2.getString(R.string.order_detail_hide_order_total) : productExpandedTitleViewGetResources_X2.getString(R.string.order_detail_see_order_total);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            firstLayout.setVisibility(VisibilityUtils.toVisibility(productHasErrorNot));
            totalLayout.setVisibility(VisibilityUtils.toVisibility(productHasError));
        }
        // One-time setup on a full rebind: header click listener, list flag, and nested scrolling
        // turned off when the build SDK is 21 or later.
        if ((dirtyFlags & 0x80L) != 0) {
            secondLayout.setOnClickListener(clickListener);
            VisibilityUtils.setVisibleFlag(recyclerView, true);
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                recyclerView.setNestedScrollingEnabled(false);
            }
        }
        // The expanded flag drives the header text, the arrow icon and the list's visibility
        // together.
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(titleView, productExpandedVandGTitleViewResourcesGetString1);
            StoreStatusBindings.setArrowIcon(iconView, productExpandedVandG);
            recyclerView.setVisibility(VisibilityUtils.toVisibility(productExpandedVandG));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // On a new view model or full rebind the list gets a fresh mapper and the current
            // detail stream, null if there is no view model.
            RecyclerViewBindings.bindList(recyclerView, productDetailItemsParamViewModelGetItems, productDetailItemsParamViewModelGetItemLayoutMapper);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, productTotalText1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(noteView, productTotalValue1);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(totalView, productErrorMessage1);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // A new listener is built from the current action whenever the action changes or on a
            // full rebind.
            labelView.setOnClickListener(RecyclerViewBindings.createClickListener(action));
        }
    }
}
