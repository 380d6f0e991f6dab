/*
 * Abstract base for a binding that exposes three TextViews and holds an
 * OrderConfirmationViewModel, which subclasses store and bind through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.options.OrderConfirmationViewModel;

public abstract class TextBaseBinding extends ViewDataBinding {

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView valueText;
	/**
	 * Null until a subclass's setViewModel stores a model.
	 */
	protected OrderConfirmationViewModel viewModel;

	protected TextBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
			TextView subtitleText, TextView valueText) {
		// localFieldCount is how many observables the subclass may register.
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.valueText = valueText;
	}

	public abstract void setViewModel(@Nullable OrderConfirmationViewModel viewModel);

}
