/*
 * Binds a CardViewModel to a card row: six LiveData sources drive an icon's visibility and image,
 * three text views and the divider background. Values of the view model that are not observed
 * supply the root click listener and the items of a nested RecyclerView. Change callbacks,
 * setViewModel and invalidateAll each set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads only the sources whose bits are set
 * and updates only the matching views. Bits 0x40 (view model) and 0x80 (full invalidation) are
 * part of every mask, so either one refreshes every view.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickAction;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valvavan.restaurants.R;
import java.util.List;
import app.ui.binding2.ItemLayoutMappers;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import androidx.appcompat.content.res.AppCompatResources;
import app.notifications2.CardViewModel;
import app.ui.bindings.VisibilityUtils;

public class RestaurantHeaderBinding extends ProductBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is located by its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final RelativeLayout mboundView0;
    /**
     * Slot 6 is the nested list that receives the view model's link items; it is not passed to the
     * superclass.
     */
    private final RecyclerView mboundView6;

    /**
     * The bit layout is given in the flag mapping at the end of the class; starting at all ones
     * marks everything dirty, and invalidateAll in the constructor narrows this to 0x80.
     */
    private long mDirtyFlags = -1L;

    public RestaurantHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 7 views, indices 0 to 6, from the tags in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RestaurantHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots, matching localFieldId 0 to 5 in onFieldChange; array
        // slots 1 to 5 are cast and handed to the superclass.
        super(bindingComponent, root, 6
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[1]
                );
        // Clears the binding tags once the views have been mapped.
        this.icon.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.price.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80, which every mask below contains, so the next pass rebinds every
                // view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22, the view model, is accepted and other ids return false; a value
        // that is not a CardViewModel throws ClassCastException.
        if (22 == variableId) {
                setViewModel((CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so a new view model re-reads and re-registers all six
            // LiveData sources and rebuilds the click listener, the item list and the view type
            // provider.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateLiveDataRegistration: 0 seen, 1 image, 2 title,
        // 3 formatted date, 4 has-image and 5 text. Each handler sets the bit for its slot (0x1 to
        // 0x20) whatever its name says.
        switch (localFieldId) {
            case 0 :
                return onChangeOpenLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSubtitleLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeNameLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeTitleLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeClosedLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeFooterLiveData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOpenLiveData(androidx.lifecycle.MutableLiveData<Boolean> OpenLiveData, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleLiveData(androidx.lifecycle.MutableLiveData<String> SubtitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameLiveData(androidx.lifecycle.MutableLiveData<String> NameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLiveData(androidx.lifecycle.MutableLiveData<String> TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClosedLiveData(androidx.lifecycle.MutableLiveData<Boolean> ClosedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterLiveData(androidx.lifecycle.MutableLiveData<String> FooterLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a LiveData change during this pass sets new
            // bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CardViewModel viewModel = mViewModel;
        // The view type provider comes from ItemLayoutMappers only under mask 0xc0; otherwise it
        // stays null and goes unused, since bindDiffList is gated by the same mask.
        ViewTypeProvider viewTypeProvider = (dirtyFlags & 0xc0L) != 0 ? ItemLayoutMappers.itemLayoutMapper() : null;
        Drawable viewModelOpenDrawable;
        io.reactivex.Observable<List<DataListItem>> viewModelItems;
        ClickAction viewModelAction;
        String viewModelNameValue;
        String viewModelTitleValue;
        String viewModelFooterValue;
        String viewModelImageUrlValue;
        boolean viewModelClosedValue;

        // expressions
        if ((dirtyFlags & 0xffL) != 0) {
            // Example: the seen LiveData emits and onFieldChange(0, ..., 0) sets 0x1. This pass
            // then sees 0x1 & 0xc1 as nonzero, re-reads the value and later resets only the
            // divider background.
            long openFlags = dirtyFlags & 0xc1L;
            if (openFlags != 0) {
                LiveData<Boolean> viewModelOpen;
                if (viewModel != null) {
                    viewModelOpen = viewModel.getSeen();
                } else {
                    viewModelOpen = null;
                }
                // LiveData is observed only while the binding has a lifecycle owner. Registering
                // replaces whatever was in slot 0, so the old view model's LiveData stops
                // triggering rebinds.
                updateLiveDataRegistration(0, viewModelOpen);
                // safeUnbox turns a missing LiveData or a null value into false, so with no view
                // model the red circle is chosen.
                boolean viewModelOpenValue = ViewDataBinding.safeUnbox(viewModelOpen != null ? viewModelOpen.getValue() : null);
                if (openFlags != 0) {
                    dirtyFlags |= viewModelOpenValue ? 0x200L : 0x100L;
                }
                if (viewModelOpenValue) {
                    // Both circle drawables are resolved with the divider's context.
                    viewModelOpenDrawable = AppCompatResources.getDrawable(this.divider.getContext(), R.drawable.bg_gray_circle);
                } else {
                    viewModelOpenDrawable = AppCompatResources.getDrawable(this.divider.getContext(), R.drawable.bg_red_circle);
                }
            } else {
                viewModelOpenDrawable = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<String> viewModelImageUrl;
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getImage();
                } else {
                    viewModelImageUrl = null;
                }
                updateLiveDataRegistration(1, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlValue = viewModelImageUrl.getValue();
                } else {
                    viewModelImageUrlValue = null;
                }
            } else {
                viewModelImageUrlValue = null;
            }
            // Link items and the click action are plain values, not observed, so they change on
            // screen only when the view model is set or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelItems = viewModel.getLinkItems();
                viewModelAction = viewModel.getOnClick();
            } else {
                viewModelItems = null;
                viewModelAction = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<String> viewModelName;
                if (viewModel != null) {
                    viewModelName = viewModel.getTitle();
                } else {
                    viewModelName = null;
                }
                updateLiveDataRegistration(2, viewModelName);
                if (viewModelName != null) {
                    viewModelNameValue = viewModelName.getValue();
                } else {
                    viewModelNameValue = null;
                }
            } else {
                viewModelNameValue = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getFormattedDate();
                } else {
                    viewModelTitle = null;
                }
                updateLiveDataRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> viewModelClosed;
                if (viewModel != null) {
                    viewModelClosed = viewModel.getHasImage();
                } else {
                    viewModelClosed = null;
                }
                updateLiveDataRegistration(4, viewModelClosed);
                // A null source or value unboxes to false, which is what the icon's visibility
                // receives.
                viewModelClosedValue = ViewDataBinding.safeUnbox(viewModelClosed != null ? viewModelClosed.getValue() : null);
            } else {
                viewModelClosedValue = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<String> viewModelFooter;
                if (viewModel != null) {
                    viewModelFooter = viewModel.getText();
                } else {
                    viewModelFooter = null;
                }
                updateLiveDataRegistration(5, viewModelFooter);
                if (viewModelFooter != null) {
                    viewModelFooterValue = viewModelFooter.getValue();
                } else {
                    viewModelFooterValue = null;
                }
            } else {
                viewModelFooterValue = null;
            }
        } else {
            viewModelFooterValue = null;
            viewModelNameValue = null;
            viewModelTitleValue = null;
            viewModelClosedValue = false;
            viewModelImageUrlValue = null;
            viewModelOpenDrawable = null;
            viewModelItems = null;
            viewModelAction = null;
        }
        // end expressions

        // methods
        if ((dirtyFlags & 0xd0L) != 0) {
            // Visibility and image loading are gated separately: a has-image change (0x10) only
            // toggles visibility, and an image change (0x2) only reloads.
            this.icon.setVisibility(VisibilityUtils.toVisibility(viewModelClosedValue));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The image URL, even when null, is passed to VisibilityUtils.loadImage along with the
            // bg_rectangle_gray drawable.
            VisibilityUtils.loadImage(this.icon, viewModelImageUrlValue, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.bg_rectangle_gray));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView0.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelAction));
            // The root click listener and the list contents are refreshed together under 0xc0; the
            // io.reactivex Observable of items goes with the provider to
            // RecyclerViewBindings.bindDiffList.
            RecyclerViewBindings.bindDiffList(this.mboundView6, viewModelItems, viewTypeProvider);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // title shows getTitle, subtitle shows getText and price shows getFormattedDate, each
            // only when its own bit, 0x40 or 0x80 is set.
            TextViewBindingAdapter.setText(this.title, viewModelNameValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, viewModelFooterValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            TextViewBindingAdapter.setText(this.price, viewModelTitleValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The background is the drawable picked from the seen value: a gray circle when true,
            // a red one when false or missing.
            ViewBindingAdapter.setBackground(this.divider, viewModelOpenDrawable);
        }
        // end methods
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.getSeen()
        flag 1 (0x2L): viewModel.getImage()
        flag 2 (0x4L): viewModel.getTitle()
        flag 3 (0x8L): viewModel.getFormattedDate()
        flag 4 (0x10L): viewModel.getHasImage()
        flag 5 (0x20L): viewModel.getText()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): open value is false
        flag 9 (0x200L): open value is true
    flag mapping end*/
}
