/*
 * Binds a price summary row from four variables: an icon, title text, price text and a quantity,
 * each set by id through setVariable or its own setter. Each setter stores its value in a
 * superclass field, sets one dirty bit, notifies the property id and requests a rebind.
 * executeBindings then writes only the views whose bit, or the full-rebind bit 0x10, is set.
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

import app.ui.bindings.ImageBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valvavan.restaurants.R;
import app.ui.bindings.VisibilityUtils;

public class PriceSummaryBinding extends ItemLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_divider, 5);
        sViewsWithIds.put(R.id.quantity_text, 6);
        sViewsWithIds.put(R.id.quantity_divider, 7);
        sViewsWithIds.put(R.id.total_text, 8);
    }

    /**
     * Bits: 0x1 icon, 0x2 title, 0x4 price text, 0x8 quantity, 0x10 full rebind. Each view check
     * below pairs one variable's bit with 0x10.
     */
    private long mDirtyFlags = -1;

    public PriceSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PriceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order rather than slot order. Slots 5 to
        // 8 are the id-only views from sViewsWithIds.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[0]
            , (View) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            );

        // Slots 0 to 4 are the tagged views, and their binding tags are cleared here. The views in
        // slots 5 to 8 are found by id and are left as they are.
        this.price.setTag(null);

        this.quantity.setTag(null);

        this.container.setTag(null);

        this.image.setTag(null);

        this.detail.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Ids 3, 19, 18 and 12 map to icon, title, price text and quantity. A value of the wrong type
     * throws ClassCastException in the cast, and unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (19 == variableId) {
            setTitleText((String) variable);
        }
        else if (18 == variableId) {
            setPriceText((String) variable);
        }
        else if (12 == variableId) {
            setQuantity((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setQuantity(Integer Quantity) {
        this.count = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setPriceText(String PriceText) {
        this.priceText = PriceText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setTitleText(String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
         final Drawable icon = this.icon;
        final String titleText = this.titleText;
        final String priceText = this.priceText;
        Integer quantity = this.count;

        String quantityString = null;
        // The quantity is turned into text only when it or everything changed. For example, 3
        // gives "3", while null leaves quantityString null and the view receives null.
        if ((dirtyFlags & 0x18L) != 0) {

            if(quantity != null){
                    quantityString = quantity.toString();
                }
        }
            if((dirtyFlags & 0x18L) != 0) {


                        // The quantity string goes into the view held in the price field, not the
                        // detail view.
                        TextViewBindingAdapter.setText(this.price, quantityString);

            }
            if((dirtyFlags & 0x12L) != 0) {

                        // setTextOrHide hides the view when the title is null or empty.
                        VisibilityUtils.setTextOrHide(this.quantity, titleText);
            }
            if((dirtyFlags & 0x11L) != 0) {

                        ImageBindingAdapter.setImage(this.image, icon);
            }
            // The price text is written to the detail view as given, null included.
            if((dirtyFlags & 0x14L) != 0) {

                        TextViewBindingAdapter.setText(this.detail, priceText);
            }
    }
}
