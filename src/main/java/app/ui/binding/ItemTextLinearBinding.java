/*
 * Abstract binding base that only stores a LinearLayout and a title TextView handed in by a
 * subclass constructor. It declares no variables or observable state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextLinearBinding extends ViewDataBinding {

    public final LinearLayout drinksContainer;
    public final TextView titleTextView;

    /**
     * Forwards the subclass's count of observable slots to ViewDataBinding unchanged.
     */
    protected ItemTextLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout drinksContainer, TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drinksContainer = drinksContainer;
        this.titleTextView = titleTextView;
    }

}
