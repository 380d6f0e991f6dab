/*
 * Abstract data-binding base that holds final references to an order summary's views (two images,
 * two rows, two labels and a separator) and a nullable OrderQrItemViewModel for subclasses to
 * fill.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.home.OrderQrItemViewModel;

public abstract class OrderSummaryBindingBase extends ViewDataBinding {

    public final ImageView badge;
    public final LinearLayout summaryRow;
    public final TextView summaryLabel;
    public final View separator;
    public final ImageView thumbnail;
    public final LinearLayout totalRow;
    public final TextView totalLabel;
    @Nullable
    protected OrderQrItemViewModel mViewModel;

    /**
     * Views arrive in a different order than the fields are declared (images, rows, labels,
     * separator), so a subclass must pass them in this order.
     */
    protected OrderSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView badge, ImageView thumbnail, LinearLayout summaryRow, LinearLayout totalRow, TextView summaryLabel, TextView totalLabel, View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badge = badge;
        this.thumbnail = thumbnail;
        this.summaryRow = summaryRow;
        this.totalRow = totalRow;
        this.summaryLabel = summaryLabel;
        this.totalLabel = totalLabel;
        this.separator = separator;
    }
}
