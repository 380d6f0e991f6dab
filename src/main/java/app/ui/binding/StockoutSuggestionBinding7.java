/*
 * Binds a suggestion row to a SuggestionViewModel. Its title and subtitle ObservableFields appear
 * in two private TextViews, and taps on the base's textViewTitle go to onActionClick. Slot 0
 * tracks the title field and slot 1 the subtitle field. A change in either sets a dirty bit
 * through onFieldChange, and the next executeBindings re-reads only the affected text. Setting a
 * new view model or invalidating everything re-reads both texts, and only invalidateAll installs
 * the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.valvavan.restaurants.R;
import callback.ClickHandler;
import stockout.SuggestionViewModel;

public class StockoutSuggestionBinding7 extends ViewModelHolderBinding
        implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    // views
    private final RelativeLayout rootLayout;
    private final TextView titleText;
    private final TextView subtitleText;
    // listeners
    private final View.OnClickListener clickListener;
    // notify change flag
    private long dirtyFlags = -1L;

    static {
        // Puts the title TextView and the two divider views in slots 4 to 6. Slots 0 to 3 come
        // from the layout's marked views.
        viewIdMap.put(R.id.textView_stockout_suggestion_title, 4);
        viewIdMap.put(R.id.view_divider_top, 5);
        viewIdMap.put(R.id.view_divider_bottom, 6);
    }

    public StockoutSuggestionBinding7(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private StockoutSuggestionBinding7(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount 2 reserves the title and subtitle observable slots. The divider views
        // are passed as slot 6 first and then slot 5.
        super(bindingComponent, root, 2
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[6]
                , (View) bindings[5]
        );
        // initialize components
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.textViewTitle.setTag(null);
        // set listeners
        setRootTag(root);
        // This is the only listener, and onClick ignores its source id.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onTitleChanged(final ObservableField<String> observable, final int fieldId) {
        // ObservableField reports value changes with field id 0. Any other id returns false, so no
        // rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onSubtitleChanged(final ObservableField<String> observable, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x8. Every mask in executeBindings includes it, so both texts and the
            // listener are refreshed.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the title field and 1 is the subtitle field, matching the
        // updateRegistration calls in executeBindings. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 22 is accepted. The cast is unchecked, so a value of another type
        // throws ClassCastException.
        if (22 == variableId) {
            setViewModel((SuggestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final SuggestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View view) {
        // Reads the view model at tap time, so taps before one is set do nothing.
        final SuggestionViewModel ViewModel = mViewModel;
        final boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {
            ViewModel.onActionClick();
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means bits set during this pass schedule a new pass
        // instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String mViewModelSubtitleTextGet;
        final String mViewModelTitleTextGet;
        final SuggestionViewModel ViewModel = this.mViewModel;
        // The bits are 0x1 for a title change, 0x2 for a subtitle change, 0x4 for a replaced view
        // model and 0x8 for a full invalidate. Mask 0xd (0x1, 0x4 and 0x8) covers the title and
        // 0xe (0x2, 0x4 and 0x8) covers the subtitle. For example, a subtitle change alone gives
        // flags 0x2: 0x2 & 0xd is 0, so the title is skipped, while 0x2 & 0xe is 2, so only the
        // subtitle is re-read.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // read mViewModel.getTitleText().get()
                final ObservableField<String> mViewModelTitleText = (ViewModel != null) ? ViewModel.getTitleText() : null;
                // Re-registering moves the slot 0 listener onto the current model's field, or
                // drops it when that is null. An old model's field then stops triggering rebinds.
                updateRegistration(0, mViewModelTitleText);
                mViewModelTitleTextGet = (mViewModelTitleText != null) ? mViewModelTitleText.get() : null;
            } else {
                mViewModelTitleTextGet = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read mViewModel.getSubtitleText().get()
                final ObservableField<String> mViewModelSubtitleText = (ViewModel != null) ? ViewModel.getSubtitleText() : null;
                updateRegistration(1, mViewModelSubtitleText);
                mViewModelSubtitleTextGet = (mViewModelSubtitleText != null) ? mViewModelSubtitleText.get() : null;
            } else {
                mViewModelSubtitleTextGet = null;
            }
        } else {
            mViewModelTitleTextGet = null;
            mViewModelSubtitleTextGet = null;
        }
        // A null view model or field yields null here, which clears the text.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, mViewModelTitleTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, mViewModelSubtitleTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.textViewTitle.setOnClickListener(clickListener);
        }
    }
}
