/*
 * Holds two LinearLayout containers and a StoreViewModel2 field for subclasses. Each subclass must
 * implement setData, which takes a StoreViewModel2. The constructor only stores the two containers
 * it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.home.StoreViewModel2;

public abstract class LinearPairBinding extends ViewDataBinding {
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    protected StoreViewModel2 viewModel;

    protected LinearPairBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout firstContainer, LinearLayout secondContainer) {
        super(bindingComponent, root, localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    public abstract void setData(StoreViewModel2 data);
}
