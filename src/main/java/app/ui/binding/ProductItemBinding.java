/*
 * Connects a DefectClaimViewModel to a screen layout: the view model's LiveData values are written
 * into the views, and four click listeners send taps back to it. Changes arrive through
 * onFieldChange or setViewModel, which set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose field bit, the view-model bit or the full-rebind bit is set. Each LiveData read during a
 * rebind is registered under a local field id from 0 to 6, and that id is what onFieldChange later
 * receives.
 */
package app.ui.binding;

import androidx.databinding.ObservableBoolean;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import storestatus.binding.StoreStatusBindings;
import app.ui.binding2.ItemLayoutMappers;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.notifications2.DefectClaimViewModel;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

/**
 * Binds the live data of {@link DefectClaimViewModel} to the product screen views.
 */
public class ProductItemBinding
        extends CartSummaryBinding2
        implements ClickHandler.ClickListener {

    /**
     * No included sub-layouts are declared, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots of the bindings array passed to the private constructor; the static
     * block fills slots 14 to 19, which the constructor casts to the view types the superclass
     * expects (slot 18 to a TextView, 19 to a RelativeLayout).
     */
    private static final android.util.SparseIntArray sViewsWithIds =
            new android.util.SparseIntArray();

    /**
     * Kept here rather than in the superclass; it comes from slot 10 and receives both its
     * visibility and its list contents in executeBindings.
     */
    private final androidx.recyclerview.widget.RecyclerView productList;
    /**
     * Comes from slot 13; its clicks go to productClickListener and its visibility follows the
     * linkPriceVisible value.
     */
    private final TextView titleLabel;
    /**
     * Each listener is a ClickHandler with a fixed id that onClick switches on; they are attached
     * to views only during a full rebind.
     */
    private final View.OnClickListener increaseClickListener;
    private final View.OnClickListener decreaseClickListener;
    private final View.OnClickListener removeClickListener;
    private final View.OnClickListener productClickListener;
    // Bits 0x1-0x40 mark the observed live data fields, 0x80 the view model, 0x100 a full rebind.
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.valvavan.restaurants.R.id.title_bar, 14);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_title, 15);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.relative_top, 16);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_alert_bar, 17);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.item_title_defect, 18);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.layout_product_item, 19);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Resolves 20 view slots from the inflated root, so indices 0 to 19 all exist, and hands the
     * array to the private constructor.
     */
    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observed local fields, matching ids 0 to 6 in onFieldChange; each
        // slot is cast to the type the superclass expects, so a layout whose slot holds another
        // view type fails here with a ClassCastException.
        super(bindingComponent, root, 7
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.ScrollView) bindings[16]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[12]
        );
        // Tags are cleared on every view the bindings write to, including the ones held by the
        // superclass.
        this.headerLayout.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.logo.setTag(null);
        this.banner.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productList = (androidx.recyclerview.widget.RecyclerView) bindings[10];
        this.productList.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[13];
        this.titleLabel.setTag(null);
        this.footerLayout.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.checkoutText.setTag(null);
        setRootTag(root);
        // Listener ids match the cases handled in onClick.
        this.increaseClickListener = new ClickHandler(this, 1);
        this.decreaseClickListener = new ClickHandler(this, 2);
        this.removeClickListener = new ClickHandler(this, 3);
        this.productClickListener = new ClickHandler(this, 4);
        // Starts with a full rebind so the first executeBindings attaches the listeners and reads
        // every value.
        invalidateAll();
    }

    /**
     * Any set bit counts as pending, even 0x80 from setViewModel alone; the read uses the same
     * lock as every writer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags rather than adding to them: every mask tested in executeBindings includes
     * 0x100, so 0x100 alone refreshes everything and any earlier field bits are redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Receives the local id a LiveData was registered under in executeBindings; ids outside 0 to 6
     * report no change. Each handler acts only when fieldId is 0, otherwise it returns false and
     * leaves the flags untouched. Example: a new value from the getLinkPriceVisible LiveData
     * arrives as id 2 and sets 0x4.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeStringFieldPrice((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onChangeStringFieldQuantity((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 2: {
                return onChangeBooleanFieldVisible((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeStringFieldNote((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 4: {
                return onChangeStringFieldTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
            case 5: {
                return onChangeBooleanFieldEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            }
            case 6: {
                return onChangeStringFieldStock((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Local id 4 is the getTextTitleQuantityItems LiveData; bit 0x10 refreshes totalText.
     */
    private boolean onChangeStringFieldTitle(androidx.lifecycle.MutableLiveData<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0 is the getImageUrl LiveData; bit 0x1 refreshes the status colours, the cancel
     * icon and the border backgrounds.
     */
    private boolean onChangeStringFieldPrice(androidx.lifecycle.MutableLiveData<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3 is the getImageUrlRestaurantId LiveData; bit 0x8 reloads the banner image.
     */
    private boolean onChangeStringFieldNote(androidx.lifecycle.MutableLiveData<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6 is the getMinOptionsSelectedText LiveData; bit 0x40 refreshes discountText.
     */
    private boolean onChangeStringFieldStock(androidx.lifecycle.MutableLiveData<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2 is the getLinkPriceVisible LiveData; bit 0x4 refreshes titleLabel's visibility.
     */
    private boolean onChangeBooleanFieldVisible(androidx.lifecycle.MutableLiveData<Boolean> ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5 is the getMinOptionsSelectedVisible LiveData; bit 0x20 refreshes footerLayout's
     * visibility.
     */
    private boolean onChangeBooleanFieldEnabled(androidx.lifecycle.MutableLiveData<Boolean> ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1 is the getLinkItemTypeLabel LiveData; bit 0x2 refreshes taxText.
     */
    private boolean onChangeStringFieldQuantity(androidx.lifecycle.MutableLiveData<String> StringField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 22 is accepted, and its value is cast to DefectClaimViewModel, so a value
     * of another type throws ClassCastException; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean Const;
        if (22 == variableId) {
            setViewModel((app.notifications2.DefectClaimViewModel) value);
            Const = true;

        } else {
            Const = false;
        }
        return Const;
    }

    /**
     * Bit 0x80 makes every view-model block in executeBindings re-read its LiveData and register
     * it again under the same local id. 0x100 is not set, so the listeners are not attached again.
     * A null model is allowed: all getters are skipped, text views get null, titleLabel becomes
     * GONE and footerLayout VISIBLE.
     */
    @Override
    public void setViewModel(@Nullable DefectClaimViewModel viewModel) {
        {
            this.viewModel = viewModel;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * The first parameter is the ClickHandler id, not a set of flags: 1 increase (backButton), 2
     * decrease (closeButton), 3 remove (checkoutText), 4 product (titleLabel). Each case copies
     * the field into a local before the null check so the call uses the reference that was
     * checked; with no view model, or with an unknown id, a click does nothing.
     */
    @Override
    public final void onClick(int dirtyFlags, View view) {
        boolean viewModelJavaLangObjectNull = false;
        switch (dirtyFlags) {
            case 1: {
                // localize variables for thread safety
                app.notifications2.DefectClaimViewModel viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onIncreaseClick();
                }
                break;
            }
            case 4: {
                app.notifications2.DefectClaimViewModel viewModel1 = viewModel;
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel1.onProductClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                app.notifications2.DefectClaimViewModel viewModel2 = viewModel;
                viewModelJavaLangObjectNull = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel2.onRemoveClick();
                }
                break;
            }
            case 2: {
                final app.notifications2.DefectClaimViewModel viewModel3 = viewModel;
                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel3.onDecreaseClick();
                }
                break;
            }
        }
    }

    /**
     * The flags are taken and zeroed under the lock before any reading, so a change signalled
     * during this pass sets new bits for a later pass instead of being lost. Each block tests its
     * field bit together with 0x80 and 0x100; for example 0x181 fires on a change to local field
     * 0, on setViewModel, or on invalidateAll.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUrl = null;
        String linkItemTypeLabel = null;
        int restaurantLogoTint = 0;
        int optionDecreasePriceTint = 0;
        java.lang.String textTitleQuantityItems = null;
        io.reactivex.Observable dailyMenuItems = null;
        app.notifications2.DefectClaimViewModel viewModel = this.viewModel;
        java.lang.String imageUrlRestaurantId = null;
        java.lang.String minOptionsSelectedText = null;
        ViewTypeProvider contentConfOptions = null;

        // No field bit is part of 0x180, so the mapper is fetched again only when the view model
        // is replaced or on a full rebind.
        if (((dirtyFlags & 0x180L) != 0)) {
            contentConfOptions = ItemLayoutMappers.itemLayoutMapper();
        }
        if (((dirtyFlags & 0x181L) != 0)) {

            LiveData<String> imageUrl1 = null;
            if (viewModel != null) {
                // read viewModel.imageUrl
                imageUrl1 = viewModel.getImageUrl();
            }
            // Registering under local id 0 is what sends later changes of this LiveData to
            // onFieldChange as case 0.
            updateLiveDataRegistration(0, imageUrl1);


            if (imageUrl1 != null) {
                // read viewModel.imageUrl.get()
                imageUrl = imageUrl1.getValue();
            }
        }
        if (((dirtyFlags & 0x182L) != 0)) {

                LiveData<String> linkItemTypeLabel1 = null;
                if (viewModel != null) {
                    // read viewModel.linkItemTypeLabel
                    linkItemTypeLabel1 = viewModel.getLinkItemTypeLabel();
                }
                updateLiveDataRegistration(1, linkItemTypeLabel1);


                if (linkItemTypeLabel1 != null) {
                    // read viewModel.linkItemTypeLabel.get()
                    linkItemTypeLabel = linkItemTypeLabel1.getValue();
                }


        }
        if (((dirtyFlags & 0x184L) != 0)) {

                LiveData<Boolean> optionDecreasePriceTextSpellRemain = null;
                if (viewModel != null) {
                    // read viewModel.linkPriceVisible
                    optionDecreasePriceTextSpellRemain = viewModel.getLinkPriceVisible();
                }
                updateLiveDataRegistration(2, optionDecreasePriceTextSpellRemain);


                // safeUnbox turns a missing LiveData or a null value into false, so titleLabel
                // stays GONE until the view model reports true.
                boolean linkPriceVisible = ViewDataBinding.safeUnbox(optionDecreasePriceTextSpellRemain != null ? optionDecreasePriceTextSpellRemain.getValue() : null);
                dirtyFlags |= linkPriceVisible ? 0x400L : 0x200L;
                restaurantLogoTint = linkPriceVisible ? View.VISIBLE : View.GONE;


        }
        if (((dirtyFlags & 0x188L) != 0)) {

                LiveData<String> imageUrlRestaurantId1 = null;
                if (viewModel != null) {
                    // read viewModel.imageUrlRestaurantId
                    imageUrlRestaurantId1 = viewModel.getImageUrlRestaurantId();
                }
                updateLiveDataRegistration(3, imageUrlRestaurantId1);


                if (imageUrlRestaurantId1 != null) {
                    // read viewModel.imageUrlRestaurantId.get()
                    imageUrlRestaurantId = imageUrlRestaurantId1.getValue();
                }


        }


            // The daily menu items come from a plain getter, not a LiveData, so they are not
            // registered and are read only under 0x180.
            if (((dirtyFlags & 0x180L) != 0) && viewModel != null) {
                // read viewModel.dailyMenuItems
                dailyMenuItems = viewModel.getDailyMenuItems();
            }
            if (((dirtyFlags & 0x190L) != 0)) {

                LiveData<String> emailFaqs = null;
                if (viewModel != null) {
                    // read viewModel.textTitleQuantityItems
                    emailFaqs = viewModel.getTextTitleQuantityItems();
                }
                updateLiveDataRegistration(4, emailFaqs);


                if (emailFaqs != null) {
                    // read viewModel.textTitleQuantityItems.get()
                    textTitleQuantityItems = emailFaqs.getValue();
                }
            }
            if (((dirtyFlags & 0x1a0L) != 0)) {

                LiveData<Boolean> linkItemType = null;
                if (viewModel != null) {
                    // read viewModel.minOptionsSelectedVisible
                    linkItemType = viewModel.getMinOptionsSelectedVisible();
                }
                updateLiveDataRegistration(5, linkItemType);


                // safeUnbox maps a missing LiveData or null value to false.
                boolean minOptionsSelectedVisible = ViewDataBinding.safeUnbox(linkItemType != null ? linkItemType.getValue() : null);
                dirtyFlags |= minOptionsSelectedVisible ? 0x1000L : 0x800L;
                // The mapping is inverted: true hides the footer as INVISIBLE, keeping its space,
                // while false or null shows it.
                optionDecreasePriceTint = minOptionsSelectedVisible ? View.INVISIBLE : View.VISIBLE;


        }
        if (((dirtyFlags & 0x1c0L) != 0)) {

                LiveData<String> textPhone = null;
                if (viewModel != null) {
                    // read viewModel.minOptionsSelectedText
                    textPhone = viewModel.getMinOptionsSelectedText();
                }
                updateLiveDataRegistration(6, textPhone);


                if (textPhone != null) {
                    // read viewModel.minOptionsSelectedText.get()
                    minOptionsSelectedText = textPhone.getValue();
                }


        }
        // batch finished
        if (((dirtyFlags & 0x181L) != 0)) {

            // All five calls take the same string from local field 0, so one change to that
            // LiveData restyles the header, logo, priceText and checkoutText together.
            StoreStatusBindings.setScheduleBackgroundColor(this.headerLayout, imageUrl);
            StoreStatusBindings.setCancelIcon(this.logo, imageUrl);
            StoreStatusBindings.setStatusTextColor(this.priceText, imageUrl);
            
            StoreStatusBindings.setBorderBackground(this.priceText, imageUrl);
            StoreStatusBindings.setBorderBackground(this.checkoutText, imageUrl);


        }
        // Listeners and the list's visibility are set only on a full rebind, which the
        // constructor's invalidateAll guarantees at least once; a new view model needs no new
        // listeners because onClick reads the view model field at click time.
        if (((dirtyFlags & 0x100L) != 0)) {

            this.backButton.setOnClickListener(this.increaseClickListener);
            this.closeButton.setOnClickListener(this.decreaseClickListener);
            RecyclerViewBindings.setVisible(this.productList, true);
            this.titleLabel.setOnClickListener(this.productClickListener);
            this.checkoutText.setOnClickListener(this.removeClickListener);
        }
        // Reloads the banner whenever local field 3 changes, also passing the ic_no_product_image
        // drawable to loadImage.
        if (((dirtyFlags & 0x188L) != 0)) {

            // Banner ImageView
            VisibilityUtils.loadImage(this.banner, imageUrlRestaurantId, AppCompatResources.getDrawable(this.banner.getContext(), com.valvavan.restaurants.R.drawable.ic_no_product_image));
        }
        if (((dirtyFlags & 0x180L) != 0)) {

            // Both arguments come from the 0x180 read block; the items are null when no view model
            // is set, while the mapper is fetched regardless.
            RecyclerViewBindings.bindList(this.productList, dailyMenuItems, contentConfOptions);
        }
        // These setters use the same masks as the read blocks above, so each view is written only
        // with a value computed in this pass; a setter whose mask differed from its read block
        // would write the default null, false or 0.
        if (((dirtyFlags & 0x184L) != 0)) {

            this.titleLabel.setVisibility(restaurantLogoTint);
        }
        if (((dirtyFlags & 0x1a0L) != 0)) {

            this.footerLayout.setVisibility(optionDecreasePriceTint);
        }
        if (((dirtyFlags & 0x1c0L) != 0)) {

            TextViewBindingAdapter.setText(this.discountText, minOptionsSelectedText);
        }
        if (((dirtyFlags & 0x182L) != 0)) {

            TextViewBindingAdapter.setText(this.taxText, linkItemTypeLabel);
        }
        if (((dirtyFlags & 0x190L) != 0)) {

            TextViewBindingAdapter.setText(this.totalText, textTitleQuantityItems);
        }


    }
}
