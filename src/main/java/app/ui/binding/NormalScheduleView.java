package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.schedule2.StoreSchedulesViewModel;

/**
 * Base of the layout_holiday_schedules binding: holds the bound StoreSchedulesViewModel.
 */
public abstract class NormalScheduleView extends ViewDataBinding {
    @Nullable
    protected StoreSchedulesViewModel model;

    protected NormalScheduleView(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable StoreSchedulesViewModel model);
}
