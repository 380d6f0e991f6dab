/*
 * Binds a DefectClaimViewModel to a product detail screen. Seven LiveData values drive texts,
 * colors, an image, a title visibility and a footer visibility, and an observable of items fills a
 * RecyclerView. Each LiveData is registered in its own slot. A change to one, or a call to
 * setViewModel, sets a bit in dirtyFlags and requests a rebind. executeBindings takes the bits and
 * updates only the views whose mask bits are set. Four click listeners made in the constructor all
 * route to onClick, which forwards back, close, checkout and title taps to the view model when one
 * is set. LiveData updates arrive only while a lifecycle owner is set on the binding.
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

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import callback.ClickHandler;
import storestatus.binding.StoreStatusBindings;
import app.ui.binding2.DataProvider;
import com.valvavan.restaurants.R;
import app.notifications2.DefectClaimViewModel;
import io.reactivex.Observable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

public class ProductDetailBinding extends CartSummaryBinding2 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final View.OnClickListener onPrimaryClickListener;
    private final ConstraintLayout rootLayout2;
    private final RecyclerView recyclerView;
    private final TextView titleText2;
    private final View.OnClickListener onTitleClickListener;
    private final View.OnClickListener onSecondaryClickListener;
    private final View.OnClickListener onImageClickListener;
    /**
     * Bits: 1 name, 2 detail, 4 title visibility, 8 image URL, 16 price, 32 footer hidden, 64
     * label, 128 view model, 256 full refresh. Starts at -1 until the constructor's invalidateAll
     * sets it to 256.
     */
    private long dirtyFlags = -1;

    static {
        INCLUDES = null;
        // There are no included layouts. These six ids take slots 14 to 19 of a twenty-slot
        // bindings array, so the constructor can hand them to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 14);
        VIEW_IDS.put(R.id.textView_title, 15);
        VIEW_IDS.put(R.id.relative_top, 16);
        VIEW_IDS.put(R.id.layout_alert_bar, 17);
        VIEW_IDS.put(R.id.item_title_defect, 18);
        VIEW_IDS.put(R.id.layout_product_item, 19);
    }

    public ProductDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DefectClaimViewModel viewModel = this.viewModel;
        // Values start as null, so when the view model or one of its LiveData values is absent,
        // the setters below receive null.
        String nameTextValue = null;
        String priceTextValue = null;
        ViewTypeProvider provider = null;
        Observable reviewsObservable = null;
        String labelTextValue = null;
        String imageUrlValue = null;
        String detailTextValue = null;
        int visibleFlagValue;
        int optionsFlagValue;
        // Mask 511 is all the bits from 1 to 256, so any dirty bit enters this block. Each inner
        // mask is one value's bit plus 128 and 256: 385 for the name (1+128+256), 386 detail, 388
        // title visibility, 392 image, 400 price, 416 footer and 448 label. Mask 384 alone serves
        // the item list, which has no LiveData registration.
        if ((dirtyFlags & 511L) != 0L) {
            if ((dirtyFlags & 385L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getNameText();
                } else {
                    data = null;
                }
                // Slots 0 to 6 match the cases in onFieldChange and the count of 7 given to the
                // superclass. Registering null drops the listener on the previous view model's
                // data.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    nameTextValue = data.getValue();
                }
            }
            if ((dirtyFlags & 386L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getDetailText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    detailTextValue = data.getValue();
                }
            }
            if ((dirtyFlags & 388L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getTitleVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                Boolean visibleFlagValueBoolean = null;
                if (data != null) {
                    visibleFlagValueBoolean = data.getValue();
                }
                // safeUnbox turns a null value into false, so true gives VISIBLE while false or
                // null gives GONE, and the title stays hidden until the LiveData holds true.
                boolean visibleFlagValueBool = ViewDataBinding.safeUnbox(visibleFlagValueBoolean);
                if ((dirtyFlags & 388L) != 0L) {
                    if (visibleFlagValueBool) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                visibleFlagValue = visibleFlagValueBool ? View.VISIBLE : View.GONE;
            } else {
                visibleFlagValue = 0;
            }
            if ((dirtyFlags & 392L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getImageUrl();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    imageUrlValue = data.getValue();
                }
            }
            // The items observable is not LiveData and is not registered, so a new stream is
            // picked up only when the view model is set or on a full refresh.
            if ((dirtyFlags & 384L) != 0L) {
                if (viewModel != null) {
                    reviewsObservable = viewModel.getItems();
                } else {
                    reviewsObservable = null;
                }
            }
            if ((dirtyFlags & 400L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getPriceText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    priceTextValue = data.getValue();
                }
            }
            if ((dirtyFlags & 416L) != 0L) {
                LiveData<Boolean> data;
                if (viewModel != null) {
                    data = viewModel.getFooterHidden();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                Boolean optionsFlagValueBoolean = null;
                if (data != null) {
                    optionsFlagValueBoolean = data.getValue();
                }
                // This flag works the other way from the title flag: true makes the footer
                // INVISIBLE, keeping its space, while false or null shows it.
                boolean optionsFlagValueBool = ViewDataBinding.safeUnbox(optionsFlagValueBoolean);
                if ((dirtyFlags & 416L) != 0L) {
                    if (optionsFlagValueBool) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }
                optionsFlagValue = optionsFlagValueBool ? View.INVISIBLE : View.VISIBLE;
            } else {
                optionsFlagValue = 0;
            }
            if ((dirtyFlags & 448L) != 0L) {
                LiveData<String> data;
                if (viewModel != null) {
                    data = viewModel.getLabelText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    labelTextValue = data.getValue();
                }
            }
        } else {
            optionsFlagValue = 0;
            visibleFlagValue = 0;
        }
        // A new view type provider is built each time the list is rebound, and it is paired with
        // the items observable at the bindList call.
        if ((dirtyFlags & 384L) != 0L) {
            provider = DataProvider.createViewTypeProvider();
        }
        // The name value alone drives five adapters: the root background color, the logo icon, the
        // price text's color and its content, and the checkout text's border. A change to the name
        // LiveData updates all of them together.
        if ((dirtyFlags & 385L) != 0L) {
            StoreStatusBindings.setScheduleBackgroundColor(this.rootLayout, nameTextValue);
            StoreStatusBindings.setCancelIcon(this.logo, nameTextValue);
            StoreStatusBindings.setStatusTextColor(this.priceText, nameTextValue);
            TextViewBindingAdapter.setText(this.priceText, nameTextValue);
            StoreStatusBindings.setBorderBackground(this.checkoutText, nameTextValue);
        }
        // The listeners and the fixed-size setting never depend on view-model data, so they are
        // applied only on a full refresh, which the constructor triggers.
        if ((dirtyFlags & 256L) != 0L) {
            this.backButton.setOnClickListener(this.onPrimaryClickListener);
            this.closeButton.setOnClickListener(this.onSecondaryClickListener);
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
            this.titleText2.setOnClickListener(this.onTitleClickListener);
            this.checkoutText.setOnClickListener(this.onImageClickListener);
        }
        // The placeholder drawable is resolved from the banner's own context and passed with the
        // URL. The URL may be null when there is no view model or no value.
        if ((dirtyFlags & 392L) != 0L) {
            ImageView view = this.banner;
            VisibilityUtils.loadImage(view, imageUrlValue,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_no_product_image));
        }
        if ((dirtyFlags & 388L) != 0L) {
            this.titleText2.setVisibility(visibleFlagValue);
        }
        // The stream and the provider both change under mask 384, so bindList always receives them
        // as a pair.
        if ((dirtyFlags & 384L) != 0L) {
            RecyclerViewBindings.bindList(this.recyclerView, reviewsObservable, provider);
        }
        if ((dirtyFlags & 416L) != 0L) {
            this.footerLayout.setVisibility(optionsFlagValue);
        }
        if ((dirtyFlags & 448L) != 0L) {
            TextViewBindingAdapter.setText(this.discountText, labelTextValue);
        }
        if ((dirtyFlags & 386L) != 0L) {
            TextViewBindingAdapter.setText(this.taxText, detailTextValue);
        }
        if ((dirtyFlags & 400L) != 0L) {
            TextViewBindingAdapter.setText(this.totalText, priceTextValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 256 is in every mask, so every view is rebound on the
            // next pass.
            dirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the registration slot from executeBindings. Each handler marks its
        // bit only for field id 0, the id for a whole-value change, and returns false for any
        // other id, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeNameText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeDetailText((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeVisibleFlag((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeImageUrl((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangePriceText((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeOptionsFlag((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeLabelText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 1 appears only in masks 385 and 511, so a name change reruns just the five name-driven
     * views.
     */
    private boolean onChangeNameText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleFlag(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImageUrl(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionsFlag(MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabelText(MutableLiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 22 is the only variable id accepted, and it is the same id that setViewModel notifies;
        // other ids return false.
        if (22 == variableId) {
            setViewModel((DefectClaimViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(DefectClaimViewModel viewModel) {
        // Bit 128 reruns every view-model block on the next pass, which also moves the LiveData
        // registrations to the new model's data.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x80;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    private ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven LiveData slots. The casts fix which bindings slot feeds each superclass view, so
        // they must match the ids in VIEW_IDS and the layout's views.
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
                , (TextView) bindings[12]);
        // mapBindings used these tags to find the bound views, and clearing them leaves the tags
        // free for other use.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.logo.setTag(null);
        this.banner.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.recyclerView.setTag(null);
        this.titleText2 = (TextView) bindings[13];
        this.titleText2.setTag(null);
        this.footerLayout.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.taxText.setTag(null);
        this.totalText.setTag(null);
        this.checkoutText.setTag(null);
        setRootTag(root);
        // Each listener carries the id that onClick switches on: 1 back button, 2 close button, 3
        // checkout text, 4 the second title text.
        this.onTitleClickListener = new ClickHandler(this, 4);
        this.onPrimaryClickListener = new ClickHandler(this, 1);
        this.onSecondaryClickListener = new ClickHandler(this, 2);
        this.onImageClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public final void onClick(int viewId, View v) {
        // Each case reads the view model again and skips the call when none is set, so taps before
        // setViewModel do nothing.
        switch (viewId) {
            case 1:
                DefectClaimViewModel viewModel1 = this.viewModel;
                boolean hasViewModel1 = viewModel1 != null;
                if (hasViewModel1) {
                    viewModel1.onBackClicked();
                }
                break;
            case 2:
                DefectClaimViewModel viewModel2 = this.viewModel;
                boolean hasViewModel2 = viewModel2 != null;
                if (hasViewModel2) {
                    viewModel2.onCloseClicked();
                }
                break;
            case 3:
                DefectClaimViewModel viewModel3 = this.viewModel;
                boolean hasViewModel3 = viewModel3 != null;
                if (hasViewModel3) {
                    viewModel3.onCheckoutClicked();
                }
                break;
            case 4:
                DefectClaimViewModel viewModel4 = this.viewModel;
                boolean hasViewModel4 = viewModel4 != null;
                if (hasViewModel4) {
                    viewModel4.onTitleClicked();
                }
                break;
        }
    }
}
