/*
 * Holds the views of a product item layout (a guideline, a progress bar, a title and a divider)
 * plus an OrderManagementViewModel item for subclasses to bind. Subclasses pass the view
 * references and their observed-field count through the constructor and implement setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.options.OrderManagementViewModel;

public abstract class ProductItemBinding6 extends ViewDataBinding {

	// variables
	protected OrderManagementViewModel item;
	// views
	public final Guideline guideline;
	public final ProgressBar progressBar;
	public final TextView titleView;
	public final View dividerView;

	protected ProductItemBinding6(Object _bindingComponent, View _root, int _localFieldCount
		, Guideline guideline
		, ProgressBar progressBar
		, TextView titleView
		, View dividerView
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.guideline = guideline;
		this.progressBar = progressBar;
		this.titleView = titleView;
		this.dividerView = dividerView;
	}

	public abstract void setItem(OrderManagementViewModel Item);
}
