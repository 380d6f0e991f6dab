/*
 * Wraps a view so it satisfies ViewBinding, with getRoot returning the same view that was passed
 * to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of a plain layout included (without data binding) in layout_special_schedules: it
 * only holds the included root view.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Does no lookup or check: any view is accepted and returned unchanged as the root.
     */
    public static IncludedLayoutBinding bind(View rootView) {
        return new IncludedLayoutBinding(rootView);
    }
}
