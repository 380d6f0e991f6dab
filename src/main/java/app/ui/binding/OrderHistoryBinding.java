/*
 * Drives an order history screen from an OrderHistoryViewModel. The screen has a category spinner
 * whose selection is handed to the view model, a RecyclerView fed from the view model's stream, an
 * icon, title and subtitle block for the empty and error states, and an included progress layout
 * that follows the refreshing flag. Five observables sit in slots 0 to 4 (error visible,
 * categories, refresh signal, refreshing, has orders) and set bits 1, 2, 4, 8 and 16; bit 32 marks
 * a new view model and 64 a full invalidation. executeBindings clears the bits, adds derived bits
 * above 64 for the booleans that decide visibility, and updates each view only when its mask
 * matches. Clicks on the subtitle come back through onClick and ask the view model to load the
 * next page.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;

import java.util.List;

import app.data.model.AttachableViewModel;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.rate.OrderHistoryViewModel;
import actions.ClickAction;
import io.reactivex.functions.Consumer;
import app.ui.bindings.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ItemLayoutMappers;
import callback.ClickHandler;
import app.ui.spinner.SpinnerBinder;
import app.ui.bindings.VisibilityUtils;
import androidx.appcompat.content.res.AppCompatResources;

public class OrderHistoryBinding extends ToolbarBinding4 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // There are eleven binding entries. The view_progress include sits inside entry 0 at index
        // 6, and the four id-only views below take indexes 7 to 10 so they can be handed to the
        // superclass constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"view_progress"}, new int[]{6}, new int[]{R.layout.view_progress});
        
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.guideLine_vertical, 9);
        sViewsWithIds.put(R.id.layout_order_history_info, 10);
    }
    
    
    /**
     * Every bit is set at first, so pending work is reported until the constructor's invalidateAll
     * sets just bit 64.
     */
    private long dirtyFlags = -1L;
    
    private final RelativeLayout container;
    
    /**
     * This included binding has its pending state, invalidation, lifecycle owner and execution
     * forwarded from this binding.
     */
    private final ProgressBinding progressLayout;
    
    private final AppCompatSpinner spinner;
    
    private final RecyclerView recyclerView;
    
    /**
     * Attached to the subtitle during the first full pass; its clicks arrive in onClick.
     */
    private final View.OnClickListener clickListener;

    public OrderHistoryBinding(final DataBindingComponent bindingComponent, final View view) {
        this(
            bindingComponent, 
            view, 
            ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds)
        );
    }
    
    /**
     * Reached for slot 3, the refreshing observable. Change id 0 marks bit 8.
     */
    private boolean onChangeIsRefreshing(final ObservableBoolean observable, final int dirtyFlag) {
        switch (dirtyFlag) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 8;
                    return true;
                }
            default:
                return false;
        }
    }
    
    /**
     * Reached for slot 2, the refresh signal. Change id 0 marks bit 4.
     */
    private boolean onChangeOrders(final ObservableField<Object> observable, final int dirtyFlag) {
        switch (dirtyFlag) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 4;
                    return true;
                }
            default:
                return false;
        }
    }
    
    /**
     * Reached for slot 0, the error-visible observable. Change id 0 marks bit 1.
     */
    private boolean onChangeIsEmpty(final ObservableBoolean observable, final int dirtyFlag) {
        switch (dirtyFlag) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                    return true;
                }
            default:
                return false;
        }
    }
    
    /**
     * Reached for slot 4, the has-orders observable. Change id 0 marks bit 16.
     */
    private boolean onChangeIsSearching(final ObservableBoolean observable, final int dirtyFlag) {
        switch (dirtyFlag) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 16;
                    return true;
                }
            default:
                return false;
        }
    }
    
    /**
     * Reached for slot 1, the categories observable. Change id 0 marks bit 2.
     */
    private boolean onChangeCategories(final ObservableField<List<String>> observable, final int dirtyFlag) {
        switch (dirtyFlag) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                    return true;
                }
            default:
                return false;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        
        // Even when this binding's own flags are clear, work is still pending if the included
        // progress layout has any.
        return progressLayout.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is in every mask below, so the next pass rebuilds all views. The include is
            // invalidated separately because it keeps its own flags.
            dirtyFlags = 64;
        }
        
        progressLayout.invalidateAll();
        
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int dirtyFlag) {
        switch (localFieldId) {
            case 0:
                return onChangeIsEmpty(
                    (ObservableBoolean) object, 
                    dirtyFlag
                );
            case 1:
                return onChangeCategories(
                    (ObservableField<List<String>>) object, 
                    dirtyFlag
                );
            case 2:
                return onChangeOrders(
                    (ObservableField<Object>) object, 
                    dirtyFlag
                );
            case 3:
                return onChangeIsRefreshing(
                    (ObservableBoolean) object, 
                    dirtyFlag
                );
            case 4:
                return onChangeIsSearching(
                    (ObservableBoolean) object, 
                    dirtyFlag
                );
        }
        
        return false;
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        
        // The same owner is passed to the include so both bindings share one lifecycle.
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object object) {
        int BR_viewModel = 22;
        if (BR_viewModel == variableId) {
            setViewModel(
                (OrderHistoryViewModel) object
            );
            return true;
        } else {
            return false;
        }
    }
    
    @Override
    public final void onClick(final int viewId, final View view) {
        // viewId is not checked; the only ClickHandler here is created for the subtitle. Before a
        // view model is set, a click does nothing.
        final OrderHistoryViewModel viewModel = this.viewModel;
        
        final boolean flag = viewModel != null;
        
        if (flag) {
            viewModel.loadNextPage();
        }
    }
    
    public void setViewModel(final OrderHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        
        synchronized (this) {
            // Bit 32 appears in every mask except 0x40, so a new model refreshes everything except
            // the one-time setup.
            dirtyFlags |= 0x20L;
        }
        
        int BR_viewModel = 22;
        
        notifyPropertyChanged(BR_viewModel);
        
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Not final, because derived bits from 0x80 upward are ORed in during this pass.
        long dirtyFlags;
        
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        
        final OrderHistoryViewModel viewModel = this.viewModel;
        
        // Mask 0x60 means a new model or an invalidation. The layout mapper, selection consumer
        // and stream are not observable, so they are only replaced then.
        final long orderHistoryItemLayoutMapperDirtyFlag = dirtyFlags & 0x60L;
        
        final ViewTypeProvider orderHistoryItemLayoutMapper =
            orderHistoryItemLayoutMapperDirtyFlag != 0
                ? ItemLayoutMappers.historyItemLayoutMapper()
                : null;
        
        final ClickAction reloadCommand;
        
        final Consumer<Integer> selectionConsumer;
        
        final io.reactivex.Observable<List<AttachableViewModel>> filteredOrders;
        
        final String orderHistoryText;
        
        final Drawable iconImageDrawable;
        
        final List<String> categories;
        
        boolean orderHistoryIsrefreshing = false;
        
        final Object orderHistoryOnRefreshSignal;
        
        ObservableBoolean showError = null;
        
        boolean orderHistoryError = false;
        
        boolean orderHistoryHasOrders = false;
        
        boolean orderHistoryNotVisible = false;
        
        boolean orderHistoryNotHasOrders = false;
        
        // Mask 0x7f covers all seven input bits. When none is set, every value stays null and the
        // visibility booleans stay false.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Mask 0x64 covers a refresh-signal change, a new model or an invalidation. The reload
            // command is read alongside the signal because both go to setScrollListener.
            if ((dirtyFlags & 0x64L) != 0) {
                final ObservableField<Object> refreshSignal;
                
                if (viewModel != null) {
                    reloadCommand = viewModel.getReloadCommand();
                    refreshSignal = viewModel.getRefreshSignal();
                } else {
                    reloadCommand = null;
                    refreshSignal = null;
                }
                
                // Keeps slot 2 pointed at the current model's signal; a null model registers null.
                updateRegistration(2, refreshSignal);
                
                if (refreshSignal != null) {
                    orderHistoryOnRefreshSignal = refreshSignal.get();
                } else {
                    orderHistoryOnRefreshSignal = null;
                }
            } else {
                orderHistoryOnRefreshSignal = null;
                reloadCommand = null;
            }
            
            if (orderHistoryItemLayoutMapperDirtyFlag != 0 && viewModel != null) {
                selectionConsumer = viewModel.getSelectionConsumer();
                filteredOrders = viewModel.getViewModelsStream();
            } else {
                selectionConsumer = null;
                filteredOrders = null;
            }
            
            // Mask 0x61 covers an error-visibility change, a new model or an invalidation. An
            // error state chooses order_history_error and ic_error; otherwise
            // order_history_no_orders and ic_no_orders are used.
            if ((dirtyFlags & 0x61L) != 0) {
                showError = viewModel != null ? viewModel.getErrorVisible() : null;
                
                updateRegistration(0, showError);
                
                if (showError != null) {
                    orderHistoryError = showError.get();
                }
                
                if (orderHistoryError) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
                
                orderHistoryText = (orderHistoryError) ?
                    titleText.getResources().getString(R.string.order_history_error) : titleText.getResources().getString(R.string.order_history_no_orders);
                
                iconImageDrawable = AppCompatResources.getDrawable(
                    iconImage.getContext(),
                    orderHistoryError ? R.drawable.ic_error : R.drawable.ic_no_orders
                );
            } else {
                orderHistoryText = null;
                iconImageDrawable = null;
            }
            
            if ((dirtyFlags & 0x62L) != 0) {
                final ObservableField<List<String>> categories1 =
                    viewModel != null ? viewModel.getCategories() : null;
                
                updateRegistration(1, categories1);
                
                if (categories1 != null) {
                    categories = categories1.get();
                } else {
                    categories = null;
                }
            } else {
                categories = null;
            }
            
            // The refreshing value defaults to false when there is no model or observable.
            if ((dirtyFlags & 0x68L) != 0) {
                final ObservableBoolean refreshing = viewModel != null ? viewModel.getRefreshing() : null;
                
                updateRegistration(3, refreshing);
                
                if (refreshing != null) {
                    orderHistoryIsrefreshing = refreshing.get();
                } else {
                    orderHistoryIsrefreshing = false;
                }
            }
            
            // Mask 0x71 includes the error bit 1 as well as the has-orders bit 16, because the
            // visibility of the icon, title and list depends on both. With orders, bits 0x4000 and
            // 0x80 are added; without them, 0x2000 and 0x100.
            if ((dirtyFlags & 0x71L) != 0) {
                final ObservableBoolean hasOrders = viewModel != null ? viewModel.getHasOrders() : null;
                
                updateRegistration(4, hasOrders);
                
                if (hasOrders != null) {
                    orderHistoryHasOrders = hasOrders.get();
                }
                
                if (orderHistoryHasOrders) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                
                orderHistoryNotVisible = !orderHistoryHasOrders;
                
                if (orderHistoryNotVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            orderHistoryOnRefreshSignal = null;
            reloadCommand = null;
            selectionConsumer = null;
            orderHistoryText = null;
            iconImageDrawable = null;
            categories = null;
            filteredOrders = null;
        }
        
        // When orders exist, the list visibility also depends on the error state
        if ((dirtyFlags & 0x4080L) != 0) {
            // A pass started only by bit 16 skipped the 0x61 block and would treat the error as
            // false. The error observable is therefore read again here whenever orders exist.
            if (viewModel != null) {
                showError = viewModel.getErrorVisible();
            }
            
            updateRegistration(0, showError);
            
            if (showError != null) {
                orderHistoryError = showError.get();
            }
            
            if ((dirtyFlags & 0x61L) != 0) {
                if (orderHistoryError) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }
            
            if ((dirtyFlags & 0x4000L) != 0) {
                // True only when orders exist and no error is shown.
                orderHistoryNotHasOrders = !orderHistoryError;
            }
        }
        
        boolean orderHistoryImageAndText = false;
        boolean orderHistoryShow = false;
        
        if ((dirtyFlags & 0x71L) != 0) {
            // Example: with orders and no error, imageAndText is false and show is true, so the
            // list is visible and the icon and title are hidden. With orders and an error,
            // imageAndText is true and show is false. With no orders, the icon and title show and
            // the list hides whatever the error state.
            orderHistoryImageAndText = orderHistoryNotVisible || orderHistoryError;
            
            if (orderHistoryHasOrders) {
                orderHistoryShow = orderHistoryNotHasOrders;
            }
        }
        
        if ((dirtyFlags & 0x61L) != 0) {
            ImageBindingAdapter.setImageDrawable(
                iconImage, 
                iconImageDrawable
            );
            
            TextViewBindingAdapter.setText(
                titleText, 
                orderHistoryText
            );
            
            // The subtitle is only visible in the error state, and clicking it triggers
            // loadNextPage through onClick.
            subtitleText.setVisibility(
                VisibilityUtils.toVisibility(orderHistoryError)
            );
        }
        
        if ((dirtyFlags & 0x71L) != 0) {
            iconImage.setVisibility(
                VisibilityUtils.toVisibility(orderHistoryImageAndText)
            );
            
            recyclerView.setVisibility(
                VisibilityUtils.toVisibility(orderHistoryShow)
            );
            
            titleText.setVisibility(
                VisibilityUtils.toVisibility(orderHistoryImageAndText)
            );
        }
        
        if ((dirtyFlags & 0x68L) != 0) {
            // The progress layout follows the refreshing observable in slot 3.
            progressLayout.setLoading(
                orderHistoryIsrefreshing
            );
        }
        
        // The spinner's selection consumer and the list source are only rebound when the model is
        // new or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {
            SpinnerBinder.bindItemSelected(
                spinner, 
                selectionConsumer
            );
            
            RecyclerViewBindings.bindList(
                recyclerView, 
                filteredOrders, 
                orderHistoryItemLayoutMapper
            );
        }
        
        if ((dirtyFlags & 0x62L) != 0) {
            // The adapter is rebuilt with the current categories, which are null when there is no
            // model.
            SpinnerBinder.bindAdapter(
                spinner, 
                categories, 
                R.layout.store_spinner_item_white
            );
        }
        
        // Bit 64 is set only by invalidateAll, so this setup runs on the first pass and after each
        // full invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            VisibilityUtils.setHasFixedSize(
                recyclerView, 
                true
            );
            
            subtitleText.setOnClickListener(
                clickListener
            );
        }
        
        if ((dirtyFlags & 0x64L) != 0) {
            RecyclerViewBindings.setScrollListener(
                recyclerView, 
                reloadCommand, 
                orderHistoryOnRefreshSignal
            );
        }
        
        // Runs the include's pending bindings in the same pass, so the progress state updates
        // together with this layout.
        executeBindingsOn(progressLayout);
    }
    
    private OrderHistoryBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Five observable slots (0 to 4) are declared. The views at indexes 3 to 5 and 7 to 10 are
        // passed to the superclass, which holds them in its own fields.
        super(
            bindingComponent, 
            view, 
            5, 
            (AppBarLayout) bindings[7], 
            (Guideline) bindings[9], 
            (ImageView) bindings[3], 
            (LinearLayout) bindings[10], 
            (TextView) bindings[4], 
            (TextView) bindings[5], 
            (Toolbar) bindings[8]
        );
        
        // iconImage, titleText and subtitleText are superclass fields filled by the super call, so
        // their tags can only be cleared after it returns.
        this.iconImage.setTag(null);
        
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        
        this.progressLayout = (ProgressBinding) bindings[6];
        // Registers the include as contained in this binding.
        setContainedBinding(this.progressLayout);
        
        this.spinner = (AppCompatSpinner) bindings[1];
        this.spinner.setTag(null);
        
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        
        this.titleText.setTag(null);
        
        this.subtitleText.setTag(null);
        
        setRootTag(view);
        
        // Assigned before invalidateAll, so the listener already exists when the first full pass
        // attaches it to the subtitle.
        clickListener = new ClickHandler(this, 1);
        
        invalidateAll();
    }
    
}
