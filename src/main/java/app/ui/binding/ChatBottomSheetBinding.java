/*
 * Binds a bottom-sheet layout (two buttons, an image, a container and a title) to a ChatViewModel
 * and turns clicks into calls on that model. The constructor maps five views, clears their layout
 * tags, creates three ClickHandler listeners with ids 1 to 3, and forces a first bind with
 * invalidateAll. executeBindings attaches the listeners once, under dirty bit 0x2. Later, onClick
 * forwards each id to imageClick, backClick or retryClick on whichever view model is set when the
 * click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.support_chat.viewmodel.ChatViewModel;

import callback.ClickHandler;
public class ChatBottomSheetBinding extends ChatBinding implements ClickHandler.ClickListener {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the title view gets an id-based slot; indices 0 to 3 come from tagged views in the
		// layout, which is why mapBindings is asked for five entries.
		sViewsWithIds.put(R.id.textView_bottom_sheet_title, 4);
	}
	private final View.OnClickListener clickListenerThree;
	private final View.OnClickListener clickListenerTwo;
	private final View.OnClickListener clickListenerOne;
	/**
	 * Bit 0x1 marks a new view model and bit 0x2 a full rebind; the -1 start value is replaced in
	 * the constructor by invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	public ChatBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ChatBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (Button) bindings[2]
				, (Button) bindings[3]
				, (ImageView) bindings[1]
				, (ConstraintLayout) bindings[0]
				, (TextView) bindings[4]
		);
		super.backButton.setTag(null);
		super.retryButton.setTag(null);
		super.imageView.setTag(null);
		super.container.setTag(null);
		setRootTag(root);
		// listeners
		this.clickListenerThree = new ClickHandler(this, 3);
		this.clickListenerTwo = new ClickHandler(this, 2);
		this.clickListenerOne = new ClickHandler(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of OR-ing drops any pending 0x1 bit, which changes nothing because
			// executeBindings acts only on 0x2.
			mDirtyFlags = 0x2L;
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
		if (1 == variableId) {
			setViewModel((ChatViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setViewModel(ChatViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// The 0x1 bit triggers no view work in executeBindings; onClick reads the field
			// directly, so swapping the view model needs no listener rebinding.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// Listeners are attached only on the first bind or after invalidateAll; a pass caused only
		// by setViewModel skips this block.
		if ((dirtyFlags & 0x2L) != 0) {
			super.backButton.setOnClickListener(this.clickListenerTwo);
			super.retryButton.setOnClickListener(this.clickListenerThree);
			super.imageView.setOnClickListener(this.clickListenerOne);
		}
	}

	@Override
	public final void onClick(int _internalCallbackNumInvoked, View callbackArg_0) {
		// The image is wired to id 1, the back button to 2 and the retry button to 3; with a null
		// view model every click is a no-op.
		switch (_internalCallbackNumInvoked) {
			case 1: {
				ChatViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.imageClick();
				}
				break;
			}
			case 2: {
				ChatViewModel viewModel1 = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel1) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel1.backClick();
				}
				break;
			}
			case 3: {
				ChatViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.retryClick();
				}
				break;
			}
		}
	}
}
