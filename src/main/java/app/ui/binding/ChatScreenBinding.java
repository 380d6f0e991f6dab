/*
 * Binds a screen with a toolbar, three profile text views, a description view and a list to a
 * ProfileStoresViewModel. Four LiveData values (profile id, email, stores title, profile name) are
 * registered into observation slots 0 to 3. When one changes, onFieldChange sets its dirty bit,
 * and executeBindings re-reads that value and pushes it into its view. Bit 0x10 (new view model)
 * or 0x20 (full rebind) re-reads all five sources, while a single LiveData change touches only its
 * own view. The item list is an RxJava Observable rather than LiveData, so it is not observed
 * through a slot and is rebound only under 0x30.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valvavan.restaurants.R;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.stores.schedule.ViewStateHelper;
import app.profile.stores.ProfileStoresViewModel;
import app.profile.stores.StoreViewTypes;

import androidx.databinding.adapters.TextViewBindingAdapter;
public class ChatScreenBinding extends ToolbarAppBarBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Four views are found by id and six by layout tag, giving the ten entries requested from
		// mapBindings; indices 6 to 9 go to the parent binding, with null for the views this
		// layout lacks.
		sViewsWithIds.put(R.id.app_bar, 6);
		sViewsWithIds.put(R.id.toolbar, 7);
		sViewsWithIds.put(R.id.textView_general_info, 8);
		sViewsWithIds.put(R.id.view_divider_top, 9);
	}
	private final RelativeLayout rootLayout;
	private final TextView titleView;
	private final TextView subtitleView;
	private final TextView headerView;
	private final TextView descriptionView;
	private final RecyclerView recyclerView;
	/**
	 * Bits 0x1, 0x2, 0x4 and 0x8 stand for the profile id, email, stores title and profile name
	 * LiveData; 0x10 is a new view model and 0x20 is invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	public ChatScreenBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private ChatScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 4 is the number of LiveData observation slots, matching the four cases in
		// onFieldChange.
		super(bindingComponent, root, 4
				, (AppBarLayout) bindings[6]
				, null
				, (TextView) bindings[8]
				, null
				, null
				, null
				, null
				, (Toolbar) bindings[7]
				, (View) bindings[9]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.subtitleView = (TextView) bindings[2];
		this.subtitleView.setTag(null);
		this.headerView = (TextView) bindings[3];
		this.headerView.setTag(null);
		this.descriptionView = (TextView) bindings[4];
		this.descriptionView.setTag(null);
		this.recyclerView = (RecyclerView) bindings[5];
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x20L;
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
		// Any other variable id is refused with false and leaves the view model unchanged.
		if (22 == variableId) {
			setViewModel((ProfileStoresViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				// Slot numbers follow updateLiveDataRegistration calls.
				return onChangeProfileId((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
			case 1 :
				return onChangeProfileEmail((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
			case 2 :
				return onChangeStoresTitle((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
			case 3 :
				return onChangeProfileName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeProfileId(androidx.lifecycle.MutableLiveData<String> LiveDataJavaLangString, int fieldId) {
		// Only fieldId 0, a change of the whole LiveData value, marks the view dirty; any other id
		// schedules nothing.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeProfileEmail(androidx.lifecycle.MutableLiveData<String> LiveDataJavaLangString, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeStoresTitle(androidx.lifecycle.MutableLiveData<String> LiveDataJavaLangString, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeProfileName(androidx.lifecycle.MutableLiveData<String> LiveDataJavaLangString, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(ProfileStoresViewModel ViewModel) {
		// Stored in toolbarViewModel from the parent binding, which executeBindings copies to a
		// local at the start of the next pass.
		this.toolbarViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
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
		ProfileStoresViewModel toolbarViewModel = this.toolbarViewModel;
		// the item list is rebound only when the view model itself changes
		long itemsDirtyFlags = dirtyFlags & 0x30L;
		ViewTypeProvider viewTypeProvider = itemsDirtyFlags != 0 ? StoreViewTypes.getViewTypeFactory() : null;
		String profileId = null;
		String profileEmail = null;
		io.reactivex.Observable toolbarViewModelItems = null;
		String profileName = null;
		String storesTitle = null;

		// 0x3f covers every bit, so a pass with no bits set only clears the flags.
		if ((dirtyFlags & 0x3fL) != 0) {
			// Each inner mask pairs one LiveData bit with 0x30. For example, 0x31 = 0x1 | 0x10 |
			// 0x20, so the profile id is re-read on its own change, on a new view model or on a
			// full rebind.
			if ((dirtyFlags & 0x31L) != 0) {
				LiveData toolbarViewModelProfileId = null;
				if (toolbarViewModel != null) {
					toolbarViewModelProfileId = toolbarViewModel.getProfileId();
				}
				// Called even when the LiveData is null, so slot 0 follows the current view model
				// instead of keeping an older one registered.
				updateLiveDataRegistration(0, toolbarViewModelProfileId);
				if (toolbarViewModelProfileId != null) {
					// With no view model or no LiveData, profileId stays null and the header view
					// is given null text below.
					profileId = (String) toolbarViewModelProfileId.getValue();
				}
			}
			if ((dirtyFlags & 0x32L) != 0) {
				LiveData toolbarViewModelProfileEmail = null;
				if (toolbarViewModel != null) {
					toolbarViewModelProfileEmail = toolbarViewModel.getProfileEmail();
				}
				updateLiveDataRegistration(1, toolbarViewModelProfileEmail);
				if (toolbarViewModelProfileEmail != null) {
					profileEmail = (String) toolbarViewModelProfileEmail.getValue();
				}
			}
			// The Observable is not registered in any slot, so its emissions set no dirty bit in
			// this binding.
			if (itemsDirtyFlags != 0 && toolbarViewModel != null) {
				toolbarViewModelItems = toolbarViewModel.getItems();
			}
			if ((dirtyFlags & 0x34L) != 0) {
				LiveData toolbarViewModelStoresTitle = null;
				if (toolbarViewModel != null) {
					toolbarViewModelStoresTitle = toolbarViewModel.getStoresTitle();
				}
				updateLiveDataRegistration(2, toolbarViewModelStoresTitle);
				if (toolbarViewModelStoresTitle != null) {
					storesTitle = (String) toolbarViewModelStoresTitle.getValue();
				}
			}
			if ((dirtyFlags & 0x38L) != 0) {
				LiveData toolbarViewModelProfileName = null;
				if (toolbarViewModel != null) {
					toolbarViewModelProfileName = toolbarViewModel.getProfileName();
				}
				updateLiveDataRegistration(3, toolbarViewModelProfileName);
				if (toolbarViewModelProfileName != null) {
					profileName = (String) toolbarViewModelProfileName.getValue();
				}
			}
		}

		// Each text write uses the same mask as its read, so a view is written only when its value
		// was just re-read. For example, a profile name change sets 0x8 and updates titleView
		// alone.
		if ((dirtyFlags & 0x38L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, profileName);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			TextViewBindingAdapter.setText(this.subtitleView, profileEmail);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			TextViewBindingAdapter.setText(this.headerView, profileId);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			// The stores title is applied through ViewStateHelper instead of plain setText.
			ViewStateHelper.setScheduleHighlights(this.descriptionView, storesTitle);
		}
		if (itemsDirtyFlags != 0) {
			// viewTypeProvider was fetched under the same 0x30 condition; the items stay null when
			// there is no view model.
			RecyclerViewBindings.bindList(this.recyclerView, toolbarViewModelItems, viewTypeProvider);
		}
	}
}
