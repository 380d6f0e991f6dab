/*
 * Binds a layout to a CancelOrderViewModel and routes taps back to it. Four observables from the
 * model (dialog visibility, cost text, subtitle text and loading) are registered as local fields 0
 * to 3; when one changes, onFieldChange sets its dirty bit, the base class schedules a rebind, and
 * executeBindings reads only the values whose bits are set and pushes them into the views. Setting
 * a new view model or calling invalidateAll marks wider bits so every block reruns, and an
 * included progress layout is kept in step through its own binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import app.cargo2.CancelOrderViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
public class CargoCancelOrderContentBinding extends CargoCancelOrderBaseBinding implements ClickHandler.ClickListener {

    /**
     * Describes the one included layout: slot 8 of the mapped views holds the view_progress
     * binding, nested under the root at slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots 9 to 16, for views reached by ID rather than by binding tag; together
     * with the include, mapBindings fills all 17 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Binding of the included progress layout; it keeps its own dirty state, so invalidation,
     * lifecycle owner and execution are forwarded to it explicitly.
     */
    private final ProgressBinding mboundView02;
    /**
     * Built once in the constructor; each carries an id that ClickHandler passes back to onClick,
     * which picks the view model action.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    // Dirty bits: 0x1 dialog visible, 0x2 cost text, 0x4 subtitle, 0x8 loading, 0x10 view model, 0x20 everything
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedlayouts;
        includedlayouts = new ViewDataBinding.IncludedLayouts(17);
        sIncludes = includedlayouts;
        includedlayouts.setIncludes(0, new String[] {"view_progress"
        }, new int[] {
            8
        }, new int[] {
            com.valvavan.restaurants.R.layout.view_progress
        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valvavan.restaurants.R.id.constraintLayout_cargo_cancel_order_content, 9);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_cargo_cancel_order_title, 10);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.constraintlayout_cargo_cancel_order_cost, 11);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.view, 12);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.imageView_cargo_cancel_order_warning, 13);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.imageView_cargo_cancel_order_success, 14);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_cargo_cancel_order_success_title, 15);
        sViewsWithIds.put(com.valvavan.restaurants.R.id.textView_cargo_cancel_order_success_subtitle, 16);
    }

    public CargoCancelOrderContentBinding(DataBindingComponent databindingcomponent, View view)
    {
        // mapBindings walks the view tree and returns an array of 17 slots laid out by the two
        // static tables, which the private constructor then unpacks.
        this(databindingcomponent, view, ViewDataBinding.mapBindings(databindingcomponent, view, 17, sIncludes, sViewsWithIds));
    }

    private CargoCancelOrderContentBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // 4 is the number of observable local fields, matching ids 0 to 3 in onFieldChange; each
        // slot cast must agree with the view type in the layout or construction fails with a
        // ClassCastException.
        super(databindingcomponent, view, 4, (ConstraintLayout)aobj[2], (ConstraintLayout)aobj[9], (ConstraintLayout)aobj[7], (ConstraintLayout)aobj[11], (ImageView)aobj[1], (ImageView)aobj[14], (ImageView)aobj[13], (TextView)aobj[6], (TextView)aobj[4], (TextView)aobj[5], (TextView)aobj[3], (TextView)aobj[16], (TextView)aobj[15], (TextView)aobj[10], (View)aobj[12]);
        // All bits set, then replaced by 0x20 in invalidateAll below; either value makes the first
        // executeBindings run every block.
        mDirtyFlags = -1L;
        // Clears the tags mapBindings used to place these views into the slot array.
        todayContainer.setTag(null);
        notInMenuContainer.setTag(null);
        todayIcon.setTag(null);
        mboundView0 = (ConstraintLayout)aobj[0];
        mboundView0.setTag(null);
        mboundView02 = (ProgressBinding)aobj[8];
        setContainedBinding(mboundView02);
        titleText.setTag(null);
        descriptionText.setTag(null);
        todayText.setTag(null);
        customText.setTag(null);
        // Tags the root so this binding can be recovered from the view later.
        setRootTag(view);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full bind; nothing is pushed into the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Handles local field 0, which executeBindings registers to getDialogVisible(); it sets bit
     * 0x1. Only property id 0, the id an observable reports for a whole-value change, counts; any
     * other id returns false so no rebind is requested.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean observableboolean, int i)
    {
        if (i != 0)
        {
            return false;
        } else
        {
            // The lock keeps this update from racing the read-and-clear in executeBindings.
            synchronized (this)
            {
                mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Handles local field 2, registered to getSubtitleText(), setting bit 0x4.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> observablefield, int i)
    {
        if (i != 0)
        {
            return false;
        } else
        {
            synchronized (this)
            {
                mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    /**
     * Handles local field 1, registered to getCostText(), setting bit 0x2.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> observablefield, int i)
    {
        if (i != 0)
        {
            return false;
        } else
        {
            synchronized (this)
            {
                mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    /**
     * Handles local field 3, registered to getLoading(), setting bit 0x8.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean observableboolean, int i)
    {
        if (i != 0)
        {
            return false;
        } else
        {
            synchronized (this)
            {
                mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    /**
     * Pending work is either a set bit here or anything outstanding in the included progress
     * binding.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                return true;
            }
        }
        if (mboundView02.hasPendingBindings())
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigned rather than OR'ed: 0x20 alone lies inside every mask executeBindings tests,
            // so all value blocks and the listener wiring rerun.
            mDirtyFlags = 32L;
        }
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * i is the local field id given to updateRegistration; j is the changed property id, passed on
     * to the handler.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        switch (i)
        {
        default:
            return false;

        case 0:
            return onChangeViewModelLoading((ObservableBoolean)obj, j);

        case 1:
            return onChangeViewModelTitle((ObservableField)obj, j);

        case 2:
            return onChangeViewModelSubtitle((ObservableField)obj, j);

        case 3:
            return onChangeViewModelVisible((ObservableBoolean)obj, j);
        }
    }

    /**
     * Ids 1 and 2 both close the dialog and id 3 cancels the order; with no view model set, a tap
     * does nothing.
     */
    @Override
    public final void onClick(int i, View view)
    {
        switch (i)
        {
        case 1:
            CancelOrderViewModel cancelorderviewmodel = mViewModel;
            if (cancelorderviewmodel != null)
            {
                cancelorderviewmodel.closeDialog();
            }
            break;

        case 2:
            CancelOrderViewModel cancelorderviewmodel1 = mViewModel;
            if (cancelorderviewmodel1 != null)
            {
                cancelorderviewmodel1.closeDialog();
            }
            break;

        case 3:
            CancelOrderViewModel cancelorderviewmodel2 = mViewModel;
            if (cancelorderviewmodel2 != null)
            {
                cancelorderviewmodel2.cancelOrder();
            }
            break;
        }
    }

    /**
     * Forwards the owner so the included binding follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleowner)
    {
        super.setLifecycleOwner(lifecycleowner);
        mboundView02.setLifecycleOwner(lifecycleowner);
    }

    /**
     * Only variable id 22 is handled, by routing it to setViewModel; returning false for any other
     * id tells the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int i, Object obj)
    {
        if (22 == i)
        {
            setViewModel((CancelOrderViewModel)obj);
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Sets bit 0x10, which lies in the masks of all four observables, so the next pass re-reads
     * and re-registers against the new model; the click listeners under 0x20 are left alone
     * because onClick reads mViewModel at tap time.
     */
    public void setViewModel(CancelOrderViewModel cancelorderviewmodel)
    {
        mViewModel = cancelorderviewmodel;
        synchronized (this)
        {
            mDirtyFlags = mDirtyFlags | 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits and
        // triggers another pass instead of being lost.
        synchronized (this)
        {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CancelOrderViewModel cancelorderviewmodel = mViewModel;
        boolean flag;
        java.lang.String s;
        boolean flag1;
        java.lang.String s1;
        boolean flag2;
        // 63 covers all six bits; each inner mask joins one observable's bit with 0x10 and 0x20,
        // e.g. 49 = 0x20 | 0x10 | 0x1, so a model swap or full invalidation refreshes every value.
        if ((63L & l) != 0L)
        {
            if ((l & 49L) != 0L)
            {
                ObservableBoolean observableboolean;
                if (cancelorderviewmodel != null)
                {
                    observableboolean = cancelorderviewmodel.getDialogVisible();
                } else
                {
                    observableboolean = null;
                }
                // Moves the field-0 listener onto this observable, or drops it when the model is
                // null, so later changes reach onFieldChange.
                updateRegistration(0, observableboolean);
                if (observableboolean != null)
                {
                    flag = observableboolean.get();
                } else
                {
                    flag = false;
                }
                // The two containers get opposite arguments: with dialog visibility true,
                // todayContainer receives toVisibility(false) and notInMenuContainer
                // toVisibility(true).
                flag2 = !flag;
            } else
            {
                flag = false;
                flag2 = false;
            }
            if ((l & 50L) != 0L)
            {
                ObservableField<String> observablefield;
                if (cancelorderviewmodel != null)
                {
                    observablefield = cancelorderviewmodel.getCostText();
                } else
                {
                    observablefield = null;
                }
                updateRegistration(1, observablefield);
                if (observablefield != null)
                {
                    s1 = observablefield.get();
                } else
                {
                    s1 = null;
                }
            } else
            {
                s1 = null;
            }
            if ((l & 52L) != 0L)
            {
                ObservableField<String> observablefield1;
                if (cancelorderviewmodel != null)
                {
                    observablefield1 = cancelorderviewmodel.getSubtitleText();
                } else
                {
                    observablefield1 = null;
                }
                updateRegistration(2, observablefield1);
                if (observablefield1 != null)
                {
                    s = observablefield1.get();
                } else
                {
                    s = null;
                }
            } else
            {
                s = null;
            }
            if ((l & 56L) != 0L)
            {
                ObservableBoolean observableboolean1;
                if (cancelorderviewmodel != null)
                {
                    observableboolean1 = cancelorderviewmodel.getLoading();
                } else
                {
                    observableboolean1 = null;
                }
                updateRegistration(3, observableboolean1);
                if (observableboolean1 != null)
                {
                    flag1 = observableboolean1.get();
                } else
                {
                    flag1 = false;
                }
            } else
            {
                flag1 = false;
            }
        } else
        {
            flag1 = false;
            flag = false;
            s = null;
            flag2 = false;
            s1 = null;
        }
        if ((l & 49L) != 0L)
        {
            todayContainer.setVisibility(VisibilityUtils.toVisibility(flag2));
            notInMenuContainer.setVisibility(VisibilityUtils.toVisibility(flag));
        }
        // Listener wiring depends only on bit 0x20, so it runs on the first pass and after
        // invalidateAll; titleText gets id 3, so tapping it calls cancelOrder.
        if ((l & 32L) != 0L)
        {
            todayIcon.setOnClickListener(mCallback1);
            titleText.setOnClickListener(mCallback3);
            todayText.setOnClickListener(mCallback2);
        }
        if ((l & 56L) != 0L)
        {
            // The loading value goes to the included progress binding rather than to a view here.
            mboundView02.setLoading(flag1);
        }
        if ((l & 50L) != 0L)
        {
            // Cost text is shown in descriptionText and the subtitle in customText; with no model
            // the string is null and is passed to the adapter as is.
            TextViewBindingAdapter.setText(descriptionText, s1);
        }
        if ((l & 52L) != 0L)
        {
            TextViewBindingAdapter.setText(customText, s);
        }
        // Runs the included binding's own pending pass after its loading value was set above.
        ViewDataBinding.executeBindingsOn(mboundView02);
    }
}
