/*
 * Binds a store card to a StoreViewModel2. The store subtitle and store name LiveData are
 * registered as local fields 0 and 1, their changes set dirty bits through onFieldChange, and
 * executeBindings copies their current values into descriptionView and titleView. The view model
 * is also handed to an included item_saturation_status binding. This class keeps that binding in
 * step by forwarding invalidation, the lifecycle owner and pending-binding checks, and by running
 * its bindings at the end of each pass. A tap on the card goes through the ClickHandler listener
 * to onClick and then to onItemClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import app.home.StoreViewModel2;

public class ProductStatusBinding extends TimeoutContentBinding implements ClickHandler.ClickListener {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private final CardView cardView;
    private final ConstraintLayout constraintLayout;
    /**
     * Child binding of the included layout, taken from slot 4. It gets the view model through
     * setData, and its bindings are run from executeBindings.
     */
    private final LinearPairBinding includedStatus;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 for the subtitle LiveData (local field 0), 0x2 for the name LiveData (local field
     * 1), 0x4 for a new view model and 0x8 for a full rebind. The initial -1 is replaced by 0x8
     * when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // Seven binding slots. The include places item_saturation_status inside slot 1, the
        // constraint layout, and stores its binding in slot 4.
        INCLUDES = new IncludedLayouts(7);

        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.linearLayout_store_data, 5);
        VIEW_IDS.put(R.id.guideline2, 6);

        INCLUDES.setIncludes(1, new String[]{"item_saturation_status"}, new int[]{4}, new int[]{R.layout.item_saturation_status});
    }

    public ProductStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private ProductStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields cover the two LiveData values. Slots 6, 5, 2 and 3 supply the
        // base-class guideline, linear layout and two text views.
        super(bindingComponent, root, 2,
                (androidx.constraintlayout.widget.Guideline) bindings[6],
                (android.widget.LinearLayout) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3]);

        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[1];
        constraintLayout.setTag(null);
        includedStatus = (LinearPairBinding) bindings[4];
        setContainedBinding(includedStatus);
        titleView.setTag(null);
        descriptionView.setTag(null);
        setRootTag(root);
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Local field 0 holds the store subtitle LiveData registered in executeBindings. A change sets
     * 0x1, which rewrites descriptionView only.
     */
    private boolean onChangeStatusText(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 holds the store name LiveData. A change sets 0x2, which rewrites titleView
     * only.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8l;
        }
        includedStatus.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatusText(((androidx.lifecycle.MutableLiveData<String>) object), fieldId);
            case 1:
                return onChangeTitle(((androidx.lifecycle.MutableLiveData<String>) object), fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((StoreViewModel2) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, which matches the 0xd, 0xe and 0xc masks. Both LiveData values are re-registered
     * and the included binding gets the new model, while the 0x8-only click-listener step is
     * skipped.
     */
    public void setViewModel(StoreViewModel2 viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        final StoreViewModel2 viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StoreViewModel2 viewModel = this.viewModel;
        String viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitleGetValue;
        String viewModelStoreNameJavaLangStringViewModelStoreNameGetValue;
        LiveData<String> viewModelStoreNameJavaLangStringViewModelStoreName = null;
        LiveData<String> viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitle = null;
        String viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitleJavaLangStringNull = null;
        String viewModelStoreNameJavaLangStringViewModelStoreNameJavaLangStringNull = null;

        if ((dirtyFlags & 0xfl) != 0) {
            if ((dirtyFlags & 0xdl) != 0) {
                if (viewModel != null) {
                    viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitle = viewModel.getStoreSubtitle();
                }
                // Observes the subtitle under local field 0. With no view model, null is
                // registered and the subtitle text becomes null.
                updateLiveDataRegistration(0, viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitle);

                if (viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitle != null) {
                    // read viewModel.storeSubtitle.getValue()
                    viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitleGetValue = viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitle.getValue();
                } else {
                    viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitleGetValue = null;
                }
                viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitleJavaLangStringNull = viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitleGetValue;
            }
            if ((dirtyFlags & 0xel) != 0) {
                if (viewModel != null) {
                    viewModelStoreNameJavaLangStringViewModelStoreName = viewModel.getStoreName();
                }
                updateLiveDataRegistration(1, viewModelStoreNameJavaLangStringViewModelStoreName);

                if (viewModelStoreNameJavaLangStringViewModelStoreName != null) {
                    // read viewModel.storeName.getValue()
                    viewModelStoreNameJavaLangStringViewModelStoreNameGetValue = viewModelStoreNameJavaLangStringViewModelStoreName.getValue();
                } else {
                    viewModelStoreNameJavaLangStringViewModelStoreNameGetValue = null;
                }
                viewModelStoreNameJavaLangStringViewModelStoreNameJavaLangStringNull = viewModelStoreNameJavaLangStringViewModelStoreNameGetValue;
            }
        }

        if ((dirtyFlags & 0x8l) != 0) {
            // The listener is final, so it is set only on a full rebind.
            cardView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcl) != 0) {
            // setData runs only for a new view model or a full rebind, not when one of the two
            // LiveData values changes.
            includedStatus.setData(viewModel);
        }
        if ((dirtyFlags & 0xel) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelStoreNameJavaLangStringViewModelStoreNameJavaLangStringNull);
        }
        if ((dirtyFlags & 0xdl) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, viewModelStoreSubtitleJavaLangStringViewModelStoreSubtitleJavaLangStringNull);
        }
        // Runs the included binding's pending work after setData, so the child sees the new model
        // in this same pass.
        executeBindingsOn(includedStatus);
    }

}
