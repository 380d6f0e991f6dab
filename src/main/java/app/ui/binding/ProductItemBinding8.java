/*
 * Binds an option item view model to a row holding a checkbox, a container, an icon and two text
 * views, and writes checkbox changes back to the model. Six LiveData and ObservableBoolean sources
 * are watched under local ids 0 to 5, and a change to any of them sets one bit of dirtyFlags.
 * executeBindings then recomputes and writes only the blocks whose mask contains a set bit. The
 * checkbox is two-way: the model's selected value is pushed into it, and checkedListener,
 * installed on the first full bind, writes user changes back to that same field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ClickAction;
import app.ui.bindings.LoaderUtils;
import app.data.model.RecyclerViewBindings;
import app.options.OptionItemViewModel;
import androidx.appcompat.content.res.AppCompatResources;

public class ProductItemBinding8 extends CheckableItemBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id instead of by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Built in the constructor but installed on the checkbox only when bit 0x80 is set.
     */
    private InverseBindingListener checkedListener = null;

    static {
        // R.id.view2 lands at index 6 of the bindings array and becomes the last argument passed
        // to the parent.
        sViewsWithIds.put(R.id.view2, 6);
    }
    // one bit per observed field (0x1..0x20), 0x40 for the view model, 0x80 for the first full bind
    private long dirtyFlags = -1L;

    public ProductItemBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 7 views: indices 0 to 5 through their tags, and index 6 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 6 covers ids 0 to 5. The parent receives the checkbox, container,
        // icon, two text views and the id-mapped view, while rootLayout at index 0 stays in this
        // class.
        super(bindingComponent, root, 6,
                (CheckBox) bindings[5],
                (LinearLayout) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (View) bindings[6]);
        this.checkedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.selected
                boolean checked = checkBox.isChecked();
                // Reads the binding's current model at each change, so after setViewModel the
                // listener writes into the new model. With no model, or no selected field, the
                // change is dropped.
                OptionItemViewModel viewModel = ProductItemBinding8.this.viewModel;
                if (viewModel != null) {
                    ObservableBoolean a = viewModel.getSelected();
                    if (a != null) {
                        // Setting selected fires onChangeSelected, which schedules a pass that
                        // calls setChecked with the same value. The adapter leaves a checkbox that
                        // already matches untouched, which ends the round trip.
                        a.set(checked);
                    }
                }
            }
        };
        this.checkBox.setTag(null);
        this.container.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x80 set, so the first pass runs every block and installs
        // checkedListener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x80 alone, since every mask includes that bit.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the id used at registration. Whatever the handler names suggest, id
        // 2 carries the subtitle LiveData and id 5 the price LiveData, so bit 0x4 reruns the icon
        // block and bit 0x20 reruns the price text.
        switch (localFieldId) {
            case 0:
                return onChangeAvailability((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangePrice((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeChecked((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAvailability(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the bit. The other five handlers differ
        // only in the bit they set.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrice(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChecked(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the only accepted variable id, and any other id returns false.
        if (22 == variableId) {
            setViewModel((OptionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OptionItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 is in every mask, so a new model makes every source be read and registered
            // again.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Drives all data into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String availabilityViewModelGetAvailabilityGet = null;
        String titleViewModelTitleGet = null;
        OptionItemViewModel viewModel = this.viewModel;
        ClickAction viewModelClickCommand = null;
        boolean selectedGet = false;
        int containerAndroidVisibilityGone = 0;
        String titleViewModelPriceGet = null;
        String subtitleViewModelSubtitleGet = null;

        synchronized (this) {
            // Copies and clears the flags under the lock, so changes made during the pass set new
            // bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc5 = 0x80 | 0x40 | 0x4 | 0x1. Availability (id 0) and subtitle (id 2) are read
            // together because the icon load needs both.
            if ((dirtyFlags & 0xc5L) != 0) {
                LiveData availability = null;
                LiveData subtitle = null;
                if (viewModel != null) {
                    availability = viewModel.getAvailability();
                    subtitle = viewModel.getSubtitleText();
                }
                updateLiveDataRegistration(0, availability);
                updateLiveDataRegistration(2, subtitle);
                // The raw LiveData values are cast to String. A missing LiveData and an unset
                // value both produce null.
                availabilityViewModelGetAvailabilityGet = availability != null ? (String) availability.getValue() : null;
                subtitleViewModelSubtitleGet = subtitle != null ? (String) subtitle.getValue() : null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData title = null;
                if (viewModel != null) {
                    title = viewModel.getTitleText();
                }
                updateLiveDataRegistration(1, title);
                if (title != null) {
                    titleViewModelTitleGet = (String) title.getValue();
                }
            }
            // The click command is read without registration, so it is refreshed only on a full
            // bind or when a new model is set.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelClickCommand = viewModel.getClickCommand();
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean selected = null;
                if (viewModel != null) {
                    selected = viewModel.getSelected();
                }
                updateRegistration(3, selected);
                if (selected != null) {
                    selectedGet = selected.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean checked = null;
                if (viewModel != null) {
                    checked = viewModel.getChecked();
                }
                updateRegistration(4, checked);
                boolean viewModelCheckedGet = false;
                if (checked != null) {
                    viewModelCheckedGet = checked.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelCheckedGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.checked ? View.VISIBLE : View.GONE
                containerAndroidVisibilityGone = ((viewModelCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Price is registered as id 5, so its bit 0x20 together with 0x80 and 0x40 gives the
            // mask 0xe0.
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData price = null;
                if (viewModel != null) {
                    price = viewModel.getPrice();
                }
                updateLiveDataRegistration(5, price);
                if (price != null) {
                    titleViewModelPriceGet = (String) price.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xc8L) != 0) {
            // Selected drives the checkbox. Checked (bit 0x10) is a separate field that only
            // controls the container's visibility.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selectedGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The click listener and the checked-change listener both stay in place: clicks run
            // clickCommand, and state changes go through checkedListener.
            this.checkBox.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelClickCommand));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The null first argument means no plain checked-change listener is set, so only the
            // inverse listener is installed.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedListener);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // For example, checked true gives VISIBLE, while checked false or a missing checked
            // field gives GONE.
            this.container.setVisibility(containerAndroidVisibilityGone);
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            ImageView view = this.iconView;
            // The placeholder is resolved from the icon's own context each time this block runs.
            // The subtitle and availability values are passed unchanged, and either may be null.
            LoaderUtils.loadImage(view, subtitleViewModelSubtitleGet, AppCompatResources.getDrawable(view.getContext(), R.drawable.product_placeholder), availabilityViewModelGetAvailabilityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // titleView shows the price value, and subtitleView below shows the title value.
            TextViewBindingAdapter.setText(this.titleView, titleViewModelPriceGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleViewModelTitleGet);
        }
    }
}
