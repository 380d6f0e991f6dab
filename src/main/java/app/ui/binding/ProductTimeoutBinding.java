/*
 * Drives a screen section from an OrderDetailViewModel4. Six containers are shown or hidden from
 * boolean observables and from the current timeout state; three text views get a countdown and two
 * formatted messages; one text view gets a click listener. Six observables are registered under
 * local ids 0 to 5 (payment, canceled flag, clock text, timeout state, print enabled, order
 * title), with dirty bits 0x1 to 0x20. 0x40 marks a new view model and 0x80 a full invalidate.
 * Callbacks and setViewModel only set bits; executeBindings rereads the dirty values and writes
 * the affected views.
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

import app.orders.detail.OrderDetailViewModel4;
import app.orders.SaturationCountdown;
import actions.ClickAction;

import com.valvavan.restaurants.R;
import com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeOutState;

public class ProductTimeoutBinding extends NotificationsScreenBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids of untagged views, paired with their slots 11 to 26 in the 27-slot bindings array. Slots 0
   * to 10 hold the tagged views the constructor pulls out.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.textView_product_waiting_title, 11);
    sViewsWithIds.put(R.id.linearLayout_contact_with_chat, 12);
    sViewsWithIds.put(R.id.imageView_contact_with_chat, 13);
    sViewsWithIds.put(R.id.textView_contact_with_chat_title, 14);
    sViewsWithIds.put(R.id.imageView_product_suggestion, 15);
    sViewsWithIds.put(R.id.textView_product_suggestion_description2, 16);
    sViewsWithIds.put(R.id.textView_timeout_1b_title_split, 17);
    sViewsWithIds.put(R.id.textView_timeout_1b_description_split, 18);
    sViewsWithIds.put(R.id.guideline, 19);
    sViewsWithIds.put(R.id.textView_timeout_1b_title, 20);
    sViewsWithIds.put(R.id.textView_timeout_1b_description, 21);
    sViewsWithIds.put(R.id.guideline_1b, 22);
    sViewsWithIds.put(R.id.textView_product_timeout_1a, 23);
    sViewsWithIds.put(R.id.textView_product_timeout_1a_description, 24);
    sViewsWithIds.put(R.id.textView_timeout_1c_title, 25);
    sViewsWithIds.put(R.id.textView_timeout_1c_description, 26);
  }
  // views
  private final ConstraintLayout root;

  public ProductTimeoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private ProductTimeoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of local observable ids. The base receives the untagged guidelines, images
    // and titles as well as the bound views, and one view slot is passed as null.
    super(bindingComponent, root, 6
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[1]
        , (Guideline) bindings[19]
        , (Guideline) bindings[22]
        , (ImageView) bindings[13]
        , (ImageView) bindings[15]
        , (LinearLayout) bindings[12]
        , (TextView) bindings[14]
        , null
        , (TextView) bindings[4]
        , (TextView) bindings[16]
        , (TextView) bindings[3]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[21]
        , (TextView) bindings[18]
        , (TextView) bindings[8]
        , (TextView) bindings[20]
        , (TextView) bindings[17]
        , (TextView) bindings[26]
        , (TextView) bindings[25]
    );
    // Only views that carry a binding expression had a tag to clear; the rest were found through
    // sViewsWithIds.
    this.cardContainer.setTag(null);
    this.footerContainer.setTag(null);
    this.contentContainer.setTag(null);
    this.headerContainer.setTag(null);
    this.statusContainer.setTag(null);
    this.actionContainer.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.countText.setTag(null);
    this.extraText.setTag(null);
    this.labelText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x80, which every block mask includes, so the next pass rebinds all views and
      // re-registers all six observables.
      dirtyFlags = 0x80L;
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
    // Id 22 is the view-model variable that setViewModel also notifies; any other id returns
    // false.
    switch (variableId) {
      case 22:
        setViewModel((app.orders.detail.OrderDetailViewModel4) variable);
        break;
      default:
        variableSet = false;
        break;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local id is the one executeBindings registered: 0 payment field, 1 canceled flag, 2
    // timer clock text, 3 timeout state, 4 print enabled and 5 order title. Each handler sets the
    // bit of its id, and an unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeAcceptedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeRejectedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeTimeoutState((androidx.databinding.ObservableField<com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeOutState>) object, fieldId);
      case 4 :
        return onChangeToggle((androidx.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeProductText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAcceptedText(androidx.databinding.ObservableField<java.lang.String> AcceptedText, int fieldId) {
    // Only field id 0, a change of the observable's value, sets the bit; returning true lets the
    // base class request the rebind. The other five handlers repeat this with 0x2 to 0x20.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSwitch(androidx.databinding.ObservableBoolean Switch, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRejectedText(androidx.databinding.ObservableField<java.lang.String> RejectedText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTimeoutState(androidx.databinding.ObservableField<com.valvavan.restaurants.presentation.screens.orders.detail.model.TimeOutState> TimeoutState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToggle(androidx.databinding.ObservableBoolean Toggle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProductText(androidx.databinding.ObservableField<java.lang.String> ProductText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(app.orders.detail.OrderDetailViewModel4 ViewModel) {
    // Bit 0x40 is in every block mask, so the next pass reads all observables, the timer manager
    // and the refresh action from the new view model. It also moves all six registrations onto the
    // new view model's fields.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means any bit set during this pass starts
      // another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String viewModelTimerCountDownString = null;
    java.lang.String stringFormatOrderManagementOrderAcceptedCountersString = null;
    java.lang.String viewModelAcceptedText = null;
    app.orders.detail.OrderDetailViewModel4 viewModel = this.viewModel;
    java.lang.String stringFormatOrderManagementProductTurnedOffViewModelProductTextGetValueCountersString = null;
    ObservableField<java.lang.String> viewModelAcceptedText1 = null;
    ObservableField<java.lang.String> viewModelProductText = null;
    java.lang.String viewModelProductTextGet = null;
    ObservableField<TimeOutState> viewModelTimeoutState = null;
    TimeOutState viewModelTimeoutStateGet = null;
    app.orders.SaturationCountdown viewModelOrdersTimerManager = null;
    boolean viewModelTimeoutStateIsTimeoutRejection = false;
    ClickAction viewModelRefreshActionField = null;
    ObservableBoolean viewModelCanceledFlagField = null;
    ObservableBoolean viewModelPrintEnabledField = null;
    boolean viewModelTimeoutStateIsTimeoutRejectionAfterTimer = false;
    boolean viewModelTimeoutStateIsTimeoutRejectionToppingsRule = false;
    ObservableField<java.lang.String> viewModelTimerCountDown = null;
    boolean viewModelTimeoutStateIsTimeRejectionQuantity = false;
    boolean viewModelCanceledFlagFieldValue = false;
    boolean viewModelPrintEnabledFieldValue = false;

    if ((dirtyFlags & 0xffL) != 0) {


        // The timer manager itself is not observed. It is fetched again only under 0x40 or 0x80,
        // and only its clock-text field is registered, under id 2. A different manager inside the
        // same view model is therefore not picked up until the next setViewModel or invalidate.
        if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOrdersTimerManager()
                    viewModelOrdersTimerManager = viewModel.getOrdersTimerManager();
                }


                // read viewModel.getOrdersTimerManager().getClockText()
                viewModelTimerCountDown = viewModelOrdersTimerManager != null ? viewModelOrdersTimerManager.getClockText() : null;
                // A null manager or view model passes null here, which drops the id 2 registration
                // and leaves statusText with null text.
                updateRegistration(2, viewModelTimerCountDown);
            if((dirtyFlags & 0xc4L) != 0) {
                if(viewModelTimerCountDown != null) {
                    // read viewModel.getOrdersTimerManager().getClockText().get()
                    viewModelTimerCountDownString = viewModelTimerCountDown.get();
                }
            }
        }
        // Payment and order title are read together because the accepted message needs both.
        // Example: only the payment field changes, so the flags are 0x1. 0x1 & 0xe1 is nonzero, so
        // both values are read and extraText is reformatted, but 0x1 & 0xe0 is zero, so countText
        // keeps its text. A title change, 0x20, updates both texts.
        if ((dirtyFlags & 0xe1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPaymentField()
                    viewModelAcceptedText1 = viewModel.getPaymentField();
                    // read viewModel.getOrderTitleField()
                    viewModelProductText = viewModel.getOrderTitleField();
                }
                updateRegistration(0, viewModelAcceptedText1);
                updateRegistration(5, viewModelProductText);


                // With no view model, both values stay null and go into the format as null
                // arguments.
                if(viewModelAcceptedText1 != null) {
                    // read viewModel.getPaymentField().get()
                    viewModelAcceptedText = viewModelAcceptedText1.get();
                }
                if(viewModelProductText != null) {
                    // read viewModel.getOrderTitleField().get()
                    viewModelProductTextGet = viewModelProductText.get();
                }
            // read @string/order_management_order_accepted(viewModel.getPaymentField().get(), viewModel.getOrderTitleField().get())
            stringFormatOrderManagementOrderAcceptedCountersString = this.extraText.getResources().getString(R.string.order_management_order_accepted, viewModelAcceptedText, viewModelProductTextGet);
            // The turned-off message uses only the title, so the payment bit 0x1 is left out of
            // this mask.
            if((dirtyFlags & 0xe0L) != 0) {
                // read @string/order_management_product_turned_off(viewModel.getOrderTitleField().get())
                stringFormatOrderManagementProductTurnedOffViewModelProductTextGetValueCountersString = this.countText.getResources().getString(R.string.order_management_product_turned_off, viewModelProductTextGet);
            }
        }
        // The refresh action is a plain value, not an observable. It is read, and the click
        // listener rebuilt, only on a new view model or a full invalidate.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRefreshActionField()
                    viewModelRefreshActionField = viewModel.getRefreshActionField();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCanceledFlagField()
                    viewModelCanceledFlagField = viewModel.getCanceledFlagField();
                }
                // Registered under id 1, so a flip of this flag sets bit 0x2 and reruns only this
                // block and the actionContainer update.
                updateRegistration(1, viewModelCanceledFlagField);


                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelCanceledFlagField != null) {
                        // read viewModel.getCanceledFlagField().get()
                        viewModelCanceledFlagFieldValue = viewModelCanceledFlagField.get();
                    }
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTimeoutStateField()
                    viewModelTimeoutState = viewModel.getTimeoutStateField();
                }
                updateRegistration(3, viewModelTimeoutState);


                if(viewModelTimeoutState != null) {
                    // read viewModel.getTimeoutStateField().get()
                    viewModelTimeoutStateGet = viewModelTimeoutState.get();
                }
                // A null state, from a missing view model or an unset field, leaves all four
                // predicates false, so all four containers below get toVisibility(false).
                if(viewModelTimeoutStateGet != null) {
                    // read viewModel.getTimeoutStateField().get().isTimeoutRejection()
                    viewModelTimeoutStateIsTimeoutRejection = viewModelTimeoutStateGet.isTimeoutRejection();
                    // read viewModel.getTimeoutStateField().get().isTimeoutRejectionAfterTimer()
                    viewModelTimeoutStateIsTimeoutRejectionAfterTimer = viewModelTimeoutStateGet.isTimeoutRejectionAfterTimer();
                    // read viewModel.getTimeoutStateField().get().isTimeoutRejectionToppingsRule()
                    viewModelTimeoutStateIsTimeoutRejectionToppingsRule = viewModelTimeoutStateGet.isTimeoutRejectionToppingsRule();
                    // read viewModel.getTimeoutStateField().get().isTimeRejectionQuantity()
                    viewModelTimeoutStateIsTimeRejectionQuantity = viewModelTimeoutStateGet.isTimeRejectionQuantity();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPrintEnabledField()
                    viewModelPrintEnabledField = viewModel.getPrintEnabledField();
                }
                // Id 4, bit 0x10; it drives only cardContainer's visibility.
                updateRegistration(4, viewModelPrintEnabledField);


                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelPrintEnabledField != null) {
                        // read viewModel.getPrintEnabledField().get()
                        viewModelPrintEnabledFieldValue = viewModelPrintEnabledField.get();
                    }
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0xd0L) != 0) {
        this.cardContainer.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(viewModelPrintEnabledFieldValue));
    }
    // One timeout state yields all four flags, so these four containers are refreshed together
    // whenever the state field changes.
    if ((dirtyFlags & 0xc8L) != 0) {
        this.footerContainer.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(viewModelTimeoutStateIsTimeRejectionQuantity));
        this.contentContainer.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(viewModelTimeoutStateIsTimeoutRejectionToppingsRule));
        this.headerContainer.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(viewModelTimeoutStateIsTimeoutRejection));
        this.statusContainer.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(viewModelTimeoutStateIsTimeoutRejectionAfterTimer));
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        this.actionContainer.setVisibility(app.ui.bindings.VisibilityUtils.toVisibility(viewModelCanceledFlagFieldValue));
    }
    if ((dirtyFlags & 0xe0L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, stringFormatOrderManagementProductTurnedOffViewModelProductTextGetValueCountersString);
    }
    if ((dirtyFlags & 0xe1L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, stringFormatOrderManagementOrderAcceptedCountersString);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        // A new listener is built from the current refresh action on each 0x40 or 0x80 pass.
        this.labelText.setOnClickListener(app.data.model.RecyclerViewBindings.createClickListener(viewModelRefreshActionField));
    }
    if ((dirtyFlags & 0xc4L) != 0) {
        // The countdown text is rewritten each time the clock-text field changes, through bit 0x4.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelTimerCountDownString);
    }
  }

    /**
     * The bit scheme is the one listed for the observables above. Field initialisers run right
     * after the super constructor, so this all-ones value is in place before the constructor
     * body's invalidateAll replaces it with 0x80.
     */
    private long dirtyFlags = 0xffffffffffffffffL;
}
