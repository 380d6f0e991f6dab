/*
 * Binds the shut-down dialog layout to a TurnOffViewModel: LiveData and ObservableField values
 * fill the logo image, two text views, the checked state of three radio buttons, and the
 * visibility and clickability of the submit text. Seven observable slots, two variables and
 * invalidateAll each map to bits in mDirtyFlags. executeBindings takes and clears those bits, and
 * for each group of bits it re-registers the matching observable, reads its value and updates its
 * view. Clicks go through five ClickHandler listeners whose ids pick, in onClick, which view model
 * call runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.notifications2.TurnOffViewModel;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.store_menu.model.ShutDownType;
import app.ui.bindings.VisibilityUtils;
import androidx.appcompat.content.res.AppCompatResources;

public class ShutDownDialogBinding2 extends ShutDownBinding2 implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views with ids, mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indices 8 to 17 come from these ids, 1 to 7 are the views this class tags and binds, and
        // 0 is the root, giving the 18 slots mapped in the constructor.
        sViewsWithIds.put(R.id.relative_top, 8);
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.imageView_back, 10);
        sViewsWithIds.put(R.id.textView_title, 11);
        sViewsWithIds.put(R.id.imageView_close, 12);
        sViewsWithIds.put(R.id.item_title_defect, 13);
        sViewsWithIds.put(R.id.layout_product_item, 14);
        sViewsWithIds.put(R.id.textview_comment_count, 15);
        sViewsWithIds.put(R.id.radioGroup_turn_on, 16);
        sViewsWithIds.put(R.id.relativeBottom, 17);
    }
    private final ConstraintLayout rootLayout;
    private final android.view.View.OnClickListener oneWeekClickListener;
    private final android.view.View.OnClickListener footerClickListener;
    private final android.view.View.OnClickListener todayClickListener;
    private final android.view.View.OnClickListener undefinedClickListener;
    private final android.view.View.OnClickListener submitClickListener;

    // One bit per observable or variable whose binding has to be refreshed
    private long mDirtyFlags = -1L;

    public ShutDownDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass receives seventeen entries of the bindings array in its declared order; this
     * class keeps only the root layout itself.
     */
    private ShutDownDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots (0 to 6) that onFieldChange handles.
        super(bindingComponent, root, 7
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.logoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.radioOpen.setTag(null);
        this.radioClosed.setTag(null);
        this.radioScheduled.setTag(null);
        this.messageText.setTag(null);
        this.descriptionText.setTag(null);
        this.footerText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // These ids are the callbackIds onClick switches on: 1 today, 2 one week, 3 undefined, 4
        // go back, 5 submit.
        oneWeekClickListener = new ClickHandler(this, 2);
        footerClickListener = new ClickHandler(this, 4);
        todayClickListener = new ClickHandler(this, 1);
        undefinedClickListener = new ClickHandler(this, 3);
        submitClickListener = new ClickHandler(this, 5);
        // Narrows the initial -1 to bit 0x100, which every group mask includes, so the first pass
        // reads all seven observables and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any bit keeps this true until executeBindings clears the flags, including 0x40
                // from setShutDownType.
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot matches the updateRegistration index in executeBindings and sets one bit:
        // slots 0 to 5 set 0x1 to 0x20, and slot 6 sets 0x200; 0x40 belongs to shutDownType and
        // 0x80 to the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                // Slot 1 is registered with getDeactivatePermanentProperty, slot 2 with
                // getDeactivateTodayProperty and slot 3 with getDeactivateWeekProperty, so their
                // bits drive radioOpen, radioClosed and radioScheduled in that order.
                return onChangeTodayEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeOneWeekEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUndefinedEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeTurnOffEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ImageUrl, int fieldId) {
        // As in each handler below, only fieldId 0 counts as a change; any other field id returns
        // false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTodayEnabled(androidx.databinding.ObservableField<java.lang.Boolean> TodayEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOneWeekEnabled(androidx.databinding.ObservableField<java.lang.Boolean> OneWeekEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUndefinedEnabled(androidx.databinding.ObservableField<java.lang.Boolean> UndefinedEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTurnOffEnabled(androidx.databinding.ObservableField<java.lang.Boolean> TurnOffEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x200 lies in group 0x380, which drives the submit text's visibility and
                // click handling.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 20 takes a ShutDownType and id 22 the view model; any other id changes nothing and
        // returns false.
        if (20 == variableId) {
            setShutDownType((ShutDownType) variable);
        }
        else if (22 == variableId) {
            setViewModel((app.notifications2.TurnOffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShutDownType(ShutDownType ShutDownType) {
        this.shutDownType = ShutDownType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TurnOffViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every group mask but the listener block's, so a new view model
            // re-reads and re-registers all seven observables.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by observers during this pass
            // survive for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TurnOffViewModel viewModel = this.viewModel;
        java.lang.String viewModelProductImageGetValue = null;
        boolean viewModelDeactivatePermanentGetValue = false;
        boolean viewModelDeactivateTodayGetValue = false;
        boolean viewModelDeactivateWeekGetValue = false;
        java.lang.String viewModelProductTitleGetValue = null;
        java.lang.String viewModelProductInfoGetValue = null;
        boolean viewModelTurnOffEnabledGetValue = false;

        // 0x3bf is the union of the seven group masks below, so a pass with none of their bits set
        // skips every read.
        if ((dirtyFlags & 0x3bfL) != 0) {

                // Each group mask is its own bit plus 0x80 and 0x100. For example, a slot-0 change
                // sets 0x1: 0x1 & 0x181 is nonzero while every other mask gives zero, so only the
                // image reloads.
                if ((dirtyFlags & 0x181L) != 0) {
                        LiveData viewModelProductImage = null;
                        if (viewModel != null) {
                            viewModelProductImage = viewModel.getProductImageProperty();
                        }
                        // Registering on every pass moves the observer when the view model or its
                        // LiveData changes; a null view model passes null and drops the slot.
                        updateLiveDataRegistration(0, viewModelProductImage);

                        if (viewModelProductImage != null) {
                            viewModelProductImageGetValue = (java.lang.String) viewModelProductImage.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        ObservableField<java.lang.Boolean> viewModelDeactivatePermanent = null;
                        if (viewModel != null) {
                            viewModelDeactivatePermanent = viewModel.getDeactivatePermanentProperty();
                        }
                        updateRegistration(1, viewModelDeactivatePermanent);

                        // safeUnbox turns a missing field or a null Boolean into false, so without
                        // a view model the radio buttons show unchecked.
                        viewModelDeactivatePermanentGetValue = ViewDataBinding.safeUnbox(viewModelDeactivatePermanent != null ? viewModelDeactivatePermanent.get() : null);
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        ObservableField<java.lang.Boolean> viewModelDeactivateToday = null;
                        if (viewModel != null) {
                            viewModelDeactivateToday = viewModel.getDeactivateTodayProperty();
                        }
                        updateRegistration(2, viewModelDeactivateToday);

                        viewModelDeactivateTodayGetValue = ViewDataBinding.safeUnbox(viewModelDeactivateToday != null ? viewModelDeactivateToday.get() : null);
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        ObservableField<java.lang.Boolean> viewModelDeactivateWeek = null;
                        if (viewModel != null) {
                            viewModelDeactivateWeek = viewModel.getDeactivateWeekProperty();
                        }
                        updateRegistration(3, viewModelDeactivateWeek);

                        viewModelDeactivateWeekGetValue = ViewDataBinding.safeUnbox(viewModelDeactivateWeek != null ? viewModelDeactivateWeek.get() : null);
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        LiveData viewModelProductTitle = null;
                        if (viewModel != null) {
                            viewModelProductTitle = viewModel.getProductTitleProperty();
                        }
                        updateLiveDataRegistration(4, viewModelProductTitle);

                        if (viewModelProductTitle != null) {
                            viewModelProductTitleGetValue = (java.lang.String) viewModelProductTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        LiveData viewModelProductInfo = null;
                        if (viewModel != null) {
                            viewModelProductInfo = viewModel.getProductInfoProperty();
                        }
                        updateLiveDataRegistration(5, viewModelProductInfo);

                        if (viewModelProductInfo != null) {
                            viewModelProductInfoGetValue = (java.lang.String) viewModelProductInfo.getValue();
                        }
                }
                // Slot 6's bit 0x200 together with 0x80 and 0x100 form this group's mask.
                if ((dirtyFlags & 0x380L) != 0) {
                        ObservableField<java.lang.Boolean> viewModelTurnOffEnabled = null;
                        if (viewModel != null) {
                            viewModelTurnOffEnabled = viewModel.getTurnOffEnabled();
                        }
                        updateRegistration(6, viewModelTurnOffEnabled);

                        viewModelTurnOffEnabledGetValue = ViewDataBinding.safeUnbox(viewModelTurnOffEnabled != null ? viewModelTurnOffEnabled.get() : null);
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The ic_no_product_image drawable is fetched each time this group runs and passed to
            // loadImage with the URL, which is null when no view model or value is present.
            VisibilityUtils.loadImage(this.logoImage
                    , viewModelProductImageGetValue
                    , AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.ic_no_product_image));
        }
        if ((dirtyFlags & 0x182L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioOpen, viewModelDeactivatePermanentGetValue);
        }
        // Listeners are attached only on invalidateAll's bit because the ClickHandler objects are
        // made once in the constructor. Through their callback ids, radioOpen selects UNDEFINED,
        // radioClosed TODAY, radioScheduled ONE_WEEK, and footerText calls emitGoBack.
        if ((dirtyFlags & 0x100L) != 0) {
                this.radioOpen.setOnClickListener(undefinedClickListener);
                this.radioClosed.setOnClickListener(todayClickListener);
                this.radioScheduled.setOnClickListener(oneWeekClickListener);
                this.footerText.setOnClickListener(footerClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioClosed, viewModelDeactivateTodayGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioScheduled, viewModelDeactivateWeekGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // messageText shows getProductInfoProperty (slot 5) and descriptionText shows
            // getProductTitleProperty (slot 4).
            TextViewBindingAdapter.setText(this.messageText, viewModelProductInfoGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelProductTitleGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The same boolean goes to setVisible and, through setOnClick, to the view's clickable
            // flag, so both follow getTurnOffEnabled together.
            app.data.model.RecyclerViewBindings.setVisible(this.titleText, viewModelTurnOffEnabledGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.titleText, submitClickListener, viewModelTurnOffEnabledGetValue);
        }
    }

    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // The view model is read again in each case; when none is set, every callback does
        // nothing.
        TurnOffViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // callbackId is the id given to each ClickHandler in the constructor; an id outside 1 to 5
        // matches no case and has no effect.
        switch(callbackId) {
            case 2: {
                ShutDownType viewModelONEWEEK = null;
                viewModel = this.viewModel;
                viewModelONEWEEK = ShutDownType.ONE_WEEK;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectTurnOffOption(viewModelONEWEEK);
                }
                break;
            }
            case 5: {
                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
            case 4: {
                viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitGoBack();
                }
                break;
            }
            case 1: {
                ShutDownType viewModelTODAY = null;
                viewModel = this.viewModel;
                viewModelTODAY = ShutDownType.TODAY;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectTurnOffOption(viewModelTODAY);
                }
                break;
            }
            case 3: {
                ShutDownType viewModelUNDEFINED = null;
                viewModel = this.viewModel;
                viewModelUNDEFINED = ShutDownType.UNDEFINED;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectTurnOffOption(viewModelUNDEFINED);
                }
                break;
            }
        }
    }
}
