package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import app.schedule2.ScheduleEditViewModel;

/**
 * Abstract binding for linearLayout
 */
public abstract class LinearLayoutBinding extends ViewDataBinding {
    /**
     * Bound viewModel
     */
    protected ScheduleEditViewModel viewModel;

    /**
     * Binds the linearLayout
     */
    public final LinearLayout linearLayout;


    /**
     * @param bindingComponent bound components
     * @param rootView         bound view
     * @param localFieldCount  number of observable fields bound to this view
     * @param linearLayout     linearLayout
     */
    protected LinearLayoutBinding(Object bindingComponent, View rootView, int localFieldCount
            , LinearLayout linearLayout) {
        // localFieldCount sets how many observable slots the binding tracks.
        super(bindingComponent, rootView, localFieldCount);
        this.linearLayout = linearLayout;
    }
}
