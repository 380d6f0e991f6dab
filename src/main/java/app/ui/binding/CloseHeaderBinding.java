/*
 * Binds a four-view layout to a SupportMessageItem: two observed ObservableField<String> values
 * fill two text views, and the item's click action becomes the root's click listener. Bits 0x1 and
 * 0x2 mark a changed title or description field, 0x4 a new model and 0x8 a full refresh.
 * executeBindings takes and clears them under the lock and updates only the views whose mask they
 * hit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

import app.support.SupportMessageItem;
import app.data.model.RecyclerViewBindings;

import androidx.databinding.adapters.TextViewBindingAdapter;
import actions.ClickAction;
public class CloseHeaderBinding extends ItemSaturationBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 3 is filled by id; slot 0 is the root and slots 1 and 2 are the tagged text views.
        viewsWithIds.put(R.id.imageView_close, 3);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public CloseHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CloseHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 watches the title field and slot 1 the description
        // field, as registered in executeBindings.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        subtitle.setTag(null);
        title.setTag(null);

        setRootTag(root);
        invalidateAll();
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
        // 0x8 lies in all three masks (0xd, 0xe, 0xc), so a full refresh rebinds the title, the
        // subtitle and the click listener.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Each handler returns true only on a whole-object change (field id 0), which makes the base
     * class request a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(ObservableField<String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((SupportMessageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, which every mask includes, so both fields are re-read and re-registered on the new
     * model and the click listener is rebuilt.
     */
    public void setViewModel(SupportMessageItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ClickAction viewModelOnClick = null;
        String titleTextGet = null;
        ObservableField<String> viewModelTitle2 = null;
        String viewModelDescription3Get = null;
        SupportMessageItem viewModel = this.mViewModel;
        ObservableField<String> viewModelDescription3 = null;

        // Masks: 0xd is title bit, model or refresh; 0xe is description bit, model or refresh; 0xc
        // is model or refresh only. Example: the description changes, giving 0x2, so only the 0xe
        // branch runs and the title is neither re-read nor re-registered.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.title2
                    viewModelTitle2 = viewModel.getTitle();
                }
                updateRegistration(0, viewModelTitle2);


                if (viewModelTitle2 != null) {
                    // read viewModel.title2.get()
                    titleTextGet = viewModelTitle2.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.description3
                    viewModelDescription3 = viewModel.getDescription();
                }
                updateRegistration(1, viewModelDescription3);


                if (viewModelDescription3 != null) {
                    // read viewModel.description3.get()
                    viewModelDescription3Get = viewModelDescription3.get();
                }
            }
            // The click action is not observable, so it is read again only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {


                if (viewModel != null) {
                    // read viewModel.onClick
                    viewModelOnClick = viewModel.getOnClick();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            rootLayout.setOnClickListener(RecyclerViewBindings.createClickListener(viewModelOnClick));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, viewModelDescription3Get);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.title, titleTextGet);
        }
    }
}
