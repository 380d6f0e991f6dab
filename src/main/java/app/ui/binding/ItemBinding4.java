/*
 * Binds a store-alert card to a StoreOrdersViewModel by watching three observables from the model
 * (alert type, alert message, alert visibility) in registration slots 0 to 2, where each change
 * sets one bit in mDirtyFlags. The data-binding framework later runs executeBindings, which takes
 * and clears the flags under the lock and redoes only the view updates whose bits are set. Setting
 * a new view model sets its own bit, while invalidateAll sets the bit that forces every update,
 * including attaching the three click listeners. Clicks come back through onClick with the
 * callback id given to each ClickHandler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.home.StoreOrdersViewModel;
import callback.ClickHandler;
import storestatus.binding.StoreStatusBindings;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
public class ItemBinding4 extends CardInfoBinding implements ClickHandler.ClickListener {

    /**
     * With both tables null, mapBindings gets no include or id lookup and fills its five slots
     * only from the views tagged for binding.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleText10;

    // click listeners
    @NonNull
    private final android.view.View.OnClickListener firstClickListener;
    @NonNull
    private final android.view.View.OnClickListener secondClickListener;
    @NonNull
    private final android.view.View.OnClickListener thirdClickListener;

    // data binding
    private long mDirtyFlags = -1L;

    /**
     * Maps the root's tagged views into a five-slot array; slot 0 is the root ConstraintLayout,
     * and the other four are unpacked by the private constructor.
     */
    public ItemBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one registration slot for each observable watched in
        // executeBindings; the null goes to a view parameter of the superclass that this layout
        // supplies no view for.
        super(bindingComponent, root, 3,
            (ImageView) bindings[2],
            null,
            (TextView) bindings[1],
            (TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find each view, then setRootTag stores
        // this binding on the root.
        icon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        titleText10 = (TextView) bindings[4];
        titleText10.setTag(null);
        subtitleText.setTag(null);
        actionText.setTag(null);
        setRootTag(root);
        
        // Callback ids 1 to 3 are the cases onClick switches on; executeBindings attaches listener
        // 1 to icon, 2 to actionText and 3 to titleText10.
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        thirdClickListener = new ClickHandler(this, 3);
        // Replaces the initial all-ones flags with the full-rebind bit 0x10 and schedules the
        // first executeBindings.
        invalidateAll();
    }

    /**
     * Slot 0 holds storeAlertType; only a change reported with field id 0 sets bit 0x1 and returns
     * true, which makes the base class schedule a rebind, while any other field id is ignored.
     */
    private boolean onChangeTitleText(ObservableField<String> dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (ItemBinding4.this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds storeAlertMessage and maps to bit 0x2 by the same rule.
     */
    private boolean onChangeSubtitleText(ObservableField<String> dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (ItemBinding4.this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds storeAlertVisible and maps to bit 0x4 by the same rule.
     */
    private boolean onChangeCheckedFlag(ObservableBoolean dbindingObservable, int dbindingField) {
        if (dbindingField == 0) {
            synchronized (ItemBinding4.this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x10; other bits need not survive because every mask tested in
        // executeBindings includes 0x10.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int dbindingField) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((ObservableField<String>) object, dbindingField);
            case 1:
                return onChangeSubtitleText((ObservableField<String>) object, dbindingField);
            case 2:
                return onChangeCheckedFlag((ObservableBoolean) object, dbindingField);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted, and its value must be a StoreOrdersViewModel or null or
        // the cast throws; any other id returns false to tell the caller nothing was set.
        if (22 == variableId) {
            setViewModel((StoreOrdersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoreOrdersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in the mask of all three observable blocks, so a new model has each
            // observable re-read and re-registered; listeners are not reattached, which works
            // because onClick reads viewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int callbackId, android.view.View view) {
        // Ids 1 (icon) and 2 (actionText) both call dismissStoreAlert, id 3 (titleText10) calls
        // onNotificationOpened; with a null view model a click does nothing.
        switch (callbackId) {
            case 1:
                StoreOrdersViewModel viewModel3 = viewModel;
                boolean viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel3.dismissStoreAlert();
                }
                break;
            case 2:
                StoreOrdersViewModel viewModel2 = viewModel;
                boolean viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.dismissStoreAlert();
                }
                break;
            case 3:
                StoreOrdersViewModel viewModel1 = viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onNotificationOpened();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean valueShowList = false;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving during the view
            // updates sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreOrdersViewModel viewModel = this.viewModel;
        String titleTextGetValue = null;
        ObservableField<String> titleText = null;
        String subtitleTextGetValue = null;
        ObservableField<String> subtitleText = null;
        ObservableBoolean visible = null;

        // Bits are 0x1 type, 0x2 message, 0x4 visibility, 0x8 view model, 0x10 full rebind; for
        // example, a message change leaves flags at 0x2, so only the 0x1a block passes and the
        // type and visibility are neither re-read nor re-applied.
        boolean js0 = (dirtyFlags & 0x1fL) != 0;
        if (js0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.storeAlertType
                            titleText = viewModel.getStoreAlertType();
                        }
                        // Runs even when titleText is null, so a swapped or null model drops the
                        // watch on the old observable in slot 0 and titleTextGetValue stays null
                        // for the status bindings below.
                        updateRegistration(0, titleText);


                        if (titleText != null) {
                            // read viewModel.storeAlertType.value
                            titleTextGetValue = titleText.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.storeAlertMessage
                            subtitleText = viewModel.getStoreAlertMessage();
                        }
                        updateRegistration(1, subtitleText);


                        if (subtitleText != null) {
                            // read viewModel.storeAlertMessage.value
                            subtitleTextGetValue = subtitleText.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.storeAlertVisible
                            visible = viewModel.getStoreAlertVisible();
                        }
                        updateRegistration(2, visible);


                        // Without a model or observable, valueShowList stays false and that false
                        // is still applied to rootLayout's visibility.
                        if (visible != null) {
                            // read viewModel.storeAlertVisible.value
                            valueShowList = visible.get();
                        }
                }
        }
        // Listeners go on only during a full rebind (0x10), which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x10L) != 0) {
            icon.setOnClickListener(firstClickListener);
            titleText10.setOnClickListener(thirdClickListener);
            actionText.setOnClickListener(secondClickListener);
        }
        // The alert type string alone drives the icon, root background, both borders and the
        // message text color; this.subtitleText names the view field, because a local of the same
        // name shadows it here.
        if ((dirtyFlags & 0x19L) != 0) {
            StoreStatusBindings.setCancelIcon(icon, titleTextGetValue);
            StoreStatusBindings.setScheduleBackgroundColor(rootLayout, titleTextGetValue);
            StoreStatusBindings.setBorderBackground(titleText10, titleTextGetValue);
            StoreStatusBindings.setStatusTextColor(this.subtitleText, titleTextGetValue);
            StoreStatusBindings.setBorderBackground(actionText, titleTextGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            rootLayout.setVisibility(VisibilityUtils.toVisibility(valueShowList));
        }
        // The message text is set only when the message, the model or a full rebind is pending,
        // and is set to null when no model is present.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextGetValue);
        }
    }
}
