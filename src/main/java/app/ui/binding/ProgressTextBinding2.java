/*
 * Holds a progress bar, title, message and button views plus the view-model slot for a progress
 * layout's binding; the constructor only stores what it is given.
 */
package app.ui.binding;

import android.view.View;

public abstract class ProgressTextBinding2 extends androidx.databinding.ViewDataBinding {

    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView titleView;
    public final android.widget.TextView messageView;
    public final android.widget.TextView buttonView;
    // variables
    protected app.home.OrderProgressViewModel mViewModel;

    protected ProgressTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar
        , android.widget.TextView titleView
        , android.widget.TextView messageView
        , android.widget.TextView buttonView
    ) {
        // _localFieldCount tells the base class how many observable slots to allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.messageView = messageView;
        this.buttonView = buttonView;
    }
}
