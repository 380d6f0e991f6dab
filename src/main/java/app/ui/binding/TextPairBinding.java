/*
 * Declares a data binding base holding a title and a subtitle TextView plus a ProductActionItem
 * field for subclasses. Its constructor passes the component, root and observable field count on
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.orders.detail.ProductActionItem;

public abstract class TextPairBinding extends ViewDataBinding {

    protected ProductActionItem mInfoLabel;
    public final TextView mSubtitleView;
    public final TextView mTitleView;

    protected TextPairBinding(Object component, View root, int localFieldCount,
                              TextView title, TextView subtitle) {
        super(component, root, localFieldCount);
        this.mTitleView = title;
        this.mSubtitleView = subtitle;
    }
}
