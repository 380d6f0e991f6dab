/*
 * Binds one TextView, the root of its layout, to the string held in a CargoProblemsViewModel's
 * getDataObservable() field. setViewModel and the field's change callback only set bits in
 * dirtyFlags and request a rebind. executeBindings clears the bits, re-registers slot 0 on the
 * current field and writes its value, or null, into the text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.rate.CargoProblemsViewModel;

public class StoreStatusTextBinding extends BaseScreenBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
    private final TextView statusText;
	// Property setters

	public void setViewModel(CargoProblemsViewModel viewModel) {
		// The model is kept in the inherited toolbarLayout field, which executeBindings reads
		// back; id 22 matches the route in setVariable.
		this.toolbarLayout = viewModel;
		synchronized(this) {
				dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	// dirty flag
	private  long dirtyFlags = -1L;
	public StoreStatusTextBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	private StoreStatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// One observer slot, which executeBindings fills with the data observable as slot 0.
		super(bindingComponent, root, 1
			);
		this.statusText = (android.widget.TextView) bindings[0];
		this.statusText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x4 is the full-rebind bit and lies inside the 0x7 mask, so the first pass always
			// sets the text.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (22 == variableId) {
			setViewModel((app.rate.CargoProblemsViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeStatusText(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
		// Only a whole-object change (fieldId 0) marks bit 0x1 and asks for a rebind.
		if (fieldId == 0) {
			synchronized(this) {
					dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String textString = null;
		app.rate.CargoProblemsViewModel viewModel = this.toolbarLayout;
		androidx.databinding.ObservableField<java.lang.String> androidxDatabindingObservableFieldJavaLangStringViewModelDataObservable = null;

		// Any of the three bits causes a rebind; with no model or no field, slot 0 is unregistered
		// and the text is set to null.
		if ((dirtyFlags & 0x7L) != 0) {

			if (viewModel != null) {
				// read viewModel.getDataObservable()
				androidxDatabindingObservableFieldJavaLangStringViewModelDataObservable = viewModel.getDataObservable();
			}
			updateRegistration(0, androidxDatabindingObservableFieldJavaLangStringViewModelDataObservable);

			if (androidxDatabindingObservableFieldJavaLangStringViewModelDataObservable != null) {
				// read viewModel.getDataObservable().get()
				textString = androidxDatabindingObservableFieldJavaLangStringViewModelDataObservable.get();
			}
		}
		// batch finished
		if ((dirtyFlags & 0x7L) != 0) {
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, textString);
		}
	}
	/* flag mapping
        flag 0 (0x1L): viewModel.dataObservable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
