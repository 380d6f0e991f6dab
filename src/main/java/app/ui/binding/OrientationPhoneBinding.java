/*
 * Binds a phone-orientation choice dialog to an OrientationSettingsViewModel: two LiveData flags
 * from the model show or hide check images, and three click targets forward taps to the model.
 * dirtyFlags tracks pending work as bits: 1 for the portrait LiveData, 2 for the landscape
 * LiveData, 4 for a new view model and 8 for the full bind set by invalidateAll. Setters and
 * LiveData callbacks set bits and ask for a rebind. executeBindings takes and clears the bits,
 * re-reads only the flags they cover, and then applies visibility and listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valvavan.restaurants.R;

import app.bluetooth.OrientationSettingsViewModel;
import callback.ClickHandler;

public class OrientationPhoneBinding extends ProductInfoBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 6 to 13 by layout id; slots 0 to 5 are the views found by binding tag, and the
     * constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView_orientation_title, 6);
        sViewsWithIds.put(R.id.view_divider, 7);
        sViewsWithIds.put(R.id.imageView_vertical_phone, 8);
        sViewsWithIds.put(R.id.textView_vertical_phone, 9);
        sViewsWithIds.put(R.id.view_divider_orientation, 10);
        sViewsWithIds.put(R.id.imageView_horizontal_phone, 11);
        sViewsWithIds.put(R.id.textView_horizontal_phone, 12);
        sViewsWithIds.put(R.id.textView11, 13);
    }

    /**
     * Built in the constructor with this binding and ids 3, 1 and 2, the same ids onClick
     * dispatches on; they are attached to views only when bit 8 is set.
     */
    private final View.OnClickListener thirdOptionClickListener;
    private final View.OnClickListener firstOptionClickListener;
    private final View.OnClickListener secondOptionClickListener;
    private final LinearLayout verticalOptionLayout;
    private final LinearLayout horizontalOptionLayout;
    private final LinearLayout phoneOptionLayout;
    private long dirtyFlags = -1L;

    public OrientationPhoneBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private OrientationPhoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageView) bindings[5], (ImageView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[8], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[9], (View) bindings[7], (View) bindings[10]);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.verticalOptionLayout = (LinearLayout) bindings[0];
        this.verticalOptionLayout.setTag(null);
        this.horizontalOptionLayout = (LinearLayout) bindings[2];
        this.horizontalOptionLayout.setTag(null);
        this.phoneOptionLayout = (LinearLayout) bindings[4];
        this.phoneOptionLayout.setTag(null);
        setRootTag(root);
        this.thirdOptionClickListener = new ClickHandler(this, 3);
        this.firstOptionClickListener = new ClickHandler(this, 1);
        this.secondOptionClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Only change id 0 marks the portrait flag dirty (bit 1) and returns true, so a rebind
     * follows; any other id is ignored.
     */
    private boolean onVerticalChanged(androidx.lifecycle.MutableLiveData<Boolean> observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onHorizontalChanged(androidx.lifecycle.MutableLiveData<Boolean> observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the portrait LiveData and 1 is the landscape LiveData, matching the indexes
     * passed to updateLiveDataRegistration in executeBindings. LiveData changes reach here only
     * after a lifecycle owner has been set on the binding.
     */
    @Override
    protected boolean onFieldChange(int i, Object observable, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onHorizontalChanged((androidx.lifecycle.MutableLiveData<Boolean>) observable, i2);
        }
        return onVerticalChanged((androidx.lifecycle.MutableLiveData<Boolean>) observable, i2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((OrientationSettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OrientationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Id 1 closes the dialog, 2 locks landscape and 3 locks portrait; with no view model set, a
     * tap does nothing. Id 1 is attached to firstImage, 2 to horizontalOptionLayout and 3 to
     * phoneOptionLayout.
     */
    @Override
    public final void onClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i == 3 && this.viewModel != null) {
                    this.viewModel.lockPortrait();
                }
            } else if (this.viewModel != null) {
                this.viewModel.lockLandscape();
            }
        } else if (this.viewModel != null) {
            this.viewModel.closeDialog();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        int hasVertical;
        int hasHorizontal;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        hasVertical = 0;
        OrientationSettingsViewModel viewModel = this.viewModel;
        hasHorizontal = 0;
        // Both read blocks sit under mask 0xf, which is any of the four bits.
        if ((0xfL & dirtyFlags2) != 0) {
            boolean horizontalBoolean;
            boolean verticalBoolean;
            if ((0xdL & dirtyFlags2) != 0) {
                // Mask 0xd is bits 1, 4 and 8. A null view model or LiveData gives a null value,
                // which safeUnbox turns into false.
                LiveData<Boolean> vertical = viewModel != null ? viewModel.getPortraitLocked() : null;
                updateLiveDataRegistration(0, vertical);
                Boolean isVertical = vertical != null ? vertical.getValue() : null;
                verticalBoolean = ViewDataBinding.safeUnbox(isVertical);
                if ((dirtyFlags2 & 0xdL) != 0) {
                    dirtyFlags2 |= verticalBoolean ? 32L : 16L;
                }
                // True maps to 0 (View.VISIBLE) and false to 8 (View.GONE). For example,
                // portrait-locked true with only bit 1 dirty shows secondImage and leaves
                // thirdImage as it was.
                hasVertical = verticalBoolean ? 0 : 8;
            }
            if ((dirtyFlags2 & 0xeL) != 0) {
                // Registering under index 1 makes landscape changes come back through
                // onFieldChange as field 1, which sets bit 2.
                LiveData<Boolean> horizontal = viewModel != null ? viewModel.getLandscapeLocked() : null;
                updateLiveDataRegistration(1, horizontal);
                Boolean bool = horizontal != null ? horizontal.getValue() : null;
                horizontalBoolean = ViewDataBinding.safeUnbox(bool);
                if ((dirtyFlags2 & 0xeL) != 0) {
                    dirtyFlags2 |= horizontalBoolean ? 128L : 64L;
                }
                hasHorizontal = horizontalBoolean ? 0 : 8;
            }
        }
        // Click listeners are attached only on the initial full bind
        if ((8L & dirtyFlags2) != 0) {
            this.firstImage.setOnClickListener(this.firstOptionClickListener);
            this.horizontalOptionLayout.setOnClickListener(this.secondOptionClickListener);
            this.phoneOptionLayout.setOnClickListener(this.thirdOptionClickListener);
        }
        // Uses the same mask as the portrait read, so whenever hasVertical is applied it was
        // computed in this pass.
        if ((0xdL & dirtyFlags2) != 0) {
            this.secondImage.setVisibility(hasVertical);
        }
        if ((dirtyFlags2 & 0xeL) != 0) {
            this.thirdImage.setVisibility(hasHorizontal);
        }
    }
}
