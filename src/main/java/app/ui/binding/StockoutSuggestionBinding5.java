/*
 * Binds a stockout suggestion layout to a SuggestionViewModel in both directions. Five observables
 * from the view model are registered into slots 0 to 4: a counter int, a toggle boolean, two
 * string fields and an enabled boolean. A change sets one dirty bit, and executeBindings re-reads
 * only that value and updates its views. Text typed into the edit field flows back through
 * editTextCallback into the view model's edit value. Bit 0x20 marks a new view model and 0x40 a
 * full rebind; only 0x40 also attaches the click listeners and the text watcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.valvavan.restaurants.R;
import stockout.SuggestionViewModel;
import app.ui.bindings.VisibilityUtils;

/**
 * Binds the stockout suggestion layout to a SuggestionViewModel and routes four click callbacks
 * through ClickHandler ids 1 to 4 into onClick.
 */
public class StockoutSuggestionBinding5 extends ControlPanelBinding implements ClickHandler.ClickListener {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.textView_stockout_suggestion_title, 9);
		sViewsWithIds.put(R.id.view_divider_top, 10);
		sViewsWithIds.put(R.id.imageView_product_stockout, 11);
		sViewsWithIds.put(R.id.layout_suggest_product, 12);
	}
	private final RelativeLayout rootLayout;
	private final EditText editText;
	private final TextView suggestionTitle;
	private final TextView counterText;
	private final View.OnClickListener clickListenerTwo;
	private final View.OnClickListener clickListenerFour;
	private final View.OnClickListener clickListenerThree;
	private final View.OnClickListener clickListenerOne;
	// Writes the edited text back into the view model
	private InverseBindingListener editTextCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			String editValueGet = TextViewBindingAdapter.getTextString(editText);
			SuggestionViewModel viewModel = StockoutSuggestionBinding5.this.viewModel;
			boolean viewModelJavaLangObjectNull = viewModel != null;
			if (viewModelJavaLangObjectNull) {
				ObservableField<String> viewModelEditValue = viewModel.getEditValue();
				boolean viewModelEditValueJavaLangObjectNull = (viewModelEditValue) != (null);
				if (viewModelEditValueJavaLangObjectNull) {
					viewModelEditValue.set(editValueGet);
				}
			}
		}
	};
	/**
	 * Bits 0x1 to 0x10 match observation slots 0 to 4, 0x20 a new view model and 0x40
	 * invalidateAll; the -1 start value is replaced in the constructor.
	 */
	private long mDirtyFlags = -1L;

	public StockoutSuggestionBinding5(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private StockoutSuggestionBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 5 is the number of observation slots; the tagged views at indices 0 and 4 to 6 are
		// kept in this class's own fields below.
		super(bindingComponent, root, 5
				, (ImageView) bindings[1]
				, (ImageButton) bindings[2]
				, (ImageView) bindings[11]
				, (LinearLayoutCompat) bindings[12]
				, (TextView) bindings[8]
				, (TextView) bindings[9]
				, (TextView) bindings[3]
				, (TextView) bindings[7]
				, null
				, (View) bindings[10]
		);
		super.iconView.setTag(null);
		super.closeButton.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.editText = (EditText) bindings[4];
		this.editText.setTag(null);
		this.suggestionTitle = (TextView) bindings[5];
		this.suggestionTitle.setTag(null);
		this.counterText = (TextView) bindings[6];
		this.counterText.setTag(null);
		super.titleView.setTag(null);
		super.descriptionView.setTag(null);
		super.footerView.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListenerTwo = new ClickHandler(this, 2);
		this.clickListenerFour = new ClickHandler(this, 4);
		this.clickListenerThree = new ClickHandler(this, 3);
		this.clickListenerOne = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x40L;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 22 is accepted; any other id returns false and leaves the view model as
		// it was.
		if (22 == variableId) {
			setViewModel((SuggestionViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			// Slots follow the updateRegistration calls: slot 2 holds getDescriptionText and slot
			// 4 holds getEditValue. Going by the code, onChangeCounterText sets the description
			// bit 0x4 and onChangeDescriptionText sets the edit-value bit 0x10.
			case 0 :
				return onChangeCounterValue((ObservableInt) object, fieldId);
			case 1 :
				return onChangeToggleState((ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeCounterText((ObservableField<String>) object, fieldId);
			case 3 :
				return onChangeEnabledState((ObservableBoolean) object, fieldId);
			case 4 :
				return onChangeDescriptionText((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeCounterValue(ObservableInt ObservableInt, int fieldId) {
		// Only fieldId 0, a change of the whole observable, marks the view dirty; any other id
		// schedules nothing.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeToggleState(ObservableBoolean ObservableBoolean, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeCounterText(ObservableField<String> ObservableFieldJavaLangString, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeEnabledState(ObservableBoolean ObservableBoolean, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeDescriptionText(ObservableField<String> ObservableFieldJavaLangString, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(SuggestionViewModel ViewModel) {
		// Stored in the parent's viewModel field, which onClick and editTextCallback read when
		// their events fire.
		this.viewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SuggestionViewModel viewModel = this.viewModel;
		String counterString = null;
		boolean toggleState = false;
		String descriptionText = null;
		String editValue = null;
		boolean notToggleState = false;
		boolean enabledState = false;

		// 0x7f covers all seven bits; each inner mask is one slot bit OR 0x60, so every value is
		// re-read on a new view model or a full rebind.
		if ((dirtyFlags & 0x7fL) != 0) {
			if ((dirtyFlags & 0x61L) != 0) {
				ObservableInt viewModelCounterValue = null;
				if (viewModel != null) {
					viewModelCounterValue = viewModel.getCounterValue();
				}
				updateRegistration(0, viewModelCounterValue);
				// With no view model the counter is 0, so the counter string is still formatted
				// from the resource, using 0.
				int counterValue = viewModelCounterValue != null ? viewModelCounterValue.get() : 0;
				counterString = this.counterText.getResources()
						.getString(R.string.stockout_replacement_suggestion_counter, Integer.valueOf(counterValue));
			}
			if ((dirtyFlags & 0x62L) != 0) {
				ObservableBoolean viewModelToggleState = null;
				if (viewModel != null) {
					viewModelToggleState = viewModel.getToggleState();
				}
				updateRegistration(1, viewModelToggleState);
				if (viewModelToggleState != null) {
					toggleState = viewModelToggleState.get();
				}
				// Keeping both the toggle and its negation makes the title and the counter swap:
				// one gets toVisibility(true) and the other toVisibility(false).
				notToggleState = !toggleState;
			}
			if ((dirtyFlags & 0x64L) != 0) {
				ObservableField<String> viewModelDescriptionText = null;
				if (viewModel != null) {
					viewModelDescriptionText = viewModel.getDescriptionText();
				}
				updateRegistration(2, viewModelDescriptionText);
				if (viewModelDescriptionText != null) {
					descriptionText = viewModelDescriptionText.get();
				}
			}
			if ((dirtyFlags & 0x68L) != 0) {
				ObservableBoolean viewModelEnabledState = null;
				if (viewModel != null) {
					viewModelEnabledState = viewModel.getEnabledState();
				}
				updateRegistration(3, viewModelEnabledState);
				if (viewModelEnabledState != null) {
					enabledState = viewModelEnabledState.get();
				}
			}
			if ((dirtyFlags & 0x70L) != 0) {
				ObservableField<String> viewModelEditValue = null;
				if (viewModel != null) {
					viewModelEditValue = viewModel.getEditValue();
				}
				updateRegistration(4, viewModelEditValue);
				if (viewModelEditValue != null) {
					editValue = viewModelEditValue.get();
				}
			}
		}

		// Attached only under 0x40, so a view-model swap reuses the same listeners, which look up
		// the current viewModel when they fire.
		if ((dirtyFlags & 0x40L) != 0) {
			this.iconView.setOnClickListener(this.clickListenerOne);
			this.closeButton.setOnClickListener(this.clickListenerTwo);
			TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null,
			this.editTextCallback);
			this.titleView.setOnClickListener(this.clickListenerFour);
			this.footerView.setOnClickListener(this.clickListenerThree);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			// Runs for a new view model or a change in slot 4, including one that editTextCallback
			// made from this same field.
			TextViewBindingAdapter.setText(this.editText, editValue);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			this.suggestionTitle.setVisibility(VisibilityUtils.toVisibility(notToggleState));
			this.counterText.setVisibility(VisibilityUtils.toVisibility(toggleState));
		}
		if ((dirtyFlags & 0x61L) != 0) {
			TextViewBindingAdapter.setText(this.counterText, counterString);
		}
		if ((dirtyFlags & 0x64L) != 0) {
			TextView view = this.descriptionView;
			// The shown text comes from a resource string combined with the description value by
			// VisibilityUtils.setFormattedText.
			VisibilityUtils.setFormattedText(view,
					view.getResources().getString(R.string.stockout_replacement_we_dont_have), descriptionText);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			// The footer also carries the onFooterClick listener, and a disabled view delivers no
			// clicks, so enabledState also gates that callback.
			this.footerView.setEnabled(enabledState);
		}
	}

	@Override
	public final void onClick(int _internalCallbackNumInvoked, View callbackArg_0) {
		// With no view model, every click is ignored rather than throwing.
		switch (_internalCallbackNumInvoked) {
			case 1: {
				SuggestionViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.onClose();
				}
				break;
			}
			case 2: {
				SuggestionViewModel viewModel1 = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel1.onBackPressed();
				}
				break;
			}
			case 3: {
				SuggestionViewModel viewModel2 = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel2) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel2.onFooterClick();
				}
				break;
			}
			case 4: {
				SuggestionViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.onConfirm();
				}
				break;
			}
		}
	}
}
