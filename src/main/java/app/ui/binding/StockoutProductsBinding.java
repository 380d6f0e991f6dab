/*
 * Binds a SoldOutViewModel2 to a product screen: nine observables from the model drive text, text
 * colors, visibility and two lists, and five views forward clicks to the model. Each observable
 * has its own registration slot, 0 to 8, and its own dirty bit, 0x1 through 0x100 in slot order.
 * The bit 0x200 means a new view model and 0x400 a full invalidation. executeBindings tests masks
 * such as 0x601, which join one field bit with the two whole-screen bits 0x600, so a single field
 * change refreshes only its own views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.DataListItem;
import app.data.model.ItemActions;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.SoldOutViewModel2;
import app.orders.SaturationCountdown;

import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import app.ui.binding2.LayoutManagerFactory;
import androidx.databinding.adapters.TextViewBindingAdapter;

import io.reactivex.Observable;

import java.util.List;

public class StockoutProductsBinding extends RestaurantLayoutBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * View ids found by id rather than by binding tag; they fill slots 15 to 21 of the bindings
     * array.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(com.valvavan.restaurants.R.id.top_header, 15);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.sold_out_title, 16);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.view_product, 17);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.textview_message, 18);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.footer, 19);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.textView_stockout_products, 20);
        VIEW_IDS.put(com.valvavan.restaurants.R.id.footer_stockout_products, 21);
    }

    private final LinearLayout topHeaderLayout;
    private final RelativeLayout viewProductLayout;
    private final ProgressBar loadingProgress;
    private final RecyclerView productsRecycler;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener4;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener2;
    private final View.OnClickListener onClickListener5;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x400 before the
     * first bind.
     */
    private long dirtyFlags = -1;

    public StockoutProductsBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-two slots, indices 0 to 21, covering the highest slot in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }

    private StockoutProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor's parameters. Slots 0, 8, 12 and 13 are
        // kept in this class's own fields below; all other used slots go to the superclass.
        super(bindingComponent, root, 9, (ConstraintLayout) bindings[10], (TextView) bindings[19],
                (ConstraintLayout) bindings[21], (ImageView) bindings[1], (TextView) bindings[2],
                (LinearLayout) bindings[3], (RecyclerView) bindings[11], (TextView) bindings[16],
                (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[14],
                (TextView) bindings[20], (TextView) bindings[5], (TextView) bindings[18],
                (TextView) bindings[4], (TextView) bindings[7], (ConstraintLayout) bindings[15],
                (RelativeLayout) bindings[17]);
        // Tags used to locate bound views are cleared once each view is mapped.
        this.containerTop.setTag(null);
        this.productImage.setTag(null);
        this.priceText.setTag(null);
        this.optionsLayout.setTag(null);
        this.topHeaderLayout = (LinearLayout) bindings[0];
        this.topHeaderLayout.setTag(null);
        this.viewProductLayout = (RelativeLayout) bindings[12];
        this.viewProductLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[13];
        this.loadingProgress.setTag(null);
        this.productsRecycler = (RecyclerView) bindings[8];
        this.productsRecycler.setTag(null);
        this.optionsList.setTag(null);
        this.buttonDecrease.setTag(null);
        this.buttonIncrease.setTag(null);
        this.unitPriceText.setTag(null);
        this.stockText.setTag(null);
        this.noteText.setTag(null);
        this.quantityText.setTag(null);
        setRootTag(root);
        // Click routing follows these ids, as wired in executeBindings: 1 is productImage, 2
        // stockText, 3 buttonDecrease, 4 buttonIncrease and 5 viewProductLayout. The numbers in
        // the field names don't match the ids, so reroute a click by changing the id, not the
        // name.
        this.onClickListener1 = new ClickHandler(this, 3);
        this.onClickListener4 = new ClickHandler(this, 4);
        this.onClickListener3 = new ClickHandler(this, 1);
        this.onClickListener2 = new ClickHandler(this, 2);
        this.onClickListener5 = new ClickHandler(this, 5);
        // Sets only 0x400, which every mask in executeBindings includes, so the first pass reads
        // every observable and attaches all listeners.
        invalidateAll();
    }

    /**
     * The nine onChange methods differ only in the bit they set, and only fieldId 0, a change of
     * the whole value, marks anything. This one handles slot 7, the sold-out title, with bit 0x80.
     */
    private boolean onChangeSoldOutTitle(ObservableField<String> message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessage(ObservableField<String> message, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmpty(ObservableBoolean empty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterVisible(ObservableBoolean footerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 6, the model's getButtonEnabled value, with bit 0x40, which refreshes priceText
     * visibility.
     */
    private boolean onChangeButtonEnabled(ObservableBoolean productsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered on the countdown's clock text; bit 0x20 refreshes priceText's text.
     */
    private boolean onChangeStockoutTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProductsVisible(ObservableBoolean productsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStockoutVisible(ObservableBoolean stockoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x400 alone makes every block of executeBindings
            // run.
            this.dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must stay in step with the updateRegistration calls in executeBindings; a
        // mismatch would set the wrong bit and refresh the wrong views. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeEmpty((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeMessage((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeFooterVisible((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeProductsVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeStockoutTitle((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeButtonEnabled((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeSoldOutTitle((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeStockoutVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false.
        if (22 == variableId) {
            setViewModel((SoldOutViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SoldOutViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        // The viewModel local declared in case 1 is reused by the later cases, since a switch body
        // is one scope. Each case re-reads the field and skips the call when no model is set.
        switch (sourceId) {
            case 1:
                SoldOutViewModel2 viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onImageClicked();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStockClicked();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDecreaseClicked();
                }
                break;
            case 4:
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onIncreaseClicked();
                }
                break;
            case 5:
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewProductClicked();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Snapshot and clear under the lock, so a change reported during this pass sets a new
            // bit and schedules another pass.
            this.dirtyFlags = 0;
        }
        SoldOutViewModel2 localModel = this.viewModel;
        int quantityColor = 0;
        int unitPriceColor = 0;
        ViewTypeProvider viewTypeProvider = null;
        boolean progressVisible = false;
        boolean booleanStockout = false;
        boolean stockoutVisible = false;
        String soldTitle = null;
        String message = null;
        String soldOutTitle = null;
        boolean enableBooleanStockout = false;
        // A fresh ViewTypeProvider is created only on a new model or full invalidation, and both
        // lists share it.
        if ((flags & 0x600) != 0) {
            viewTypeProvider = LayoutManagerFactory.create();
        }
        Observable<List<ItemActions>> productsData = null;
        boolean optionsVisible = false;
        Observable<List<DataListItem>> optionData = null;
        // 0x7ff covers every bit this class sets; no read happens when flags is empty.
        if ((flags & 0x7ff) != 0) {
            // For example, if loading turns true with no other change, flags is 0x1. Only this
            // block and the buttonIncrease color write below run, and the color comes from
            // order_detail_view instead of order_button_cancel.
            if ((flags & 0x601) != 0) {
                ObservableBoolean observableBooleanEmpty = null;
                if (localModel != null) {
                    observableBooleanEmpty = localModel.getLoading();
                }
                // Re-registers slot 0 on the current field, or on null when there is no model.
                updateRegistration(0, observableBooleanEmpty);
                boolean booleanEmpty = false;
                if (observableBooleanEmpty != null) {
                    booleanEmpty = observableBooleanEmpty.get();
                }
                if ((flags & 0x601) != 0) {
                    if (booleanEmpty) {
                        flags |= 0x4000L;
                    } else {
                        flags |= 0x2000L;
                    }
                }
                // The color resource is resolved through buttonIncrease, the same view whose text
                // color it sets.
                quantityColor = booleanEmpty ? ViewDataBinding.getColorFromResource(this.buttonIncrease,
                        com.valvavan.restaurants.R.color.order_detail_view)
                        : ViewDataBinding.getColorFromResource(this.buttonIncrease,
                        com.valvavan.restaurants.R.color.order_button_cancel);
            }
            // The clock text sits behind two nullable steps, model then countdown. A null at
            // either step leaves soldTitle null and slot 5 registered on null.
            if ((flags & 0x620) != 0) {
                SaturationCountdown orderCountDown = null;
                if (localModel != null) {
                    orderCountDown = localModel.getCountdown();
                }

                ObservableField<String> timer = null;
                if (orderCountDown != null) {
                    timer = orderCountDown.getClockText();
                }
                updateRegistration(5, timer);

                if (timer != null) {
                    soldTitle = timer.get();
                }
            }
            // Both streams stay null without a model and are still handed to the list binders
            // below.
            if ((flags & 0x600) != 0 && localModel != null) {
                productsData = localModel.getProducts();

                optionData = localModel.getOptions();
            }
            // Same pattern for slot 1: getEmpty picks unitPriceText's color, with true giving
            // order_detail_view and false giving order_button_cancel.
            if ((flags & 0x602) != 0) {
                ObservableBoolean optionsDict = null;
                if (localModel != null) {
                    optionsDict = localModel.getEmpty();
                }
                updateRegistration(1, optionsDict);

                boolean booleanSoldOut = false;
                if (optionsDict != null) {
                    booleanSoldOut = optionsDict.get();
                }
                if ((flags & 0x602) != 0) {
                    if (booleanSoldOut) {
                        flags |= 0x1000L;
                    } else {
                        flags |= 0x800L;
                    }
                }

                unitPriceColor = booleanSoldOut
                        ? ViewDataBinding.getColorFromResource(this.unitPriceText,
                        com.valvavan.restaurants.R.color.order_detail_view)
                        : ViewDataBinding.getColorFromResource(this.unitPriceText,
                        com.valvavan.restaurants.R.color.order_button_cancel);
            }
            if ((flags & 0x604) != 0) {
                ObservableField<String> messageField = null;
                if (localModel != null) {
                    messageField = localModel.getMessage();
                }
                updateRegistration(2, messageField);

                if (messageField != null) {
                    message = messageField.get();
                }
            }
            // Slot 3 drives two views in opposite ways: loadingProgress shows when the value is
            // true, and unitPriceText shows when it is false.
            if ((flags & 0x608) != 0) {
                ObservableBoolean magicQuantityField = null;
                if (localModel != null) {
                    magicQuantityField = localModel.getFooterVisible();
                }
                updateRegistration(3, magicQuantityField);

                if (magicQuantityField != null) {
                    booleanStockout = magicQuantityField.get();
                }
                progressVisible = !booleanStockout;
            }
            if ((flags & 0x610) != 0) {
                ObservableBoolean blockProductsField = null;
                if (localModel != null) {
                    blockProductsField = localModel.getProductsVisible();
                }
                updateRegistration(4, blockProductsField);

                if (blockProductsField != null) {
                    optionsVisible = blockProductsField.get();
                }
            }
            // Slot 6 controls priceText's visibility, while slot 5 sets the same view's text.
            if ((flags & 0x640) != 0) {
                ObservableBoolean hasMagicQuantityField = null;
                if (localModel != null) {
                    hasMagicQuantityField = localModel.getButtonEnabled();
                }
                updateRegistration(6, hasMagicQuantityField);

                if (hasMagicQuantityField != null) {
                    enableBooleanStockout = hasMagicQuantityField.get();
                }
            }

            if ((flags & 0x680) != 0) {
                ObservableField<String> messageField = null;
                if (localModel != null) {
                    messageField = localModel.getSoldOutTitle();
                }
                updateRegistration(7, messageField);

                if (messageField != null) {
                    soldOutTitle = messageField.get();
                }
            }
            // Slot 8 controls optionsLayout's visibility; false is the default when there is no
            // model.
            if ((flags & 0x700) != 0) {
                ObservableBoolean showTitleMessageWithField = null;
                if (localModel != null) {
                    showTitleMessageWithField = localModel.getStockoutVisible();
                }
                updateRegistration(8, showTitleMessageWithField);

                if (showTitleMessageWithField != null) {
                    stockoutVisible = showTitleMessageWithField.get();
                }
            }
        }
        // Each view write repeats the mask of the read that produced its value, so a default is
        // written only when that read actually ran.
        if ((flags & 0x610) != 0) {
            this.containerTop.setVisibility(VisibilityUtils.toVisibility(optionsVisible));
        }
        // The click listeners and the fixed-size setting don't depend on the model, so they run
        // only on full invalidation.
        if ((flags & 0x400) != 0) {
            this.productImage.setOnClickListener(this.onClickListener3);
            this.viewProductLayout.setOnClickListener(this.onClickListener5);
            VisibilityUtils.setHasFixedSize(this.productsRecycler, true);
            this.buttonDecrease.setOnClickListener(this.onClickListener1);
            this.buttonIncrease.setOnClickListener(this.onClickListener4);
            this.stockText.setOnClickListener(this.onClickListener2);
        }
        if ((flags & 0x640) != 0) {
            this.priceText.setVisibility(VisibilityUtils.toVisibility(enableBooleanStockout));
        }
        if ((flags & 0x620) != 0) {
            TextViewBindingAdapter.setText(this.priceText, soldTitle);
        }
        if ((flags & 0x700) != 0) {
            this.optionsLayout.setVisibility(VisibilityUtils.toVisibility(stockoutVisible));
        }
        if ((flags & 0x608) != 0) {
            this.loadingProgress.setVisibility(VisibilityUtils.toVisibility(booleanStockout));
            this.unitPriceText.setVisibility(VisibilityUtils.toVisibility(progressVisible));
        }
        // Runs only on a new model or full invalidation, since the two streams come from plain
        // getters with no registration slot.
        if ((flags & 0x600) != 0) {
            RecyclerViewBindings.bindSimpleList(this.productsRecycler, productsData, viewTypeProvider);
            RecyclerViewBindings.bindDiffListAdapter(this.optionsList, optionData, viewTypeProvider);
        }
        if ((flags & 0x601) != 0) {
            this.buttonIncrease.setTextColor(quantityColor);
        }
        if ((flags & 0x602) != 0) {
            this.unitPriceText.setTextColor(unitPriceColor);
        }
        if ((flags & 0x680) != 0) {
            // A null soldOutTitle, from a missing model or field, clears noteText through the
            // adapter.
            TextViewBindingAdapter.setText(this.noteText, soldOutTitle);
        }
        if ((flags & 0x604) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, message);
        }
    }
}
