/*
 * Binds a product-category view model to a row with an image, name, description, price line and
 * availability switch. Each of five observables sits in its own registration slot, and slots 0 to
 * 4 mark dirty bits 1, 2, 4, 8 and 16, while bit 32 marks a new view model and bit 64 a full
 * rebind. executeBindings snapshots these bits and refreshes only the views whose inputs are
 * marked. Toggling the switch sends the new state back to the view model through onCheckedChanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import actions.ClickAction;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.RecyclerViewBindings;
import app.storemenu.search.ProductCategoryViewModel;
import com.valvavan.restaurants.R;
import callback.CheckedChangeHandler;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.bindings.VisibilityUtils;

public class ProductSwitchBinding2 extends ToggleRowBinding3 implements CheckedChangeHandler.CheckedCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both are null: there are no included layouts and no id-only views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout container;
    private final TextView subtitle;
    /**
     * Created once with id 1 and attached to the switch only on a full rebind.
     */
    private final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Starts fully set, and the constructor's invalidateAll narrows it to 64 for the first pass.
     */
    private long dirtyFlags = -1L;

    public ProductSwitchBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the container, 1 the image, 2 and 3 the text views, 4 the price subtitle
        // and 5 the switch.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductSwitchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots used by updateRegistration in executeBindings.
        super(bindingComponent, root, 5, (SwitchCompat) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.switchWidget.setTag(null);
        this.imageView7.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle = (TextView) bindings[4];
        this.subtitle.setTag(null);
        this.textView3.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        this.checkedListener = new CheckedChangeHandler(this, 1);
        invalidateAll();
    }

    /**
     * Slot 0 is registered to the image observable, so this marks bit 1 and reloads the image.
     * Only whole-value notifications (fieldId 0) count.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 holds availability. Bit 2 re-applies the switch state.
     */
    private boolean onChangeViewModelChecked(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 3 holds the name. Bit 8 refreshes the name text.
     */
    private boolean onChangeViewModelImageUrl(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 2 holds the description. Bit 4 refreshes the description text.
     */
    private boolean onChangeViewModelPrice(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 4 holds the price. Bit 16 refreshes the subtitle.
     */
    private boolean onChangeViewModelDescription(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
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
            // 64 enters every branch because each mask includes it. It is also the only bit that
            // attaches the switch listener.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelTitle((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelChecked((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelPrice((ObservableField) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelImageUrl((ObservableField) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewModelDescription((ObservableField) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 22 is accepted. Other ids return false, and a value that is not a
        // ProductCategoryViewModel fails the cast.
        if (22 != variableId) {
            return false;
        }
        setViewModel((ProductCategoryViewModel) variable);
        return true;
    }

    @Override
    public final void onCheckedChanged(int i, CompoundButton compoundButton, boolean checked) {
        // Passes both the button and its new state. With no view model, the toggle is not
        // forwarded.
        ProductCategoryViewModel viewModel2 = this.viewModel;
        if (viewModel2 != null) {
            viewModel2.onSelectionChanged(compoundButton, checked);
        }
    }

    public void setViewModel(ProductCategoryViewModel viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        boolean available;
        String price5Get;
        long dirtyFlags2;
        String image2Get;
        String description8Get;
        String name6Get;
        // Snapshot and clear under the lock, so notifications arriving during the pass schedule
        // another one.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductCategoryViewModel viewModel2 = this.viewModel;
        ClickAction onClickAction = null;
        // Mask 127 is every input bit. If none is set, all values keep their defaults and no view
        // is written.
        if ((127 & dirtyFlags2) != 0) {
            // Mask 97 covers the image bit, a new view model and a full rebind.
            if ((dirtyFlags2 & 97) != 0) {
                ObservableField<String> image2 = viewModel2 != null ? viewModel2.getImage() : null;
                updateRegistration(0, image2);
                if (image2 != null) {
                    image2Get = image2.get();
                } else {
                    image2Get = null;
                }
            } else {
                image2Get = null;
            }
            // The click action is not observable, so it is refreshed only along with the view
            // model.
            if ((dirtyFlags2 & 96) != 0) {
                if (viewModel2 != null) {
                    onClickAction = viewModel2.getOnClickAction();
                }
            }
            if ((dirtyFlags2 & 98) != 0) {
                // A null availability observable yields false, so the switch is bound unchecked.
                ObservableBoolean available2 = viewModel2 != null ? viewModel2.getAvailable() : null;
                updateRegistration(1, available2);
                if (available2 != null) {
                    available = available2.get();
                } else {
                    available = false;
                }
            } else {
                available = false;
            }
            if ((dirtyFlags2 & 100) != 0) {
                ObservableField<String> description82 = viewModel2 != null ? viewModel2.getDescription() : null;
                updateRegistration(2, description82);
                if (description82 != null) {
                    description8Get = description82.get();
                } else {
                    description8Get = null;
                }
            } else {
                description8Get = null;
            }
            if ((dirtyFlags2 & 104) != 0) {
                ObservableField<String> name62 = viewModel2 != null ? viewModel2.getName() : null;
                updateRegistration(3, name62);
                if (name62 != null) {
                    name6Get = name62.get();
                } else {
                    name6Get = null;
                }
            } else {
                name6Get = null;
            }
            if ((dirtyFlags2 & 112) != 0) {
                ObservableField<String> price52 = viewModel2 != null ? viewModel2.getPrice() : null;
                updateRegistration(4, price52);
                if (price52 != null) {
                    price5Get = price52.get();
                } else {
                    price5Get = null;
                }
            } else {
                price5Get = null;
            }
        } else {
            available = false;
            image2Get = null;
            description8Get = null;
            name6Get = null;
            price5Get = null;
        }
        if ((dirtyFlags2 & 98) != 0) {
            // On the first pass the checked state is applied before the listener is attached
            // below, so the initial value is not echoed to onSelectionChanged. Later availability
            // changes that flip the switch do reach it.
            CompoundButtonBindingAdapter.setChecked(this.switchWidget, available);
        }
        if ((dirtyFlags2 & 64) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.switchWidget, this.checkedListener, null);
        }
        if ((dirtyFlags2 & 97) != 0) {
            // The image URL, possibly null, goes to loadImage together with the
            // ic_no_product_image drawable, which is resolved on every image update.
            VisibilityUtils.loadImage(this.imageView7, image2Get, AppCompatResources.getDrawable(this.imageView7.getContext(), R.drawable.ic_no_product_image));
        }
        if ((dirtyFlags2 & 96) != 0) {
            this.container.setOnClickListener(RecyclerViewBindings.createClickListener(onClickAction));
        }
        if ((dirtyFlags2 & 112) != 0) {
            // The price line uses setTextOrHide, unlike the name and description, which use plain
            // setText.
            VisibilityUtils.setTextOrHide(this.subtitle, price5Get);
        }
        if ((dirtyFlags2 & 100) != 0) {
            // The description from slot 2 goes to textView3, and the name from slot 3 goes to
            // textView5.
            TextViewBindingAdapter.setText(this.textView3, description8Get);
        }
        if ((dirtyFlags2 & 104) != 0) {
            TextViewBindingAdapter.setText(this.textView5, name6Get);
        }
    }
}
