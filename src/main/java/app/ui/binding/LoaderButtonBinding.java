/*
 * Binds a scrollable layout, with an image, a clickable container, a button and a progress bar, to
 * an OrderStatusViewModel. The view model's isLoading observable, local field 0, chooses the
 * container's background drawable and the progress bar's visibility. Setting the view model, or a
 * change in that field, marks dirtyFlags and requests a rebind, and executeBindings then applies
 * the result. Taps on the three views reach onClick as source ids 1 to 3.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.orders.detail.OrderStatusViewModel;
import callback.ClickHandler;

import com.valvavan.restaurants.R;

import app.ui.bindings.VisibilityUtils;
public class LoaderButtonBinding extends ImageContainerBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIds = null;

    // views
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final Button submitButton;
    @NonNull
    private final ProgressBar loadingIndicator;
    // listeners
    @NonNull
    private final View.OnClickListener firstClickListener;
    @NonNull
    private final View.OnClickListener secondClickListener;
    @NonNull
    private final View.OnClickListener thirdClickListener;

    /**
     * Bits: 0x1 isLoading changed, 0x2 view model replaced, 0x4 full rebind. Every bit is set
     * until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public LoaderButtonBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // viewIds is null, so all five slots come from tagged views: 0 root, 1 image, 2 button, 3
        // container and 4 progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private LoaderButtonBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 1 covers only the isLoading observable.
        super(bindingComponent, root, 1, (ImageView) bindings[1],
                (RelativeLayout) bindings[3]);
        this.image.setTag(null);
        this.container.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.loadingIndicator = (ProgressBar) bindings[4];
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickHandler(this, 3);
        secondClickListener = new ClickHandler(this, 2);
        thirdClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Called for local field 0, which is registered as viewModel.isLoading. Only fieldId 0 sets
     * bit 0x1; any other id returns false.
     */
    private boolean onChangeEnabled(@Nullable final ObservableBoolean observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches both masks tested in executeBindings, 0x4 and 0x7.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 exists, and any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only id 22 is accepted. A non-null value of another type fails the cast.
        if (22 == variableId) {
            setViewModel((OrderStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        final boolean viewModelJavaLangObjectNull;
        final OrderStatusViewModel viewModel = this.mViewModel;
        // A tap while no view model is set does nothing.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeDialog();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.checkOrderStatus();
                }
                break;
            }
        }
    }

    public void setViewModel(@Nullable final OrderStatusViewModel viewModel) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under one lock lets a change during this pass set a
            // new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OrderStatusViewModel viewModel = this.mViewModel;
        boolean isLoading = false;
        ObservableBoolean viewModelIsLoadingField = null;
        Drawable containerBackground = null;
        // Every bit affects the loading state, because a new view model or a full rebind must
        // re-read isLoading just as a change in it does.
        final long loadingDirtyFlags = dirtyFlags & 0x7L;

        if (loadingDirtyFlags != 0L) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoadingField = viewModel.isLoading();
            }
            // This is called even with a null field, so switching to a null view model drops the
            // listener on the old one.
            updateRegistration(0, viewModelIsLoadingField);
            if (viewModelIsLoadingField != null) {
                isLoading = viewModelIsLoadingField.get();
            }
            if (loadingDirtyFlags != 0L) {
                dirtyFlags |= isLoading ? 0x10L : 0x8L;
            }
            // Example: isLoading true picks bg_loader_button. False, which includes a null view
            // model or a null field, picks bg_enabled_button.
            containerBackground = AppCompatResources.getDrawable(this.container.getContext(),
                    isLoading ? R.drawable.bg_loader_button : R.drawable.bg_enabled_button);
        }

        // Listeners are set only on a full rebind. The container checks the order status, while
        // the image and the button close the dialog.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.image.setOnClickListener(thirdClickListener);
            this.container.setOnClickListener(firstClickListener);
            this.submitButton.setOnClickListener(secondClickListener);
        }
        // The background and the indicator visibility are written together from the same isLoading
        // value.
        if ((dirtyFlags & 0x7L) != 0L) {
            ViewBindingAdapter.setBackground(this.container, containerBackground);
            this.loadingIndicator.setVisibility(VisibilityUtils.toVisibility(isLoading));
        }
    }
}
