/*
 * Binds an onboarding card layout, with an included progress view, to an OnboardingViewModel, so
 * that ten observable fields of the model drive the card's texts, images, visibility and progress
 * bar. Setting the model, a field change or invalidateAll sets bits in dirtyFlags and asks for a
 * rebind. executeBindings later takes those bits, re-reads and re-registers only the affected
 * observables, and pushes the values into the views. The close button, titleText and bodyText
 * forward taps through ClickHandler ids 1, 2 and 3 to onClick, which calls dismiss, previous or
 * next on whatever model is set at that moment. The included progress binding is kept in step on
 * every invalidate, lifecycle change and bind pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickHandler;
import com.valvavan.restaurants.R;
import onboarding.OnboardingViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;
import bindingadapters.BindingAdapters;
public class InfoTourCardBinding extends DialogBinding implements ClickHandler.ClickListener {

    /**
     * Include table handed to mapBindings, sized for the 17 slots this layout maps.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Views found by id rather than by tag. Each id maps to its slot in the bindings array, 12 to
     * 16, and the constructor passes those slots to the superclass.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        // The root at slot 0 holds one view_progress include, and its binding is stored at slot 11
        // of the bindings array.
        INCLUDES.setIncludes(0, new String[]{"view_progress"}, new int[]{11}, new int[]{
                R.layout.view_progress
        });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.guideLine_horizontal, 12);
        VIEWS_WITH_IDS.put(R.id.guideLine_horizontal_bottom, 13);
        VIEWS_WITH_IDS.put(R.id.guideLine_vertical, 14);
        VIEWS_WITH_IDS.put(R.id.layout_info, 15);
        VIEWS_WITH_IDS.put(R.id.view_divider_bottom, 16);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Binding of the included progress view. It is a child binding, so invalidation, lifecycle and
     * execution are forwarded to it explicitly throughout this class.
     */
    private final ProgressBinding progressBinding;

    private final ImageView primaryImage;

    private final CardView cardView;

    private final ImageView secondaryImage;

    private final TextView titleText;

    private final ProgressBar progressBar;

    /**
     * Built once in the constructor. The number given to each ClickHandler is the viewId that
     * onClick later switches on.
     */
    private final View.OnClickListener onFirstClick;
    private final View.OnClickListener onSecondClick;
    private final View.OnClickListener onThirdClick;

    /**
     * Bit set of bindings that still have to be refreshed; 0x800 marks a full rebind.
     */
    private long dirtyFlags = -1;

    public InfoTourCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 17-entry array, slots 0 to 16, which the private
        // constructor casts into typed views. The casts must match the slot numbers in the two
        // tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private InfoTourCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observables this binding can register, matching local field ids 0 to
        // 9 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 10
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (Guideline) bindings[14]
                , (ImageButton) bindings[5]
                , (ImageView) bindings[6]
                , (ScrollView) bindings[15]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (View) bindings[16]
        );
        // The tags were only needed by mapBindings to locate the views, so they are reset to null;
        // setRootTag then attaches this binding to root.
        this.closeButton.setTag(null);
        this.illustration.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (ProgressBinding) bindings[11];
        // setContainedBinding makes this binding the parent of the included progress binding.
        setContainedBinding(this.progressBinding);
        this.primaryImage = (ImageView) bindings[2];
        this.primaryImage.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);
        this.secondaryImage = (ImageView) bindings[4];
        this.secondaryImage.setTag(null);
        this.titleText = (TextView) bindings[7];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        // super.titleText is the superclass field, a different view from this class's private
        // titleText that shadows it. The super. prefix is needed to reach it here and in
        // executeBindings.
        super.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.primaryButton.setTag(null);
        setRootTag(root);
        // listeners
        onFirstClick = new ClickHandler(this, 1);
        onSecondClick = new ClickHandler(this, 2);
        onThirdClick = new ClickHandler(this, 3);
        // invalidateAll sets the full-rebind bit, so the first executeBindings writes every view
        // and registers every observable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, or pending work in the included binding, means the views do not yet reflect
        // the model.
        synchronized (this) {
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
        synchronized (this) {
            // The bit is assigned, not OR-ed: 0x800 alone selects every branch in executeBindings,
            // because each mask tested against the incoming bits includes 0x800.
            dirtyFlags = 0x800L;
        }
        progressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is handled. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (22 == variableId) {
            setViewModel((OnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(OnboardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask in executeBindings includes 0x400, so a new model re-reads and
            // re-registers all ten of its observables.
            dirtyFlags |= 0x400L;
        }
        // Observers of this binding are told about the new model, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateRegistration. Each id maps to
        // the dirty bit 1 << id, from 0x1 for progressVisible (id 0) up to 0x200 for description
        // (id 9). Returning true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeProgressVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTourCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeTourVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeTourTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeInfoVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeInfoTitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeTipVisible((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeTipCount((ObservableInt) object, fieldId);
            case 9:
                return onChangeDescription((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressVisible(ObservableBoolean viewModelProgressVisible, int fieldId) {
        // fieldId 0 is the whole-value change an observable raises when it is set. Any other id is
        // ignored and returns false, so no rebind is requested. The other onChange methods follow
        // the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTourCount(ObservableInt viewModelTourCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTourVisible(ObservableBoolean viewModelTourVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> viewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTourTitle(ObservableField<String> viewModelTourTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoVisible(ObservableBoolean viewModelInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoTitle(ObservableField<String> viewModelInfoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTipVisible(ObservableBoolean viewModelTipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTipCount(ObservableInt viewModelTipCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDescription(ObservableField<String> viewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int viewId, View currentView) {
        switch (viewId) {
            case 1: {
                // The model is read at click time, not captured at construction, so taps go to
                // whichever model is set now. With no model, the tap does nothing.
                OnboardingViewModel viewModelvar = mViewModel;
                boolean viewModelNotNull = viewModelvar != null;
                if (viewModelNotNull) {
                    viewModelvar.dismiss();
                }
                break;
            }
            case 2: {
                OnboardingViewModel viewModelvar = mViewModel;
                boolean viewModelNotNull = viewModelvar != null;
                if (viewModelNotNull) {
                    // The button in titleText calls previous(), and the one in bodyText calls next().
                    viewModelvar.previous();
                }
                break;
            }
            case 3: {
                OnboardingViewModel viewModelvar = mViewModel;
                boolean viewModelNotNull = viewModelvar != null;
                if (viewModelNotNull) {
                    viewModelvar.next();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsSnapshot;
        // Reading and clearing dirtyFlags together under the lock means that a change arriving
        // during this pass sets fresh bits and leads to another pass, rather than being lost.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        OnboardingViewModel viewModelvar = mViewModel;
        boolean viewModelProgressVisibleBoolean;
        int viewModelTourCountGet;
        int viewModelTipCountGet;
        boolean viewModelTourVisibleBoolean;
        boolean viewModelTipVisibleBoolean;
        boolean viewModelTipNotVisible;
        String viewModelTourTitleGet;
        boolean viewModelInfoVisibleBoolean;
        String viewModelDescriptionGet;
        boolean isTourType;
        boolean isInfoType;
        String viewModelInfoTitleGet;
        String viewModelLabelGet;

        // Each block below runs when its observable's own bit, the model bit 0x400 or the
        // full-rebind bit 0x800 is set; for example, mask 0xc01 is 0x800 | 0x400 | 0x1. A block
        // that does not run leaves its values at false, 0 or null. The matching view write further
        // down is skipped by the same mask, so those defaults never reach a view.
        if ((dirtyFlagsSnapshot & 0xfffL) != 0) {

            if ((dirtyFlagsSnapshot & 0xc01L) != 0) {
                ObservableBoolean progressVisible;
                if (viewModelvar != null) {
                    // read viewModel.progressVisible
                    progressVisible = viewModelvar.getProgressVisible();
                } else {
                    progressVisible = null;
                }
                // updateRegistration points local id 0 at this observable, or drops it when the
                // observable is null, so later set calls arrive in onFieldChange case 0.
                updateRegistration(0, progressVisible);
                if (progressVisible != null) {
                    viewModelProgressVisibleBoolean = progressVisible.get();
                } else {
                    viewModelProgressVisibleBoolean = false;
                }
            } else {
                viewModelProgressVisibleBoolean = false;
            }
            // The two counts share one block because both feed the progress bar. Mask 0xd02 joins
            // tourCount's 0x2 and tipCount's 0x100, so a change to either re-reads both.
            if ((dirtyFlagsSnapshot & 0xd02L) != 0) {
                ObservableInt tourCount;
                ObservableInt tipCount;
                if (viewModelvar != null) {
                    // read viewModel.tourCount
                    tourCount = viewModelvar.getTourCount();
                    // read viewModel.tipCount
                    tipCount = viewModelvar.getTipCount();
                } else {
                    tourCount = null;
                    tipCount = null;
                }
                updateRegistration(1, tourCount);
                updateRegistration(8, tipCount);
                // A missing model or observable yields 0, so the bar is then given 0 and 0.
                viewModelTourCountGet = tourCount != null ? tourCount.get() : 0;
                if (tipCount != null) {
                    viewModelTipCountGet = tipCount.get();
                } else {
                    viewModelTipCountGet = 0;
                }
            } else {
                viewModelTourCountGet = 0;
                viewModelTipCountGet = 0;
            }
            // tourVisible's bit 0x4 and tipVisible's bit 0x80 share this block because the
            // bodyText label depends on both flags.
            if ((dirtyFlagsSnapshot & 0xc84L) != 0) {
                ObservableBoolean tourVisible;
                ObservableBoolean tipVisible;
                if (viewModelvar != null) {
                    // read viewModel.tourVisible
                    tourVisible = viewModelvar.getTourVisible();
                    // read viewModel.tipVisible
                    tipVisible = viewModelvar.getTipVisible();
                } else {
                    tipVisible = null;
                    tourVisible = null;
                }
                updateRegistration(2, tourVisible);
                updateRegistration(7, tipVisible);
                viewModelTourVisibleBoolean = tourVisible != null ? tourVisible.get() : false;
                if (tipVisible != null) {
                    viewModelTipVisibleBoolean = tipVisible.get();
                } else {
                    viewModelTipVisibleBoolean = false;
                }
                // Only a tip, model or full change (0xc80) recomputes the inverse. A change to
                // tourVisible alone leaves it false, and the titleText visibility write below is
                // skipped in that case too.
                if ((dirtyFlagsSnapshot & 0xc80L) != 0) {
                    viewModelTipNotVisible = !viewModelTipVisibleBoolean;
                } else {
                    viewModelTipNotVisible = false;
                }
            } else {
                viewModelTipVisibleBoolean = false;
                viewModelTourVisibleBoolean = false;
                viewModelTipNotVisible = false;
            }
            if ((dirtyFlagsSnapshot & 0xc08L) != 0) {
                ObservableField<String> label;
                if (viewModelvar != null) {
                    // read viewModel.label
                    label = viewModelvar.getLabel();
                } else {
                    label = null;
                }
                updateRegistration(3, label);
                if (label != null) {
                    viewModelLabelGet = label.get();
                } else {
                    viewModelLabelGet = null;
                }
            } else {
                viewModelLabelGet = null;
            }
            if ((dirtyFlagsSnapshot & 0xc10L) != 0) {
                ObservableField<String> tourTitle;
                if (viewModelvar != null) {
                    // read viewModel.tourTitle
                    tourTitle = viewModelvar.getTourTitle();
                } else {
                    tourTitle = null;
                }
                updateRegistration(4, tourTitle);
                if (tourTitle != null) {
                    viewModelTourTitleGet = tourTitle.get();
                } else {
                    viewModelTourTitleGet = null;
                }
            } else {
                viewModelTourTitleGet = null;
            }
            if ((dirtyFlagsSnapshot & 0xc20L) != 0) {
                ObservableBoolean infoVisible;
                if (viewModelvar != null) {
                    // read viewModel.infoVisible
                    infoVisible = viewModelvar.getInfoVisible();
                } else {
                    infoVisible = null;
                }
                updateRegistration(5, infoVisible);
                if (infoVisible != null) {
                    viewModelInfoVisibleBoolean = infoVisible.get();
                } else {
                    viewModelInfoVisibleBoolean = false;
                }
            } else {
                viewModelInfoVisibleBoolean = false;
            }
            if ((dirtyFlagsSnapshot & 0xc40L) != 0) {
                ObservableField<String> infoTitle;
                if (viewModelvar != null) {
                    // read viewModel.infoTitle
                    infoTitle = viewModelvar.getInfoTitle();
                } else {
                    infoTitle = null;
                }
                updateRegistration(6, infoTitle);
                if (infoTitle != null) {
                    viewModelInfoTitleGet = infoTitle.get();
                } else {
                    viewModelInfoTitleGet = null;
                }
            } else {
                viewModelInfoTitleGet = null;
            }
            if ((dirtyFlagsSnapshot & 0xe00L) != 0) {
                ObservableField<String> description;
                if (viewModelvar != null) {
                    // read viewModel.description
                    description = viewModelvar.getDescription();
                } else {
                    description = null;
                }
                updateRegistration(9, description);
                if (description != null) {
                    viewModelDescriptionGet = description.get();
                } else {
                    viewModelDescriptionGet = null;
                }
                // The description doubles as the card type. "TOUR" shows the card view, while
                // "INFO" or "TIP" show the primary image and button. A null description matches
                // none of them.
                if (viewModelDescriptionGet != null) {
                    isTourType = viewModelDescriptionGet.equals("TOUR");
                    isInfoType = viewModelDescriptionGet.equals("INFO");
                } else {
                    isInfoType = false;
                    isTourType = false;
                }
                // 0x1000 means the "TIP" comparison below still has to run
                if (isInfoType) {
                    // "INFO" already settles the combined flag, so 0x2000 is set and the "TIP"
                    // comparison is skipped. Any other value, null included, sets 0x1000. For
                    // "TOUR", the TIP test then fails and isInfoOrTipType stays false.
                    dirtyFlagsSnapshot |= 0x2000L;
                } else {
                    dirtyFlagsSnapshot |= 0x1000L;
                }
            } else {
                viewModelDescriptionGet = null;
                isInfoType = false;
                isTourType = false;
            }
        } else {
            // With no relevant bit set, every value takes its default, and every view write below
            // is skipped; only the include's own pass still runs.
            viewModelDescriptionGet = null;
            isInfoType = false;
            viewModelInfoTitleGet = null;
            viewModelProgressVisibleBoolean = false;
            viewModelTourCountGet = 0;
            viewModelLabelGet = null;
            viewModelTourTitleGet = null;
            viewModelTipCountGet = 0;
            viewModelTipVisibleBoolean = false;
            viewModelTourVisibleBoolean = false;
            viewModelTipNotVisible = false;
            viewModelInfoVisibleBoolean = false;
            isTourType = false;
        }
        boolean isInfoOrTipType;
        // Worked cases: "TIP" set 0x1000 and matches here, giving true. "INFO" set 0x2000, so this
        // line gives false until the INFO check just below raises it to true.
        if ((dirtyFlagsSnapshot & 0x1000L) != 0 && viewModelDescriptionGet != null) {
            isInfoOrTipType = viewModelDescriptionGet.equals("TIP");
        } else {
            isInfoOrTipType = false;
        }
        // Outside a description, model or full pass, the combined flag is forced to false,
        // matching the writes that the same mask skips.
        if ((dirtyFlagsSnapshot & 0xe00L) != 0) {
            if (isInfoType) {
                isInfoOrTipType = true;
            }
        } else {
            isInfoOrTipType = false;
        }
        // Listeners and the progress tint are applied only on a full rebind (0x800), not when the
        // model or a field changes.
        if ((dirtyFlagsSnapshot & 0x800L) != 0) {
            this.closeButton.setOnClickListener(onFirstClick);
            ProgressBar progressBarProgressbar = this.progressBar;
            // The tint colour is resolved from a resource against the bar's own context before it
            // is passed to the adapter.
            BindingAdapters.setProgressTint(progressBarProgressbar, ViewDataBinding.getColorFromResource(progressBarProgressbar, R.color.order_text_color_value_by_charge));
            super.titleText.setOnClickListener(onSecondClick);
            this.bodyText.setOnClickListener(onThirdClick);
        }
        if ((dirtyFlagsSnapshot & 0xc01L) != 0) {
            // The close button's visibility follows progressVisible, converted through
            // VisibilityUtils.toVisibility.
            this.closeButton.setVisibility(VisibilityUtils.toVisibility(viewModelProgressVisibleBoolean));
        }
        if ((dirtyFlagsSnapshot & 0xe00L) != 0) {
            // The illustration is chosen from the same raw type string that drives the
            // visibilities below.
            BindingAdapters.setTypeImage(this.illustration, viewModelDescriptionGet);
            this.primaryImage.setVisibility(VisibilityUtils.toVisibility(isInfoOrTipType));
            this.cardView.setVisibility(VisibilityUtils.toVisibility(isTourType));
            this.primaryButton.setVisibility(VisibilityUtils.toVisibility(isInfoOrTipType));
        }
        if ((dirtyFlagsSnapshot & 0xc20L) != 0) {
            // The included progress view's loading state follows infoVisible.
            progressBinding.setLoading(viewModelInfoVisibleBoolean);
        }
        if ((dirtyFlagsSnapshot & 0xc40L) != 0) {
            // infoTitle is passed to loadImage for both the primary and the secondary image, with
            // null as the third argument.
            VisibilityUtils.loadImage(this.primaryImage, viewModelInfoTitleGet, null);
            VisibilityUtils.loadImage(this.secondaryImage, viewModelInfoTitleGet, null);
        }
        if ((dirtyFlagsSnapshot & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTourTitleGet);
        }
        if ((dirtyFlagsSnapshot & 0xd02L) != 0) {
            // The adapter receives tipCount first and tourCount second.
            BindingAdapters.setProgressFraction(this.progressBar, viewModelTipCountGet, viewModelTourCountGet);
        }
        if ((dirtyFlagsSnapshot & 0xc80L) != 0) {
            super.titleText.setVisibility(VisibilityUtils.toVisibility(viewModelTipNotVisible));
        }
        if ((dirtyFlagsSnapshot & 0xc84L) != 0) {
            // The adapter picks bodyText's label from both visibility flags; bodyText is also the
            // view whose tap calls next.
            BindingAdapters.setOnboardingButtonText(this.bodyText, viewModelTipVisibleBoolean, viewModelTourVisibleBoolean);
        }
        if ((dirtyFlagsSnapshot & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, viewModelLabelGet);
        }
        // The included binding runs last, after setLoading above has marked it dirty, so it
        // updates in this same pass.
        executeBindingsOn(progressBinding);
    }

}
