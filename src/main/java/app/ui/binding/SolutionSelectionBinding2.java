/*
 * Binds a solution-choice screen to a TurnOffViewModel. Four radio buttons reflect four
 * ObservableField<Boolean> values from the model, and seven clickable views report through
 * ClickHandler to onClick, which selects a SolutionType, goes back or submits. setSolutionType,
 * setViewModel, invalidateAll and the onXxxChanged callbacks record work as bits in mDirtyFlags.
 * executeBindings takes and clears those bits to pick which observables to reread and which views
 * to update. Each radio button's click selects the same SolutionType whose observable sets its
 * checked state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import callback.ClickHandler;
import app.notifications2.TurnOffViewModel;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.store_menu.model.SolutionType;

public class SolutionSelectionBinding2 extends SolutionSelectionBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Six layout ids get slots 8 to 13 of the 14-slot array from mapBindings; those views are only
     * passed to the superclass and get no listeners here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relative_top, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.textView_title, 10);
        sViewsWithIds.put(R.id.item_title_defect, 11);
        sViewsWithIds.put(R.id.radioGroup_turn_on, 12);
        sViewsWithIds.put(R.id.relativeBottom, 13);
    }

    /**
     * Bits 0x1 to 0x8 mark the observables with local ids 0 to 3 (packaging improved, stock
     * updated, other, cooking adjusted). 0x10 marks a new solution type, 0x20 a new view model and
     * 0x40 a full rebind. The starting value -1 makes hasPendingBindings true before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    /**
     * Each listener holds a fixed source id for onClick; all are made once in the constructor and
     * attached only on a 0x40 pass.
     */
    private final View.OnClickListener layoutClickListener;

    private final View.OnClickListener scrollClickListener;

    private final View.OnClickListener viewClickListener;

    private final View.OnClickListener titleClickListener;

    private final View.OnClickListener containerClickListener;

    private final View.OnClickListener textClickListener;

    private final View.OnClickListener buttonClickListener;

    public SolutionSelectionBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 14 view slots that the private constructor casts by index; a view of
        // another type in a slot throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes,
                sViewsWithIds));
    }

    private SolutionSelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves registration ids 0 to 3. The superclass receives null
        // first, then the slots in its own parameter order rather than index order, and it stores
        // the view fields used below.
        super(bindingComponent, root, 4
                , null
                , (ImageButton) bindings[1]
                , (ImageButton) bindings[2]
                , (TextView) bindings[11]
                , (RadioButton) bindings[6]
                , (RadioGroup) bindings[12]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[4]
                , (RelativeLayout) bindings[13]
                , (ScrollView) bindings[8]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[7]
        );
        // Tags are cleared on the views this class updates, and setRootTag links root to this
        // binding.
        this.closeButton.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.solutionOneRadio.setTag(null);
        this.solutionTwoRadio.setTag(null);
        this.solutionThreeRadio.setTag(null);
        this.solutionFourRadio.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        layoutClickListener = new ClickHandler(this, 4);
        scrollClickListener = new ClickHandler(this, 6);
        viewClickListener = new ClickHandler(this, 2);
        titleClickListener = new ClickHandler(this, 1);
        containerClickListener = new ClickHandler(this, 5);
        textClickListener = new ClickHandler(this, 7);
        buttonClickListener = new ClickHandler(this, 3);
        // Invalidate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value under the shared lock, including the initial -1, means a pass is due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x40, which is in every read mask (0x61, 0x62, 0x64, 0x68), so one pass
            // rereads all four observables and attaches listeners. Bits set earlier are replaced,
            // but that pass covers them.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 20 takes a SolutionType and id 22 a TurnOffViewModel. A value of the wrong type makes
        // the cast throw ClassCastException, and any other id returns false.
        if (20 == variableId) {
            setSolutionType((SolutionType) value);
        }
        else if (22 == variableId) {
            setViewModel((TurnOffViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration id given in executeBindings, where ids 0 to 3 are
        // registered only with the four checked-state fields.
        switch (localFieldId) {
            case 0 :
                return onFirstChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onSecondChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onThirdChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onFourthChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onFirstChanged(ObservableField<Boolean> objectFieldFirst, int fieldId) {
        // Field id 0 is what ObservableField.set reports through notifyChange. Only then is bit
        // 0x1 set and true returned to schedule a rebind. The three handlers below follow the same
        // rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondChanged(ObservableField<Boolean> objectFieldSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdChanged(ObservableField<Boolean> objectFieldThird, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthChanged(ObservableField<Boolean> objectFieldFourth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model into a local and does nothing when it is null; unlisted
        // source ids are ignored. Sources 3, 4, 5 and 6 select COOKING_ADJUSTED, STOCK_UPDATED,
        // PACKAGING_IMPROVED and OTHER. Source 1 calls emitGoBack, 2 calls onGoBack and 7 calls
        // submit.
        TurnOffViewModel viewModel;
        boolean viewModelNotNull;
        switch(sourceId) {
            case 7: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.submit();
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.selectSolution(SolutionType.PACKAGING_IMPROVED);
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.emitGoBack();
                }
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.selectSolution(SolutionType.COOKING_ADJUSTED);
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onGoBack();
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.selectSolution(SolutionType.STOCK_UPDATED);
                }
                break;
            }
            case 6: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.selectSolution(SolutionType.OTHER);
                }
                break;
            }
        }
    }

    public void setSolutionType(SolutionType solutionType) {
        // Marks 0x10 and notifies id 20. Because 0x10 is not in the 0x6f read mask, this alone
        // rereads no observable, though hasPendingBindings stays true until the next pass clears
        // the bit.
        this.solutionType = solutionType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TurnOffViewModel viewModel) {
        // Marking 0x20, which every read mask includes, makes the next pass reread all four
        // checked states from the new model and move the registrations off the old model's fields.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step lets changes that arrive during the
            // pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> firstViewBoolFirstObservable = null;
        ObservableField<Boolean> secondViewBoolFirstObservable = null;
        boolean secondViewBoolFirst = false;
        ObservableField<Boolean> thirdViewBoolFirstObservable = null;
        boolean thirdViewBoolFirst = false;
        ObservableField<Boolean> fourthViewBoolFirstObservable = null;
        TurnOffViewModel viewModel = this.viewModel;
        boolean fourthViewBoolFirst = false;
        boolean firstViewBoolFirst = false;
        // 0x6f is bits 0x1 to 0x8 plus 0x20 and 0x40. Example: onThirdChanged leaves dirtyFlags at
        // 0x4. Then 0x4 & 0x64 is nonzero while 0x61, 0x62 and 0x68 give zero, so only
        // getOtherChecked is reread and only solutionOneRadio is updated.
        if ((dirtyFlags & 0x6fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // With no view model the field is null, updateRegistration drops any earlier
                // listener for id 0, and the checked state stays false.
                firstViewBoolFirstObservable = viewModel != null?viewModel.getPackagingImprovedChecked():null;
                updateRegistration(0, firstViewBoolFirstObservable);
                if (firstViewBoolFirstObservable != null) {
                    // safeUnbox turns a null Boolean into false, so an unset field leaves its
                    // radio unchecked.
                    firstViewBoolFirst = ViewDataBinding.safeUnbox(firstViewBoolFirstObservable.get());
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                secondViewBoolFirstObservable = viewModel != null?viewModel.getStockUpdatedChecked():null;
                updateRegistration(1, secondViewBoolFirstObservable);
                if (secondViewBoolFirstObservable != null) {
                    secondViewBoolFirst = ViewDataBinding.safeUnbox(secondViewBoolFirstObservable.get());
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                thirdViewBoolFirstObservable = viewModel != null?viewModel.getOtherChecked():null;

                updateRegistration(2, thirdViewBoolFirstObservable);
                if (thirdViewBoolFirstObservable != null) {
                    thirdViewBoolFirst = ViewDataBinding.safeUnbox(thirdViewBoolFirstObservable.get());
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                fourthViewBoolFirstObservable = viewModel != null?viewModel.getCookingAdjustedChecked():null;
                updateRegistration(3, fourthViewBoolFirstObservable);
                if (fourthViewBoolFirstObservable != null) {
                    fourthViewBoolFirst = ViewDataBinding.safeUnbox(fourthViewBoolFirstObservable.get());
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind; the listeners read this.viewModel when clicked, so a
            // later setViewModel needs no reattach. closeButton goes to source 1 (emitGoBack),
            // submitButton to 2 (onGoBack) and footerText to 7 (submit).
            this.closeButton.setOnClickListener(this.titleClickListener);
            this.submitButton.setOnClickListener(this.viewClickListener);
            this.solutionOneRadio.setOnClickListener(this.scrollClickListener);
            this.solutionTwoRadio.setOnClickListener(this.buttonClickListener);
            this.solutionThreeRadio.setOnClickListener(this.containerClickListener);
            this.solutionFourRadio.setOnClickListener(this.layoutClickListener);
            this.footerText.setOnClickListener(this.textClickListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Radio order differs from registration order: solutionOneRadio shows getOtherChecked
            // (id 2), matching its click source 6, which selects OTHER.
            // CompoundButtonBindingAdapter.setChecked only calls setChecked when the state
            // differs.
            CompoundButtonBindingAdapter.setChecked(this.solutionOneRadio, thirdViewBoolFirst);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // solutionTwoRadio shows getCookingAdjustedChecked (id 3); its click, source 3,
            // selects COOKING_ADJUSTED.
            CompoundButtonBindingAdapter.setChecked(this.solutionTwoRadio, fourthViewBoolFirst);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // solutionThreeRadio shows getPackagingImprovedChecked (id 0); its click, source 5,
            // selects PACKAGING_IMPROVED.
            CompoundButtonBindingAdapter.setChecked(this.solutionThreeRadio, firstViewBoolFirst);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // solutionFourRadio shows getStockUpdatedChecked (id 1); its click, source 4, selects
            // STOCK_UPDATED.
            CompoundButtonBindingAdapter.setChecked(this.solutionFourRadio, secondViewBoolFirst);
        }
    }
}
