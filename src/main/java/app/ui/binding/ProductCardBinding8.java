/*
 * Binds an order row's view model to a card layout. Each observable the model exposes is watched
 * under its own local id, and a change sets one bit in dirtyFlags. The next executeBindings pass
 * recomputes only the values whose mask contains a set bit and writes them into the matching
 * views. setViewModel and invalidateAll set broad bits, so that every block runs. Clicks take two
 * routes: the root and two image buttons get listeners built from the model's commands, while the
 * extra section's listener comes back through onClick to cancelOrder.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import actions.ClickAction;
import app.ui.views.ImageBinder;
import app.data.model.RecyclerViewBindings;
import app.rate.OrderItemViewModel;
import app.ui.bindings.VisibilityUtils;

public class ProductCardBinding8 extends ProductDetailBinding9 implements ClickHandler.ClickListener {

    /**
     * Both stay null because every bound view is located through its tag, with no included layouts
     * and no views mapped by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameText2;
    @NonNull
    private final LinearLayout extraLayout;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView discountText2;
    @NonNull
    private final ImageView removeButton;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView priceText5;
    @NonNull
    private final TextView ratingText;
    /**
     * This is the single listener for the extra section. It is built once in the constructor with
     * source id 1 and attached only on a full bind, when bit 0x800 is set.
     */
    @Nullable
    private final View.OnClickListener extraClickListener;
    @NonNull
    private final ImageView addButton;
    @NonNull
    private final ImageView imageView;
    // one bit per observed field (0x1..0x200), 0x400 for the view model, 0x800 for the first full bind
    private long dirtyFlags = -1L;

    /**
     * Locates the 11 bound views under root and passes the array to the private constructor, whose
     * field assignments depend on each view's index in that array.
     */
    public ProductCardBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProductCardBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Passes 10 as the local field count, which matches the observable ids 0 to 9 used by
        // onFieldChange and updateRegistration. The other parent arguments are null, so the views
        // are reached only through this class's own fields.
        super(bindingComponent, root, 10, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view is cleared of its tag once mapped. The array index fixes which view each field
        // holds; for example, index 10 is discountText2 although it is assigned second.
        this.rootLayout.setTag(null);
        this.nameText2 = (TextView) bindings[1];
        this.nameText2.setTag(null);
        this.discountText2 = (TextView) bindings[10];
        this.discountText2.setTag(null);
        this.priceText5 = (TextView) bindings[2];
        this.priceText5.setTag(null);
        this.ratingText = (TextView) bindings[3];
        this.ratingText.setTag(null);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.extraLayout = (LinearLayout) bindings[6];
        this.extraLayout.setTag(null);
        this.addButton = (ImageView) bindings[7];
        this.addButton.setTag(null);
        this.removeButton = (ImageView) bindings[8];
        this.removeButton.setTag(null);
        this.iconView = (ImageView) bindings[9];
        this.iconView.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        this.extraClickListener = new ClickHandler(this, 1);
        // Sets only the full-bind bit. The first executeBindings pass still runs every block,
        // because every mask includes 0x800.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that every writer uses. Any set bit counts as
        // pending, including the full-bind bit set at construction.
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
            // Overwrites the flags rather than ORing into them, because 0x800 alone already
            // selects every block and other bits would add nothing.
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateRegistration, so each case
        // must match the slot its observable was registered under. An unknown id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeSelected((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeAmount((ObservableDouble) object, fieldId);
            case 7:
                return onChangeObservable((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeCaption((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        // Reacts only to fieldId 0, the whole-value change an observable reports when set() is
        // called. Returning true tells the base class a rebind is needed. The other nine handlers
        // follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(ObservableField<Boolean> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmount(ObservableDouble observableDouble, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCaption(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the only variable id this layout accepts. Any other id returns false, so the
        // caller can tell the value was not applied.
        if (22 == variableId) {
            setViewModel((OrderItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderItemViewModel viewModel) {
        // mDetailModel is inherited from the parent, and both executeBindings and onClick read it
        // from there.
        this.mDetailModel = viewModel;
        synchronized (this) {
            // Bit 0x400 is part of every computation mask. A new model therefore re-reads and
            // re-registers every observable, which replaces the registrations on the previous
            // model's fields.
            dirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding, then schedules a pass instead of binding at once.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Drives all data into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A field change that arrives during this
        // pass then sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once. When it is null, every value keeps its default below; for
        // example, title stays null and amount stays 0.0.
        OrderItemViewModel viewModel = this.mDetailModel;
        double amount = 0.0;
        String title = null;
        String label = null;
        boolean showButtons = false;
        String description = null;
        boolean viewModelIsPickup = false;
        String deliveryBoyPhone = null;
        ClickAction viewModelCallCommand = null;
        String status = null;
        Boolean selected = null;
        ClickAction viewModelRateCommand = null;
        ClickAction viewModelOpenDetailsCommand = null;
        boolean showDetails = false;
        boolean showDiscount = false;

        // Each block recomputes its values under the same mask that later guards the matching view
        // writes, so a default local reaches a view only when its block ran. A mask combines the
        // full-bind bit, the model bit and field bits; for example, 0xc01 = 0x800 | 0x400 | 0x1.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> deliveryBoyName = null;
                if (viewModel != null) {
                    deliveryBoyName = viewModel.getDeliveryBoyName();
                }
                // Id 0 links deliveryBoyName to onChangeTitle and bit 0x1. When the model is null,
                // registering null removes the earlier registration.
                updateRegistration(0, deliveryBoyName);
                if (deliveryBoyName != null) {
                    title = deliveryBoyName.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableBoolean showDetailsField = null;
                if (viewModel != null) {
                    showDetailsField = viewModel.getShowDetails();
                }
                updateRegistration(1, showDetailsField);
                if (showDetailsField != null) {
                    showDetails = showDetailsField.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> orderIdText = null;
                if (viewModel != null) {
                    orderIdText = viewModel.getOrderIdText();
                }
                updateRegistration(2, orderIdText);
                if (orderIdText != null) {
                    label = orderIdText.get();
                }
            }
            // canRate (id 3, bit 0x8) and hasDeliveryBoy (id 4, bit 0x10) share one block because
            // the buttons and the discount text depend on both of them.
            if ((dirtyFlags & 0xc18L) != 0) {
                ObservableField<Boolean> canRate = null;
                ObservableBoolean hasDeliveryBoy = null;
                if (viewModel != null) {
                    canRate = viewModel.getCanRate();
                    hasDeliveryBoy = viewModel.getHasDeliveryBoy();
                }
                updateRegistration(3, canRate);
                updateRegistration(4, hasDeliveryBoy);
                if (canRate != null) {
                    selected = canRate.get();
                }
                boolean hasDeliveryBoyValue = false;
                if (hasDeliveryBoy != null) {
                    hasDeliveryBoyValue = hasDeliveryBoy.get();
                }
                boolean selectedIsNull = selected == null;
                // Both flags require canRate to hold null. For example, hasDeliveryBoy true with
                // canRate null shows the two buttons and hides the discount, and any non-null
                // canRate, true or false, hides all three.
                showButtons = hasDeliveryBoyValue & selectedIsNull;
                showDiscount = !hasDeliveryBoyValue & selectedIsNull;
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> statusText = null;
                if (viewModel != null) {
                    statusText = viewModel.getStatusText();
                }
                updateRegistration(5, statusText);
                if (statusText != null) {
                    description = statusText.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableDouble totalAmount = null;
                if (viewModel != null) {
                    totalAmount = viewModel.getTotalAmount();
                }
                updateRegistration(6, totalAmount);
                if (totalAmount != null) {
                    amount = totalAmount.get();
                }
            }
            // 0xe80 contains bit 0x80 from id 7 and bit 0x200 from id 9, so a change to either the
            // pickup flag or the phone reloads the image with both current values.
            if ((dirtyFlags & 0xe80L) != 0) {
                ObservableBoolean isPickup = null;
                ObservableField<String> deliveryBoyPhoneField = null;
                if (viewModel != null) {
                    isPickup = viewModel.isPickup();
                    deliveryBoyPhoneField = viewModel.getDeliveryBoyPhone();
                }
                updateRegistration(7, isPickup);
                updateRegistration(9, deliveryBoyPhoneField);
                // A missing pickup observable counts as false.
                viewModelIsPickup = isPickup != null ? isPickup.get() : false;
                if (deliveryBoyPhoneField != null) {
                    deliveryBoyPhone = deliveryBoyPhoneField.get();
                }
            }
            // The commands are plain getters with no registration. They are refreshed only on a
            // full bind or when a new model is set.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                viewModelCallCommand = viewModel.getCallCommand();
                viewModelRateCommand = viewModel.getRateCommand();
                viewModelOpenDetailsCommand = viewModel.getOpenDetailsCommand();
            }
            // Status (id 8, bit 0x100) drives both the text colours of nameText2 and the
            // hideIfEmpty step on extraLayout.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> statusField = null;
                if (viewModel != null) {
                    statusField = viewModel.getStatus();
                }
                updateRegistration(8, statusField);
                if (statusField != null) {
                    status = statusField.get();
                }
            }
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Each listener is rebuilt from the current command. With no model,
            // createClickListener receives null for all three.
            this.rootLayout.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelOpenDetailsCommand));
            this.addButton.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelCallCommand));
            this.removeButton.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelRateCommand));
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // nameText2 takes its text from statusText, under bit 0x20, and its colours from
            // status, under bit 0x100, so the two are refreshed independently.
            TextViewBindingAdapter.setText(this.nameText2, description);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ImageBinder.setStatusColors(this.nameText2, status);
            VisibilityUtils.hideIfEmpty(this.extraLayout, status);
        }
        if ((dirtyFlags & 0xc18L) != 0) {
            // The three visibilities come from the showDiscount and showButtons flags computed in
            // the canRate/hasDeliveryBoy block.
            this.discountText2.setVisibility(VisibilityUtils.toVisibility(showDiscount));
            this.addButton.setVisibility(VisibilityUtils.toVisibility(showButtons));
            this.removeButton.setVisibility(VisibilityUtils.toVisibility(showButtons));
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.priceText5, label);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // ratingText shows the total amount in the form produced by setPriceText.
            VisibilityUtils.setPriceText(this.ratingText, amount);
        }
        if ((dirtyFlags & 0xe80L) != 0) {
            ImageBinder.loadPickupImage(this.imageView, viewModelIsPickup, deliveryBoyPhone);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // extraLayout can also be changed by hideIfEmpty above. When both steps run in the
            // same pass, this showDetails write comes second.
            this.extraLayout.setVisibility(VisibilityUtils.toVisibility(showDetails));
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The listener instance never changes, so it is attached only on a full bind and no
            // field or model bit reattaches it.
            this.extraLayout.setOnClickListener(this.extraClickListener);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // The thumb icon depends only on canRate. Its mask therefore omits bit 0x10, and
            // hasDeliveryBoy changes skip this step.
            ImageBinder.setThumbIcon(this.iconView, selected);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // sourceId is not checked, because extraClickListener is the only ClickHandler this class
        // creates and every call comes from extraLayout. Each call asks the current model to
        // cancel the order, and with no model the click does nothing.
        OrderItemViewModel viewModel = this.mDetailModel;
        if (viewModel != null) {
            viewModel.cancelOrder();
        }
    }
}
