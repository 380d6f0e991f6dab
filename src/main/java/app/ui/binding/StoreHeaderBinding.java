/*
 * Binds a store suspension screen to a StoreSuspensionViewModel: it colors and backgrounds a
 * layout by loading state, shows store name, description and button texts, toggles a progress bar
 * and an activation layout, and forwards three taps to the view model. Six observables are watched
 * in local slots 0 to 5, setting dirty bits 0x1 to 0x20; setViewModel sets 0x40 and invalidateAll
 * sets 0x80. Each view group in executeBindings is guarded by its own bit plus 0xc0, so a new view
 * model or a full rebind refreshes everything, while one observable change refreshes only its
 * views. isLoading is registered in both slot 0 and slot 5.
 */
package app.ui.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import androidx.appcompat.content.res.AppCompatResources;

public class StoreHeaderBinding extends ProductItemBinding5 implements callback.ClickHandler.ClickListener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids get indexes 9 to 14; indexes 1 to 7 are views without ids passed to the
     * superclass, 0 is the ScrollView root and 8 the progress bar kept in this class.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ConstraintLayout_header, 9);
        sViewsWithIds.put(R.id.imageView_logo, 10);
        sViewsWithIds.put(R.id.textView_title, 11);
        sViewsWithIds.put(R.id.constraintLayout_main_content, 12);
        sViewsWithIds.put(R.id.textView_subtitle, 13);
        sViewsWithIds.put(R.id.view, 14);
    }

    private final android.widget.ScrollView scrollView;
    private final android.widget.ProgressBar progressBar;
    private final android.view.View.OnClickListener firstClickListener;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener thirdClickListener;
    /**
     * Starts with every bit set until the constructor's invalidateAll leaves only 0x80.
     */
    private long mDirtyFlags = -1L;

    public StoreHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private StoreHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[14]
        );
        this.actionButton.setTag(null);
        this.priceLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.descriptionText.setTag(null);
        this.stockText.setTag(null);
        setRootTag(root);
        // These source ids are the values onClick switches on, so each listener must keep the id
        // its case expects or taps reach the wrong view model call.
        firstClickListener = new callback.ClickHandler(this, 1);
        secondClickListener = new callback.ClickHandler(this, 3);
        thirdClickListener = new callback.ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false.
        if (22 == variableId) {
            setViewModel((app.home.StoreSuspensionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(app.home.StoreSuspensionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Bit 0x40 is part of every view mask in executeBindings, so a new view model rereads all
        // six observables and re-registers them in their slots.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings: 0 and 5 both hold
        // isLoading, 1 the description text, 2 the activate-visible flag, 3 the store name and 4
        // the button text.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each slot handler reacts only to fieldId 0, sets its own bit and returns true so the base
     * class schedules a rebind; other field ids are ignored.
     */
    private boolean onChangeHeaderVisible(androidx.databinding.ObservableBoolean HeaderVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeButtonText(androidx.databinding.ObservableField<java.lang.String> ButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // A null view model makes every tap a no-op, and an unknown source id falls through
        // without a call.
        app.home.StoreSuspensionViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    viewModel.close();
                    break;
                }
                case 3: {
                    viewModel.onActivateStore();
                    break;
                }
                case 2: {
                    viewModel.onNeedMoreHelp();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so an observable change during this pass is kept
            // for a following pass.
            mDirtyFlags = 0;
        }
        app.home.StoreSuspensionViewModel viewModel = this.viewModel;
        Drawable priceLayoutBackground;
        boolean activateVisible;
        java.lang.String storeName;
        java.lang.String buttonText;
        boolean loading;
        java.lang.String description;
        int nameTextColor;
        // Mask 0xff covers every input bit; when none is set all values fall back to null, false
        // or 0 and every view update below is skipped by its own guard.
        if ((dirtyFlags & 0xffL) != 0) {
            long disabledDirtyFlags = dirtyFlags & 0xc1L;
            if (disabledDirtyFlags != 0) {
                ObservableBoolean disabled;
                if (viewModel != null) {
                    disabled = viewModel.isLoading();
                } else {
                    disabled = null;
                }
                updateRegistration(0, disabled);
                // enabled is the inverse of isLoading, and a missing view model counts as not
                // loading, so it gets the enabled look. Example: isLoading true gives enabled
                // false, which picks R.color.light_red for nameText and the light-red bordered
                // drawable for priceLayout.
                boolean enabled = !(disabled != null ? disabled.get() : false);
                if (disabledDirtyFlags != 0) {
                    long colorFlags;
                    long drawableFlag;
                    if (enabled) {
                        colorFlags = dirtyFlags | 0x200L;
                        drawableFlag = 2048L;
                    } else {
                        colorFlags = dirtyFlags | 0x100L;
                        drawableFlag = 1024L;
                    }
                    dirtyFlags = colorFlags | drawableFlag;
                }
                // getColorFromResource resolves the color id through nameText's context.
                nameTextColor = getColorFromResource(nameText,
                        enabled ? R.color.white : R.color.light_red);
                Context context;
                int backgroundRes;
                if (enabled) {
                    context = priceLayout.getContext();
                    backgroundRes = 2131230891;
                } else {
                    context = priceLayout.getContext();
                    backgroundRes = R.drawable.bg_disabled_light_red_border_radius;
                }
                // Both branches take the same context and differ only in the resource id, which
                // AppCompatResources loads into a Drawable.
                priceLayoutBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                priceLayoutBackground = null;
                nameTextColor = 0;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<java.lang.String> descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.getDescriptionText();
                } else {
                    descriptionField = null;
                }
                // Slot 1 is re-registered each time this group runs, so a new view model's
                // description field replaces the old one and a null view model unregisters it.
                updateRegistration(1, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean activateVisibleField;
                if (viewModel != null) {
                    activateVisibleField = viewModel.isActivateVisible();
                } else {
                    activateVisibleField = null;
                }
                // Slot 2's flag later drives priceLayout's visibility; a null field resolves to
                // false.
                updateRegistration(2, activateVisibleField);
                if (activateVisibleField != null) {
                    activateVisible = activateVisibleField.get();
                } else {
                    activateVisible = false;
                }
            } else {
                activateVisible = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<java.lang.String> storeNameField;
                if (viewModel != null) {
                    storeNameField = viewModel.getStoreName();
                } else {
                    storeNameField = null;
                }
                // Slot 3's store name later fills priceText; a null view model leaves the text
                // null.
                updateRegistration(3, storeNameField);
                if (storeNameField != null) {
                    storeName = storeNameField.get();
                } else {
                    storeName = null;
                }
            } else {
                storeName = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<java.lang.String> buttonTextField;
                if (viewModel != null) {
                    buttonTextField = viewModel.getButtonText();
                } else {
                    buttonTextField = null;
                }
                // Slot 4's button text later fills stockText, with the same null handling.
                updateRegistration(4, buttonTextField);
                if (buttonTextField != null) {
                    buttonText = buttonTextField.get();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean disabledField;
                if (viewModel != null) {
                    disabledField = viewModel.isLoading();
                } else {
                    disabledField = null;
                }
                // This second registration of isLoading under slot 5 feeds the progress bar, so
                // loading true gives it toVisibility(true) while the styling above switches to the
                // disabled look.
                updateRegistration(5, disabledField);
                if (disabledField != null) {
                    loading = disabledField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            description = null;
            priceLayoutBackground = null;
            buttonText = null;
            nameTextColor = 0;
            activateVisible = false;
            storeName = null;
            loading = false;
        }
        // listeners are attached only on the full rebind after invalidateAll()
        if ((dirtyFlags & 0x80L) != 0) {
            // actionButton taps call close through source 1, priceLayout taps call onActivateStore
            // through source 3 and descriptionText taps call onNeedMoreHelp through source 2.
            this.actionButton.setOnClickListener(firstClickListener);
            this.priceLayout.setOnClickListener(secondClickListener);
            this.descriptionText.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Background and text color are applied together because both come from the same
            // enabled value computed under mask 0xc1.
            ViewBindingAdapter.setBackground(this.priceLayout, priceLayoutBackground);
            this.nameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.priceLayout.setVisibility(VisibilityUtils.toVisibility(activateVisible));
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.progressBar.setVisibility(VisibilityUtils.toVisibility(loading));
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Text targets follow the code rather than the view names: priceText shows the store
            // name, discountText the description and stockText the button text.
            TextViewBindingAdapter.setText(this.priceText, storeName);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, description);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.stockText, buttonText);
        }
    }

}
