/*
 * Binds an OnboardingViewModel's observable fields to a screen made of an image, a progress bar,
 * an action button, several text views and an included progress layout. Each observable has a
 * local field id from 0 to 9 and a matching dirty bit from 0x1 to 0x200. Change callbacks reach
 * onFieldChange and only set bits. setViewModel sets 0x400 and invalidateAll sets 0x800.
 * executeBindings snapshots and clears the bits, re-reads and re-registers only the fields whose
 * mask matches, writes the results to views, then runs the included progress binding, while clicks
 * come back through onClick with source ids 1 to 3 and go on to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.bindings.VisibilityUtils;

/**
 * Relies on the superclass for the views productImage, progressBar, titleText, subtitleText and
 * priceText and for the viewModel field, none of which are declared here; implementing
 * ClickListener lets the ClickHandler instances call back into onClick.
 */
public class OrderInfoBinding extends SuperHighDemandTimes implements ClickHandler.ClickListener  {

    /**
     * Describes the included view_progress layout; the static block fills it before any
     * constructor runs.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their slots 9 to 12 in the bindings
     * array, so mapBindings still returns those views.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Child binding for the included progress layout in slot 8; this binding forwards pending
     * checks, invalidation, the lifecycle owner and execution to it.
     */
    private final ProgressBinding viewProgressBinding;
    @NonNull
    private final ImageButton actionButton;
    @NonNull
    private final TextView infoText;

    /**
     * Each listener is a ClickHandler tagged with the source id that onClick switches on (layout
     * 2, action 1, icon 3); they are attached to views only in a full rebind.
     */
    private final View.OnClickListener layoutClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener iconClickListener;

