/*
 * Abstract base for a binding that exposes one ImageView and holds a StoreMenuSearchPresenter,
 * which subclasses store through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.storemenu.search.StoreMenuSearchPresenter;

public abstract class ImageBaseBinding extends ViewDataBinding {

	public final ImageView image;
	/**
	 * Written by subclass implementations of setViewModel and read when they bind.
	 */
	protected StoreMenuSearchPresenter viewModel;

	protected ImageBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView image) {
		super(bindingComponent, root, localFieldCount);
		this.image = image;
	}

	public abstract void setViewModel(@Nullable StoreMenuSearchPresenter viewModel);

}
