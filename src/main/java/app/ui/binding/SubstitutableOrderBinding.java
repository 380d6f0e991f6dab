/*
 * Binds a layout to a ToppingViewModel and to an included layout held as defectBinding. Nine
 * observables read from the model are each registered under their own local field id. A change to
 * field n sets one dirty bit, so executeBindings re-reads only that value and updates only its
 * views. Bit 0x400 marks a new model and 0x800 a full invalidation; both force every value to be
 * re-read. The check box works both ways: checkedListener writes its state back into the topping's
 * isChecked observable. The included binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.options.OptionListViewModel;
import app.options.ToppingViewModel;
import app.order.management.OrderManagementTopping;
import com.valvavan.restaurants.R;
import app.ui.bindings.VisibilityUtils;

public class SubstitutableOrderBinding extends ProductItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_SPARSE;
    /**
     * Attached through CompoundButtonBindingAdapter.setListeners, this runs when the check box
     * state changes. It pushes isChecked() into the topping's observable; a null model, topping or
     * observable at any level drops the value.
     */
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean value = SubstitutableOrderBinding.this.selectionBox.isChecked();
            ToppingViewModel viewModel = SubstitutableOrderBinding.this.productContext;
            if (viewModel != null) {
                OrderManagementTopping topping = viewModel.getData();
                if (topping != null) {
                    ObservableBoolean isCheckedObservable = topping.isChecked();
                    if (isCheckedObservable != null) {
                        // Setting the observable fires field 7, so the next pass calls setChecked
                        // with the same value. The adapter skips setChecked when the box already
                        // matches, which keeps this round trip from looping.
                        isCheckedObservable.set(value);
                    }
                }
            }
        }
    };
    /**
     * Field n of onFieldChange sets bit 1 << n: 0x1 for field 0 through 0x200 for field 9. Bit
     * 0x400 marks a new view model and 0x800 marks invalidateAll. Starting at -1 marks everything
     * as pending until the constructor's invalidateAll narrows the value to 0x800.
     */
    private long mDirtyFlags = -1;
    /**
     * Created on the first pass that has a non-null model, then reused, with setItem retargeting
     * it at each new model.
     */
    private ViewModelClickListener clickListener;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Nine slots in total. Slot 0 is the root, whose include of substitutable_order_management
        // lands in slot 7.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);

        INCLUDES.setIncludes(0, new String[] {"substitutable_order_management"}, new int[] {7}, new int[] {R.layout.substitutable_order_management});

        VIEW_ID_SPARSE = new SparseIntArray();
        // A view with an id but no expressions, put in slot 8 so mapBindings can return it for the
        // superclass's Guideline parameter.
        VIEW_ID_SPARSE.put(R.id.guideLine_vertical_right, 8);

    }


    public SubstitutableOrderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_ID_SPARSE));

    }

    private boolean onChangeSubstitutionState(DiscardOptionsBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every onChange handler reacts only to fieldId 0, which is the whole-value change that
     * ObservableBoolean and ObservableField report on set. Each handler ORs in its bit, so several
     * changes before one pass merge into one. Returning true makes the base class request a
     * rebind.
     */
    private boolean onChangeFlagEight(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagSeven(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelected(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIcon(ObservableField<OptionListViewModel> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending work counts too, since executeBindings here ends by
        // running it.
        if (defectBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x800, which every mask in executeBindings contains, so this
            // one value refreshes every view and reattaches the check box listener.
            mDirtyFlags = 0x800L;
        }
        // Invalidated along with this binding, so the included layout also refreshes in full.
        defectBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot id that was given to updateRegistration. For example, the price
        // text registered as slot 3 arrives as case 3 and sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeSubstitutionState((DiscardOptionsBinding) object, fieldId);
            case 1:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeFlagSeven((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeFlagEight((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeIcon((ObservableField<OptionListViewModel>) object, fieldId);
            case 9:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle as this one.
        defectBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the binding variable id of the view model
        if (22 == variableId) {
            setViewModel((ToppingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ToppingViewModel ViewModel) {
        // Stored in the superclass field that executeBindings and checkedListener both read.
        this.productContext = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToppingViewModel model = productContext;
        // These defaults are what the views receive when the model or an observable is null.
        String model1Subtitle = null;
        OptionListViewModel  model1Icon = null;
        ViewModelClickListener modelClick = null;
        boolean model1Selected = false;
        boolean modelSubstitutable = false;
        boolean model1Enabled = false;
        String model1Price = null;
        boolean model1Quantity = false;
        boolean model1Checked = false;
        String model1Data = null;
        // 0xffe covers every bit from 0x2 to 0x800. Each inner mask is 0xc00 plus one field bit,
        // so a model change or invalidation re-reads everything, while a single field change
        // re-reads only its own value. For example, field 5 firing leaves the flags at 0x20. 0x20
        // & 0xc20 is nonzero and every other mask gives 0, so only the quantity text is read.
        if ((dirtyFlags & 0xffel) != 0) {
            if ((dirtyFlags & 0xc00l) != 0) {
                // Only a non-null model gets a listener. Otherwise modelClick stays null and the
                // button's listener is cleared below.
                if (model != null) {
                    if (clickListener == null) {
                        clickListener = new ViewModelClickListener();
                    }
                    modelClick = clickListener.setItem(model);
                }
            }
            if ((dirtyFlags & 0xc02l) != 0) {
                ObservableBoolean selectedObservable = null;
                if (model != null) {
                    selectedObservable = model.getSelected();
                }
                // Registering under slot 1 routes later changes to case 1 of onFieldChange. A null
                // observable clears that slot, so an absent or replaced model stops being watched.
                updateRegistration(1, selectedObservable);
                if (selectedObservable != null) {
                    model1Selected = selectedObservable.get();
                }
            }
            if ((dirtyFlags & 0xc04l) != 0) {
                ObservableBoolean substitutableObservable = null;
                if (model != null) {
                    substitutableObservable = model.getSubstitutable();
                }
                updateRegistration(2, substitutableObservable);
                if (substitutableObservable != null) {
                    modelSubstitutable = substitutableObservable.get();
                }
            }
            if ((dirtyFlags & 0xc08l) != 0) {
                ObservableField<String> priceObservable = null;
                if (model != null) {
                    priceObservable = model.getPriceText();
                }
                updateRegistration(3, priceObservable);
                if (priceObservable != null) {
                    model1Price = priceObservable.get();
                }
            }
            if ((dirtyFlags & 0xc10l) != 0) {
                ObservableBoolean quantityObservable = null;
                if (model != null) {
                    quantityObservable = model.getQuantityVisible();
                }
                updateRegistration(4, quantityObservable);
                if (quantityObservable != null) {
                    model1Quantity = quantityObservable.get();
                }
            }
            // The checked state sits two levels down, in model.getData().isChecked(), and a null
            // anywhere along that path leaves it false.
            if ((dirtyFlags & 0xc80l) != 0) {
                OrderManagementTopping orderManagementTopping = null;
                if (model != null) {
                    orderManagementTopping = model.getData();
                }
                ObservableBoolean checkedObservable = null;
                if (orderManagementTopping != null) {
                    checkedObservable = orderManagementTopping.isChecked();
                }
                updateRegistration(7, checkedObservable);
                if (checkedObservable != null) {
                    model1Checked = checkedObservable.get();
                }
            }
            if ((dirtyFlags & 0xc20l) != 0) {
                ObservableField<String> quantityTextObservable = null;
                if (model != null) {
                    quantityTextObservable = model.getQuantityText();
                }
                updateRegistration(5, quantityTextObservable);
                if (quantityTextObservable != null) {
                    model1Data = quantityTextObservable.get();
                }
            }
            if ((dirtyFlags & 0xc40l) != 0) {
                ObservableBoolean unselectedObservable = null;
                if (model != null) {
                    unselectedObservable = model.getUnselected();
                }
                updateRegistration(6, unselectedObservable);
                if (unselectedObservable != null) {
                    model1Enabled = unselectedObservable.get();
                }
            }
            if ((dirtyFlags & 0xd00l) != 0) {
                ObservableField<OptionListViewModel> eventsObservable = null;
                if (model != null) {
                    eventsObservable = model.getEvents();
                }
                updateRegistration(8, eventsObservable);
                if (eventsObservable != null) {
                    model1Icon = eventsObservable.get();
                }
            }
            if ((dirtyFlags & 0xe00l) != 0) {
                ObservableField<String> nameObservable = null;
                if (model != null) {
                    nameObservable = model.getName();
                }
                updateRegistration(9, nameObservable);
                if (nameObservable != null) {
                    model1Subtitle = nameObservable.get();
                }
            }
        }
        // Each view is written only when its own mask matches, so a default left because a read
        // branch was skipped never reaches a view.
        if ((dirtyFlags & 0xc00l) != 0) {
            this.actionButton.setOnClickListener(modelClick);
        }
        if ((dirtyFlags & 0xc80l) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.selectionBox, model1Checked);
        }
        if ((dirtyFlags & 0xc02l) != 0) {
            this.selectionBox.setVisibility(VisibilityUtils.toVisibility(model1Selected));
        }
        // Listeners are attached only on a full invalidation. setChecked runs earlier in the same
        // pass, so the first value is applied before checkedListener is in place.
        if ((dirtyFlags & 0x800l) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.selectionBox, null, checkedListener);
        }
        if ((dirtyFlags & 0xc04l) != 0) {
            // The included binding receives the substitutable flag here and the events value
            // below. executeBindingsOn at the end applies both in this same pass.
            this.defectBinding.setHasNext(modelSubstitutable);
        }
        if ((dirtyFlags & 0xd00l) != 0) {
            this.defectBinding.setViewModel(model1Icon);
        }
        if ((dirtyFlags & 0xc08l) != 0) {
            TextViewBindingAdapter.setText(this.nameView, model1Price);
        }
        if ((dirtyFlags & 0xc40l) != 0) {
            this.detailView.setVisibility(VisibilityUtils.toVisibility(model1Enabled));
        }
        if ((dirtyFlags & 0xc20l) != 0) {
            TextViewBindingAdapter.setText(this.promotionView, model1Data);
        }
        if ((dirtyFlags & 0xc10l) != 0) {
            this.promotionView.setVisibility(VisibilityUtils.toVisibility(model1Quantity));
        }
        if ((dirtyFlags & 0xe00l) != 0) {
            TextViewBindingAdapter.setText(this.soldOutView, model1Subtitle);
        }
        // Runs the included binding after its variables were set above, so it applies the new
        // values now instead of waiting for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(defectBinding);
    }


    /**
     * One listener instance per binding, retargeted by setItem. setItem returns null for a null
     * item, so its result can be passed straight to setOnClickListener.
     */
    public static class ViewModelClickListener implements View.OnClickListener{
        private ToppingViewModel item;

        public ViewModelClickListener setItem(ToppingViewModel item) {
            this.item = item;
            return item == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // item is non-null whenever this listener is attached, because setItem returns null
            // instead of this for a null item.
            this.item.notifyViewClick(arg0);
        }
    }

    private SubstitutableOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 10 gives slots 0 to 9 for registrations. The root from slot 0
        // stays here, and the other views go to ProductItemBinding2 in its parameter order.
        super(bindingComponent, root, 10, (ImageButton) bindings[5],
                (CheckBox) bindings[4], (Guideline) bindings[8], (DiscardOptionsBinding) bindings[7],
                (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[1],
                (TextView) bindings[2]);

        this.actionButton.setTag(null);
        this.selectionBox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers defectBinding as contained in this binding. The hasPendingBindings,
        // invalidateAll and setLifecycleOwner overrides keep it in step.
        this.setContainedBinding(this.defectBinding);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        this.promotionView.setTag(null);
        this.soldOutView.setTag(null);
        this.setRootTag(root);
        // Called last, once every field is assigned, so the scheduled pass finds all the views.
        invalidateAll();
    }
}
