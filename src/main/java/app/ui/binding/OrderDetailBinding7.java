/*
 * Binds a sold-out selection screen to SoldOutViewModel2. Six observables from the view model
 * (price and status visibility, a confirm flag, title, subtitle and loading) drive texts, a colour
 * and visibilities. Two reactive lists fill the RecyclerViews, and four clicks call back into the
 * view model. Each change sets one bit in dirtyFlags and requests a rebind; executeBindings then
 * takes and clears the bits under the lock and touches only the views whose masks match. Setting
 * the view model or invalidating everything sets bits that every observable's mask includes, which
 * forces all of them to be read again.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.options.SoldOutViewModel2;
import callback.ClickHandler;
import app.data.model.DataListItem;
import app.data.model.ItemActions;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.VisibilityUtils;

import java.util.List;

/**
 * The views passed to super are stored by ItemSettingsListBinding under names such as
 * mLayoutSecond, mTextFifth and mListFirst. The ClickListener interface lets the four ClickHandler
 * listeners route clicks back into onClick.
 */
public class OrderDetailBinding7 extends ItemSettingsListBinding implements ClickHandler.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views with no binding tag are found by id and placed in slots 13 to 18 of the mapped array.
     * Slots 0 to 12 come from the layout's binding tags.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(com.valvavan.restaurants.R.id.textView_title, 13);
        viewIds.put(com.valvavan.restaurants.R.id.constraintLayout, 14);
        viewIds.put(com.valvavan.restaurants.R.id.textView_call_client, 15);
        viewIds.put(com.valvavan.restaurants.R.id.view_divider, 16);
        viewIds.put(com.valvavan.restaurants.R.id.textView_stockout_products, 17);
        viewIds.put(com.valvavan.restaurants.R.id.footer_stockout_products, 18);
    }

    private final android.widget.ProgressBar progressBar;
    private final android.widget.RelativeLayout detailRow;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private final android.view.View.OnClickListener incrementListener;
    private final android.view.View.OnClickListener closeListener;

    private final android.view.View.OnClickListener callListener;

    private final android.view.View.OnClickListener decrementListener;

    /**
     * Pending-change bits: 0x1 price visibility, 0x2 confirm flag, 0x4 title, 0x8 status
     * visibility, 0x10 subtitle, 0x20 loading, 0x40 new view model, 0x80 full invalidation. The
     * field starts at -1 (all bits set) until the constructor's invalidateAll narrows it to 0x80.
     * Every read and write of it happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;

    public OrderDetailBinding7(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns 19 slots; the private constructor casts
        // each slot to its view type, so the slot numbers must match the layout.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewIds));
    }

    private OrderDetailBinding7(DataBindingComponent bindingComponent, View root, Object[] arrayObject) {
        // The local field count of 6 gives one registration slot, ids 0 to 5, to each observable
        // read in executeBindings. The views after it are stored by ItemSettingsListBinding.
        super(bindingComponent, root, 6,
                (androidx.constraintlayout.widget.ConstraintLayout) arrayObject[14],
                (androidx.constraintlayout.widget.ConstraintLayout) arrayObject[2],
                (androidx.constraintlayout.widget.ConstraintLayout) arrayObject[8],
                (androidx.constraintlayout.widget.ConstraintLayout) arrayObject[18],
                (android.widget.ImageView) arrayObject[1],
                (androidx.recyclerview.widget.RecyclerView) arrayObject[7],
                (androidx.recyclerview.widget.RecyclerView) arrayObject[9],
                (android.widget.TextView) arrayObject[15],
                (android.widget.TextView) arrayObject[5],
                (android.widget.TextView) arrayObject[3],
                (android.widget.TextView) arrayObject[6],
                (android.widget.TextView) arrayObject[12],
                (android.widget.TextView) arrayObject[17],
                (android.widget.TextView) arrayObject[13],
                (android.widget.TextView) arrayObject[4],
                (android.view.View) arrayObject[16]);
        // Once mapBindings has found the tagged views, their tags are cleared so the tag is free
        // for other use. setRootTag then marks the root so the binding can be looked up from it.
        this.mLayoutSecond.setTag(null);
        this.mLayoutThird.setTag(null);
        this.mIconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) arrayObject[0];
        this.rootLayout.setTag(null);
        this.detailRow = (android.widget.RelativeLayout) arrayObject[10];
        this.detailRow.setTag(null);
        this.progressBar = (android.widget.ProgressBar) arrayObject[11];
        this.progressBar.setTag(null);
        this.mListFirst.setTag(null);
        this.mListSecond.setTag(null);
        this.mTextSecond.setTag(null);
        this.mTextThird.setTag(null);
        this.mTextFourth.setTag(null);
        this.mTextFifth.setTag(null);
        this.mTextEighth.setTag(null);
        setRootTag(root);
        // listeners
        decrementListener = new ClickHandler(this, 3);
        incrementListener = new ClickHandler(this, 1);
        closeListener = new ClickHandler(this, 4);
        callListener = new ClickHandler(this, 2);
        // Schedules the first pass with only 0x80 set. Every mask in executeBindings contains that
        // bit, so the first pass fills every view, attaches the listeners and registers all six
        // observables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the bit, because 0x80 alone already reaches every block and
            // any earlier pending bits would add nothing.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do; this layout has no included
            // child bindings to ask as well.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and it is routed to setViewModel. Any other id returns
        // false, so the caller learns that this layout has no such variable.
        if (22 == variableId) {
            setViewModel((app.options.SoldOutViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 price
        // visibility, 1 confirm flag, 2 title, 3 status visibility, 4 subtitle, 5 loading. The
        // slot, not the handler's name, decides which bit is set.
        switch (localFieldId) {
            case 0:
                return onPriceChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onCountChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onStatusChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4:
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onPriceChanged(androidx.databinding.ObservableBoolean Price, int fieldId) {
        // fieldId 0 is how an ObservableBoolean or ObservableField reports a whole new value. Any
        // other id returns false, so no rebind is requested. Slot 0 marks 0x1, which reaches the
        // mLayoutThird visibility block.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(androidx.databinding.ObservableBoolean Count, int fieldId) {
        // Slot 1 holds the confirm flag; bit 0x2 makes executeBindings recompute mTextFifth's text
        // colour.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        // Slot 2 is the title; bit 0x4 rewrites only mTextThird.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(androidx.databinding.ObservableBoolean Status, int fieldId) {
        // Slot 3 is status visibility; bit 0x8 updates only mLayoutSecond.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        // Slot 4 is the subtitle; bit 0x10 rewrites only mTextFourth.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        // Slot 5 is the loading flag; bit 0x20 updates the progress bar and mTextFifth together.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(app.options.SoldOutViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is in every observable's mask. A new view model therefore makes all six
            // observables be read again, and their registrations move from the old model's fields
            // to the new one's. notifyPropertyChanged(22) tells observers of this binding that the
            // variable changed before the rebind is queued.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mViewModel is read once into a local, so every block in this pass uses the same model.
        SoldOutViewModel2 ViewModel = mViewModel;
        ViewTypeProvider productsViewTypeProvider = null;
        ViewTypeProvider itemsViewTypeProvider = null;
        boolean priceVisible = false;
        io.reactivex.Observable<List<DataListItem>> soldOutItems = null;
        String subtitle = null;
        boolean notLoading = false;
        boolean loading = false;
        int confirmTextColor = 0;
        boolean statusVisible = false;
        String title = null;
        io.reactivex.Observable<List<ItemActions>> soldOutProducts = null;

        // Both lists share the trigger 0xc0, which is a new view model or a full invalidation. A
        // change in one of the six observables never rebuilds the lists.
        if ((dirtyFlags & 0xc0L) != 0) {
            productsViewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
            itemsViewTypeProvider = ItemLayoutMappers.itemLayoutMapper();
        }

        // 0xff covers every bit, so any pending change enters this read phase; each inner block
        // then checks its own mask.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean priceVisibleField = null;
                if (ViewModel != null) {
                    // read ViewModel.getPriceVisible()
                    priceVisibleField = ViewModel.getPriceVisible();
                }
                // Registering a null field is still needed, because it drops the listener on the
                // previous model's field, and a detached model can then no longer mark this
                // binding dirty.
                updateRegistration(0, priceVisibleField);

                if (priceVisibleField != null) {
                    priceVisible = priceVisibleField.get();
                }
            }

            // The two reactive sources are read only on 0xc0. With a null view model both stay
            // null and are passed on as null.
            if ((dirtyFlags & 0xc0L) != 0 && ViewModel != null) {
                soldOutProducts = ViewModel.getSoldOutProducts();
                soldOutItems = ViewModel.getSoldOutItemViewModels();
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean canConfirmField = null;
                if (ViewModel != null) {
                    // read ViewModel.getCanConfirm()
                    canConfirmField = ViewModel.getCanConfirm();
                }
                updateRegistration(1, canConfirmField);

                boolean canConfirm = false;
                if (canConfirmField != null) {
                    canConfirm = canConfirmField.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (canConfirm) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read ViewModel.getCanConfirm().get() ? @color/order_detail_view : @color/order_button_cancel
                confirmTextColor = canConfirm ? getColorFromResource(mTextFifth, com.valvavan.restaurants.R.color.order_detail_view) : getColorFromResource(mTextFifth, com.valvavan.restaurants.R.color.order_button_cancel);
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> titleField = null;
                if (ViewModel != null) {
                    // read ViewModel.getTitle()
                    titleField = ViewModel.getTitle();
                }
                updateRegistration(2, titleField);

                if (titleField != null) {
                    title = titleField.get();
                }
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean statusVisibleField = null;
                if (ViewModel != null) {
                    // read ViewModel.getStatusVisible()
                    statusVisibleField = ViewModel.getStatusVisible();
                }
                updateRegistration(3, statusVisibleField);

                if (statusVisibleField != null) {
                    statusVisible = statusVisibleField.get();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> subtitleField = null;
                if (ViewModel != null) {
                    // read ViewModel.getSubtitle()
                    subtitleField = ViewModel.getSubtitle();
                }
                updateRegistration(4, subtitleField);

                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean loadingField = null;
                if (ViewModel != null) {
                    // read ViewModel.getLoading()
                    loadingField = ViewModel.getLoading();
                }
                updateRegistration(5, loadingField);

                if (loadingField != null) {
                    loading = loadingField.get();
                }

                // read !(ViewModel.getLoading().get())
                notLoading = !loading;
            }
        }

        // Write phase: a view is touched only when its mask matches. For example, a subtitle
        // change (0x10) reaches only the 0xd0 block and leaves the other texts, the colour and the
        // lists alone.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mLayoutSecond.setVisibility(VisibilityUtils.toVisibility(statusVisible));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.mLayoutThird.setVisibility(VisibilityUtils.toVisibility(priceVisible));
        }
        // Listeners and the first list's visibility are set only on full invalidation. The
        // listeners read mViewModel at click time, so a later setViewModel needs no reattaching.
        if ((dirtyFlags & 0x80L) != 0) {
            // Clicking the icon runs id 1 (completeAndClose), detailRow runs id 4
            // (submitSoldOutSelection), mTextSecond runs id 3 (openChat) and mTextEighth runs id 2
            // (callUser).
            this.mIconImage.setOnClickListener(this.incrementListener);
            this.detailRow.setOnClickListener(this.closeListener);
            RecyclerViewBindings.setVisible(this.mListFirst, true);
            this.mTextSecond.setOnClickListener(this.decrementListener);
            this.mTextEighth.setOnClickListener(this.callListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.progressBar.setVisibility(VisibilityUtils.toVisibility(loading));
            this.mTextFifth.setVisibility(VisibilityUtils.toVisibility(notLoading));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // mListFirst gets the sold-out products through bindSimpleList, and mListSecond gets
            // the sold-out item view models through bindDiffListAdapter. Each list gets a provider
            // from ItemLayoutMappers.itemLayoutMapper().
            RecyclerViewBindings.bindSimpleList(this.mListFirst, soldOutProducts, productsViewTypeProvider);
            RecyclerViewBindings.bindDiffListAdapter(this.mListSecond, soldOutItems, itemsViewTypeProvider);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mTextThird, title);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mTextFourth, subtitle);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mTextFifth.setTextColor(confirmTextColor);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg) {
        // sourceId is the id given to each ClickHandler in the constructor. Every case copies
        // mViewModel to a local and does nothing when it is null, so a click before setViewModel
        // is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                app.options.SoldOutViewModel2 ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.completeAndClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                app.options.SoldOutViewModel2 ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.callUser();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ViewModel
                app.options.SoldOutViewModel2 ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.openChat();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ViewModel
                app.options.SoldOutViewModel2 ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null



                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    ViewModel.submitSoldOutSelection();
                }
                break;
            }
        }
    }
}
