/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its right vertical
 * guideline. bind() looks the guideline up by id among the root's children, and the private
 * constructor stores both, so getRoot() can return the root later.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valvavan.restaurants.R;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
public final class GuidelineVerticalBinding implements ViewBinding {
    @NonNull
    public final Guideline guideLineVerticalRight;
    @NonNull
    private final ConstraintLayout rootView;

    private GuidelineVerticalBinding(@NonNull ConstraintLayout rootView2, @NonNull Guideline guideLineVerticalRight2) {
        this.rootView = rootView2;
        this.guideLineVerticalRight = guideLineVerticalRight2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GuidelineVerticalBinding bind(@NonNull View rootView2) {
        // If the guideline is absent, bind() throws NullPointerException with the id's resource
        // name. The cast of the root happens only after the lookup succeeds, so a root that is not
        // a ConstraintLayout fails there with ClassCastException.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView2, R.id.guideLine_vertical_right);
        if (guideline != null) {
            return new GuidelineVerticalBinding((ConstraintLayout) rootView2, guideline);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(R.id.guideLine_vertical_right)));
    }
}
