/*
 * Binds an order-status row to the countdown held by an OrderManagementViewModel: a title text, a
 * finished-state flag and a progress value are read from three observable fields of the item's
 * SaturationCountdown. Setters and field-change callbacks only OR bits into dirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the same lock and updates only
 * the views whose bits are set. The finished-state flag picks between two sets of colors and
 * drawables, so one change restyles the divider, progress ring, title and background together.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.options.OrderManagementViewModel;
import app.orders.SaturationCountdown;
import app.ui.binding2.OrderDetailBindings;

public class OrderStatusBinding extends ProductItemBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Lists views looked up by id; the guideline ends up in slot 4 of the five-slot bindings array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Pending-work bits: 0x1 title field, 0x2 finished-state flag, 0x4 progress field, 0x8 a new
     * item, 0x10 a full invalidation. It starts at -1 so every bit counts as dirty until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1L;

    public OrderStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * Slot 0 is the root layout, 1 the divider, 2 the progress bar, 3 the title and 4 the
     * guideline. The 3 passed to super is the number of observable slots, matching cases 0 to 2 of
     * onFieldChange.
     */
    private OrderStatusBinding(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 3
            , (Guideline) bindings[4]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured in a field.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        
        setRootTag(root);
        // Called last, after every view field is assigned, because the bind it schedules touches
        // all of them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            synchronized(this) {
                    return dirtyFlags != 0;
                }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings, so
            // this one bit re-reads all fields and reapplies every view property.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0 marks the title bit and reports the change; any other id returns false and
     * schedules no rebind.
     */
    private boolean onTitleChanged(ObservableField<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onTitleChanged, but sets the progress bit 0x4.
     */
    private boolean onProgressChanged(ObservableField<Integer> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which drives the whole finished-state styling rather than a single view.
     */
    private boolean onSelectedChanged(ObservableField<Boolean> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 title, 1
        // finished-state flag, 2 progress. The cast must match the type registered in that slot;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onProgressChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is handled, by routing it to setItem; any other id returns false so
        // the caller knows this layout has no such variable.
        if (22 == variableId) {
                    setItem((app.options.OrderManagementViewModel) variable);
                }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.options.OrderManagementViewModel Item) {
        // Bit 0x8 is in all three field masks, so a new item re-reads title, flag and progress and
        // re-registers listeners on the new countdown's fields.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive during the bind
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderManagementViewModel item = this.item;
        String itemOrdersTimerManagerTitle = null;
        int dividerColor = 0;
        Drawable progressBackground = null;
        Drawable progressDrawable = null;
        int titleColor = 0;
        int itemOrdersTimerManagerProgress = 0;
        int rootBackgroundColor = 0;

        // 0x1f covers every input bit. The timer manager is fetched once and shared by the three
        // inner blocks; a null item leaves it null, so each block registers null and falls back to
        // null text, false and 0.
        if ((dirtyFlags & 0x1fL) != 0) {
            SaturationCountdown itemOrdersTimerManager = null;
            if (item != null) {
                itemOrdersTimerManager = item.getOrdersTimerManager();
            }

            // Example: a title tick sets only 0x1, so 0x19 matches here while 0x1a and 0x1c do
            // not, and only the text is read and later set.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> ordersTimerManagerTitle = null;
                if (itemOrdersTimerManager != null) {
                    ordersTimerManagerTitle = itemOrdersTimerManager.getMinutesSecondsText();
                }
                // Registering slot 0 routes later changes of this field to onTitleChanged through
                // onFieldChange.
                updateRegistration(0, ordersTimerManagerTitle);

                if (ordersTimerManagerTitle != null) {
                    itemOrdersTimerManagerTitle = ordersTimerManagerTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Boolean> ordersTimerManagerSelected = null;
                if (itemOrdersTimerManager != null) {
                    ordersTimerManagerSelected = itemOrdersTimerManager.getFinishedState();
                }
                updateRegistration(1, ordersTimerManagerSelected);

                Boolean ordersTimerManagerSelectedGet = null;
                if (ordersTimerManagerSelected != null) {
                    ordersTimerManagerSelectedGet = ordersTimerManagerSelected.get();
                }

                // safeUnbox turns a missing flag into false, so the pending styling is used when
                // there is no countdown or no value.
                boolean selected = ViewDataBinding.safeUnbox(ordersTimerManagerSelectedGet);
                // Marks which branch of the selected state was taken
                if((dirtyFlags & 0x1aL) != 0) {
                    if(selected) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // All five style values below branch on the same flag: true gives the rejected
                // colors and drawables and the red background, false gives the pending ones and
                // the defect background color.
                dividerColor = selected
                        ? ViewDataBinding.getColorFromResource(dividerView, R.color.order_rejected_red_text)
                        : ViewDataBinding.getColorFromResource(dividerView, R.color.order_text_color_pick_up_info);
                progressBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(progressBar.getContext(),
                        selected ? R.drawable.rejected_order_circular_shape : R.drawable.pending_order_circular_shape);
                rootBackgroundColor = ViewDataBinding.getColorFromResource(rootLayout,
                        selected ? R.color.red_background_support_button
                        : R.color.order_detail_product_with_defect_background_color);
                progressDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(progressBar.getContext(),
                        selected ? R.drawable.rejected_order_circular_progress_bar
                        : R.drawable.pending_order_circular_progress_bar);
                titleColor = selected
                        ? ViewDataBinding.getColorFromResource(titleView, R.color.order_rejected_red_text)
                        : ViewDataBinding.getColorFromResource(titleView, R.color.store_status_deactivated);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<Integer> ordersTimerManagerProgress = null;
                if (itemOrdersTimerManager != null) {
                    ordersTimerManagerProgress = itemOrdersTimerManager.getProgress();
                }
                updateRegistration(2, ordersTimerManagerProgress);

                Integer ordersTimerManagerProgressGet = null;
                if (ordersTimerManagerProgress != null) {
                    ordersTimerManagerProgressGet = ordersTimerManagerProgress.get();
                }

                // A missing progress value unboxes to 0.
                itemOrdersTimerManagerProgress = ViewDataBinding.safeUnbox(ordersTimerManagerProgressGet);
            }
        }
        // Style values are applied only when a flag input changed; otherwise the locals above
        // still hold their zero defaults and would wipe the views' current colors and drawables.
        if ((dirtyFlags & 0x1aL) != 0) {

            // The color is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(progressBar, progressBackground);
            progressBar.setProgressDrawable(progressDrawable);
            titleView.setTextColor(titleColor);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(dividerView, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The progress value is applied through the OrderDetailBindings.setProgressValue
            // adapter.
            OrderDetailBindings.setProgressValue(progressBar, itemOrdersTimerManagerProgress);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, itemOrdersTimerManagerTitle);
        }
    }
}
