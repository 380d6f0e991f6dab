/*
 * Abstract binding for a loading indicator that keeps a ProgressBar and its RelativeLayout
 * container. It leaves setLoading abstract, with the protected isLoading field available to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

// ==================================================================================
//                                                               CLASS LoadingBinding
// ==================================================================================
public abstract class LoadingBinding extends ViewDataBinding {

    // ----------------------------------------------------------------------------------
    // MEMBERS
    // ----------------------------------------------------------------------------------
    protected boolean isLoading;

    /**
     * Both views are public and final and assigned once, so callers can reach the bar and its
     * layout directly without accessors.
     */
    public final ProgressBar progressBar;
    public final RelativeLayout progressLayout;

    // ----------------------------------------------------------------------------------
    // CONSTRUCTORS
    // ----------------------------------------------------------------------------------
    protected LoadingBinding(Object bindingComponent,
                                        View root,
                                        int localFieldCount,
                                        ProgressBar progressBar,
                                        RelativeLayout progressLayout) {

        super(bindingComponent, root, localFieldCount);

        // Views are stored exactly as received. The subclass must resolve them before this
        // constructor runs, since nothing here looks them up or replaces them later.
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
    }

    // ----------------------------------------------------------------------------------
    // ABSTRACT METHODS
    // ----------------------------------------------------------------------------------
    abstract public void setLoading(boolean isLoading);
}
