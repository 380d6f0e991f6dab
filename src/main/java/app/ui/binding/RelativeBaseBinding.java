/*
 * Abstract base for a binding that exposes two RelativeLayouts, six TextViews and a divider View,
 * and holds a StoreSummaryViewModel. A subclass constructor passes the views in the order declared
 * here, and setViewModel is left to the subclass to store and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.storestatus.StoreSummaryViewModel;

public abstract class RelativeBaseBinding extends ViewDataBinding {

	public final RelativeLayout layoutTop;

	public final RelativeLayout layoutBottom;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView valueText;

	public final TextView detailText;

	public final TextView messageText;

	public final TextView timeText;

	public final View divider;
	/**
	 * Written by subclass implementations of setViewModel. The field starts as null until one is
	 * set.
	 */
	protected StoreSummaryViewModel viewModel;

	protected RelativeBaseBinding(Object bindingComponent, View root, int localFieldCount,
			RelativeLayout layoutTop, RelativeLayout layoutBottom, TextView titleText, TextView subtitleText,
			TextView valueText, TextView detailText, TextView messageText, TextView timeText, View divider) {
		// localFieldCount tells the base class how many observables the subclass may register.
		super(bindingComponent, root, localFieldCount);
		this.layoutTop = layoutTop;
		this.layoutBottom = layoutBottom;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
		this.detailText = detailText;
		this.messageText = messageText;
		this.timeText = timeText;
		this.divider = divider;
	}

	public abstract void setViewModel(@Nullable StoreSummaryViewModel viewModel);

}
