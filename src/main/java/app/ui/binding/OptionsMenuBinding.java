/*
 * Binds a scrollable layout of five panels and twelve clickable views to a
 * HighDemandDialogViewModel. Five ObservableBoolean values from the view model each drive one
 * panel's visibility. Every click goes through a ClickHandler into onClick, which calls
 * confirmSaturation for source 3 and closeDialog for all the others. setViewModel, invalidateAll
 * and the onXxxChanged callbacks record work as bits in mDirtyFlags. executeBindings later takes
 * and clears those bits to decide which observables to reread and which views to touch, and the
 * first pass is also the one that attaches the click listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.valvavan.restaurants.R;
import app.home.HighDemandDialogViewModel;
import app.ui.bindings.VisibilityUtils;

public class OptionsMenuBinding extends ThreeTextBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Registers R.id.textView for slot 18 of the 19-slot array built by mapBindings; slot 18 is
     * the first view handed to the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView, 18);
    }

    /**
     * Bits 0x1 to 0x10 mark the five observables with local ids 0 to 4, 0x20 marks a new view
     * model, and 0x40 marks a full rebind that also attaches listeners. Starting at -1 makes
     * hasPendingBindings report true before the first pass.
     */
    private long mDirtyFlags = -1L;

    private final ScrollView rootScroll;

    private final LinearLayout layoutOne;

    private final ImageButton buttonOne;

    private final RelativeLayout containerOne;

    private final LinearLayout layoutTwo;

    private final ImageButton buttonTwo;

    private final RelativeLayout containerTwo;

    private final LinearLayout layoutThree;

    private final ImageButton buttonThree;

    private final TextView titleText;

    private final ImageButton buttonFour;

    private final RelativeLayout containerFour;

    private final LinearLayout layoutFour;

    private final ImageButton buttonFive;

    private final RelativeLayout containerFive;

    private final RelativeLayout containerSix;

    private final LinearLayout layoutFive;

    /**
     * Each listener is a ClickHandler carrying a fixed source id that onClick switches on. They
     * are created once in the constructor and attached only when the 0x40 bit is set.
     */
    private final View.OnClickListener containerFourListener;

    private final View.OnClickListener containerFiveListener;

    private final View.OnClickListener buttonFourListener;

    private final View.OnClickListener buttonThreeListener;

    private final View.OnClickListener buttonOneListener;

    private final View.OnClickListener buttonTwoListener;

    private final View.OnClickListener footerListener;

    private final View.OnClickListener buttonFiveListener;

    private final View.OnClickListener containerTwoListener;

    private final View.OnClickListener titleListener;

    private final View.OnClickListener containerSixListener;

    private final View.OnClickListener containerOneListener;

    public OptionsMenuBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns 19 view slots, which the private constructor casts by
        // index; a slot holding a view of another type makes the cast throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes,
                sViewsWithIds));
    }

    private OptionsMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 reserves registration ids 0 to 4 for the five visibility observables
        // used in executeBindings. Slots 18 and 3 go to the superclass, with null passed between
        // them.
        super(bindingComponent, root, 5
                , (TextView) bindings[18]
                , null
                , (TextView) bindings[3]
        );
        this.rootScroll = (ScrollView) bindings[0];
        // Each mapped view's tag is cleared after lookup, and setRootTag below records this
        // binding on root.
        this.rootScroll.setTag(null);
        this.layoutOne = (LinearLayout) bindings[1];
        this.layoutOne.setTag(null);
        this.buttonOne = (ImageButton) bindings[10];
        this.buttonOne.setTag(null);
        this.containerOne = (RelativeLayout) bindings[11];
        this.containerOne.setTag(null);
        this.layoutTwo = (LinearLayout) bindings[12];
        this.layoutTwo.setTag(null);
        this.buttonTwo = (ImageButton) bindings[13];
        this.buttonTwo.setTag(null);
        this.containerTwo = (RelativeLayout) bindings[14];
        this.containerTwo.setTag(null);
        this.layoutThree = (LinearLayout) bindings[15];
        this.layoutThree.setTag(null);
        this.buttonThree = (ImageButton) bindings[16];
        this.buttonThree.setTag(null);
        this.titleText = (TextView) bindings[17];
        this.titleText.setTag(null);
        this.buttonFour = (ImageButton) bindings[2];
        this.buttonFour.setTag(null);
        this.containerFour = (RelativeLayout) bindings[4];
        this.containerFour.setTag(null);
        this.layoutFour = (LinearLayout) bindings[5];
        this.layoutFour.setTag(null);
        this.buttonFive = (ImageButton) bindings[6];
        this.buttonFive.setTag(null);
        this.containerFive = (RelativeLayout) bindings[7];
        this.containerFive.setTag(null);
        this.containerSix = (RelativeLayout) bindings[8];
        this.containerSix.setTag(null);
        this.layoutFive = (LinearLayout) bindings[9];
        this.layoutFive.setTag(null);
        timeTextView.setTag(null);
        setRootTag(root);
        // listeners
        containerFourListener = new ClickHandler(this, 3);
        containerFiveListener = new ClickHandler(this, 5);
        buttonFourListener = new ClickHandler(this, 1);
        buttonThreeListener = new ClickHandler(this, 11);
        buttonOneListener = new ClickHandler(this, 7);
        buttonTwoListener = new ClickHandler(this, 9);
        footerListener = new ClickHandler(this, 2);
        buttonFiveListener = new ClickHandler(this, 4);
        containerTwoListener = new ClickHandler(this, 10);
        titleListener = new ClickHandler(this, 12);
        containerSixListener = new ClickHandler(this, 6);
        containerOneListener = new ClickHandler(this, 8);
        // Invalidate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen. Any nonzero value, including the initial -1, means a pass is due.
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
            // Sets only 0x40, which every per-observable mask (0x61, 0x62, 0x64, 0x68, 0x70)
            // includes, so one pass rereads all five observables and reattaches listeners. Bits
            // set earlier are overwritten, but that pass covers them.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. The cast throws ClassCastException if value is another
        // type, while null goes through as no view model; returning false tells the caller the id
        // is not handled here.
        if (22 == variableId) {
            setViewModel((HighDemandDialogViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the registration id given to updateRegistration in executeBindings; ids
        // outside 0 to 4 report no change.
        switch (localFieldId) {
            case 0 :
                return onFirstChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onSecondChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onThirdChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onFourthChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onFifthChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onFirstChanged(ObservableBoolean objectFieldFirst, int fieldId) {
        // Field id 0 is what ObservableBoolean.set reports through notifyChange. Only then is bit
        // 0x1 set and true returned so a rebind is scheduled. The next four handlers apply the
        // same rule with bits 0x2, 0x4, 0x8 and 0x10 for ids 1 to 4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSecondChanged(ObservableBoolean objectFieldSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdChanged(ObservableBoolean objectFieldThird, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFourthChanged(ObservableBoolean objectFieldFourth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFifthChanged(ObservableBoolean objectFieldFifth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the view model once into a local and skips the call when it is null, so
        // clicks before setViewModel do nothing. Source ids not listed match no case and are
        // ignored.
        HighDemandDialogViewModel viewModel;
        boolean viewModelNotNull;
        switch(sourceId) {
            case 7: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 9: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 11: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 12: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 10: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 8: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 6: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            // Source 3, attached to containerFour, is the only id that confirms instead of
            // closing.
            case 3: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.confirmSaturation();
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.closeDialog();
                }
                break;
            }
        }
    }

    public void setViewModel(HighDemandDialogViewModel viewModel) {
        // Stores the model, marks 0x20 under the lock, notifies id 22 and asks for a rebind.
        // Because 0x20 is in every observable mask, the next pass rereads all five values from the
        // new model and moves each registration off the old model's observables.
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
            // Taking and zeroing the flags in one locked step means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean fifthVisibility;
        HighDemandDialogViewModel viewModel = this.viewModel;
        boolean fifthVisibility1 = false;
        ObservableBoolean firstVisibility1;
        boolean fourthVisibility1 = false;
        ObservableBoolean secondVisibility;
        boolean thirdVisibility1 = false;
        ObservableBoolean thirdVisibility2;
        boolean secondVisibility1 = false;
        ObservableBoolean fourthVisibility2;
        boolean firstVisibility2 = false;
        // 0x7f covers every bit in use. Example: after the first pass, setViewModel leaves
        // dirtyFlags at 0x20, and 0x20 ANDed with each of 0x61 to 0x70 is nonzero, so all five
        // observables are reread.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                // With a null view model the observable is null, updateRegistration(0, null) drops
                // any earlier listener, and the boolean stays false.
                firstVisibility1 = viewModel != null?viewModel.getSuccessDialogVisible():null;
                updateRegistration(0, firstVisibility1);
                if (firstVisibility1 != null) {
                    firstVisibility2 = firstVisibility1.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // Bit 0x2 (id 1, problem dialog), a new model or a full rebind refreshes this
                // value, which feeds layoutThree.
                secondVisibility = viewModel != null?viewModel.getProblemDialogVisible():null;
                updateRegistration(1, secondVisibility);
                if (secondVisibility != null) {
                    secondVisibility1 = secondVisibility.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // Bit 0x4 (id 2) feeds layoutFive, so panel order does not follow registration
                // order.
                thirdVisibility2 = viewModel != null?viewModel.getMaxUseDialogVisible():null;
                updateRegistration(2, thirdVisibility2);
                if (thirdVisibility2 != null) {
                    thirdVisibility1 = thirdVisibility2.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // Bit 0x8 (id 3) feeds layoutFour.
                fourthVisibility2 = viewModel != null?viewModel.getMinUseDialogVisible():null;
                updateRegistration(3, fourthVisibility2);
                if (fourthVisibility2 != null) {
                    fourthVisibility1 = fourthVisibility2.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // Bit 0x10 (id 4) feeds layoutTwo.
                fifthVisibility = viewModel != null?viewModel.getNotAllowedDialogVisible():null;
                updateRegistration(4, fifthVisibility);
                if (fifthVisibility != null) {
                    fifthVisibility1 = fifthVisibility.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // Each visibility update reuses the mask of its read above, so a panel is touched only
            // when its boolean was just recomputed. Outside that mask the local is still false and
            // would wrongly hide the panel.
            this.layoutOne.setVisibility(VisibilityUtils.toVisibility(firstVisibility2));
        }
        // Listeners are attached only on a full rebind. They read this.viewModel at click time, so
        // setViewModel does not need to reattach them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonOne.setOnClickListener(this.buttonOneListener);
            this.containerOne.setOnClickListener(this.containerOneListener);
            this.buttonTwo.setOnClickListener(this.buttonTwoListener);
            this.containerTwo.setOnClickListener(this.containerTwoListener);
            this.buttonThree.setOnClickListener(this.buttonThreeListener);
            this.titleText.setOnClickListener(this.titleListener);
            this.buttonFour.setOnClickListener(this.buttonFourListener);
            this.containerFour.setOnClickListener(this.containerFourListener);
            this.buttonFive.setOnClickListener(this.buttonFiveListener);
            this.containerFive.setOnClickListener(this.containerFiveListener);
            this.containerSix.setOnClickListener(this.containerSixListener);
            // The inherited timeTextView gets footerListener, source 2, which closes the dialog.
            this.timeTextView.setOnClickListener(this.footerListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.layoutTwo.setVisibility(VisibilityUtils.toVisibility(fifthVisibility1));
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.layoutThree.setVisibility(VisibilityUtils.toVisibility(secondVisibility1));
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.layoutFour.setVisibility(VisibilityUtils.toVisibility(fourthVisibility1));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.layoutFive.setVisibility(VisibilityUtils.toVisibility(thirdVisibility1));
        }
    }
}
