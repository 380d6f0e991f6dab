/*
 * Binds a layout to a CargoDialogViewModel: views found by mapBindings are colored and shown or
 * hidden from the model's cargoActivated ObservableBoolean, and five of them forward clicks to
 * model methods. Changes reach the views through the dirtyFlags bitmask. The observer on
 * cargoActivated sets 0x1, setViewModel sets 0x2 and invalidateAll replaces the mask with 0x4, and
 * each is followed by a rebind request. executeBindings later takes and clears the mask under the
 * lock and redoes only the work the set bits cover; click listeners are attached only on a pass
 * that sees 0x4, so the constructor must end with invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.cargo2.CargoDialogViewModel;
import callback.ClickHandler;

import androidx.databinding.adapters.Converters;
import app.ui.bindings.VisibilityUtils;
public class CargoServicesBinding extends SaturationDetailBinding2 implements ClickHandler.ClickListener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this root.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots 15 to 20 of the bindings array, for views that mapBindings finds by
     * id rather than by a binding tag; the static block fills it once per class load.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.textView_cargo_services_title, 15);
        viewsWithIds.put(R.id.textView_cargo_services_subtitle, 16);
        viewsWithIds.put(R.id.imageView_what_is_cargo, 17);
        viewsWithIds.put(R.id.textView_what_is_cargo_title, 18);
        viewsWithIds.put(R.id.textView_what_is_cargo_subtitle, 19);
        viewsWithIds.put(R.id.imageView_what_is_cargo_arrow, 20);
    }

    private final View.OnClickListener callback3;

    private final View.OnClickListener callback4;

    private final View.OnClickListener callback1;

    private final View.OnClickListener callback5;

    private final View.OnClickListener callback2;

    private final ConstraintLayout rootLayout;
    private final TextView discountLabel;
    /**
     * Pending work as bits: 0x1 cargoActivated changed, 0x2 model replaced, 0x4 full refresh.
     * Starting at -1 makes hasPendingBindings report true even before the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    /**
     * Builds a 21-slot array of the layout's views, with the root at slot 0, and hands it to the
     * private constructor, which casts each slot to its view type.
     */
    public CargoServicesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    private CargoServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 watches the cargo-activated flag. The cast order must match the
        // base constructor parameters.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[14]
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
                , (ImageView) bindings[1]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[17]
                , (ImageView) bindings[20]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
        );
        // Clears the binding tags mapBindings used to find these views, now that each view is held
        // in a field.
        layoutFirst.setTag(null);
        layoutSecond.setTag(null);
        layoutThird.setTag(null);
        imageFirst.setTag(null);
        imageSecond.setTag(null);
        imageThird.setTag(null);
        imageFourth.setTag(null);
        imageFifth.setTag(null);
        containerLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        discountLabel = (TextView) bindings[3];
        discountLabel.setTag(null);
        textFirst.setTag(null);
        textSecond.setTag(null);
        textFifth.setTag(null);
        textSixth.setTag(null);

        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Each handler carries the number that onClick switches on; they are built before
        // invalidateAll so the first pass, which always has bit 0x4, attaches them rather than
        // null.
        callback3 = new ClickHandler(this, 3);
        callback4 = new ClickHandler(this, 4);
        callback1 = new ClickHandler(this, 1);
        callback5 = new ClickHandler(this, 5);
        callback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Only this binding's own mask is checked, since the layout includes no child bindings; a
     * nonzero mask means executeBindings has work left.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs the mask: 0x4 alone lies inside mask 0x7, so every color and the
     * visibility are recomputed, and it also re-sets all five click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is the only observed field, registered to cargoActivated in executeBindings.
     * Returning true makes the base class request a rebind; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCargoFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * ObservableBoolean reports its changes with field id 0; that sets bit 0x1, which re-reads the
     * flag and recolors views but leaves the listeners alone.
     */
    private boolean onChangeCargoFlag(ObservableBoolean CargoFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 22 is accepted, and its value must be a CargoDialogViewModel or the cast
     * throws; any other id returns false and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((CargoDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before marking the mask, so the pass that the rebind request schedules
     * reads the new model; notifyPropertyChanged informs this binding's own property listeners.
     */
    public void setViewModel(CargoDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass reread cargoActivated and the colors, but not the listeners,
            // which only bit 0x4 rebinds.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask inside the lock; a change arriving during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        // Read once, so every step of this pass uses the same model even if setViewModel runs
        // meanwhile.
        CargoDialogViewModel viewModel = this.mViewModel;
        boolean viewModelCargoActivatedGet = false;
        boolean viewModelCargoActivatedGetNot = false;
        int secondServiceIconColor = 0;
        int secondServiceTitleColor = 0;
        int firstServiceSubtitleColor = 0;
        int firstServiceTitleColor = 0;
        int firstServiceIconColor = 0;
        int firstServiceArrowColor = 0;
        int secondServiceArrowColor = 0;
        int secondServiceSubtitleColor = 0;


        // 0x7 covers cargoActivated 0x1, model 0x2 and refresh 0x4; any of them recomputes all colors.
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with the flag true all eight colors resolve R.color.black_text_color; with
            // it false, or with no model, they resolve R.color.order_button_cancel. Each color is
            // resolved against the view it is later applied to.
            ObservableBoolean viewModelCargoActivated = null;

            if (viewModel != null) {
                // read viewModel.cargoActivated
                viewModelCargoActivated = viewModel.getCargoActivated();
            }
            // Moves observer slot 0 onto the current model's flag; with a null model or flag the
            // slot ends up unobserved, so a former model's flag no longer triggers rebinds.
            updateRegistration(0, viewModelCargoActivated);


            // A null model or null flag reads as false, so views get the not-activated colors and
            // the message layout is shown.
            if (viewModelCargoActivated != null) {
                // read viewModel.cargoActivated.get()
                viewModelCargoActivatedGet = viewModelCargoActivated.get();
            }
            // These bits are ORed into the local copy only, so they never reach this.dirtyFlags or
            // a later pass.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelCargoActivatedGet) {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L;
                }
            }


            // read viewModel.cargoActivated.get() ? R.color.black_text_color : R.color.order_button_cancel
            secondServiceIconColor = ((viewModelCargoActivatedGet) ? (getColorFromResource(imageFirst, R.color.black_text_color)) : (getColorFromResource(imageFirst, R.color.order_button_cancel)));
            // read viewModel.cargoActivated.get() ? R.color.black_text_color : R.color.order_button_cancel
            secondServiceTitleColor = ((viewModelCargoActivatedGet) ? (getColorFromResource(textSecond, R.color.black_text_color)) : (getColorFromResource(textSecond, R.color.order_button_cancel)));
            // read viewModel.cargoActivated.get() ? R.color.black_text_color : R.color.order_button_cancel
            firstServiceSubtitleColor = ((viewModelCargoActivatedGet) ? (getColorFromResource(textFifth, R.color.black_text_color)) : (getColorFromResource(textFifth, R.color.order_button_cancel)));
            // read viewModel.cargoActivated.get() ? R.color.black_text_color : R.color.order_button_cancel
            firstServiceTitleColor = ((viewModelCargoActivatedGet) ? (getColorFromResource(textSixth, R.color.black_text_color)) : (getColorFromResource(textSixth, R.color.order_button_cancel)));
            // read !viewModel.cargoActivated.get()
            viewModelCargoActivatedGetNot = !viewModelCargoActivatedGet;
            // read viewModel.cargoActivated.get() ? R.color.black_text_color : R.color.order_button_cancel
            firstServiceIconColor = ((viewModelCargoActivatedGet) ? (getColorFromResource(imageFourth, R.color.black_text_color)) : (getColorFromResource(imageFourth, R.color.order_button_cancel)));
            // read viewModel.cargoActivated.get() ? R.color.black_text_color : R.color.order_button_cancel
            firstServiceArrowColor = ((viewModelCargoActivatedGet) ? (getColorFromResource(imageFifth, R.color.black_text_color)) : (getColorFromResource(imageFifth, R.color.order_button_cancel)));
            // read viewModel.cargoActivated.get() ? R.color.black_text_color : R.color.order_button_cancel
            secondServiceArrowColor = ((viewModelCargoActivatedGet) ? (getColorFromResource(imageSecond, R.color.black_text_color)) : (getColorFromResource(imageSecond, R.color.order_button_cancel)));
            // read viewModel.cargoActivated.get() ? R.color.black_text_color : R.color.order_button_cancel
            secondServiceSubtitleColor = ((viewModelCargoActivatedGet) ? (getColorFromResource(textFirst, R.color.black_text_color)) : (getColorFromResource(textFirst, R.color.order_button_cancel)));
        }
        // Only a full refresh sets listeners: layoutFirst gets 4 (openCargoFaq), layoutSecond 3
        // (onMoreInfoClicked), layoutThird 5 (onRidesInfoClicked), imageThird 1 (closeDialog),
        // discountLabel 2 (onRidesClicked). They read mViewModel at click time, so a model swap
        // needs no new listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.layoutFirst.setOnClickListener(this.callback4);
            this.layoutSecond.setOnClickListener(this.callback3);
            this.layoutThird.setOnClickListener(this.callback5);
            this.imageThird.setOnClickListener(this.callback1);
            this.discountLabel.setOnClickListener(this.callback2);
        }
        // Same mask as the computing block, so the values applied here are the ones just computed,
        // never the zero defaults.
        if ((dirtyFlags & 0x7L) != 0) {

            // setImageTintList exists only from API 21, so on older devices the four icons keep
            // their layout tint while text colors and visibility still update.
            if (getBuildSdkInt() >= 21) {
                this.imageFirst.setImageTintList(Converters.convertColorToColorStateList(secondServiceIconColor));
                this.imageSecond.setImageTintList(Converters.convertColorToColorStateList(secondServiceArrowColor));
                this.imageFourth.setImageTintList(Converters.convertColorToColorStateList(firstServiceIconColor));
                this.imageFifth.setImageTintList(Converters.convertColorToColorStateList(firstServiceArrowColor));
            }
            // The message layout is visible only while cargoActivated is false.
            this.containerLayout.setVisibility(VisibilityUtils.toVisibility(viewModelCargoActivatedGetNot));
            this.textFirst.setTextColor(secondServiceSubtitleColor);
            this.textSecond.setTextColor(secondServiceTitleColor);
            this.textFifth.setTextColor(firstServiceSubtitleColor);
            this.textSixth.setTextColor(firstServiceTitleColor);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads mViewModel once per click; with no model set the click is ignored, and a source id
        // outside 1 to 5 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                CargoDialogViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean androidxDatabindingViewDataBindingInt = viewModel != null;


                if (androidxDatabindingViewDataBindingInt) {
                    // viewModel.close()

                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                CargoDialogViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean androidxDatabindingViewDataBindingInt1 = viewModel != null;


                if (androidxDatabindingViewDataBindingInt1) {
                    // viewModel.onRidesClicked()

                    viewModel.onRidesClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                CargoDialogViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean androidxDatabindingViewDataBindingInt2 = viewModel != null;


                if (androidxDatabindingViewDataBindingInt2) {
                    // viewModel.onMoreInfoClicked()

                    viewModel.onMoreInfoClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                CargoDialogViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean androidxDatabindingViewDataBindingInt3 = viewModel != null;


                if (androidxDatabindingViewDataBindingInt3) {
                    // viewModel.onWhatIsCargoClicked()

                    viewModel.openCargoFaq();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                CargoDialogViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean androidxDatabindingViewDataBindingInt = viewModel != null;


                if (androidxDatabindingViewDataBindingInt) {
                    // viewModel.onRidesInfoClicked()

                    viewModel.onRidesInfoClicked();
                }
                break;
            }
        }
    }
}
