/*
 * Abstract binding base that stores two LinearLayouts and five TextViews of a summary layout and
 * exposes a bindable DisabledProductItemViewModel for subclasses. The constructor calls
 * ViewDataBinding, then assigns each view to the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import store.viewmodel.DisabledProductItemViewModel;

public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nameText;

    /**
     * Stays null unless a subclass assigns it; nothing in this class reads it.
     */
    @Bindable
    protected DisabledProductItemViewModel summaryModel;

    /**
     * The parameter order differs from the field order, so callers must pass the views in the
     * order listed here.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, LinearLayout footerLayout, TextView amountText, TextView dateText, TextView nameText, TextView statusText, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.statusText = statusText;
        this.noteText = noteText;
    }
}
