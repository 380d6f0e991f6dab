/*
 * Binds a stockout replacement-suggestion panel to a SuggestionViewModel: five observables, a
 * count, a checked flag, a text, an enabled flag and an input text, feed the counter, the
 * visibility of two texts, the message, the footer's enabled state and the editable replacement
 * input. Edits typed into that input flow back to the model through textListener. Four
 * ClickHandler instances route taps by numeric id to onClick, which calls the matching model
 * action. Setters and change callbacks only OR bits into dirtyFlags; executeBindings snapshots and
 * clears them and updates each view whose mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import stockout.SuggestionViewModel;
import callback.ClickHandler;
import app.ui.bindings.VisibilityUtils;

public class StockoutSuggestionBinding6 extends ControlPanelBinding implements ClickHandler.ClickListener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views located by id fill slots 9, 10 and 11 of the twelve-slot bindings array.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textView_stockout_suggestion_title, 9);
        viewsWithIds.put(R.id.view_divider_top, 10);
        viewsWithIds.put(R.id.view_divider_bottom, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView counterText;
    @NonNull
    private final EditText replacementInput;
    @NonNull
    private final TextView emptyText;
    @NonNull
    private final TextView warningText;
    @NonNull
    private final TextView titleText;
    /**
     * Each listener is a ClickHandler carrying a source id that onClick switches on: 1 decrease, 2
     * increase, 3 remove, 4 replace.
     */
    @Nullable
    private final View.OnClickListener increaseListener;
    @Nullable
    private final View.OnClickListener removeListener;
    @Nullable
    private final View.OnClickListener decreaseListener;
    @Nullable
    private final View.OnClickListener replaceListener;

    /**
     * Bits: 0x1 count, 0x2 checked, 0x4 text, 0x8 enabled, 0x10 input text, 0x20 a new view model,
     * 0x40 a full invalidation; -1 keeps all bits dirty until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public StockoutSuggestionBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private StockoutSuggestionBinding6(DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The 5 is the number of observable slots, matching cases 0 to 4 of onFieldChange; the
        // null arguments leave those super fields empty.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , null
            , null
            , null
            , (android.widget.TextView) bindings[9]
            , null
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            );
        this.iconView.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.counterText = (android.widget.TextView) bindings[3];
        this.counterText.setTag(null);
        this.replacementInput = (android.widget.EditText) bindings[4];
        this.replacementInput.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[5];
        this.emptyText.setTag(null);
        this.warningText = (android.widget.TextView) bindings[6];
        this.warningText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.footerView.setTag(null);
        
        setRootTag(root);
        // The final listeners are created before invalidateAll schedules the first bind, which is
        // the pass that attaches them.
        increaseListener = new ClickHandler(this,2);
        removeListener = new ClickHandler(this,3);
        decreaseListener = new ClickHandler(this,1);
        replaceListener = new ClickHandler(this,4);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
            synchronized(this) {
                    return dirtyFlags != 0;
                }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x40 is set, and it lies in every mask, so a full invalidation re-reads all
            // five fields and also re-attaches the click listeners and text watcher, which no
            // other bit does.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Bit 0x2 decides which of emptyText and warningText is visible.
     */
    private boolean onCheckedChanged(ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the footer's enabled state.
     */
    private boolean onEnabledChanged(ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rebuilds the formatted message in counterText.
     */
    private boolean onTextChanged(ObservableField<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4, which executeBindings registers on getInputText; bit 0x10 refreshes the
     * replacement input.
     */
    private boolean onHintChanged(ObservableField<String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0; bit 0x1 rebuilds the counter string that is shown in warningText.
     */
    private boolean onCountChanged(ObservableInt Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots passed to updateRegistration; each cast must match the type
        // registered in that slot, or a ClassCastException follows.
        switch (localFieldId) {
            case 0 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 1 :
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 22 is accepted and routed to setViewModel; any other id returns false.
        if (22 == variableId) {
                    setViewModel((SuggestionViewModel) variable);
                }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SuggestionViewModel ViewModel) {
        // Bit 0x20 is in every per-field mask, so a new model re-registers all five fields on the
        // new instance.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuggestionViewModel viewModel = this.viewModel;
        String viewModelCounterText = null;
        boolean viewModelChecked = false;
        boolean viewModelNotChecked = false;
        String viewModelText = null;
        boolean viewModelEnabled = false;
        String viewModelInputText = null;

        // 0x7f covers all seven bits. Each inner block re-reads one field when its own bit, the
        // new-model bit or the full-refresh bit is set; example: a count change sets only 0x1, so
        // only the 0x61 block runs and only warningText's text changes.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableInt viewModelCount = null;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                }
                updateRegistration(0, viewModelCount);
                // A missing count is treated as 0, so the counter string is still built.
                int viewModelCountValue = viewModelCount != null ? viewModelCount.get() : 0;
                // Formatted with the count as its argument and later set on warningText, not on
                // counterText.
                viewModelCounterText = warningText.getResources()
                        .getString(R.string.stockout_replacement_suggestion_counter, Integer.valueOf(viewModelCountValue));
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean viewModelCheckedField = null;
                if (viewModel != null) {
                    viewModelCheckedField = viewModel.getChecked();
                }
                updateRegistration(1, viewModelCheckedField);
                if (viewModelCheckedField != null) {
                    viewModelChecked = viewModelCheckedField.get();
                }
                // Kept as the exact opposite of the checked value so the two visibility calls
                // below show one text and hide the other.
                viewModelNotChecked = !viewModelChecked;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelTextField = null;
                if (viewModel != null) {
                    viewModelTextField = viewModel.getText();
                }
                updateRegistration(2, viewModelTextField);
                if (viewModelTextField != null) {
                    viewModelText = viewModelTextField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableBoolean viewModelEnabledField = null;
                if (viewModel != null) {
                    viewModelEnabledField = viewModel.getEnabled();
                }
                updateRegistration(3, viewModelEnabledField);
                if (viewModelEnabledField != null) {
                    viewModelEnabled = viewModelEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<String> viewModelInputTextField = null;
                if (viewModel != null) {
                    viewModelInputTextField = viewModel.getInputText();
                }
                updateRegistration(4, viewModelInputTextField);
                if (viewModelInputTextField != null) {
                    viewModelInputText = viewModelInputTextField.get();
                }
            }
        }

        // The listeners do not depend on the model, so they are attached only on a full
        // invalidation. The text watcher gets only an after-change callback, textListener.
        if ((dirtyFlags & 0x40L) != 0) {

            iconView.setOnClickListener(decreaseListener);
            closeButton.setOnClickListener(increaseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(replacementInput, null, null, null, textListener);
            titleText.setOnClickListener(removeListener);
            footerView.setOnClickListener(replaceListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // counterText is built by VisibilityUtils from a fixed resource string and the model
            // text.
            VisibilityUtils.setFormattedText(counterText,
                    counterText.getResources().getString(R.string.stockout_replacement_we_dont_have), viewModelText);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The slot-4 value flows into the editable field here, while textListener carries
            // edits the other way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(replacementInput, viewModelInputText);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            emptyText.setVisibility(VisibilityUtils.toVisibility(viewModelNotChecked));
            warningText.setVisibility(VisibilityUtils.toVisibility(viewModelChecked));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(warningText, viewModelCounterText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // footerView is also the view that carries the replace listener.
            footerView.setEnabled(viewModelEnabled);
        }
    }
    // Writes the edited text back into the view model
    private InverseBindingListener textListener = new InverseBindingListener() {
        // Reads the current text of replacementInput and sets it on getInputText(); when the model
        // or that field is null the edit is dropped.
        @Override
        public void onChange() {
            // replacementInput text
            String replacementInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(replacementInput);
            // viewModel
            SuggestionViewModel viewModel = StockoutSuggestionBinding6.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelText = viewModel.getInputText();
                if (viewModelText != null) {
                    viewModelText.set(replacementInputText);
                }
            }
        }
    };
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the view model at tap time, so taps before setViewModel or after it is
        // cleared do nothing.
        switch(sourceId) {
            // Id 1 comes from the listener attached to iconView.
            case 1: {
                // viewModel
                SuggestionViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDecreaseClick();

                }
                break;
            }
            // Id 2 comes from the listener attached to closeButton.
            case 2: {
                // viewModel
                SuggestionViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onIncreaseClick();

                }
                break;
            }
            // Id 3 comes from the listener attached to titleText.
            case 3: {
                // viewModel
                SuggestionViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onRemoveClick();

                }
                break;
            }
            // Id 4 comes from footerView, whose enabled state follows the model's enabled field.
            case 4: {
                // viewModel
                SuggestionViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReplaceClick();

                }
                break;
            }
        }
    }
}
