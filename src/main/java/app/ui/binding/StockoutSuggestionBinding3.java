/*
 * Wires four views of a layout to click handlers that forward to SuggestionViewModel methods, and
 * fills one title with styled text built from two string resources. The constructor maps the views
 * of the root into an array, hands most of them to ChatOptionsBaseBinding and calls invalidateAll.
 * The first executeBindings pass then attaches the listeners and the text. Each click reads the
 * current view model when it arrives, so replacing the model needs no rebind of the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.valvavan.restaurants.R;
import stockout.SuggestionViewModel;
import app.ui.bindings.VisibilityUtils;

public class StockoutSuggestionBinding3 extends ChatOptionsBaseBinding implements ClickHandler.ClickListener {

    @Nullable
    private final static ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private final static SparseIntArray VIEW_ID_SPARSE;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView suggestionTitleText;
    private final View.OnClickListener onClickPrimary;
    private final View.OnClickListener onClickSecondary;
    private final View.OnClickListener onClickTertiary;
    private final View.OnClickListener onClickQuaternary;
    /**
     * Starts at -1, with all bits set, so a rebind is reported as pending before the first
     * executeBindings. The constructor's invalidateAll then replaces this value with 0x2.
     */
    private long dirtyFlags = -1;

    static {
        INCLUDES = null;
        // Two views that have ids but no binding expressions are placed in array slots 6 and 7, so
        // mapBindings still returns them.
        VIEW_ID_SPARSE = new SparseIntArray();
        VIEW_ID_SPARSE.put(R.id.textView_stockout_suggestion_title, 6);
        VIEW_ID_SPARSE.put(R.id.view_divider_top, 7);
    }

    public StockoutSuggestionBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an 8-slot array, indices 0 to 7, which the
        // private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                8, INCLUDES, VIEW_ID_SPARSE));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, and 0x2 is the only bit executeBindings acts on, so any
            // earlier 0x1 is absorbed.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, since the superclass was given a local field count of
        // 0, so there is no field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the binding variable id of the view model
        if (22 == variableId) {
            setViewModel((SuggestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SuggestionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 is recorded, but executeBindings only tests 0x2, so a new model changes no
            // view. The model matters to onClick, which reads this field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View arg2) {
        SuggestionViewModel model;
        // sourceId is the id each ClickHandler was built with: 1 is the image view, 2 the image
        // button, 3 the time text and 4 the title text. A null model, or any other id, makes the
        // click do nothing.
        switch (sourceId) {
            case 1:
                model = this.viewModel;
                boolean viewModelNotNull = model != null;
                if (viewModelNotNull) {
                    model.onImageClick();
                }
                break;
            case 2:
                model = this.viewModel;
                boolean viewModelNotNull1 = model != null;
                if (viewModelNotNull1) {
                    model.onImageButtonClick();
                }
                break;
            case 3:
                model = this.viewModel;
                boolean viewModelNotNull2 = model != null;
                if (viewModelNotNull2) {
                    model.onTimeTextClick();
                }
                break;
            case 4:
                model = this.viewModel;
                boolean viewModelNotNull3 = model != null;
                if (viewModelNotNull3) {
                    model.onTitleTextClick();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so flags raised while the views
            // below are updated are kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so listeners and styled text are applied once per full
        // invalidation. For example, flags of 0x1 from setViewModel alone give 0x1 & 0x2 = 0, and
        // nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(onClickPrimary);
            this.imageButton.setOnClickListener(onClickQuaternary);
            VisibilityUtils.setStyledText(this.suggestionTitleText, this.suggestionTitleText.getResources()
                    .getString(R.string.stockout_replacement_give_suggestion)
                    , this.suggestionTitleText.getResources()
                            .getString(R.string.stockout_replacement_product));
            this.titleText.setOnClickListener(onClickTertiary);
            this.timeText.setOnClickListener(onClickSecondary);
        }
    }

    private StockoutSuggestionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) and slot 3 (the suggestion title) stay in this class. The other slots
        // go to the superclass in its parameter order, with null passed in the sixth position.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageButton) bindings[2],
                (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[4], null, (View) bindings[7]);
        this.imageView.setTag(null);
        this.imageButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.suggestionTitleText = (TextView) bindings[3];
        this.suggestionTitleText.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.setRootTag(root);
        // Source ids 1 to 4 link each listener to a case in onClick. The field names do not follow
        // that order: the secondary listener is id 3 and the quaternary is id 2.
        this.onClickPrimary = new ClickHandler(this, 1);
        this.onClickSecondary = new ClickHandler(this, 3);
        this.onClickTertiary = new ClickHandler(this, 4);
        this.onClickQuaternary = new ClickHandler(this, 2);
        // Called last, after every view and listener exists, because it schedules executeBindings,
        // which uses all of them.
        invalidateAll();
    }

}
