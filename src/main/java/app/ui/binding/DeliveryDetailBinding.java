/*
 * Connects a BagsAndDrinksViewModel to a bags-and-drinks layout through a bit mask of dirty flags.
 * Each of the twelve observable fields read from the view model owns one bit, 0x1 through 0x800.
 * Setting the view model raises 0x1000, and invalidateAll raises 0x2000. Field changes arrive
 * through onFieldChange, which sets a bit. executeBindings later copies and clears the mask,
 * re-reads only the fields whose mask matches, re-registers their listeners and pushes the values
 * onto views. Clicks go the other way: five ClickHandler instances carry source ids 1 to 5 back
 * into onClick, which calls the matching method on whatever view model is set at that moment.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.binding2.OrderDetailBindings;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.DrinksState;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.InputBagsAndDrinksState;
import app.orders.detail.BagsAndDrinksViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
import app.data.model.RecyclerViewBindings;
/**
 * Extends StoreDetailBinding, which receives the views in its constructor and supplies the
 * storeViewModel field written here. It implements ClickHandler.ClickListener so the handlers
 * built in the constructor can call back into onClick with their source id.
 */
public class DeliveryDetailBinding extends StoreDetailBinding implements ClickHandler.ClickListener {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-only view a fixed slot in the array mapBindings returns. Slots 16 to 21 are
     * filled this way, and mapBindings locates slots 0 to 15 from the layout itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView_delivery_detail_title, 16);
        sViewsWithIds.put(R.id.textView_delivery_detail_packages_quantity, 17);
        sViewsWithIds.put(R.id.linearLayout_delivery_detail_drinks, 18);
        sViewsWithIds.put(R.id.textView_delivery_detail_outside_drinks, 19);
        sViewsWithIds.put(R.id.imageView_delivery_detail_mandatory, 20);
        sViewsWithIds.put(R.id.textView_delivery_detail_mandatory, 21);
    }
    /**
     * The listener fields are final and built once in the constructor. Each holds only a source id
     * and reaches the view model through storeViewModel when clicked, so they never need replacing
     * when the model changes.
     */
    private final android.view.View.OnClickListener mViewModelOnMandatoryClickAndroidViewViewOnClickListener;
    /**
     * This field hides the superclass field of the same name. It holds bindings[0], while
     * super.rootLayout is bindings[12], and only the latter has its visibility driven by the
     * mandatory field.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These two views are kept here because the superclass constructor does not receive them.
     * progressBarDrinks follows the packages flag, and the title's text colour follows the drinks
     * flag.
     */
    private final android.widget.ProgressBar progressBarDrinks;
    private final android.widget.TextView textViewDeliveryDetailVisibilityTitle;
    private final android.view.View.OnClickListener mViewModelOnPackagesClickAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener mViewModelOnOutsideDrinksClickAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener mViewModelOnTitleClickAndroidViewViewOnClickListener;
    private final android.view.View.OnClickListener mViewModelOnDrinksClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns 22 view slots, which the private constructor hands to the
     * superclass and its own fields.
     */
    public DeliveryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DeliveryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 here is the local field count: one registration slot for each observable field id
        // 0 to 11 used by updateRegistration and onFieldChange. The arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags on the mapped views once their slots are filled. The id-only views in
        // slots 16 to 21 are not touched.
        super.rootLayout.setTag(null);
        this.logoView.setTag(null);
        this.photoView.setTag(null);
        this.iconView.setTag(null);
        this.badgeLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.ratingLayout.setTag(null);
        this.tagsLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBarDrinks = (android.widget.ProgressBar) bindings[10];
        this.progressBarDrinks.setTag(null);
        this.textViewDeliveryDetailVisibilityTitle = (android.widget.TextView) bindings[11];
        this.textViewDeliveryDetailVisibilityTitle.setTag(null);
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        this.phoneView.setTag(null);
        this.descriptionView.setTag(null);
        this.ratingView.setTag(null);
        setRootTag(root);
        // listeners
        mViewModelOnTitleClickAndroidViewViewOnClickListener = new ClickHandler(this, 2);
        mViewModelOnPackagesClickAndroidViewViewOnClickListener = new ClickHandler(this, 3);
        mViewModelOnDrinksClickAndroidViewViewOnClickListener = new ClickHandler(this, 4);
        mViewModelOnOutsideDrinksClickAndroidViewViewOnClickListener = new ClickHandler(this, 5);
        mViewModelOnMandatoryClickAndroidViewViewOnClickListener = new ClickHandler(this, 1);
        // Forces the first full pass by setting 0x2000, which matches every mask in
        // executeBindings, including the listener block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced rather than ORed, because 0x2000 alone is enough: every mask tested
        // in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged, and any other id returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (22 == variableId) {
            setViewModel((BagsAndDrinksViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BagsAndDrinksViewModel ViewModel) {
        // Writes the inherited field, then raises 0x1000. Every per-field mask (0x3001 to 0x3800)
        // includes that bit, so the next pass re-reads all twelve fields from the new model and
        // moves its listener registrations to the new observables. The 0x2000-only listener block
        // is skipped, since the listeners read storeViewModel at click time.
        this.storeViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and the
        // switch maps it back to that field's handler. Slot n sets bit 1<<n; for example, slot 11
        // sets 2048. An unknown slot returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBagsState((ObservableField<InputBagsAndDrinksState>) object, fieldId);
            case 2 :
                return onChangeViewModelMandatory((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPackagesQuantity((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDrinksState((ObservableField<DrinksState>) object, fieldId);
            case 5 :
                return onChangeViewModelOutsideDrinksState((ObservableField<DrinksState>) object, fieldId);
            case 6 :
                return onChangeViewModelDeliveryMandatory((ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelDeliveryTitle((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPackages((ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelDrinks((ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelOutsideDrinks((ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelSavingBagsAndDrinks((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the whole-value change an ObservableField reports on
     * set. Returning true tells ViewDataBinding to request a rebind, and any other fieldId returns
     * false and is ignored.
     */
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBagsState(ObservableField<InputBagsAndDrinksState> ViewModelBagsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMandatory(ObservableField<java.lang.Boolean> ViewModelMandatory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPackagesQuantity(ObservableField<java.lang.String> ViewModelPackagesQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrinksState(ObservableField<DrinksState> ViewModelDrinksState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutsideDrinksState(ObservableField<DrinksState> ViewModelOutsideDrinksState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryMandatory(ObservableField<java.lang.Boolean> ViewModelDeliveryMandatory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryTitle(ObservableField<java.lang.String> ViewModelDeliveryTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPackages(ObservableField<java.lang.Boolean> ViewModelPackages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDrinks(ObservableField<java.lang.Boolean> ViewModelDrinks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOutsideDrinks(ObservableField<java.lang.Boolean> ViewModelOutsideDrinks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSavingBagsAndDrinks(ObservableBoolean ViewModelSavingBagsAndDrinks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeros the mask under the lock before reading anything. A change that lands
        // during this pass then sets a fresh bit and triggers another pass instead of being
        // erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. These are the values the views receive when the view
        // model or one of its fields is null.
        java.lang.String viewModelTitleGet = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        DrinksState viewModelOutsideDrinksStateGet = null;
        ObservableField<DrinksState> viewModelOutsideDrinksState = null;
        boolean shouldShowOutsideDrinks = false;
        Drawable viewModelStateGetInfoLayoutAndroidDrawableBgRedLightBorderMinRadius = null;
        boolean viewModelDrinksVisible = false;
        boolean viewModelMandatoryGetMandatoryTrueViewMandatoryVisibleVISIBLEViewMandatoryVisibleGONE = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMandatoryGet = false;
        boolean deliveryMandatory = false;
        DrinksState viewModelDrinksStateGet = null;
        ObservableField<DrinksState> viewModelDrinksState = null;
        java.lang.String viewModelDeliveryTitleGet = null;
        ObservableField<java.lang.String> viewModelPackagesQuantity = null;
        ObservableField<java.lang.Boolean> viewModelDrinks = null;
        ObservableField<java.lang.Boolean> viewModelOutsideDrinks = null;
        ObservableField<java.lang.Boolean> viewModelPackages = null;
        Drawable viewModelStateGetDrinksLayoutAndroidDrawableBgGrayBlackBorder = null;
        java.lang.String viewModelPackagesQuantityGet = null;
        ObservableField<java.lang.String> viewModelDeliveryTitle = null;
        ObservableField<java.lang.Boolean> viewModelMandatory = null;
        ObservableField<java.lang.Boolean> viewModelDeliveryMandatory = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSavingBagsAndDrinksGet = false;
        ObservableBoolean viewModelSavingBagsAndDrinks = null;
        ObservableField<InputBagsAndDrinksState> viewModelBagsState = null;
        boolean viewModelPackagesGetPackagesTrueViewPackagesVisibleVISIBLEViewPackagesVisibleGONE = false;
        InputBagsAndDrinksState viewModelBagsStateGet = null;
        int viewModelOutsideDrinksVisibleViewStateGetDrinksTextColorViewStateGetOutsideDrinksTextColor = 0;
        // A snapshot of the view model for this pass. When it is null, every observable stays
        // null, updateRegistration drops any earlier listener in that slot, strings bind as null
        // and flags as false.
        BagsAndDrinksViewModel viewModel = storeViewModel;

        // 0x3fff covers the twelve field bits plus 0x1000 and 0x2000, and each inner block tests
        // its own bit together with those two. For example, after a title change only 0x1 is set:
        // 0x1 & 0x3001 runs the title block, while 0x1 & 0x3002 and every other block are skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {
            if ((dirtyFlags & 0x3001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // Registration runs even when viewModelTitle is null, so a listener left on a
                // field from a previous model is removed from slot 0.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bagsState
                    viewModelBagsState = viewModel.getBagsState();
                }
                updateRegistration(1, viewModelBagsState);

                if (viewModelBagsState != null) {
                    viewModelBagsStateGet = viewModelBagsState.get();
                }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mandatory
                    viewModelMandatory = viewModel.getMandatory();
                }
                updateRegistration(2, viewModelMandatory);

                // read safeUnbox(viewModelMandatory.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelMandatoryGet = ViewDataBinding.safeUnbox(viewModelMandatory != null ? viewModelMandatory.get() : null);
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.packagesQuantity
                    viewModelPackagesQuantity = viewModel.getPackagesQuantity();
                }
                updateRegistration(3, viewModelPackagesQuantity);

                if (viewModelPackagesQuantity != null) {
                    viewModelPackagesQuantityGet = viewModelPackagesQuantity.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                if (viewModel != null) {
                    // read viewModel.drinksState
                    viewModelDrinksState = viewModel.getDrinksState();
                }
                updateRegistration(4, viewModelDrinksState);

                if (viewModelDrinksState != null) {
                    viewModelDrinksStateGet = viewModelDrinksState.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                if (viewModel != null) {
                    // read viewModel.outsideDrinksState
                    viewModelOutsideDrinksState = viewModel.getOutsideDrinksState();
                }
                updateRegistration(5, viewModelOutsideDrinksState);

                if (viewModelOutsideDrinksState != null) {
                    viewModelOutsideDrinksStateGet = viewModelOutsideDrinksState.get();
                }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryMandatory
                    viewModelDeliveryMandatory = viewModel.getDeliveryMandatory();
                }
                updateRegistration(6, viewModelDeliveryMandatory);

                // read safeUnbox(viewModelDeliveryMandatory.get())
                deliveryMandatory = ViewDataBinding.safeUnbox(viewModelDeliveryMandatory != null ? viewModelDeliveryMandatory.get() : null);
                if((dirtyFlags & 0x3040L) != 0) {
                    if(deliveryMandatory) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // deliveryMandatory ? bg_green_light_border_min_radius : bg_red_light_border_min_radius
                    viewModelStateGetInfoLayoutAndroidDrawableBgRedLightBorderMinRadius = deliveryMandatory
                            ? AppCompatResources.getDrawable(infoLayout.getContext(), R.drawable.bg_green_light_border_min_radius)

                            : AppCompatResources.getDrawable(infoLayout.getContext(), R.drawable.bg_red_light_border_min_radius);

                    // The flag is inverted: deliveryMandatory false gives iconView true, and true
                    // gives false.
                    viewModelMandatoryGetMandatoryTrueViewMandatoryVisibleVISIBLEViewMandatoryVisibleGONE = ViewDataBinding.safeUnbox(!deliveryMandatory);
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryTitle
                    viewModelDeliveryTitle = viewModel.getDeliveryTitle();
                }
                updateRegistration(7, viewModelDeliveryTitle);

                if (viewModelDeliveryTitle != null) {
                    viewModelDeliveryTitleGet = viewModelDeliveryTitle.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.packages
                    viewModelPackages = viewModel.getPackages();
                }
                updateRegistration(8, viewModelPackages);

                // read safeUnbox(viewModelPackages.get())
                viewModelPackagesGetPackagesTrueViewPackagesVisibleVISIBLEViewPackagesVisibleGONE = ViewDataBinding.safeUnbox(viewModelPackages != null ? viewModelPackages.get() : null);
            }
            // The drinks flag drives three things: badgeLayout's background (full border when
            // true, the opacity variant when false), whether badgeLayout is clickable, and the
            // visibility title's colour (black_text_color when true, order_detail_gray_text when
            // false).
            if ((dirtyFlags & 0x3200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.drinks
                    viewModelDrinks = viewModel.getDrinks();
                }
                updateRegistration(9, viewModelDrinks);

                // read safeUnbox(viewModelDrinks.get())
                viewModelDrinksVisible = ViewDataBinding.safeUnbox(viewModelDrinks != null ? viewModelDrinks.get() : null);
                if((dirtyFlags & 0x3200L) != 0) {
                    if(viewModelDrinksVisible) {
                            dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                    }
                }

                    // viewModelDrinksVisible ? bg_gray_black_border : bg_gray_black_border_with_opacity
                    viewModelStateGetDrinksLayoutAndroidDrawableBgGrayBlackBorder = viewModelDrinksVisible
                            ? AppCompatResources.getDrawable(badgeLayout.getContext(), R.drawable.bg_gray_black_border)

                            : AppCompatResources.getDrawable(badgeLayout.getContext(), R.drawable.bg_gray_black_border_with_opacity);

                    // viewModelDrinksVisible ? black_text_color : order_detail_gray_text
                    viewModelOutsideDrinksVisibleViewStateGetDrinksTextColorViewStateGetOutsideDrinksTextColor = viewModelDrinksVisible
                            ? ViewDataBinding.getColorFromResource(textViewDeliveryDetailVisibilityTitle, R.color.black_text_color)

                            : ViewDataBinding.getColorFromResource(textViewDeliveryDetailVisibilityTitle, R.color.order_detail_gray_text);
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.outsideDrinks
                    viewModelOutsideDrinks = viewModel.getOutsideDrinks();
                }
                updateRegistration(10, viewModelOutsideDrinks);

                // The outside-drinks flag only decides infoLayout's visibility. infoLayout's
                // background comes from deliveryMandatory in its own block.
                shouldShowOutsideDrinks = ViewDataBinding.safeUnbox(viewModelOutsideDrinks != null ? viewModelOutsideDrinks.get() : null);
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.savingBagsAndDrinks
                    viewModelSavingBagsAndDrinks = viewModel.getSavingBagsAndDrinks();
                }
                updateRegistration(11, viewModelSavingBagsAndDrinks);

                // ObservableBoolean.get() returns a primitive, so only the null-field check is
                // needed. With no field the flag stays false.
                if (viewModelSavingBagsAndDrinks != null) {
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSavingBagsAndDrinksGet = viewModelSavingBagsAndDrinks.get();
                }
            }
        }
        // Views are written only after all reads, and each write is guarded by the same mask as
        // the read that fed it, so a value is pushed only when it was read in this pass.
        if ((dirtyFlags & 0x3004L) != 0) {

            // This is the superclass rootLayout (bindings[12]), not the subclass field of the same
            // name.
            super.rootLayout.setVisibility(VisibilityUtils.toVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelMandatoryGet));
        }
        // Listeners are attached only on a full invalidate (0x2000), not when the view model
        // changes. They reach the model through storeViewModel at click time, so the same
        // instances stay valid.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.logoView.setOnClickListener(mViewModelOnTitleClickAndroidViewViewOnClickListener);
            this.photoView.setOnClickListener(mViewModelOnMandatoryClickAndroidViewViewOnClickListener);
            this.ratingLayout.setOnClickListener(mViewModelOnPackagesClickAndroidViewViewOnClickListener);
            this.tagsLayout.setOnClickListener(mViewModelOnDrinksClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The title feeds two views: logoView through bindTitle and nameView as plain text.
            OrderDetailBindings.bindTitle(this.logoView, viewModelTitleGet);
            TextViewBindingAdapter.setText(this.nameView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            RecyclerViewBindings.setVisible(this.iconView, viewModelMandatoryGetMandatoryTrueViewMandatoryVisibleVISIBLEViewMandatoryVisibleGONE);
            ViewBindingAdapter.setBackground(this.infoLayout, viewModelStateGetInfoLayoutAndroidDrawableBgRedLightBorderMinRadius);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            ViewBindingAdapter.setBackground(this.badgeLayout, viewModelStateGetDrinksLayoutAndroidDrawableBgGrayBlackBorder);
            // setOnClick installs the outside-drinks listener and also sets badgeLayout's
            // clickable state from the drinks flag. When the flag is false, badgeLayout is not
            // clickable, so the click does not reach onClick.
            ViewBindingAdapter.setOnClick(this.badgeLayout, mViewModelOnOutsideDrinksClickAndroidViewViewOnClickListener, viewModelDrinksVisible);
            this.textViewDeliveryDetailVisibilityTitle.setTextColor(viewModelOutsideDrinksVisibleViewStateGetDrinksTextColorViewStateGetOutsideDrinksTextColor);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            this.infoLayout.setVisibility(VisibilityUtils.toVisibility(shouldShowOutsideDrinks));
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // The outside-drinks state goes to ratingLayout and the drinks state to tagsLayout,
            // both through the same bindDrinksState helper.
            OrderDetailBindings.bindDrinksState(this.ratingLayout, viewModelOutsideDrinksStateGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            OrderDetailBindings.bindDrinksState(this.tagsLayout, viewModelDrinksStateGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            this.progressBarDrinks.setVisibility(VisibilityUtils.toVisibility(viewModelPackagesGetPackagesTrueViewPackagesVisibleVISIBLEViewPackagesVisibleGONE));
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            TextViewBindingAdapter.setText(this.addressView, viewModelPackagesQuantityGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            // One saving flag sets the visibility of both phoneView and ratingView. ratingView
            // also takes the delivery title as its text further below.
            this.phoneView.setVisibility(VisibilityUtils.toVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSavingBagsAndDrinksGet));
            this.ratingView.setVisibility(VisibilityUtils.toVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelSavingBagsAndDrinksGet));
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            OrderDetailBindings.bindBagsState(this.descriptionView, viewModelBagsStateGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            TextViewBindingAdapter.setText(this.ratingView, viewModelDeliveryTitleGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // contentViewModel
        BagsAndDrinksViewModel contentViewModel = storeViewModel;
        // contentViewModel != null
        boolean contentViewModelJavaLangObjectNull = false;

        // storeViewModel is read at click time, so a click before any model is set, or after
        // setViewModel(null), does nothing. A source id outside 1 to 5 matches no case and is
        // ignored.
        switch(sourceId) {
            case 1: {
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {
                    contentViewModel.onMandatoryClick();
                }
                break;
            }
            case 2: {
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {
                    contentViewModel.onTitleClick();
                }
                break;
            }
            case 3: {
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {
                    contentViewModel.onPackagesClick();
                }
                break;
            }
            case 4: {
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {
                    contentViewModel.onDrinksClick();
                }
                break;
            }
            case 5: {
                contentViewModelJavaLangObjectNull = (contentViewModel) != (null);
                if (contentViewModelJavaLangObjectNull) {
                    contentViewModel.onOutsideDrinksClick();
                }
                break;
            }
        }
    }
}
