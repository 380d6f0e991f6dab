/*
 * Shows a view model's name, price text, click command and option list in a dialog made of a root
 * layout, a recycler view and several text views, redrawing only what changed. Setters and
 * observable callbacks set bits in dirtyFlags and request a rebind. Bit 0x1 marks local field 0
 * (the name observable), 0x2 local field 1 (the price-text observable), 0x4 a new view model and
 * 0x8 a full invalidation. executeBindings takes and clears the bits, then re-reads and applies
 * only the values whose mask they hit. cachedTitle carries the last name between passes.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.data.model.RecyclerViewBindings;
public class ActionDialogBindingImpl extends ActionDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that no expression writes to onto slots 6 to 13 of the bindings array;
     * slots 0 to 5 hold the views this class writes to.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView_title, 6);
        sViewsWithIds.put(R.id.textView_title2, 7);
        sViewsWithIds.put(R.id.layout_current_product, 8);
        sViewsWithIds.put(R.id.guideLine_vertical_right, 9);
        sViewsWithIds.put(R.id.img_warning_icon, 10);
        sViewsWithIds.put(R.id.textView_detail_action, 11);
        sViewsWithIds.put(R.id.icon_discard_layout, 12);
        sViewsWithIds.put(R.id.text_discard_layout, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    private final android.widget.TextView titleView;
    // last name passed to the price text adapter
    private java.lang.String cachedTitle;
    // dirty flag
    private  long dirtyFlags = -1L;
    public ActionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the 14 views of the inflated layout into one array and hands it to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Clearing each bound view's tag drops the marker mapBindings used to find it.
        this.rootLayout.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.recyclerView.setTag(null);
        this.priceText.setTag(null);
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a pass that has
        // just cleared the bits counts as done.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x8 alone reaches every mask below.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the name observable, 1 for
        // the price-text observable; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets a bit; returning false for any other
        // id means no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; any other id returns false, and an object of the wrong
        // type fails at the cast.
        if (22 == variableId) {
            setViewModel((app.options.ProductInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.options.ProductInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets changes that arrive during this pass set
            // fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // variable element declarations
        app.options.ProductInfoViewModel viewModel = mViewModel;
        // viewModel or everything changed
        long viewModelDirtyFlags = dirtyFlags & 0xcL;
        // A provider is created on every such pass, even when the view model is null.
        app.data.model.ViewTypeProvider viewTypeProvider = viewModelDirtyFlags != 0 ? app.list.AdapterFactory.create() : null;
        // other specified declarations
        // viewModel.name
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        // viewModel.priceText
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceText = null;
        // viewModel.clickCommand
        actions.ClickAction viewModelClickCommand1 = null;
        // viewModel.options
        io.reactivex.Observable<java.util.List<app.data.model.DataListItem>> viewModelOptions1 = null;
        // viewModel.name.get()
        java.lang.String viewModelNameGet = null;
        // viewModel.priceText.get()
        java.lang.String viewModelPriceTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModelDirtyFlags != 0 && viewModel != null) {
                // read viewModel.clickCommand
                viewModelClickCommand1 = viewModel.getClickCommand();
                // read viewModel.options
                viewModelOptions1 = viewModel.getOptions();
            }
            // 0xd is 0x1|0x4|0x8. Example: a price-only change leaves flags at 0x2; 0x2 & 0xd is
            // 0, so the name is not re-read, while 0x2 & 0xe is not 0.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    // Called even with null so slot 0 follows the current view model's observable;
                    // with no view model the name stays null.
                    updateRegistration(0, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceText
                        viewModelPriceText = viewModel.getPriceText();
                    }
                    updateRegistration(1, viewModelPriceText);


                    if (viewModelPriceText != null) {
                        // read viewModel.priceText.get()
                        viewModelPriceTextGet = viewModelPriceText.get();
                    }
            }
        }
        // With a null view model, the click listener is built from a null command and the list
        // gets a null source.
        if (viewModelDirtyFlags != 0) {

            this.rootLayout.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(viewModelClickCommand1));
            app.data.model.RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelOptions1, viewTypeProvider);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelPriceTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation (0x8), so swapping the view model does not reapply
            // visibility.
            app.data.model.RecyclerViewBindings.setVisible(this.recyclerView, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // cachedTitle still holds the previous pass's name here, so the adapter sees old and
            // new; it is overwritten only after both text updates.
            app.ui.bindings.VisibilityUtils.setChangedText(this.priceText, cachedTitle, viewModelNameGet);
            TextViewBindingAdapter.setText(this.stateText, viewModelNameGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            cachedTitle = viewModelNameGet;
        }
    }
}
