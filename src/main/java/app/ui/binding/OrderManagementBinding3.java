/*
 * Binds a product row to a ProductItemViewModel. It fills the description, title, price,
 * substitution label and brand texts, and keeps a checkbox's checked state in step with the
 * product data in both directions. It also sets the previous button's enabled state, alpha and
 * visibility, fills a RecyclerView with topping items and passes the view model's options to an
 * included binding. onFieldChange turns a change on local ids 0 to 11 into one dirty bit each, and
 * setViewModel and invalidateAll add their own bits. executeBindings takes and clears the bits,
 * re-reads only the observables whose masks overlap them, writes the matching views and runs the
 * included binding's pending bindings last; invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to that included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import java.util.List;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.order.management.OrderManagementProduct;
import app.options.OptionListViewModel;
import app.options.ProductItemViewModel;
import app.ui.binding2.ItemLayoutMappers;
import app.ui.bindings.VisibilityUtils;

public class OrderManagementBinding3 extends BaseRowBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener onClickListener;
    private final ConstraintLayout rootLayout;
    private final TextView titleView2;
    private final TextView subtitleView2;
    private final LinearLayout containerLayout;
    private final RecyclerView recyclerView;
    private long dirtyFlags;
    /**
     * A single ClickListener kept across passes; withViewModel re-targets it at the current view
     * model instead of allocating a new one.
     */
    private OrderManagementBinding3.ClickListener clickListener;

    static {
        // 16 view slots. Slot 6, the linear layout, contains an included layout whose binding
        // lands in slot 12 and reaches the base class as the DiscardOptionsBinding; slots 13 to 15
        // hold id-mapped views with no expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sViewsWithIds = new SparseIntArray();
        sIncludes.setIncludes(
                6, new String[] {"substitutable_order_management"}, new int[] {12}, new int[] {
                        R.layout.substitutable_order_management
                });
        sViewsWithIds.put(R.id.constraintLayout_product_details, 13);
        sViewsWithIds.put(R.id.guideLine_vertical_right, 14);
        sViewsWithIds.put(R.id.view_divider, 15);
    }

    public OrderManagementBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    // Writes the checkbox state back to the product's checked flag
    private InverseBindingListener checkedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Attached to the checkbox on a full invalidation pass, and stops without writing if
            // any step along the chain is null. Setting the ObservableBoolean reports on local
            // field 9, whose bit 512 makes the next pass apply the same value to the checkbox.
            boolean isChecked = checkBox.isChecked();
            ProductItemViewModel viewModel = OrderManagementBinding3.this.model;

            if (viewModel != null) {
                OrderManagementProduct data = viewModel.getData();

                if (data != null) {
                    ObservableBoolean isChecked1 = data.isChecked();

                    if (isChecked1 != null) {
                        isChecked1.set(isChecked);
                    }
                }
            }
        }
    };

    private OrderManagementBinding3(
            DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 12 is the local field count, matching cases 0 to 11 in onFieldChange; the base class
        // receives the two buttons, the checkbox, the id-mapped views, the linear layout at slot
        // 6, the included binding at slot 12 and the text views at slots 2, 1 and 11.
        super(
                bindingComponent, root, 12, (ImageButton) bindings[4], (ImageButton) bindings[5],
                (CheckBox) bindings[3], (ConstraintLayout) bindings[13],
                (Guideline) bindings[14], (LinearLayout) bindings[6], (DiscardOptionsBinding) bindings[12],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[11],
                (View) bindings[15]
        );
        // The -1 does not last, because invalidateAll at the end of the constructor assigns 8192.
        this.dirtyFlags = -1L;
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[10];
        this.recyclerView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[7];
        this.containerLayout.setTag(null);
        this.titleView2 = (TextView) bindings[8];
        this.titleView2.setTag(null);
        this.subtitleView2 = (TextView) bindings[9];
        this.subtitleView2.setTag(null);
        this.linearLayout.setTag(null);
        // Makes this binding the included binding's container, so rebind requests from the
        // included binding go through this binding.
        setContainedBinding(this.infoView);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        // Callback id 1 from this handler reaches onClick below; the handler is attached to the
        // previous button.
        this.onClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onChangeOrder(DiscardOptionsBinding Order, int fieldId) {
        // Each onChange method marks its bit only for fieldId 0, the whole-value notice, and
        // otherwise returns false so the change is ignored. Local field n sets bit 1 << n, so
        // field 0 sets 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        // Bit 2, local field 1, which executeBindings registers to the substitution-enabled flag.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
        // Bit 4, local field 2, which executeBindings registers to the price text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        // Bit 8, local field 3, which executeBindings registers to the substitution label.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(ObservableBoolean Count, int fieldId) {
        // Bit 16, local field 4, which executeBindings registers to the editing-visible flag.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        // Bit 32, local field 5, which is registered to the same substitution-enabled flag as
        // field 1, so one change to that flag sets both bits 2 and 32.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Bit 64, local field 6, which executeBindings registers to the brand text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(ObservableField<String> Hint, int fieldId) {
        // Bit 128, local field 7, which executeBindings registers to the title text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmount(ObservableBoolean Amount, int fieldId) {
        // Bit 256, local field 8, which executeBindings registers to the substitutable flag.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        // Bit 512, local field 9, which executeBindings registers to the product data's checked
        // flag.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItems(ObservableField<OptionListViewModel> Items, int fieldId) {
        // Bit 1024, local field 10, which executeBindings registers to the options field read
        // through getEvents.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> Description, int fieldId) {
        // Bit 2048, local field 11, which executeBindings registers to the description text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, so the result covers both bindings.
        return this.infoView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8192 is in every mask used in executeBindings, so all views are rewritten; the
            // included binding is invalidated too before this binding asks for a rebind.
            this.dirtyFlags = 8192L;
        }
        this.infoView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOrder((DiscardOptionsBinding) object, fieldId);
            case 1:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeCount((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeHint((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeAmount((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeItems((ObservableField<OptionListViewModel>) object, fieldId);
            case 11:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same lifecycle owner as this one.
        this.infoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false.
        if (22 == variableId) {
            setViewModel((ProductItemViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ProductItemViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            // 4096 together with 8192 makes up 12288, which is part of every mask that writes a
            // view from the model.
            this.dirtyFlags |= 4096L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so bits set during this pass are kept for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ProductItemViewModel viewModel = this.model;
        // 12288 is 4096|8192, a new view model or a full invalidation; only then are the view-type
        // resolver, the click listener and the topping items recomputed, since none of them is
        // observed.
        long viewModelDirty = dirtyFlags & 12288L;
        ViewTypeProvider viewTypeResolver = viewModelDirty != 0L ? ItemLayoutMappers.itemLayoutMapper() : null;
        float previousButtonAlpha = 0.0F;
        boolean visible;
        boolean checked;
        OptionListViewModel options;
        io.reactivex.Observable<List<DataListItem>> items;
        String brand;
        String priceText;
        boolean substitutionEnabled;
        ClickListener listener;
        String substitutionLabel;
        boolean substitutable;
        String title;
        String description;

        // 16382 is every bit from 2 up to 8192; when none is set, the else branch at the end gives
        // every value its empty default.
        if ((dirtyFlags & 16382L) != 0L) {
            // With a null view model the listener and items stay null, which clears the next
            // button's click listener and passes null items to the adapter binding.
            if (viewModelDirty != 0L && viewModel != null) {
                ClickListener cachedListener = clickListener;
                if (cachedListener == null) {
                    cachedListener = new ClickListener();
                    clickListener = cachedListener;
                }
                listener = cachedListener.withViewModel(viewModel);
                items = viewModel.getToppingItems();
            } else {
                listener = null;
                items = null;
            }
            // Each block below follows one pattern: its mask is 12288 plus the bit of its local
            // field, here 12288|2. It re-registers that local id to the view model's current
            // observable, or to nothing when the view model is null, and reads the value,
            // defaulting to false or null.
            if ((dirtyFlags & 12290L) != 0L) {
                ObservableBoolean enabledField;
                if (viewModel != null) {
                    enabledField = viewModel.getSubstitutionEnabled();
                } else {
                    enabledField = null;
                }
                updateRegistration(1, enabledField);
                if (enabledField != null) {
                    substitutionEnabled = enabledField.get();
                } else {
                    substitutionEnabled = false;
                }
            } else {
                substitutionEnabled = false;
            }
            if ((dirtyFlags & 12292L) != 0L) {
                ObservableField<String> priceField;
                if (viewModel != null) {
                    priceField = viewModel.getPriceText();
                } else {
                    priceField = null;
                }
                updateRegistration(2, priceField);
                if (priceField != null) {
                    priceText = priceField.get();
                } else {
                    priceText = null;
                }
            } else {
                priceText = null;
            }
            if ((dirtyFlags & 12296L) != 0L) {
                ObservableField<String> labelField;
                if (viewModel != null) {
                    labelField = viewModel.getSubstitutionLabel();
                } else {
                    labelField = null;
                }
                updateRegistration(3, labelField);
                if (labelField != null) {
                    substitutionLabel = labelField.get();
                } else {
                    substitutionLabel = null;
                }
            } else {
                substitutionLabel = null;
            }
            if ((dirtyFlags & 12304L) != 0L) {
                ObservableBoolean editingField;
                if (viewModel != null) {
                    editingField = viewModel.getEditingVisible();
                } else {
                    editingField = null;
                }
                updateRegistration(4, editingField);
                if (editingField != null) {
                    visible = editingField.get();
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }
            // Example: the substitution-enabled flag becomes false, local fields 1 and 5 both
            // report, and dirtyFlags holds 2|32; masks 12290 and 12320 match, so the previous
            // button is disabled and its alpha set to 0.5.
            long alphaDirty = dirtyFlags & 12320L;
            if (alphaDirty != 0L) {
                ObservableBoolean alphaField;
                if (viewModel != null) {
                    alphaField = viewModel.getSubstitutionEnabled();
                } else {
                    alphaField = null;
                }
                updateRegistration(5, alphaField);
                boolean enabled;
                if (alphaField != null) {
                    enabled = alphaField.get();
                } else {
                    enabled = false;
                }
                if (alphaDirty != 0L) {
                    // These bits go only into the local copy, not the field, so they never carry
                    // into a later pass.
                    dirtyFlags |= enabled ? 32768L : 16384L;
                }
                previousButtonAlpha = enabled ? 1.0F : 0.5F;
            }
            if ((dirtyFlags & 12352L) != 0L) {
                ObservableField<String> brandField;
                if (viewModel != null) {
                    brandField = viewModel.getBrand();
                } else {
                    brandField = null;
                }
                updateRegistration(6, brandField);
                if (brandField != null) {
                    brand = brandField.get();
                } else {
                    brand = null;
                }
            } else {
                brand = null;
            }
            // A null view model or null product data both give a null checked flag, which leaves
            // local field 9 with nothing registered and the checkbox unchecked.
            if ((dirtyFlags & 12800L) != 0L) {
                OrderManagementProduct data;
                if (viewModel != null) {
                    data = viewModel.getData();
                } else {
                    data = null;
                }
                ObservableBoolean checkedField;
                if (data != null) {
                    checkedField = data.isChecked();
                } else {
                    checkedField = null;
                }
                updateRegistration(9, checkedField);
                if (checkedField != null) {
                    checked = checkedField.get();
                } else {
                    checked = false;
                }
            } else {
                checked = false;
            }
            if ((dirtyFlags & 12416L) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(7, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((dirtyFlags & 12544L) != 0L) {
                ObservableBoolean substitutableField;
                if (viewModel != null) {
                    substitutableField = viewModel.isSubstitutable();
                } else {
                    substitutableField = null;
                }
                updateRegistration(8, substitutableField);
                if (substitutableField != null) {
                    substitutable = substitutableField.get();
                } else {
                    substitutable = false;
                }
            } else {
                substitutable = false;
            }
            // 13312 is 12288|1024: the options value is re-read for the included binding.
            if ((dirtyFlags & 13312L) != 0L) {
                ObservableField<OptionListViewModel> optionsField;
                if (viewModel != null) {
                    optionsField = viewModel.getEvents();
                } else {
                    optionsField = null;
                }
                updateRegistration(10, optionsField);
                if (optionsField != null) {
                    options = optionsField.get();
                } else {
                    options = null;
                }
            } else {
                options = null;
            }
            if ((dirtyFlags & 14336L) != 0L) {
                ObservableField<String> descriptionField;
                if (viewModel != null) {
                    descriptionField = viewModel.getDescription();
                } else {
                    descriptionField = null;
                }
                updateRegistration(11, descriptionField);
                if (descriptionField != null) {
                    description = descriptionField.get();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
        } else {
            description = null;
            options = null;
            title = null;
            visible = false;
            substitutionEnabled = false;
            substitutable = false;
            previousButtonAlpha = 0.0F;
            substitutionLabel = null;
            brand = null;
            listener = null;
            checked = false;
            items = null;
            priceText = null;
        }
        // View.setAlpha exists from API 11, which is why the build version is checked.
        if ((dirtyFlags & 12320L) != 0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.previousButton.setAlpha(previousButtonAlpha);
        }
        if ((dirtyFlags & 12290L) != 0L) {
            this.previousButton.setEnabled(substitutionEnabled);
        }
        // Set up once per full invalidation: the previous button's click goes through ClickHandler
        // to onClick, the checkbox gets checkedCallback as its change listener for the write-back,
        // and the list is given a fixed size.
        if ((dirtyFlags & 8192L) != 0L) {
            this.previousButton.setOnClickListener(this.onClickListener);
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkedCallback);
            VisibilityUtils.setHasFixedSize(this.recyclerView, true);
        }
        if ((dirtyFlags & 12304L) != 0L) {
            this.previousButton.setVisibility(VisibilityUtils.toVisibility(visible));
        }
        if ((dirtyFlags & 12288L) != 0L) {
            this.nextButton.setOnClickListener(listener);
            // The resolver from ItemLayoutMappers is passed along with the topping items.
            RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, items, viewTypeResolver);
        }
        if ((dirtyFlags & 12800L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked changes the checkbox only when its state
            // differs, so applying the value that checkedCallback just wrote does not start
            // another round.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirtyFlags & 12544L) != 0L) {
            this.containerLayout.setVisibility(VisibilityUtils.toVisibility(substitutable));
            // The included binding is told whether a next step exists, using the same
            // substitutable flag that shows the container.
            this.infoView.setHasNext(substitutable);
        }
        if ((dirtyFlags & 12296L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView2, substitutionLabel);
        }
        if ((dirtyFlags & 12352L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView2, brand);
        }
        if ((dirtyFlags & 13312L) != 0L) {
            // The included binding gets the options view model; a null view model or null field
            // passes null.
            this.infoView.setViewModel(options);
        }
        if ((dirtyFlags & 14336L) != 0L) {
            // The description goes to titleView and the title to subtitleView.
            TextViewBindingAdapter.setText(this.titleView, description);
        }
        if ((dirtyFlags & 12416L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if ((dirtyFlags & 12292L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, priceText);
        }
        // Runs last, so the included binding applies the view model and next flag set above within
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.infoView);
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        ProductItemViewModel viewModel = this.model;
        if (viewModel != null) {
            viewModel.onInfoClick();
        }
    }

    /**
     * Click listener for the next button that holds the view model it forwards clicks to.
     */
    public static class ClickListener implements View.OnClickListener {
        private ProductItemViewModel viewModel;

        public OrderManagementBinding3.ClickListener withViewModel(ProductItemViewModel viewModel) {
            this.viewModel = viewModel;
            // Returning null for a null view model lets the caller clear the button's listener
            // rather than attach one with nothing to call.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the view model from the last withViewModel call.
            this.viewModel.notifyViewClick(view);
        }
    }

}
