/*
 * Holds a bottom-bar layout's resolved views: an action button, a frame and a constraint
 * container. The constructor passes the binding arguments to ViewDataBinding and keeps each view
 * in a final field. Subclasses can also use a protected SupportChatViewModel reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import supportchat.SupportChatViewModel;

public abstract class FrameBottomBarBinding extends ViewDataBinding {

    public final Button mActionButton;
    public final FrameLayout mFrame;
    public final ConstraintLayout mContainer;
    protected SupportChatViewModel mPresenter;

    protected FrameBottomBarBinding(Object bindingComponent, View root, int localFieldCount
            , Button mActionButton
            , FrameLayout mFrame
            , ConstraintLayout mContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mActionButton = mActionButton;
        this.mFrame = mFrame;
        this.mContainer = mContainer;
    }
}
