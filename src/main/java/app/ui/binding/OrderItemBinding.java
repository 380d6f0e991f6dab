/*
 * Binds a CargoSummaryViewModel to a card with info text views, a progress bar and a background
 * that follows a loading flag. Six observed fields and setItemViewModel only set bits in
 * dirtyFlags and request a rebind. executeBindings takes a snapshot of the bits, re-reads just the
 * affected values, re-registers their listeners and writes them to the views. Two ClickHandler
 * listeners route taps on the title and the info layout back into onClick, which calls the current
 * view model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.cargo2.CargoSummaryViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;
import ui.binding.CargoBindingAdapters;

import com.valvavan.restaurants.R;

public class OrderItemBinding extends InfoCardBinding implements ClickHandler.ClickListener {
    /**
     * There are no included layouts, so mapBindings fills the 11 slots from the root tree plus the
     * two ids registered below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CardView cardView;
    private final ProgressBar progressBar;
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = -1;

    static {
        // The state image lands in slot 9 and the divider in slot 10, and both are passed to the
        // superclass constructor.
        sViewsWithIds.put(R.id.imageView_rt_state, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
    }

    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching registrations 0 to 5 in
        // executeBindings and the cases of onFieldChange.
        super(bindingComponent, root, 6
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (View) bindings[10]
        );

        // Slot 0, the root card, and slot 8, the progress bar, are kept in this class.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.infoLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.scheduleText.setTag(null);
        this.startsText.setTag(null);
        this.endsText.setTag(null);
        this.hoursText.setTag(null);

        setRootTag(root);

        // listeners
        primaryClickListener = new ClickHandler(this, 1);
        // Id 1 (title text) leads to sendEvent in onClick, and id 2 (info layout) leads to
        // openTrackingLink.
        secondaryClickListener = new ClickHandler(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80, which is part of every mask in executeBindings, so one pass redoes all
            // views and listeners.
            dirtyFlags = 0x80;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included binding, only this binding's own flags count.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 id text, 1 phone text, 2 name text, 3 notes text, 4
        // address text, 5 loading. Each case marks bit 1 << slot for fieldId 0 and returns false
        // otherwise.
        switch (localFieldId) {
            case 0:
                return onChangeOrderId((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeStatusText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 rebuilds the formatted order id in descriptionText.
     */
    private boolean onChangeOrderId(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 updates startsText from the phone text.
     */
    private boolean onChangeTitleText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 updates hoursText from the name text.
     */
    private boolean onChangeStatusText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 updates endsText through CargoBindingAdapters.
     */
    private boolean onChangeSubtitleText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 updates scheduleText from the address text.
     */
    private boolean onChangeNameText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 updates the progress bar's visibility and the info layout's background.
     */
    private boolean onChangeLoading(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. Any other id returns false.
        if (22 == variableId) {
            setItemViewModel((CargoSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 is in every value mask (0xc1 to 0xe0), so a new or null view model re-reads and
     * re-registers all six fields. Only the click listeners, gated on 0x80 alone, are left as they
     * are.
     */
    public void setItemViewModel(@Nullable CargoSummaryViewModel itemViewModel) {
        this.mViewModel = itemViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. Changes made while binding runs then set
        // fresh bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CargoSummaryViewModel itemViewModel = this.mViewModel;
        java.lang.String orderIdString = null;
        java.lang.String itemViewModelPhoneTextGet = null;
        java.lang.String itemViewModelNameTextGet = null;
        java.lang.String itemViewModelNotesTextGet = null;
        java.lang.String itemViewModelAddressTextGet = null;
        Drawable loadingBackground = null;
        boolean itemViewModelLoadingGet = false;

        // 0xff covers all eight bits. With none set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {

            // Example: a new id text sets 0x1. 0x1 & 0xc1 is nonzero, so this block and the
            // descriptionText update run. 0x1 & 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 are all zero, so
            // no other view changes.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<java.lang.String> itemViewModelIdText = null;
                if (itemViewModel != null) {
                    // read itemViewModel.idText
                    itemViewModelIdText = itemViewModel.getIdText();
                }
                // Passing null when no view model is set drops the old listener in slot 0, so a
                // replaced view model's id text no longer marks this binding dirty.
                updateRegistration(0, itemViewModelIdText);

                java.lang.String itemViewModelIdTextGet = null;
                if (itemViewModelIdText != null) {
                    // read itemViewModel.idText.get()
                    itemViewModelIdTextGet = itemViewModelIdText.get();
                }
                // read @string/order_item_order_id
                orderIdString = descriptionText.getResources().getString(R.string.order_item_order_id, itemViewModelIdTextGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<java.lang.String> itemViewModelPhoneText = null;
                if (itemViewModel != null) {
                    // read itemViewModel.phoneText
                    itemViewModelPhoneText = itemViewModel.getPhoneText();
                }
                updateRegistration(1, itemViewModelPhoneText);

                if (itemViewModelPhoneText != null) {
                    // read itemViewModel.phoneText.get()
                    itemViewModelPhoneTextGet = itemViewModelPhoneText.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<java.lang.String> itemViewModelNameText = null;
                if (itemViewModel != null) {
                    // read itemViewModel.nameText
                    itemViewModelNameText = itemViewModel.getNameText();
                }
                updateRegistration(2, itemViewModelNameText);

                if (itemViewModelNameText != null) {
                    // read itemViewModel.nameText.get()
                    itemViewModelNameTextGet = itemViewModelNameText.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<java.lang.String> itemViewModelNotesText = null;
                if (itemViewModel != null) {
                    // read itemViewModel.notesText
                    itemViewModelNotesText = itemViewModel.getNotesText();
                }
                updateRegistration(3, itemViewModelNotesText);

                if (itemViewModelNotesText != null) {
                    // read itemViewModel.notesText.get()
                    itemViewModelNotesTextGet = itemViewModelNotesText.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<java.lang.String> itemViewModelAddressText = null;
                if (itemViewModel != null) {
                    // read itemViewModel.addressText
                    itemViewModelAddressText = itemViewModel.getAddressText();
                }
                updateRegistration(4, itemViewModelAddressText);

                if (itemViewModelAddressText != null) {
                    // read itemViewModel.addressText.get()
                    itemViewModelAddressTextGet = itemViewModelAddressText.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean itemViewModelLoading = null;
                if (itemViewModel != null) {
                    // read itemViewModel.loading
                    itemViewModelLoading = itemViewModel.getLoading();
                }
                updateRegistration(5, itemViewModelLoading);

                if (itemViewModelLoading != null) {
                    // read itemViewModel.loading.get()
                    itemViewModelLoadingGet = itemViewModelLoading.get();
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(itemViewModelLoadingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read itemViewModel.loading.get() ? @drawable/bg_loader_button : @drawable/bg_enabled_button
                loadingBackground = AppCompatResources.getDrawable(infoLayout.getContext(),
                        itemViewModelLoadingGet ? R.drawable.bg_loader_button : R.drawable.bg_enabled_button);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Visibility comes from the same loading value that picked the background, so the bar
            // and the background stay in step.
            this.progressBar.setVisibility(VisibilityUtils.toVisibility(itemViewModelLoadingGet));
            ViewBindingAdapter.setBackground(this.infoLayout, loadingBackground);
        }
        // The listeners never change, so they are attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {
            this.infoLayout.setOnClickListener(secondaryClickListener);
            this.titleText.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, orderIdString);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.startsText, itemViewModelPhoneTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.hoursText, itemViewModelNameTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Notes text goes through CargoBindingAdapters instead of the plain setText used for
            // the other fields.
            CargoBindingAdapters.bindOrderStatusText(this.endsText, itemViewModelNotesTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.scheduleText, itemViewModelAddressTextGet);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // With no view model, a tap is ignored in both branches.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                CargoSummaryViewModel itemViewModel = this.mViewModel;
                if (itemViewModel != null) {
                    itemViewModel.sendEvent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                CargoSummaryViewModel itemViewModel = this.mViewModel;
                if (itemViewModel != null) {
                    itemViewModel.openTrackingLink();
                }
                break;
            }
        }
    }
}
