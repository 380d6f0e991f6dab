/*
 * Binds an order-management screen to an OrderManagementViewModel2, putting its title, price,
 * confirmation and progress observables into a title TextView, an item RecyclerView and four
 * included child bindings. onFieldChange turns a change in any registered observable into one bit
 * of dirtyFlags, and setViewModel and invalidateAll set their own bits and request a rebind.
 * executeBindings takes and clears those bits under the object lock, refreshes only the views
 * whose mask overlaps them, and then runs the child bindings. Four ClickHandler listeners send
 * taps back through onClick to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.options.OrderConfirmationViewModel;
import app.options.OrderManagementViewModel2;
import app.options.PriceViewModel;
import callback.ClickHandler;
import app.orders.SaturationCountdown;
import io.reactivex.Observable;
import app.ui.bindings.VisibilityUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding2.ItemLayoutMappers;

public class OrderManagementBinding2 extends AbstractMenuBinding implements ClickHandler.ClickListener {

	/**
	 * Describes the four layouts included in the root view (slot 0); mapBindings stores their
	 * bindings in slots 7–10 of the 21-slot array, which is where the constructor casts them back
	 * out.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Gives views that have an id but no binding expression fixed slots 11–20, so mapBindings puts
	 * them at the array indices the constructor reads.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = new ViewDataBinding.IncludedLayouts(21);
		sIncludes.setIncludes(
				0
				, new String[] {"layout_editing_order", "order_subtotal_price", "order_management_bottom_cta_summary", "view_progress"}
				, new int[] {7, 8, 9, 10}
				, new int[] {R.layout.layout_editing_order, R.layout.order_subtotal_price, R.layout.order_management_bottom_cta_summary, R.layout.view_progress});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.textView_summary_title, 11);
		sViewsWithIds.put(R.id.imageView_chat_button, 12);
		sViewsWithIds.put(R.id.textView_chat_button, 13);
		sViewsWithIds.put(R.id.textView_title, 14);
		sViewsWithIds.put(R.id.layout_add_product, 15);
		sViewsWithIds.put(R.id.textView_add_product, 16);
		sViewsWithIds.put(R.id.guideLine_horizontal_bottom, 17);
		sViewsWithIds.put(R.id.view_divider1, 18);
		sViewsWithIds.put(R.id.textView_summary_text_footer, 19);
		sViewsWithIds.put(R.id.view_divider2, 20);
	}

	/**
	 * Root view from slot 0, kept here rather than in the base class fields.
	 */
	private final ConstraintLayout rootLayout;
	/**
	 * Included progress layout binding from slot 10, held by this class, so each lifecycle,
	 * invalidation, pending-binding and execute call is forwarded to it explicitly alongside the
	 * base's included bindings.
	 */
	private final ProgressBinding summaryBinding;
	/**
	 * Each listener wraps this binding with a fixed id (set in the constructor), and onClick
	 * switches on that id to pick the view model method.
	 */
	private final View.OnClickListener backClickListener;
	private final View.OnClickListener chatClickListener;
	private final View.OnClickListener addProductClickListener;
	private final View.OnClickListener detailClickListener;
	// One bit per observed value or variable whose bindings must be re-evaluated
	private long dirtyFlags = -1L;

	/**
	 * mapBindings walks the inflated root and fills a 21-element array from layout tags, sIncludes
	 * and sViewsWithIds; the private constructor then casts each slot.
	 */
	public OrderManagementBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
	}

	private OrderManagementBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 7 is the number of local observable slots and matches cases 0–6 of onFieldChange; each
		// bindings[i] must be cast to the exact view type the layout puts in slot i, or
		// construction throws ClassCastException.
		super(bindingComponent, root, 7
				, (Guideline) bindings[17]
				, (ImageView) bindings[12]
				, (ImageView) bindings[5]
				, (ImageView) bindings[4]
				, (ImageView) bindings[3]
				, (ConstraintLayout) bindings[15]
				, (PromoCardBinding2) bindings[7]
				, (SubtotalSectionBinding) bindings[8]
				, (LinearLayout) bindings[2]
				, (TextBaseBinding) bindings[9]
				, (RecyclerView) bindings[6]
				, (TextView) bindings[16]
				, (TextView) bindings[13]
				, (TextView) bindings[1]
				, (TextView) bindings[19]
				, (TextView) bindings[11]
				, (TextView) bindings[14]
				, (View) bindings[18]
				, (View) bindings[20]
		);
		// Clearing the tags removes the markers mapBindings used to locate these views.
		imageViewImageTwo.setTag(null);
		imageViewImageThree.setTag(null);
		imageViewImageFour.setTag(null);
		// Registering an included binding as contained ties it to this binding as its parent.
		setContainedBinding(headerLayout);
		setContainedBinding(footerLayout);
		linearLayoutTopTextButtons.setTag(null);
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		summaryBinding = (ProgressBinding) bindings[10];
		setContainedBinding(summaryBinding);
		setContainedBinding(valueTextLayout);
		orderResumeRecyclerView.setTag(null);
		textViewPrice.setTag(null);
		setRootTag(root);
		// The ids 1–4 given here are the sourceId values onClick switches on; changing one
		// requires changing its case there.
		backClickListener = new ClickHandler(this, 2);
		chatClickListener = new ClickHandler(this, 4);
		addProductClickListener = new ClickHandler(this, 1);
		detailClickListener = new ClickHandler(this, 3);
		// Leaves only bit 0x100 set, and every section mask in executeBindings includes that bit,
		// so the first pass binds everything, including the one-time click listener setup.
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot number of the changed observable; executeBindings registers
		// slot 0 (title), 1 (price), 3 (confirmation) and 6 (progress flag). Returning true tells
		// the library a rebind is needed, and any other slot returns false.
		switch (localFieldId) {
			case 0:
				return onOrderIdChanged((ObservableField) object, fieldId);
			case 1:
				return onStatusChanged((ObservableField) object, fieldId);
			case 2:
				return onSubtotalChanged((SubtotalSectionBinding) object, fieldId);
			case 3:
				return onProgressChanged((ObservableField) object, fieldId);
			case 4:
				return onDeliveryChanged((PromoCardBinding2) object, fieldId);
			case 5:
				return onBottomCtaChanged((TextBaseBinding) object, fieldId);
			case 6:
				return onChatEnabledChanged((ObservableBoolean) object, fieldId);
		}
		return false;
	}

	/**
	 * Each handler reacts only to fieldId 0, the data binding library's id for a change to the
	 * whole object, and then ORs in its slot's bit; any other fieldId leaves the flags unchanged
	 * and returns false.
	 */
	private boolean onDeliveryChanged(PromoCardBinding2 privacyLogic, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onSubtotalChanged(SubtotalSectionBinding privacyLogic, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onBottomCtaChanged(TextBaseBinding privacyLogic, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onProgressChanged(ObservableField<OrderConfirmationViewModel> privacyLogic, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onOrderIdChanged(ObservableField<String> privacyLogic, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChatEnabledChanged(ObservableBoolean privacyLogic, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onStatusChanged(ObservableField<PriceViewModel> privacyLogic, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	/**
	 * True while this binding has unapplied bits or any of its four included bindings reports
	 * pending work; only the own flags need the lock.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (headerLayout.hasPendingBindings()) {
			return true;
		}
		if (footerLayout.hasPendingBindings()) {
			return true;
		}
		if (valueTextLayout.hasPendingBindings()) {
			return true;
		}
		if (summaryBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Assigns rather than ORs the flags, since 0x100 alone is enough to run every section. The
	 * children are invalidated before the single rebind request, so they are refreshed in the same
	 * pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x100L;
		}
		headerLayout.invalidateAll();
		footerLayout.invalidateAll();
		valueTextLayout.invalidateAll();
		summaryBinding.invalidateAll();
		requestRebind();
	}

	/**
	 * Forwarded so that the included bindings observe lifecycle-aware data with the same owner as
	 * this binding.
	 */
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		headerLayout.setLifecycleOwner(lifecycleOwner);
		footerLayout.setLifecycleOwner(lifecycleOwner);
		valueTextLayout.setLifecycleOwner(lifecycleOwner);
		summaryBinding.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * Only variable id 22, the view model, is accepted. Other ids return false so the caller knows
	 * the variable is not on this layout, and a value of the wrong type throws ClassCastException
	 * at the cast.
	 */
	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableSet = true;
		if (22 == variableId) {
			setViewModel((OrderManagementViewModel2) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void onClick(int sourceId, View callbackArg_0) {
		// Mapping from the listeners wired in executeBindings: 1 is the add-product row, 2
		// imageViewImageFour, 3 imageViewImageThree and 4 imageViewImageTwo. The view model is
		// read once into a local, and if it is null the tap does nothing.
		switch (sourceId) {
			case 1: {
				OrderManagementViewModel2 viewModel = this.mViewModel;
				boolean viewModelNotNull = viewModel != null;
				if (viewModelNotNull) {
					viewModel.onAddProductClicked();
				}
				break;
			}
			case 2: {
				OrderManagementViewModel2 viewModel = this.mViewModel;
				boolean viewModelNotNull = viewModel != null;
				if (viewModelNotNull) {
					viewModel.onBackClicked();
				}
				break;
			}
			case 3: {
				OrderManagementViewModel2 viewModel = this.mViewModel;
				boolean viewModelNotNull = viewModel != null;
				if (viewModelNotNull) {
					viewModel.onDetailClicked();
				}
				break;
			}
			case 4: {
				OrderManagementViewModel2 viewModel = this.mViewModel;
				boolean viewModelNotNull = viewModel != null;
				if (viewModelNotNull) {
					viewModel.onChatClicked();
				}
				break;
			}
		}
	}

	/**
	 * Bit 0x80 appears in every data mask (0x181, 0x180, 0x182, 0x188, 0x1c0), so the next pass
	 * re-reads and re-registers each observable of the new model. The listener block, guarded by
	 * 0x100 alone, is skipped.
	 */
	public void setViewModel(OrderManagementViewModel2 viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		// The flags are copied and zeroed in one locked step, so a change arriving mid-pass sets
		// fresh bits and gets its own rebind instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Working values start as null or false, so a null view model clears the bound views
		// rather than leaving stale data.
		OrderManagementViewModel2 viewModel = this.mViewModel;
		ViewTypeProvider itemAdapterFactoryValue = null;
		SaturationCountdown editingOrderValue = null;
		Observable viewModelValue = null;
		String textString = null;
		String orderId = null;
		boolean chatEnabledValue = false;
		PriceViewModel priceViewModel = null;
		OrderConfirmationViewModel itemTwoViewModel = null;
		// 0x1cb is bits 0x1, 0x2, 0x8, 0x40, 0x80 and 0x100, which are all the bits whose sections
		// read from the view model.
		if ((dirtyFlags & 0x1cbL) != 0L) {


			// Example: a title change sets 0x1. Since 0x1 & 0x181 is non-zero and 0x1 misses
			// 0x180, 0x182, 0x188 and 0x1c0, only the order-id text is rebuilt. updateRegistration
			// moves slot 0 onto whichever observable the current model returns.
			if ((dirtyFlags & 0x181L) != 0L) {
				androidx.databinding.ObservableField<String> orderIdObservable = viewModel != null ? viewModel.getTitle() : null;
				updateRegistration(0, orderIdObservable);
				textString = orderIdObservable != null ? orderIdObservable.get() : null;
				// The observed title text is formatted into the order_detail_order_id string
				// resource, using textViewPrice's resources.
				orderId = textViewPrice.getResources().getString(R.string.order_detail_order_id, textString);
			}
			// The editing state and item stream come from plain getters that are not observed, so
			// they refresh only when the view model is replaced or everything is invalidated.
			if ((dirtyFlags & 0x180L) != 0L) {
				itemAdapterFactoryValue = ItemLayoutMappers.itemLayoutMapper();
				if (viewModel != null) {
					editingOrderValue = viewModel.getEditingOrderState();
					viewModelValue = viewModel.getItems();
				}
			}
			if ((dirtyFlags & 0x182L) != 0L) {
				androidx.databinding.ObservableField<PriceViewModel> logic = viewModel != null ? viewModel.getPrice() : null;
				updateRegistration(1, logic);
				if (logic != null) {
					priceViewModel = logic.get();
				}
			}
			if ((dirtyFlags & 0x188L) != 0L) {
				androidx.databinding.ObservableField<OrderConfirmationViewModel> logic = viewModel != null ? viewModel.getConfirmation() : null;
				updateRegistration(3, logic);
				if (logic != null) {
					itemTwoViewModel = logic.get();
				}
			}
			if ((dirtyFlags & 0x1c0L) != 0L) {
				// The view model's progress-visible flag, observed in slot 6, becomes the loading
				// state of the included progress binding.
				androidx.databinding.ObservableBoolean chatBooleanObservable = viewModel != null ? viewModel.getProgressVisible() : null;
				updateRegistration(6, chatBooleanObservable);
				if (chatBooleanObservable != null) {
					chatEnabledValue = chatBooleanObservable.get();
				}
			}
		}
		// Listener and fixed-state setup runs only on a full invalidation, because these values
		// never depend on the view model.
		if ((dirtyFlags & 0x100L) != 0L) {
			this.imageViewImageTwo.setOnClickListener(this.chatClickListener);
			this.imageViewImageThree.setOnClickListener(this.detailClickListener);
			this.imageViewImageFour.setOnClickListener(this.backClickListener);
			this.headerLayout.setSelectedState(false);
			this.linearLayoutTopTextButtons.setOnClickListener(this.addProductClickListener);
			RecyclerViewBindings.setVisible(this.orderResumeRecyclerView, true);
		}
		// Each apply block uses the same mask as its read block, so a view is only touched when
		// the value it shows was recomputed in this pass.
		if ((dirtyFlags & 0x180L) != 0L) {
			this.headerLayout.setItemModel(editingOrderValue);
			RecyclerViewBindings.bindList(this.orderResumeRecyclerView, viewModelValue, itemAdapterFactoryValue);
		}
		if ((dirtyFlags & 0x182L) != 0L) {
			this.footerLayout.setViewModel(priceViewModel);
		}
		if ((dirtyFlags & 0x1c0L) != 0L) {
			this.summaryBinding.setLoading(chatEnabledValue);
		}
		if ((dirtyFlags & 0x188L) != 0L) {
			this.valueTextLayout.setViewModel(itemTwoViewModel);
		}
		if ((dirtyFlags & 0x181L) != 0L) {
			TextViewBindingAdapter.setText(this.textViewPrice, orderId);
		}
		// The child bindings run last so that the variables just set on them take effect within
		// this same pass.
		ViewDataBinding.executeBindingsOn(this.headerLayout);
		ViewDataBinding.executeBindingsOn(this.footerLayout);
		ViewDataBinding.executeBindingsOn(this.valueTextLayout);
		ViewDataBinding.executeBindingsOn(this.summaryBinding);
	}

}
