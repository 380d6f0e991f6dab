/*
 * Wraps a layout whose root is a ConstraintLayout holding a Guideline and gives typed access to
 * both; the constructor is private, so bind is the only entry point, and bind looks the guideline
 * up by id under the given root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valvavan.restaurants.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class GuidelineVerticalBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    private GuidelineVerticalBinding2(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline) {
        this.rootView = rootView;
        this.guideline = guideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidelineVerticalBinding2 bind(@NonNull View rootView) {
        int id = R.id.guideLine_vertical_right;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        // A missing guideline fails here, with the resource name in the message, instead of
        // failing later at first use.
        if (guideline == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is cast without a check, so a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new GuidelineVerticalBinding2((ConstraintLayout) rootView, guideline);
    }
}
