/*
 * Abstract binding base that exposes a constraint Guideline named dayLimit and keeps a bindable
 * ScheduleListViewModel. It has no binding logic of its own, so any use of the model happens in
 * subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.schedule2.ScheduleListViewModel;

public abstract class GuidelineBinding extends ViewDataBinding {

    @NonNull
    public final Guideline dayLimit;

    @Bindable
    protected ScheduleListViewModel mDayModel;

    protected GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline dayLimit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayLimit = dayLimit;
    }
}
