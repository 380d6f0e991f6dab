/*
 * Binds a screen driven by a DefectClaimViewModel. Seven LiveData values (a state string, tax,
 * total and discount texts, an image URL and two boolean flags) and an unobserved item stream are
 * written to the views of the CartSummaryBinding2 base and two views held here. onFieldChange
 * turns a change in any observed LiveData slot into one bit of dirtyFlags, while setViewModel and
 * invalidateAll set bits 0x80 and 0x100 and request a rebind. executeBindings takes and clears the
 * bits under the object lock, reads only the values whose mask they hit and then applies them, so
 * one changed LiveData updates only its own views.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.notifications2.DefectClaimViewModel;
import storestatus.binding.StoreStatusBindings;
import app.ui.binding2.ItemLayoutMappers;
import androidx.appcompat.content.res.AppCompatResources;
import callback.ClickHandler;
import io.reactivex.Observable;
import app.ui.bindings.VisibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductDetailBinding3 extends CartSummaryBinding2 implements ClickHandler.ClickListener {

    /**
     * With no included layouts, this binding has no children to forward invalidation, pending
     * checks or lifecycle owners to.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression are given slots 14–19 of the 20-slot array that
     * mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 14);
        sViewsWithIds.put(R.id.textView_title, 15);
        sViewsWithIds.put(R.id.relative_top, 16);
        sViewsWithIds.put(R.id.layout_alert_bar, 17);
        sViewsWithIds.put(R.id.item_title_defect, 18);
        sViewsWithIds.put(R.id.layout_product_item, 19);
    }

    /**
     * The RecyclerView (slot 10) and titleText3 (slot 13) are held here instead of in the base
     * class; titleText3 is both visibility-bound and clickable.
     */
    private final RecyclerView recyclerView;
    private final TextView titleText3;
    /**
     * The listeners carry ids 1–4, which onClick switches on; each is attached to its view once,
     * in the 0x100 block of executeBindings.
     */
    private final View.OnClickListener titleClickListener;
    private final View.OnClickListener leftButtonListener;
    private final View.OnClickListener rightButtonListener;
    private final View.OnClickListener saveClickListener;
    private final ConstraintLayout constraintRoot;
    // One bit per observed value or variable whose bindings must be re-evaluated
    private long dirtyFlags = -1L;

    public ProductDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 20-element array from the layout's tags and sViewsWithIds, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProductDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local slots match onFieldChange cases 0–6. Each cast index must match the slot the
        // layout assigns to that view, or construction throws ClassCastException.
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
        rootLayout.setTag(null);
        backButton.setTag(null);
        closeButton.setTag(null);
        logo.setTag(null);
        banner.setTag(null);
        // Slot 0 is the layout's root view.
        constraintRoot = (ConstraintLayout) bindings[0];
        constraintRoot.setTag(null);
        recyclerView = (RecyclerView) bindings[10];
        recyclerView.setTag(null);
        titleText3 = (TextView) bindings[13];
        titleText3.setTag(null);
        footerLayout.setTag(null);
        priceText.setTag(null);
        discountText.setTag(null);
        taxText.setTag(null);
        totalText.setTag(null);
        checkoutText.setTag(null);
        setRootTag(root);
        titleClickListener = new ClickHandler(this, 4);
        leftButtonListener = new ClickHandler(this, 1);
        rightButtonListener = new ClickHandler(this, 2);
        saveClickListener = new ClickHandler(this, 3);
        // Only bit 0x100 is left set, which every section mask contains, so the first pass binds
        // every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls in executeBindings: 0 state, 1 tax
        // text, 2 title visibility, 3 image URL, 4 total text, 5 footer-hidden flag, 6 discount
        // text. It is the slot number, not the handler's name, that links each handler to its
        // getter.
        switch (localFieldId) {
            case 0:
                return onNameChanged((MutableLiveData) object, fieldId);
            case 1:
                return onPriceChanged((MutableLiveData) object, fieldId);
            case 2:
                return onVisibleChanged((MutableLiveData) object, fieldId);
            case 3:
                return onImageChanged((MutableLiveData) object, fieldId);
            case 4:
                return onSubtitleChanged((MutableLiveData) object, fieldId);
            case 5:
                return onLoadingChanged((MutableLiveData) object, fieldId);
            case 6:
                return onDescriptionChanged((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler only acts on fieldId 0, the library's id for a whole-value change; it ORs in
     * its slot's bit, returns true to request a rebind, and otherwise leaves the flags unchanged.
     */
    private boolean onSubtitleChanged(MutableLiveData<String> privacyLogic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onNameChanged(MutableLiveData<String> privacyLogic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onImageChanged(MutableLiveData<String> privacyLogic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescriptionChanged(MutableLiveData<String> privacyLogic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(MutableLiveData<Boolean> privacyLogic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> privacyLogic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onPriceChanged(MutableLiveData<String> privacyLogic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child bindings, pending work means only that some bit is still unapplied.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x100 instead of ORing, which is enough because every section checks that bit.
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 22, the view model, is accepted; any other id returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setViewModel((DefectClaimViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(DefectClaimViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Mapping from executeBindings: 1 is backButton, 2 closeButton, 3 checkoutText and 4
        // titleText3. If the view model is null, the tap is ignored.
        switch (sourceId) {
            case 1: {
                DefectClaimViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                DefectClaimViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onCloseClicked();
                }
                break;
            }
            case 3: {
                DefectClaimViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onCheckoutClicked();
                }
                break;
            }
            case 4: {
                DefectClaimViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onTitleClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under one lock, so a LiveData change during the pass
        // sets new bits for a later rebind rather than being dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DefectClaimViewModel viewModel = this.viewModel;
        ViewTypeProvider itemAdapterFactoryValue = null;
        String photoURLGet = null;
        String titleValueGet = null;
        String userNameGet = null;
        String comentsListValue = null;
        Observable comentsList = null;
        String discountGet = null;
        boolean movableDropGetBoolean = false;
        boolean falseBoolean = false;
        int movableDropVisibility = 0;
        int movableDropVisibilityValue = 0;
        // 0x1ff covers every bit from 0x1 to 0x100, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0L) {


            if ((dirtyFlags & 0x181L) != 0L) {
                LiveData<String> privacyLogic = viewModel != null ? viewModel.getState() : null;
                // updateLiveDataRegistration moves the slot to the LiveData the current model
                // returns, or detaches it when the model is null. The library only observes
                // LiveData changes once a lifecycle owner is set on the binding; without one,
                // values are read just on each pass.
                updateLiveDataRegistration(0, privacyLogic);
                titleValueGet = privacyLogic != null ? privacyLogic.getValue() : null;
            }
            if ((dirtyFlags & 0x182L) != 0L) {
                LiveData<String> logic = viewModel != null ? viewModel.getTaxText() : null;
                updateLiveDataRegistration(1, logic);
                userNameGet = logic != null ? logic.getValue() : null;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                LiveData<Boolean> privacyLogic = viewModel != null ? viewModel.getTitleVisible() : null;
                updateLiveDataRegistration(2, privacyLogic);
                Boolean visibleValue = privacyLogic != null ? privacyLogic.getValue() : null;
                // safeUnbox maps a null Boolean to false. Example: title visibility that was never
                // set unboxes to false, so titleText3 becomes GONE.
                falseBoolean = ViewDataBinding.safeUnbox(visibleValue);

                // The 0x200/0x400 and 0x800/0x1000 bits are set only in this local copy to record
                // which branch was taken; the field stays cleared and no later check reads them.
                if ((dirtyFlags & 0x184L) != 0L) {
                    if (falseBoolean) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                movableDropVisibility = falseBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                LiveData<String> logic = viewModel != null ? viewModel.getImageUrl() : null;
                updateLiveDataRegistration(3, logic);
                photoURLGet = logic != null ? logic.getValue() : null;
            }
            // Items come from a plain getter that is not observed, so the list is only rebound
            // when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x180L) != 0L) {
                itemAdapterFactoryValue = ItemLayoutMappers.itemLayoutMapper();
                if (viewModel != null) {
                    comentsList = viewModel.getItems();
                }
            }

            if ((dirtyFlags & 0x190L) != 0L) {
                LiveData<String> privacyLogic = viewModel != null ? viewModel.getTotalText() : null;
                updateLiveDataRegistration(4, privacyLogic);
                comentsListValue = privacyLogic != null ? privacyLogic.getValue() : null;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                LiveData<Boolean> privacyLogic = viewModel != null ? viewModel.getFooterHidden() : null;
                updateLiveDataRegistration(5, privacyLogic);
                Boolean hiddenValue = privacyLogic != null ? privacyLogic.getValue() : null;
                movableDropGetBoolean = ViewDataBinding.safeUnbox(hiddenValue);

                if ((dirtyFlags & 0x1a0L) != 0L) {
                    if (movableDropGetBoolean) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // A true footer-hidden flag gives INVISIBLE, so the footer keeps its space in the
                // layout; a false or null flag leaves it VISIBLE.
                movableDropVisibilityValue = movableDropGetBoolean ? View.INVISIBLE : View.VISIBLE;

            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                LiveData<String> logic = viewModel != null ? viewModel.getDiscountText() : null;
                updateLiveDataRegistration(6, logic);
                discountGet = logic != null ? logic.getValue() : null;
            }
        }
        // One state string feeds several StoreStatusBindings adapters: it sets the root
        // background, the logo icon, the priceText text and colour, and the checkoutText border,
        // so all of these change together.
        if ((dirtyFlags & 0x181L) != 0L) {
            StoreStatusBindings.setScheduleBackgroundColor(this.rootLayout, titleValueGet);
            StoreStatusBindings.setCancelIcon(this.logo, titleValueGet);
            TextViewBindingAdapter.setText(this.priceText, titleValueGet);
            StoreStatusBindings.setStatusTextColor(this.priceText, titleValueGet);
            StoreStatusBindings.setBorderBackground(this.checkoutText, titleValueGet);
        }
        // The listeners and the list's visible state do not depend on the view model, so they are
        // set only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.backButton.setOnClickListener(this.leftButtonListener);
            this.closeButton.setOnClickListener(this.rightButtonListener);
            RecyclerViewBindings.setVisible(this.recyclerView, true);
            this.titleText3.setOnClickListener(this.titleClickListener);
            this.checkoutText.setOnClickListener(this.saveClickListener);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // The image URL is passed to VisibilityUtils.loadImage together with the
            // ic_no_product_image drawable, resolved from the banner's own context.
            VisibilityUtils.loadImage(this.banner, photoURLGet, AppCompatResources.getDrawable(this.banner.getContext(), R.drawable.ic_no_product_image));
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            RecyclerViewBindings.bindList(this.recyclerView, comentsList, itemAdapterFactoryValue);
        }
        // Each apply block uses the same mask as its read block, so a view is only written when
        // its value was recomputed in this pass.
        if ((dirtyFlags & 0x184L) != 0L) {
            this.titleText3.setVisibility(movableDropVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.footerLayout.setVisibility(movableDropVisibilityValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            TextViewBindingAdapter.setText(this.discountText, discountGet);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            TextViewBindingAdapter.setText(this.taxText, userNameGet);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(this.totalText, comentsListValue);
        }
    }
}
