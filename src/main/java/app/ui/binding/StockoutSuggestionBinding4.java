/*
 * Binds a stockout suggestion card to a SuggestionViewModel for clicks only. The constructor
 * creates four ClickHandler listeners with source ids 1 to 4, and the first executeBindings,
 * triggered by invalidateAll, attaches them to four views and fills suggestionText from two string
 * resources. onClick dispatches by source id to onReplaceClick, onDismissClick, onProductClick or
 * onActionClick on whichever view model is current when the click arrives. Bit 0x1 marks a view
 * model change and bit 0x2 a full invalidation, and executeBindings acts only on 0x2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import callback.ClickHandler;
import stockout.SuggestionViewModel;
import app.ui.bindings.VisibilityUtils;

public class StockoutSuggestionBinding4 extends ChatOptionsBaseBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.textView_stockout_suggestion_title, 6);
        viewsWithIds.put(R.id.view_divider_top, 7);
        viewsWithIds.put(R.id.view_divider_bottom, 8);
    }

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView productText;
    private final android.widget.TextView suggestionText;

    private final View.OnClickListener replaceListener;
    private final View.OnClickListener dismissListener;
    private final View.OnClickListener productListener;
    private final View.OnClickListener actionListener;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll and the first pass.
     */
    private long dirtyFlags = -1L;

    public StockoutSuggestionBinding4(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8: the id table fills 6 to 8, and the private constructor reads the
        // others by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false, and a value of another type
        // throws ClassCastException.
        if (22 == variableId) {
            setViewModel((SuggestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SuggestionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Triggers no view update, since executeBindings tests only 0x2; the new model is used
            // by the next click.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg0) {
        // Source ids match the listeners built in the constructor: 1 replace on imageView, 2
        // dismiss on imageButton, 3 product on productText, 4 action on timeText. Any other id
        // does nothing.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SuggestionViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Each case reads this.viewModel when the click arrives, so clicks before a model
                // is set, or while it is null, are ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onReplaceClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SuggestionViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDismissClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SuggestionViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onProductClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SuggestionViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onActionClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation reaches this block; a setViewModel call leaves the listeners
        // and text as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imageView.setOnClickListener(replaceListener);
            this.imageButton.setOnClickListener(dismissListener);
            TextView suggestionView = this.suggestionText;
            // Passes the full suggestion string and the product string, both read from the same
            // view's resources, to VisibilityUtils.setBoldSubstring.
            VisibilityUtils.setBoldSubstring(suggestionView,
                    suggestionView.getResources().getString(R.string.stockout_replacement_give_suggestion),
                    this.suggestionText.getResources().getString(R.string.stockout_replacement_product));
            this.productText.setOnClickListener(productListener);
            this.timeText.setOnClickListener(actionListener);
        }
    }

    private StockoutSuggestionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageButton) bindings[2]
                , null
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[7]
        );
        this.imageView.setTag(null);
        this.imageButton.setTag(null);
        // initialize fields
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.suggestionText = (android.widget.TextView) bindings[3];
        this.suggestionText.setTag(null);
        this.productText = (android.widget.TextView) bindings[4];
        this.productText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        replaceListener = new ClickHandler(this, 1);
        dismissListener = new ClickHandler(this, 2);
        productListener = new ClickHandler(this, 3);
        actionListener = new ClickHandler(this, 4);
        invalidateAll();
    }
}
