/*
 * Binds a NotificationItemViewModel's eight LiveData values and its click action onto a card made
 * of an image, five text views and a root layout. Each LiveData has a registration slot from 0 to
 * 7 and a matching dirty bit from 1 to 128, doubling with each slot. Bit 256 marks a new model and
 * bit 512 a full invalidate. executeBindings reads only the values whose bits are set, then
 * applies text, styles, the image and the click listener to the views tied to those bits. The slot
 * order in executeBindings, not the handler names, fixes which data each bit stands for.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import actions.ClickAction;
import bindingadapters.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.ImageBindingAdapter;
import app.data.model.RecyclerViewBindings;
import app.notifications2.NotificationItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valvavan.restaurants.R;

public class ProductCardBinding4 extends ProductCardBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits set reports a pending bind until the constructor's invalidateAll narrows it to 512.
     */
    private long mDirtyFlags = -1L;

    public ProductCardBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are collected: slot 0 is the root layout and slots 1 to 6 go to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    
    /**
     * Slot 3 is the created-at LiveData, so a change sets bit 8 and refreshes nameText.
     */
    private boolean onChangePriceData(MutableLiveData<String> priceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 is the text LiveData that is loaded as the image URL; bit 2.
     */
    private boolean onChangeNameData(MutableLiveData<String> nameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 7 is the image LiveData, whose string is shown in priceText; bit 128.
     */
    private boolean onChangeImageUrlData(MutableLiveData<String> imageUrlData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 6 is the grounded LiveData; bit 64 restyles the root background and reviewText.
     */
    private boolean onChangeFeaturedData(MutableLiveData<Boolean> FeaturedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0 is the seen LiveData; bit 1 restyles ratingText.
     */
    private boolean onChangeOpenData(MutableLiveData<Boolean> openData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 is the multi-store LiveData; bit 4 restyles the image and the root background.
     */
    private boolean onChangeVisibleData(MutableLiveData<Boolean> visibleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 5 is the store-name LiveData, shown in discountText; bit 32.
     */
    private boolean onChangeSubtitleData(MutableLiveData<String> subtitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 is the title LiveData, shown in ratingText; bit 16.
     */
    private boolean onChangeDescriptionData(MutableLiveData<String> descriptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 512 forces a full rebind of every field
            this.mDirtyFlags = 512L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateLiveDataRegistration in executeBindings;
        // unknown slots are reported unhandled.
        switch(localFieldId) {
            case 0:
                return this.onChangeOpenData((MutableLiveData)object, fieldId);
            case 1:
                return this.onChangeNameData((MutableLiveData)object, fieldId);
            case 2:
                return this.onChangeVisibleData((MutableLiveData)object, fieldId);
            case 3:
                return this.onChangePriceData((MutableLiveData)object, fieldId);
            case 4:
                return this.onChangeDescriptionData((MutableLiveData)object, fieldId);
            case 5:
                return this.onChangeSubtitleData((MutableLiveData)object, fieldId);
            case 6:
                return this.onChangeFeaturedData((MutableLiveData)object, fieldId);
            case 7:
                return this.onChangeImageUrlData((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 22 is the variable id for the item model, which is applied through setProduct.
        if (22 == variableId) {
            this.setProduct((NotificationItemViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setProduct(@Nullable NotificationItemViewModel ProductViewModel) {
        this.viewModel = ProductViewModel;
        synchronized(this) {
            // Bit 256 is in every read mask, so a new model rereads all eight values and the click
            // action.
            this.mDirtyFlags |= 256L;
        }

        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        NotificationItemViewModel item = this.viewModel;
        boolean seen = false;
        String textValue = null;
        Boolean multiStore = null;
        boolean multiStoreFlag = false;
        String createdAt = null;
        String titleValue = null;
        String storeName = null;
        boolean grounded = false;
        String imageValue = null;
        ClickAction clickAction = null;
        // 1023 covers bits 1 to 512, and each inner mask is 768, a new model or full invalidate,
        // plus one field bit. Example: only the store name changes, so dirtyFlags is 32; 32 & 800
        // is nonzero and discountText is refreshed, while every other mask gives zero and those
        // views keep their state.
        if ((dirtyFlags & 1023L) != 0L) {
            if ((dirtyFlags & 769L) != 0L) {
                LiveData seenData = item != null ? item.getSeenData() : null;
                // Registering null, when the model or its LiveData is missing, stops observing the
                // previous model's value in that slot.
                this.updateLiveDataRegistration(0, seenData);
                // safeUnbox maps a null model, LiveData or value to false.
                seen = ViewDataBinding.safeUnbox(seenData != null ? (Boolean)seenData.getValue() : null);
            }

            if ((dirtyFlags & 770L) != 0L) {
                LiveData textData = item != null ? item.getTextData() : null;
                this.updateLiveDataRegistration(1, textData);
                if (textData != null) {
                    textValue = (String)textData.getValue();
                }
            }

            if ((dirtyFlags & 772L) != 0L) {
                LiveData multiStoreData = item != null ? item.getMultiStoreData() : null;
                this.updateLiveDataRegistration(2, multiStoreData);
                if (multiStoreData != null) {
                    multiStore = (Boolean)multiStoreData.getValue();
                }

                // Both forms are kept: the unboxed flag styles the image, and the raw Boolean,
                // which may be null, goes to the root background adapter.
                multiStoreFlag = ViewDataBinding.safeUnbox(multiStore);
            }

            if ((dirtyFlags & 776L) != 0L) {
                LiveData createdAtData = item != null ? item.getCreatedAtData() : null;
                this.updateLiveDataRegistration(3, createdAtData);
                if (createdAtData != null) {
                    createdAt = (String)createdAtData.getValue();
                }
            }

            if ((dirtyFlags & 784L) != 0L) {
                LiveData titleData = item != null ? item.getTitleData() : null;
                this.updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    titleValue = (String)titleData.getValue();
                }
            }

            if ((dirtyFlags & 800L) != 0L) {
                LiveData storeNameData = item != null ? item.getStoreNameData() : null;
                this.updateLiveDataRegistration(5, storeNameData);
                if (storeNameData != null) {
                    storeName = (String)storeNameData.getValue();
                }
            }

            if ((dirtyFlags & 832L) != 0L) {
                LiveData groundedData = item != null ? item.getGroundedData() : null;
                this.updateLiveDataRegistration(6, groundedData);
                grounded = ViewDataBinding.safeUnbox(groundedData != null ? (Boolean)groundedData.getValue() : null);
            }

            if ((dirtyFlags & 896L) != 0L) {
                LiveData imageData = item != null ? item.getImageData() : null;
                this.updateLiveDataRegistration(7, imageData);
                if (imageData != null) {
                    imageValue = (String)imageData.getValue();
                }
            }

            // The click action is not LiveData, so only bits 256 and 512 refresh it.
            if ((dirtyFlags & 768L) != 0L && item != null) {
                clickAction = item.getClickAction();
            }
        }

        if ((dirtyFlags & 772L) != 0L) {
            BindingAdapters.setMultiStoreImageStyle(this.productImage, multiStoreFlag);
            BindingAdapters.setMultiStoreBackground(this.rootLayout, multiStore);
        }

        if ((dirtyFlags & 770L) != 0L) {
            // The text value is loaded as the image URL, with the product thumbnail drawable
            // passed to the adapter as its third argument.
            ImageBindingAdapter.setImageUrl(this.productImage, textValue, AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.image_thumbnail_product));
        }

        if ((dirtyFlags & 832L) != 0L) {
            BindingAdapters.setGroundedBackground(this.rootLayout, grounded);
            BindingAdapters.setGroundedStyle(this.reviewText, grounded);
        }

        if ((dirtyFlags & 768L) != 0) {
            this.rootLayout.setOnClickListener(RecyclerViewBindings.createClickListener(clickAction));
        }

        if ((dirtyFlags & 776L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, createdAt);
        }

        if ((dirtyFlags & 896L) != 0L) {
            TextViewBindingAdapter.setText(this.priceText, imageValue);
        }

        if ((dirtyFlags & 800L) != 0L) {
            TextViewBindingAdapter.setText(this.discountText, storeName);
        }

        if ((dirtyFlags & 784L) != 0L) {
            TextViewBindingAdapter.setText(this.ratingText, titleValue);
        }

        if ((dirtyFlags & 769L) != 0L) {
            // ratingText gets both the title text and the seen style, driven by two separate bits.
            BindingAdapters.setSeenStyle(this.ratingText, seen);
        }

    }

    private ProductCardBinding4(@NonNull DataBindingComponent bindingComponent, View view, @NonNull Object[] bindings) {
        // The 8 is the number of observable slots, matching the eight cases of onFieldChange;
        // slots 2, 5, 4, 1, 3 and 6 fill the superclass's image and five text views in that order.
        super(bindingComponent, view, 8, (ImageView)bindings[2], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[1], (TextView)bindings[3], (TextView)bindings[6]);
        this.productImage.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.priceText.setTag((Object)null);
        this.discountText.setTag((Object)null);
        this.ratingText.setTag((Object)null);
        this.reviewText.setTag((Object)null);
        this.setRootTag(view);
        // invalidateAll sets bit 512 and schedules the first pass, which reads all eight values
        // and sets the click listener.
        this.invalidateAll();
    }
}
