/*
 * Binds a SupportPresenter to an order-support screen. The constructor maps the inflated views and
 * the included progress layout. Setters and observable callbacks then mark bits in dirtyFlags, and
 * executeBindings later re-reads only the presenter properties whose bits are set and pushes them
 * into text, visibility, image and list views. Nine observables are watched through registration
 * slots 0 to 8; bit 0x200 marks a new view model and bit 0x400 a full refresh, which also installs
 * click listeners and list decoration. Clicks come back through ClickHandler into onClick, which
 * forwards them to the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valvavan.restaurants.R;

import java.util.List;

import callback.ClickHandler;
import app.data.model.DataListItem;
import app.data.model.RecyclerViewBindings;
import app.data.model.ViewTypeProvider;
import app.ui.views.ImageBinder;
import app.support.SupportPresenter;
import app.ui.binding2.ItemLayoutMappers;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

public class OrderSupportBinding extends OrderDetailBindingBase implements ClickHandler.ClickListener {
  /**
   * Fifteen binding slots; the root in slot 0 includes view_progress, whose binding lands in slot
   * 13.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(15);
    includedLayouts.setIncludes(0, 
            new String[] {"view_progress"},
            new int[] {13},
            new int[] {R.layout.view_progress});
    viewsWithIds = new SparseIntArray();
    // Slot 14 is a view located by id only, with no bound expression; it is handed to the base
    // constructor and gets no tag reset or binding here.
    viewsWithIds.put(R.id.view_divider_top, 14);
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;
  @NonNull
  private final ProgressBinding progressBinding;
  @NonNull
  private final Button supportButton;
  @NonNull
  private final ImageView helpIcon;
  @NonNull
  private final TextView statusText;
  @NonNull
  private final TextView phoneText;
  @NonNull
  private final TextView rtIdText;
  // listeners
  private final View.OnClickListener onDetailsClick;
  private final View.OnClickListener onHeaderClick;
  private final View.OnClickListener onSupportClick;

  /**
   * Bit set of pending work: 0x1 to 0x100 stand for registration slots 0 to 8, 0x200 for a new
   * view model and 0x400 for a full refresh. Starting at -1 sets every bit, so nothing is
   * considered up to date before the first bind.
   */
  private long dirtyFlags = -1L;
  public OrderSupportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns an array indexed by binding slot, which the
    // private constructor unpacks by those same indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
  }
  private OrderSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of observable registration slots used by executeBindings; the cast indices
    // must match the slot numbers mapBindings produced.
    super(bindingComponent, root, 9
        , (ImageView) bindings[1], (ImageButton) bindings[3], (LinearLayout) bindings[5], (RecyclerView) bindings[10], (TextView) bindings[4]
        , (TextView) bindings[2], (View) bindings[11], (View) bindings[14]);
    // Each bound view has its tag reset to null once it has been mapped.
    this.backImage.setTag(null);
    this.closeButton.setTag(null);
    this.container.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.progressBinding = (ProgressBinding) bindings[13];
    // Registers the included progress binding as a child of this one.
    setContainedBinding(this.progressBinding);
    this.supportButton = (Button) bindings[12];
    this.supportButton.setTag(null);
    this.helpIcon = (ImageView) bindings[6];
    this.helpIcon.setTag(null);
    this.statusText = (TextView) bindings[7];
    this.statusText.setTag(null);
    this.phoneText = (TextView) bindings[8];
    this.phoneText.setTag(null);
    this.rtIdText = (TextView) bindings[9];
    this.rtIdText.setTag(null);
    this.recyclerView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    // listeners
    this.onDetailsClick = new ClickHandler(this, 2);
    this.onHeaderClick = new ClickHandler(this, 1);
    this.onSupportClick = new ClickHandler(this, 3);
    // Schedules the first full bind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any own bit is set or the included progress binding still has
    // work, so a flush waits for both.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (progressBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Only the full-refresh bit is set, but every read and write mask in executeBindings
            // includes 0x400, so all properties are re-read and the listeners reinstalled.
            dirtyFlags = 1024L;
    }
    progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings; go by slot, not by
    // handler name, e.g. slot 0 holds getDeliveryBoyVisible and slot 8 holds getLoading. Each
    // handler only marks its slot's bit.
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeRtId((ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVisible((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeOrderId((ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeSupportHelp((ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangePhone((ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeDetail((ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeStatus((ObservableField<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean LoadingObject, int fieldId) {
    // fieldId 0 is the whole-object change that ObservableBoolean and ObservableField report on
    // set(); any other id returns false and no rebind is asked for. Returning true lets the
    // framework schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRtId(ObservableField<java.lang.String> RtIdObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVisible(ObservableBoolean VisibleObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeOrderId(ObservableField<java.lang.String> OrderIdObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSupportHelp(ObservableField<java.lang.String> SupportHelpObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePhone(ObservableField<java.lang.String> PhoneObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDetail(ObservableField<java.lang.String> DetailObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatus(ObservableField<java.lang.String> StatusObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEnabled(ObservableBoolean EnabledObject, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the included progress binding observes the same lifecycle.
    this.progressBinding.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 22 is accepted, cast to SupportPresenter (a different type fails the cast);
    // any other id returns false so the caller knows it was not set here.
    if (22 == variableId) {
      setViewModel((SupportPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void onClick(int id, View view) {
    // Ids come from the ClickHandler instances built in the constructor; with no view model set,
    // every click does nothing.
    switch(id) {
      // Id 2 is the close button and calls closeAll, the same action as the support button under
      // id 3.
      case 2: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.closeAll();
        }
        break;
      }
      // Id 1 is the back image, which steps back instead of closing.
      case 1: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.goBack();
        }
        break;
      }
      case 3: {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



          viewModel.closeAll();
        }
        break;
      }
    }
  }

  /**
   * Stores the presenter and marks 0x200 so every presenter read runs again, then notifies
   * property 22 and asks for a rebind. Null is accepted: the next bind unregisters every slot and
   * falls back to null values and false flags.
   */
  public void setViewModel(@Nullable SupportPresenter ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Takes and clears the pending bits under the lock, so changes that arrive while views are
    // being updated set fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SupportPresenter viewModel = this.viewModel;
    // 0x600 means the presenter was replaced or a full refresh was asked for; only then are the
    // support items and their layout mapper fetched again, because that stream has no observable
    // slot.
    long supportItemsDirtyFlags = 0x600L & dirtyFlags;
    ViewTypeProvider supportInfoViewTypes = supportItemsDirtyFlags != 0 ? ItemLayoutMappers.itemLayoutMapper() : null;
    java.lang.String viewModelImageUrlGet;
    java.lang.String phoneString;
    java.lang.String viewModelStatusGet;
    io.reactivex.Observable<List<DataListItem>> viewModelSupportItems;
    java.lang.String rtIdString;
    boolean viewModelLoadingGet;
    boolean viewModelSupportVisibleGet;
    boolean viewModelContainerVisibleGet;
    java.lang.String viewModelTitleGet;
    java.lang.String supportHelpString;
    // 0x7ff covers all eleven bits; when none is set the locals take defaults and every view
    // update below is skipped.
    if ((dirtyFlags & 0x7ffL) != 0) {
        // Each block below runs when its own slot bit or either of 0x200 and 0x400 is set. For
        // example, flags 0x20 (only the phone changed) pass just the 0x620 test, so only phoneText
        // is reformatted; the other locals get defaults that the later setters never apply.
        if ((dirtyFlags & 0x601L) != 0) {
            // read viewModel.containerVisible
            ObservableBoolean viewModelContainerVisible;
            if (viewModel != null) {
                viewModelContainerVisible = viewModel.getDeliveryBoyVisible();
            } else {
                viewModelContainerVisible = null;
            }
            // updateRegistration points slot 0 at the current observable, so after a presenter
            // swap the old presenter's flag no longer triggers rebinds.
            updateRegistration(0, viewModelContainerVisible);
            if (viewModelContainerVisible != null) {
                viewModelContainerVisibleGet = viewModelContainerVisible.get();
            } else {
                viewModelContainerVisibleGet = false;
            }
        } else {
            viewModelContainerVisibleGet = false;
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // read viewModel.supportHelp
            ObservableField<java.lang.String> viewModelSupportHelp;
            if (viewModel != null) {
                viewModelSupportHelp = viewModel.getOrderIdInput();
            } else {
                viewModelSupportHelp = null;
            }
            updateRegistration(1, viewModelSupportHelp);
            java.lang.String viewModelSupportHelpGet = viewModelSupportHelp != null ? viewModelSupportHelp.get() : null;
            // The subtitle is the support_help string resource formatted with the value from
            // getOrderIdInput.
            supportHelpString = this.subtitleText.getResources().getString(R.string.support_help, viewModelSupportHelpGet);
        } else {
            supportHelpString = null;
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // read viewModel.supportVisible
            ObservableBoolean viewModelSupportVisible;
            if (viewModel != null) {
                viewModelSupportVisible = viewModel.getNoRtVisible();
            } else {
                viewModelSupportVisible = null;
            }
            updateRegistration(2, viewModelSupportVisible);
            if (viewModelSupportVisible != null) {
                viewModelSupportVisibleGet = viewModelSupportVisible.get();
            } else {
                viewModelSupportVisibleGet = false;
            }
        } else {
            viewModelSupportVisibleGet = false;
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // read viewModel.imageUrl
            ObservableField<java.lang.String> viewModelImageUrl;
            if (viewModel != null) {
                viewModelImageUrl = viewModel.getDeliveryBoyImage();
            } else {
                viewModelImageUrl = null;
            }
            updateRegistration(3, viewModelImageUrl);
            if (viewModelImageUrl != null) {
                viewModelImageUrlGet = viewModelImageUrl.get();
            } else {
                viewModelImageUrlGet = null;
            }
        } else {
            viewModelImageUrlGet = null;
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // read viewModel.title
            ObservableField<java.lang.String> viewModelTitle;
            if (viewModel != null) {
                viewModelTitle = viewModel.getDescriptionText();
            } else {
                viewModelTitle = null;
            }
            updateRegistration(4, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGet = viewModelTitle.get();
            } else {
                viewModelTitleGet = null;
            }
        } else {
            viewModelTitleGet = null;
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // read viewModel.phone
            ObservableField<java.lang.String> viewModelPhone;
            if (viewModel != null) {
                viewModelPhone = viewModel.getDeliveryBoyPhone();
            } else {
                viewModelPhone = null;
            }
            updateRegistration(5, viewModelPhone);
            java.lang.String viewModelPhoneGet = viewModelPhone != null ? viewModelPhone.get() : null;
            // Phone and id lines are formatted from string resources around the raw values, so
            // they are rebuilt whenever slot 5 or slot 6 fires.
            phoneString = this.phoneText.getResources().getString(R.string.order_detail_phone, viewModelPhoneGet);
        } else {
            phoneString = null;
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // read viewModel.rtId
            ObservableField<java.lang.String> viewModelRtId;
            if (viewModel != null) {
                viewModelRtId = viewModel.getDeliveryBoyId();
            } else {
                viewModelRtId = null;
            }
            updateRegistration(6, viewModelRtId);
            java.lang.String viewModelRtIdGet = viewModelRtId != null ? viewModelRtId.get() : null;
            rtIdString = this.rtIdText.getResources().getString(R.string.confirm_delivery_rt_id, viewModelRtIdGet);
        } else {
            rtIdString = null;
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // read viewModel.status
            ObservableField<java.lang.String> viewModelStatus;
            if (viewModel != null) {
                viewModelStatus = viewModel.getDeliveryBoyName();
            } else {
                viewModelStatus = null;
            }
            updateRegistration(7, viewModelStatus);
            if (viewModelStatus != null) {
                viewModelStatusGet = viewModelStatus.get();
            } else {
                viewModelStatusGet = null;
            }
        } else {
            viewModelStatusGet = null;
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // read viewModel.loading
            ObservableBoolean viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            } else {
                viewModelLoading = null;
            }
            updateRegistration(8, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            } else {
                viewModelLoadingGet = false;
            }
        } else {
            viewModelLoadingGet = false;
        }
        // The support items stream is read only on a presenter swap or full refresh; with no
        // presenter it stays null.
        if (supportItemsDirtyFlags != 0 && viewModel != null) {
            // read viewModel.supportItems()
            viewModelSupportItems = viewModel.getSupportItems();
        } else {
            viewModelSupportItems = null;
        }
    } else {
        rtIdString = null;
        phoneString = null;
        viewModelLoadingGet = false;
        viewModelSupportItems = null;
        viewModelImageUrlGet = null;
        viewModelTitleGet = null;
        supportHelpString = null;
        viewModelContainerVisibleGet = false;
        viewModelStatusGet = null;
        viewModelSupportVisibleGet = false;
    }
    // Full-refresh-only setup: the three click listeners, a divider decoration and fixed size for
    // the recycler view, applied once per full refresh rather than on every bind.
    if ((dirtyFlags & 0x400L) != 0) {
      this.backImage.setOnClickListener(this.onHeaderClick);
      this.closeButton.setOnClickListener(this.onDetailsClick);
      this.supportButton.setOnClickListener(this.onSupportClick);
      RecyclerViewBindings.addDividerDecoration(this.recyclerView, true);
      VisibilityUtils.setHasFixedSize(this.recyclerView, true);
    }
    if ((dirtyFlags & 0x601L) != 0) {
      this.container.setVisibility(VisibilityUtils.toVisibility(viewModelContainerVisibleGet));
    }
    if ((dirtyFlags & 0x700L) != 0) {
      progressBinding.setLoading(viewModelLoadingGet);
    }
    // The support button and the divider share one flag, read from getNoRtVisible.
    if ((dirtyFlags & 0x604L) != 0) {
      this.supportButton.setVisibility(VisibilityUtils.toVisibility(viewModelSupportVisibleGet));
      this.divider.setVisibility(VisibilityUtils.toVisibility(viewModelSupportVisibleGet));
    }
    if ((dirtyFlags & 0x608L) != 0) {
      // Loads the URL from slot 3 (getDeliveryBoyImage) into helpIcon through loadPickupImage.
      ImageBinder.loadPickupImage(this.helpIcon, false, viewModelImageUrlGet);
    }
    if ((dirtyFlags & 0x680L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, viewModelStatusGet);
    }
    if ((dirtyFlags & 0x620L) != 0) {
      TextViewBindingAdapter.setText(this.phoneText, phoneString);
    }
    if ((dirtyFlags & 0x640L) != 0) {
      TextViewBindingAdapter.setText(this.rtIdText, rtIdString);
    }
    if (supportItemsDirtyFlags != 0) {
      // Runs under the same 0x600 condition in which the stream (null when there is no presenter)
      // and the item layout mapper were fetched.
      RecyclerViewBindings.bindDiffListAdapter(this.recyclerView, viewModelSupportItems, supportInfoViewTypes);
    }
    if ((dirtyFlags & 0x610L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
    if ((dirtyFlags & 0x602L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, supportHelpString);
    }
      // Flushes the included progress binding after setLoading, so its new state is applied in the
      // same pass.
      ViewDataBinding.executeBindingsOn(progressBinding);
  }
}
