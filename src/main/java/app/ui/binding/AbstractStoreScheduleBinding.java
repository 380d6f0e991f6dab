/*
 * Holds the views of a schedule item so a concrete binding can bind a StoreScheduleEditor to them.
 * Each subclass passes its inflated views up through the constructor, which stores them in public
 * final fields. It also implements setViewModel, which stores the editor in the protected field
 * for its own bindings to read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule2.StoreScheduleEditor;

/**
 * Base binding of item_special_schedule (both folder variants): the schedule list with its edit
 * image and add-schedule text, bound to a StoreScheduleEditor. A variant that binds the add text
 * itself passes null for it.
 */
public abstract class AbstractStoreScheduleBinding extends ViewDataBinding {
    public final Guideline guideLineVerticalRight;
    public final ImageView editImage;
    public final LinearLayout layoutInfoSchedule;
    public final RecyclerView scheduleList;
    /**
     * Final, so in a variant that passes null it stays null for the binding's whole life; code
     * touching it must check for null first.
     */
    @Nullable
    public final TextView addScheduleText;
    /**
     * Not final and null until a subclass's setViewModel stores an editor, so it can later be
     * replaced or cleared.
     */
    protected StoreScheduleEditor viewModel;

    protected AbstractStoreScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideLineVerticalRight, ImageView editImage, LinearLayout layoutInfoSchedule,
            RecyclerView scheduleList, TextView addScheduleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLineVerticalRight = guideLineVerticalRight;
        this.editImage = editImage;
        this.layoutInfoSchedule = layoutInfoSchedule;
        this.scheduleList = scheduleList;
        this.addScheduleText = addScheduleText;
    }

    public abstract void setViewModel(@Nullable StoreScheduleEditor viewModel);
}
