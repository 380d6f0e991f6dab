/*
 * Binds a multiple-options layout that declares no variables, so it maps nine views into the
 * parent binding and never pushes data into them. The constructor clears one view's tag and calls
 * invalidateAll. The first executeBindings only clears the single dirty bit, and after that only
 * another invalidateAll sets it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvavan.restaurants.R;

public class MultipleOptionsBinding extends OutOfProductsBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Eight views are found by id and the root by its tag, making the nine entries given to
		// mapBindings.
		sViewsWithIds.put(R.id.layout_multiple_options_container, 1);
		sViewsWithIds.put(R.id.layout_view_more_container, 2);
		sViewsWithIds.put(R.id.textView_view_more_text, 3);
		sViewsWithIds.put(R.id.imageView_view_more_image, 4);
		sViewsWithIds.put(R.id.layout_multiple_options_response_main, 5);
		sViewsWithIds.put(R.id.layout_multiple_options_container_values, 6);
		sViewsWithIds.put(R.id.textView_multiple_option_response_time, 7);
		sViewsWithIds.put(R.id.button_multiple_options_send, 8);
	}
	private long mDirtyFlags = -1L;

	public MultipleOptionsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	private MultipleOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (Button) bindings[8]
				, (AppCompatImageView) bindings[4]
				, (LinearLayout) bindings[1]
				, (LinearLayout) bindings[6]
				, (ConstraintLayout) bindings[0]
				, (ConstraintLayout) bindings[5]
				, (LinearLayout) bindings[2]
				, (TextView) bindings[7]
				, (TextView) bindings[3]
		);
		this.headerLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}

		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Reports true for every variable id even though nothing is stored.
		return true;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count passed to the parent is 0, so no observable is registered and
		// there is never a change to handle.
		return false;
	}

	@Override
	protected void executeBindings() {
		// Nothing is bound, so a pass only clears the flag that hasPendingBindings checks.
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
