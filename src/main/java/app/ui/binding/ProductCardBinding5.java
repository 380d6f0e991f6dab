/*
 * Binds a notification card to a NotificationItemViewModel, reusing the views held by
 * ProductCardBinding3 plus the root ConstraintLayout. Eight LiveData values each own one dirty bit
 * (1 to 128), with 256 for a new view model and 512 for a full invalidation. Change callbacks set
 * bits, and executeBindings snapshots them and re-reads and re-registers only the flagged
 * LiveData. It then writes text, styles, the image and the click listener. The click action is a
 * plain getter, read only when the model is set or everything is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valvavan.restaurants.R;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;
import bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.RecyclerViewBindings;
import actions.ClickAction;
import app.notifications2.NotificationItemViewModel;

public class ProductCardBinding5 extends ProductCardBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    private final ConstraintLayout rootLayout;
    /**
     * Bit meanings: 1 seen, 2 text, 4 multi-store, 8 created-at, 16 title, 32 store name, 64
     * grounded, 128 image, 256 view model, 512 everything. The -1 start value is overwritten by
     * 512 in the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ProductCardBinding5(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers 7 views (indices 0 to 6) in the order the private constructor
        // unpacks them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    /**
     * Slot 3 holds getCreatedAtData, so this helper marks bit 8, which updates nameText. Like
     * every helper here, it ignores a fieldId other than 0 and returns true only when it marked a
     * bit.
     */
    private boolean onChangeTitle(MutableLiveData<String> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    /**
     * Slot 1 is getTextData; bit 2 updates priceText.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    /**
     * Slot 7 is getImageData; bit 128 reloads the product image.
     */
    private boolean onChangeImageUrl(MutableLiveData<String> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    /**
     * Slot 6 is getGroundedData; bit 64 reapplies the grounded background and style.
     */
    private boolean onChangeVisible(MutableLiveData<Boolean> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    /**
     * Slot 0 is getSeenData; bit 1 reapplies the seen style to ratingText.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * Slot 2 is getMultiStoreData; bit 4 restyles the image and the root background.
     */
    private boolean onChangeEnabled(MutableLiveData<Boolean> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    /**
     * Slot 5 is getStoreNameData; bit 32 updates discountText.
     */
    private boolean onChangeDescription(MutableLiveData<String> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
    }

    /**
     * Slot 4 is getTitleData; bit 16 updates the text of ratingText.
     */
    private boolean onChangeCaption(MutableLiveData<String> self, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * Returns true while any bit remains, including right after construction.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * 512 lies inside every mask tested in executeBindings, so the next pass rebinds every view,
     * including the click listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512;
        }

        this.requestRebind();
    }

    /**
     * Slots 0 to 7 match the updateLiveDataRegistration calls in executeBindings. All of them are
     * LiveData, so every cast is to MutableLiveData; any other slot returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLoading((MutableLiveData) object, fieldId);
            case 1:
                return this.onChangeSubtitle((MutableLiveData) object, fieldId);
            case 2:
                return this.onChangeEnabled((MutableLiveData) object, fieldId);
            case 3:
                return this.onChangeTitle((MutableLiveData) object, fieldId);
            case 4:
                return this.onChangeCaption((MutableLiveData) object, fieldId);
            case 5:
                return this.onChangeDescription((MutableLiveData) object, fieldId);
            case 6:
                return this.onChangeVisible((MutableLiveData) object, fieldId);
            case 7:
                return this.onChangeImageUrl((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Accepts only id 22, the view model; other ids return false. A value that is not a
     * NotificationItemViewModel throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (22 == variableId) {
            this.setViewModel((NotificationItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Bit 256 is part of every value mask and of 768. A new model therefore re-reads all eight
     * LiveData, moves their observation to the new model and rebuilds the click listener.
     */
    public void setViewModel(NotificationItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    protected void executeBindings() {
        long flags;
        // The flags are copied and cleared under the lock so that updates arriving mid-pass mark a
        // new pass rather than being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        NotificationItemViewModel viewModel = this.viewModel;
        boolean seen;
        String text;
        String createdAt;
        String title;
        String storeName;
        boolean grounded;
        String image;
        ClickAction clickAction;
        Boolean multiStore;
        boolean multiStoreValue;
        // 1023 covers all ten bits. Each value mask is its own bit plus 256 and 512. For example,
        // a created-at change gives flags 8, which passes 776 (8 + 768) but no other mask, so only
        // nameText is written.
        if ((1023L & flags) != 0) {
            LiveData data;
            if ((flags & 769) != 0) {
                if (viewModel != null) {
                    data = viewModel.getSeenData();
                } else {
                    data = null;
                }

                // Registering the current LiveData, or null when there is no model, moves or drops
                // observation of the slot. A null value unboxes to false, so seen defaults to
                // false.
                updateLiveDataRegistration(0, data);
                seen = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                seen = false;
            }

            if ((flags & 770) != 0) {
                if (viewModel != null) {
                    data = viewModel.getTextData();
                } else {
                    data = null;
                }

                updateLiveDataRegistration(1, data);
                if (data != null) {
                    text = (String) data.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }

            if ((flags & 772) != 0) {
                if (viewModel != null) {
                    data = viewModel.getMultiStoreData();
                } else {
                    data = null;
                }

                updateLiveDataRegistration(2, data);
                if (data != null) {
                    multiStore = (Boolean) data.getValue();
                } else {
                    multiStore = null;
                }

                // multiStore stays boxed for the background adapter, which receives null as is.
                // The image style gets the unboxed value, where null becomes false.
                multiStoreValue = ViewDataBinding.safeUnbox(multiStore);
            } else {
                multiStore = null;
                multiStoreValue = false;
            }

            if ((flags & 776) != 0) {
                if (viewModel != null) {
                    data = viewModel.getCreatedAtData();
                } else {
                    data = null;
                }

                updateLiveDataRegistration(3, data);
                if (data != null) {
                    createdAt = (String) data.getValue();
                } else {
                    createdAt = null;
                }
            } else {
                createdAt = null;
            }

            if ((flags & 784) != 0) {
                if (viewModel != null) {
                    data = viewModel.getTitleData();
                } else {
                    data = null;
                }

                updateLiveDataRegistration(4, data);
                if (data != null) {
                    title = (String) data.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }

            if ((flags & 800) != 0) {
                if (viewModel != null) {
                    data = viewModel.getStoreNameData();
                } else {
                    data = null;
                }

                updateLiveDataRegistration(5, data);
                if (data != null) {
                    storeName = (String) data.getValue();
                } else {
                    storeName = null;
                }
            } else {
                storeName = null;
            }

            if ((flags & 832) != 0) {
                if (viewModel != null) {
                    data = viewModel.getGroundedData();
                } else {
                    data = null;
                }

                updateLiveDataRegistration(6, data);
                grounded = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                grounded = false;
            }

            if ((flags & 896) != 0) {
                if (viewModel != null) {
                    data = viewModel.getImageData();
                } else {
                    data = null;
                }

                updateLiveDataRegistration(7, data);
                if (data != null) {
                    image = (String) data.getValue();
                } else {
                    image = null;
                }
            } else {
                image = null;
            }

            // The click action is not observed: it is read only when bit 256 or 512 is set. A
            // later change to the model's action is not picked up until the model is set again or
            // everything is invalidated, and with no model it is null.
            if ((flags & 768) != 0 && viewModel != null) {
                clickAction = viewModel.getClickAction();
            } else {
                clickAction = null;
            }
        } else {
            seen = false;
            text = null;
            grounded = false;
            image = null;
            multiStoreValue = false;
            multiStore = null;
            title = null;
            storeName = null;
            createdAt = null;
            clickAction = null;
        }
        if ((flags & 772) != 0) {
            BindingAdapters.setMultiStoreImageStyle(this.productImage, multiStoreValue);
            BindingAdapters.setMultiStoreBackground(this.rootLayout, multiStore);
        }

        if ((flags & 896) != 0) {
            ImageView imageView = this.productImage;
            // On each image rebind, the fallback drawable is resolved from the image view's
            // context and passed to loadImage with the URL.
            VisibilityUtils.loadImage(imageView, image, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.image_thumbnail_product));
        }

        if ((flags & 832) != 0) {
            BindingAdapters.setGroundedBackground(this.rootLayout, grounded);
            BindingAdapters.setGroundedStyle(this.reviewText, grounded);
        }

        if ((flags & 768) != 0) {
            // A new listener is built from clickAction on every model set or full invalidation,
            // and it receives null when there is no model.
            this.rootLayout.setOnClickListener(RecyclerViewBindings.createClickListener(clickAction));
        }

        if ((flags & 776) != 0) {
            // The pairings follow the code rather than the view names: created-at to nameText,
            // text to priceText, store name to discountText, title to ratingText.
            TextViewBindingAdapter.setText(this.nameText, createdAt);
        }

        if ((flags & 770) != 0) {
            TextViewBindingAdapter.setText(this.priceText, text);
        }

        if ((flags & 800) != 0) {
            TextViewBindingAdapter.setText(this.discountText, storeName);
        }

        if ((flags & 784) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, title);
        }

        // ratingText receives both the title text (bit 16) and the seen style (bit 1), and the two
        // update independently.
        if ((flags & 769) != 0) {
            BindingAdapters.setSeenStyle(this.ratingText, seen);
        }

    }

    private ProductCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots that onFieldChange handles. Views are passed by
        // bindings index, and index 0, the root, is kept in this class.
        super(bindingComponent, root, 8, (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[6]);
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        this.ratingText.setTag(null);
        this.reviewText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every value and the listener.
        invalidateAll();
    }
}
