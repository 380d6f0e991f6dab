/*
 * Binds a SuspendedItemsViewModel to a card made of a left image, a right image, a caption text
 * and a ConstraintLayout root; the image and caption fields and the viewModel field come from
 * ImagePairBinding. Setting the view model, or a change in one of five observed fields, sets a bit
 * in mDirtyFlags and schedules a rebind. executeBindings then takes and clears the bits, re-reads
 * and re-registers only the observables whose bit is set (or the view-model or full-rebind bit),
 * and writes only the views that depend on them. The sold-out flag chooses both the root
 * background color and the caption color, and the click action is read again only when the view
 * model changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import actions.ClickAction;
import app.data.model.RecyclerViewBindings;
import app.ui.bindings.VisibilityUtils;
import app.storemenu.availability.SuspendedItemsViewModel;

public class ProductCardBinding extends ImagePairBinding  {

    /**
     * With no included layouts and no views looked up by id, mapBindings finds all four views from
     * their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bits 0x1-0x10 track the observed fields, 0x20 the view model, 0x40 a full rebind.
    private long mDirtyFlags = -1L;
    /**
     * Root view from slot 0 of the mapped array; it receives the background, enabled state,
     * visibility and click listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ProductCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array, and indices 0 to 3 are the only ones the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        // Sets only bit 0x40; every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70, 0x60)
        // contains it, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 already selects every branch and any
                // earlier bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (22 == variableId) {
            setViewModel((SuspendedItemsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SuspendedItemsViewModel viewModel) {
        // The model is stored before bit 0x20 is set so the rebind reads the new instance; 0x20 is
        // in every mask, so all five observables are fetched again from the new model and
        // re-registered.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners that variable 22 changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: slot 0 holds getArrowIcon, slots 1
        // and 4 getHasSuspended, slot 2 getWarningIcon and slot 3 getSummaryText; each handler
        // sets bit 1 << slot, e.g. slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onPriceChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onAvailableChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onItemCountChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onNameChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSoldOutChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onPriceChanged(ObservableField<java.lang.Integer> includedLayout, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAvailableChanged(ObservableBoolean includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemCountChanged(ObservableField<java.lang.Integer> includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<java.lang.String> includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSoldOutChanged(ObservableBoolean includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a field change that arrives during the
        // bind sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuspendedItemsViewModel viewModel = this.viewModel;
        int viewModelRightIconImage;
        boolean viewModelAvailable;
        int viewModelLeftIconImage;
        java.lang.String viewModelDescription;
        int captionTextColor;
        int rootBackgroundColor;
        boolean viewModelSoldOut;
        ClickAction viewModelClickAction;

        // 0x7f covers all seven bits; when none is set every local takes its default, and because
        // each later mask lies within 0x7f, no view is written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 = 0x40 | 0x20 | 0x1, so the right icon is recomputed on a full rebind, a new
            // view model or a slot 0 change. Example: a null view model gives rightIcon null,
            // updateRegistration(0, null) drops the old observer, and safeUnbox turns null into 0.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<java.lang.Integer> rightIcon = viewModel != null ? viewModel.getArrowIcon() : null;
                updateRegistration(0, rightIcon);
                viewModelRightIconImage = safeUnbox(rightIcon != null ? rightIcon.get() : null);
            } else {
                viewModelRightIconImage = 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // The same getHasSuspended observable is registered here as slot 1 and below as
                // slot 4, so one change to it sets both 0x2 and 0x10.
                ObservableBoolean available = viewModel != null ? viewModel.getHasSuspended() : null;
                updateRegistration(1, available);
                viewModelAvailable = available != null ? available.get() : false;
            } else {
                viewModelAvailable = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<java.lang.Integer> leftIcon = viewModel != null ? viewModel.getWarningIcon() : null;
                updateRegistration(2, leftIcon);
                viewModelLeftIconImage = safeUnbox(leftIcon != null ? leftIcon.get() : null);
            } else {
                viewModelLeftIconImage = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<java.lang.String> name = viewModel != null ? viewModel.getSummaryText() : null;
                updateRegistration(3, name);
                viewModelDescription = name != null ? name.get() : null;
            } else {
                viewModelDescription = null;
            }
            // Example: soldOut true picks menu_selected_sold_out_items for the root and white for
            // the caption; false or a null observable picks red_background_item_menu_off and
            // bags_and_drinks_required_color.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean soldOut = viewModel != null ? viewModel.getHasSuspended() : null;
                updateRegistration(4, soldOut);
                viewModelSoldOut = soldOut != null ? soldOut.get() : false;
                if (viewModelSoldOut) {
                        dirtyFlags |= 0x100L | 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x200L;
                }
                // getColorFromResource resolves the color through the given view's context.
                rootBackgroundColor = getColorFromResource(mRootLayout, viewModelSoldOut ? R.color.menu_selected_sold_out_items : R.color.red_background_item_menu_off);
                captionTextColor = getColorFromResource(this.captionText, viewModelSoldOut ? R.color.white : R.color.bags_and_drinks_required_color);
            } else {
                viewModelSoldOut = false;
                captionTextColor = 0;
                rootBackgroundColor = 0;
            }
            // getClickAction is a plain getter rather than an observable, so it is never
            // registered and is read only on a view-model change or full rebind.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelClickAction = viewModel.getClickAction();
            } else {
                viewModelClickAction = null;
            }
        } else {
            viewModelRightIconImage = 0;
            viewModelAvailable = false;
            viewModelDescription = null;
            viewModelSoldOut = false;
            viewModelLeftIconImage = 0;
            captionTextColor = 0;
            rootBackgroundColor = 0;
            viewModelClickAction = null;
        }
        // Each write uses the same mask as its read above, so a view is touched only when a value
        // it depends on was recomputed.
        if ((dirtyFlags & 0x64L) != 0) {
            app.ui.bindings.ImageBindingAdapter.setImageResource(this.leftImage, viewModelLeftIconImage);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            app.ui.bindings.ImageBindingAdapter.setImageResource(this.rightImage, viewModelRightIconImage);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // Background, enabled state and caption color share mask 0x70, so they always change
            // together.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
            app.ui.bindings.VisibilityUtils.setEnabled(this.mRootLayout, viewModelSoldOut);
            this.captionText.setTextColor(captionTextColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The listener is rebuilt from the current click action whenever the view model
            // changes or a full rebind runs.
            this.mRootLayout.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelClickAction));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            app.ui.bindings.VisibilityUtils.setVisibility(this.mRootLayout, viewModelAvailable);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, viewModelDescription);
        }
    }
}
