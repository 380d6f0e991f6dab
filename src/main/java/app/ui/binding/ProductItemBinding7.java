/*
 * Binds a NotificationItemViewModel to a product-card row. Eight LiveData values (seen, image,
 * multi-store, created-at, title, store name, grounded and text) are observed as local fields 0 to
 * 7 with dirty bits 0x1 to 0x80, plus 0x100 for a new view model and 0x200 for a full invalidate.
 * Change callbacks reach onFieldChange and only set bits. executeBindings snapshots and clears
 * them, re-reads each LiveData whose mask hits, re-registers its observer and updates the texts,
 * styles, image and click listener of the matching views.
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
import com.valvavan.restaurants.R;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
import app.data.model.RecyclerViewBindings;
import app.notifications2.NotificationItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Relies on ProductCardBindingBase for the views productImage, nameText, priceText, discountText,
 * ratingText and reviewText and for the viewModel field.
 */
public class ProductItemBinding7 extends ProductCardBindingBase {

    /**
     * No included layouts and no id-only views, so mapBindings returns just the seven tagged slots
     * 0 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bits 0x1 to 0x80 follow local field ids 0 to 7, 0x100 marks a new view model and 0x200 a
     * full invalidate; starts at -1 and becomes 0x200 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    public ProductItemBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProductItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData local fields the base class tracks; each slot index picks
        // one view out of the mapped array.
        super(bindingComponent, root, 8
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
        );

        // mapBindings finds bound views by their tags, and the tags are cleared once the views are
        // stored.
        productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        nameText.setTag(null);
        priceText.setTag(null);
        discountText.setTag(null);
        ratingText.setTag(null);
        reviewText.setTag(null);
        setRootTag(root);

        // Requests the first full pass after all views are stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 0x200 is part of every mask in executeBindings, so every field
            // is re-read and every view written.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's bits count.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the viewModel variable; any other id returns false.
        if (22 == variableId) {
            setViewModel((NotificationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NotificationItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is also in every mask, so replacing the view model re-reads all eight LiveData
            // values and moves their observers to the new model's data.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the indices passed to updateLiveDataRegistration; each case only sets
        // its bit, and a true result lets the base class request the rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingField0((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeBindingField1((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeBindingField2((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeBindingField3((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeBindingField4((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeBindingField5((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeBindingField6((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeBindingField7((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all
    private boolean onChangeBindingField0(MutableLiveData<Boolean> v, int fieldId) {
        // Every handler here has this shape, with its bit equal to 1 shifted left by its local
        // field id; other property ids return false and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField3(MutableLiveData<String> v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField4(MutableLiveData<String> v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField1(MutableLiveData<String> v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField6(MutableLiveData<Boolean> v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField2(MutableLiveData<Boolean> v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField7(MutableLiveData<String> v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField5(MutableLiveData<String> v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits and
        // leads to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationItemViewModel viewModel = this.viewModel;
        boolean seen;
        String imageUrl;
        String createdAt;
        String title;
        String storeName;
        boolean grounded;
        String text;
        ClickAction clickAction;
        Boolean multiStore;
        boolean multiStoreUnboxed;

        // Locals keep defaults when their mask misses; each view write below uses the same mask,
        // so those defaults are never applied.
        if ((dirtyFlags & 0x3ffL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<Boolean> seenData = null;
                if (viewModel != null) {
                    // read viewModel.seenData
                    seenData = viewModel.getSeenData();
                }
                // Observes the LiveData with the binding's lifecycle owner, so updates arrive only
                // once an owner is set; a null argument removes the observer for field 0.
                updateLiveDataRegistration(0, seenData);
                // read ViewDataBinding.safeUnbox(viewModel.seenData.getValue())
                seen = ViewDataBinding.safeUnbox(seenData != null ? seenData.getValue() : null);
            } else {
                seen = false;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<String> imageData = null;
                if (viewModel != null) {
                    // read viewModel.imageData
                    imageData = viewModel.getImageData();
                }
                updateLiveDataRegistration(1, imageData);
                if (imageData != null) {
                    // read viewModel.imageData.getValue()
                    imageUrl = imageData.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Boolean> multiStoreData = null;
                if (viewModel != null) {
                    // read viewModel.multiStoreData
                    multiStoreData = viewModel.getMultiStoreData();
                }
                updateLiveDataRegistration(2, multiStoreData);
                if (multiStoreData != null) {
                    // read viewModel.multiStoreData.getValue()
                    multiStore = multiStoreData.getValue();
                } else {
                    multiStore = null;
                }
                // read ViewDataBinding.safeUnbox(viewModel.multiStoreData.getValue())
                multiStoreUnboxed = ViewDataBinding.safeUnbox(multiStore);
            } else {
                multiStore = null;
                multiStoreUnboxed = false;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<String> createdAtData = null;
                if (viewModel != null) {
                    // read viewModel.createdAtData
                    createdAtData = viewModel.getCreatedAtData();
                }
                updateLiveDataRegistration(3, createdAtData);
                if (createdAtData != null) {
                    // read viewModel.createdAtData.getValue()
                    createdAt = createdAtData.getValue();
                } else {
                    createdAt = null;
                }
            } else {
                createdAt = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<String> titleData = null;
                if (viewModel != null) {
                    // read viewModel.titleData
                    titleData = viewModel.getTitleData();
                }
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    // read viewModel.titleData.getValue()
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> storeNameData = null;
                if (viewModel != null) {
                    // read viewModel.storeNameData
                    storeNameData = viewModel.getStoreNameData();
                }
                updateLiveDataRegistration(5, storeNameData);
                if (storeNameData != null) {
                    // read viewModel.storeNameData.getValue()
                    storeName = storeNameData.getValue();
                } else {
                    storeName = null;
                }
            } else {
                storeName = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<Boolean> groundedData = null;
                if (viewModel != null) {
                    // read viewModel.groundedData
                    groundedData = viewModel.getGroundedData();
                }
                updateLiveDataRegistration(6, groundedData);
                // read ViewDataBinding.safeUnbox(viewModel.groundedData.getValue())
                grounded = ViewDataBinding.safeUnbox(groundedData != null ? groundedData.getValue() : null);
            } else {
                grounded = false;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<String> textData = null;
                if (viewModel != null) {
                    // read viewModel.textData
                    textData = viewModel.getTextData();
                }
                updateLiveDataRegistration(7, textData);
                if (textData != null) {
                    // read viewModel.textData.getValue()
                    text = textData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            // Not observed: read only when the view model is replaced or everything is invalidated
            // (mask 0x300), so a change to the click action alone triggers no rebind.
            clickAction = (dirtyFlags & 0x300L) != 0 && viewModel != null ? viewModel.getClickAction() : null;
        } else {
            seen = false;
            imageUrl = null;
            grounded = false;
            text = null;
            multiStoreUnboxed = false;
            multiStore = null;
            title = null;
            storeName = null;
            createdAt = null;
            clickAction = null;
        }
        // Both multi-store adapters run from the same read, one on the image and one on the root.
        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdapters.setMultiStoreImageStyle(this.productImage, multiStoreUnboxed);
            BindingAdapters.setMultiStoreBackground(this.rootLayout, multiStore);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // The thumbnail drawable is resolved from the image view's own context and passed with
            // the URL on every image change.
            VisibilityUtils.loadImage(this.productImage, imageUrl, AppCompatResources.getDrawable(productImage.getContext(), R.drawable.image_thumbnail_product));
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // grounded styles both the root background and reviewText in the same step.
            BindingAdapters.setGroundedBackground(this.rootLayout, grounded);
            BindingAdapters.setGroundedStyle(this.reviewText, grounded);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Builds a new listener from clickAction on each view-model change or full rebind;
            // with no view model clickAction is null.
            this.rootLayout.setOnClickListener(RecyclerViewBindings.createClickListener(clickAction));
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // Field-to-view pairing as coded: createdAt goes to nameText, text to priceText,
            // storeName to discountText and title to ratingText.
            TextViewBindingAdapter.setText(this.nameText, createdAt);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, text);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.discountText, storeName);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, title);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // ratingText also gets the seen style, applied after its title text in the same pass.
            BindingAdapters.setSeenStyle(this.ratingText, seen);
        }
    }
}
