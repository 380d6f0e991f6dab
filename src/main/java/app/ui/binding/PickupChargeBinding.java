/*
 * Styles a pickup-charge tag from the total-charge ObservableField of an OrderDetailViewModel4.
 * dirtyFlags uses bit 1 for a change in that field, bit 2 for a new view model and bit 4 for the
 * full bind set by invalidateAll. Any of the three makes executeBindings re-read the field and
 * restyle every view. The field is registered as local field 0, so its changes come back through
 * onFieldChange and onAmountChanged.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.orders.detail.OrderDetailViewModel4;
import app.ui.binding2.OrderDetailBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Shows the pickup charge tag; a total of zero selects the gray tag, black text and the
 * paid-by-Valvavan label, while any other amount selects the red tag, white text and the charge-user
 * label.
 */
public class PickupChargeBinding extends BaseViewModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id map, all four views in slots 0 to 3 are located by binding tag, and the
     * constructor clears each tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout containerLayout;
    private final android.widget.LinearLayout tagLayout;
    private final android.widget.ImageView iconImage;
    private final android.widget.TextView labelText;
    private long dirtyFlags = -1L;

    public PickupChargeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PickupChargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.tagLayout = (android.widget.LinearLayout) bindings[1];
        this.tagLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.labelText = (android.widget.TextView) bindings[3];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only change id 0 sets bit 1 and returns true, so a rebind is requested; other ids leave the
     * flags untouched.
     */
    private boolean onAmountChanged(ObservableField<Double> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object observable, int i2) {
        if (i != 0) {
            return false;
        }
        // Any local field other than 0 is ignored, since only the total-charge field is
        // registered.
        return onAmountChanged((ObservableField<Double>) observable, i2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrderDetailViewModel4) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OrderDetailViewModel4 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        Drawable background;
        boolean z;
        int textColor;
        String resolvedText;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderDetailViewModel4 viewModel = this.viewModel;
        // These defaults stay in effect when no flag in mask 7 is set, but in that case the final
        // apply block is skipped as well.
        Double totalAmount = null;
        int textResId = 0;
        background = null;
        int colorResId = 0;
        if ((j & 7L) != 0) {
            ObservableField<Double> totalChargeField = viewModel != null ? viewModel.getTotalChargeField() : null;
            // Re-registering on every pass makes index 0 follow whichever field the current view
            // model returns.
            updateRegistration(0, totalChargeField);
            if (totalChargeField != null) {
                totalAmount = totalChargeField.get();
            }
            // A zero charge means the pickup is not charged to the user
            z = ViewDataBinding.safeUnbox(totalAmount) == 0.0d;
            if ((j & 7L) != 0) {
                j |= z ? 16L | 64L : 8L | 32L;
                j |= z ? 256L : 128L;
            }
            // The test is exact. A null total unboxes to 0.0 and takes the zero branch, while 12.5
            // or even 0.001 takes the other branch: charge-user text, white text and the red tag.
            if (z) {
                textResId = R.string.pickup_paid_by_valvavan;
            } else {
                textResId = R.string.pickup_charge_user;
            }
            // Strings, colors and drawables are resolved on each pass from the label's and tag's
            // own resources and context.
            resolvedText = this.labelText.getResources().getString(textResId);
            if (z) {
                colorResId = R.color.black_text_color;
            } else {
                colorResId = R.color.white;
            }
            // colorResId is reused for the drawable id below, so after this block it holds a
            // drawable resource, not a color.
            textColor = ViewDataBinding.getColorFromResource(this.labelText, colorResId);
            if (z) {
                colorResId = R.drawable.bg_gray_tag;
            } else {
                colorResId = R.drawable.bg_red_tag;
            }
            background = AppCompatResources.getDrawable(this.tagLayout.getContext(), colorResId);
        } else {
            textColor = 0;
            resolvedText = null;
        }
        if ((j & 7L) != 0) {
            ViewBindingAdapter.setBackground(this.tagLayout, background);
            // The icon tint receives the raw Double, which is null when there is no field or no
            // value, not the unboxed zero used for the branch.
            OrderDetailBindings.setIconTintForValue(this.iconImage, totalAmount);
            TextViewBindingAdapter.setText(this.labelText, resolvedText);
            this.labelText.setTextColor(textColor);
        }
    }
}