    /**
     * Bits 0x1 to 0x200 follow local field ids 0 to 9, 0x400 marks a new view model and 0x800 a
     * full invalidate; 0x1000 and 0x2000 only ever appear in the local copy inside
     * executeBindings. Starts at -1 (all bits) and is replaced by 0x800 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1;

    public OrderInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 13 slots: the tagged views, the include
        // in slot 8 and the id-only views in slots 9 to 12; the private constructor casts each
        // slot to its type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    // field id 0 is BR._all
    private boolean onChangeBindingField7(ObservableField<String> v, int fieldId) {
        // Any other property id is ignored and returns false, so no rebind follows; returning true
        // lets the base class schedule executeBindings.
        if (fieldId == 0) {
            // The lock guards dirtyFlags against executeBindings, which reads and clears it under
            // the same monitor.
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every handler in this class has this shape, with its bit equal to 1 shifted left by its
     * local field id; here field 2 (imageUrl) sets 0x4.
     */
    private boolean onChangeBindingField2(ObservableField<String> v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField4(ObservableBoolean v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField3(ObservableBoolean v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField8(ObservableBoolean v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField0(ObservableBoolean v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField5(ObservableInt v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField6(ObservableField<String> v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField1(ObservableInt v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingField9(ObservableField<String> v, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is set or the included progress binding
        // still has pending bindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewProgressBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800 is part of every mask in executeBindings, so on its
            // own it forces every field to be re-read and every view to be written, including the
            // listener and tint setup.
            dirtyFlags = 0x800L;
        }
        // Invalidates the child too, then requestRebind schedules executeBindings.
        viewProgressBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, so each case
        // must name the same field that was registered at that index.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingField0((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBindingField1((ObservableInt) object, fieldId);
            case 2 :
                return onChangeBindingField2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeBindingField3((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeBindingField4((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeBindingField5((ObservableInt) object, fieldId);
            case 6 :
                return onChangeBindingField6((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeBindingField7((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeBindingField8((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeBindingField9((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        viewProgressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the viewModel variable, the same id setViewModel notifies; any other id
        // returns false.
        if (22 == variableId) {
            setViewModel((OnboardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnboardingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x400 is in every field mask, so a new view model makes all ten fields re-read and
            // re-registered, which moves the listeners from the old model's fields to the new
            // one's.
            dirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 22 changed, then schedules the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while views are being written
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingViewModel viewModel = this.viewModel;
        boolean backVisible;
        int itemCount;
        int position;
        String imageUrl;
        boolean firstItem;
        boolean lastItem;
        boolean notLastItem;
        String subtitle;
        String buttonLabel;
        boolean loading;
        String viewModelTitle;
        boolean titleIsInfo;

        // Each value below is read only when its mask hits and otherwise keeps a default (false, 0
        // or null); each view update further down uses the same mask, so those defaults are never
        // written.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableBoolean backVisibleField = null;
                if (viewModel != null) {
                    // read viewModel.backVisible
                    backVisibleField = viewModel.getBackVisible();
                }
                // updateRegistration points local field 0 at the current object; a null field
                // removes the registration, so a missing view model stops its callbacks.
                updateRegistration(0, backVisibleField);
                if (backVisibleField != null) {
                    // read viewModel.backVisible.get()
                    backVisible = backVisibleField.get();
                } else {
                    backVisible = false;
                }
            } else {
                backVisible = false;
            }
            // itemCount (0x2) and position (0x20) share one mask because both feed the progress
            // fraction, so a change to either re-reads both.
            if ((dirtyFlags & 0xc22L) != 0) {
                ObservableInt itemCountField = null;
                ObservableInt positionField = null;
                if (viewModel != null) {
                    // read viewModel.itemCount and viewModel.position
                    itemCountField = viewModel.getItemCount();
                    positionField = viewModel.getPosition();
                }
                updateRegistration(1, itemCountField);
                updateRegistration(5, positionField);
                itemCount = itemCountField != null ? itemCountField.get() : 0;
                if (positionField != null) {
                    position = positionField.get();
                } else {
                    position = 0;
                }
            } else {
                itemCount = 0;
                position = 0;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> imageUrlField = null;
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    imageUrlField = viewModel.getImageUrl();
                }
                updateRegistration(2, imageUrlField);
                if (imageUrlField != null) {
                    imageUrl = imageUrlField.get();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            // firstItem (0x8) and lastItem (0x10) are read together for the button text;
            // notLastItem depends only on lastItem and uses the narrower mask 0xc10.
            if ((dirtyFlags & 0xc18L) != 0) {
                ObservableBoolean firstItemField = null;
                ObservableBoolean lastItemField = null;
                if (viewModel != null) {
                    // read viewModel.firstItem and viewModel.lastItem
                    firstItemField = viewModel.getFirstItem();
                    lastItemField = viewModel.getLastItem();
                }
                updateRegistration(3, firstItemField);
                updateRegistration(4, lastItemField);
                firstItem = firstItemField != null ? firstItemField.get() : false;
                if (lastItemField != null) {
                    lastItem = lastItemField.get();
                } else {
                    lastItem = false;
                }
                if ((dirtyFlags & 0xc10L) != 0) {
                    // read !viewModel.lastItem.get()
                    notLastItem = !lastItem;
                } else {
                    notLastItem = false;
                }
            } else {
                firstItem = false;
                lastItem = false;
                notLastItem = false;
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> subtitleField = null;
                if (viewModel != null) {
                    // read viewModel.subtitle
                    subtitleField = viewModel.getSubtitle();
                }
                updateRegistration(6, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> buttonLabelField = null;
                if (viewModel != null) {
                    // read viewModel.buttonLabel
                    buttonLabelField = viewModel.getButtonLabel();
                }
                updateRegistration(7, buttonLabelField);
                if (buttonLabelField != null) {
                    buttonLabel = buttonLabelField.get();
                } else {
                    buttonLabel = null;
                }
            } else {
                buttonLabel = null;
            }
            // 0xd00 is the loading bit 0x100 plus the view-model and invalidate bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableBoolean loadingField = null;
                if (viewModel != null) {
                    // read viewModel.loading
                    loadingField = viewModel.getLoading();
                }
                updateRegistration(8, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
            // 0xe00 is the title bit 0x200 plus the view-model bit 0x400 and the invalidate bit
            // 0x800.
            long titleFlags = dirtyFlags & 0xe00L;
            if (titleFlags != 0) {
                ObservableField<String> titleField = null;
                if (viewModel != null) {
                    // read viewModel.title
                    titleField = viewModel.getTitle();
                }
                updateRegistration(9, titleField);
                if (titleField != null) {
                    viewModelTitle = titleField.get();
                } else {
                    viewModelTitle = null;
                }
                // read viewModelTitle.equals("INFO")
                titleIsInfo = viewModelTitle != null ? viewModelTitle.equals("INFO") : false;
                if (titleFlags != 0) {
                    // Records the branch in the local copy only, 0x2000 for INFO and 0x1000
                    // otherwise; the field itself was already cleared above.
                    if (titleIsInfo) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                viewModelTitle = null;
                titleIsInfo = false;
            }
        } else {
            viewModelTitle = null;
            loading = false;
            backVisible = false;
            itemCount = 0;
            subtitle = null;
            buttonLabel = null;
            position = 0;
            imageUrl = null;
            titleIsInfo = false;
            firstItem = false;
            lastItem = false;
            notLastItem = false;
        }
        // the subtitle is shown only for the "INFO" and "TIP" titles
        boolean subtitleVisible;
        // Example: title "TIP" sets 0x1000 and equals "TIP", so visible; "INFO" sets 0x2000, skips
        // this test and is made visible just below; any other title or null stays false.
        if ((dirtyFlags & 0x1000L) != 0 && viewModelTitle != null) {
            subtitleVisible = viewModelTitle.equals("TIP");
        } else {
            subtitleVisible = false;
        }
        // Recomputed from the snapshot; when the title mask missed, the value stays false, but
        // priceText visibility is then not applied.
        long titleFlags = dirtyFlags & 0xe00L;
        if (titleFlags != 0) {
            if (titleIsInfo) {
                subtitleVisible = true;
            }
        } else {
            subtitleVisible = false;
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Runs only on image, view-model or full-invalidate changes, so unrelated updates do
            // not reload the image.
            VisibilityUtils.loadImage(this.productImage, imageUrl, null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // Passes the flag into the child binding, whose views change when it executes at the
            // end of this method.
            viewProgressBinding.setLoading(loading);
        }
        // Setup done only on a full invalidate: the three click listeners and the progress tint,
        // which is resolved from a color resource through the bar.
        if ((dirtyFlags & 0x800L) != 0) {
            this.actionButton.setOnClickListener(this.actionClickListener);
            ProgressBar bar = this.progressBar;
            BindingAdapters.setProgressTint(bar, ViewDataBinding.getColorFromResource(bar, R.color.order_text_color_value_by_charge));
            this.titleText.setOnClickListener(this.iconClickListener);
            this.subtitleText.setOnClickListener(this.layoutClickListener);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // With no view model backVisible is false, and toVisibility turns that into the view's
            // visibility value.
            this.actionButton.setVisibility(VisibilityUtils.toVisibility(backVisible));
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, buttonLabel);
        }
        if ((dirtyFlags & 0xc22L) != 0) {
            // Called with both values whenever either changes; with no view model both are 0.
            BindingAdapters.setProgressFraction(this.progressBar, position, itemCount);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.titleText.setVisibility(VisibilityUtils.toVisibility(notLastItem));
        }
        if ((dirtyFlags & 0xc18L) != 0) {
            // Arguments go in the order firstItem (start), then lastItem (finish).
            BindingAdapters.setOnboardingButtonText(this.subtitleText, firstItem, lastItem);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, subtitle);
        }
        if (titleFlags != 0) {
            this.priceText.setVisibility(VisibilityUtils.toVisibility(subtitleVisible));
        }
        // Runs the included binding's pending work last, after setLoading above has given it the
        // new value.
        ViewDataBinding.executeBindingsOn(viewProgressBinding);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId comes from the ClickHandler that fired: 1 is the action button, 2 the
        // layoutClickListener set on subtitleText, 3 the iconClickListener set on titleText. With
        // no view model a click does nothing.
        switch(sourceId)
            {
                case 1:
                {
                    OnboardingViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        // viewModel.onActionClick()
                        viewModel.onActionClick();
                    }
                    break;
                }
                case 2:
                {
                    OnboardingViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        // viewModel.onItemClick()
                        viewModel.onItemClick();
                    }
                    break;
                }
                case 3:
                {
                    OnboardingViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        // viewModel.onIconClick()
                        viewModel.onIconClick();
                    }
                    break;
                }
            }
    }

    private OrderInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local field ids (0 to 9) the base class tracks; each slot index
        // picks one view out of the mapped array.
        super(bindingComponent, root, 10
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (ImageView) bindings[1]
                , (ScrollView) bindings[12]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );

        // mapBindings finds bound views by their tags, and the tags are cleared once the views are
        // stored.
        productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewProgressBinding = (ProgressBinding) bindings[8];
        // Registers the include as a child of this binding.
        setContainedBinding(this.viewProgressBinding);
        this.actionButton = (ImageButton) bindings[2];
        this.actionButton.setTag(null);
        this.infoText = (TextView) bindings[4];
        this.infoText.setTag(null);
        this.progressBar.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        priceText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);

        // listeners
        this.layoutClickListener = new ClickHandler(this, 2);
        this.actionClickListener = new ClickHandler(this, 1);
        this.iconClickListener = new ClickHandler(this, 3);
        // The listeners are assigned before this call, so they exist when the full rebind attaches
        // them; it sets 0x800 and requests the first pass, which fills every view.
        invalidateAll();
    }

    static {
        // 13 matches the slot count given to mapBindings; the include sits in the root (slot 0)
        // and fills slot 8 from R.layout.view_progress.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"view_progress"},
                new int[] {8},
                new int[] {R.layout.view_progress});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine_horizontal, 9);
        sViewsWithIds.put(R.id.guideLine_vertical_left, 10);
        sViewsWithIds.put(R.id.guideLine_vertical_right, 11);
        sViewsWithIds.put(R.id.layout_info, 12);
    }
}
